/*
 * Diary hub screen. Six buttons each start another activity: home, the test form, audios, terms of
 * use, a new entry in DiaryForm and the entry history list. All six route through one onClick
 * keyed on view id. The options menu offers exit, which locks the app and backgrounds the task,
 * plus settings, a feedback email and a store search that first checks connectivity.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Diary extends Activity implements View.OnClickListener {

	/**
	 * Both lifecycle overrides only call the superclass; nothing is saved on pause or restored on
	 * resume.
	 */
	@Override  
	protected void  onPause() {  
		super.onPause();  	

	}  

	@Override  
	protected void  onResume() {  
		super.onResume(); 

	}  


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.diary);

		// Each button registers this activity as its listener, so a button id missing from
		// onClick's switch does nothing when pressed.
		Button btnTerms = (Button)findViewById(R.id.btnTerms);
		btnTerms.setOnClickListener(this);

		Button btnTest = (Button)findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);

		Button btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnAudios = (Button)findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);

		Button btnEntry = (Button)findViewById(R.id.btnEntry);
		btnEntry.setOnClickListener(this);

		Button btnHistory = (Button)findViewById(R.id.btnHistory);
		btnHistory.setOnClickListener(this);

	}



	//------------------------------------------------------------------------------------
	// BUTTONS&MENU HANDLERS
	//--------------------------------------------------------------------------------------


	public void onClick(View v) {

		// Activities are started on top of this one without finish, so back returns to the diary
		// hub.
		switch(v.getId()) {   

		case R.id.btnHome:
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			break;

		case R.id.btnTest:
			Intent test = new Intent(this, Form.class);
			startActivity(test);
			break;

		case R.id.btnAudios:
			Intent audios = new Intent(this, Audios.class);
			startActivity(audios);
			break;

		case R.id.btnTerms:
			Intent terms = new Intent(this, TermsOfUse.class);
			startActivity(terms);
			break;

		case R.id.btnEntry:
			// Starts DiaryForm with no extras, unlike BeliefListView, which passes the entry
			// fields back.
			Intent entry = new Intent(this, DiaryForm.class);
			startActivity(entry);
			break;

		case R.id.btnHistory:
			Intent history = new Intent(this, HistoryList.class);
			startActivity(history);
			break;
		} 

	}	 




	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflator = getMenuInflater();
		inflator.inflate(R.menu.menu, menu);

		return true;	
	}




	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays false for menu ids the switch doesn't handle.
		boolean retVal=false;

		switch(item.getItemId()) {   
		case R.id.exit:
			// Locks the app through AppLock first, then shows HomeActivity and moves the task to
			// the background.
			lockApp();
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			moveTaskToBack(true);

			retVal=true;
			break; 

		case R.id.settings:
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
			// createChooser lets the user pick which app sends the prefilled message.
			startActivity(Intent.createChooser(emailIntent, "Send using:"));	
			retVal=true;
			break; 


		case R.id.moreappsmenu:
			// Without a connected network the store search is skipped and a toast is shown
			// instead.
			if (isOnline())
			{
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW);
				intentWebLaunch.setData(Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\"")); 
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

	//----------------------------------------------------------

	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when no network is active, hence the check before
		// isConnected.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if(netInfo != null && netInfo.isConnected())
		{
			return true;
		}
		return false;
	}

	public void lockApp() {
		// Requires the application object to be an AppLock; setUnlocked(false) sets it to locked.
		AppLock appState = ((AppLock)getApplicationContext());      	
		appState.setUnlocked(false);     	
	}
}
