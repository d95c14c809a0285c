/*
 * Shows a checklist of short challenge statements picked from up to three belief category names
 * that arrive as intent extras, lets the user check or clear them, and then moves on to
 * RefuteForm. onCreate copies the extras into fields, and getChallenges uses the three belief
 * fields to build the rows once. SaveSelections joins the checked rows into one string and commits
 * it to the default SharedPreferences. It then forwards every copied extra to RefuteForm and
 * finishes this screen. The saveOnPause flag decides whether a pause also runs that save, and each
 * menu item that opens another screen turns the flag off first. The options menu opens settings or
 * a feedback email chooser, locks the app and goes home, or opens a store search when a network is
 * connected.
 */
package com.lanmenix.jealousy;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * All state lives in instance fields that onCreate fills once and that getChallenges and
 * SaveSelections read later. The belief fields must therefore be set before the list is built, and
 * the ListView must exist before anything reads the check state.
 */
public class ChallengeListView extends ListActivity {
    /**
     * Assigned in onCreate right after the adapter is set. ClearSelections and getSavedItems read
     * and change check state through it, so neither may run before onCreate has finished.
     */
    private ListView lv = null;
    /**
     * Rows handed to the adapter. A row's index here is the position that setItemChecked and
     * isItemChecked refer to, so the order built in getChallenges is the order the checks follow.
     */
    private ArrayList<String> CHALLENGES;
    /**
     * Preference key that SaveSelections writes the joined statements under. Any screen that reads
     * the saved statements back has to use this same key string.
     */
    final String STATEMENTS = "statements";
    /**
     * These nine strings are copied unchanged from the starting intent. Apart from the three
     * belief names used to choose rows, they are only passed on to RefuteForm. Each stays null
     * when the intent has no extras or lacks that key.
     */
    private String thoughts;
    private String event;
    private String title;
    private String emotion;
    private String emotionIntensity;
    /**
     * Category names that getChallenges compares, ignoring case, against fixed names. A name that
     * matches none of them adds no rows.
     */
    private String irrationalBelief1;
    private String irrationalBelief2;
    private String irrationalBelief3;
    private String beliefIntensity;
    // False once Save has saved and opened RefuteForm, and while a menu item's screen is in front,
    // so that the pause which follows doesn't do it again over that screen.
    private boolean saveOnPause = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before the content view is set.
        super.onCreate(savedInstanceState);
        // As a ListActivity screen, this layout must hold a ListView with the id android:id/list
        // for getListView to find it. It must also hold the btnSave and btnClear buttons looked up
        // below.
        setContentView(R.layout.simple);

        // getExtras returns null when the intent carries no extras. In that case every field stays
        // null, getChallenges returns an empty list, the screen shows no rows, and a save stores
        // an empty string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            event = extras.getString("event");
            title = extras.getString("title");
            thoughts = extras.getString("thoughts");
            emotion = extras.getString("emotion");
            emotionIntensity = extras.getString("emotionIntensity");
            irrationalBelief1 = extras.getString("irrationalBelief1");
            irrationalBelief2 = extras.getString("irrationalBelief2");
            irrationalBelief3 = extras.getString("irrationalBelief3");
            beliefIntensity = extras.getString("beliefIntensity");
        }

        // Save runs SaveSelections directly. That method clears saveOnPause before finishing, so
        // the pause that follows does not save and forward a second time.
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveSelections();

            }
        });

        final Button btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast uses a custom TextView so the message gets the app's toast background,
                // colour, padding and centred text. The offline message in the menu uses the same
                // styling.
                TextView textView = new TextView(ChallengeListView.this);
                textView.setBackgroundResource(R.drawable.toast);
                textView.setTextColor(Color.rgb(235, 242, 199));
                textView.setPadding(10, 10, 10, 10);
                textView.setTextSize(17);
                textView.setGravity(Gravity.CENTER);
                textView.setText("CLEAR");

                Toast toastView = new Toast(ChallengeListView.this);
                toastView.setView(textView);
                toastView.setDuration(Toast.LENGTH_SHORT);
                toastView.show();
                // Only unchecks the rows; nothing is written to preferences until a save runs.
                ClearSelections();

            }
        });

        // Must run after the extras are read, because getChallenges chooses rows from the belief
        // fields.
        CHALLENGES = getChallenges();
        lv = getListView();
        // The multiple-choice row layout draws a checkbox on each row. Together with
        // CHOICE_MODE_MULTIPLE below, each tap toggles a check that the ListView tracks by
        // position.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, CHALLENGES));

        lv.setBackgroundColor(Color.rgb(79, 28, 89));
        lv.setDividerHeight(5);
        // The cache colour hint matches the background so scrolling does not flash the default
        // colour behind the rows.
        lv.setCacheColorHint(Color.rgb(79, 28, 89));
        // In any other choice mode isItemChecked would report no checks, and getSavedItems would
        // always return an empty string.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns saving back on each time this screen returns to the front, for example after
        // Settings or the email chooser. A later back or home press then saves again.
        saveOnPause = true;
    }

    @Override
    protected void onPause() {
        // Saving here also starts RefuteForm and finishes this activity, so leaving by back or home
        // ends this screen. Save and the menu's screens clear saveOnPause first.
        if (saveOnPause) SaveSelections();
        super.onPause();
    }

    private void ClearSelections() {
        // Walks every adapter position and unchecks it. With no rows the count is 0 and the loop
        // does nothing.
        int count = lv.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            lv.setItemChecked(i, false);
        }
    }

    /**
     * Stores the checked statements under STATEMENTS, then opens RefuteForm carrying every value
     * this screen received and finishes this one. The Save button and onPause run it, once, so
     * leaving by back or home also saves the current checks and moves on to RefuteForm.
     */
    private void SaveSelections() {
        // The default preferences file is shared app-wide, so this value replaces whatever an
        // earlier save stored under the same key.
        SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefsStatements.edit();

        String savedItems = getSavedItems();

        edit.putString(STATEMENTS, savedItems);
        // commit writes synchronously, so the new value is on disk before RefuteForm starts and
        // reads preferences. An empty string is stored when nothing is checked.
        edit.commit();

        // The forwarded extras use the same key names they arrived under, so RefuteForm receives
        // exactly what this screen was given.
        Intent intent = new Intent(this, RefuteForm.class);
        intent.putExtra("emotion", emotion);
        intent.putExtra("emotionIntensity", emotionIntensity);
        intent.putExtra("irrationalBelief1", irrationalBelief1);
        intent.putExtra("irrationalBelief2", irrationalBelief2);
        intent.putExtra("irrationalBelief3", irrationalBelief3);
        intent.putExtra("beliefIntensity", beliefIntensity);
        intent.putExtra("thoughts", thoughts);
        intent.putExtra("event", event);
        intent.putExtra("title", title);
        intent.putExtra("clear", 1);

        // Must be cleared before startActivity and finish, because both lead to onPause. If it
        // were still true, onPause would call this method again and start a second RefuteForm.
        saveOnPause = false;
        startActivity(intent);
        finish();
    }

    /**
     * Joins the text of every checked row in list order, with one space between entries and none
     * before the first. For example, with the blaming list shown, checking positions 0 and 8 gives
     * "Mistakes happen. No one is perfect.". With nothing checked the result is the empty string.
     */
    private String getSavedItems() {
        String savedItems = "";

        int count = lv.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (lv.isItemChecked(i)) {
                // The length test tells the first checked row, stored as is, from later ones,
                // which get a leading space.
                if (savedItems.length() > 0) {
                    savedItems += " " + lv.getItemAtPosition(i);
                } else {
                    // The cast holds because the adapter was built from a list of Strings.
                    savedItems = (String) lv.getItemAtPosition(i);
                }
            }
        }

        return savedItems;
    }

    /**
     * Rebuilds fifteen fixed statement lists on each call, then appends the lists named by the
     * belief fields in the order first, second, third. For example, first belief "shoulds" (case
     * is ignored) and second belief "Blaming" give 14 + 12 = 26 rows. If the same category is
     * named twice, its list is appended twice and its rows appear twice.
     */
    private ArrayList<String> getChallenges() {

        final ArrayList<String> NEGEVALSELF = new ArrayList<>();
        NEGEVALSELF.add("What is my evidence for this?");
        NEGEVALSELF.add("I don't have to feel bad about me.");
        NEGEVALSELF.add("I shouldn't be ashamed of my feelings.");
        NEGEVALSELF.add("I'm not bad. I'm working on this..");
        NEGEVALSELF.add("I don't have to be like others to be OK.");
        NEGEVALSELF.add("There is more about me than the jealousy.");
        NEGEVALSELF.add("I don't need to refer to myself negatively.");
        NEGEVALSELF.add("Jealousy is a problem, not a weakness.");
        NEGEVALSELF.add("There are positive things about me too.");
        NEGEVALSELF.add("I don't need to be so critical of myself.");

        final ArrayList<String> NEGEVALOTHER = new ArrayList<>();
        NEGEVALOTHER.add("It is my choice to trust.");
        NEGEVALOTHER.add("I don't have the evidence to distrust.");
        NEGEVALOTHER.add("I don't know my judgment is accurate.");
        NEGEVALOTHER.add("No one is completely bad or wrong.");
        NEGEVALOTHER.add("Everyone has value.");
        NEGEVALOTHER.add("I need to understand him/her more fully.");
        NEGEVALOTHER.add("There are positive aspects to this person too.");

        final ArrayList<String> NEGEVALSIT = new ArrayList<>();
        NEGEVALSIT.add("Jealousy doesn't always need to win.");
        NEGEVALSIT.add("I can tolerate this discomfort.");
        NEGEVALSIT.add("At least I'm facing my jealousy.");
        NEGEVALSIT.add("There are other possible outcomes.");
        NEGEVALSIT.add("There are positive possibilities too.");
        NEGEVALSIT.add("Let me see if I can find the positive.");
        NEGEVALSIT.add("Looking at the negative only makes me feel worse.");
        NEGEVALSIT.add("I don't need to assume the negative.");
        NEGEVALSIT.add("How do I choose to see this situation?");
        NEGEVALSIT.add("Can anything positive come from this?");

        final ArrayList<String> CATASTROPHIC = new ArrayList<>();
        CATASTROPHIC.add("Jealousy is not a catastrophy.");
        CATASTROPHIC.add("I don't have to act on the jealousy.");
        CATASTROPHIC.add("I can choose to stay in control.");
        CATASTROPHIC.add("I got through jealousy before, I can again.");
        CATASTROPHIC.add("I can tolerate this, it won't be forever.");
        CATASTROPHIC.add("The worst case scenario is not likely to happen.");
        CATASTROPHIC.add("I'm worrying about something that's not likely.");
        CATASTROPHIC.add("This isn't life and death.");
        CATASTROPHIC.add("I can handle this.");
        CATASTROPHIC.add("This might be unpleasant, but it's not forever.");
        CATASTROPHIC.add("If it's not life and death, it's not a catastrophe.");

        final ArrayList<String> SHOULDS = new ArrayList<>();
        SHOULDS.add("Demands just cause more tension.");
        SHOULDS.add("This is an unnecessary demand.");
        SHOULDS.add("My expectation is unreasonable.");
        SHOULDS.add("I might like to not feel jealous, but I don't have to.");
        SHOULDS.add("Demanding to not feel jealous makes it worse.");
        SHOULDS.add("If I tolerate the jealousy, it will decrease.");
        SHOULDS.add("Things don't have to be my way.");
        SHOULDS.add("Shoulds are demands I place on myself.");
        SHOULDS.add("I can only do the best I can.");
        SHOULDS.add("I am expecting too much.");
        SHOULDS.add("What is good enough?");
        SHOULDS.add("I might prefer it, but I don't need it.");
        SHOULDS.add("I can't always control the jealousy, but I'm learning.");
        SHOULDS.add("I can't expect perfection.");

        final ArrayList<String> READMINDSELF = new ArrayList<>();
        READMINDSELF.add("I don't have the evidence.");
        READMINDSELF.add("There could be other reasons for the reaction.");
        READMINDSELF.add("My jealousy causes assumptions.");
        READMINDSELF.add("I can't know what s/he is thinking.");
        READMINDSELF.add("I'm jumping to conclusions about this.");
        READMINDSELF.add("I'm just making an assumption.");
        READMINDSELF.add("I could be wrong.");
        READMINDSELF.add("If one other possibility exists, I can't assume.");
        READMINDSELF.add("Reading minds can lead to misunderstandings.");

        final ArrayList<String> READMINDOTHER = new ArrayList<>();
        READMINDOTHER.add("I can't expect him/her to know what I want.");
        READMINDOTHER.add("If I have a need, I need to ask.");
        READMINDOTHER.add("People can't read my mind.");
        READMINDOTHER.add("I need to be clear about what I expect.");
        READMINDOTHER.add("I need to communicate, not expect others to know.");
        READMINDOTHER.add("Even my loved one can't know what's on my mind.");
        READMINDOTHER.add("Not knowing what I want doesn't mean not caring.");

        final ArrayList<String> LABELSELF = new ArrayList<>();
        LABELSELF.add("I'm not going to label myself because of jealousy.");
        LABELSELF.add("Jealousy isn't a weakness, it's a problem.");
        LABELSELF.add("I am not bad just because I have jealousy.");
        LABELSELF.add("I don't deserve this negative label.");
        LABELSELF.add("I have positive qualities too.");
        LABELSELF.add("I don't need to be so harsh with myself.");
        LABELSELF.add("Stop being so critical of myself.");

        final ArrayList<String> LABELOTHER = new ArrayList<>();
        LABELOTHER.add("I'm only seeing one part of his/her behavior.");
        LABELOTHER.add("It's not fair to judge based on one thing.");
        LABELOTHER.add("No one is completely bad.");
        LABELOTHER.add("I don't have all the facts to judge this person.");
        LABELOTHER.add("I can't label based on the past.");
        LABELOTHER.add("This person may not be the same as others.");
        LABELOTHER.add("Past experiences don't determine the present.");

        final ArrayList<String> GENERALIZING = new ArrayList<>();
        GENERALIZING.add("I can't expect it to be bad every time.");
        GENERALIZING.add("Trust can't be proven.");
        GENERALIZING.add("I have to choose to trust.");
        GENERALIZING.add("Each relationship is different.");
        GENERALIZING.add("Past relationships don't determine the present.");
        GENERALIZING.add("I create jealousy and fear by dwelling on it.");
        GENERALIZING.add("I don't know this will occur in the same way.");
        GENERALIZING.add("I can't expect something to be the same every time.");
        GENERALIZING.add("Once doesn't mean every time.");
        GENERALIZING.add("I'm generalizing from past experience.");
        GENERALIZING.add("Each time is a new experience.");
        GENERALIZING.add("I create what I expect, positive or negative.");
        GENERALIZING.add("How do I choose to approach this situation?");
        GENERALIZING.add("Each day is a new day. Try again.");

        final ArrayList<String> BLAMING = new ArrayList<>();
        BLAMING.add("Mistakes happen.");
        BLAMING.add("I can't take all the blame.");
        BLAMING.add("Am I assessing this situation accurately?");
        BLAMING.add("Could I be triggering the response?");
        BLAMING.add("No one person is entirely at fault");
        BLAMING.add("There are other possible explanations.");
        BLAMING.add("I can correct mistakes without feeling guilty.");
        BLAMING.add("I can take responsibility without blaming.");
        BLAMING.add("No one is perfect.");
        BLAMING.add("I might not have all the facts.");
        BLAMING.add("I can let this go. I don't need the stress.");
        BLAMING.add("Don't let others take my emotional energy.");

        final ArrayList<String> INTERNAL = new ArrayList<>();
        INTERNAL.add("I can't be responsible for everything.");
        INTERNAL.add("I can't control everything.");
        INTERNAL.add("I can't make everything okay.");
        INTERNAL.add("Trying to be in control causes problems.");
        INTERNAL.add("Controlling my partner causes conflict.");
        INTERNAL.add("I can tolerate uncomfortable emotions.");
        INTERNAL.add("I don't have to act to get rid of discomfort.");
        INTERNAL.add("I can't control other's decisions.");
        INTERNAL.add("I can't take care of everyone.");
        INTERNAL.add("I can only do the best I can and then hope.");
        INTERNAL.add("Other people are responsible, too.");
        INTERNAL.add("I can't control everything.");
        INTERNAL.add("I don't want to enable others.");

        final ArrayList<String> EXTERNAL = new ArrayList<>();
        EXTERNAL.add("I need to believe I can manage my jealousy.");
        EXTERNAL.add("I have to accept responsibility to improve.");
        EXTERNAL.add("Trying to manage behavior leads to improvement.");
        EXTERNAL.add("I need to accept responsibility for outcomes.");
        EXTERNAL.add("My effort can make a difference.");
        EXTERNAL.add("I can't expect others to take care of me.");
        EXTERNAL.add("I need to try, not just depend on luck.");
        EXTERNAL.add("Success is based on effort.");
        EXTERNAL.add("I need to make my luck by trying.");
        EXTERNAL.add("I can take care of me.");
        EXTERNAL.add("Life is what I make it.");

        final ArrayList<String> PERSONALIZING = new ArrayList<>();
        PERSONALIZING.add("Not everything is about me.");
        PERSONALIZING.add("I can't interpret this behavior.");
        PERSONALIZING.add("What is my evidence?");
        PERSONALIZING.add("There may be other explanations.");
        PERSONALIZING.add("People behave based on their issues.");
        PERSONALIZING.add("I don't need to take this personally.");
        PERSONALIZING.add("I don't need to compare myself.");
        PERSONALIZING.add("My value isn't based on what others think.");
        PERSONALIZING.add("I won't accept others' judgments.");
        PERSONALIZING.add("Why should I respect negative opinions?");
        PERSONALIZING.add("Nobody has the right to judge me.");

        final ArrayList<String> EMOTREASON = new ArrayList<>();
        EMOTREASON.add("I need to evaluate this emotion.");
        EMOTREASON.add("Feeling jealousy doesn't make it true.");
        EMOTREASON.add("It's not true that I can't tolerate this.");
        EMOTREASON.add("What is this emotion based on?");
        EMOTREASON.add("I don't have evidence for the jealousy.");
        EMOTREASON.add("Emotions aren't always accurate.");
        EMOTREASON.add("This is emotional reasoning.");
        EMOTREASON.add("Listen to emotions, but also evaluate.");
        EMOTREASON.add("What is my evidence for this feeling?");

        // This local list shadows the field of the same name; onCreate stores the returned list
        // into that field.
        final ArrayList<String> CHALLENGES = new ArrayList<>();

        // Each belief selects at most one list, the first name in the chain that matches ignoring
        // case. A null name or one matching nothing adds no rows.
        if (irrationalBelief1 != null) {
            if (irrationalBelief1.equalsIgnoreCase("NEGATIVE EVALUATION OF SELF")) {
                CHALLENGES.addAll(NEGEVALSELF);
            } else if (irrationalBelief1.equalsIgnoreCase("NEGATIVE EVALUATION OF OTHERS")) {
                CHALLENGES.addAll(NEGEVALOTHER);
            } else if (irrationalBelief1.equalsIgnoreCase("NEGATIVE EVALUATION OF SITUATIONS")) {
                CHALLENGES.addAll(NEGEVALSIT);
            } else if (irrationalBelief1.equalsIgnoreCase("CATASTROPHIC THINKING")) {
                CHALLENGES.addAll(CATASTROPHIC);
            } else if (irrationalBelief1.equalsIgnoreCase("SHOULDS")) {
                CHALLENGES.addAll(SHOULDS);
            } else if (irrationalBelief1.equalsIgnoreCase("MIND-READING OTHERS")) {
                CHALLENGES.addAll(READMINDSELF);
            } else if (irrationalBelief1.equalsIgnoreCase("MIND-READING EXPECTATION")) {
                CHALLENGES.addAll(READMINDOTHER);
            } else if (irrationalBelief1.equalsIgnoreCase("LABELING SELF")) {
                CHALLENGES.addAll(LABELSELF);
            } else if (irrationalBelief1.equalsIgnoreCase("LABELING OTHERS")) {
                CHALLENGES.addAll(LABELOTHER);
            } else if (irrationalBelief1.equalsIgnoreCase("GENERALIZING")) {
                CHALLENGES.addAll(GENERALIZING);
            } else if (irrationalBelief1.equalsIgnoreCase("BLAMING")) {
                CHALLENGES.addAll(BLAMING);
            } else if (irrationalBelief1.equalsIgnoreCase("INTERNAL CONTROL")) {
                CHALLENGES.addAll(INTERNAL);
            } else if (irrationalBelief1.equalsIgnoreCase("EXTERNAL CONTROL")) {
                CHALLENGES.addAll(EXTERNAL);
            } else if (irrationalBelief1.equalsIgnoreCase("PERSONALIZING")) {
                CHALLENGES.addAll(PERSONALIZING);
            } else if (irrationalBelief1.equalsIgnoreCase("EMOTIONAL REASONING")) {
                CHALLENGES.addAll(EMOTREASON);
            }
        }

        // The third belief's block sits inside this null check, so it is consulted only when the
        // second belief is non-null. For example, first "BLAMING", second null and third "SHOULDS"
        // gives only the 12 blaming rows.
        if (irrationalBelief2 != null) {

            if (irrationalBelief2.equalsIgnoreCase("NEGATIVE EVALUATION OF SELF")) {
                CHALLENGES.addAll(NEGEVALSELF);
            } else if (irrationalBelief2.equalsIgnoreCase("NEGATIVE EVALUATION OF OTHERS")) {
                CHALLENGES.addAll(NEGEVALOTHER);
            } else if (irrationalBelief2.equalsIgnoreCase("NEGATIVE EVALUATION OF SITUATIONS")) {
                CHALLENGES.addAll(NEGEVALSIT);
            } else if (irrationalBelief2.equalsIgnoreCase("CATASTROPHIC THINKING")) {
                CHALLENGES.addAll(CATASTROPHIC);
            } else if (irrationalBelief2.equalsIgnoreCase("SHOULDS")) {
                CHALLENGES.addAll(SHOULDS);
            } else if (irrationalBelief2.equalsIgnoreCase("MIND-READING OTHERS")) {
                CHALLENGES.addAll(READMINDSELF);
            } else if (irrationalBelief2.equalsIgnoreCase("MIND-READING EXPECTATION")) {
                CHALLENGES.addAll(READMINDOTHER);
            } else if (irrationalBelief2.equalsIgnoreCase("LABELING SELF")) {
                CHALLENGES.addAll(LABELSELF);
            } else if (irrationalBelief2.equalsIgnoreCase("LABELING OTHERS")) {
                CHALLENGES.addAll(LABELOTHER);
            } else if (irrationalBelief2.equalsIgnoreCase("GENERALIZING")) {
                CHALLENGES.addAll(GENERALIZING);
            } else if (irrationalBelief2.equalsIgnoreCase("BLAMING")) {
                CHALLENGES.addAll(BLAMING);
            } else if (irrationalBelief2.equalsIgnoreCase("INTERNAL CONTROL")) {
                CHALLENGES.addAll(INTERNAL);
            } else if (irrationalBelief2.equalsIgnoreCase("EXTERNAL CONTROL")) {
                CHALLENGES.addAll(EXTERNAL);
            } else if (irrationalBelief2.equalsIgnoreCase("PERSONALIZING")) {
                CHALLENGES.addAll(PERSONALIZING);
            } else if (irrationalBelief2.equalsIgnoreCase("EMOTIONAL REASONING")) {
                CHALLENGES.addAll(EMOTREASON);
            }

            if (irrationalBelief3 != null) {

                if (irrationalBelief3.equalsIgnoreCase("NEGATIVE EVALUATION OF SELF")) {
                    CHALLENGES.addAll(NEGEVALSELF);
                } else if (irrationalBelief3.equalsIgnoreCase("NEGATIVE EVALUATION OF OTHERS")) {
                    CHALLENGES.addAll(NEGEVALOTHER);
                } else if (irrationalBelief3.equalsIgnoreCase("NEGATIVE EVALUATION OF SITUATIONS")) {
                    CHALLENGES.addAll(NEGEVALSIT);
                } else if (irrationalBelief3.equalsIgnoreCase("CATASTROPHIC THINKING")) {
                    CHALLENGES.addAll(CATASTROPHIC);
                } else if (irrationalBelief3.equalsIgnoreCase("SHOULDS")) {
                    CHALLENGES.addAll(SHOULDS);
                } else if (irrationalBelief3.equalsIgnoreCase("MIND-READING OTHERS")) {
                    CHALLENGES.addAll(READMINDSELF);
                } else if (irrationalBelief3.equalsIgnoreCase("MIND-READING EXPECTATION")) {
                    CHALLENGES.addAll(READMINDOTHER);
                } else if (irrationalBelief3.equalsIgnoreCase("LABELING SELF")) {
                    CHALLENGES.addAll(LABELSELF);
                } else if (irrationalBelief3.equalsIgnoreCase("LABELING OTHERS")) {
                    CHALLENGES.addAll(LABELOTHER);
                } else if (irrationalBelief3.equalsIgnoreCase("GENERALIZING")) {
                    CHALLENGES.addAll(GENERALIZING);
                } else if (irrationalBelief3.equalsIgnoreCase("BLAMING")) {
                    CHALLENGES.addAll(BLAMING);
                } else if (irrationalBelief3.equalsIgnoreCase("INTERNAL CONTROL")) {
                    CHALLENGES.addAll(INTERNAL);
                } else if (irrationalBelief3.equalsIgnoreCase("EXTERNAL CONTROL")) {
                    CHALLENGES.addAll(EXTERNAL);
                } else if (irrationalBelief3.equalsIgnoreCase("PERSONALIZING")) {
                    CHALLENGES.addAll(PERSONALIZING);
                } else if (irrationalBelief3.equalsIgnoreCase("EMOTIONAL REASONING")) {
                    CHALLENGES.addAll(EMOTREASON);
                }
            }
        }

        return CHALLENGES;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu resource into the options menu; returning true makes the menu
        // show.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;

        // Each handled item returns true. Any other id returns false so the framework can carry on
        // with its default handling.
        switch (item.getItemId()) {
            case R.id.settings:
                Intent launchPreferencesIntent = new Intent(this,
                        Settings.class);
                // Every branch that opens another screen clears the flag before startActivity.
                // That screen pauses this one, and the pause must not save and forward to
                // RefuteForm. onResume turns the flag back on when the user returns.
                saveOnPause = false;
                startActivity(launchPreferencesIntent);
                returnVal = true;
                break;

            case R.id.comments:
                // Builds a plain-text send intent with recipient, subject and body filled in. It
                // is wrapped in a chooser so the user picks which app sends it.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
                saveOnPause = false;
                startActivity(Intent.createChooser(emailIntent, "Send using:"));
                returnVal = true;
                break;
            case R.id.exit:
                // Marks the app locked through the application object, opens HomeActivity, then
                // sends the whole task to the background. This activity is not finished.
                lockApp();
                Intent launchHomeIntent = new Intent(this, HomeActivity.class);
                saveOnPause = false;
                startActivity(launchHomeIntent);
                moveTaskToBack(true);
                returnVal = true;
                break;
            case R.id.moreappsmenu:
                // The store search opens only when isOnline reports a connected network. Otherwise
                // a styled toast appears instead and saveOnPause stays true, since no other screen
                // opens.
                if (isOnline()) {
                    Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://market.android.com/search?q=pub:\"Example Publisher\""));
                    saveOnPause = false;
                    startActivity(intentWebLaunch);
                } else {
                    TextView netView = new TextView(this);
                    netView.setBackgroundResource(R.drawable.toast);
                    netView.setTextColor(Color.rgb(235, 242, 199));
                    netView.setPadding(10, 10, 10, 10);
                    netView.setTextSize(17);
                    netView.setGravity(Gravity.CENTER);
                    netView.setText("INTERNET ACCESS NOT AVAILABLE");

                    Toast toastView = new Toast(this);
                    toastView.setView(netView);
                    toastView.setDuration(Toast.LENGTH_SHORT);
                    toastView.show();
                }

                // Both outcomes count as handled, so the item returns true whether or not the
                // network was available.
                returnVal = true;
                break;

            default:
                returnVal = false;
        }
        return returnVal;
    }

    /**
     * Returns true only when there is an active network that is also connected.
     * getActiveNetworkInfo returns null when no network is active, and the null test covers that
     * case.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Casts the application context to AppLock and passes false to setUnlocked. The app's
     * application class must be AppLock, or the cast throws ClassCastException when the exit item
     * is chosen.
     */
    public void lockApp() {
        ((AppLock) getApplicationContext()).setUnlocked(false);
    }

}
