/*
 * Serves as a hub screen that links the about layout's eight buttons to other screens and adds the
 * shared options menu. onCreate registers this activity as the click listener for the buttons, and
 * onClick maps each view id to one target activity. The txtRead2 text gets its own listener that
 * opens a store listing. The exit menu item clears the unlocked flag on the application-wide
 * AppLock before relaunching home.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

public class About extends Activity implements View.OnClickListener {
	protected Object startAboutDrFrankActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// The store link is on a TextView rather than a Button, so it has its own anonymous
		// listener instead of a case in this activity's onClick switch.
		TextView txtRead2 = (TextView) findViewById(R.id.txtRead2);
		txtRead2.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	 // Opens another app's store listing through the market: scheme, which needs an
	        	 // app on the device that handles that scheme; without one the screen stays as it is.
	        	 Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			 Uri.parse("market://details?id=com.lanmenix.cbttest"));
	        		try {
	        			startActivity(intentWebLaunch);
	        		} catch (ActivityNotFoundException e) {
	        		}
	        }
		});
		Button btnAbout = (Button)findViewById(R.id.btnAboutDrFrank);
		btnAbout.setOnClickListener(this);
		Button btnRead = (Button)findViewById(R.id.btnRead);
		btnRead.setOnClickListener(this);
		Button btnReferrals = (Button) findViewById(R.id.btnReferrals);
		btnReferrals.setOnClickListener(this);	
		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		Button btnTest = (Button) findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);
		Button btnAudios = (Button) findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);
		Button btnDiary = (Button)findViewById(R.id.btnDiary);
		btnDiary.setOnClickListener(this);
		Button btnTerms = (Button)findViewById(R.id.btnTerms);
		btnTerms.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The view id picks the target, and an id with no case does nothing. Each case starts the
		// target on top of this screen without finishing it, so Back returns here.
		int id = v.getId();

		// Handle item selection
		switch (id) {
		case R.id.btnHome:
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			break;
		case R.id.btnTest:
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
		case R.id.btnRead:
			intent = new Intent(this, InfoArticleListView.class);
			startActivity(intent);
			break;
		case R.id.btnReferrals:
			intent = new Intent(this, Referrals.class);
			startActivity(intent);
			break;
		case R.id.btnAboutDrFrank:
			intent = new Intent(this, AboutLanmeNix.class);
			startActivity(intent);
			break;
		case R.id.btnTerms:
			intent = new Intent(this, TermsOfUse.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Allow user to press physical/menu button to show menu options
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {
		case R.id.settings:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			return true;
		case R.id.comments:
			// Feedback goes out as a text/plain ACTION_SEND inside a chooser, so the user can pick
			// any installed app that handles that type; EXTRA_EMAIL takes an array of recipients.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "feedback@selfhelp.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Jealousy Test & CBT Self-Help");
			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
			startActivity(Intent.createChooser(emailIntent, "Send using:"));
			return true;

		case R.id.moreappsmenu:
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://market.android.com/search?q=pub:\"Example Publisher\""));
				startActivity(intentWebLaunch);
			} else {
				// A standard Toast cannot be styled, so a TextView with the toast drawable as its
				// background and light text is built and set as the toast's view.
				TextView textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.toast);
				textView.setTextColor(Color.rgb(235, 242, 199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				textView.setText("INTERNET ACCESS NOT AVAILABLE");
				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();

			}
			return true;
		case R.id.exit:
		     // This has to run first: while AppLock's unlocked flag is true, setLocked(true) is
		     // turned back to false, so the app can only be locked again after this call.
		     lockApp();
			intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			moveTaskToBack(true);	
			return true;

		default:
			return false;
		}
	}
	/**
	 * Returns true only when there is an active network that reports connected. With no active
	 * network, getActiveNetworkInfo returns null and the result is false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}

	/**
	 * The cast requires the application class to be AppLock; any other class throws
	 * ClassCastException. The flag lives in the single application object that all activities
	 * share.
	 */
	public void lockApp() {
	    ((AppLock) this.getApplicationContext()).setUnlocked(false);
	}
}
