/*
 * Shows the result for one scale of the jealousy test on each screen, and moves through all the
 * scales by launching a fresh copy of itself. onCreate reads the username and a "next" position
 * from the intent, and getCharacteristic takes the scale name from the jealousyscales array and
 * advances next. The stored score is then loaded through Answers and turned into a
 * low/average/high band, a bar drawable, a description and up to two article links. Forward moves
 * go through nextScreen, which passes next and stop on; backward moves call finish. newScaleName,
 * score and scoreIs are shared fields, so the scale must be chosen, and getResultsStringRes must
 * run, before the link lookups read them.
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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity listens to its own buttons and to its own gesture callbacks; of the gesture
 * callbacks, only onFling does any work.
 */
public class Results extends Activity implements View.OnClickListener, GestureDetector.OnGestureListener{

	/**
	 * Built in onCreate; onTouchEvent passes every screen touch to it, and it calls back into this
	 * activity's gesture methods.
	 */
	private GestureDetector detector;
	/**
	 * A fling counts as a swipe only when the horizontal travel between the down and up events
	 * exceeds this many pixels and the horizontal speed also exceeds SWIPE_THRESHOLD_VELOCITY.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Scale scale;
	private int score;
	private String userName;
	private String scaleName;
	private String newScaleName;
	/**
	 * Arrives as the 0-based index of the scale to show, defaulting to 0 on the first screen.
	 * After nextChar increments it, it is the 1-based position of the scale on this screen.
	 */
	private int next = 0;
	/**
	 * Overwritten by nextChar with the length of the scale array, so the value read from the
	 * intent only lasts until getCharacteristic runs.
	 */
	private int stop = 0;
	/**
	 * scoreScale, items and convertedScore are scratch values shared by scoreDescription and
	 * getDescrip, and are recomputed from newScaleName and score on each call.
	 */
	private float scoreScale;
	private int items;
	/**
	 * Holds the band label "low", "average" or "high" set through getResultsStringRes. The link
	 * lookups and both link click handlers branch on it, so it stays empty until that method has
	 * run.
	 */
	private String scoreIs = "";
	private int convertedScore;
	/**
	 * Static, so once onStart finds nodata true, the flag stays false for the rest of the process;
	 * no code here sets it back to true.
	 */
	public static boolean USE_FLURRY=true;
	
	
	 /**
	  * Starts an analytics session only while USE_FLURRY is still true after the nodata setting
	  * has been checked.
	  */
	 protected void onStart()
	    {
	       super.onStart();
	       if (com.lanmenix.jealousy.Settings.nodata(getBaseContext())){
	        	USE_FLURRY = false;
	        }
	       if (USE_FLURRY){
	       FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	       }
	    }
	    
	 /**
	  * Ends the analytics session every time the activity stops.
	  */
	 protected void onStop()
	    {
	       FlurryAgent.onEndSession(this);
	       super.onStop();
	    }

	/**
	 * The order of steps matters: the scale name must be chosen first, because the score, bar,
	 * title, definition and text lookups all read newScaleName. getResultsStringRes must also run
	 * before getResultsLink and getArticleLink, because it sets scoreIs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
		this.setContentView(R.layout.results);
		detector = new GestureDetector(this,this);
		// Without extras, the fields keep their defaults: next and stop stay 0 and userName stays
		// null.
		if (this.getIntent().getExtras() != null) {
            userName = this.getIntent().getExtras().getString("username");
            newScaleName = this.getIntent().getExtras().getString("newscale");
           	next = this.getIntent().getExtras().getInt("next", 0) ;
        	stop = this.getIntent().getExtras().getInt("stop");          
     
		}
		
		
		
		scaleName = "Why Are You Jealous Test?";
		// Replaces any "newscale" extra with the name picked from the array at index next, and
		// advances next and stop as a side effect.
		newScaleName = this.getCharacteristic();
	
		// Answers is queried with newScaleName, so this line only gives the right score after
		// getCharacteristic.
		score=getMainScore();
		
		// Logs which scale's result was viewed as a parameter of the analytics event.
		Map<String, String> myMap = new HashMap<String, String>();
		myMap.put("scaleResults", newScaleName);
		FlurryAgent.onEvent("Scale Results", myMap);
		
		TextView txtYourScore = (TextView) findViewById(R.id.txtYourScore);
		txtYourScore.setOnClickListener(this);
		txtYourScore.setText(userName + "'S SCORE");
		
		TextView definitionView = (TextView) findViewById(R.id.txtDefinition);
		definitionView.setText(this.getResultsDefinition());
		
		ImageView bar = (ImageView) findViewById(R.id.Bar);
		// getBar maps the score to one of the bar drawables; it leaves 0 when the scale name or
		// the score falls outside every band.
		bar.setBackgroundResource(this.getBar());
		
		
		Button btnSend = (Button) findViewById(R.id.btnSend);
		btnSend.setOnClickListener(this);
		Button btnDelete = (Button) findViewById(R.id.btnDelete);
		btnDelete.setOnClickListener(this);
		Button btnInfo = (Button) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(this);
		Button btnPreviousScore= (Button) findViewById(R.id.btnPreviousScore);
		btnPreviousScore.setOnClickListener(this);
		Button btnNextScore= (Button) findViewById(R.id.btnNextScore);
		btnNextScore.setOnClickListener(this);
		
		Button btnMore= (Button) findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		Button btnAboutLanmeNix=(Button) findViewById(R.id.btnAboutLanmeNix);
		btnAboutLanmeNix.setOnClickListener(this);
		
		// On the last scale (for example next 6 of stop 6) the More button is hidden, because
		// there is no following result to step to.
		if(this.next == this.stop){
			Button moreButton = (Button) findViewById(R.id.btnMore);
			moreButton.setVisibility(View.INVISIBLE);
		}
		
		// On the first scale there is no earlier Results screen to return to, so the Previous
		// button is hidden.
		if (this.next == 1){
			Button previousButton = (Button) findViewById(R.id.btnPreviousScore);
			previousButton.setVisibility(View.INVISIBLE);
		}
		
		
		TextView titleView = (TextView)findViewById(R.id.imgresults);
		titleView.setText(getResultsTitle());
		
		TextView descriptionView = (TextView) findViewById(R.id.txtYourScoreDescrip);
		// Besides returning the description resource, getResultsStringRes sets scoreIs, which the
		// link checks just below depend on.
		descriptionView.setText(getResultsStringRes());
		
		// A return of 0 means this scale and band have no first link, so the link view is left as
		// the layout defines it.
		if (this.getResultsLink() != 0){
			TextView txtLink = (TextView) findViewById(R.id.txtLink);
			txtLink.setVisibility(View.VISIBLE);
			txtLink.setText(this.getResultsLink());
		}
		
		// The listener is attached even when no link is shown. getWebLaunch starts the browser
		// itself and returns null, so the null check keeps this handler from starting a second
		// activity.
		TextView linkClickView = (TextView) findViewById(R.id.txtLink);
		linkClickView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentWebLaunch = getWebLaunch();
                if (intentWebLaunch != null){
                	startActivity(intentWebLaunch);
                }
            }
        });
		
		// As with the first link, 0 means no second article for this scale and band.
		if (this.getArticleLink() != 0){
	
		TextView txtArticleLink = (TextView) findViewById(R.id.txtArticleLink);
		txtArticleLink.setVisibility(View.VISIBLE);
		txtArticleLink.setText(this.getArticleLink());
		}
		
		// Same pattern as the first link: getWebLaunchArticle opens the page itself and returns
		// null.
		TextView articleClickView = (TextView) findViewById(R.id.txtArticleLink);
		articleClickView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentWebLaunchArticle = getWebLaunchArticle();
                if (intentWebLaunchArticle != null){
                startActivity(intentWebLaunchArticle);
                }
            }
        });
		
		TextView counterView = (TextView) findViewById(R.id.TextView02);
		// Shows the 1-based position, for example "RESULT IS: 2 OF 6" on the second of six scales.
		counterView.setText("RESULT IS: " + next + " OF " + stop );
		
		
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Reads the stored score for the current user and scale through a new Data helper and Answers,
	 * and returns it as decimal text.
	 */
	String getResultsString() {
		Data dbHelper=new Data(this);
		
		Answers theAnswers=new Answers(dbHelper, userName, newScaleName);
		String scoreString=Integer.toString(theAnswers.getScore());
		return scoreString;
	}
	
	/**
	 * Parses the text from getResultsString back to an int; the text comes from Integer.toString,
	 * so it always parses.
	 */
	public int getMainScore(){
		int score=Integer.parseInt(this.getResultsString());
		return score;
	}
	
	/**
	 * getActiveNetworkInfo returns null when there is no active network, so both the null case and
	 * a network that isn't yet connected count as offline.
	 */
	public boolean isOnline(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;

	}
    
	/**
	 * Routes every button and the score label through one switch on the view id; ids without a
	 * case fall to default and do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnHome:
			Intent homeIntent = new Intent(this, HomeActivity.class);
			startActivity(homeIntent);

			break;
		case R.id.btnInfo:
			Intent intent = new Intent(this, About.class);
			startActivity(intent);

			break;
		case R.id.btnDelete:
			Intent deleteIntent = new Intent(this, Delete.class);
			startActivity(deleteIntent);

			break;
		case R.id.btnSend:
			Intent sendIntent = new Intent(this, Send.class);
			startActivity(sendIntent);
			
			break;
		// Each forward step started a new Results activity, so finishing this one returns to the
		// previous scale's result in the back stack.
		case R.id.btnPreviousScore:
			
			finish();
			
			break;
		case R.id.btnNextScore:
			// While next is below stop there is another scale to show; on the last one a styled
			// toast appears instead.
			if (next < stop){
				nextScreen();}
			else{
				// The toast uses a custom TextView with the toast drawable, a light text color, 10
				// px padding, 17 sp text and centred gravity, instead of the default toast look.
				int padding=10;
				    TextView textView = new TextView(this);
			        textView.setBackgroundResource(R.drawable.toast);
			        int color=Color.rgb(235, 242, 199);
			        textView.setTextColor(color);
			        textView.setPadding(padding, padding, padding, padding);
			        textView.setTextSize(17);
			        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			        textView.setText("LAST RESULT FOR THIS TEST");
			        Toast toastView = new Toast(this);
			        toastView.setView(textView);
			        toastView.setDuration(Toast.LENGTH_SHORT);
			        toastView.show();
				
			}
			break;
		// The More button behaves exactly like Next: it advances while scales remain and otherwise
		// shows the same toast.
		case R.id.btnMore:
			if (next < stop){
				nextScreen();}
			else{
				int padding=10;
				    TextView textView = new TextView(this);
			        textView.setBackgroundResource(R.drawable.toast);
			        int color=Color.rgb(235, 242, 199);
			        textView.setTextColor(color);
			        textView.setPadding(padding, padding, padding, padding);
			        textView.setTextSize(17);
			        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			        textView.setText("LAST RESULT FOR THIS TEST");
			        Toast toastView = new Toast(this);
			        toastView.setView(textView);
			        toastView.setDuration(Toast.LENGTH_SHORT);
			        toastView.show();
				
			}
			break;
			
		case R.id.btnAboutLanmeNix:
			Intent aboutExcelIntent = new Intent(this, AboutLanmeNix.class);
	        startActivity(aboutExcelIntent);

			break;
			
		default:
			break;
		}
}
	/**
	 * Opens the Form activity; openResultsDialog uses it for one of its list entries.
	 */
	private void intentMyResults() {
        Intent intent = new Intent(Results.this, Form.class);
        startActivity(intent);
	}


/**
 * Also opens Form; openResultsDialog uses it for another list entry.
 */
private void intentTakeTest() {
        Intent intent = new Intent(Results.this, Form.class);
        startActivity(intent);
}
    
/**
 * Shown only when the single result is swiped right. Entries 1 and 2 both open Form, while picking
 * entry 0 just closes the list.
 */
private void openResultsDialog() {
	new AlertDialog.Builder(Results.this)
	.setTitle(R.string.leaveresults)
	.setItems(R.array.leaveresults,
			new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog, int which) {
					if (which == 1) {
						intentMyResults();
					}
					if(which == 2) {
						intentTakeTest();
					}
				}
			})
			.show();

}
	    /**
	     * Example with a six-item array: next 0 sets newScaleName to resources[0] and next to 1;
	     * next 5 shows resources[5] and next becomes 6. stop is always set to the array length.
	     */
	    public void nextChar(String resources[]) {
	    	//Get array of resources for next char	
	    	stop = resources.length;
	    	if (next < resources.length){
	    		newScaleName=resources[next];
	        	next++;
	        	}
	        else if (next == resources.length)
	        {
	        	Intent intent2 = new Intent(this, Form.class);
	            startActivity(intent2);
	        	
	        }
	    }
	    
	    /**
	     * The condition e1.x minus e2.x greater than 120 with enough speed is a right-to-left
	     * swipe and moves forward. The mirrored left-to-right case moves back.
	     */
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	        if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	//if going thru results
	        	if (next < stop){
	        	nextScreen();
	        	//if not - on last result
	        	}else{
	        		int padding=10;
	        	    TextView textView = new TextView(this);
	                textView.setBackgroundResource(R.drawable.toast);
	                int color=Color.rgb(235, 242, 199);
	                textView.setTextColor(color);
	                textView.setPadding(padding, padding, padding, padding);
	                textView.setTextSize(17);
	                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	                textView.setText("LAST RESULT FOR THIS TEST");
	                Toast toastView = new Toast(this);
	                toastView.setView(textView);
	                toastView.setDuration(Toast.LENGTH_SHORT);
	                toastView.show();
	        	}
	        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	//if on the only result
	        	if ((next == 1 && stop == 1)){
	        	openResultsDialog();	
	        	//else go back to previous
	        	}else{
	        	finish();
	        	}
	        }
	        // Returns false whether or not a swipe was acted on.
	        return false;
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	    	
	        // Every touch goes through the detector first; only when the detector does not consume
	        // the event does the default activity handling run.
	        return (detector.onTouchEvent(event)) ? true :super.onTouchEvent(event);
	    }

		
		/**
		 * next has already been incremented by nextChar, so the new instance reads it as the index
		 * of the following scale. stop is passed along for the counter and the button checks.
		 */
		private void nextScreen() {
			Intent intent2 = new Intent(this, Results.class);
			intent2.putExtra("username",userName);
            intent2.putExtra("scale", scaleName);
            intent2.putExtra("newscale", newScaleName);
            intent2.putExtra("next", next);
        	intent2.putExtra("stop", stop);
            startActivity(intent2);	
	    }
		
		/**
		 * onCreate sets scaleName to the test title just before calling this, so the array lookup
		 * and nextChar always run from there. The method returns whatever name nextChar left in
		 * newScaleName.
		 */
		public String getCharacteristic() {

			if (scaleName.equalsIgnoreCase("Why Are You Jealous Test?")){
				String resources[] = this.getResources().getStringArray(R.array.jealousyscales);	
				nextChar(resources);
			}
			return newScaleName;
		}
		
		
	    /**
	     * Case-insensitive match on the six scale names; any other name returns 0.
	     */
	    public int getResultsTitle(){
	    	int title = 0;
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{title = R.string.selfesteemtitle;}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{title = R.string.selfacceptancetitle; }
	    	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{title = R.string.narcissismtitle;}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{title = R.string.flexibilitytitle;}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{title = R.string.distrusttitle; }
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{title = R.string.sympathytitle;}
	       	return title;
	    	
	    }
	    /**
	     * Each scale is mapped to its item count, and the score-to-bar mapping is delegated to
	     * scoreDescription. An unknown scale name returns 0.
	     */
	    public int getBar()
	    {int bar = 0;
	        
	    	if (newScaleName.equalsIgnoreCase("self-esteem")||newScaleName.equalsIgnoreCase("flexibility")||newScaleName.equalsIgnoreCase("distrust"))
	    	
	    	{bar = scoreDescription(10);}
	    	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{bar = scoreDescription(11);}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{bar = scoreDescription(8); }
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{bar = scoreDescription(13);}
	       	return bar;
	    	
	     }
	    /**
	     * The score is shifted by the item count, and the range is cut into twelfths of four
	     * points per item. For example, 10 items give scoreScale 3.33; a score of 25 gives
	     * convertedScore 15, which lies in [13.33, 16.67), so bar5average is chosen.
	     */
	    public int scoreDescription(int number){
	    	items = getNumberQuestions();
	    	scoreScale = ((float)items * 4 / 12);
	    	convertedScore = score - items;
	    	
	    	int resource = 0;
	    	
	    	// Only an exact shifted score of 0 maps to bar1low; any value above 0 and below two
	    	// steps maps to bar2low.
	    	if (convertedScore == 0){
	    		resource = R.drawable.bar1low;
	    	}
	    	else if(convertedScore > 0 && convertedScore < (scoreScale * 2)){
	    		resource = R.drawable.bar2low;
	    	}
	    	else if(convertedScore >= (scoreScale * 2) && convertedScore < (scoreScale * 3)){
	    		resource = R.drawable.bar3low;
	    	}
	    	else if(convertedScore >= (scoreScale * 3) && convertedScore < (scoreScale * 4)){
	    		resource = R.drawable.bar4low;
	    	}
	    	else if(convertedScore >= (scoreScale * 4) && convertedScore < (scoreScale * 5)){
	    		resource = R.drawable.bar5average;
	    	}
	    	else if(convertedScore >= (scoreScale * 5) && convertedScore < (scoreScale * 6)){
	    		resource = R.drawable.bar6average;
	    	}
	    	else if(convertedScore >= (scoreScale * 6) && convertedScore < (scoreScale * 7)){
	    		resource = R.drawable.bar7average;
	    	}
	    	else if(convertedScore >= (scoreScale * 7) && convertedScore < (scoreScale * 8)){
	    		resource = R.drawable.bar8average;
	    	}
	    	else if(convertedScore >= (scoreScale * 8) && convertedScore < (scoreScale * 9)){
	    		resource = R.drawable.bar9high;
	    	}
	    	else if(convertedScore >= (scoreScale * 9) && convertedScore < (scoreScale * 10)){
	    		resource = R.drawable.bar10high;
	    	}
	    	else if(convertedScore >= (scoreScale * 10) && convertedScore < (scoreScale * 11)){
	    		resource = R.drawable.bar11high;
	    	}

	    	else if(convertedScore >= (scoreScale * 11) && convertedScore < (scoreScale * 12)){
	    		resource = R.drawable.bar12high;
	    	}
	    	else if(convertedScore >= (scoreScale * 12) && convertedScore < (scoreScale * 13)){
	    		resource = R.drawable.bar13high;
	    	}
	    	return resource;
	    }
		
	   public void setScale(Scale scale) {
			this.scale = scale;
		}

		public Scale getScale() {
			
			return this.scale;
					
		}
		 
		@Override
		public boolean onDown(MotionEvent e) {

			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

			
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {

			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

			
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			return false;
		}

  	    /**
  	     * Maps the scale name to its definition text resource; any other name returns 0.
  	     */
  	    private int getResultsDefinition(){
  	    	int definition = 0;
  	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
  	    	{definition = R.string.selfesteem;}
  	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
  	    	{definition = R.string.selfacceptance; }
  	    	else if (newScaleName.equalsIgnoreCase("narcissism"))
  	    	{definition = R.string.narcissism;}
  	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
  	    	{definition = R.string.flexibility;}
  	    	else if (newScaleName.equalsIgnoreCase("distrust"))
  	    	{definition = R.string.distrust; }
  	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
  	    	{definition = R.string.sympathy;}
  	       	return definition;
  	    	
  	    }
  	  //individual score results
	  protected String getDescrip(int score) {
		  
		  scoreIs = "";
		  items = getNumberQuestions();
		  scoreScale = ((float)items * 4 / 12);
		  convertedScore = score - items;
		  
		  //low score
		  if (convertedScore < (scoreScale*4)) {
			  scoreIs = "low";
		  }
		  //average score
		  else if (convertedScore >= (scoreScale*4) && convertedScore <= (scoreScale*8)) {
			  scoreIs = "average";
		  }
		  //high score
		  else if (convertedScore> (scoreScale*8)) {
			  scoreIs = "high";
		  }
		  return scoreIs;
	  }

	    /**
	     * Sets the shared scoreIs before choosing a text resource. The identity comparisons with
	     * "low", "average" and "high" match because getDescrip assigns those same string literals.
	     */
	    protected int getResultsStringRes(){
	    	scoreIs = getDescrip(score);
	    	int string = 0;
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{if (scoreIs == "low"){
	    		string = R.string.selfesteemlow;
	    	}
	    	else if(scoreIs == "average"){
	    		string = R.string.selfesteemaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.selfesteemhigh;
	    	}
	    	
	    	}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{if (scoreIs == "low"){
	    		string = R.string.selfacceptancelow;
	    	}
	    	else if (scoreIs == "average"){
	    		string = R.string.selfacceptanceaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.selfacceptancehigh;
	    	}}
	     	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{if (scoreIs == "low"){
	    		string = R.string.narcissismlow;
	    	}
	    	else if (scoreIs == "average"){
	    		string = R.string.narcissismaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.narcissismhigh;
	    	}}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{if (scoreIs == "low"){
	    		string = R.string.flexibilitylow;
	    	}
	    	else if (scoreIs == "average"){
	    		string = R.string.flexibilityaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.flexibilityhigh;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{if (scoreIs == "low"){
	    		string = R.string.distrustlow;
	    	}
	    	else if (scoreIs == "average"){
	    		string = R.string.distrustaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.distrusthigh;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{if (scoreIs == "low"){
	    		string = R.string.sympathylow;
	    	}
	    	else if (scoreIs == "average"){
	    		string = R.string.sympathyaverage;
	    	}
	    	else if (scoreIs == "high"){
	    		string = R.string.sympathyhigh;
	    	}
	    	}
			return string;
	    	
	    }
	    //get 1st link for the scale and score
	    protected int getResultsLink(){
	    	int link = 0;
	    	
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if(scoreIs == "average"){
	    		link = R.string.personalizinglink;
	    	}
	    	
	    	else if (scoreIs == "high"){
	    		link = R.string.personalizinglink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.catastrophelink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.catastrophelink;
	    	}}
	     	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{if (scoreIs == "low"){
	    		link = R.string.negativitylink;
	    	}
	    	else if (scoreIs == "average"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.shouldslink;
	    	}}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.controllink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.controllink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.vigilancehighlink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.vigilancehighlink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.negativitylink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.negativitylink;
	    	}
	    	}
			return link;
	    	
	    }
	    //web launch link
	    protected Intent getWebLaunch(){

	   	if (isOnline()) {
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{if (scoreIs == "low"){
	    	}
	    	else if(scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/meanpeople.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/meanpeople.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{if (scoreIs == "low"){

	    	
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/catastrophe.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/catastrophe.htm"));
				startActivity(intentWebLaunch);
	    	}}
	     	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{if (scoreIs == "low"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/negativity.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "average"){

	    		
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/shoulds.htm"));
				startActivity(intentWebLaunch);
	    	}}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{if (scoreIs == "low"){
	    
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/locusofcontrol.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/locusofcontrol.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{if (scoreIs == "low"){
	    
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/betrayed.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/betrayed.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{if (scoreIs == "low"){

	    
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/negativity.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/negativity.htm"));
				startActivity(intentWebLaunch);               
	    	}
	    	}
	    }
	    else {
	    	Toast toast = Toast.makeText(this, "INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
	    	toast.show();
	    	
	    }
			return null;
	    	
	    }
	    //get 2nd link for the scale and score
	    protected int getArticleLink(){
	    	int link = 0;
	    	
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if(scoreIs == "average"){
	    		link = R.string.emotionlink;
	    	}
	    	
	    	else if (scoreIs == "high"){
	    		link = R.string.emotionlink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "high"){
	    		link = 0;
	    	}}
	     	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "high"){
	    		link = 0;
	    	}}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.shouldslink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.shouldslink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.personalizinglink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.personalizinglink;
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{if (scoreIs == "low"){
	    		link = 0;
	    	}
	    	else if (scoreIs == "average"){
	    		link = R.string.sadnesslink;
	    	}
	    	else if (scoreIs == "high"){
	    		link = R.string.sadnesslink;
	    	}
	    	}
			return link;
	    	
	    }
	    
	    /**
	     * Follows the same pairing as getArticleLink: it opens a page only where that method
	     * returns a label, shows a toast when offline, and always returns null.
	     */
	    protected Intent getWebLaunchArticle(){

	   	if (isOnline()) {
	    	if (newScaleName.equalsIgnoreCase("self-esteem"))
	    	{if (scoreIs == "low"){
	   
	    	}
	    	else if(scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/emotionalreasoning.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/emotionalreasoning.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
	    	{if (scoreIs == "low"){

	    		
	  
	    	}
	    	else if (scoreIs == "average"){
	  
	    	}
	    	else if (scoreIs == "high"){
	    		
	    	}}
	     	else if (newScaleName.equalsIgnoreCase("narcissism"))
	    	{if (scoreIs == "low"){

	    		
	    	}
	    	else if (scoreIs == "average"){
	    		
	    	}
	    	else if (scoreIs == "high"){

	    	}}
	    	else if (newScaleName.equalsIgnoreCase("flexibility"))
	    	{if (scoreIs == "low"){
	    
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/shoulds.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/shoulds.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("distrust"))
	    	{if (scoreIs == "low"){
	    
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/meanpeople.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/meanpeople.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	}
	    	else if (newScaleName.equalsIgnoreCase("sympathy"))
	    	{if (scoreIs == "low"){

	    		
	   
	    	}
	    	else if (scoreIs == "average"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/sadness_happiness.htm"));
				startActivity(intentWebLaunch);
	    	}
	    	else if (scoreIs == "high"){
	    		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.articles-site.example/articles/sadness_happiness.htm"));
				startActivity(intentWebLaunch);               
	    	}
	    	}
	    }	  
	    else {
	    	Toast toast = Toast.makeText(this, "INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
	    	toast.show();
	    	
	    }
		return null;
	    	
	    }
	     /**
	      * Item counts per scale, used by both the bar and the band calculations. An unknown name
	      * gives 0, which makes scoreScale 0 and leaves convertedScore equal to the raw score.
	      */
	     public int getNumberQuestions(){
	    	int number = 0;
		    if (newScaleName.equalsIgnoreCase("self-esteem")||newScaleName.equalsIgnoreCase("flexibility")||newScaleName.equalsIgnoreCase("distrust"))
		    	
		    	{number = 10;}
		    	else if (newScaleName.equalsIgnoreCase("narcissism"))
		    	{number = 11;}
		    	else if (newScaleName.equalsIgnoreCase("self-acceptance"))
		    	{number = 8; }
		    	else if (newScaleName.equalsIgnoreCase("sympathy"))
		    	{number = 13;}
		       	return number;
	    
	     }
	    
	     public void setScore(int score) {
	         this.score = score;
		 }

		 public int getScore() {

			 return this.score;

		 }
 
      /**
       * Returns true for the handled menu ids and false for the rest, so unhandled items fall
       * through to any other handling.
       */
      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
      
        
        
        case R.id.settings: {
        	Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
            return true;          
      }
        case R.id.comments: {
        	// Builds a plain-text send intent with recipient, subject and body already filled in,
        	// and lets the user pick the app through a chooser.
        	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@articles-site.example"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
			startActivity(Intent.createChooser(emailIntent, "Send using:"));
			return true;
      }
          
        // lockApp marks the app as locked again before Home opens, and moveTaskToBack then sends
        // the whole task to the background without finishing it. The cast in lockApp requires the
        // application object to be an AppLock.
        case R.id.exit: {
        	
        	lockApp();
			Intent homeIntent = new Intent(this, HomeActivity.class);
            startActivity(homeIntent);   		
        	
			moveTaskToBack(true);
            return true;
      }
        case R.id.moreappsmenu: { 
            // Opens the store search only when a network is connected; otherwise it shows the same
            // styled toast as the last-result message, with offline text.
            if (isOnline() == true){
            	Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
            	startActivity(intentWebLaunch);
	    	} 
            else
            {int padding=10;
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.toast);
            int color=Color.rgb(235, 242, 199);
            textView.setTextColor(color);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setText("INTERNET ACCESS NOT AVAILABLE");
            Toast toastView = new Toast(this);
            toastView.setView(textView);
            toastView.setDuration(Toast.LENGTH_SHORT);
            toastView.show();
            }
            return true;
      }
       
      default:
        return false;
        }
       
      }
  	//mark the app as locked again
  	public void lockApp() {
        ( (AppLock) getApplicationContext()).setUnlocked(false);

       
	
}}
