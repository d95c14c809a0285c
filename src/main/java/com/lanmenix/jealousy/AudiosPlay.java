/*
 * Streams one audio through a single MediaPlayer kept in a field, next to a description chosen by
 * the audio number. Play builds the player lazily and prepares it asynchronously, and the prepared
 * flag gates any later resume. Stop and onDestroy share releasePlayer, which resets both player
 * and flag, so the next Play opens a fresh stream from the start.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

/**
 * Plays one relaxation audio, streamed from the "address" extra that AudioListView sends with its
 * "audioNumber" (1 to 4) and "title". The player is made on the first Play and released by Stop
 * or when the screen is destroyed.
 */
public class AudiosPlay extends Activity implements View.OnClickListener {

	private MediaPlayer player;
	private boolean prepared;
	private String address;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.audiosplay);

		Bundle extras = getIntent().getExtras();
		// These defaults apply when the intent has no extras; audio number 0 falls to the default
		// description in getDescription.
		int audioNumber = 0;
		String title = "";
		if (extras != null) {
			audioNumber = extras.getInt("audioNumber");
			title = extras.getString("title");
			address = extras.getString("address");
		}

		TextView txtDescription = (TextView)findViewById(R.id.txtDescription);
		txtDescription.setText(title + "\n\n" + getString(getDescription(audioNumber)));

		Button btnPlay = (Button)findViewById(R.id.btnMeadowPlay);
		btnPlay.setOnClickListener(this);

		Button btnPause = (Button)findViewById(R.id.btnMeadowPause);
		btnPause.setOnClickListener(this);

		Button btnStop = (Button)findViewById(R.id.btnStop);
		btnStop.setOnClickListener(this);
	}

	/**
	 * Maps the audio number to its description string, e.g. 3 gives farminfo; 1 and every unknown
	 * number, including 0, give meadowinfo.
	 */
	private int getDescription(int audioNumber) {
		switch (audioNumber) {
		case 2:
			return R.string.cabininfo;
		case 3:
			return R.string.farminfo;
		case 4:
			return R.string.beachinfo;
		default:
			return R.string.meadowinfo;
		}
	}

	public void onClick(View v) {

		switch(v.getId()) {

		case R.id.btnMeadowPlay:
			if (player == null) {
				player = new MediaPlayer();
				try {
					player.setDataSource(address);
				} catch (IOException e) {
					e.printStackTrace();
					releasePlayer();
					// Leaving the switch here skips the listener and prepareAsync; the player is
					// already released and null, so a later Play tries the address again.
					break;
				}
				// The stream starts once it is prepared, without holding up the screen.
				player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {
						prepared = true;
						mp.start();
					}
				});
				player.prepareAsync();
			} else if (prepared && !player.isPlaying()) {
				// While preparation is still running, prepared is false, so a second Play does
				// nothing until the listener has started the stream.
				player.start();
			}
			break;

		case R.id.btnMeadowPause:
			if (player != null && player.isPlaying()) {
				player.pause();
			}
			break;

		case R.id.btnStop:
			releasePlayer();
			break;
		}
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
			prepared = false;
		}
	}

	@Override
	protected void onDestroy() {
		releasePlayer();
		super.onDestroy();
	}
}
