/*
 * Shows a results screen that lets the user pick a saved name from a spinner and share that
 * person's test scores as plain text through any app that handles ACTION_SEND. Other buttons and
 * the options menu open other screens. Pressing the email button runs saveAndValidate, which sets
 * scaleName and checks that the test is completed. getCharacteristic then walks the scale names
 * from a string array through nextChar. For each scale, nextChar sets the shared fields
 * newScaleName, score and scoreIs in turn, and the lookup methods read those fields instead of
 * taking parameters, so their call order matters. Usage events go to Flurry unless the no-data
 * setting is on.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class Send extends Activity implements View.OnClickListener {
	/**
	 * Static, so clearing it in onStart affects every instance of this activity; nothing in this
	 * class sets it back to true.
	 */
	public static boolean USE_FLURRY = true;
	/**
	 * Working fields shared by the scoring methods: nextChar writes newScaleName, score and
	 * scoreList, getDescrip writes scoreIs, and the lookup methods read them.
	 */
	private String scaleName, newScaleName, name, scoreIs, resultsLink,webLaunch,scoreRange;
	private String scoreDescription, scoreList;
	private SharedPreferences prefs;
	private String prefsName;
	private Spinner fromSpinnerName;
	private int score, userID, items, convertedScore;
	private String testName;
	private float scoreScale;
	private ArrayAdapter<String> nameAdapter;
	/**
	 * These three constants are the only values getDescrip assigns to scoreIs, which is why the ==
	 * checks against them in the lookup methods match.
	 */
	private static final String AVERAGE = "average";
	private static final String LOW = "low";
	private static final String HIGH = "high";
	
	
	@Override
	protected void onStart()
	{
	
		super.onStart();
		
		//check no flurry setting
		if (Settings.nodata(getBaseContext()))
			USE_FLURRY = false;
		// Reached after the setting check, so the session starts only while both the flag and the
		// no-data setting allow it.
		if (USE_FLURRY){
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
		}
				
	}
	
	
    public void onPause() {
        super.onPause();
        
    }
    
    public void onResume() {
        super.onResume();
        
      }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send);
		initForm();
		if (USE_FLURRY){
		//record user
		Map<String, String> myMap = new HashMap<String, String>();
        myMap.put("name", name);
        FlurryAgent.onEvent("Send Name", myMap);
        
        Map<String, String> testNameMap = new HashMap<String, String>();
        testNameMap.put("testname", testName);
        FlurryAgent.onEvent("Test Name", testNameMap);
		}
		 // Band legend placed ahead of the per-scale blocks in the shared text; it is only read in
		 // the email branch of onClick.
		 scoreRange= "\nSCORE RANGE FOR SCALES:\n\n***Extremely Low\n***Very Low\n***Low\n***Below Average\n***Very Low Average\n***Low Average\n***Average\n***High Average\n***Very High Average\n***Above Average\n***High\n***Very High\n***Extremely High\n\n\n";  
	}
	
	private void setOnClickListeners() {
		

		
		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnTest = (Button) findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);

		Button btnAudios = (Button) findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);

		Button btnDiary = (Button) findViewById(R.id.btnDiary);
		btnDiary.setOnClickListener(this);

		Button btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);

		setupNameSpinner();
	}
	
	/**
	 * Fills the spinner with the names from Data.fetchNames() and tries to reselect a name read
	 * from the default shared preferences; ArrayAdapter.getPosition returns -1 when that name is
	 * not in the list.
	 */
	private void setupNameSpinner() {
		fromSpinnerName = (Spinner) findViewById(R.id.name);
		nameAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_text2,new Data(this).fetchNames());
		nameAdapter
				.setDropDownViewResource(R.layout.spinner_text_dropdown);
		fromSpinnerName.setAdapter(nameAdapter);

		// get selected for Name
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsName = prefs.getString(prefsName, "");
		if (prefsName != "") {
			int spinnerPosition = nameAdapter.getPosition(prefsName);
			fromSpinnerName.setSelection(spinnerPosition);
		}
	}
	
	
	/**
	 * Shows a "Loading Tests..." progress dialog in onPreExecute and dismisses it in
	 * onPostExecute; AsyncTask itself calls the Void... overload of doInBackground.
	 */
	public class InsertDataTask extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(
				Send.this);

		// can use UI thread here
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Loading Tests...");
			this.dialog.show();
		}

		protected Void doInBackground(final String... args) {

			return null;
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(final Void unused) {
			if (this.dialog.isShowing()) {
				// Dismissing can throw when the dialog's window is no longer attached, so any
				// exception is printed instead of ending the task.
				try {
					this.dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			return null;
		}
	}
	
	/**
	 * Scores one scale for the person chosen in the spinner. Answers is built from the data store,
	 * the selected name and the current newScaleName, so newScaleName must be set first. The int
	 * is returned as a string, and getMainScore parses it back.
	 */
	String getResultsString() {
		String name = fromSpinnerName.getSelectedItem().toString();
		Data data = new Data(this);
		Answers answers = new Answers(data, name, newScaleName);
		int score = answers.getScore();
		String scoreString = Integer.toString(score);
		return scoreString;
	}

	
	/**
	 * Rebuilds scoreList from empty, one block per entry of scaleNames in array order: definition,
	 * score with its band name, band text, optional link and optional web address. An empty array
	 * leaves scoreList empty. getResultsStringRes has to run before getResultsLink and
	 * getWebLaunch, because it is the call that sets scoreIs for the current scale.
	 */
	public void nextChar(String[] scaleNames){
			
		    scoreList = "";
			
			int stop = scaleNames.length;
			for(int next = 0; next < stop; next++){
			newScaleName = (scaleNames[next]);		
				
			score = getMainScore();
			
			//determine low, average, high score
			scoreDescription = scoreDescription();	
						
			//initalize
			resultsLink="";
			webLaunch="";
			
			//main part of results - definition (why important), results string (you see this in yourself)
			CharSequence resultsDefinition = getString(getResultsDefinition());
			CharSequence resultsDescription = getString(getResultsStringRes());
			
			//other resources like website, video, book you link to if you like this feature
			if (getResultsLink()==0) {
				resultsLink="";
				} else if (getResultsLink()!=0){
					resultsLink=(getString(getResultsLink()));
				}
			// When offline, getWebLaunch shows a toast and returns null, so this first call leaves
			// webLaunch empty with one toast per scale; when it is not null, it is called a second
			// time to take the string.
			if (getWebLaunch()==null){
				webLaunch="";
			} else if (getWebLaunch()!=null){
				webLaunch=(getWebLaunch().toString());
			}
			
			scoreList = scoreList + "\n\n**************************\n\n"
			+ resultsDefinition + "\n\nScore is " + score + " = " + scoreDescription + "\n\n" 
			+ resultsDescription + "\n" + resultsLink + "\n" + webLaunch;
			
			}
			
	}
	
	/**
	 * Maps score onto thirteen named bands. Subtracting the item count shifts the score so that 0
	 * is the lowest band, and each band is items*4/12 wide. Example: a 10-item scale gives
	 * scoreScale ≈ 3.33; a score of 25 gives convertedScore 15, which lies in [13.33, 16.67), so
	 * the result is "Very Low Average". A value of exactly 0 is "Extremely Low". An unknown scale
	 * gives items 0 and a width of 0. If no band matches, for example a negative value, the field
	 * keeps and returns its previous text.
	 */
	public String scoreDescription(){
		//determine low, average, high score
		items = getNumberQuestions();
		scoreScale = items*4/12f;
		convertedScore = score-items;
		if (convertedScore == 0) {
			scoreDescription = ("Extremely Low");
		} else if ((convertedScore > 0) && (convertedScore<(scoreScale*2))) {
			scoreDescription = ("Very Low");
		} else if ((convertedScore>=(scoreScale*2)) && (convertedScore<(scoreScale*3))) {
			scoreDescription = ("Low");
		} else if ((convertedScore>=(scoreScale*3)) && (convertedScore<(scoreScale*4))) {
			scoreDescription = ("Below Average");
		} else if ((convertedScore>=(scoreScale*4)) && (convertedScore<(scoreScale*5))) {
			scoreDescription = ("Very Low Average");
		} else if ((convertedScore>=(scoreScale*5)) && (convertedScore<(scoreScale*6))) {
			scoreDescription = ("Low Average");
		} else if ((convertedScore>=(scoreScale*6)) && (convertedScore<(scoreScale*7))) {
			scoreDescription = ("Average");
		} else if ((convertedScore>=(scoreScale*7)) && (convertedScore<(scoreScale*8))) {
			scoreDescription = ("High Average");
		} else if ((convertedScore>=(scoreScale*8)) && (convertedScore<(scoreScale*9))) {
			scoreDescription = ("Very High Average");
		} else if ((convertedScore>=(scoreScale*9)) && (convertedScore<(scoreScale*10))) {
			scoreDescription = ("Above Average");
		} else if ((convertedScore>=(scoreScale*10)) && (convertedScore<(scoreScale*11))) {
			scoreDescription = ("High");
		} else if ((convertedScore>=(scoreScale*11)) && (convertedScore<(scoreScale*12))) {
			scoreDescription = ("Very High");
		}  else if ((convertedScore>=(scoreScale*12)) && (convertedScore<(scoreScale*13))) {
			scoreDescription = ("Extremely High");
		}
	
	return scoreDescription;
	}
	
	/**
	 * Parses the string from getResultsString, so the spinner selection and newScaleName must
	 * already be set.
	 */
	public int getMainScore(){
		//main score	
		String scoreString;
		scoreString = getResultsString();
		int score = Integer.parseInt(scoreString);
		return score;
		
	}
	
	private void initForm() {
		setOnClickListeners();
		setupSpinners();
	}

	private void setupSpinners() {
		setupNameSpinner();
	}
	

	// responds to button click
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {

		case R.id.btnHome:
			i = new Intent(this, HomeActivity.class);
			startActivity(i);
			break;
		case R.id.btnTest:
			i = new Intent(this, Form.class);
			startActivity(i);
			break;
		case R.id.btnAudios:
			i = new Intent(this, Audios.class);
			startActivity(i);
			break;
		case R.id.btnDiary:
			i = new Intent(this, Diary.class);
			startActivity(i);
			break;

		// saveAndValidate must come first: it sets scaleName, which getCharacteristic and
		// getTestName read. getCharacteristic then rebuilds scoreList from the start, because
		// nextChar clears it before each run.
		case R.id.btnEmail:
			if (saveAndValidate()){
			getCharacteristic();
			CharSequence addTerms = getString(R.string.termsemail);
			CharSequence addInfo = getString(R.string.aboutemail);
			testName= getString(getTestName());
			String addBody = scoreList;
			// The name is re-read from the spinner at send time, so the header matches the person
			// whose scores were just built.
			name = fromSpinnerName.getSelectedItem().toString();
	        final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	        sharingIntent.setType("text/plain");
	        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Why Are You Jealous? Test Scores");
	        // The body is made of the about text, an install link, the band legend, the selected
	        // name and test title, the per-scale blocks from scoreList, and the terms of use.
	        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "JEALOUSY TEST & CBT SELF-HELP\n\n" + addInfo  + "\n\n\nInstall Jealousy Test & CBT Self-Help from Android Market:\nhttps://market.android.com/details?id=com.lanmenix.jealousy\n\n\n" +  scoreRange + "\n" + name + "'S SCORES FOR TEST: " + testName + addBody +  "\n\n**************************\n\nTERMS OF USE\n"+addTerms);
	        startActivity(Intent.createChooser(sharingIntent, "Send using:"));			
			}
			break;
		}
		}
	

	/**
	 * Returns true only when the spinner holds at least one name and Data reports the test
	 * completed for that name's user id. An empty spinner shows a short "Take Test First" toast;
	 * an incomplete test shows a long toast asking for another user. Scores and scoreList are
	 * built before the completion check, so they are filled even when validation fails.
	 */
	private boolean saveAndValidate() {
		boolean validated = false;

			if (nameAdapter.getCount() != 0) {
				String userName = fromSpinnerName.getSelectedItem()
						.toString();
				scaleName="Why Are You Jealous Test?";
				getCharacteristic();
				score = getMainScore();
				Data data = new Data(this);
				userID = new Data(this).getUserID(userName.toString());
				if (!data.isTestCompleted(userID)) {
					// A TextView styled with the toast drawable serves as the custom toast view.
					TextView tv = new TextView(this);
					tv.setBackgroundResource(R.drawable.toast);
					tv.setTextColor(Color.rgb(235, 242, 199));
					tv.setPadding(10, 10, 10, 10);
					tv.setTextSize(17);
					tv.setGravity(Gravity.CENTER);

					tv.setText("NO DATA AVAILABLE"
							+ "\nSelect Different User");
					Toast toastView = new Toast(this);
					toastView.setView(tv);
					toastView.setDuration(Toast.LENGTH_LONG);
					toastView.show();
				} else {
					validated = true;
				}
			} else {
				TextView tv = new TextView(this);
				tv.setBackgroundResource(R.drawable.toast);
				tv.setTextColor(Color.rgb(235, 242, 199));
				tv.setPadding(10, 10, 10, 10);
				tv.setTextSize(17);
				tv.setGravity(Gravity.CENTER);

				tv.setText("NO DATA AVAILABLE\nTake Test First");
				Toast toastView = new Toast(this);
				toastView.setView(tv);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();

			}

		return validated;
	}
	


	//builds the score list for the scales of the selected test
	public String getCharacteristic() {
		
		if (scaleName.equalsIgnoreCase("Why Are You Jealous Test?")) {
			String[] scaleNames = getResources().getStringArray(R.array.jealousyscales);
			nextChar(scaleNames);

		}
		return newScaleName;
	}
	
	/**
	 * Returns the title string id for the recognised test, or 0 for any other scaleName.
	 */
	private int getTestName(){
		if (scaleName.equalsIgnoreCase("Why Are You Jealous Test?")) {
			return R.string.jealousytitle;
		} 
		return 0;
	}
	
	/**
	 * Maps the current newScaleName, ignoring case, to its definition text; an unrecognised name
	 * gives 0.
	 */
	private int getResultsDefinition(){
	
		if (newScaleName.equalsIgnoreCase("self-esteem")) {
			return R.string.selfesteem;		
		} else if (newScaleName.equalsIgnoreCase("self-acceptance")) {
			return R.string.selfacceptance;		
		} else if (newScaleName.equalsIgnoreCase("narcissism")) {
			return R.string.narcissism;		
		} else if (newScaleName.equalsIgnoreCase("flexibility")){
			return R.string.flexibility;		
		} else if (newScaleName.equalsIgnoreCase("distrust")){
			return R.string.distrust;		
		}  else if (newScaleName.equalsIgnoreCase("sympathy")){
			return R.string.sympathy;		
		}

		return 0;
	}
	
	/**
	 * Folds the score into three bands, using the same shift and width as scoreDescription: below
	 * four widths is LOW, four to eight widths inclusive is AVERAGE, above eight is HIGH. Example:
	 * 10 items and a score of 25 give convertedScore 15, which lies within [13.33, 26.67], so the
	 * result is AVERAGE. Every int lands in one branch. Also overwrites the items, scoreScale and
	 * convertedScore fields.
	 */
	protected String getDescrip(int score){
		scoreIs="";
		items = getNumberQuestions();
		scoreScale = items*4/12f;
		convertedScore = score-items;
		if (convertedScore<(scoreScale*4)){
			scoreIs=LOW;
		}else if((convertedScore >= (scoreScale*4)) && (convertedScore <= (scoreScale*8))){
			scoreIs=AVERAGE;
		}else if (convertedScore> (scoreScale*8)){
			scoreIs=HIGH;
		}
		return scoreIs;
	}
	
	/**
	 * Picks the band text for the current scale and, as a side effect, stores the band in scoreIs
	 * for getResultsLink and getWebLaunch. Returns 0 for an unrecognised scale.
	 */
	protected int getResultsStringRes(){
		
		scoreIs = getDescrip(score);
		
		if (newScaleName.equalsIgnoreCase("self-esteem")) {
			if (scoreIs==LOW){
				return R.string.selfesteemlow;		
			}else if (scoreIs==AVERAGE){
				return R.string.selfesteemaverage;		
			}else if (scoreIs==HIGH){
				return R.string.selfesteemhigh;		
			}
		
		} else if (newScaleName.equalsIgnoreCase("self-acceptance")) {
			if (scoreIs==LOW){
				return R.string.selfacceptancelow;		
			}else if (scoreIs==AVERAGE){
				return R.string.selfacceptanceaverage;		
			}else if (scoreIs==HIGH){
				return R.string.selfacceptancehigh;		
			}	
		} else if (newScaleName.equalsIgnoreCase("narcissism")) {
			if (scoreIs==LOW){
				return R.string.narcissismlow;		
			}else if (scoreIs==AVERAGE){
				return R.string.narcissismaverage;		
			}else if (scoreIs==HIGH){
				return R.string.narcissismhigh;		
			}
		} else if (newScaleName.equalsIgnoreCase("flexibility")){
			if (scoreIs==LOW){
				return R.string.flexibilitylow;		
			}else if (scoreIs==AVERAGE){
				return R.string.flexibilityaverage;		
			}else if (scoreIs==HIGH){
				return R.string.flexibilityhigh;		
			}  		
		} else if (newScaleName.equalsIgnoreCase("distrust")){
			if (scoreIs==LOW){
				return R.string.distrustlow;		
			}else if (scoreIs==AVERAGE){
				return R.string.distrustaverage;		
			}else if (scoreIs==HIGH){
				return R.string.distrusthigh;		
			}     
		} else if (newScaleName.equalsIgnoreCase("sympathy")){
			if (scoreIs==LOW){
				return R.string.sympathylow;		
			}else if (scoreIs==AVERAGE){
				return R.string.sympathyaverage;		
			}else if (scoreIs==HIGH){
				return R.string.sympathyhigh;		
			}  
		}  
				
		return 0;
	}
	
	/**
	 * Returns a link string id per scale and band, or 0 when that pair has none. This covers every
	 * LOW band except narcissism, and the AVERAGE band of narcissism.
	 */
	protected int getResultsLink(){
		
		if (newScaleName.equalsIgnoreCase("self-esteem")) {
			if (scoreIs==LOW){
			}else if (scoreIs==AVERAGE){
				return R.string.personalizinglink;
			}else if (scoreIs==HIGH){
				return R.string.personalizinglink;
			}
		
		} else if (newScaleName.equalsIgnoreCase("self-acceptance")) {
			if (scoreIs==LOW){
			}else if (scoreIs==AVERAGE){
				return R.string.catastrophelink;
			}else if (scoreIs==HIGH){
				return R.string.catastrophelink;
			}
		} else if (newScaleName.equalsIgnoreCase("narcissism")) {
			if (scoreIs==LOW){				
				return R.string.negativitylink;
			}else if (scoreIs==AVERAGE){
			}else if (scoreIs==HIGH){
				return R.string.shouldslink;
			}
		} else if (newScaleName.equalsIgnoreCase("flexibility")){
			if (scoreIs==LOW){
			}else if (scoreIs==AVERAGE){
				return R.string.controllink;
			}else if (scoreIs==HIGH){
				return R.string.controllink;
			}  		
		} else if (newScaleName.equalsIgnoreCase("distrust")){
			if (scoreIs==LOW){	
			}else if (scoreIs==AVERAGE){
				return R.string.vigilancehighlink;
			}else if (scoreIs==HIGH){
				return R.string.vigilancehighlink;
			}     
		} else if (newScaleName.equalsIgnoreCase("sympathy")){
			if (scoreIs==LOW){	
			}else if (scoreIs==AVERAGE){
				return R.string.negativitylink;
			}else if (scoreIs==HIGH){
				return R.string.negativitylink;
			}  
		}  
		return 0;				
	}
	
	/**
	 * Returns a web address only for the AVERAGE band of self-esteem, self-acceptance, flexibility
	 * and distrust, and the LOW band of narcissism. Every other case returns null, including any
	 * HIGH band and all of sympathy. When offline it shows a toast and returns null.
	 */
	protected String getWebLaunch(){
		
		if (isOnline()){	
			if (newScaleName.equalsIgnoreCase("self-esteem")) {
				if (scoreIs==LOW){
				}else if (scoreIs==AVERAGE){
					return "http://www.articles-site.example/articles/meanpeople.htm";
				}
				
			} else if (newScaleName.equalsIgnoreCase("self-acceptance")) {
				if (scoreIs==LOW){
				}else if (scoreIs==AVERAGE){
					return "http://www.articles-site.example/articles/catastrophe.htm";
				}
	
			} else if (newScaleName.equalsIgnoreCase("narcissism")) {
				if (scoreIs==LOW){
					return "http://www.articles-site.example/articles/negativity.htm";
				}else if (scoreIs==AVERAGE){
				}			
			} else if (newScaleName.equalsIgnoreCase("flexibility")){	
				if (scoreIs==LOW){
				}else if (scoreIs==AVERAGE){
					return "http://www.articles-site.example/articles/locusofcontrol.htm";
				}  	
	
			} else if (newScaleName.equalsIgnoreCase("distrust")){
				if (scoreIs==LOW){
				}else if (scoreIs==AVERAGE){
					return "http://www.articles-site.example/articles/betrayed.htm";
				}  
	
			}
			
			
		} else 
		{
			Toast toast = Toast.makeText(this,"INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
			toast.show();
		}
			
		return null;
		
	}

	/**
	 * Item count per scale, used by the scoring methods both as the shift and as the base of the
	 * band width; unknown names give 0.
	 */
	public int getNumberQuestions() {
		if ((newScaleName.equalsIgnoreCase("self-esteem") || (newScaleName.equalsIgnoreCase("flexibility") || (newScaleName.equalsIgnoreCase("distrust")))))
		{return 10;}else if (newScaleName.equalsIgnoreCase("narcissism")) {
			return 11;	
		} else if(newScaleName.equalsIgnoreCase("self-acceptance")){
			return 8;	
		}  else if(newScaleName.equalsIgnoreCase("sympathy")){
			return 13;	
		}		
		return 0;
	}
	
	public void setScore(int theScore) {
		score=theScore;
		
	}
	public int getScore(){
		return score;
	}

	
	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = 
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}
	
	//options menu **************************************************
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Returns true for the four handled items and false otherwise, so the framework can pass the
     * event on.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        boolean stat;
        switch (item.getItemId()) {
        
        case R.id.settings:
        	 intent = new Intent(this, Settings.class);
			 startActivity(intent);
			 stat = true;
			 break;
        case R.id.comments:
   		 	final Intent emailIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
             emailIntent.setType("text/plain");
             emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@example.com"});
             emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
             emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
             startActivity(Intent.createChooser(emailIntent, "Send using:"));
        	 stat = true;
        	 break;
        // Clears the unlocked state, brings HomeActivity forward, then moves the whole task to the
        // background.
        case R.id.exit:    
        	lockApp();
    		intent = new Intent(this, HomeActivity.class);
    		startActivity(intent);
            moveTaskToBack(true);
            stat = true;
            break;
        case R.id.moreappsmenu:
			if (isOnline()){
			Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/search?q=pub:\"Example Publisher\""));
			startActivity(intentWebLaunch);
			}else 
			{
				TextView tv = new TextView(this);
				tv.setBackgroundResource(R.drawable.toast);
				tv.setTextColor(Color.rgb(235, 242, 199));
				tv.setPadding(10, 10, 10, 10);
				tv.setTextSize(17);
				tv.setGravity(Gravity.CENTER);
				tv.setText("INTERNET ACCESS NOT AVAILABLE");
				Toast toastView = new Toast(this);
				toastView.setView(tv);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}
        	 stat = true;
        	 break;
        default:
           stat = false;
        }
        return stat;
    }
    
	/**
	 * Requires the application object to be an AppLock; the cast fails otherwise.
	 */
	public void lockApp() {
		AppLock appLock = ((AppLock)getApplicationContext());
		appLock.setUnlocked(false);
    } 
    

}
