/*
 * Runs the diary entry screen. It has three text boxes (title, event, thoughts), three spinners
 * (emotion, its intensity, belief strength) and up to three selected irrational beliefs. The
 * beliefs are kept as one blank-line-separated string under the key irrationalbeliefs in the
 * default shared preferences. On the first resume, intent extras fill the form; on every resume,
 * the stored string is split into three belief fields and drawn. onPause and onDestroy write that
 * string back. Every registered button reaches onClick, which shows a help dialog, forwards the
 * current form as extras to the belief picker or article list, or, once saveAndValidate passes,
 * sends everything to RefuteForm.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Implements OnClickListener so one onClick serves every button wired in setOnClickListeners; the
 * help dialogs' close buttons use their own anonymous listeners instead.
 */
public class DiaryForm extends Activity implements OnClickListener {

    /**
     * These spinners are found again and given fresh adapters on every initForm call; onClick
     * reads the text of their selected items when building intents.
     */
    private Spinner spinnerEmotions;
    private Spinner spinnerIntensity;
    private Spinner spinnerBeliefIntensity;
    /**
     * Assigned in setOnClickListeners, which must run before any method that reads or writes these
     * boxes.
     */
    private EditText thoughts;
    private EditText event;
    private EditText title;
    /**
     * Last known text of the event, title and thoughts boxes. Filled from extras on the first
     * resume and from each box when it loses focus, then written back into the box when it regains
     * focus.
     */
    private String eventExtra;
    protected String titleExtra;
    private String thoughtsExtra;
    /**
     * The stored belief selection, with beliefs separated by a blank line; an empty string means
     * none is selected, which makes saveAndValidate refuse the entry.
     */
    private String irrationalbeliefs;
    /**
     * Default to empty so addIrrationalBeliefs skips them until extras or the stored string supply
     * text.
     */
    private String irrationalBelief1 = "";
    private String irrationalBelief2 = "";
    private String irrationalBelief3 = "";
    /**
     * Read from the articles extra on the first resume only.
     */
    private boolean ARTICLES = false;
    // Set by the first onResume, which fills the form from the extras. Later resumes leave the
    // boxes and spinners as the user left them.
    private boolean formFilled = false;
   
    /**
     * Runs after onCreate and again on every return to this screen. The first run reads the
     * intent extras and rebuilds the form from them; every run redraws the stored beliefs.
     */
    @Override
	protected void onResume() {
		super.onResume();
		
		//restore form data passed in extras
		Bundle extras = getIntent().getExtras();
		// A launch without extras skips this block, so the three text fields stay null and the
		// belief fields keep their empty defaults.
		if(extras !=null && !formFilled)
			{
            ARTICLES = extras.getBoolean("articles");
        	eventExtra = extras.getString("event");
        	titleExtra = extras.getString("title");
        	thoughtsExtra = extras.getString("thoughts");
			// The two-argument getString gives the empty default when the key is absent or maps to
			// null, so these fields hold a string either way.
			irrationalBelief1 = extras.getString("irrationalBelief1", "");
			irrationalBelief2 = extras.getString("irrationalBelief2", "");
			irrationalBelief3 = extras.getString("irrationalBelief3", "");
            extras.getString("emotion");
            extras.getString("emotionIntensity");
            extras.getString("beliefIntensity");
			}
	    if (!ARTICLES){
	    	irrationalbeliefs="";
	    }
	    	
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    // Whatever the extras or flag held, the preference value is what ends up here; Done and
	    // every leave or delete choice store it as empty.
	    irrationalbeliefs = prefs.getString("irrationalbeliefs", "");  
	    // Runs initForm again now that the extras are in the fields, since the call in onCreate
	    // ran while they were still null; the spinner setups read their extras straight from the
	    // intent each time.
	    if (!formFilled) initForm();
	    formFilled = true;
	    if(!"".equals(irrationalbeliefs))
		{
			// Example: "A\n\nB" splits into ["A","B"], setting belief 1 to A and belief 2 to B
			// while belief 3 keeps its earlier value. split drops trailing empty parts, so "A\n\n"
			// gives one part. Four or more parts match no branch and leave all three fields as
			// they were.
			String [] irrBel = irrationalbeliefs.split("\n\n");
			int count = irrBel.length;
			if (count ==1){
				irrationalBelief1 = irrBel[0];
			}else if (count ==2){
				irrationalBelief1 = irrBel[0];
				irrationalBelief2 = irrBel[1];				
			}else if (count ==3){
				irrationalBelief1 = irrBel[0];
				irrationalBelief2 = irrBel[1];
				irrationalBelief3 = irrBel[2];				
			}
			// Reached only when the stored string is non-empty; with nothing stored, the belief
			// views keep whatever state they already have.
			addIrrationalBeliefs();
		}
}
    

	@Override
	protected void onPause() {
		super.onPause();  
        SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefsStatements.edit();
        // Storing on every pause means a value emptied by Done or a leave choice is saved before
        // the next screen shows; commit writes synchronously.
        edit.putString("irrationalbeliefs", irrationalbeliefs);
        edit.commit();
        }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefsStatements.edit();
        // Writes the same value once more when the activity is destroyed; commit blocks until the
        // write finishes.
        edit.putString("irrationalbeliefs", irrationalbeliefs);
        edit.commit();
        
    }
    
	/**
	 * initForm runs here and again in the first onResume. Every call re-finds the views,
	 * re-attaches listeners and rebuilds the spinner adapters.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // The layout must be set before initForm, whose findViewById calls need these views to
        // exist.
        setContentView(R.layout.diaryform);
        initForm();
    }
        
    /**
     * Besides wiring the buttons, this finds the three text boxes and gives each a listener that
     * swallows the Enter key and a focus listener that keeps its text in the matching Extra field.
     */
    private void setOnClickListeners(){
    	Button btnDone = (Button) findViewById(R.id.btnDone);
        	// Every button goes to this activity's onClick, which tells them apart by view id.
        	btnDone.setOnClickListener(this); //add click listener
        Button btnInfo = (Button) findViewById(R.id.btnInfo);
        	btnInfo.setOnClickListener(this);
        Button btnHistory = (Button) findViewById(R.id.btnHistory);
        	btnHistory.setOnClickListener(this);
        Button btnAudios = (Button) findViewById(R.id.btnAudios);
        	btnAudios.setOnClickListener(this);
        Button btnHome = (Button) findViewById(R.id.btnHome);
        	btnHome.setOnClickListener(this);        
        Button btnHelp = (Button) findViewById(R.id.help);
       		btnHelp.setOnClickListener(this); 
        Button btnIrrationalBelief = (Button) findViewById(R.id.irrationalBelief);
        	btnIrrationalBelief.setOnClickListener(this); 
        Button btnHelpEvent = (Button) findViewById(R.id.helpEvent);
  			btnHelpEvent.setOnClickListener(this);
        Button btnHelpEmotion = (Button) findViewById(R.id.helpEmotion);
  			btnHelpEmotion.setOnClickListener(this);
        Button btnHelpThoughts = (Button) findViewById(R.id.helpThoughts);
  			btnHelpThoughts.setOnClickListener(this);
        Button btnHelpBelieve = (Button) findViewById(R.id.helpBelieve);
  			btnHelpBelieve.setOnClickListener(this);
        Button btnHelpTitle = (Button) findViewById(R.id.helpTitle);
	 		btnHelpTitle.setOnClickListener(this);
        Button btnDelete = (Button) findViewById(R.id.btnDelete);
   			btnDelete.setOnClickListener(this);
        //KEY LISTENERS TO SWALLOW THE ENTER KEY and FOCUS LISTENERS TO KEEP THE TEXT
   			title= (EditText) findViewById(R.id.title);
        // STATE_HIDDEN keeps the soft keyboard closed when the window takes focus; the same call
        // is repeated before each box with the same value.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
   			title.setOnKeyListener(new OnKeyListener() {
   			    public boolean onKey(View v, int keyCode, KeyEvent event) {
   			        // Returning true consumes the Enter key-down so it never reaches the box and
   			        // adds no line break from a key event; every other key passes through.
   			        if ((event.getAction() == KeyEvent.ACTION_DOWN)
   			            && (keyCode == KeyEvent.KEYCODE_ENTER))
   			        {   return true; }
   			       return false;
   			    }
   			});
   		title.setOnFocusChangeListener(new OnFocusChangeListener(){
                public void onFocusChange(View v, boolean hasFocus) {
                    // Example: typing PARTY and then tapping another box stores PARTY in
                    // titleExtra, and coming back to the title writes PARTY into it again.
                    if(!hasFocus){//lost the focus
                        titleExtra = title.getText().toString();
                    }
                    if (hasFocus) {
                        title.setText(titleExtra);
            }
        }
        });
   		
        event= (EditText) findViewById(R.id.event);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        event.setOnKeyListener(new OnKeyListener() {
            // Inside this listener, event is the KeyEvent parameter, which hides the EditText
            // field of the same name.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                    && (keyCode == KeyEvent.KEYCODE_ENTER))
                {   return true; }
               return false;
            }
        });       
        event.setOnFocusChangeListener(new OnFocusChangeListener(){
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){//lost the focus
                        // Keeps the event text so onResume's refill and the focus-gain branch
                        // below can restore it.
                        eventExtra = event.getText().toString();
                    }
                    if (hasFocus) {
                        event.setText(eventExtra);
            }
        }
        });
        
        thoughts = (EditText) findViewById(R.id.thoughts);
          getWindow().setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
          thoughts.setOnKeyListener(new OnKeyListener() {
              public boolean onKey(View v, int keyCode, KeyEvent event) {
                  if ((event.getAction() == KeyEvent.ACTION_DOWN)
                      && (keyCode == KeyEvent.KEYCODE_ENTER))
                  {   return true; }
                 return false;
              }
          });
          thoughts.setOnFocusChangeListener(new OnFocusChangeListener(){
              public void onFocusChange(View v, boolean hasFocus) {
                  if(!hasFocus){//lost the focus
                	  // Same save-on-blur, restore-on-focus pair as the title and event boxes.
                	  thoughtsExtra = thoughts.getText().toString();
                  }
                  if (hasFocus) {
                      thoughts.setText(thoughtsExtra);
           }
        }
        });
    }

    /**
     * Order matters: setOnClickListeners assigns title, event and thoughts, which
     * populateEditBoxes then writes into.
     */
    private void initForm(){
    	setOnClickListeners();
    	populateEditBoxes();
    	setupSpinners();
    }
    private void populateEditBoxes() {
        // Copies the Extra fields into the boxes; on the call from onCreate they have not yet been
        // read from the intent.
        title.setText(titleExtra);
        event.setText(eventExtra);
        thoughts.setText(thoughtsExtra);	
	}
    
    private void setupSpinners(){
    	setupIntensitySpinner();
    	setupEmotionsSpinner();
    	setupBeliefIntensitySpinner();
    }
    private void setupEmotionsSpinner(){
    	  // Only this spinner gets a selection listener; the other two are read only when onClick
    	  // builds an intent.
    	  spinnerEmotions = (Spinner) findViewById(R.id.emotions);
          ArrayAdapter<CharSequence> adapterEmotions = new ArrayAdapter<CharSequence>
          (this, R.layout.spinner_text, R.id.spinnertext);
          adapterEmotions.setDropDownViewResource(R.layout.spinner_text_dropdown);
          spinnerEmotions.setAdapter(adapterEmotions);
          // Items added after setAdapter still appear, because ArrayAdapter.add notifies the
          // attached spinner by default.
          adapterEmotions.add("ANGRY");
          adapterEmotions.add("SAD");
          adapterEmotions.add("SCARED");
          adapterEmotions.add("CONFUSED");
          adapterEmotions.add("HURT");                                    
          adapterEmotions.add("HAPPY");
          adapterEmotions.add("ANXIOUS");
          adapterEmotions.add("WORRIED"); 
          adapterEmotions.add("DISAPPOINTED");
          adapterEmotions.add("FRUSTRATED");
          adapterEmotions.add("UNCERTAIN");
          adapterEmotions.add("FEARFUL");
          adapterEmotions.add("GUILTY");  
          adapterEmotions.add("EMBARRASSED");
          adapterEmotions.add("ENRAGED");
          adapterEmotions.add("JEALOUS");
          adapterEmotions.add("BORED");
          adapterEmotions.add("SILLY");
          adapterEmotions.add("DETERMINED");
          adapterEmotions.add("UNCONCERNED");
          adapterEmotions.add("OTHER");                                                                                                                                            
  			// getPosition matches the extra against these exact labels and gives -1 when the extra
  			// is missing or spelled differently. onClick sends the selected label itself, so a
  			// round trip through another screen keeps the choice.
  			if (getIntent().getExtras() != null) {
  				String emotion = getIntent().getExtras().getString("emotion");
  				//select the given emotion in spinner
  				int spinnerPosition = adapterEmotions.getPosition(emotion);
  				spinnerEmotions.setSelection(spinnerPosition);
  			}
  			//capture selection
  			spinnerEmotions.setOnItemSelectedListener(new OnItemSelectedListener() {
          	@Override
              public void onItemSelected(AdapterView<?> parent, View view, int position, long id){ 
              
              //hide keyboard on selecting item from spinner
              InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
              // Any view's window token identifies this window, so the event box serves to close
              // the keyboard after an emotion is picked.
              imm.hideSoftInputFromWindow(event.getWindowToken(), 0);   
              }
          	@Override
              public void onNothingSelected(AdapterView<?> parent) {
          	}});
    }    
    
    private void setupIntensitySpinner(){
    	spinnerIntensity = (Spinner) findViewById(R.id.intensity);
        ArrayAdapter<CharSequence> adapterIntensity = new ArrayAdapter<CharSequence>
        (this, R.layout.spinner_text, R.id.spinnertext);
        adapterIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinnerIntensity.setAdapter(adapterIntensity);
        // Three labels, strongest first; the chosen label text is what gets sent on and matched
        // later.
        adapterIntensity.add("STRONG"); // to add default string
        adapterIntensity.add("MODERATE");
        adapterIntensity.add("MILD");
			if (getIntent().getExtras() != null) {
				// Same exact-label lookup as the emotion spinner, under the emotionIntensity key.
				String emotionIntensity = getIntent().getExtras().getString("emotionIntensity");
				//select the given intensity in spinner
				int spinnerPosition = adapterIntensity.getPosition(emotionIntensity);
				spinnerIntensity.setSelection(spinnerPosition);
			}        
    }
    
    private void setupBeliefIntensitySpinner(){
    	spinnerBeliefIntensity = (Spinner) findViewById(R.id.beliefIntensity);
        ArrayAdapter<CharSequence> adapterBeliefIntensity = new ArrayAdapter<CharSequence>
        (this, R.layout.spinner_text, R.id.spinnertext);
        adapterBeliefIntensity.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinnerBeliefIntensity.setAdapter(adapterBeliefIntensity);
        // Eleven labels in 10 percent steps from 0% to 100%; the full label, percent and words
        // together, is what is passed on and matched.
        adapterBeliefIntensity.add("0% or NOT AT ALL"); // to add default string
        adapterBeliefIntensity.add("10% or VERY LITTLE");
        adapterBeliefIntensity.add("20% or A LITTLE");
        adapterBeliefIntensity.add("30% or SLIGHTLY");
        adapterBeliefIntensity.add("40% or SOMEWHAT");
        adapterBeliefIntensity.add("50% or MODERATELY");
        adapterBeliefIntensity.add("60% or GENERALLY");
        adapterBeliefIntensity.add("70% or MOSTLY");
        adapterBeliefIntensity.add("80% or CONSIDERABLY");
        adapterBeliefIntensity.add("90% or ALMOST COMPLETELY");
        adapterBeliefIntensity.add("100% or COMPLETELY");
			if (getIntent().getExtras() != null) {
				// Matched by getPosition against the full labels above, so the extra must carry
				// the complete label text.
				String beliefIntensity = getIntent().getExtras().getString("beliefIntensity");
				//select the given belief intensity in spinner
				int spinnerPosition = adapterBeliefIntensity.getPosition(beliefIntensity);
				spinnerBeliefIntensity.setSelection(spinnerPosition);
			}                
    }
    
	@Override
	public void onClick(View v) {
		// Switches on the clicked view's id; each of the thirteen buttons registered in
		// setOnClickListeners has a case here.
		switch(v.getId()) {
		case R.id.btnHome:
            // Yes-Cancel button
            openBtnHome();
          break;
		case R.id.btnAudios:
            // Yes-Cancel button
            openBtnAudios();
          break;
		case R.id.btnInfo:
            // Yes-Cancel button
            openBtnInfo();
          break;
		case R.id.btnHistory:
            // Yes-Cancel button
            openBtnHistory();
          break;
		case R.id.helpTitle:
            openTitleDialog();
          break;
		case R.id.helpEvent:
            openEventDialog();
          break;
		case R.id.helpEmotion:
            openEmotionDialog();
          break;
		case R.id.helpThoughts:
            openThoughtsDialog();
          break;
		case R.id.helpBelieve:
            openBelieveDialog();
          break;			      
        case R.id.irrationalBelief:
        		// Sends the current form under the same keys that onResume and the spinner setups
        		// read, so a screen that relaunches this form with them gets it back; the title is
        		// sent in upper case.
        		Intent beliefIntent = new Intent(this, BeliefListView.class);
        		beliefIntent.putExtra("emotion", spinnerEmotions.getSelectedItem().toString());
        		beliefIntent.putExtra("emotionIntensity", spinnerIntensity.getSelectedItem().toString());
        		beliefIntent.putExtra("beliefIntensity", spinnerBeliefIntensity.getSelectedItem().toString());
        		beliefIntent.putExtra("thoughts", thoughts.getText().toString()); 
        		beliefIntent.putExtra("title", title.getText().toString().toUpperCase());
        		beliefIntent.putExtra("event", event.getText().toString());
        		startActivity(beliefIntent); 
            break;
        case R.id.help:
        	// Same extras as the belief picker, sent to the article list instead.
        	Intent articleIntent = new Intent(this, ArticleListView.class);
        	articleIntent.putExtra("emotion", spinnerEmotions.getSelectedItem().toString());
        	articleIntent.putExtra("emotionIntensity", spinnerIntensity.getSelectedItem().toString());
        	articleIntent.putExtra("beliefIntensity", spinnerBeliefIntensity.getSelectedItem().toString());
        	articleIntent.putExtra("thoughts", thoughts.getText().toString()); 
        	articleIntent.putExtra("title", title.getText().toString().toUpperCase());
        	articleIntent.putExtra("event", event.getText().toString());
        	startActivity(articleIntent); 
            break;
        case R.id.btnDone:
            	 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard before validating, so any failure toast is not covered by
                // it.
                imm.hideSoftInputFromWindow(event.getWindowToken(), 0);    // to hide keyboard on btnDone click
            // Nothing below runs unless every check passes, so a failed check leaves the beliefs
            // and the form as they were.
            if (saveAndValidate())
			{
				// Emptied before leaving so the onPause that follows startActivity stores no
				// beliefs, and the next form starts without any.
				irrationalbeliefs = "";
        		Intent refuteIntent = new Intent(this, RefuteForm.class);
        		refuteIntent.putExtra("emotion", spinnerEmotions.getSelectedItem().toString());
        		refuteIntent.putExtra("emotionIntensity", spinnerIntensity.getSelectedItem().toString());
           		// Strings are immutable, so resetting each field after putExtra leaves the value
           		// already placed in the intent unchanged.
           		refuteIntent.putExtra("irrationalBelief1", irrationalBelief1);
           		irrationalBelief1 = "";
           		refuteIntent.putExtra("irrationalBelief2", irrationalBelief2);
           		irrationalBelief2 = "";
           		refuteIntent.putExtra("irrationalBelief3", irrationalBelief3);
           		irrationalBelief3 = "";
           		refuteIntent.putExtra("beliefIntensity", spinnerBeliefIntensity.getSelectedItem().toString());
           		refuteIntent.putExtra("thoughts", thoughts.getText().toString()); 
           		refuteIntent.putExtra("title", title.getText().toString().toUpperCase());
           		refuteIntent.putExtra("event", event.getText().toString());
        		startActivity(refuteIntent); 
			}
        	break;
        case R.id.btnDelete:
            openDeleteDialog();
            break;                                    
        }
	}

	/**
	 * Shows each non-empty belief behind a "*** " marker and makes its view visible. No view is
	 * hidden here, so a view shown earlier stays shown even if its belief is now empty.
	 */
	private void addIrrationalBeliefs() {
			TextView txtBeliefs1 = (TextView) findViewById(R.id.txtBelief1);
			if(irrationalBelief1!=null && !irrationalBelief1.equals("")){
				txtBeliefs1.setText("*** "+irrationalBelief1);
				txtBeliefs1.setVisibility(View.VISIBLE);
			}
			TextView txtBeliefs2 = (TextView) findViewById(R.id.txtBelief2);
			if(irrationalBelief2!=null && !irrationalBelief2.equals("")){
				txtBeliefs2.setText("*** "+irrationalBelief2);
				txtBeliefs2.setVisibility(View.VISIBLE);
			}
			TextView txtBeliefs3 = (TextView) findViewById(R.id.txtBelief3);
			if(irrationalBelief3!=null&& !irrationalBelief3.equals("")){
				txtBeliefs3.setText("*** "+irrationalBelief3);
				txtBeliefs3.setVisibility(View.VISIBLE);
			}
		}

	   /**
	    * Checks the title, then event, then thoughts, then stored beliefs. The first failure shows
	    * a styled toast with its message and returns false; true comes back only when all four
	    * pass. Example: with both title and event empty, only the title message appears.
	    */
	   private boolean saveAndValidate() {
	       if (title.getText().toString().length() < 1) {
	       	   // A custom TextView gives the toast the app's background drawable, text colour,
	       	   // padding and size; each branch below repeats the same build with its own message.
	       	   TextView textView = new TextView(this);
		         textView.setBackgroundResource(R.drawable.toast);
                 textView.setTextColor(Color.rgb(235, 242, 199));
                 textView.setPadding(10, 10, 10, 10);
                 textView.setTextSize(17);
                 textView.setGravity(Gravity.CENTER);
                 textView.setText("PLEASE TITLE EVENT");
                 Toast toastView = new Toast(this);
                 toastView.setView(textView);
                 toastView.setDuration(Toast.LENGTH_SHORT);
                 toastView.show();
	           return false;
	       } else if (event.getText().toString().length() < 1) {
	       	   TextView textView = new TextView(this);
		         textView.setBackgroundResource(R.drawable.toast);
                 textView.setTextColor(Color.rgb(235, 242, 199));
                 textView.setPadding(10, 10, 10, 10);
                 textView.setTextSize(17);
                 textView.setGravity(Gravity.CENTER);
                 textView.setText("PLEASE DESCRIBE AN EVENT");
                 Toast toastView = new Toast(this);
                 toastView.setView(textView);
                 toastView.setDuration(Toast.LENGTH_SHORT);
                 toastView.show();
	           return false;
	       } else if (thoughts.isShown()&&(thoughts.getText().toString().length() < 1)) {
	       	   TextView textView = new TextView(this);
		         textView.setBackgroundResource(R.drawable.toast);
                 textView.setTextColor(Color.rgb(235, 242, 199));
                 textView.setPadding(10, 10, 10, 10);
                 textView.setTextSize(17);
                 textView.setGravity(Gravity.CENTER);
                 textView.setText("PLEASE PROVIDE YOUR THOUGHTS");
                 Toast toastView = new Toast(this);
                 toastView.setView(textView);
                 toastView.setDuration(Toast.LENGTH_SHORT);
                 toastView.show();
	           return false; 
	       } else if ("".equals(irrationalbeliefs)) {
	       	   TextView textView = new TextView(this);
		         textView.setBackgroundResource(R.drawable.toast);
                 textView.setTextColor(Color.rgb(235, 242, 199));
                 textView.setPadding(10, 10, 10, 10);
                 textView.setTextSize(17);
                 textView.setGravity(Gravity.CENTER);
                 textView.setText("PLEASE SELECT IRRATIONAL BELIEFS");
                 Toast toastView = new Toast(this);
                 toastView.setView(textView);
                 toastView.setDuration(Toast.LENGTH_SHORT);
                 toastView.show();
	           return false;
	       } 
	       
	       else {
	           return true;
	       }
	   }
       
    /**
     * Lists the choices from the deletediary array; picking any item closes the dialog, and only
     * index 1 does anything.
     */
    private void openDeleteDialog() {
        new AlertDialog.Builder(this)
        .setTitle("DELETE ENTRY?")
        .setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {    
            	switch(i) {
                case 1:{
            		irrationalbeliefs = "";
            		// Written at once so the stored beliefs are already empty when the new form
            		// resumes and reads them.
            		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(DiaryForm.this);
            		SharedPreferences.Editor edit = prefsStatements.edit();
            		edit.putString("irrationalbeliefs", irrationalbeliefs);
            		edit.commit();
            		// A new DiaryForm without extras skips the extras block, so it opens with
            		// empty boxes and each spinner on its first item.
            		Intent intent = new Intent(DiaryForm.this, DiaryForm.class);startActivity(intent);
            		break;}
            	} 
            }
        })    
        .show();
    }
    
    /**
     * Asks before leaving. Index 1 empties the stored beliefs and opens the history list; any
     * other choice just closes the dialog.
     */
    private void openBtnHistory() {
        new AlertDialog.Builder(this)
        .setTitle("LEAVE? ANY ENTRIES MAY BE DELETED")
        .setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {    
            	switch(i) {
                case 1:
                	{irrationalbeliefs = "";
            		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(DiaryForm.this);
            		SharedPreferences.Editor edit = prefsStatements.edit();
            		edit.putString("irrationalbeliefs", irrationalbeliefs);
            		edit.commit();
       			// Storing the empty beliefs before navigating is the same step the delete, home,
       			// audios and info choices take.
       			Intent intent = new Intent(DiaryForm.this, HistoryList.class);
            			startActivity(intent);break;
                }
            	} 
            }
        })    
        .show();
    }
    /**
     * Same confirm-and-clear pattern, leading to the home screen on index 1.
     */
    private void openBtnHome() {
        new AlertDialog.Builder(this)
        .setTitle("LEAVE? ANY ENTRIES MAY BE DELETED")
        .setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {    
            	switch(i) {
                case 1:
                	{irrationalbeliefs = "";
            		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(DiaryForm.this);
            		SharedPreferences.Editor edit = prefsStatements.edit();
            		edit.putString("irrationalbeliefs", irrationalbeliefs);
            		edit.commit();
       			Intent intent = new Intent(DiaryForm.this, HomeActivity.class);
            			startActivity(intent);break;
                }
            	} 
            }
        })    
        .show();
    }
    /**
     * Same confirm-and-clear pattern, leading to the audio screen on index 1.
     */
    private void openBtnAudios() {
        new AlertDialog.Builder(this)
        .setTitle("LEAVE? ANY ENTRIES MAY BE DELETED")
        .setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {    
            	switch(i) {
                case 1:
                	{irrationalbeliefs = "";
            		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(DiaryForm.this);
            		SharedPreferences.Editor edit = prefsStatements.edit();
            		edit.putString("irrationalbeliefs", irrationalbeliefs);
            		edit.commit();
                		Intent intent = new Intent(DiaryForm.this, Audios.class);
            			startActivity(intent);break;
                }
            	} 
            }
        })    
        .show();
    }
    /**
     * Same confirm-and-clear pattern, leading to the about screen on index 1.
     */
    private void openBtnInfo() {
        new AlertDialog.Builder(this)
        .setTitle("LEAVE? ANY ENTRIES MAY BE DELETED")
        .setItems(R.array.deletediary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {    
            	switch(i) {
                case 1:
                	{irrationalbeliefs = "";
            		SharedPreferences prefsStatements = PreferenceManager.getDefaultSharedPreferences(DiaryForm.this);
            		SharedPreferences.Editor edit = prefsStatements.edit();
            		edit.putString("irrationalbeliefs", irrationalbeliefs);
            		edit.commit();
                		Intent intent = new Intent(DiaryForm.this, About.class);
            			startActivity(intent);break;
                }
            	} 
            }
        })    
        .show();
    }
  
    /**
     * Builds a one-off dialog from the shared dialog layout with the title help text. Its button
     * dismisses it, and setCancelable lets the back key close it too.
     */
    private void openTitleDialog() {
    	  Dialog dialog = new Dialog(DiaryForm.this);
	      dialog.setContentView(R.layout.dialog);
	      dialog.setTitle("COMPLETING TITLE");
	      dialog.setCancelable(true);
	      TextView text = (TextView) dialog.findViewById(R.id.TextView01);
	      text.setText(R.string.title);
	      Button button = (Button) dialog.findViewById(R.id.Button01);
	      button.setOnClickListener(new OnClickListener() {
      	
	        @Override
	        public void onClick(View v) {
	          dialog.dismiss();
	        }
	      });
	      dialog.show();  
    }
    /**
     * Same layout and close button as openTitleDialog, filled with the event help text.
     */
    private void openEventDialog() {
	  	  Dialog dialog = new Dialog(DiaryForm.this);
	      dialog.setContentView(R.layout.dialog);
	      dialog.setTitle("COMPLETING EVENT");
	      dialog.setCancelable(true);
	      TextView text = (TextView) dialog.findViewById(R.id.TextView01);
	      text.setText(R.string.event);
	      Button button = (Button) dialog.findViewById(R.id.Button01);
	      button.setOnClickListener(new OnClickListener() {
	      	
		        @Override
		        public void onClick(View v) {
		          dialog.dismiss();
		        }
	      });
	      dialog.show();  
	}
    /**
     * Shows the emotionintensity string, which covers the emotion and its intensity spinners
     * together.
     */
    private void openEmotionDialog() {
	  	  Dialog dialog = new Dialog(DiaryForm.this);
	      dialog.setContentView(R.layout.dialog);
	      dialog.setTitle("COMPLETING EMOTION");
	      dialog.setCancelable(true);
	      TextView text = (TextView) dialog.findViewById(R.id.TextView01);
	      text.setText(R.string.emotionintensity);
	      Button button = (Button) dialog.findViewById(R.id.Button01);
	      button.setOnClickListener(new OnClickListener() {
	      	
		        @Override
		        public void onClick(View v) {
		          dialog.dismiss();
		        }
	      });
	      dialog.show();  
	}
    /**
     * Same pattern, filled with the thoughts help text.
     */
    private void openThoughtsDialog() {
	  	  Dialog dialog = new Dialog(DiaryForm.this);
	      dialog.setContentView(R.layout.dialog);
	      dialog.setTitle("COMPLETING THOUGHTS");
	      dialog.setCancelable(true);
	      TextView text = (TextView) dialog.findViewById(R.id.TextView01);
	      text.setText(R.string.thoughts);
	      Button button = (Button) dialog.findViewById(R.id.Button01);
	      button.setOnClickListener(new OnClickListener() {
	      	
		        @Override
		        public void onClick(View v) {
		          dialog.dismiss();
		        }
	      });
	      dialog.show();  
	}
    /**
     * Same pattern, filled with the believe help text for the belief-strength spinner.
     */
    private void openBelieveDialog() {
	  	  Dialog dialog = new Dialog(DiaryForm.this);
	      dialog.setContentView(R.layout.dialog);
	      dialog.setTitle("COMPLETING BELIEVE THOUGHTS");
	      dialog.setCancelable(true);
	      TextView text = (TextView) dialog.findViewById(R.id.TextView01);
	      text.setText(R.string.believe);
	      Button button = (Button) dialog.findViewById(R.id.Button01);
	      button.setOnClickListener(new OnClickListener() {
	      	
		        @Override
		        public void onClick(View v) {
		          dialog.dismiss();
		        }
	      });
	      dialog.show();  
	}     
  //control menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu show.
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
		}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true; any other id returns false so the default handling runs.
		switch(item.getItemId()){
		case R.id.settings:
		{
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent); 
			return true;
		}
		case R.id.comments:
		{
			// Launches an message sending facility
	    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    	// The chooser lets the user pick which app sends the prefilled recipient, subject and
	    	// body.
	    	emailIntent.setType("text/plain"); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, 
	    	new String[] { "feedback@example.com" }); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help"); 
	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
	    	"Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments."); 
	    	startActivity(Intent.createChooser(emailIntent, "Send using:"));
				return true;
		}
		case R.id.exit:
		{ 
			// Marks the app locked before opening the home screen, then moveTaskToBack sends the
			// whole task to the background.
			lockApp();//lock the app
    		Intent intent = new Intent(this,HomeActivity.class);startActivity(intent);
    		moveTaskToBack(true);
			return true;
		}
		case R.id.moreappsmenu:
		{
			// The store search opens only with an active connection; otherwise a toast in the same
			// style as the form checks says so.
			if(isOnline())
				{Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
         		startActivity(intentWebLaunch);
				 }else{
					 TextView textView = new TextView(this);
			         textView.setBackgroundResource(R.drawable.toast);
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
			return true;
		}
		default:
		return false;
		}
		}
	
	//check internet connectivity
	public boolean isOnline() {
	    ConnectivityManager cm = 
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when there is no default network, so both null and
	    // not-connected count as offline.
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	}
	
	 //mark the app as locked
	public void lockApp() {
	  	// The application object must be an AppLock or this cast throws ClassCastException; the
	  	// lock flag lives on that object, which every activity in the process shares.
	  	final AppLock appLock = (AppLock) getApplicationContext();
	  	appLock.setUnlocked(false);
	  }
	    
}
