/*
 * Rewrites the stored password in the default shared preferences after checking the current one.
 * Both buttons share onClick, and the current-password check comes first for either of them. Only
 * the change button then validates the two new entries. The value is written under the "password"
 * key with commit, which writes synchronously, before HomeActivity is started.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Changes or removes the stored password, each only after the current one is entered. A new
 * password follows Password's rules: six characters or more, entered twice alike.
 */
public class PasswordReset extends Activity implements View.OnClickListener {

	private EditText password;
	private EditText passwordNew;
	private EditText reenterNew;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordreset);

		password = (EditText) findViewById(R.id.password);
		passwordNew = (EditText) findViewById(R.id.passwordNew);
		reenterNew = (EditText) findViewById(R.id.reenterNew);

		Button btnEnterNew = (Button) findViewById(R.id.btnEnterNew);
		btnEnterNew.setOnClickListener(this);

		Button noPassword = (Button) findViewById(R.id.noPassword);
		noPassword.setOnClickListener(this);
	}

	public void onClick(View v) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The comparison ignores case, so "Secret1" matches a stored "secret1".
		if (!password.getText().toString().equalsIgnoreCase(prefs.getString("password", ""))) {
			PasswordValidation.showToast(this, "INCORRECT PASSWORD");
			return;
		}

		String newPassword = "";
		if (v.getId() == R.id.btnEnterNew) {
			newPassword = passwordNew.getText().toString();
			// Length is checked before the match, so "abc" typed twice shows the six-character
			// toast, not the mismatch one.
			if (newPassword.length() < 6) {
				PasswordValidation.showToast(this, "PLEASE COMPLETE PASSWORD USING SIX CHARACTERS");
				return;
			}
			if (!newPassword.equalsIgnoreCase(reenterNew.getText().toString())) {
				PasswordValidation.showToast(this, "PASSWORDS DO NOT MATCH");
				// Only a mismatch clears the two new fields; a too-short entry is left in place
				// for editing.
				passwordNew.setText("");
				reenterNew.setText("");
				return;
			}
		}

		// An empty password (noPassword) removes the lock.
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("password", newPassword);
		edit.commit();

		Intent homeIntent = new Intent(this, HomeActivity.class);
		startActivity(homeIntent);
	}
}
