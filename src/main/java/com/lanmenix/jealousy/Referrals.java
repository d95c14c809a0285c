/*
 * Provides a navigation screen. onCreate registers five buttons and a link text view with this
 * activity, and onClick opens the matching screen, or a web page for the link. The options menu
 * from R.menu.menu adds four actions: settings, a feedback email sent through an app chooser, an
 * exit that locks the app before going home and backgrounding the task, and a store search that
 * first checks connectivity. isOnline and lockApp are the helpers behind the last two.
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

public class Referrals extends Activity implements View.OnClickListener {
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);


	    setContentView(R.layout.referrals);

	    // Each view registered here is told apart by its id in onClick.
	    TextView txtReferralLink = (TextView) findViewById(R.id.txtReferralLink);
	    txtReferralLink.setOnClickListener(this);
	    
	    Button btnAbout = (Button) findViewById(R.id.btnAboutDrFrank);
		btnAbout.setOnClickListener(this);
		Button btnHome = (Button) findViewById(R.id.btnHome);
    	btnHome.setOnClickListener(this);
    	Button btnTest = (Button) findViewById(R.id.btnTest);
    	btnTest.setOnClickListener(this);
    	Button btnAudios = (Button) findViewById(R.id.btnAudios);
    	btnAudios.setOnClickListener(this);
    	Button btnDiary = (Button) findViewById(R.id.btnDiary);
    	btnDiary.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Using a switch because multiple actions will be handled by this class.
		switch(v.getId()) {
		case R.id.btnTest:
			// These screens open on top without finishing this one, so Back returns here.
			intent = new Intent(this, Form.class);
			startActivity(intent);
			break;
		case R.id.btnAudios:
			intent = new Intent(this, Audios.class);
			startActivity(intent);
			break;
		case R.id.btnDiary:
			intent = new Intent(this, Diary.class);
			startActivity(intent);
			break;
		case R.id.btnHome:
			intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			break;			
		case R.id.btnAboutDrFrank:
			intent = new Intent(this, AboutLanmeNix.class);
			startActivity(intent);
			break;
		case R.id.txtReferralLink:
			// Opens the referral site in whatever app handles ACTION_VIEW for web links.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.abct.org"));
			startActivity(intent);
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// Inflate the options menu items
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

    public boolean onOptionsItemSelected(MenuItem item) {
        // This starts as true and only the default branch clears it, so unknown items are left to
        // the system.
        boolean result = true;
        Intent intent;
        
        switch(item.getItemId()){
        case R.id.settings:
        	
        	intent = new Intent(this, Settings.class);
        	startActivity(intent);
        	break;
        	
        case R.id.comments:

        	// ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
        	// can send text; EXTRA_EMAIL expects an array of recipients.
        	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        	emailIntent.setType("text/plain");
        	String to[] = {"feedback@example.com"};
        	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);

        	// the mail subject
        	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
        	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
        	startActivity(Intent.createChooser(emailIntent, "Send using:"));
        	
        	break;
        	
    	case R.id.exit:
    		
    		// Locking comes first, so the app is marked locked before HomeActivity starts.
    		// moveTaskToBack then sends the whole task to the background without finishing it.
    		lockApp();
    		intent = new Intent(this, HomeActivity.class);
    		startActivity(intent);
    		moveTaskToBack(true);
    		break;
    		
    	case R.id.moreappsmenu:

			// The store search opens only on a connected network; otherwise a styled toast reports
			// that there is no access.
			if(isOnline()){
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW , Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				startActivity(intentWebLaunch);
			} else {
				TextView textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.toast);
				textView.setTextColor(Color.rgb(235, 242, 199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
				textView.setText("INTERNET ACCESS NOT AVAILABLE");		
		
				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}
			break;

        default:
        	result = false;
        	break;
        }
        return result;
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when there is no active network, so the null check
	    // must come before isConnected.
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * The application object must be an AppLock; otherwise the cast throws ClassCastException.
	 */
	public void lockApp() {
		((AppLock) getApplicationContext()).setUnlocked(false);
	}
}
