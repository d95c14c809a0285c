/*
 * Exercises the History screen, the HistoryList browser, and Data's insert-or-update and
 * date-range queries under Robolectric. fromRefuteForm supplies a finished entry's extras, and
 * keep writes rows straight through Data. rows reads every stored row back, so each test can check
 * what a screen wrote. chooseInDialog picks an item of the latest alert dialog and lets the main
 * looper run its work. Dates are in milliseconds, with DAY as the unit for placing rows inside or
 * outside the week and month views.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.click;
import static com.lanmenix.jealousy.TestSupport.lastToast;
import static com.lanmenix.jealousy.TestSupport.nextStarted;
import static com.lanmenix.jealousy.TestSupport.start;
import static com.lanmenix.jealousy.TestSupport.started;
import static com.lanmenix.jealousy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;

/** Keeping an entry (History), browsing the kept ones (HistoryList) and Data's EntryTable rules. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    static final long DAY = 86400000L;

    /** The extras that RefuteForm's Done sends. */
    static Intent fromRefuteForm() {
        return new Intent().putExtra("title", "LATE CALL").putExtra("event", "He came home late")
                .putExtra("thoughts", "He does not care").putExtra("emotion", "JEALOUS")
                .putExtra("emotionIntensity", "MODERATE").putExtra("beliefIntensity", "70% or MOSTLY")
                .putExtra("irrationalBelief1", "Shoulds").putExtra("irrationalBelief2", "Blaming")
                .putExtra("irrationalBelief3", "").putExtra("challenge", "Mistakes happen.")
                .putExtra("rationalBeliefIntensity", "80% or CONSIDERABLY");
    }

    static ArrayList<DiaryEntry> rows() {
        // The range 0 to Long.MAX_VALUE covers every stored date, and both ends count, as the last
        // test shows, so this returns all rows.
        return new Data(RuntimeEnvironment.getApplication()).getRecord(0, Long.MAX_VALUE);
    }

    static void chooseInDialog(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling runs the work the dialog click posted, so the checks after it see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long keep(long date, String title, String challenge) {
        DiaryEntry entry = new DiaryEntry();
        entry.date = date;
        entry.notes = title;
        entry.challenge = challenge;
        entry.event = "event of " + title;
        // Returns the row id Data assigns; in a fresh database the first two calls give 1 and 2.
        return new Data(RuntimeEnvironment.getApplication()).createEntry(entry);
    }

    @Test
    public void entryIsSavedEditedEmailedAndDeleted() {
        History history = start(History.class, fromRefuteForm());
        String today = text(history, R.id.txtDate);
        assertEquals("LATE CALL", text(history, R.id.txtTitle));
        assertEquals("Mistakes happen.", text(history, R.id.txtChallenge));
        // The intensity becomes an adverb before the emotion, so MODERATE with JEALOUS reads
        // MODERATELY JEALOUS.
        assertEquals("Your emotion was MODERATELY JEALOUS.", text(history, R.id.youremotion));
        assertEquals("You believe this challenge 80% or CONSIDERABLY.", text(history, R.id.yourchallengeintensity));
        click(history, R.id.btnSaveToDatabase);
        assertEquals("SAVED TO HISTORY", lastToast());
        DiaryEntry row = rows().get(0);
        assertEquals("LATE CALL", row.notes);
        assertEquals("Blaming", row.irrationalbelief2);
        assertEquals("80% or CONSIDERABLY", row.rationalbeliefintensity);

        click(history, R.id.btnEmail);
        // The email goes out as a chooser, whose wrapped intent carries the subject and body.
        Intent mail = started(history).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cognitive Dairy Entry: " + today + " LATE CALL", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The empty third belief is left out of the body, so only Shoulds and Blaming are listed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Your event:\nHe came home late\n\nYour emotion was MODERATELY JEALOUS."
                + "\n\nYour thoughts:\nHe does not care\n\nYou believe these thoughts 70% or MOSTLY.\n\n"
                + "Your irrational beliefs were:\nShoulds\nBlaming\n\nYour challenge:\nMistakes happen."));

        click(history, R.id.btnEdit);
        assertEquals("LATE CALL", text(history, R.id.title));
        ((EditText) history.findViewById(R.id.title)).setText("later call");
        ((EditText) history.findViewById(R.id.event)).setText("He came home at two");
        ((EditText) history.findViewById(R.id.thoughts)).setText("He was at work");
        ((EditText) history.findViewById(R.id.challenge)).setText("No one is perfect.");
        ((Spinner) history.findViewById(R.id.beliefIntensity)).setSelection(2);
        ((Spinner) history.findViewById(R.id.emotions)).setSelection(1);
        ((Spinner) history.findViewById(R.id.intensity)).setSelection(0);
        ((Spinner) history.findViewById(R.id.rationalBeliefIntensity)).setSelection(10);
        // The positions set above are expected to read SAD, STRONGLY (shown below), 20% or A
        // LITTLE, and 100% or COMPLETELY. The typed title is upper-cased on save.
        click(history, R.id.btnSave);
        // Saving the already stored entry updates its row rather than inserting a second one.
        assertEquals(1, rows().size());
        row = rows().get(0);
        assertEquals("LATER CALL", row.notes);
        assertEquals("He came home at two", row.event);
        assertEquals("He was at work", row.thoughts);
        assertEquals("No one is perfect.", row.challenge);
        assertEquals("SAD", row.emotions);
        assertEquals("20% or A LITTLE", row.beliefintensity);
        assertEquals("100% or COMPLETELY", row.rationalbeliefintensity);

        Intent again = started(history);
        // The restart carries entryId and date, so the reopened screen keeps the original date and
        // a further save updates the same row.
        assertEquals(row.id, again.getLongExtra("entryId", 0));
        assertEquals(row.date, again.getLongExtra("date", 0));
        assertEquals("Shoulds", again.getStringExtra("irrationalBelief1"));
        History shown = start(History.class, again);
        assertEquals(today, text(shown, R.id.txtDate));
        assertEquals("LATER CALL", text(shown, R.id.txtTitle));
        assertEquals("Your emotion was STRONGLY SAD.", text(shown, R.id.youremotion));
        click(shown, R.id.btnEdit);
        click(shown, R.id.btnSave);
        assertEquals(1, rows().size());
        // Drops the starts queued so far, so nextStarted after the delete sees only the Diary
        // start.
        shadowOf(shown).clearNextStartedActivities();

        click(shown, R.id.btnDelete);
        // Item 1 of the delete dialog confirms; the row is gone and the app returns to Diary.
        chooseInDialog(1);
        assertEquals(0, rows().size());
        assertEquals(Diary.class.getName(), nextStarted(shown));
    }

    @Test
    public void leavingAnUnsavedEntryAsksFirst() {
        History history = start(History.class, fromRefuteForm());
        click(history, R.id.btnEntry);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("LEAVE WITHOUT SAVING?", shadowOf(dialog).getTitle().toString());
        // Item 2 is the leave-without-saving choice. Item 1 stays, and item 0 saves before
        // leaving, as the steps below check.
        assertEquals("Leave without Saving", shadowOf(dialog).getItems()[2].toString());
        chooseInDialog(1);
        assertNull(nextStarted(history));
        click(history, R.id.btnEntry);
        chooseInDialog(2);
        assertEquals(DiaryForm.class.getName(), nextStarted(history));
        // Leaving this way stores no row.
        assertEquals(0, rows().size());

        click(history, R.id.btnEntry);
        chooseInDialog(0);
        assertEquals(DiaryForm.class.getName(), nextStarted(history));
        assertEquals(1, rows().size());
        // Once saved, the same button leaves at once.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(history, R.id.btnEntry);
        assertEquals(DiaryForm.class.getName(), nextStarted(history));
        // The latest dialog is still the earlier one, so no question was shown.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void historyListShowsTheWeekAMonthOrAllAndOpensAnEntry() {
        long now = System.currentTimeMillis();
        // Rows sit 6, 8, 29 and 31 days back, so the week holds 1, a month 3 and all 4, which are
        // the counts expected below.
        keep(now - 6 * DAY, "SIX DAYS", "What is good enough?");
        keep(now - 8 * DAY, "EIGHT DAYS", "c8");
        keep(now - 29 * DAY, "TWENTY-NINE DAYS", "c29");
        keep(now - 31 * DAY, "THIRTY-ONE DAYS", "c31");
        // Cleared so the list opens on its default choice, which shows only the six-day row.
        HistoryList.dateChoice = null;

        HistoryList list = start(HistoryList.class, null);
        ListView rows = (ListView) ((ViewGroup) list.findViewById(R.id.listLayout)).getChildAt(0);
        assertEquals(1, rows.getCount());
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        Calendar sixDaysAgo = Calendar.getInstance();
        sixDaysAgo.setTimeInMillis(now - 6 * DAY);
        assertEquals(sixDaysAgo.get(Calendar.DATE) + "\n" + sixDaysAgo.get(Calendar.YEAR),
                ((TextView) row.getChildAt(0)).getText().toString().split("\n", 2)[1]);
        // The second cell frames the title and challenge with newlines.
        assertEquals("\nSIX DAYS\n\nWhat is good enough?\n", ((TextView) row.getChildAt(1)).getText().toString());

        int[] buttons = {R.id.btnMonth, R.id.btnAll, R.id.btnWeek};
        String[] toasts = {"MONTH HISTORY", "ALL HISTORY", "WEEK HISTORY"};
        int[] counts = {3, 4, 1};
        for (int i = 0; i < buttons.length; i++) {
            // Each period button shows its toast and starts a new HistoryList for that period,
            // which the test builds from the started intent.
            click(list, buttons[i]);
            assertEquals(toasts[i], lastToast());
            HistoryList period = start(HistoryList.class, started(list));
            ListView shown = (ListView) ((ViewGroup) period.findViewById(R.id.listLayout)).getChildAt(0);
            assertEquals(counts[i], shown.getCount());
            // The list fills the screen between the buttons, so more than one row is in sight.
            assertEquals(Math.min(counts[i], 2), shown.getChildCount());
        }

        // The row from the first, default list opens its entry in History.
        row.performClick();
        Intent open = started(list);
        assertEquals(History.class.getName(), open.getComponent().getClassName());
        History entry = start(History.class, open);
        assertEquals("SIX DAYS", text(entry, R.id.txtTitle));
        assertEquals("event of SIX DAYS", text(entry, R.id.txtEvent));
        click(entry, R.id.btnHistory);
        assertEquals(HistoryList.class.getName(), nextStarted(entry));
    }

    @Test
    public void createEntryInsertsOrUpdatesAndGetRecordKeepsBothEnds() {
        Data data = new Data(RuntimeEnvironment.getApplication());
        assertEquals(1, keep(1000, "A", "ca"));
        assertEquals(2, keep(2000, "B", "cb"));
        DiaryEntry a = new DiaryEntry();
        a.id = 1;
        a.date = 1000;
        a.notes = "A2";
        // A set id makes createEntry update row 1 and return that id.
        assertEquals(1, data.createEntry(a));

        ArrayList<DiaryEntry> both = data.getRecord(1000, 2000);
        assertEquals(2, both.size());
        // Rows come back in date order, 1000 before 2000.
        assertEquals("A2", both.get(0).notes);
        // The update left challenge unset, and the stored "ca" remains.
        assertEquals("ca", both.get(0).challenge);
        assertEquals("B", both.get(1).notes);
        // Both ends are inclusive: starting at 1001 drops the row at 1000, and ending at 1999
        // drops the one at 2000.
        assertEquals("B", data.getRecord(1001, 2000).get(0).notes);
        assertEquals(1, data.getRecord(1001, 2000).size());
        assertEquals("A2", data.getRecord(999, 1999).get(0).notes);
        assertEquals(1, data.getRecord(999, 1999).size());
    }
}
