/*
 * Collects the challenge text and a rational-belief intensity for an entry whose event, title,
 * thoughts, emotion and beliefs arrive as intent extras, then passes everything on. Extras are
 * read once in onCreate. initForm wires the nine buttons, the challenge field and the spinner, and
 * runs again on each onResume. onResume also loads any stored statements from default preferences
 * and makes focusing the challenge field fill it with them. Done sends everything to History once
 * the field is non-empty and clears the stored statements. The belief button carries the data to
 * ChallengeListView, and Back returns the original fields to DiaryForm.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class RefuteForm extends Activity implements OnClickListener {

	/**
	 * Entry fields copied from the launching intent's extras. Each stays null when there are no
	 * extras or its key is missing, and each is forwarded unchanged under the same key.
	 */
	private String event;
	private String thoughts;
	private String title;
	private String emotion;
	private String emotionIntensity;
	private String irrationalBelief1;
	private String irrationalBelief2;
	private String irrationalBelief3;
	private String beliefIntensity;
    
	/**
	 * Bound in setupEditText and cleared in onPause, then bound again when onResume runs initForm,
	 * so it is non-null while the activity is resumed.
	 */
	private EditText challenge;
	private Spinner spinnerRationalBeliefIntensity;
    
	/**
	 * Preference key for statements kept between visits; an empty value counts as nothing stored.
	 */
	private static final String STATEMENTS = "statements";
	/**
	 * Null until the first onResume reads it, and empty after Done clears it.
	 */
	private String statements;
    
	@Override
	protected void onResume() {
        
		super.onResume();
		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this);
		// Read on every resume, so a value stored while this activity was paused is picked up on
		// return.
		statements = prefsStatements.getString(STATEMENTS, "");
        
		// Rebinds the challenge field nulled in onPause before addStatements uses it. A spinner
		// choice made before the pause survives the rebuild.
		initForm();
		if (statements != null && !statements.equals("")){
			addStatements();
		}
	}
    
	@Override
	protected void onPause() {
        
		super.onPause();
		challenge = null;		
	}
	
    
	@Override
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refuteform);

		// Without extras all entry fields stay null, and the text views below are given null text.
		Bundle extras = getIntent().getExtras(); 
		if(extras != null){
			event = extras.getString("event");
			title = extras.getString("title");
			thoughts = extras.getString("thoughts");
			emotion = extras.getString("emotion");
			extras.getString("challenge");
			emotionIntensity = extras.getString("emotionIntensity");
			irrationalBelief1 = extras.getString("irrationalBelief1");
			irrationalBelief2 = extras.getString("irrationalBelief2");
			irrationalBelief3 = extras.getString("irrationalBelief3");
			beliefIntensity = extras.getString("beliefIntensity");
		}

		TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
		// These null checks let the layout leave out any of the three views without failing.
		if (txtTitle != null) { 
			txtTitle.setText(title);
		}
        
		TextView txtEvent= (TextView)findViewById(R.id.txtEvent);
		if (txtEvent != null) { 
			txtEvent.setText(event);
		}
        
		TextView txtThoughts = (TextView)findViewById(R.id.txtThoughts);
		if (txtThoughts != null) { 
			txtThoughts.setText(thoughts);
		}
		
		// onResume has not run yet, so statements is still unread (null) here and no focus
		// listener is added. onResume adds it once it has loaded stored statements.
		initForm();
		if (statements != null && !statements.equals("")){
			addStatements();
		}
	}
    
	/**
	 * The layout must contain all nine buttons, since none of these lookups is null-checked before
	 * a listener is set.
	 */
	private void setOnClickListeners(){
        
		Button btnDone = (Button)findViewById(R.id.btnDone);
		btnDone.setOnClickListener(this);
        
        
		Button btnInfo = (Button)findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(this);
      
        
		Button btnAudios = (Button)findViewById(R.id.btnAudios);
		btnAudios.setOnClickListener(this);
        
		Button btnHistory = (Button)findViewById(R.id.btnHistory);
		btnHistory.setOnClickListener(this);
        
		Button btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
        
		Button btnBelief = (Button)findViewById(R.id.rationalBelief);
		btnBelief.setOnClickListener(this);
        
		Button btnHelpChallenge = (Button)findViewById(R.id.helpChallenge);
		btnHelpChallenge.setOnClickListener(this);
        
		Button btnHelpBelieve = (Button)findViewById(R.id.helpBelieve);
		btnHelpBelieve.setOnClickListener(this);            
        
		Button btnHelpBelief = (Button)findViewById(R.id.helpBelief);
		btnHelpBelief.setOnClickListener(this);
        
		// Runs inside setOnClickListeners, so every initForm also rebinds the challenge field.
		setupEditText();
        
	}
	
	/**
	 * Called from onCreate and again from every onResume. A second call just replaces each
	 * listener and rebuilds the spinner. It must run before addStatements, which needs challenge
	 * bound.
	 */
	private void initForm(){
        
		setOnClickListeners();
		setupSpinners();
	}
    
	private void setupSpinners(){
		setupRationalBeliefIntensitySpinner();
	}
    
	private void setupEditText(){
        
		// Asks the window to hide the soft keyboard whenever it gains focus.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		challenge = (EditText)findViewById(R.id.challenge);
        
		// Consume Enter key presses in the challenge field.
        
		challenge.setOnKeyListener(new OnKeyListener(){
	        
			// Returns true only for the key-down of Enter, which consumes it so the field does not
			// act on it. Every other key, including Enter's key-up, falls through to normal
			// handling.
			public boolean onKey(View v, int keyCode, KeyEvent event){
	            
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)){
	                
					return true;

				} else { 
					return false; 
				} 
			} 
		});
        
		// This is the same view as challenge, cast to AutoCompleteTextView, so the layout's
		// challenge view must be of that type or the cast throws.
		final AutoCompleteTextView textView=(AutoCompleteTextView) findViewById(R.id.challenge);
		textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,  View view,  int position,  long id) {
                
				// Picking a suggestion hides the keyboard, using the challenge field's window
				// token.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(challenge.getWindowToken(), 0);
			} 
		});   
        
	}
    
	/**
	 * Every focus gain, not only the first, replaces whatever is typed in challenge with the
	 * stored statements. Calling this again just swaps the listener, since a view keeps one focus
	 * listener.
	 */
	private void addStatements(){
        
		challenge.setOnFocusChangeListener(new OnFocusChangeListener(){
			public void onFocusChange(View v, boolean hasFocus){
				if (hasFocus == true){
					challenge.setText(statements);
				}  
	
			}
		});
	}
    
	/**
	 * Eleven labels from 0% to 100% in steps of 10. The selected label text itself is sent to
	 * History, so rewording a label changes the stored value. A fresh adapter starts on "0% or NOT
	 * AT ALL"; the one rebuilt on a resume keeps the label chosen before.
	 */
	private void setupRationalBeliefIntensitySpinner(){
        
		spinnerRationalBeliefIntensity = (Spinner) findViewById(R.id.rationalBeliefIntensity);
		// Read before a new adapter replaces the old one. On the first call nothing is selected,
		// so the position is not above 0 and the first label stays. For example, picking "30% or
		// SLIGHTLY" (position 3), then pausing and resuming, rebuilds the list and reselects 3.
		int chosen = spinnerRationalBeliefIntensity.getSelectedItemPosition();
		ArrayAdapter<CharSequence> adapterRationalBeliefIntensity = new ArrayAdapter<CharSequence>(
		          this, R.layout.spinner_text, R.id.spinnertext);
		adapterRationalBeliefIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
		// The adapter is attached before the labels are added; ArrayAdapter.add notifies the
		// spinner of each addition by default.
		spinnerRationalBeliefIntensity.setAdapter(adapterRationalBeliefIntensity);
        
		adapterRationalBeliefIntensity.add("0% or NOT AT ALL");
		adapterRationalBeliefIntensity.add("10% or VERY LITTLE");
		adapterRationalBeliefIntensity.add("20% or A LITTLE");
		adapterRationalBeliefIntensity.add("30% or SLIGHTLY");
		adapterRationalBeliefIntensity.add("40% or SOMEWHAT");
		adapterRationalBeliefIntensity.add("50% or MODERATELY");
		adapterRationalBeliefIntensity.add("60% or GENERALLY");
		adapterRationalBeliefIntensity.add("70% or MOSTLY");
		adapterRationalBeliefIntensity.add("80% or CONSIDERABLY");
		adapterRationalBeliefIntensity.add("90% or ALMOST COMPLETELY");
		adapterRationalBeliefIntensity.add("100% or COMPLETELY");		    
		if (chosen > 0) spinnerRationalBeliefIntensity.setSelection(chosen);
        
	}
    
	public void onClick(View v){
        
		// Every id bound in setOnClickListeners has a case here; any other id does nothing.
		int id = v.getId();
        
		switch (id){
            
		case R.id.btnHome:{
			openBtnHome();			
			break; }
            
		case R.id.btnAudios:{
			openBtnAudios();			
			break; }            
            
		case R.id.btnInfo:{
			openBtnInfo();			
			break; }            
            
		case R.id.btnHistory:{
			openBtnHistory();	
			break;  }
            
		case R.id.helpBelieve:{
			openBelieveDialog();
			break;  }
            
		case R.id.btnDone:{
            
			// Only a non-empty challenge lets the entry go on; otherwise a toast shows and the
			// form stays.
			if (saveAndValidate() == true){
                
				// Clear the stored statements once the entry is done.
				SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor edit = prefsStatements.edit();
				statements = "";
				edit.putString(STATEMENTS, statements);
				// commit writes synchronously, so the cleared value is stored before History
				// starts.
				edit.commit();

                Intent historyIntent = new Intent(this, History.class);

				historyIntent.putExtra("emotion", emotion);
				historyIntent.putExtra("emotionIntensity", emotionIntensity);            
				historyIntent.putExtra("irrationalBelief1", irrationalBelief1);
				historyIntent.putExtra("irrationalBelief2", irrationalBelief2);
				historyIntent.putExtra("irrationalBelief3", irrationalBelief3);
				historyIntent.putExtra("beliefIntensity", beliefIntensity);
				historyIntent.putExtra("thoughts", thoughts);
				historyIntent.putExtra("event", event);
				historyIntent.putExtra("title", title);                
				// The typed challenge and the selected label are added to the received fields,
				// making History the only destination given all eleven values.
				historyIntent.putExtra("challenge", challenge.getText().toString());
				// getSelectedItem has a value here because the adapter always holds eleven labels.
				historyIntent.putExtra("rationalBeliefIntensity", spinnerRationalBeliefIntensity.getSelectedItem().toString());
                
				startActivity(historyIntent);
			}
			break;  }
            
		case R.id.rationalBelief:{
            
			// Carries the current challenge text but not the spinner choice to the challenge list.
			Intent challengeListIntent = new Intent(this, ChallengeListView.class);
                
			challengeListIntent.putExtra("emotion", emotion);
			challengeListIntent.putExtra("emotionIntensity", emotionIntensity);            
			challengeListIntent.putExtra("irrationalBelief1", irrationalBelief1);
			challengeListIntent.putExtra("irrationalBelief2", irrationalBelief2);
			challengeListIntent.putExtra("irrationalBelief3", irrationalBelief3);
			challengeListIntent.putExtra("beliefIntensity", beliefIntensity);
			challengeListIntent.putExtra("thoughts", thoughts);
			challengeListIntent.putExtra("event", event);
			challengeListIntent.putExtra("title", title);
			challengeListIntent.putExtra("challenge", challenge.getText().toString());
            
        
			startActivity(challengeListIntent);
            
			break;  }
            
		case R.id.helpBelief:{
			openBeliefDialog();
			break;  }
            
		case R.id.helpChallenge:{
			openChallengeDialog();
			break;  }        
            
		}       
        
        
        
	}
    
	/**
	 * Only the length is checked, so a challenge of spaces passes. The toast uses a custom
	 * TextView styled like the offline toast in the menu.
	 */
	private boolean saveAndValidate(){
        
		boolean validated = true;
        
		if (challenge.getText().toString().length() < 1){
            
			TextView view = new TextView(this);
			view.setBackgroundResource(R.drawable.toast);
			view.setTextColor(Color.rgb(235, 242, 199));
			view.setPadding(10, 10, 10, 10);
			view.setTextSize(17);
			view.setGravity(Gravity.CENTER);
			view.setText("PLEASE SELECT CHALLENGES");

			Toast toastView = new Toast(this);
			toastView.setView(view);
			toastView.setDuration(Toast.LENGTH_SHORT);
			toastView.show();
            
			validated = false;
		}        
        
		return validated;
	}
    
    
	private void openBtnHistory(){     

		// The dialog lists the R.array.deletediary entries. Only the second (index 1) opens
		// HistoryList; any other choice just closes the dialog and leaves the form as it is.
		new AlertDialog.Builder(this).setTitle("LEAVE? ANY ENTRIES MAY BE DELETED").setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
                
				if (which == 1){ 
                     
					Intent intent = new Intent(RefuteForm.this, HistoryList.class);
					startActivity(intent);
                                        
				}
			} 
		}) .show(); 

	}
    
	private void openBtnAudios(){     
        
		// Same leave dialog as openBtnHistory; index 1 opens Audios.
		new AlertDialog.Builder(this).setTitle("LEAVE? ANY ENTRIES MAY BE DELETED").setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
                
				if (which == 1){ 
                     
					Intent intent = new Intent(RefuteForm.this, Audios.class);
					startActivity(intent);
                    
				}
			} 
		}) .show(); 
        
	}
    
	private void openBtnHome(){     
        
		// Same leave dialog; index 1 opens HomeActivity.
		new AlertDialog.Builder(this).setTitle("LEAVE? ANY ENTRIES MAY BE DELETED").setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
                
				if (which == 1){ 
                     
					Intent intent = new Intent(RefuteForm.this, HomeActivity.class);
					startActivity(intent);
                    
				}
			} 
		}) .show(); 
        
	}
    
	private void openBtnInfo(){     
        
		// Same leave dialog; index 1 opens About.
		new AlertDialog.Builder(this).setTitle("LEAVE? ANY ENTRIES MAY BE DELETED").setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
                
				if (which == 1){ 
                     
					Intent intent = new Intent(RefuteForm.this, About.class);
					startActivity(intent);
                    
				}
			} 
		}) .show(); 
        
	}    
    
	private void openBelieveDialog(){
        
		// The help dialogs share the dialog layout, which must hold TextView01 and Button01. Only
		// the title and string resource differ, and Button01 or Back closes the dialog.
		final  Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("COMPLETING BELIEVE\nTHOUGHTS");
		dialog.setCancelable(true);
        
		TextView dialogText = (TextView) dialog.findViewById(R.id.TextView01);
		dialogText.setText(R.string.believechallenge);
        
		Button button = (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          		dialog.dismiss();
          	}
		});
        
		dialog.show();
        
	}
    
	private void openBeliefDialog(){
        
		// Same help dialog as openBelieveDialog, showing the challenge-selection text.
		final  Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("SELECTING CHALLENGES");
		dialog.setCancelable(true);
        
		TextView dialogText = (TextView) dialog.findViewById(R.id.TextView01);
		dialogText.setText(R.string.selectchallenge);
        
		Button button = (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          		dialog.dismiss();
          	}
		});
        
		dialog.show();
        
	}
    
	private void openChallengeDialog(){
        
		// Same help dialog, showing the challenge text.
		final  Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("COMPLETING BELIEVE\nCHALLENGE");
		dialog.setCancelable(true);
        
		TextView dialogText = (TextView) dialog.findViewById(R.id.TextView01);
		dialogText.setText(R.string.challenge);
        
		Button button = (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          		dialog.dismiss();
          	}
		});
        
		dialog.show();        
	}    
    
	/** To return to jealousy diary*/
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent backevent) {
        
		// Only the first key-down of Back acts, so holding the key does not start DiaryForm
		// repeatedly. The challenge and spinner choice are not sent.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (backevent.getRepeatCount() == 0)) {
            
			Intent diaryIntent = new Intent(this, DiaryForm.class);            
            
			diaryIntent.putExtra("emotion", emotion);
			diaryIntent.putExtra("emotionIntensity", emotionIntensity);            
			diaryIntent.putExtra("irrationalBelief1", irrationalBelief1);
			diaryIntent.putExtra("irrationalBelief2", irrationalBelief2);
			diaryIntent.putExtra("irrationalBelief3", irrationalBelief3);
			diaryIntent.putExtra("beliefIntensity", beliefIntensity);
			diaryIntent.putExtra("thoughts", thoughts);
			diaryIntent.putExtra("event", event);
			diaryIntent.putExtra("title", title);
            
			startActivity(diaryIntent);

		}
		// The event still goes on to the default handling after DiaryForm is started.
		return super.onKeyDown(keyCode, backevent);

	}    
    
	//Create menu from xml
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){

		//Settings
		case R.id.settings:
			Intent intent = new Intent(this, Settings.class);
        	startActivity(intent);
			return true; 

			//Send Comments
		case R.id.comments:
			// The chooser lets the user pick any app that handles a plain-text send, prefilled
			// with recipient, subject and body.
			Intent itComments = new Intent(Intent.ACTION_SEND);
			itComments.setType("text/plain");
			itComments.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] {"feedback@app.example"});

			itComments.putExtra(android.content.Intent.EXTRA_SUBJECT, 
					"Jealousy Test & CBT Self-Help");
			itComments.putExtra(
					android.content.Intent.EXTRA_TEXT, 
					"Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments."
					);
			startActivity(Intent.createChooser(itComments, "Send using:"));

			return true;


			//Exit
		case R.id.exit:
			// Clears the unlocked flag before starting HomeActivity and sending the task to the
			// back.
			lockApp();	
			Intent itExit = new Intent(this, HomeActivity.class);
			startActivity(itExit);
			this.moveTaskToBack(true);
			return true; 


			//More Apps Menu            
		case R.id.moreappsmenu:
			// The store search opens only with a connected network; otherwise a styled toast like
			// the one in saveAndValidate reports no access.
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				startActivity(intentWebLaunch);
			}else {
				TextView view = new TextView(this);
				view.setBackgroundResource(R.drawable.toast);
				view.setTextColor(Color.rgb(235, 242, 199));
				view.setPadding(10, 10, 10, 10);
				view.setTextSize(17);
				view.setGravity(Gravity.CENTER);

				view.setText("INTERNET ACCESS NOT AVAILABLE");

				Toast toastView = new Toast(this);
				toastView.setView(view);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();
			}
			return true;


		default:
			// Returning false leaves unhandled items to default processing.
			return false;

		}

	}

	public boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null active network means none is available. One that exists but is not yet connected
		// also counts as offline.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	public void lockApp () {
		// The cast requires the application object to be an AppLock, otherwise it throws
		// ClassCastException.
		final AppLock appLock = (AppLock) getApplicationContext();
		appLock.setUnlocked(false);
	}
}
