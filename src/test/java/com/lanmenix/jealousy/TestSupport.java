package com.lanmenix.jealousy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small helpers that the screen tests share. */
final class TestSupport {
    private TestSupport() {
    }

    /** The text of the last toast; the app's toasts hold a TextView as their view. */
    static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** The class name of the next activity that this one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = started(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks the view with this id and returns the class name of the activity that it started. */
    static String nextStarted(Activity activity, int id) {
        click(activity, id);
        return nextStarted(activity);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks each view id in turn and checks that it starts the screen paired with it. */
    static void opens(Activity activity, Object... idsAndScreens) {
        for (int i = 0; i < idsAndScreens.length; i += 2) {
            click(activity, (Integer) idsAndScreens[i]);
            org.junit.Assert.assertEquals(((Class<?>) idsAndScreens[i + 1]).getName(), nextStarted(activity));
        }
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** The next intent that this activity started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
