/*
 * Shows one diary entry taken from the launching Intent's extras and lets the user turn it into an
 * editable form, write it through Data, share it as plain text, or delete it. onCreate copies the
 * extras into fields and fills read-only TextViews. The Edit button swaps those views for
 * EditTexts and spinners, and their listeners write changes back into the same fields.
 * saveToDatabase builds a DiaryEntry from those fields, and Save then relaunches this activity
 * with the new values and saved set to true. The saved flag is shared by the navigation buttons
 * and the Back key: while it is false, leaving first opens a dialog that asks whether to save.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Registers itself as the listener for every button in onCreate, so all button presses arrive in
 * onClick.
 */
public class History extends Activity implements OnClickListener {

	/**
	 * emotion and the intensity strings hold item texts such as ANGRY or STRONG. The spinner setup
	 * methods later look these texts up in their lists to preselect an item.
	 */
	private String emotion; 
	private String emotionIntensity;
	private String beliefIntensity;
	/**
	 * The three irrational beliefs only pass through. They come from the extras and go into the
	 * database entry, the relaunch Intent and the shared text, but nothing here edits them.
	 */
	private String irrationalBelief1;
	private String irrationalBelief2;
	private String irrationalBelief3;
	/**
	 * Holds the formatted date used in the share subject; month is filled as a side effect of
	 * getMonth.
	 */
	private String date;
	private String month;
	private String rationalBeliefIntensity;
	/**
	 * Zero-based, as Calendar.MONTH returns it: 0 for January up to 11 for December.
	 */
	private int calDate;
	private int calMonth;
	private int calYear;
	/**
	 * These start as the extras' values and are overwritten by the text watchers while editing, so
	 * saveToDatabase and the share text use the latest edited text.
	 */
	private String titleExtra;
	private String eventExtra;
	private String thoughtsExtra;
	private String challengeExtra;
	/**
	 * Zero means no date came in, and onCreate then uses the current time.
	 */
	private long dateInMillis;
	/**
	 * Zero means the entry has no database id yet. After the first successful save, saveToDatabase
	 * replaces it with the new record number.
	 */
	private long entryId;
	/**
	 * Result of the last createEntry call; -1 means the save failed.
	 */
	private long recordNumber;
	/**
	 * The edit widgets and spinners stay null until Edit is pressed, because only the setup
	 * methods assign them.
	 */
	private EditText title;
	private EditText event;
	private EditText thoughts;
	private EditText challenge;
	private Spinner spinnerEmotions;
	private Spinner spinnerIntensity;
	private Spinner spinnerBeliefIntensity;
	private Spinner spinnerRationalBeliefIntensity;
	/**
	 * True when the shown values are already stored. Edit clears it and a successful save sets it;
	 * while it is false, the navigation buttons and Back ask before leaving.
	 */
	private boolean saved = false;


	/**
	 * The steps run in order: extras first, then the date fallback, then getMonth, because the
	 * date text needs month to be filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		// Missing keys leave the strings null and the longs at 0, the Bundle default, and the date
		// check below relies on that 0.
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			entryId = extras.getLong("entryId");
			eventExtra = extras.getString("event");
			titleExtra = extras.getString("title");
			thoughtsExtra = extras.getString("thoughts");
			emotion = extras.getString("emotion");
			emotionIntensity = extras.getString("emotionIntensity");
			beliefIntensity = extras.getString("beliefIntensity");
			challengeExtra = extras.getString("challenge");
			irrationalBelief1 = extras.getString("irrationalBelief1");
			irrationalBelief2 = extras.getString("irrationalBelief2");
			irrationalBelief3 = extras.getString("irrationalBelief3");
			rationalBeliefIntensity = extras.getString("rationalBeliefIntensity");
			dateInMillis = extras.getLong("date");
			saved = extras.getBoolean("saved");
		}

		if (dateInMillis == 0) {
			dateInMillis = System.currentTimeMillis();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateInMillis);

		// For example, a calMonth of 2 makes getMonth produce March, and the date then reads
		// March, the day and the year.
		calMonth=cal.get(Calendar.MONTH);
		calDate=cal.get(Calendar.DATE);
		calYear=cal.get(Calendar.YEAR);

		// The return value is ignored here; the call sets the month field that the next line
		// reads.
		getMonth();
		date=month + " " + calDate + ", " + calYear;

		// Each text view is null-checked, so a layout without one of these ids is skipped instead
		// of throwing.
		TextView txtDate = (TextView)findViewById(R.id.txtDate);
		if (txtDate != null) {
			txtDate.setText(month + " " + calDate + ", " + calYear);
		}

		TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
		if (txtTitle != null) {
			txtTitle.setText(titleExtra);
		}

		TextView txtEvent = (TextView)findViewById(R.id.txtEvent);
		if (txtEvent != null) {
			txtEvent.setText(eventExtra);
		}

		TextView txtThoughts = (TextView)findViewById(R.id.txtThoughts);
		if (txtThoughts != null) {
			txtThoughts.setText(thoughtsExtra);
		}

		TextView txtChallenge = (TextView)findViewById(R.id.txtChallenge);
		if (txtChallenge != null) {
			txtChallenge.setText(challengeExtra);
		}

		TextView txtYourEmotion = (TextView)findViewById(R.id.youremotion);
		if (txtYourEmotion != null) {
			// With intensity STRONG and emotion ANGRY this reads "Your emotion was STRONGLY
			// ANGRY."
			txtYourEmotion.setText("Your emotion was " + emotionIntensity + "LY " + emotion + ".");
		}

		TextView txtYourIntensity = (TextView)findViewById(R.id.yourintensity);
		if (txtYourIntensity != null) {
			txtYourIntensity.setText("You believe these thoughts " + beliefIntensity + ".");
		}

		TextView txtYourChallengeIntensity = (TextView)findViewById(R.id.yourchallengeintensity);
		if (txtYourChallengeIntensity != null) {
			txtYourChallengeIntensity.setText("You believe this challenge " + rationalBeliefIntensity + ".");
		}

		// The buttons are not null-checked, so each of these ids must exist in the layout.
		Button btnHistory = (Button) findViewById(R.id.btnHistory);
		btnHistory.setOnClickListener(this);

		Button btnEntry = (Button) findViewById(R.id.btnEntry);
		btnEntry.setOnClickListener(this);

		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnInfo = (Button) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(this);

		Button btnDelete = (Button) findViewById(R.id.btnDelete);
		btnDelete.setOnClickListener(this);

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);

		Button btnEdit = (Button) findViewById(R.id.btnEdit);
		btnEdit.setOnClickListener(this);

		Button btnSaveToDatabase = (Button) findViewById(R.id.btnSaveToDatabase);
		btnSaveToDatabase.setOnClickListener(this);

		Button btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);

	}

	/**
	 * Two switches run on the same view id. Because the ids differ, only one case acts per press:
	 * the first switch covers Home and Info, and its empty default lets every other id reach the
	 * second switch.
	 */
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.btnHome:
		{
			// While unsaved, the dialog decides whether to save before leaving.
			if (saved == false) {
				openDeleteDialogHome();
			}
			else{
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
			}
			break;	
		}
		case R.id.btnInfo:
		{
			if (saved == false) {
				openDeleteDialogInfo();
			}
			else{
				Intent intent = new Intent(this, About.class);
				startActivity(intent);
			}
			break;	
		}
		default:
		{

		}
		}

		int id = v.getId();
		switch (id) 
		{

		case R.id.btnHistory:
		{
			if (saved == false) {
				openDeleteDialogHistory();
			}
			else{
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
			break;	
		}

		case R.id.btnEntry:
		{
			if (saved == false) {
				openDeleteDialogEntry();
			}
			else{
				Intent intent = new Intent(this, DiaryForm.class);
				startActivity(intent);
			}
			break;	
		}

		case R.id.btnDelete:
		{						
			openDeleteDialog();
			break;
		}

		// Turns the screen into edit mode: Save appears, while Edit and Save to database are
		// hidden.
		case R.id.btnEdit: 
		{
			Button btnSave = (Button) findViewById(R.id.btnSave);
			btnSave.setVisibility(Button.VISIBLE);

			Button btnEdit = (Button) findViewById(R.id.btnEdit);
			btnEdit.setVisibility(Button.GONE);

			Button btnSaveToDatabase = (Button) findViewById(R.id.btnSaveToDatabase);
			btnSaveToDatabase.setVisibility(Button.GONE);

			// Cleared so that leaving now asks before discarding edits, and so that Save to
			// database writes again instead of only showing the toast.
			saved = false;

			// Each setup hides a read-only view and shows its input prefilled with the current
			// field value.
			setupSpinners();
			setupEditTextEvent();
			setupEditTextThoughts();
			setupEditTextChallenge();
			setupEditTextTitle();

			break;
		}

		case R.id.btnSaveToDatabase:
		{
			// Already saved: only the confirmation toast shows and the database is not written
			// again.
			if (saved == true) {
				TextView textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.toast);
				textView.setTextColor(Color.rgb(235,242,199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER);
				textView.setText("SAVED TO HISTORY");
				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}
			else
			{
				saveToDatabase();
			}
			break;
		}

		// Needs Edit to have run first, because the EditTexts and spinners read here are assigned
		// only by its setup calls.
		case R.id.btnSave: 
		{
			Intent intent = new Intent(this, History.class);
			// The title is upper-cased, matching what the title watcher stores.
			intent.putExtra("title", title.getText().toString().toUpperCase());
			intent.putExtra("thoughts", thoughts.getText().toString());
			intent.putExtra("event", event.getText().toString());
			intent.putExtra("challenge", challenge.getText().toString());
			intent.putExtra("emotion", spinnerEmotions.getSelectedItem().toString());
			intent.putExtra("emotionIntensity", spinnerIntensity.getSelectedItem().toString());
			intent.putExtra("beliefIntensity", spinnerBeliefIntensity.getSelectedItem().toString());
			intent.putExtra("rationalBeliefIntensity", spinnerRationalBeliefIntensity.getSelectedItem().toString());
			intent.putExtra("saved", true);
			// saveToDatabase runs before entryId is put, so a first save that assigns entryId from
			// the new record number passes that id to the relaunched screen.
			saveToDatabase();
			intent.putExtra("entryId", entryId);
			intent.putExtra("date", dateInMillis);
			intent.putExtra("irrationalBelief1", irrationalBelief1);
			intent.putExtra("irrationalBelief2", irrationalBelief2);
			intent.putExtra("irrationalBelief3", irrationalBelief3);
			// The new History instance reads these extras in onCreate and displays them with saved
			// already true.
			startActivity(intent);

			break;
		}

		case R.id.btnEmail:
		{

			// Blank later beliefs are left out. With belief3 empty and belief2 set, the result is
			// belief1, a newline and belief2. Only an empty string counts as blank here, so a null
			// belief is joined as the text null.
			String irrationalBeliefs;

			if (!"".equals(irrationalBelief3)) {
				irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2 + "\n" + irrationalBelief3;
			}
			else
			{
				if (!"".equals(irrationalBelief2)) {
					irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2;
				}
				else
				{
					irrationalBeliefs = irrationalBelief1;
				}
			}

			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The subject combines the formatted date with the title, and the body repeats the
			// on-screen sentences followed by the beliefs and the challenge.
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Cognitive Dairy Entry: " + date + " " + titleExtra);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your event:" + "\n" + eventExtra + "\n\n" + "Your emotion was " + emotionIntensity + "LY " + emotion + "." + "\n\n" + "Your thoughts:" + "\n" + thoughtsExtra + "\n\n" + "You believe these thoughts " + beliefIntensity + "." + "\n\n" + "Your irrational beliefs were:" + "\n" + irrationalBeliefs + "\n\n" + "Your challenge:" + "\n" + challengeExtra + "\n\n" + "You believe this challenge " + rationalBeliefIntensity + ".");
			startActivity(Intent.createChooser(sharingIntent, "Send using:"));

			break;
		}

		}
	}


	/**
	 * Hides the read-only title, shows its change label and the input, and prefills the input. Its
	 * watcher keeps titleExtra in step with typing.
	 */
	private void setupEditTextTitle () {
		TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setVisibility(TextView.GONE);

		TextView txtChangeTitle = (TextView)findViewById(R.id.changeTitle);
		txtChangeTitle.setVisibility(TextView.VISIBLE);

		title = (EditText)findViewById(R.id.title);
		title.setVisibility(EditText.VISIBLE);
		title.setText(titleExtra);
		// Returning true for Enter's key-down consumes it, so the field gets no line break from
		// that key; every other key returns false and is handled normally.
		title.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					return true;
				}
				return false;
			}
		});
		title.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stored upper-cased, so typing "home" saves as "HOME".
				titleExtra = s.toString().toUpperCase();

			}
		});

		// This is the same view as title, so the layout must declare it as an AutoCompleteTextView
		// or the cast throws. Picking a suggestion hides the soft keyboard.
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.title);
		textView.setOnItemClickListener(new OnItemClickListener() 		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(title.getWindowToken(), 0);
			}
		});

	}

	/**
	 * Follows the title setup, but without upper-casing and without a separate label; edits go
	 * into eventExtra.
	 */
	private void setupEditTextEvent () {
		TextView txtEvent = (TextView)findViewById(R.id.txtEvent);
		txtEvent.setVisibility(TextView.GONE);

		event = (EditText)findViewById(R.id.event);
		event.setVisibility(EditText.VISIBLE);
		event.setText(eventExtra);
		// Enter's key-down is consumed, as in the title field.
		event.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					return true;
				}
				return false;
			}
		});
		event.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				eventExtra = s.toString();
			}
		});

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.event);
		textView.setOnItemClickListener(new OnItemClickListener() 		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(event.getWindowToken(), 0);
			}
		});


	}

	/**
	 * Follows the event setup for the thoughts field; edits go into thoughtsExtra.
	 */
	private void setupEditTextThoughts() {
		TextView txtThoughts = (TextView)findViewById(R.id.txtThoughts);
		txtThoughts.setVisibility(TextView.GONE);

		thoughts = (EditText)findViewById(R.id.thoughts);
		thoughts.setVisibility(EditText.VISIBLE);
		thoughts.setText(thoughtsExtra);
		thoughts.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					return true;
				}
				return false;
			}
		});
		thoughts.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				thoughtsExtra = s.toString();
			}
		});

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.thoughts);
		textView.setOnItemClickListener(new OnItemClickListener() 		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(thoughts.getWindowToken(), 0);
			}
		});


	}

	/**
	 * Follows the event setup for the challenge field; edits go into challengeExtra.
	 */
	private void setupEditTextChallenge() {

		TextView txtChallenge = (TextView)findViewById(R.id.txtChallenge);
		txtChallenge.setVisibility(TextView.GONE);

		challenge = (EditText)findViewById(R.id.challenge);
		challenge.setVisibility(EditText.VISIBLE);
		challenge.setText(challengeExtra);
		challenge.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
					return true;
				}
				return false;
			}
		});
		challenge.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				challengeExtra = s.toString();
			}
		});

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.challenge);
		textView.setOnItemClickListener(new OnItemClickListener() 		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(challenge.getWindowToken(), 0);
			}
		});

	}

	/**
	 * Gathers the current field values into a DiaryEntry, hands it to Data.createEntry and reports
	 * the outcome with a toast. Returns true on success.
	 */
	private boolean saveToDatabase() {

		// A spinner's selection replaces the stored value only when the spinner has been set up
		// and reports focusable content, as after Edit shows it. Otherwise the value from the
		// extras is kept.
		if (spinnerRationalBeliefIntensity != null && spinnerRationalBeliefIntensity.hasFocusable())
		{
			rationalBeliefIntensity = spinnerRationalBeliefIntensity.getSelectedItem().toString();
		}

		if (spinnerEmotions != null && spinnerEmotions.hasFocusable())
		{
			emotion = spinnerEmotions.getSelectedItem().toString();
		}

		if (spinnerIntensity != null && spinnerIntensity.hasFocusable())
		{
			emotionIntensity = spinnerIntensity.getSelectedItem().toString();
		}

		if (spinnerBeliefIntensity != null && spinnerBeliefIntensity.hasFocusable())
		{
			beliefIntensity = spinnerBeliefIntensity.getSelectedItem().toString();
		}

		// The entry takes every field, and the title goes into its notes field.
		DiaryEntry entry = new DiaryEntry();
		entry.id=entryId;
		entry.date=dateInMillis;
		entry.event=eventExtra;
		entry.emotions=emotion;
		entry.thoughts=thoughtsExtra;
		entry.intensity=emotionIntensity;
		entry.challenge=challengeExtra;
		entry.irrationalbelief1=irrationalBelief1;
		entry.irrationalbelief2=irrationalBelief2;
		entry.irrationalbelief3=irrationalBelief3;
		entry.beliefintensity=beliefIntensity;
		entry.rationalbeliefintensity=rationalBeliefIntensity;
		entry.notes=titleExtra;
		Data database = new Data(this);
		// -1 signals failure; any other value is taken as the record's id.
		recordNumber=database.createEntry(entry);
		// This local shadows the saved field. Only the success branch also sets the field, so a
		// failure leaves the field unchanged.
		boolean saved;

		if(recordNumber==-1)
		{
			Toast toast=Toast.makeText(this, "Failed to save to database.", Toast.LENGTH_SHORT);
			toast.show();
			saved = false;
		}
		else
		{
			this.saved = true;
			// Only a new entry takes the record number as its id; an entry that already had an id
			// keeps it.
			if (entryId == 0) entryId = recordNumber;
			// A styled toast built from a TextView, identical to the one shown for Save to
			// database when already saved.
			TextView textView = new TextView(this);
			textView.setBackgroundResource(R.drawable.toast);
			textView.setTextColor(Color.rgb(235,242,199));
			textView.setPadding(10, 10, 10, 10);
			textView.setTextSize(17);
			textView.setGravity(Gravity.CENTER);
			textView.setText("SAVED TO HISTORY");
			Toast toastView = new Toast(this);
			toastView.setView(textView);
			toastView.setDuration(Toast.LENGTH_SHORT);
			toastView.show();
			saved = true;
		}
		return saved;
	}

	/**
	 * Maps calMonth to an English month name, for example 2 to March, and stores it in month as
	 * well as returning it. A value outside 0 to 11 leaves month unchanged.
	 */
	public String getMonth()
	{		
		if(calMonth==0){ month = "January";}
		else if(calMonth==1){ month = "February";}
		else if(calMonth==2){ month = "March";}
		else if(calMonth==3){ month = "April";}
		else if(calMonth==4){ month = "May";}
		else if(calMonth==5){ month = "June";}
		else if(calMonth==6){ month = "July";}
		else if(calMonth==7){ month = "August";}
		else if(calMonth==8){ month = "September";}
		else if(calMonth==9){ month = "October";}
		else if(calMonth==10){ month = "November";}
		else if(calMonth==11){ month = "December";}

		return month;
	}

	/**
	 * Fills the emotion spinner and preselects the stored emotion.
	 */
	private void setupEmotionsSpinner() {

		// The local and the field look up the same view. The local is shown and later given the
		// selection, and the field keeps the view for saveToDatabase and Save.
		Spinner spinnerEmotions = (Spinner) findViewById(R.id.emotions);
		spinnerEmotions.setVisibility(Spinner.VISIBLE);

		this.spinnerEmotions = (Spinner) findViewById(R.id.emotions);
		ArrayAdapter<CharSequence> adapterEmotions = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		adapterEmotions.setDropDownViewResource(R.layout.spinner_text_dropdown);
		// Items are added after setAdapter; ArrayAdapter.add notifies the spinner, so they still
		// appear.
		this.spinnerEmotions.setAdapter(adapterEmotions);
		adapterEmotions.add ("ANGRY");
		adapterEmotions.add ("SAD");
		adapterEmotions.add ("SCARED");
		adapterEmotions.add ("CONFUSED");
		adapterEmotions.add ("HURT");
		adapterEmotions.add ("HAPPY");
		adapterEmotions.add ("ANXIOUS");
		adapterEmotions.add ("WORRIED");
		adapterEmotions.add ("DISAPPOINTED");
		adapterEmotions.add ("FRUSTRATED");
		adapterEmotions.add ("UNCERTAIN");
		adapterEmotions.add ("FEARFUL");
		adapterEmotions.add ("GUILTY");
		adapterEmotions.add ("EMBARRASSED");
		adapterEmotions.add ("ENRAGED");
		adapterEmotions.add ("JEALOUS");
		adapterEmotions.add ("BORED");
		adapterEmotions.add ("SILLY");
		adapterEmotions.add ("DETERMINED");
		adapterEmotions.add ("UNCONCERNED");
		adapterEmotions.add ("OTHER");

		// getPosition finds the stored text's index in the order added above, for example SAD
		// gives 1. The match must be exact, including case.
		if (!"".equals(emotion)){
			int spinnerPosition = adapterEmotions.getPosition(emotion);

			spinnerEmotions.setSelection(spinnerPosition);

		}

	}

	/**
	 * Lists STRONG, MODERATE and MILD at positions 0 to 2, so a stored MODERATE selects position
	 * 1.
	 */
	private void setupIntensitySpinner() {
		Spinner spinnerIntensity = (Spinner) findViewById(R.id.intensity);
		spinnerIntensity.setVisibility(Spinner.VISIBLE);

		this.spinnerIntensity = (Spinner) findViewById(R.id.intensity);
		ArrayAdapter<CharSequence> adapterIntensity = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		adapterIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
		this.spinnerIntensity.setAdapter(adapterIntensity);
		adapterIntensity.add ("STRONG");
		adapterIntensity.add ("MODERATE");
		adapterIntensity.add ("MILD");

		if (!"".equals(emotionIntensity)){
			int spinnerPosition = adapterIntensity.getPosition(emotionIntensity);

			spinnerIntensity.setSelection(spinnerPosition);

		}
	}

	/**
	 * Eleven items in 10 percent steps, so an item's position is its percent divided by ten; for
	 * example "70% or MOSTLY" is at 7. The stored text must match an item exactly to be selected.
	 */
	private void setupBeliefIntensitySpinner() {

		Spinner spinnerBeliefIntensity = (Spinner) findViewById(R.id.beliefIntensity);
		spinnerBeliefIntensity.setVisibility(Spinner.VISIBLE);

		this.spinnerBeliefIntensity = (Spinner) findViewById(R.id.beliefIntensity);
		ArrayAdapter<CharSequence> adapterBeliefIntensity = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		adapterBeliefIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
		this.spinnerBeliefIntensity.setAdapter(adapterBeliefIntensity);
		adapterBeliefIntensity.add ("0% or NOT AT ALL");
		adapterBeliefIntensity.add ("10% or VERY LITTLE");
		adapterBeliefIntensity.add ("20% or A LITTLE");
		adapterBeliefIntensity.add ("30% or SLIGHTLY");
		adapterBeliefIntensity.add ("40% or SOMEWHAT");
		adapterBeliefIntensity.add ("50% or MODERATELY");
		adapterBeliefIntensity.add ("60% or GENERALLY");
		adapterBeliefIntensity.add ("70% or MOSTLY");
		adapterBeliefIntensity.add ("80% or CONSIDERABLY");
		adapterBeliefIntensity.add ("90% or ALMOST COMPLETELY");
		adapterBeliefIntensity.add ("100% or COMPLETELY");

		if (!"".equals(beliefIntensity)){
			int spinnerPosition = adapterBeliefIntensity.getPosition(beliefIntensity);

			spinnerBeliefIntensity.setSelection(spinnerPosition);

		}

	}

	/**
	 * Uses the same eleven-step list as the belief spinner and preselects rationalBeliefIntensity.
	 */
	private void setupRationalBeliefIntensitySpinner() {

		Spinner spinnerRationalBeliefIntensity = (Spinner) findViewById(R.id.rationalBeliefIntensity);
		spinnerRationalBeliefIntensity.setVisibility(Spinner.VISIBLE);

		this.spinnerRationalBeliefIntensity = (Spinner) findViewById(R.id.rationalBeliefIntensity);
		ArrayAdapter<CharSequence> adapterRationalBeliefIntensity = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		adapterRationalBeliefIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
		this.spinnerRationalBeliefIntensity.setAdapter(adapterRationalBeliefIntensity);
		adapterRationalBeliefIntensity.add ("0% or NOT AT ALL");
		adapterRationalBeliefIntensity.add ("10% or VERY LITTLE");
		adapterRationalBeliefIntensity.add ("20% or A LITTLE");
		adapterRationalBeliefIntensity.add ("30% or SLIGHTLY");
		adapterRationalBeliefIntensity.add ("40% or SOMEWHAT");
		adapterRationalBeliefIntensity.add ("50% or MODERATELY");
		adapterRationalBeliefIntensity.add ("60% or GENERALLY");
		adapterRationalBeliefIntensity.add ("70% or MOSTLY");
		adapterRationalBeliefIntensity.add ("80% or CONSIDERABLY");
		adapterRationalBeliefIntensity.add ("90% or ALMOST COMPLETELY");
		adapterRationalBeliefIntensity.add ("100% or COMPLETELY");

		if (!"".equals(rationalBeliefIntensity)){
			int spinnerPosition = adapterRationalBeliefIntensity.getPosition(rationalBeliefIntensity);

			spinnerRationalBeliefIntensity.setSelection(spinnerPosition);

		}

	}

	/**
	 * Shows the selection labels, hides the summary sentences built in onCreate, then fills all
	 * four spinners.
	 */
	private void setupSpinners() {
		TextView selectEmotion = (TextView)findViewById(R.id.selectemotion);
		selectEmotion.setVisibility(TextView.VISIBLE);

		TextView selectIntensity = (TextView)findViewById(R.id.selectintensity);
		selectIntensity.setVisibility(TextView.VISIBLE);

		TextView selectChallengeIntensity = (TextView)findViewById(R.id.selectchallengeintensity);
		selectChallengeIntensity.setVisibility(TextView.VISIBLE);

		TextView yourEmotion = (TextView)findViewById(R.id.youremotion);
		yourEmotion.setVisibility(TextView.GONE);

		TextView yourIntensity = (TextView)findViewById(R.id.yourintensity);
		yourIntensity.setVisibility(TextView.GONE);

		TextView yourChallengeIntensity = (TextView)findViewById(R.id.yourchallengeintensity);
		yourChallengeIntensity.setVisibility(TextView.GONE);

		setupIntensitySpinner();
		setupEmotionsSpinner();
		setupBeliefIntensitySpinner();
		setupRationalBeliefIntensitySpinner();

	}

	/**
	 * Asks what to do with unsaved edits before opening the history list. Item 0 saves and then
	 * goes, item 2 goes without saving, and any other item only closes the dialog.
	 */
	private void openDeleteDialogHistory() 
	{
		new AlertDialog.Builder(this)
		.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.deletesave, new DialogInterface.OnClickListener() 

		{

			public void onClick(DialogInterface dialogInterface, int which) 
			{
				if(which==0)
				{
					saveToDatabase();
					Intent intent = new Intent(History.this, HistoryList.class);
					startActivity(intent);

				}

				if(which==2)
				{
					if(entryId==0)
					{
						Intent intent = new Intent(History.this, HistoryList.class);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(History.this, HistoryList.class);
						startActivity(intent);
					}
				}
			}

		}).show();
	}

	/**
	 * Offers the same choices as openDeleteDialogHistory, with HomeActivity as the destination.
	 */
	private void openDeleteDialogHome() 
	{
		new AlertDialog.Builder(this)
		.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.deletesave, new DialogInterface.OnClickListener() 

		{

			public void onClick(DialogInterface dialogInterface, int which) 
			{
				if(which==0)
				{
					saveToDatabase();
					Intent intent = new Intent(History.this, HomeActivity.class);
					startActivity(intent);

				}

				if(which==2)
				{
					if(entryId==0)
					{
						Intent intent = new Intent(History.this, HomeActivity.class);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(History.this, HomeActivity.class);
						startActivity(intent);
					}
				}
			}

		}).show();
	}

	/**
	 * Offers the same choices as openDeleteDialogHistory, with About as the destination.
	 */
	private void openDeleteDialogInfo() 
	{
		new AlertDialog.Builder(this)
		.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.deletesave, new DialogInterface.OnClickListener() 

		{

			public void onClick(DialogInterface dialogInterface, int which) 
			{
				if(which==0)
				{
					saveToDatabase();
					Intent intent = new Intent(History.this, About.class);
					startActivity(intent);

				}

				if(which==2)
				{
					if(entryId==0)
					{
						Intent intent = new Intent(History.this, About.class);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(History.this, About.class);
						startActivity(intent);
					}
				}
			}

		}).show();
	}

	/**
	 * Offers the same choices as openDeleteDialogHistory, with DiaryForm as the destination.
	 */
	private void openDeleteDialogEntry() 
	{
		new AlertDialog.Builder(this)
		.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.deletesave, new DialogInterface.OnClickListener() 

		{

			public void onClick(DialogInterface dialogInterface, int which) 
			{
				if(which==0)
				{
					saveToDatabase();
					Intent intent = new Intent(History.this, DiaryForm.class);
					startActivity(intent);

				}

				if(which==2)
				{
					if(entryId==0)
					{
						Intent intent = new Intent(History.this, DiaryForm.class);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(History.this, DiaryForm.class);
						startActivity(intent);
					}
				}
			}

		}).show();
	}

	/**
	 * Only item 1 of the deletediary array deletes: the entry is removed by entryId, then the
	 * Diary screen opens. Other items only close the dialog.
	 */
	private void openDeleteDialog() 
	{
		new AlertDialog.Builder(this)
		.setTitle("DELETE ENTRY?")
		.setItems(R.array.deletediary, new DialogInterface.OnClickListener() 

		{
			public void onClick(DialogInterface dialogInterface, int which) 

			{

				if(which==1)

				{

					Data data = new Data(History.this);
					data.deleteEntry(entryId);

					Intent intent = new Intent(History.this, Diary.class);
					startActivity(intent);

				}
			}


		}).show();
	}

	/**
	 * Handles only the first Back event, where the repeat count is 0, so holding the key doesn't
	 * reopen the dialog. Returning true stops the default Back handling; other keys go to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
			if (saved == false) {
				openBackDialog();
			}
			else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Offers the same choices as the other leave dialogs, returning to HistoryList.
	 */
	private void openBackDialog() 
	{
		new AlertDialog.Builder(this)
		.setTitle("LEAVE WITHOUT SAVING?")
		.setItems(R.array.deletesave, new DialogInterface.OnClickListener() 

		{

			public void onClick(DialogInterface dialogInterface, int which) 
			{
				if(which==0)
				{
					saveToDatabase();
					Intent intent = new Intent(History.this, HistoryList.class);
					startActivity(intent);

				}

				if(which==2)
				{
					Intent intent = new Intent(History.this, HistoryList.class);
					startActivity(intent);
				}
			}

		}).show();
	}

	/**
	 * Inflates the shared menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true ;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Stays false for items not listed below, which tells the system this method did not
		// handle the selection.
		boolean handled = false;

		switch (item.getItemId()) {
		case R.id.settings:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			handled = true;
			break;
		case R.id.comments:
			// Opens a chooser for a prefilled plain-text feedback message.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
			startActivity(Intent.createChooser(emailIntent, "Send using:"));
			handled = true;
			break;
		// Relocks through lockApp, opens HomeActivity, then sends the whole task to the
		// background.
		case R.id.exit:
			lockApp();
			Intent exitIntent = new Intent(this, HomeActivity.class);
			startActivity(exitIntent);
			moveTaskToBack(true);
			handled = true;
			break;
		case R.id.moreappsmenu:
			// Without a connection only a toast shows; handled is true either way.
			if(isOnline()){
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				this.startActivity(intentWebLaunch);
			}   
			else
			{
				TextView textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.toast);
				textView.setTextColor(Color.rgb(235,242,199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER);
				textView.setText("INTERNET ACCESS NOT AVAILABLE");
				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}
			handled = true;
			break;

		}

		return handled;

	}  

	/**
	 * True only when there is an active network and it reports connected. With no active network
	 * getActiveNetworkInfo gives null, hence the null check.
	 */
	public boolean isOnline() { 
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);   
		NetworkInfo netInfo = cm.getActiveNetworkInfo();    
		if (netInfo != null && netInfo.isConnected()) {      
			return true;     
		}       
		return false;
	}

	/**
	 * The application object must be an AppLock or the cast throws ClassCastException;
	 * setUnlocked(false) is then called on it.
	 */
	public void lockApp()
	{
		((AppLock)getApplicationContext()).setUnlocked(false);
	}
}
