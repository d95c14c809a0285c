/*
 * Routes the taps of a four-button menu screen to other activities. onCreate binds every button to
 * the one onClick, which picks the target class by the tapped view's id and starts it with an
 * explicit intent. This screen is not finished, so Back returns to it.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Audio hub screen. Relaxation Audios opens the list of audios; the tab buttons open Home, the
 * test and the diary.
 */
public class Audios extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.audios);

		Button btnRelaxationAudios = (Button)findViewById(R.id.btnRelaxationAudios);
		btnRelaxationAudios.setOnClickListener(this);

		Button btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		Button btnTest = (Button)findViewById(R.id.btnTest);
		btnTest.setOnClickListener(this);

		Button btnDiary = (Button)findViewById(R.id.btnDiary);
		btnDiary.setOnClickListener(this);
	}

	public void onClick(View v) {

		// A view id outside the four cases matches no branch, so such a click starts nothing.
		switch(v.getId()) {

		case R.id.btnRelaxationAudios:
			Intent audios = new Intent(this, AudioListView.class);
			startActivity(audios);
			break;

		case R.id.btnHome:
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			break;

		case R.id.btnTest:
			Intent test = new Intent(this, Form.class);
			startActivity(test);
			break;

		case R.id.btnDiary:
			Intent diary = new Intent(this, Diary.class);
			startActivity(diary);
			break;
		}
	}
}
