/*
 * Lets the user tick irrational beliefs from a fixed list of fifteen labels for a diary entry,
 * then returns to DiaryForm. onCreate copies seven string extras into fields and builds a
 * multiple-choice list. Save calls saveAndValidate, and so does any pause while saveOnPause is
 * true; saveAndValidate counts the checked rows through getSavedItems and refuses more than three.
 * When the count passes, SaveSelections writes the checked labels to the default SharedPreferences
 * under IRRATIONALBELIEFS. It then restarts DiaryForm with the seven extras handed back unchanged
 * plus clear=1, and finishes. The options menu leaves the app, opens settings, sends feedback by
 * email or opens a store search.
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

public class BeliefListView extends ListActivity{

	/**
	 * Set in onCreate; ClearSelections and getSavedItems read it, so they only work after onCreate
	 * has run.
	 */
	private ListView lv = null;
	private String event;
	private String title;
	private String thoughts;
	private String emotion;
	private String emotionIntensity;
	private String irrationalBelief;
	private String beliefIntensity;
	/**
	 * Count of checked rows, built up by getSavedItems; callers reset it to zero first, because
	 * getSavedItems only adds to it.
	 */
	private int itemNum;
	// False once Save has saved and reopened DiaryForm, and while a menu item's screen is in
	// front, so that the pause which follows doesn't do it again over that screen.
	private boolean saveOnPause = true;

	/**
	 * Row labels in list order; a row's position is its index here, and the saved string holds
	 * these texts, not indexes.
	 */
	static final String[] BELIEFS = new String[] {
		"Negative Evaluation of Self", "Negative Evaluation of Others",
		"Negative Evaluation of Situations", "Catastrophic Thinking",
		"Shoulds", "Mind-Reading Others",
		"Mind-Reading Expectation", "Labeling Self",
		"Labeling Others", "Generalizing",
		"Blaming", "Internal Control",
		"External Control", "Personalizing",
		"Emotional Reasoning"			
	};


	//for saved checkboxes
	final String IRRATIONALBELIEFS = "irrationalbeliefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.belieflistview);	 

		// With no extras all seven fields stay null, and they are passed on as null extras to
		// DiaryForm.
		Bundle extras = getIntent().getExtras();

		if(extras !=null)
		{
			event = extras.getString("event");
			title = extras.getString("title");
			thoughts = extras.getString("thoughts");
			emotion = extras.getString("emotion");
			emotionIntensity = extras.getString("emotionIntensity");
			irrationalBelief = extras.getString("irrationalBelief");
			beliefIntensity = extras.getString("beliefIntensity");
		}


		//what to do on save.
		//Save & return to form if no more than 3 beliefs are selected
		Button btnSave = (Button)findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				// saveAndValidate only counts and warns; the write and the return to DiaryForm
				// happen in SaveSelections.
				if (saveAndValidate() == true)
					SaveSelections();
			}
		});


		//what to do on clear
		Button btnClear = (Button)findViewById(R.id.btnClear);
		btnClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {	

				TextView textView = new TextView(BeliefListView.this);
				textView.setBackgroundResource( R.drawable.toast );
				textView.setTextColor(Color.rgb(235, 242, 199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER);
				textView.setText("CLEAR");

				// A Toast with a custom view, so the message uses the app's toast background and
				// colours rather than the default style.
				Toast toastView = new Toast(BeliefListView.this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();

				// Unchecks rows only; the string already stored under IRRATIONALBELIEFS stays
				// until the next save overwrites it.
				ClearSelections();

			}
		});



		lv = getListView(); //var declared global so can be accessed outside this method
		// simple_list_item_multiple_choice together with CHOICE_MODE_MULTIPLE below makes each row
		// a checkbox whose state the ListView tracks by position.
		setListAdapter(new ArrayAdapter<String>(BeliefListView.this, android.R.layout.simple_list_item_multiple_choice, BELIEFS));

		lv.setBackgroundColor(Color.rgb(79,28,89));
		lv.setDividerHeight(5);
		// Matching the cache colour hint to the background keeps rows from showing a different
		// colour while the list scrolls.
		lv.setCacheColorHint(Color.rgb(79,28,89));
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);


	}





	@Override
	protected void onResume() {
		super.onResume();
		// Re-arms the pause save after coming back from a menu screen, which cleared the flag
		// before leaving.
		saveOnPause = true;
	}

	/**
	 * A pause persists the current checks and reopens DiaryForm, so leaving by back or home keeps
	 * the selection, unless Save has already done so, a menu item's screen was opened, or more
	 * than three beliefs are checked.
	 */
	@Override
	protected void onPause() {
		if (saveOnPause && saveAndValidate())
			SaveSelections();
		super.onPause();
	}


	private void ClearSelections()
	{
		// Walks every adapter row, one per BELIEFS entry, and unchecks it; itemNum is reset so the
		// count matches the empty list.
		int len = lv.getAdapter().getCount();
		for (int i = 0; i < len; i++)
		{
			lv.setItemChecked(i, false);
		}
		itemNum=0;

	}


	//save selected checkboxes when leave the list
	private void SaveSelections()
	{
		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this); //persists w/closing
		SharedPreferences.Editor edit = prefsStatements.edit();
		// Needed because saveAndValidate already filled itemNum; without the reset the count would
		// double, though only the returned string is used here.
		itemNum=0;
		String items = getSavedItems();

		edit.putString(IRRATIONALBELIEFS, items);
		// commit writes synchronously, so the value is stored before DiaryForm is started.
		edit.commit();

		Intent form = new Intent(this, DiaryForm.class);
		form.putExtra("emotion", emotion);
		form.putExtra("emotionIntensity", emotionIntensity);
		form.putExtra("irrationalBelief", irrationalBelief);
		form.putExtra("beliefIntensity", beliefIntensity);
		form.putExtra("thoughts", thoughts);
		form.putExtra("event", event);
		form.putExtra("title", title);		
		form.putExtra("clear", 1);
		saveOnPause = false;
		startActivity(form);	
		// Closes this list so it is not left underneath the new DiaryForm.
		finish();
	}		



	//joins the checked items and counts them in itemNum
	private String getSavedItems()
	{
		// Joins checked labels in list order with a blank line between them; e.g. rows 0 and 3
		// checked give "Negative Evaluation of Self", a blank line, then "Catastrophic Thinking",
		// and add 2 to itemNum. With nothing checked it returns an empty string and adds nothing.
		String answer = "";

		int len = lv.getAdapter().getCount(); //count of entire list	 
		for (int i = 0; i < len; i++)
		{
			if (lv.isItemChecked(i))
			{ 
				// The first label is taken without a separator, so the string never starts with
				// blank lines.
				if(answer.length()>0)
				{
					itemNum++;
					answer+= "\n\n" +  lv.getItemAtPosition(i);
				}
				else
				{
					itemNum++;
					answer= (String) lv.getItemAtPosition(i);
				}


			}		
		}
		return answer;
	}



	//validate the data@save
	private boolean saveAndValidate() {
		boolean retVal = true;
		itemNum=0;	
		// Only the side effect on itemNum is wanted here; the joined string is discarded.
		getSavedItems();


		// Up to three pass; e.g. four checked rows give itemNum 4, the warning shows and the
		// caller skips the save.
		if(itemNum>3)
		{
			TextView textView = new TextView(this);
			textView.setBackgroundResource( R.drawable.toast );
			textView.setTextColor(Color.rgb(235, 242, 199));
			textView.setPadding(10, 10, 10, 10);
			textView.setTextSize(17);
			textView.setGravity(Gravity.CENTER);
			textView.setText("SELECT NO MORE THAN 3 BELIEFS.");

			Toast toastView = new Toast(this);
			toastView.setView(textView);
			toastView.setDuration(Toast.LENGTH_LONG);
			toastView.show();
			retVal = false;
		}

		return retVal;
	}



	//menu routines	
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflator = getMenuInflater();
		inflator.inflate(R.menu.menu, menu);

		return true;	
	}


	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays false for menu ids this switch doesn't handle, leaving the event unconsumed.
		boolean retVal=false;

		switch(item.getItemId()) {		
		case R.id.exit:
			// Locks the app through AppLock, then shows HomeActivity and sends the whole task to
			// the background.
			lockApp();
			saveOnPause = false;
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			moveTaskToBack(true);
			retVal=true;
			break; 

		case R.id.settings:
			saveOnPause = false;
			Intent settings = new Intent(this, Settings.class);				
			startActivity(settings);
			retVal=true;
			break;   

		case R.id.comments:
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@selfhelp.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to "+ 
					"help us improve this app. "+
					"It's also helpful if you could provide phone type used and your age and sex.\n\n"+
			"Thank you for your comments.");
			saveOnPause = false;
			// createChooser lets the user pick which app sends the prefilled message.
			startActivity(Intent.createChooser(emailIntent, "Send using:"));	
			retVal=true;
			break; 



		case R.id.moreappsmenu:
			// The store search opens only with a connected network; otherwise just a toast shows,
			// and saveOnPause stays true because this screen isn't left.
			if (isOnline())
			{
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW);
				intentWebLaunch.setData(Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\"")); 
				saveOnPause = false;
				startActivity(intentWebLaunch);
			}
			else
			{
				TextView textView = new TextView(this);
				textView.setBackgroundResource( R.drawable.toast );
				textView.setTextColor(Color.rgb(235, 242, 199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER);
				textView.setText("INTERNET ACCESS NOT AVAILABLE");

				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}	

			retVal=true;
			break; 	  

		}


		return retVal;
	}


	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, hence the null check before
		// isConnected.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if(netInfo != null && netInfo.isConnected())
		{
			return true;
		}
		return false;
	}

	//----------------------------------------------------------

	public void lockApp() {
		// The cast requires the application object to be an AppLock; setUnlocked(false) switches
		// it to locked.
		AppLock appState = ((AppLock)getApplicationContext());      	
		appState.setUnlocked(false);     	
	}

}
