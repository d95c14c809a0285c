/*
 * Shows a second information screen whose buttons lead to home, the diary, the terms and back to
 * About. It also has a web button and the same options menu as About. Four buttons share this
 * activity's onClick switch, while the web button has its own listener that checks isOnline before
 * opening the site. The exit menu item clears AppLock's unlocked flag, then starts the home screen
 * and moves the task to the back.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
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

public class AboutLanmeNix extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutexcelatlife);

		Button btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnInfo = (Button) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(this);

		Button btnTerms = (Button) findViewById(R.id.btnTerms);
		btnTerms.setOnClickListener(this);

		Button btnDiary = (Button) findViewById(R.id.btnDiary);
		btnDiary.setOnClickListener(this);

		Button btnWeb = (Button) findViewById(R.id.btnWeb);
		// The web button is kept out of the switch because it must check connectivity first. When
		// offline it shows a standard long toast, not the styled one the menu uses.
		btnWeb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isOnline()) {
					Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.selfhelp.example"));
					startActivity(intentWebLaunch);
				} else {
					Toast toast = Toast.makeText(AboutLanmeNix.this,
							"INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
					toast.show();
				}
			}
		});

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		// A null active network, as when there is no connection, gives false, and so does a
		// network that is present but not connected.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the four ids registered in onCreate have cases. btnInfo opens About, and About
		// links back here through btnAboutDrFrank; nothing here finishes the current screen.
		int id = v.getId();

		// Handle item selection
		switch (id) {
		case R.id.btnHome:
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			break;
		case R.id.btnDiary:
			intent = new Intent(this, Diary.class);
			startActivity(intent);
			break;
		case R.id.btnInfo:
			intent = new Intent(this, About.class);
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
		super.onCreateOptionsMenu(menu); // calls onCreateOptionsMenu on Activity
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		// Returning true makes the inflated menu appear.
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
			// The market search is launched only when a network is connected; when offline, a
			// custom-styled toast is shown instead.
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://market.android.com/search?q=pub:\"Example Publisher\""));
				startActivity(intentWebLaunch);
			} else {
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
		     // Clearing unlocked before anything else lets a later setLocked(true) on AppLock take
		     // effect, because setLocked forces locked back to false while unlocked is true.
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
	 * Casting the application context requires the app's application class to be AppLock; any
	 * other class throws ClassCastException.
	 */
	public void lockApp() {
	    ((AppLock) this.getApplicationContext()).setUnlocked(false);
	}
}
