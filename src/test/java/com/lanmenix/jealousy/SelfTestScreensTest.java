/*
 * Drives the self-test's screens in Robolectric the way a user would, and checks both what they
 * show and what Data ends up holding. Each test builds activities from intents, clicks views
 * through TestSupport, and follows the flow by reading the intent each screen started, which then
 * builds the next screen. The results, send and delete tests fill the store with answerAll, which
 * writes answers straight through Data so that every scale lands in a known band. The answers and
 * questionIds helpers read the stored rows back in the order they were written, so tests can check
 * order as well as content.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.click;
import static com.lanmenix.jealousy.TestSupport.lastToast;
import static com.lanmenix.jealousy.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanmenix.jealousy.quiz.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The self-test's five jobs, each driven through its screens as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestScreensTest {
    /**
     * Scale names in the order that answerAll walks them; ITEM_SCORES, SCORES and every per-scale
     * array in the tests index by the same position.
     */
    private static final String[] SCALES = {"Self-Esteem", "Self-Acceptance", "Narcissism", "Flexibility",
            "Distrust", "Sympathy"};
    /** Item scores given on each scale, in R.array.jealousyscales' order: average, low, high, ... */
    private static final int[] ITEM_SCORES = {3, 1, 5, 3, 1, 5};
    /**
     * Expected totals per scale for the answers answerAll writes. Each total divided by its
     * scale's item score gives 10, 8, 11, 10, 10 and 13, which add up to 62, the question count
     * the flow test answers.
     */
    private static final int[] SCORES = {30, 8, 55, 30, 10, 65};
    /**
     * Radio buttons for choices 1 to 5; a choice n clicks RADIOS[n - 1].
     */
    private static final int[] RADIOS = {R.id.rad1, R.id.rad2, R.id.rad3, R.id.rad4, R.id.rad5};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same store the screens use, so tests can seed users and answers and
     * then inspect what the screens stored.
     */
    private final Data data = new Data(app);

    @Test
    public void formTakesANameOnceAndStartsTheQuestions() {
        // Stored before HomeActivity is built; with it set, the test button is expected to open
        // Form.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pAgree", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btnTest);
        assertEquals(Form.class.getName(), nextStarted(home));

        Form form = Robolectric.buildActivity(Form.class).setup().get();
        assertEquals("Start the Test", text(form.findViewById(R.id.test)));
        click(form, R.id.test);
        // A blank name is refused three ways: a toast, no info dialog, and no user row.
        assertEquals("PLEASE PROVIDE YOUR NAME", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(data.fetchNames().isEmpty());

        ((EditText) form.findViewById(R.id.userName)).setText("Ann");
        click(form, R.id.test);
        // The name is stored upper-cased, so "Ann" becomes "ANN".
        assertEquals(List.of("ANN"), data.fetchNames());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(form.getString(R.string.testinfo), text(dialog.findViewById(R.id.TextView01)));
        // Nothing starts until the dialog's button is pressed; the name is already saved by then.
        assertNull(nextStarted(form));
        dialog.findViewById(R.id.Button01).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ANN", started.getStringExtra("username"));
        assertTrue(form.isFinishing());

        // A second form with "aNN" upper-cases to the stored "ANN", so the list still holds one
        // name and no duplicate is added.
        Form again = Robolectric.buildActivity(Form.class).setup().get();
        ((EditText) again.findViewById(R.id.userName)).setText("aNN");
        click(again, R.id.test);
        assertEquals(List.of("ANN"), data.fetchNames());
        int[] buttons = {R.id.btnDelete, R.id.btnSend, R.id.btnInfo, R.id.btnHome};
        Class<?>[] screens = {Delete.class, Send.class, About.class, HomeActivity.class};
        // Each button in buttons is paired by index with the screen it opens in screens.
        for (int i = 0; i < buttons.length; i++) {
            click(again, buttons[i]);
            assertEquals(screens[i].getName(), nextStarted(again));
        }
    }

    @Test
    public void questionsAreAskedOnceEachStoredAndResumedAfterLeaving() {
        // Creates the user directly so the question screen, which only gets the name, finds an
        // existing id.
        data.createUser("BOB");
        int bob = data.getUserID("BOB");
        Intent intent = new Intent(app, QuestionActivity.class).putExtra("username", "BOB").putExtra("subscale", "Test");
        QuestionActivity first = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        assertEquals("QUESTION NUMBER IS: 1 OF 62", text(first.findViewById(R.id.TextView02)));
        click(first, R.id.btnNext);
        assertEquals("PLEASE SELECT A RESPONSE", lastToast());
        // Pressing next with nothing chosen stores no answer row.
        assertEquals(0, answers(bob).size());

        // A changed choice replaces the one kept for the question on screen.
        first.findViewById(RADIOS[0]).performClick();
        first.findViewById(RADIOS[2]).performClick();
        // After two clicks the kept list still holds one entry, so the second choice replaced the
        // first rather than being added.
        assertEquals(List.of(2), ((Scale) ReflectionHelpers.getField(first, "scale")).getAnswerList());
        List<String> asked = new ArrayList<>();
        answer(first, 1, asked);
        answer(first, 2, asked);
        assertEquals("QUESTION NUMBER IS: 3 OF 62", text(first.findViewById(R.id.TextView02)));
        // The back key is sent down only; idling the looper then lets the confirmation dialog show
        // before it is read.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(app.getResources().getStringArray(R.array.back), shadowOf(back).getItems());
        // The first item leaves the questions for Form and finishes this screen, with two answers
        // already saved.
        shadowOf(back).clickOnItem(0);
        assertEquals(Form.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());

        // A new screen with the same intent picks up at question 3, showing that saved answers
        // decide where the test resumes.
        QuestionActivity again = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        for (int n = 3; n <= 62; n++) {
            assertEquals("QUESTION NUMBER IS: " + n + " OF 62", text(again.findViewById(R.id.TextView02)));
            // Cycles through all five choices: n = 3 gives 3 % 5 + 1 = 4, n = 4 gives 5, n = 5
            // gives 1.
            answer(again, n % 5 + 1, asked);
        }
        // Answering question 62 moves on to Results for the same user and finishes the question
        // screen.
        Intent results = shadowOf(again).getNextStartedActivity();
        assertEquals(Results.class.getName(), results.getComponent().getClassName());
        assertEquals("BOB", results.getStringExtra("username"));
        assertTrue(again.isFinishing());

        // The stored rows, in insertion order, match what was shown and chosen: 2 answers from the
        // first screen, then 60 from the second.
        assertEquals(asked, answers(bob));
        Set<Integer> all = new HashSet<>();
        for (String scale : SCALES) {
            for (Question q : data.getQuestionList(scale)) {
                all.add(q.getQuestionID());
            }
        }
        List<Integer> ids = questionIds(bob);
        // The stored question ids, as a set, match every question of the six scales, and there are
        // 62 rows in all.
        assertEquals(all, new HashSet<>(ids));
        assertEquals(62, ids.size());
        List<Integer> sorted = new ArrayList<>(ids);
        sorted.sort(null);
        // The ids are not in ascending order, so questions are not asked in id order.
        assertNotEquals(sorted, ids);
    }

    @Test
    public void resultsShowEachScaleInTurn() {
        // CAROL answers every question, so each scale gets a band from ITEM_SCORES: average, low,
        // high, average, low, high.
        answerAll("CAROL", 0);
        int[] bands = {R.string.selfesteemaverage, R.string.selfacceptancelow, R.string.narcissismhigh,
                R.string.flexibilityaverage, R.string.distrustlow, R.string.sympathyhigh};
        int[] titles = {R.string.selfesteemtitle, R.string.selfacceptancetitle, R.string.narcissismtitle,
                R.string.flexibilitytitle, R.string.distrusttitle, R.string.sympathytitle};
        int[] definitions = {R.string.selfesteem, R.string.selfacceptance, R.string.narcissism,
                R.string.flexibility, R.string.distrust, R.string.sympathy};
        int[] bars = {R.drawable.bar7average, R.drawable.bar1low, R.drawable.bar13high, R.drawable.bar7average,
                R.drawable.bar1low, R.drawable.bar13high};
        // A 0 entry here or in articles means the link view must be GONE (see assertLink).
        int[] links = {R.string.personalizinglink, 0, R.string.shouldslink, R.string.controllink, 0,
                R.string.negativitylink};
        int[] articles = {R.string.emotionlink, 0, 0, R.string.shouldslink, 0, R.string.sadnesslink};

        // A null scale extra makes the first screen show the first scale; each later screen is
        // built from the intent the one before it started.
        Intent intent = new Intent(app, Results.class).putExtra("username", "CAROL").putExtra("scale", (String) null);
        for (int i = 0; i < 6; i++) {
            Results screen = Robolectric.buildActivity(Results.class, intent).setup().get();
            assertEquals("RESULT IS: " + (i + 1) + " OF 6", text(screen.findViewById(R.id.TextView02)));
            assertEquals("CAROL'S SCORE", text(screen.findViewById(R.id.txtYourScore)));
            assertEquals(app.getString(titles[i]), text(screen.findViewById(R.id.imgresults)));
            assertEquals(app.getString(definitions[i]), text(screen.findViewById(R.id.txtDefinition)));
            assertEquals(app.getString(bands[i]), text(screen.findViewById(R.id.txtYourScoreDescrip)));
            ImageView bar = screen.findViewById(R.id.Bar);
            // The bar drawable follows the band: bar1low for low, bar7average for average,
            // bar13high for high.
            assertEquals(bars[i], shadowOf(bar.getBackground()).getCreatedFromResId());
            assertLink(screen.findViewById(R.id.txtLink), links[i]);
            assertLink(screen.findViewById(R.id.txtArticleLink), articles[i]);
            // Previous is hidden on the first result and More on the last, so the visible buttons
            // mark the ends of the sequence.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, screen.findViewById(R.id.btnPreviousScore).getVisibility());
            assertEquals(i == 5 ? View.INVISIBLE : View.VISIBLE, screen.findViewById(R.id.btnMore).getVisibility());
            if (i == 0) {
                click(screen, R.id.txtLink);
                assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
            }
            // On the sixth result, next gives only a toast, and a left-to-right swipe finishes the
            // screen.
            if (i == 5) {
                click(screen, R.id.btnNextScore);
                assertEquals("LAST RESULT FOR THIS TEST", lastToast());
                assertNull(nextStarted(screen));
                swipe(screen, 20, 300);
                assertTrue(screen.isFinishing());
                break;
            }
            // The way forward rotates by index: i = 0 and 3 press next, i = 1 and 4 press More,
            // and i = 2 swipes right to left.
            if (i % 3 == 0) {
                click(screen, R.id.btnNextScore);
            } else if (i % 3 == 1) {
                click(screen, R.id.btnMore);
            } else {
                swipe(screen, 300, 20);
            }
            // The forward intent is read before the extra clicks at i == 1, which start other
            // screens, so the next iteration gets the Results intent and not one of theirs.
            intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Results.class.getName(), intent.getComponent().getClassName());
            if (i == 1) {
                click(screen, R.id.btnSend);
                assertEquals(Send.class.getName(), nextStarted(screen));
                click(screen, R.id.btnDelete);
                assertEquals(Delete.class.getName(), nextStarted(screen));
                // Previous does not start a new Results; it finishes the current screen.
                click(screen, R.id.btnPreviousScore);
                assertTrue(screen.isFinishing());
            }
        }
    }

    @Test
    public void sendEmailsOnlyCompletedScores() {
        // With no users stored, the email button gives the take-the-test toast and starts nothing.
        Send empty = Robolectric.buildActivity(Send.class).setup().get();
        click(empty, R.id.btnEmail);
        assertEquals("NO DATA AVAILABLE\nTake Test First", lastToast());
        assertNull(nextStarted(empty));

        answerAll("DAN", 0);
        // EVE misses the last Sympathy question, so her test is incomplete and must not be sent.
        answerAll("EVE", 1);
        Send send = Robolectric.buildActivity(Send.class).setup().get();
        Spinner names = send.findViewById(R.id.name);
        // Spinner position 1 is the second user created, EVE.
        names.setSelection(1);
        assertEquals("EVE", names.getSelectedItem());
        click(send, R.id.btnEmail);
        assertEquals("NO DATA AVAILABLE\nSelect Different User", lastToast());
        assertNull(nextStarted(send));

        names.setSelection(0);
        click(send, R.id.btnEmail);
        Intent chooser = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the subject and body.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Why Are You Jealous? Test Scores", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("DAN'S SCORES FOR TEST: " + app.getString(R.string.jealousytitle)));
        int[] definitions = {R.string.selfesteem, R.string.selfacceptance, R.string.narcissism,
                R.string.flexibility, R.string.distrust, R.string.sympathy};
        int[] texts = {R.string.selfesteemaverage, R.string.selfacceptancelow, R.string.narcissismhigh,
                R.string.flexibilityaverage, R.string.distrustlow, R.string.sympathyhigh};
        String[] bands = {"Average", "Extremely Low", "Extremely High", "Average", "Extremely Low", "Extremely High"};
        int from = 0;
        for (int i = 0; i < 6; i++) {
            String block = app.getString(definitions[i]) + "\n\nScore is " + SCORES[i] + " = " + bands[i] + "\n\n"
                    + app.getString(texts[i]);
            // Each block is searched from where the previous one was found, so the scales must
            // appear in order. For i = 0, at > 0 also requires something, the user's header,
            // before the first block.
            int at = body.indexOf(block, from);
            assertTrue(SCALES[i] + " in " + body, at > from);
            from = at;
        }
        // The self-esteem text is followed by a reading title and its link.
        assertTrue(body.contains(app.getString(R.string.selfesteemaverage) + "\nRead: Taking Things Personally"
                + "\nhttp://www.articles-site.example/articles/meanpeople.htm"));
    }

    @Test
    public void deleteRemovesTheChosenUserAndAnswers() {
        answerAll("ANN", 0);
        answerAll("BOB", 0);
        int ann = data.getUserID("ANN");
        int bob = data.getUserID("BOB");
        Delete delete = Robolectric.buildActivity(Delete.class).setup().get();
        Spinner names = delete.findViewById(R.id.name);
        // Position 1 is BOB; data.getUserID(Spinner) resolves the id from the selected name.
        names.setSelection(1);
        assertEquals(bob, data.getUserID(names));
        click(delete, R.id.btnDeleteUser);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(app.getResources().getStringArray(R.array.delete), shadowOf(first).getItems());
        shadowOf(first).clickOnItem(0);
        // Idling after the first confirmation lets the second dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(app.getResources().getStringArray(R.array.delete2), shadowOf(second).getItems());
        // Nothing is deleted until the second confirmation.
        assertEquals(List.of("ANN", "BOB"), data.fetchNames());
        shadowOf(second).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ANN"), data.fetchNames());
        // Only BOB's row and answers go; ANN keeps all 62, and the spinner reloads to hold just
        // her.
        assertEquals(0, answers(bob).size());
        assertEquals(62, answers(ann).size());
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("ANN", names.getAdapter().getItem(0));
    }

    /** Stores a user and answers for every question but the last {@code left}, giving ITEM_SCORES. */
    private void answerAll(String name, int left) {
        data.createUser(name);
        int id = data.getUserID(name);
        for (int s = 0; s < SCALES.length; s++) {
            ArrayList<Question> questions = data.getQuestionList(SCALES[s]);
            // Only the last scale, Sympathy, is cut short by left, so left = 1 leaves exactly one
            // question unanswered.
            int count = s == SCALES.length - 1 ? questions.size() - left : questions.size();
            for (Question q : questions.subList(0, count)) {
                // Questions that are not keyed get the mirrored value on the 1 to 5 scale: an item
                // score of 1 is stored as 5, while 3 stays 3.
                data.saveAnswer(q.getQuestionID(), q.isKeyed() ? ITEM_SCORES[s] : 6 - ITEM_SCORES[s], id);
            }
        }
    }

    /**
     * Records the question text and choice before clicking, since next replaces the question on
     * screen.
     */
    private static void answer(QuestionActivity activity, int choice, List<String> asked) {
        asked.add(text(activity.findViewById(R.id.txtQuestion)) + "=" + choice);
        activity.findViewById(RADIOS[choice - 1]).performClick();
        click(activity, R.id.btnNext);
    }

    /** The user's answers in the order given, as "question text=answer". */
    private List<String> answers(int user) {
        List<String> list = new ArrayList<>();
        // Joins each answer row to its question text; ordering by the answer row's _id gives the
        // order of insertion.
        try (Cursor c = data.getReadableDatabase().rawQuery("select Q.Question, A.Answer from AnswerTable A, "
                + "QuestionsTable Q where A.QuestionID = Q._id and A.UserID = ? order by A._id",
                new String[] {String.valueOf(user)})) {
            while (c.moveToNext()) {
                list.add(c.getString(0) + "=" + c.getInt(1));
            }
        }
        return list;
    }

    private List<Integer> questionIds(int user) {
        List<Integer> list = new ArrayList<>();
        // Same order as answers, but only question ids, so tests can compare them against the
        // question lists.
        try (Cursor c = data.getReadableDatabase().rawQuery("select QuestionID from AnswerTable where UserID = ? "
                + "order by _id", new String[] {String.valueOf(user)})) {
            while (c.moveToNext()) {
                list.add(c.getInt(0));
            }
        }
        return list;
    }

    /**
     * Label 0 means the view is GONE; otherwise it must be VISIBLE and show that string.
     */
    private static void assertLink(View view, int label) {
        assertEquals(label == 0 ? View.GONE : View.VISIBLE, view.getVisibility());
        if (label != 0) {
            assertEquals(view.getContext().getString(label), text(view));
        }
    }

    /** A quick horizontal swipe over the scale's definition, from x {@code fromX} to {@code toX}. */
    private static void swipe(Activity activity, float fromX, float toX) {
        // Three events 20 ms apart along y = 200; the looper is then idled so any screen the
        // gesture starts or finishes is processed.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
