/*
 * Robolectric tests of the password lock as it passes through Settings, Password,
 * PasswordValidation, PasswordReset and HomeActivity. The screens share state through the default
 * preference keys password, question and questionAnswer, which stored seeds directly and the
 * assertions read back. The tests follow the app by hand: each takes the next started intent and
 * builds the activity it names. exit performs the menu's exit, which the tests expect to be the
 * point where a newly set password starts locking the home screen.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password lock: setting it, unlocking, changing and removing it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest {
    /**
     * The Password test picks spinner position 2 and expects this text to be stored, so it must
     * equal that reminder entry.
     */
    private static final String QUESTION = "What was your first pet's name?";
    private SharedPreferences prefs;

    /**
     * Stores agreement before each test so that no home screen shows the terms dialog.
     */
    @Before
    public void agreedToTerms() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("pAgree", true).commit();
    }

    /**
     * Writes the three keys that Password is expected to save, so a test can start in the locked
     * state without going through that screen.
     */
    private void stored(String password) {
        prefs.edit().putString("password", password).putString("question", QUESTION)
                .putString("questionAnswer", "Rex").commit();
    }

    /** Settings' Password item; it opens Password or PasswordReset. */
    private static Intent settingsPassword() {
        // Builds and resumes Settings, clicks the item through its shadow and returns the intent
        // it started, or null if none.
        Settings settings = start(Settings.class);
        shadowOf(settings.findPreference("password")).click();
        return shadowOf(settings).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Home's four buttons, each asking for the password while locked. */
    private static void homeAsksForThePassword(HomeActivity home) {
        // opens is given one button at a time, and each is expected to start PasswordValidation.
        for (int id : new int[] {R.id.btnInfo, R.id.btnTest, R.id.btnAudios, R.id.btnDiary}) {
            opens(home, id, PasswordValidation.class);
        }
    }

    private static void homeOpensItsScreens(HomeActivity home) {
        opens(home, R.id.btnInfo, About.class, R.id.btnTest, Form.class, R.id.btnAudios, Audios.class,
                R.id.btnDiary, Diary.class);
    }

    /** The menu's exit, then the home screen that it starts. */
    private static HomeActivity exit(Activity activity) {
        // The intent must name HomeActivity; the new home is built from that intent, so any extras
        // set by the exit reach it.
        shadowOf(activity).clickMenuItem(R.id.exit);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return start(HomeActivity.class, home);
    }

    @Test
    public void settingAPasswordChecksTheEntryStoresItAndLocksAfterExit() {
        start(HomeActivity.class);
        Intent open = settingsPassword();
        assertEquals(Password.class.getName(), open.getComponent().getClassName());
        Password password = start(Password.class, open);
        // Five characters fail first, before the question and answer are looked at.
        type(password, R.id.password, "short");
        type(password, R.id.password2, "short");
        click(password, R.id.btnEnter);
        assertEquals("PLEASE COMPLETE PASSWORD USING SIX CHARACTERS", lastToast());
        // Only the first field is fixed, yet the length error goes away: the second field's length
        // is not what stops the entry, and the next error is the missing question.
        type(password, R.id.password, "secret1");
        click(password, R.id.btnEnter);
        assertEquals("PLEASE CHOOSE A REMINDER QUESTION", lastToast());
        ((Spinner) password.findViewById(R.id.reminder)).setSelection(2);
        // Position 2 is now chosen, so the error moves on to the empty answer.
        click(password, R.id.btnEnter);
        assertEquals("PLEASE ANSWER QUESTION", lastToast());
        type(password, R.id.answer, "Rex");
        // With everything else valid, a mismatch shows passwordWrong, clears both fields, starts
        // nothing and stores nothing.
        type(password, R.id.password2, "secret2");
        click(password, R.id.btnEnter);
        assertEquals(View.VISIBLE, password.findViewById(R.id.passwordWrong).getVisibility());
        assertEquals("", text(password, R.id.password) + text(password, R.id.password2));
        assertNull(nextStarted(password));
        assertEquals("", prefs.getString("password", ""));

        // Both fields are retyped because the mismatch cleared them.
        type(password, R.id.password, "secret1");
        type(password, R.id.password2, "secret1");
        click(password, R.id.btnEnter);
        assertEquals("secret1", prefs.getString("password", null));
        assertEquals(QUESTION, prefs.getString("question", null));
        assertEquals("Rex", prefs.getString("questionAnswer", null));
        // The home started right after saving is still unlocked; the lock shows only on the home
        // that exit starts.
        HomeActivity home = start(HomeActivity.class, shadowOf(password).getNextStartedActivity());
        homeOpensItsScreens(home);
        homeAsksForThePassword(exit(home));
    }

    @Test
    public void theRightPasswordUnlocksAndForgotShowsItForTheRightAnswer() {
        // Six characters are the shortest password that locks a new start.
        stored("secret");
        HomeActivity home = start(HomeActivity.class);
        homeAsksForThePassword(home);
        // The intent is taken from the for-result record so the same request can be answered
        // through receiveResult below.
        Intent ask = shadowOf(home).peekNextStartedActivityForResult().intent;
        PasswordValidation check = start(PasswordValidation.class, ask);
        type(check, R.id.password, "wrong12");
        click(check, R.id.btnEnter);
        assertEquals(View.VISIBLE, check.findViewById(R.id.passwordWrong).getVisibility());
        // A wrong password leaves the check open.
        assertFalse(check.isFinishing());

        // Forgot shows the stored question and an answer field.
        click(check, R.id.btnForgotPassword);
        assertEquals(QUESTION, text(check, R.id.validationQuestion));
        assertEquals(View.VISIBLE, check.findViewById(R.id.answerQuestion).getVisibility());
        type(check, R.id.answerQuestion, "Tom");
        click(check, R.id.btnEnterAnswer);
        // A wrong answer toasts and reveals nothing.
        assertEquals("INCORRECT ANSWER", lastToast());
        assertEquals("", text(check, R.id.passwordResult));
        type(check, R.id.answerQuestion, "Rex");
        click(check, R.id.btnEnterAnswer);
        assertEquals("YOUR PASSWORD IS: secret", text(check, R.id.passwordResult));

        // Back does not close the check, and home stays locked.
        check.onBackPressed();
        assertFalse(check.isFinishing());
        homeAsksForThePassword(home);

        type(check, R.id.password, "secret");
        click(check, R.id.btnEnter);
        // The right password finishes the check with RESULT_OK.
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Delivers that result to home as its onActivityResult would receive it; after it, the
        // buttons open their screens directly.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        homeOpensItsScreens(home);
    }

    @Test
    public void changingNeedsTheCurrentPasswordAndRemovingEndsTheLock() {
        stored("secret1");
        Intent open = settingsPassword();
        assertEquals(PasswordReset.class.getName(), open.getComponent().getClassName());
        PasswordReset reset = start(PasswordReset.class, open);
        type(reset, R.id.passwordNew, "newpass");
        type(reset, R.id.reenterNew, "newpass");
        click(reset, R.id.btnEnterNew);
        // With the current password left empty, both the change and the removal are refused. The
        // toast checked comes from the removal click, and nothing is started or stored.
        click(reset, R.id.noPassword);
        assertEquals("INCORRECT PASSWORD", lastToast());
        assertNull(nextStarted(reset));
        assertEquals("secret1", prefs.getString("password", null));

        // Only the current password is typed now; the new fields still hold newpass from before.
        type(reset, R.id.password, "secret1");
        click(reset, R.id.btnEnterNew);
        assertEquals("newpass", prefs.getString("password", null));
        assertEquals(HomeActivity.class.getName(), nextStarted(reset));

        // A password is still stored, so Settings opens PasswordReset again.
        reset = start(PasswordReset.class, settingsPassword());
        type(reset, R.id.password, "newpass");
        click(reset, R.id.noPassword);
        // Removal leaves an empty string rather than dropping the key, and Settings then treats
        // that as no password.
        assertEquals("", prefs.getString("password", null));
        assertEquals(HomeActivity.class.getName(), nextStarted(reset));
        assertEquals(Password.class.getName(), settingsPassword().getComponent().getClassName());
        // After the exit the home screen opens its screens, so the removed password no longer
        // locks.
        homeOpensItsScreens(exit(start(HomeActivity.class)));
    }

    @Test
    public void aNewPasswordMustHaveSixCharactersAndMatch() {
        stored("secret1");
        PasswordReset reset = start(PasswordReset.class);
        type(reset, R.id.password, "secret1");
        // The current password is right, so the five-character new one is what fails.
        type(reset, R.id.passwordNew, "short");
        type(reset, R.id.reenterNew, "short");
        click(reset, R.id.btnEnterNew);
        assertEquals("PLEASE COMPLETE PASSWORD USING SIX CHARACTERS", lastToast());
        type(reset, R.id.passwordNew, "newpass");
        // Same length but different; the mismatch clears both new fields and keeps the old
        // password.
        type(reset, R.id.reenterNew, "newpas2");
        click(reset, R.id.btnEnterNew);
        assertEquals("PASSWORDS DO NOT MATCH", lastToast());
        assertEquals("", text(reset, R.id.passwordNew) + text(reset, R.id.reenterNew));
        assertNull(nextStarted(reset));
        assertEquals("secret1", prefs.getString("password", null));
    }
}
