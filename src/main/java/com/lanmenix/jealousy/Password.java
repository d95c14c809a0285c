/*
 * Collects a new password, its confirmation and a reminder question with its answer, and stores
 * them in the default shared preferences. Tapping Enter runs saveAndValidate, which checks the
 * input in order and, only when every check passes, copies the field texts into the String fields.
 * onClick then compares the two passwords and either shows a warning and clears both boxes, or
 * writes the three values and starts HomeActivity. setupReminderSpinner fills the question list,
 * whose first entry is a placeholder that validation rejects. The options menu and its helpers
 * behave as in InfoArticles.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Password extends Activity implements View.OnClickListener {
	
/**
 * New password box; validation requires at least six characters in it.
 */
private EditText password;
private EditText password2;
private EditText answer;
/**
 * Set only by a successful saveAndValidate, and read in onClick right after it returns true.
 */
protected String newPassword;
private String confirmedPassword;
/**
 * Text of the chosen spinner entry, stored as-is under the "question" key.
 */
private String question;
private String questionAnswer;
private Spinner spinnerReminder;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
                
        Button btnEnter = (Button) this.findViewById(R.id.btnEnter);
		// This activity is the click listener, so onClick tells buttons apart by view id.
		btnEnter.setOnClickListener(this);
		
		// Keeps the soft keyboard hidden when the screen opens, so it appears only once the user
		// taps a text box.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		password = (EditText) findViewById(R.id.password);
		password2 = (EditText) findViewById(R.id.password2);
		answer = (EditText) findViewById(R.id.answer);
		
		setupReminderSpinner();
	}
	
	private void setupReminderSpinner() {
		spinnerReminder = (Spinner) findViewById(R.id.reminder);  
		           
		// The adapter starts empty and is filled with add, so position 0 is the placeholder and
		// the six questions sit at positions 1 to 6.
		ArrayAdapter<CharSequence> adapterReminder = new ArrayAdapter<CharSequence>(this,
				R.layout.spinner_text_password,  R.id.spinnertext); // create the adapter for the spinner
		adapterReminder.setDropDownViewResource(R.layout.spinner_text_dropdown); 			 
		// Attaching the adapter before adding items works because ArrayAdapter.add notifies the
		// spinner of each change.
		spinnerReminder.setAdapter(adapterReminder);
		//add array of values to spinner
		adapterReminder.add("CHOOSE A REMINDER QUESTION");	
		adapterReminder.add("What is your maternal grandmother's maiden name?");
	    adapterReminder.add("What was your first pet's name?");
        adapterReminder.add("What was the name of your primary school?");
	    adapterReminder.add("What are the last 5 digits of your social security number?");
		adapterReminder.add("What was your childhood phone number?");
		adapterReminder.add("What was the name of your favorite teacher?");
		spinnerReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	//hides the keyboard when a question is selected
	           public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	   				// Uses the spinner's window token, the same window the text boxes are in, so
	   				// any open keyboard closes once a question is picked.
	   				InputMethodManager imm = (InputMethodManager)getSystemService(
	   					      INPUT_METHOD_SERVICE);
	   				imm.hideSoftInputFromWindow(spinnerReminder.getWindowToken(), 0);
	           }

	           public void onNothingSelected(AdapterView<?> parent) {
	           }
        });					
	}
	
	
	
	public void onClick(View v) {
	     //switch statement to get id of button pressed
       int id = v.getId();
        switch(id){
		   case R.id.btnEnter:					//if you select the enter button
				       					
			   // saveAndValidate must run first, because it is what fills newPassword and
			   // confirmedPassword, which stay null until the first valid entry.
			   if(saveAndValidate()){
				// Compared ignoring case, so "Secret1" and "SECRET1" count as a match; the else-if
				// below is the exact opposite of this test.
				if(!newPassword.equalsIgnoreCase(confirmedPassword)){
					//error message
					TextView warning = (TextView) findViewById(R.id.passwordWrong);
					// Both password boxes are cleared so the pair must be typed again, while the
					// question and answer are kept; nothing is stored on this path.
					warning.setVisibility(View.VISIBLE);
					password.setText("");
					password2.setText("");
				}
				else if(newPassword.equalsIgnoreCase(confirmedPassword)){
											      					
				   SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this); //get the preference file
			   	   SharedPreferences.Editor edit = prefs.edit();					// editor for writing the preferences
			   	   
                   // Values go under the keys "password", "question" and "questionAnswer", and any
                   // reader of these preferences must use the same names.
                   edit.putString("password", newPassword);
                   edit.putString("question", question);
                   edit.putString("questionAnswer", questionAnswer);
			       // commit writes synchronously, so the values are saved before HomeActivity is
			       // started.
			       edit.commit();								// commit the changes
				   	
			       Intent homeIntent = new Intent(Password.this, HomeActivity.class);
				   startActivity(homeIntent);				        				        				       				        				
				   } //end if password updated
				  } //end if input validated
				 
			break;
		}//end of switch
	}//end of on click
	
	/**
	 * Checks password length, then question choice, then answer, stopping at the first failure
	 * with a styled toast; for example "abc12" (five characters) fails the first check even if the
	 * rest is filled in. The confirmation box is not checked here, so an empty confirmation such
	 * as "" against "abcdef" passes and later shows the mismatch warning in onClick.
	 */
	private boolean saveAndValidate() {
		if (password.length() < 6 || password.getText().toString().length() < 6) {
			TextView textView = new TextView(Password.this);
    		textView.setBackgroundResource(R.drawable.toast);
            textView.setTextColor(Color.rgb(235,242,199));
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            
    		textView.setText("PLEASE COMPLETE PASSWORD USING SIX CHARACTERS");
    		Toast toastView = new Toast(Password.this);
    	    toastView.setView(textView);
    	    toastView.setDuration(Toast.LENGTH_SHORT);
    	    toastView.show();            
			return false;
		}
		else if (spinnerReminder.getSelectedItem().equals("CHOOSE A REMINDER QUESTION")) {
			TextView textView = new TextView(Password.this);
    		textView.setBackgroundResource(R.drawable.toast);
            textView.setTextColor(Color.rgb(235,242,199));
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            
    		textView.setText("PLEASE CHOOSE A REMINDER QUESTION");
    		Toast toastView = new Toast(Password.this);
    	    toastView.setView(textView);
    	    toastView.setDuration(Toast.LENGTH_SHORT);
    	    toastView.show();            
			return false;
		}
		else if (answer.getText().toString().length() < 1) {
			TextView textView = new TextView(Password.this);
    		textView.setBackgroundResource(R.drawable.toast);
            textView.setTextColor(Color.rgb(235,242,199));
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            
    		textView.setText("PLEASE ANSWER QUESTION");
    		Toast toastView = new Toast(Password.this);
    	    toastView.setView(textView);
    	    toastView.setDuration(Toast.LENGTH_SHORT);
    	    toastView.show();            
			return false;
		}
		else {
			//get the input and assign to variables
			newPassword = password.getText().toString();
			confirmedPassword = password2.getText().toString();
			question = spinnerReminder.getSelectedItem().toString();
			questionAnswer = answer.getText().toString();
			return true;
		}
	}
	
	/**
	 * Inflates the same menu resource as InfoArticles; returning true lets the menu be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu){
		  	super.onCreateOptionsMenu(menu);
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu, menu);
	        return true;
	    }
	  
		public boolean onOptionsItemSelected(MenuItem item) {
			// Returns true for the four handled ids and false for others so default handling can
			// continue.
			switch (item.getItemId()){
			case R.id.settings:									//if you select the settings menu item
				Intent intent = new Intent(Password.this, Settings.class);
				startActivity(intent);				
				return true;
	   	    case R.id.comments:
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@app.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex." +
						                                               "\n\nThank you for your comments.");
				startActivity(Intent.createChooser(emailIntent, "Send using:"));	 
				return true;
			case R.id.exit:
				// Clears the lock flag before HomeActivity starts, then sends the whole task to
				// the background.
				lockApp();
				Intent homeIntent = new Intent(Password.this, HomeActivity.class); 
				startActivity(homeIntent);
				moveTaskToBack(true);				//sends the app to the background
				return true;
			case R.id.moreappsmenu:
				// The store search starts only when isOnline is true; otherwise the styled offline
				// toast is shown.
				if(isOnline()) {
					Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
					startActivity(intentWebLaunch);			// starts the activity	
				}
				else{
		    		TextView textView = new TextView(Password.this);
		    		textView.setBackgroundResource(R.drawable.toast);
		            textView.setTextColor(Color.rgb(235,242,199));
		            textView.setPadding(10, 10, 10, 10);
		            textView.setTextSize(17);
		            textView.setGravity(Gravity.CENTER);
		            
		    		textView.setText("INTERNET ACCESS NOT AVAILABLE");
		    		Toast toastView = new Toast(Password.this);
		    	    toastView.setView(textView);
		    	    toastView.setDuration(Toast.LENGTH_SHORT);
		    	    toastView.show();            
				}
				return true;
			default:
				return false;
		 	}
		}
		
		public boolean isOnline() {
			ConnectivityManager cm = 
	      	  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			    // A null NetworkInfo means no active network, so it is tested before isConnected.
			    if (netInfo != null && netInfo.isConnected()) {
			    return true;
			}
			return false;
		}
		
		public void lockApp() {
			// The application object must be an AppLock, or this cast throws ClassCastException.
			AppLock appLock = (AppLock) getApplicationContext();
			appLock.setUnlocked(false);
		}

}
