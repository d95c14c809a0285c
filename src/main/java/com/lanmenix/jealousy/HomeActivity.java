/*
 * Runs the main menu screen: four buttons open the About, Form, Audios and Diary activities, and
 * the options menu offers settings, feedback by email, exit and a store search. A lock flag kept
 * on the application object, cast to AppLock, gates every button. onStart sets that flag from the
 * length of the stored password, onClick sends the user to PasswordValidation while it is set, and
 * onActivityResult clears it on return. On each resume, CheckAcceptTask reads the "pAgree"
 * preference off the UI thread and opens the terms dialog when it is still false.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

public class HomeActivity extends Activity implements View.OnClickListener {
	/**
	 * Set only by onActivityResult, so once the user has come back from the password screen, later
	 * onStart calls on this instance no longer recompute the lock.
	 */
	private boolean dontCheckPassword;
	/**
	 * Static and public, so every instance shares it; this class only ever clears it, so once
	 * Settings.nodata returns true, analytics stays off for the rest of the process in this
	 * class's code.
	 */
	public static boolean USE_FLURRY = true;
	
    /******************************************************************
     * APP MAIN LIFE CYCLE CALLBACKS
     ******************************************************************/

    //Start analytics session and decide whether the password lock applies
    @Override
    public void onStart() {
        super.onStart();
        
        // Checked before the session call so that onStart and onStop both see the cleared flag and
        // skip Flurry together.
        if (Settings.nodata(getBaseContext())) {
    		USE_FLURRY=false;
    	}
    	
        if (USE_FLURRY) {
            FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        }

        if (!dontCheckPassword) {
            // Only a lock that is currently off is recomputed; a lock that is already on stays as
            // it is until the password screen returns.
            if (isLocked() == false) {
                String password = PreferenceManager.getDefaultSharedPreferences(this).getString("password", "");
                // Worked example: a stored password of "" has length 0, so the app stays unlocked;
                // "abc123" has length 6, so the lock is set.
                if (password.length() < 6) { 
                    setLocked(false); 
                    } else { 
                        setLocked(true); 
                    }
            }
        }
    }

    //End session when app stops
    @Override
    public void onStop() {
        super.onStop();
        if (USE_FLURRY) {
        	FlurryAgent.onEndSession(this);
    	}
    }

    //Show or hide the title image and check terms acceptance when app resumes
    @Override
    protected void onResume() {
        super.onResume(); 
		// hidetitle is read twice, but exactly one branch runs, so exactly one of the two images
		// is visible after each resume.
		if (Settings.hidetitle(getBaseContext())) {
			ImageView image = (ImageView)  findViewById(R.id.image); 
			image.setVisibility(View.GONE); 
			ImageView imagehidden = (ImageView)  findViewById(R.id.imagehidden);  
			imagehidden.setVisibility(View.VISIBLE); 
			}
		if (!Settings.hidetitle(getBaseContext())) {
			ImageView image = (ImageView)  findViewById(R.id.image); 
			image.setVisibility(View.VISIBLE); 
			ImageView imagehidden = (ImageView)  findViewById(R.id.imagehidden);  
			imagehidden.setVisibility(View.GONE); 
		}
		
		// Runs on every resume, so the terms dialog comes back each time until "pAgree" is stored;
		// the Handler is created here on the UI thread so the task has a UI-thread queue to post
		// to.
		new CheckAcceptTask().execute(new Handler());

    }  

    /******************************************************************
     * ACTIVITY LAUNCHES
     ******************************************************************/

    //Password page launch
    private void passwordActivity() {
        Intent passwordActivityIntent = new Intent(this, PasswordValidation.class); 
        // Request code 1 is never checked; onActivityResult unlocks for any returned result.
        startActivityForResult(passwordActivityIntent, 1);
    }
    
    /******************************************************************
     * CREATE MAIN SCREEN
     ******************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);    

	    // All four buttons share this activity as their listener, and onClick tells them apart by
	    // view id.
	    Button btnInfo = (Button) findViewById(R.id.btnInfo); btnInfo.setOnClickListener(this);
	    Button btnTest = (Button) findViewById(R.id.btnTest); btnTest.setOnClickListener(this);
	    Button btnAudios = (Button) findViewById(R.id.btnAudios); btnAudios.setOnClickListener(this);
	    Button btnDiary = (Button) findViewById(R.id.btnDiary); btnDiary.setOnClickListener(this);
       
    }

    /****************************************************************** 
     * MAIN SCREEN BUTTON CLICKS
     ******************************************************************/
    
    @Override
    public void onClick(View v) {
        // While locked, every button leads to the password screen and the tapped target is not
        // remembered, so the user taps again after unlocking.
        if (isLocked()) {
            passwordActivity();
        } else {
            Intent activity;
            switch (v.getId()) {
                case R.id.btnInfo:
                    activity = new Intent(this, About.class);
                    startActivity(activity);
                    break;
                case R.id.btnTest:
                    activity = new Intent(this, Form.class);
                    startActivity(activity);
                    break;
                case R.id.btnAudios:
                    activity = new Intent(this, Audios.class);
                    startActivity(activity);
                    break;
                case R.id.btnDiary:
                    activity = new Intent(this, Diary.class);
                    startActivity(activity);
                    break;
            }
        }
    }
    
    /******************************************************************
     *  MENU & DIALOG SETUPS
     ******************************************************************/
    
    //main menu setup
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
    	return true;
    }
    
    //main menu button clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false for item ids this switch does not handle, so the framework can handle them.
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.settings:
            	Intent go = new Intent(this, Settings.class);
            	startActivity(go);
            	result=true;
                break;
            
            case R.id.comments:
        		Intent emailintent = new Intent(android.content.Intent.ACTION_SEND);
        		emailintent.setType("text/plain");
        		emailintent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@example.com"});
        		emailintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
        		emailintent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
           	 	startActivity(Intent.createChooser(emailintent, "Send using:"));

        		result = true;
        		break;
            case R.id.exit:
            	// Clears the unlock state first, then starts this screen and moves the whole task
            	// to the background, so the task is hidden with HomeActivity on top.
            	lockApp();
            	Intent homeIntent = new Intent(this, HomeActivity.class);
				startActivity(homeIntent);
				moveTaskToBack(true); 
           	 	result=true;
				break;
			case R.id.moreappsmenu:	
				// With no active connection, a custom-styled toast is shown instead of launching
				// the view intent.
				if (isOnline() == true) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				startActivity(intentWebLaunch);
			    } else {
                   TextView textView = new TextView(this);
                   textView.setBackgroundResource(R.drawable.toast);
                   textView.setTextColor(Color.rgb(235, 242, 199));
                   textView.setPadding(10, 10, 10, 10);
                   textView.setTextSize(17);
                   textView.setGravity(android.view.Gravity.CENTER);
                   textView.setText("INTERNET ACCESS NOT AVAILABLE");
                    
                   Toast toastView = new Toast(this);
                   toastView.setView(textView);
                   toastView.setDuration(Toast.LENGTH_SHORT);
                   toastView.show();
            		}
        		result = true;
        		break;
            } 
        return result;
    }

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// must come first; a network that exists but is not connected counts as offline.
		if (netInfo != null && netInfo.isConnected()) {
		return true;
		}
		return false;
		}
    
    //terms of use dialog setup
    private void openDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_dialog,(ViewGroup) findViewById(R.id.layout_root));
		TextView text = (TextView) layout.findViewById(R.id.terms);
		text.setText(this.getString(R.string.terms));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setTitle(R.string.dialogterms);
        // Item indexes follow the order of R.array.dialogagree: index 0 closes this activity, and
        // index 1 stores the flag that CheckAcceptTask reads.
        builder.setItems(R.array.dialogagree, new DialogInterface.OnClickListener() { 
            public void onClick(DialogInterface dialoginterface, int i) { //first item exits, second stores agreement
                if (i == 0) { finish(); }
                if (i == 1) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
                    SharedPreferences.Editor edit = prefs.edit();
           		    edit.putBoolean("pAgree",true);
           		    // commit writes synchronously, so the next CheckAcceptTask started from
           		    // onResume reads true.
           		    edit.commit();
                }
            }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Dismissing the dialog with back counts as declining and closes the activity.
            public void onCancel(DialogInterface dialog) { finish();}
        }).show();

    }
   
    /******************************************************************
     *  MISC APP ORGANIZATION FUNCTIONS
     ******************************************************************/
    
    //returning from the password page unlocks the app
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every requestCode and resultCode; setting dontCheckPassword stops later onStart
        // calls from locking the app again.
        setLocked(false);
        dontCheckPassword=true; 
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Acts on AppLock's unlocked state through setUnlocked, which is separate from the locked flag
     * used by setLocked and isLocked.
     */
    public void lockApp() {
    	((AppLock) getApplicationContext()).setUnlocked(false);
	}

    //Tell Application whether the password is required
    public void setLocked(boolean isLocked){
        ((AppLock) getApplicationContext()).setLocked(isLocked);
    }
    //Check whether the password is required
    public boolean isLocked(){
        // The state lives on the Application object, so every activity that casts
        // getApplicationContext to AppLock sees the same value.
        return ((AppLock) getApplicationContext()).isLocked();
    }

    
    /******************************************************************
    *  ACCEPT PRIVACY POLICY & TERMS CHECK
    ******************************************************************/
    
    private class CheckAcceptTask extends AsyncTask<Handler, Void, Handler> {
    	/**
    	 * Written in doInBackground and read in onPostExecute; AsyncTask publishes background work
    	 * to the UI-thread callback, so no extra synchronization is used.
    	 */
    	private boolean accepted;
    	protected void onPostExecute(Handler result) {
           if (accepted == false) {
               // onPostExecute already runs on the UI thread; posting through the Handler defers
               // openDialog to a later pass of the message queue.
               result.post(new Runnable() {
                   public void run() {                     	    
                      openDialog();
                   }
               });
           }
           super.onPostExecute(result);
       }       
    	protected Handler doInBackground(Handler... params) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
            accepted = prefs.getBoolean("pAgree",false);
    		// Hands the Handler from onResume back unchanged, so it reaches onPostExecute as its
    		// result.
    		return params[0];
    	}
    }    
    
}
