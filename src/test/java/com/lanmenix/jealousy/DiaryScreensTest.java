/*
 * Walks the thought-diary screens under Robolectric. It checks which screen each button starts,
 * which toast each invalid submit shows, and which intent extras and shared preferences carry an
 * entry from screen to screen. The entry travels as extras through BeliefListView, ArticleListView
 * and RefuteForm and back. The chosen beliefs and challenges pass through the "irrationalbeliefs"
 * and "statements" preferences, which the tests read and seed through pref and putPref. Where a
 * screen's pause matters, the test holds an ActivityController and drives the lifecycle by hand.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.click;
import static com.lanmenix.jealousy.TestSupport.lastToast;
import static com.lanmenix.jealousy.TestSupport.nextStarted;
import static com.lanmenix.jealousy.TestSupport.start;
import static com.lanmenix.jealousy.TestSupport.started;
import static com.lanmenix.jealousy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The thought diary from the hub to the challenge: Diary, DiaryForm, BeliefListView, articles, RefuteForm. */
@RunWith(RobolectricTestRunner.class)
public class DiaryScreensTest {

    /**
     * Returns null, not "", when the key was never written, so the tests can tell a cleared value
     * from an absent one.
     */
    static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    static void putPref(String key, String value) {
        // commit writes synchronously, so the next screen built in the test reads the value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** Fills DiaryForm as a user would: title, event, JEALOUS, MODERATE, thoughts, 70%. */
    static DiaryForm filledForm() {
        // assertEntry and assertFormShowsEntry expect spinner positions 15, 1 and 7, set below, to
        // read back as JEALOUS, MODERATE and 70% or MOSTLY.
        DiaryForm form = start(DiaryForm.class, null);
        ((EditText) form.findViewById(R.id.title)).setText("late call");
        ((EditText) form.findViewById(R.id.event)).setText("He came home late");
        ((Spinner) form.findViewById(R.id.emotions)).setSelection(15);
        ((Spinner) form.findViewById(R.id.intensity)).setSelection(1);
        ((EditText) form.findViewById(R.id.thoughts)).setText("He does not care");
        ((Spinner) form.findViewById(R.id.beliefIntensity)).setSelection(7);
        return form;
    }

    static void assertEntry(Intent intent) {
        // The title is expected upper-cased from the typed "late call"; the other texts pass
        // unchanged.
        assertEquals("LATE CALL", intent.getStringExtra("title"));
        assertEquals("He came home late", intent.getStringExtra("event"));
        assertEquals("He does not care", intent.getStringExtra("thoughts"));
        assertEquals("JEALOUS", intent.getStringExtra("emotion"));
        assertEquals("MODERATE", intent.getStringExtra("emotionIntensity"));
        assertEquals("70% or MOSTLY", intent.getStringExtra("beliefIntensity"));
    }

    static void assertFormShowsEntry(DiaryForm form) {
        assertEquals("LATE CALL", text(form, R.id.title));
        assertEquals("He came home late", text(form, R.id.event));
        assertEquals("He does not care", text(form, R.id.thoughts));
        // Spinners are compared by selected item, so the form must restore positions, not only
        // texts.
        assertEquals("JEALOUS", ((Spinner) form.findViewById(R.id.emotions)).getSelectedItem());
        assertEquals("MODERATE", ((Spinner) form.findViewById(R.id.intensity)).getSelectedItem());
        assertEquals("70% or MOSTLY", ((Spinner) form.findViewById(R.id.beliefIntensity)).getSelectedItem());
    }

    @Test
    public void diaryHubOpensItsScreens() {
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.btnDiary);
        assertEquals(Diary.class.getName(), nextStarted(home));

        Diary diary = start(Diary.class, null);
        // The two arrays pair by index, e.g. buttons[2], btnTest, is expected to start Form.
        int[] buttons = {R.id.btnEntry, R.id.btnHistory, R.id.btnTest, R.id.btnTerms, R.id.btnAudios, R.id.btnHome};
        Class<?>[] screens = {DiaryForm.class, HistoryList.class, Form.class, TermsOfUse.class, Audios.class, HomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(diary, buttons[i]);
            assertEquals(screens[i].getName(), nextStarted(diary));
        }
    }

    @Test
    public void entryIsCheckedInOrderThenOpensRefuteForm() {
        DiaryForm form = start(DiaryForm.class, null);
        int[] helps = {R.id.helpTitle, R.id.helpEvent, R.id.helpEmotion, R.id.helpThoughts, R.id.helpBelieve};
        int[] texts = {R.string.title, R.string.event, R.string.emotionintensity, R.string.thoughts, R.string.believe};
        // Each help button's dialog shows the text at the same index in texts and closes from its
        // own button.
        for (int i = 0; i < helps.length; i++) {
            click(form, helps[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(form.getString(texts[i]), ((TextView) dialog.findViewById(R.id.TextView01)).getText().toString());
            dialog.findViewById(R.id.Button01).performClick();
            assertFalse(dialog.isShowing());
        }

        int[] fields = {R.id.title, R.id.event, R.id.thoughts};
        String[] toasts = {"PLEASE TITLE EVENT", "PLEASE DESCRIBE AN EVENT", "PLEASE PROVIDE YOUR THOUGHTS"};
        // Fields are filled one per round, so each toast appears only once the earlier fields are
        // set: first title, then event, then thoughts, and beliefs last.
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.btnDone);
            assertEquals(toasts[i], lastToast());
            ((EditText) form.findViewById(fields[i])).setText("something");
        }
        click(form, R.id.btnDone);
        assertEquals("PLEASE SELECT IRRATIONAL BELIEFS", lastToast());
        // No screen starts while any check fails.
        assertNull(nextStarted(form));

        // With beliefs chosen (kept in the preferences by BeliefListView) Done hands the entry on.
        form = filledForm();
        click(form, R.id.irrationalBelief);
        Intent toBeliefs = started(form);
        // Stands in for BeliefListView's save, with the names separated by a blank line.
        putPref("irrationalbeliefs", "Shoulds\n\nBlaming");
        // Rebuilding the form from the extras it sent to the belief list mimics coming back from
        // it.
        form = start(DiaryForm.class, new Intent().putExtras(toBeliefs));
        click(form, R.id.btnDone);
        Intent refute = started(form);
        assertEquals(RefuteForm.class.getName(), refute.getComponent().getClassName());
        assertEntry(refute);
        assertEquals("Shoulds", refute.getStringExtra("irrationalBelief1"));
        assertEquals("Blaming", refute.getStringExtra("irrationalBelief2"));
        // Only two beliefs were stored, so the third extra is expected as an empty string rather
        // than missing.
        assertEquals("", refute.getStringExtra("irrationalBelief3"));

        click(form, R.id.btnDelete);
        // Item 1 of the delete dialog is the one that clears. Idling the main looper lets the
        // click's work run before the checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", pref("irrationalbeliefs"));
        Intent cleared = started(form);
        assertEquals(DiaryForm.class.getName(), cleared.getComponent().getClassName());
        // The restarted form carries no extras, so it opens blank.
        assertNull(cleared.getExtras());
    }

    @Test
    public void atMostThreeBeliefsAreChosenAndShownInTheForm() {
        DiaryForm form = filledForm();
        click(form, R.id.irrationalBelief);
        ActivityController<BeliefListView> shown = Robolectric.buildActivity(BeliefListView.class, started(form)).setup();
        BeliefListView beliefs = shown.get();
        ListView list = beliefs.getListView();
        // Four rows are checked, one over the limit that Save enforces.
        for (int i = 0; i < 4; i++) {
            shadowOf(list).performItemClick(i);
        }
        click(beliefs, R.id.btnSave);
        assertEquals("SELECT NO MORE THAN 3 BELIEFS.", lastToast());
        assertNull(nextStarted(beliefs));

        click(beliefs, R.id.btnClear);
        assertEquals(0, list.getCheckedItemCount());
        shadowOf(list).performItemClick(0);
        // Rows 0 and 4 are saved below as "Negative Evaluation of Self" and "Shoulds", in list
        // order.
        shadowOf(list).performItemClick(4);
        // The menu's screen stays in front of the list.
        shadowOf(beliefs).clickMenuItem(R.id.settings);
        // Pausing stands for Settings covering the list. The checks that follow expect Settings to
        // be the only screen started by then.
        shown.pause();
        assertEquals(Settings.class.getName(), nextStarted(beliefs));
        assertNull(nextStarted(beliefs));
        shown.resume();
        click(beliefs, R.id.btnSave);
        // Checked names are joined with a blank line, the same format putPref seeds in the
        // previous test.
        assertEquals("Negative Evaluation of Self\n\nShoulds", pref("irrationalbeliefs"));
        assertTrue(beliefs.isFinishing());
        Intent back = started(beliefs);
        // Pausing after Save, as the list finishes, must start nothing further.
        shown.pause();
        assertNull(nextStarted(beliefs));

        ActivityController<DiaryForm> formShown = Robolectric.buildActivity(DiaryForm.class, back).setup();
        form = formShown.get();
        assertFormShowsEntry(form);
        // Each chosen belief shows with a "*** " prefix; with two chosen, the third line is
        // hidden.
        assertEquals("*** Negative Evaluation of Self", text(form, R.id.txtBelief1));
        assertEquals("*** Shoulds", text(form, R.id.txtBelief2));
        assertEquals(View.GONE, form.findViewById(R.id.txtBelief3).getVisibility());
        // What is typed and chosen after that outlasts a trip to another screen.
        ((EditText) form.findViewById(R.id.thoughts)).setText("He forgot to call");
        ((Spinner) form.findViewById(R.id.intensity)).setSelection(2);
        formShown.pause().resume();
        assertEquals("He forgot to call", text(form, R.id.thoughts));
        // Position 2 of the intensity spinner, set above, is expected to read MILD.
        assertEquals("MILD", ((Spinner) form.findViewById(R.id.intensity)).getSelectedItem());
    }

    @Test
    public void articlesOpenFromTheEntryAndLeadBackToIt() {
        DiaryForm form = filledForm();
        click(form, R.id.help);
        // The help button is expected to hand the entry's extras to the article list, which
        // returns them on Back below.
        ArticleListView articles = start(ArticleListView.class, started(form));
        ListView list = articles.findViewById(R.id.list);
        // Row 3 is expected to send the key "catastrophy", from which the article screen picks its
        // title and text strings.
        shadowOf(list).performItemClick(3);
        Intent toArticle = started(articles);
        assertEquals("catastrophy", toArticle.getStringExtra("titleArticle"));

        Article article = start(Article.class, toArticle);
        assertEquals(article.getString(R.string.catastrophy), text(article, R.id.txtTitle));
        assertEquals(article.getString(R.string.catastrophyarticle), text(article, R.id.txtArticle));
        click(article, R.id.txtWeb);
        Intent web = started(article);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://www.selfhelp.example/articles/catastrophe.htm"), web.getData());
        // After going offline, the same link shows a toast instead of starting a view intent.
        TestSupport.goOffline();
        click(article, R.id.txtWeb);
        assertEquals("INTERNET ACCESS NOT AVAILABLE", lastToast());
        assertNull(started(article));

        click(articles, R.id.btnBack);
        // Back returns the unchanged entry extras and finishes the list, so a form rebuilt from
        // them shows the same entry.
        Intent back = started(articles);
        assertEntry(back);
        assertTrue(articles.isFinishing());
        assertFormShowsEntry(start(DiaryForm.class, back));
    }

    @Test
    public void challengeIsPickedFromTheChosenBeliefsAndOpensHistory() {
        Intent entry = new Intent().putExtra("title", "LATE CALL").putExtra("event", "He came home late")
                .putExtra("thoughts", "He does not care").putExtra("emotion", "JEALOUS")
                .putExtra("emotionIntensity", "MODERATE").putExtra("beliefIntensity", "70% or MOSTLY")
                .putExtra("irrationalBelief1", "Shoulds").putExtra("irrationalBelief2", "Blaming")
                .putExtra("irrationalBelief3", "");
        RefuteForm refute = start(RefuteForm.class, entry);
        assertEquals("LATE CALL", text(refute, R.id.txtTitle));
        assertEquals("He came home late", text(refute, R.id.txtEvent));
        assertEquals("He does not care", text(refute, R.id.txtThoughts));
        // Done without a challenge is refused with a toast and starts nothing.
        click(refute, R.id.btnDone);
        assertEquals("PLEASE SELECT CHALLENGES", lastToast());
        assertNull(nextStarted(refute));
        // With no statements stored, a challenge typed by hand stays when the field is left and
        // entered again.
        EditText typed = refute.findViewById(R.id.challenge);
        typed.setText("He was stuck at work");
        typed.clearFocus();
        typed.requestFocus();
        assertEquals("He was stuck at work", typed.getText().toString());

        click(refute, R.id.rationalBelief);
        ActivityController<ChallengeListView> shown = Robolectric.buildActivity(ChallengeListView.class, started(refute)).setup();
        ChallengeListView challenges = shown.get();
        ListView list = challenges.getListView();
        // 26 rows are expected, with row 0 and row 14 holding the two statements picked next.
        assertEquals(14 + 12, list.getCount());
        assertEquals("Demands just cause more tension.", list.getItemAtPosition(0));
        assertEquals("Mistakes happen.", list.getItemAtPosition(14));
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(14);
        // The menu's screen stays in front of the list.
        shadowOf(challenges).clickMenuItem(R.id.comments);
        // The comments menu item starts a chooser. Pausing stands for it covering the list, and
        // nothing else may start by then.
        shown.pause();
        assertEquals(Intent.ACTION_CHOOSER, started(challenges).getAction());
        assertNull(started(challenges));
        shown.resume();
        click(challenges, R.id.btnSave);
        // Picked statements are joined with a single space, unlike the beliefs' blank line.
        assertEquals("Demands just cause more tension. Mistakes happen.", pref("statements"));
        Intent next = started(challenges);
        shown.pause();
        assertNull(started(challenges));

        refute = start(RefuteForm.class, next);
        EditText challenge = refute.findViewById(R.id.challenge);
        // Focusing the challenge field fills it from the stored statements.
        challenge.requestFocus();
        assertEquals("Demands just cause more tension. Mistakes happen.", challenge.getText().toString());
        ((Spinner) refute.findViewById(R.id.rationalBeliefIntensity)).setSelection(8);
        // Position 8, set above, is expected to read 80% or CONSIDERABLY in the extra below.
        click(refute, R.id.btnDone);
        Intent history = started(refute);
        assertEquals(History.class.getName(), history.getComponent().getClassName());
        assertEquals("Demands just cause more tension. Mistakes happen.", history.getStringExtra("challenge"));
        assertEquals("80% or CONSIDERABLY", history.getStringExtra("rationalBeliefIntensity"));
        // Every extra the entry came with passes unchanged to History.
        for (String key : entry.getExtras().keySet()) {
            assertEquals(entry.getStringExtra(key), history.getStringExtra(key));
        }
        // Done is expected to clear the stored statements to an empty string.
        assertEquals("", pref("statements"));
    }
}
