/*
 * Runs a questionnaire screen. onCreate takes the user name from the launching intent, builds the
 * Scale, loads and prunes its questions for that user, and hands it to a QuestionDisplay that
 * shows the first question. Two listeners then work on each question: onCheckedChanged keeps the
 * scale's in-memory answer list in step with the current choice, and onClick saves the chosen
 * value, clears the group, advances the counter and asks for the next question. After the last
 * question, the display opens Results. The Back key is intercepted to offer a restart.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one question per screen with five radio choices, saves each answer as it goes, and keeps a
 * "N OF 62" counter in counterView.
 */
public class QuestionActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
   
	/**
	 * 1-based number of the question on screen, shown in counterView; onClick caps it at number.
	 */
	protected TextView counterView;
	protected int sum = 1;
	

	static String userName;
	static String scaleName;
	static String subscaleName;
	private Scale scale;

	private QuestionDisplay questionDisplay;
	private RadioButton rad1;
	private RadioButton rad2;
	private RadioButton rad3;
	private RadioButton rad4;
	private RadioButton rad5;
	/**
	 * Holds the 1–5 value of the checked button while onClick saves it; 0 means no choice.
	 */
	private int radioAnswer = 0;
	private int number;
	public static boolean USE_FLURRY = true;

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "YOUR_FLURRY_API_KEY";
	
	
    @Override
    protected void onStart()
    {
            super.onStart();
            // The nodata setting turns analytics off; nothing here sets the static flag back to
            // true, so it stays off for the rest of the process.
            if(Settings.nodata(getBaseContext())) USE_FLURRY = false;
            if (USE_FLURRY) FlurryAgent.onStartSession(this, PROPERTY_ID);
    }

    @Override
    protected void onStop()
    {
            FlurryAgent.onEndSession(this);
            super.onStop();
    }
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       Bundle extras = getIntent().getExtras();
       if (extras != null) {
           userName = extras.getString("username");
       } 
       setContentView(R.layout.question);
        
       subscaleName = "Why Are You Jealous Test?";
       
       RadioGroup radio = (RadioGroup) findViewById(R.id.RadioGroup01);
       radio.setOnCheckedChangeListener(this);
       
       Button btnNext = (Button) findViewById(R.id.btnNext);
       btnNext.setOnClickListener(this);
             
        rad1 = (RadioButton) findViewById(R.id.rad1);
        rad2 = (RadioButton) findViewById(R.id.rad2);
        rad3 = (RadioButton) findViewById(R.id.rad3);
        rad4 = (RadioButton) findViewById(R.id.rad4);
        rad5 = (RadioButton) findViewById(R.id.rad5);
        counterView = (TextView) findViewById(R.id.TextView02);
       

        scale = createScale(subscaleName); 
        scale.loadQuestions(this); 
        // Pruning runs before QuestionDisplay is built, because the display and the counter both
        // read the pruned list's size.
        scale.pruneQuestions(this, userName);
        if (USE_FLURRY) {
        	Map<String, String> params = new HashMap<String, String>();
        	params.put("username", userName);
        	FlurryAgent.onEvent("User Name", params);    	
        }
        questionDisplay = new QuestionDisplay(scale);
        questionDisplay.displayQuestion(this);

        number=62;
        // Questions removed by pruning count as already done: if 50 remain, sum becomes 1 + (62 -
        // 50) = 13, so the screen starts at "13 OF 62".
        sum=sum+(number-scale.getQuestionList().size());
        counterView.setText("QUESTION NUMBER IS: "+sum+" OF "+number);
        
    }

	private Scale createScale(String subscaleName) {
		Scale result;
		
		// Only the fixed title set in onCreate matches, giving a Test; any other name yields null.
		if (subscaleName.equalsIgnoreCase("Why Are You Jealous Test?")){result = new Test();}
		else {result = null;}
		return result;
	}

	@Override
	public void onClick(View v) {
		RadioGroup radio = (RadioGroup) findViewById(R.id.RadioGroup01);
		// -1 means nothing is checked, which leads to the toast branch instead of a save.
		if (radio.getCheckedRadioButtonId() != -1){ 
			if (rad1.isChecked()){
				setRadioAnswer(1);
			}
			if (rad2.isChecked()){
				setRadioAnswer(2);
			}
			if (rad3.isChecked()){
				setRadioAnswer(3);
			}
			if (rad4.isChecked()){
				setRadioAnswer(4);
			}
			if (rad5.isChecked()){
				setRadioAnswer(5);
			}
			
			// This must run before displayQuestion, because saveAnswer reads the question at
			// questionNumber - 1, the one still on screen.
			questionDisplay.saveAnswer(getRadioAnswer(), userName, this);
			// Clearing fires onCheckedChanged with no checked button, which its guard ignores. It
			// also leaves the next question unanswered, so Next needs a fresh choice.
			radio.clearCheck();
			setRadioAnswer(0);
			
			// The cap keeps the counter at "62 OF 62" on the last question instead of 63.
			if (sum<number)	setSum(getSum()+1);
			
		        counterView.setText("QUESTION NUMBER IS: "+sum+" OF "+number);
			questionDisplay.displayQuestion(this);
		}
		else {
			TextView textView = new TextView(this);
			textView.setBackgroundResource(R.drawable.toast);
			textView.setTextColor(Color.rgb(235, 242, 199));
			textView.setPadding(10, 10, 10, 10);
			textView.setTextSize(17);
			textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			textView.setText("PLEASE SELECT A RESPONSE");
	
			Toast toastView = new Toast(this);
			toastView.setView(textView);
			toastView.setDuration(Toast.LENGTH_SHORT);
			toastView.show();
		}
		
	}
	
	public void setSum(int s) {
		sum=s;
	}

	public int getSum() {
		return sum;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Stores the 0-based index (0–4), one less than the 1–5 value that onClick saves. A
		// changed choice replaces the one already stored for this question.
		if (group.getCheckedRadioButtonId() != -1){
			// questionNumber is already one past the shown question, so index questionNumber - 1
			// is its slot. On the third question it is 3, and if the list holds 3 or more entries,
			// the value at index 2 is dropped before the new one is inserted there.
			if (scale.getAnswerList().size() >= questionDisplay.getQuestionNumber())
				scale.getAnswerList().remove(questionDisplay.getQuestionNumber()-1);
			switch(checkedId) {
			case R.id.rad1:
				scale.getAnswerList().add(questionDisplay.getQuestionNumber()-1, 0);
				break;
			case R.id.rad2:
				scale.getAnswerList().add(questionDisplay.getQuestionNumber()-1, 1);
				break;
			case R.id.rad3:
				scale.getAnswerList().add(questionDisplay.getQuestionNumber()-1, 2);
				break;
			case R.id.rad4:
				scale.getAnswerList().add(questionDisplay.getQuestionNumber()-1, 3);
				break;
			case R.id.rad5:
				scale.getAnswerList().add(questionDisplay.getQuestionNumber()-1, 4);
				break;

		}
	}
	}
	public void setRadioAnswer(int radioAnswer) {
		this.radioAnswer = radioAnswer;
	}

	public int getRadioAnswer() {
		return radioAnswer;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)  {

	    // Only the first Back event opens the dialog, so holding the key does not stack dialogs.
	    // Returning true stops the default Back that would close the activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	openBackDialog();
	return true;}
	else
		return super.onKeyDown(keyCode, event);

	}
	
private void openBackDialog() {
	new AlertDialog.Builder(this)
	.setTitle(R.string.back)
	.setItems(R.array.back, new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
		// Only the first item restarts; any other item just closes the dialog.
		if (which == 0) {
			restartTest(which);
		}}
	}).show();
}

private void restartTest(int which) {
	Intent intent = new Intent(this, Form.class);
	startActivity(intent);
	// finish removes this screen, so Back from Form does not return to the unfinished test.
	finish();
}

}
