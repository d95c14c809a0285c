/*
 * Lists diary entries for a chosen period and opens one entry in History when its row is tapped.
 * The static dateChoice carries the period. The Week, Month and All buttons each set it, show a
 * toast naming the choice and start a fresh HistoryList. That new instance builds a
 * HistoryListAdapter in onCreate, which reads the static while loading. The adapter calls back
 * into performClick with a row position, and performClick copies that entry's fields into extras.
 * The other buttons and the options menu lead to home, a new diary entry, about, audios, settings,
 * a store search, feedback email or app lock.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class HistoryList extends Activity implements OnClickListener {
	private ListView listView;
	private HistoryListAdapter hList;
	/**
	 * Shared by every instance and read in HistoryListAdapter's constructor, so it must be set
	 * before the new activity starts. It starts as null, which the adapter handles the same as
	 * week.
	 */
	protected static String dateChoice;
	protected Drawable btndiary;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historylist);
		LinearLayout ll = (LinearLayout) findViewById(R.id.listLayout);	        
		// The list is created in code and added to the listLayout container rather than inflated
		// from the layout.
		listView = new ListView(this);
		ll.addView(listView);
		// Constructing the adapter loads the entries at once, using whatever dateChoice holds at
		// this moment.
		hList = new HistoryListAdapter(this);
		listView.setAdapter(hList);
		listView.setBackgroundColor(Color.rgb(235, 242, 199));
		listView.setDividerHeight(5);
		// Matching the cache colour hint to the background keeps the list from showing a different
		// colour while it scrolls.
		listView.setCacheColorHint(Color.rgb(235, 242, 199));
		
		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		Button btnEntry = (Button) findViewById(R.id.btnEntry);
		btnEntry.setOnClickListener(this);
		Button btnInfo = (Button) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(this);	
		Button btnAudios = (Button) findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);	
		
 		Button btnWeek = (Button) findViewById(R.id.btnWeek);
		btnWeek.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    	   	TextView tv = new TextView(HistoryList.this);
	        	tv.setBackgroundResource(R.drawable.toast);
	        	tv.setTextColor(Color.rgb(235, 242, 199));
	        	tv.setPadding(10, 10, 10, 10);
	        	tv.setTextSize(17);
	        	tv.setGravity(Gravity.CENTER);
	        	tv.setText("WEEK HISTORY");
	        	Toast toastView = new Toast(HistoryList.this);
	        	toastView.setView(tv);
	        	toastView.setDuration(Toast.LENGTH_SHORT);
	        	toastView.show();
	        	// Set before startActivity because the new instance's adapter reads it during
	        	// onCreate.
	        	dateChoice = "week";
				Intent intent = new Intent(HistoryList.this, HistoryList.class);
				// This instance is not finished, so each period choice adds another HistoryList on
				// top of the back stack.
				HistoryList.this.startActivity(intent);
				
			}
		});
		Button btnMonth = (Button) findViewById(R.id.btnMonth);
		btnMonth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    	   	TextView tv = new TextView(HistoryList.this);
	        	tv.setBackgroundResource(R.drawable.toast);
	        	tv.setTextColor(Color.rgb(235, 242, 199));
	        	tv.setPadding(10, 10, 10, 10);
	        	tv.setTextSize(17);
	        	tv.setGravity(Gravity.CENTER);
	        	tv.setText("MONTH HISTORY");
	        	Toast toastView = new Toast(HistoryList.this);
	        	toastView.setView(tv);
	        	toastView.setDuration(Toast.LENGTH_SHORT);
	        	toastView.show();
	        	// Selects the 30-day window in the adapter's constructor.
	        	dateChoice = "month";
				Intent intent = new Intent(HistoryList.this, HistoryList.class);
				HistoryList.this.startActivity(intent);
				
			}
		});
		Button btnAll = (Button) findViewById(R.id.btnAll);
		btnAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    	   	TextView tv = new TextView(HistoryList.this);
	        	tv.setBackgroundResource(R.drawable.toast);
	        	tv.setTextColor(Color.rgb(235, 242, 199));
	        	tv.setPadding(10, 10, 10, 10);
	        	tv.setTextSize(17);
	        	tv.setGravity(Gravity.CENTER);
	        	tv.setText("ALL HISTORY");
	        	Toast toastView = new Toast(HistoryList.this);
	        	toastView.setView(tv);
	        	toastView.setDuration(Toast.LENGTH_SHORT);
	        	toastView.show();
	        	// Selects the branch that asks Data for records starting from time 0.
	        	dateChoice = "all";
				Intent intent = new Intent(HistoryList.this, HistoryList.class);
				HistoryList.this.startActivity(intent);
				
			}
		});
	
	}
	/**
	 * Called from a row's click listener in HistoryListAdapter with that row's position, which
	 * indexes the adapter's list. Each DiaryEntry field travels as its own extra. The notes field
	 * goes under the key title, and saved is set to true.
	 */
	public void performClick(int position) {
		DiaryEntry de =hList.getEntry(position);
		Intent intent = new Intent(HistoryList.this, History.class);
		intent.putExtra("entryId", de.id);
		intent.putExtra("emotion", de.emotions);
		intent.putExtra("emotionIntensity", de.intensity);
		intent.putExtra("irrationalBelief1", de.irrationalbelief1);
		intent.putExtra("irrationalBelief2", de.irrationalbelief2);
		intent.putExtra("irrationalBelief3", de.irrationalbelief3);
		intent.putExtra("beliefIntensity", de.beliefintensity);
		intent.putExtra("thoughts", de.thoughts);
		intent.putExtra("event", de.event);
		intent.putExtra("title", de.notes);
		intent.putExtra("challenge", de.challenge);
		intent.putExtra("rationalBeliefIntensity", de.rationalbeliefintensity);
		intent.putExtra("date", de.date);
		intent.putExtra("saved", true);
		HistoryList.this.startActivity(intent);
	}
	@Override
	public void onClick(View v) {
	    // Handles only the four buttons registered with this listener. The period buttons use
	    // their own anonymous listeners.
	    switch (v.getId()) {
	    case R.id.btnHome:
	    	Intent intentHome = new Intent(HistoryList.this, HomeActivity.class);
	    	HistoryList.this.startActivity(intentHome);
	    	break;			
	    case R.id.btnEntry:
	    	Intent intentChart = new Intent(HistoryList.this, DiaryForm.class);
	    	HistoryList.this.startActivity(intentChart);
	    	break;			
	    case R.id.btnInfo:
	    	Intent intentDetails = new Intent(HistoryList.this, About.class);
	    	HistoryList.this.startActivity(intentDetails);
	    	break;
	    case R.id.btnAudios:
	    	Intent intentAudios = new Intent(HistoryList.this, Audios.class);
	    	HistoryList.this.startActivity(intentAudios);
	    	break;		
	    }
		
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.settings:
        	Intent intentSettings = new Intent(HistoryList.this, Settings.class);
        	HistoryList.this.startActivity(intentSettings);
            return true;
        case R.id.moreappsmenu:
        	// check if connected before sending
        	if (isOnline()) {
        		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
        				.parse
        				("http://market.android.com/search?q=pub:\"Sample Publisher\""));
        		startActivity(intentWebLaunch);
        	} else {
        		// alert that no internet access
        		TextView tv = new TextView(HistoryList.this);
        		tv.setBackgroundResource(R.drawable.toast);
        		tv.setTextColor(Color.rgb(235, 242, 199));
        		tv.setPadding(10, 10, 10, 10);
        		tv.setTextSize(17);
        		tv.setGravity(Gravity.CENTER);
        		tv.setText("INTERNET ACCESS NOT AVAILABLE");
        		Toast toastView = new Toast(HistoryList.this);
        		toastView.setView(tv);
        		toastView.setDuration(Toast.LENGTH_SHORT);
        		toastView.show();
        	}
        	// Returns true whether the store search was launched or the offline toast was shown.
        	return true;
        
       case R.id.comments:
    	   final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
           emailIntent.setType("text/plain");
           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
           emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It\'s also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
           startActivity(Intent.createChooser(emailIntent, "Send using:"));
           return true;
       case R.id.exit:
       	// Clears the unlocked flag, then shows HomeActivity and moves the task to the background.
       	lockApp();
       	Intent intentHome = new Intent(HistoryList.this, HomeActivity.class);
       	HistoryList.this.startActivity(intentHome);
       	moveTaskToBack(true);
       	return true;
        }
        return false;
    }
	
	/**
	 * Returns true only when an active network exists and is connected. A null from
	 * getActiveNetworkInfo means no network and gives false.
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
	 * Requires the application object to be an AppLock; the cast throws otherwise.
	 */
	public void lockApp(){
        ((AppLock) this.getApplicationContext()).setUnlocked(false);
	}  
}
