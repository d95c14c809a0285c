/*
 * Robolectric tests of the home screen: the terms dialog shown on a first start, the four home
 * buttons, the options menu and the Settings preferences. Each test starts HomeActivity through
 * start, which idles the main looper so that the dialog from the terms check is already up when
 * the test looks. The default SharedPreferences carry state between starts. The "pAgree" key
 * records that the terms were accepted and "password" feeds the lock, so tests write these keys
 * before or between starts to choose the path taken.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The application's default preferences, which the tests expect HomeActivity and Settings to
     * read and write; a change made here is seen by every later start within the same test.
     */
    private SharedPreferences prefs;

    /**
     * Runs before each test, so the executor override is in place before start builds any
     * activity; without it the terms check's background work might not have finished by the time
     * start returns.
     */
    @Before
    public void setUp() {
        // The terms check runs in an AsyncTask: run its background part at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates, starts and resumes a new HomeActivity, then idles the main looper: the background
     * part has already run on the calling thread, but its result arrives as a message on the main
     * looper, and without the idle the terms dialog would not exist yet.
     */
    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void firstStartAsksForTermsOnce() {
        HomeActivity home = start();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        TextView text = terms.findViewById(R.id.terms);
        assertEquals(home.getString(R.string.terms), text.getText().toString());

        // Item 1 is the accepting choice: it must store pAgree and leave the activity running.
        shadowOf(terms).clickOnItem(1);
        assertTrue(prefs.getBoolean("pAgree", false));
        assertFalse(home.isFinishing());
        // Forgets the dialog seen so far, so a null below means the second start showed none
        // rather than still finding the first one.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingTheTermsFinishesTheApp() {
        HomeActivity home = start();
        // The buttons are already visible while the dialog is up, before any choice is made.
        for (int id : new int[] {R.id.btnTest, R.id.btnDiary, R.id.btnAudios, R.id.btnInfo}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // Item 0 declines and must finish the activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(home.isFinishing());

        HomeActivity again = start();
        // Cancelling is the other way out; its listener runs from a message on the main looper,
        // hence the idle before the check.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        // Neither way out stores an agreement.
        assertFalse(prefs.getBoolean("pAgree", false));
    }

    @Test
    public void homeButtonsOpenTheirScreensUntilTheAppLocks() {
        // Stored before the start so that no terms dialog appears.
        prefs.edit().putBoolean("pAgree", true).commit();
        HomeActivity home = start();
        TestSupport.opens(home, R.id.btnInfo, About.class, R.id.btnTest, Form.class, R.id.btnAudios, Audios.class,
                R.id.btnDiary, Diary.class);

        // A password stored while the app runs locks it after the menu's exit, not before.
        prefs.edit().putString("password", "secret1").commit();
        // A fresh start after saving still opens Form directly, so saving the password does not
        // lock on its own.
        assertEquals(Form.class.getName(), nextStarted(start(), R.id.btnTest));
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.exit));
        assertEquals(HomeActivity.class.getName(), nextStarted(home));
        // A start after the exit asks for the password instead of opening Diary.
        HomeActivity locked = start();
        assertEquals(PasswordValidation.class.getName(), nextStarted(locked, R.id.btnDiary));
    }

    @Test
    public void optionsMenu() {
        prefs.edit().putBoolean("pAgree", true).commit();
        HomeActivity home = start();
        shadowOf(home).clickMenuItem(R.id.settings);
        assertEquals(Settings.class.getName(), nextStarted(home));

        shadowOf(home).clickMenuItem(R.id.comments);
        // The comments item wraps an ACTION_SEND mail intent in a chooser; the inner intent is
        // read back from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Jealousy Test & CBT Self-Help", email.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(home).clickMenuItem(R.id.moreappsmenu);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("http://market.android.com/search"));
        // Offline, the same item starts nothing and shows a toast instead.
        TestSupport.goOffline();
        shadowOf(home).clickMenuItem(R.id.moreappsmenu);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("INTERNET ACCESS NOT AVAILABLE", TestSupport.lastToast());
    }

    @Test
    public void settings() {
        prefs.edit().putBoolean("pAgree", true).commit();
        // Settings is built on its own, with no home screen before it.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        PreferenceScreen screen = settings.getPreferenceScreen();

        screen.findPreference("suggestions").performClick(screen);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A second click on the same item is expected to start nothing.
        screen.findPreference("suggestions").performClick(screen);
        assertNull(shadowOf(settings).getNextStartedActivity());

        screen.findPreference("rate").performClick(screen);
        assertEquals("market://details?id=com.lanmenix.jealousy", shadowOf(settings).getNextStartedActivity().getDataString());

        // The item opens Password while nothing is stored and PasswordReset once a value is;
        // neither click changes what is stored.
        screen.findPreference("password").performClick(screen);
        assertEquals(Password.class.getName(), nextStarted(settings));
        assertFalse(prefs.contains("password"));
        prefs.edit().putString("password", "secret1").commit();
        screen.findPreference("password").performClick(screen);
        assertEquals(PasswordReset.class.getName(), nextStarted(settings));
        assertEquals("secret1", prefs.getString("password", ""));
        // Removed so that the home screen started below runs without a stored password.
        prefs.edit().remove("password").commit();

        // One click on each item is expected to switch it on; the home screen started afterwards
        // reads both of them.
        screen.findPreference("hidetitle").performClick(screen);
        screen.findPreference("nodata").performClick(screen);
        // The static flag outlives any activity, so it is set true here. Finding it false after
        // the start shows that the nodata choice turned it off, and the cleared log shows that
        // nothing was written under that tag.
        HomeActivity.USE_FLURRY = true;
        ShadowLog.clear();
        HomeActivity home = start();
        assertEquals(View.GONE, home.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imagehidden).getVisibility());
        assertFalse(HomeActivity.USE_FLURRY);
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());
    }
}
