package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks for the stored password while the app is locked. HomeActivity starts it for a result and
 * unlocks on any return, so it finishes only on the right password; Back sends the app to the
 * background instead. Forgot Password asks the stored reminder question, whose answer shows the
 * password.
 */
public class PasswordValidation extends Activity implements View.OnClickListener {

	private EditText password;
	private EditText answerQuestion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordvalidation);

		password = (EditText) findViewById(R.id.password);
		answerQuestion = (EditText) findViewById(R.id.answerQuestion);

		Button btnEnter = (Button) findViewById(R.id.btnEnter);
		btnEnter.setOnClickListener(this);

		Button btnForgotPassword = (Button) findViewById(R.id.btnForgotPassword);
		btnForgotPassword.setOnClickListener(this);

		Button btnEnterAnswer = (Button) findViewById(R.id.btnEnterAnswer);
		btnEnterAnswer.setOnClickListener(this);
	}

	public void onClick(View v) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		switch (v.getId()) {
		case R.id.btnEnter:
			// Compared as Password compares the two entries, ignoring case.
			if (password.getText().toString().equalsIgnoreCase(prefs.getString("password", ""))) {
				setResult(RESULT_OK);
				finish();
			} else {
				findViewById(R.id.passwordWrong).setVisibility(View.VISIBLE);
				password.setText("");
			}
			break;

		case R.id.btnForgotPassword:
			TextView validationQuestion = (TextView) findViewById(R.id.validationQuestion);
			validationQuestion.setText(prefs.getString("question", ""));
			validationQuestion.setVisibility(View.VISIBLE);
			answerQuestion.setVisibility(View.VISIBLE);
			findViewById(R.id.btnEnterAnswer).setVisibility(View.VISIBLE);
			break;

		case R.id.btnEnterAnswer:
			if (answerQuestion.getText().toString().equalsIgnoreCase(prefs.getString("questionAnswer", ""))) {
				TextView passwordResult = (TextView) findViewById(R.id.passwordResult);
				passwordResult.setText("YOUR PASSWORD IS: " + prefs.getString("password", ""));
			} else {
				showToast(this, "INCORRECT ANSWER");
			}
			break;
		}
	}

	// Back leaves the app locked, as the menu's exit does, instead of returning to HomeActivity.
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	/**
	 * The app's toast: light text on the toast drawable.
	 */
	static void showToast(Context context, String message) {
		TextView textView = new TextView(context);
		textView.setBackgroundResource(R.drawable.toast);
		textView.setTextColor(Color.rgb(235, 242, 199));
		textView.setPadding(10, 10, 10, 10);
		textView.setTextSize(17);
		textView.setGravity(Gravity.CENTER);
		textView.setText(message);
		Toast toastView = new Toast(context);
		toastView.setView(textView);
		toastView.setDuration(Toast.LENGTH_SHORT);
		toastView.show();
	}
}
