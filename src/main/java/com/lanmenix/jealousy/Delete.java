/*
 * Screen for removing a stored user name, with buttons to the app's other screens. The spinner is
 * filled from Data.fetchNames(). Pressing the delete button opens a list dialog; choosing its
 * first item opens a second one, whose first item calls deleteUser. deleteUser removes the
 * spinner's selected name through Data.deleteUser and rebuilds the spinner so the removed name no
 * longer appears. The options menu offers exit, which locks the app, plus settings, a feedback
 * email and a store search that needs a connection.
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Delete extends Activity implements View.OnClickListener  {

	public static final String PREFS_NAME = "KnowYourSelf";

	/**
	 * Set by setupNameSpinner, which onCreate reaches through setOnClickListeners; onClick and
	 * deleteUser read its current selection.
	 */
	private Spinner fromSpinnerName;


	//******************************************************
	// MAIN
	//*******************************************************
	/** Called when the activity is first created. */
	@Override
	public void  onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete);

		setOnClickListeners();



	}



	//------------------------------------------------
	//onClick Listeners
	//------------------------------------------------

	private void setOnClickListeners() {

		// Every button shares this activity's onClick, which tells them apart by view id.
		Button btnDeleteUser = (Button)findViewById(R.id.btnDeleteUser);
		btnDeleteUser.setOnClickListener(this);

		Button btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnTest = (Button)findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);

		Button btnAudios = (Button)findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);

		Button btnDiary = (Button)findViewById(R.id.btnDiary);
		btnDiary.setOnClickListener(this);


		//delete User Name
		setupNameSpinner();
	}


	private void setupNameSpinner()
	{
		//DELETE USER
		fromSpinnerName = (Spinner)findViewById(R.id.name);
		// Each call replaces the old adapter with one built from freshly fetched names, which is
		// how deletions show up. The selection goes back to the first name, or to none if the list
		// is empty.
		ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_text2, new Data(this).fetchNames());
		nameAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		fromSpinnerName.setAdapter(nameAdapter);

	}



	//******************************************************
	// Buttons... use  OnClickListener to handle
	//******************************************************

	public void onClick(View v) {

		switch(v.getId()) {   
		case R.id.btnHome:
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			break;

		case R.id.btnTest:
			Intent testform = new Intent(this, Form.class);
			startActivity(testform);
			break;

		case R.id.btnAudios:
			Intent audios = new Intent(this, Audios.class);
			startActivity(audios);
			break;

		case R.id.btnDiary:
			Intent diary = new Intent(this, Diary.class);
			startActivity(diary);
			break;

		case R.id.btnDeleteUser:
			// INVALID_POSITION means no item is selected, as when the name list is empty; the
			// spinner is reloaded instead of opening the dialog.
			if (fromSpinnerName.getSelectedItemPosition() == AdapterView.INVALID_POSITION) { 
				setupNameSpinner();
			}		
			else
			{
				openDeleteUserDialog();
			}

			break;    
		}
	}



	//DELETE USER
	private void openDeleteUserDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
		.setTitle(R.string.deleteresults)
		.setItems(R.array.delete, new DialogInterface.OnClickListener() {


			public void onClick(DialogInterface dialoginterface, int i) {			

				// Only index 0 leads on; picking any other item of R.array.delete closes the
				// dialog with nothing done.
				switch(i){	 

				case 0:
					//are you sure?			
					openConfirmDeleteUserDialog();
					break;
				}
			}       
		}).show();
	}




	//DELETE USER
	private void openConfirmDeleteUserDialog()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
		.setTitle(R.string.deleteresults)
		.setItems(R.array.delete2, new DialogInterface.OnClickListener() {


			public void onClick(DialogInterface dialoginterface, int i) {			

				// Index 0 of R.array.delete2 deletes; any other item closes the dialog without
				// deleting.
				switch(i){	 

				case 0:
					//delete user			
					Delete.this.deleteUser();
					break;
				}
			}       
		}).show();
	}



	//DELETE USER
	private void deleteUser() {
		// Reads the selection at confirm time and needs one to exist, since getSelectedItem
		// returns null when nothing is selected.
		String user = fromSpinnerName.getSelectedItem().toString();
		Data db = new Data(this);
		db.deleteUser(user);

		setupNameSpinner();


	}




	//menu routines	
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflator = getMenuInflater();
		inflator.inflate(R.menu.menu, menu);

		return true;	
	}


	public boolean onOptionsItemSelected(MenuItem item) {

		// False for menu ids not handled here, leaving the event unconsumed.
		boolean retVal=false;

		switch(item.getItemId()) {   
		case R.id.exit:
			// Marks the app locked before showing HomeActivity, then sends the whole task to the
			// background.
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
			startActivity(Intent.createChooser(emailIntent, "Send using:"));	
			retVal=true;
			break; 



		case R.id.moreappsmenu:
			// The store search opens only when isOnline reports a connected network; otherwise a
			// toast says so.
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
	public void lockApp() {
		// The application object must be an AppLock for this cast; setUnlocked(false) switches it
		// to locked.
		AppLock appState = ((AppLock)getApplicationContext());      	
		appState.setUnlocked(false);     	
	}


	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, so it is checked before isConnected.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if(netInfo != null && netInfo.isConnected())
		{
			return true;
		}
		return false;
	}
}
