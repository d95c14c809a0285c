/*
 * Collects the user's name before the test. The name field autocompletes from names stored through
 * Data. The test button checks the field and stores a new name in upper case. It then opens an
 * info dialog whose Close button starts QuestionActivity and finishes this screen. Other buttons
 * and the options menu open related screens, settings, a store search or a feedback email, or lock
 * the app. The userFound field links the Done button to setOnClickListeners. USE_FLURRY, a static
 * shared across the process, decides in onStart whether an analytics session is opened.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

public class Form extends Activity implements OnClickListener {
	public static final String PREFS_NAME = "KnowYourSelf";
	/**
	 * Static and public, so every instance shares one value. onStart sets it to false when
	 * Settings.nodata reports true, and nothing in this file sets it back to true.
	 */
	public static boolean USE_FLURRY = true;
    private EditText userName;
    public static final String BYFRIEND = "byfriend";
    static final String FRIENDABOUTME = "Friend Is Describing Me";
    static final String IDEALSELF = "I\'m Describing My Ideal Self";
    /**
     * Set only by the Done button. While it is true, setOnClickListeners skips loading the
     * autocomplete names.
     */
    private boolean userFound=false;
    
    @Override
    protected void onStart()
    {
      super.onStart();
      // Because the flag stays false once cleared, no later onStart in this process opens a
      // session unless other code resets it.
      if (Settings.nodata(getBaseContext()))
      	USE_FLURRY=false;
      if (USE_FLURRY)
     	FlurryAgent.onStartSession(Form.this, "YOUR_FLURRY_API_KEY");
    }
    @Override
    protected void onStop()
    {
       // Called whether or not onStartSession ran in onStart.
       FlurryAgent.onEndSession(this);
       super.onStop();
    }
	@Override
    public void onPause() {
    	super.onPause();
    }
	@Override
    public void onResume() {
    	super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form);

        // initForm is only called here, while userFound is still false, so the stored names are
        // always loaded into the autocomplete on creation.
        initForm();
    }
    private void setOnClickListeners() {
    	Button btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        Button btnHome = (Button) findViewById(R.id.btnHome);
        btnHome.setOnClickListener(this);
        Button btnTest = (Button) findViewById(R.id.test);
        btnTest.setOnClickListener(this);        
        Button btnSend = (Button) findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        Button btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);        
        Button btnInfo = (Button) findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(this);
        
        // Keeps the soft keyboard hidden when the window first shows, even though the name field
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        userName=(EditText) findViewById(R.id.userName);
        if (!userFound) {
        	AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.userName);
        	Data DbHandle=new Data(this);
        	Cursor userNameCursor=DbHandle.fetchAllNames();
        	// Hands the cursor to the activity, which takes care of it with the activity's
        	// lifecycle, so it is not closed by hand here.
        	startManagingCursor(userNameCursor);
        	// Sized by the row count and filled by cursor position, which runs from 0 to count-1.
        	// With three stored names, the array gets entries at indexes 0, 1 and 2. Column 1 of
        	// each row is read as the name.
        	String userNameList[]=new String[userNameCursor.getCount()];
        	while (userNameCursor.moveToNext())
        		userNameList[userNameCursor.getPosition()]= userNameCursor.getString(1);
        
        	ArrayAdapter<String> userNameAdapter = new ArrayAdapter<String>(this,
        			android.R.layout.simple_dropdown_item_1line, userNameList);
        
        	textView.setAdapter(userNameAdapter);
        }
        
    }
    
    private void initForm () {
    	setOnClickListeners();
    }
 
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.test:   // validate before allowing continuing w/test
        	// Only a non-empty name reaches the dialog, and saveAndValidate has already stored the
        	// name if it was new.
        	if (saveAndValidate()) {
        		openDialog();
        	}
        	break;
        case R.id.btnDelete:
        	Intent intentDelete = new Intent(Form.this, Delete.class);
        	Form.this.startActivity(intentDelete);
        	break;
        case R.id.btnSend:
        	Intent intentSend = new Intent(Form.this, Send.class);
        	Form.this.startActivity(intentSend);
        	break;
        case R.id.btnInfo:
        	Intent intentDetails = new Intent(Form.this, About.class);
        	Form.this.startActivity(intentDetails);
        	break;			
        case R.id.btnHome:
        	Intent intentHome = new Intent(Form.this, HomeActivity.class);
        	Form.this.startActivity(intentHome);
        	break;
        case R.id.btnDone:
    		// user clicks this after entering name (from autocomplete)
        	userFound=true;
    		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		// The soft-input mode only governs how the window starts. hideSoftInputFromWindow
    		// closes a keyboard that is open now, found through the name field's window token.
    		imm.hideSoftInputFromWindow(userName.getWindowToken(), 0);
        	break;
        }    
   
    }
    private boolean saveAndValidate() {
        // Only an empty field fails. The text is not trimmed, so a single space counts as a name.
        if (userName.getText().toString().length()<1) {
    		TextView tv = new TextView(Form.this);
        	tv.setBackgroundResource(R.drawable.toast);
        	tv.setTextColor(Color.rgb(235, 242, 199));
        	tv.setPadding(10, 10, 10, 10);
        	tv.setTextSize(17);
        	tv.setGravity(Gravity.CENTER);
        	tv.setText("PLEASE PROVIDE YOUR NAME");
        	// Giving the Toast a custom view makes it show this styled TextView instead of the
        	// default toast layout.
        	Toast toastView = new Toast(Form.this);
        	toastView.setView(tv);
        	toastView.setDuration(Toast.LENGTH_SHORT);
        	toastView.show();   
            return false;
        } else { // add user to db if not already exists
        	// A local flag, separate from the field of the same name. It only records whether the
        	// typed name is already stored.
        	boolean userFound=false;
            Data tempDB=new Data(this);
        	Cursor nameCursor = tempDB.fetchAllNames();
        	startManagingCursor(nameCursor);
        	while (nameCursor.moveToNext()) {
        		// The comparison ignores case because names are saved in upper case. Typing anna
        		// when ANNA is stored sets the flag, and no second row is added.
        		if (nameCursor.getString(1).equalsIgnoreCase(userName.getText().toString()))
        			userFound = true;
        	}
        	if (!userFound) {
         		Data dataBase = new Data(this);
        		dataBase.createUser(userName.getText().toString().toUpperCase());
        	} 
        }
        // Reached for both a known name and a newly added one.
        return true;
    }



    private void openDialog()
    {
		final Dialog dialog = new Dialog(Form.this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle(R.string.dialogtitle); 
		// Back closes the dialog without starting the test. Only the Close button moves on to the
		// questions.
		dialog.setCancelable(true);
		TextView text = (TextView) dialog.findViewById(R.id.TextView01);
		text.setText(R.string.testinfo);
		
		Button btnClose = (Button) dialog.findViewById(R.id.Button01);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(Form.this, QuestionActivity.class);
				// Upper-cased here too, so the name passed on matches the form saveAndValidate
				// stores.
				intent.putExtra("username", userName.getText().toString().toUpperCase());
				intent.putExtra("subscale", "Test");
				Form.this.startActivity(intent);
		    	// Finishing removes the form from the back stack, so Back from the questions does
		    	// not return here.
		    	Form.this.finish();
			}
		});
		dialog.show();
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
        	Intent intentSettings = new Intent(Form.this, Settings.class);
        	Form.this.startActivity(intentSettings);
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
        		TextView tv = new TextView(Form.this);
        		tv.setBackgroundResource(R.drawable.toast);
        		tv.setTextColor(Color.rgb(235, 242, 199));
        		tv.setPadding(10, 10, 10, 10);
        		tv.setTextSize(17);
        		tv.setGravity(Gravity.CENTER);
        		tv.setText("INTERNET ACCESS NOT AVAILABLE");
        		Toast toastView = new Toast(Form.this);
        		toastView.setView(tv);
        		toastView.setDuration(Toast.LENGTH_SHORT);
        		toastView.show();        		
        	}        
        	// After the launch or the toast, break leads to return false, while the other handled
        	// items return true.
        	break;        	
        case R.id.comments:
        	final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        	emailIntent.setType("text/plain");
        	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
        	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
        	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It\'s also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
        	startActivity(Intent.createChooser(emailIntent, "Send using:"));
        	return true;
        case R.id.exit:
        	// Clears the unlocked flag on the application object first, then shows HomeActivity
        	// and sends the whole task to the background.
        	lockApp();
        	Intent intentHome = new Intent(Form.this, HomeActivity.class);
        	Form.this.startActivity(intentHome);
        	moveTaskToBack(true);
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
    /**
     * Returns true only when an active network exists and is connected. getActiveNetworkInfo
     * returns null when there is none, and the null test covers that case.
     */
    public boolean isOnline() {
    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	if (netInfo != null && netInfo.isConnected()) {
    		return true;
    	}
    	return false;
    }   	    
}
