/*
 * Drives the audio screens under Robolectric and watches the shadow of every MediaPlayer they
 * create. A create listener records each shadow, so lastPlayer can find the one a click just made.
 * Each stream address is registered with media info before AudiosPlay opens it. An address can
 * also be set to throw, which exercises the failure path.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The relaxation audios: the list and the player. Robolectric's MediaPlayer stands in for the stream. */
@RunWith(RobolectricTestRunner.class)
public class AudiosTest {
    /**
     * This is the prefix the list is expected to send. Each address is this plus a file name and
     * ".mp3", e.g. the second row gives MEDIA + "cabin.mp3".
     */
    private static final String MEDIA = "http://media.example/downloads/relaxation/";
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void keepThePlayers() {
        // Runs before each test, so every player made during the test lands in players in creation
        // order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Lets the host's player stand in for the stream at this address. */
    private static void streams(String address) {
        // The media info has a 60000 ms duration and zero preparation delay, so the prepared
        // listener has started playback by the time the assertions after a Play click run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new MediaInfo(60000, 0));
    }

    private ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    @Test
    public void eachAudioOpensItsPlayerThatPlaysPausesAndStopsItsAddress() {
        opens(Robolectric.buildActivity(Audios.class).setup().get(), R.id.btnRelaxationAudios, AudioListView.class);
        AudioListView list = Robolectric.buildActivity(AudioListView.class).setup().get();
        ListView lv = list.findViewById(R.id.list);
        String[] titles = {"MEADOW RELAXATION", "MOUNTAIN CABIN RELAXATION", "DAY ON THE FARM MINDFULNESS",
                "SUNRISE ON THE BEACH MINDFULNESS"};
        String[] files = {"meadow", "cabin", "farm", "beach"};
        int[] infos = {R.string.meadowinfo, R.string.cabininfo, R.string.farminfo, R.string.beachinfo};
        assertEquals(4, lv.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            // Row i is expected to carry audioNumber i + 1, so row 1 sends 2 and the player shows
            // cabininfo, matching AudiosPlay's getDescription.
            shadowOf(lv).performItemClick(i);
            Intent row = shadowOf(list).getNextStartedActivity();
            assertEquals(AudiosPlay.class.getName(), row.getComponent().getClassName());
            assertEquals(i + 1, row.getIntExtra("audioNumber", 0));
            String address = MEDIA + files[i] + ".mp3";
            assertEquals(address, row.getStringExtra("address"));
            // Registered before the player screen is built, so Play finds media info for exactly
            // this address.
            streams(address);
            AudiosPlay play = Robolectric.buildActivity(AudiosPlay.class, row).setup().get();
            assertEquals(titles[i] + "\n\n" + play.getString(infos[i]),
                    ((TextView) play.findViewById(R.id.txtDescription)).getText().toString());
            click(play, R.id.btnMeadowPlay);
            ShadowMediaPlayer player = lastPlayer();
            assertEquals(DataSource.toDataSource(address), player.getDataSource());
            assertEquals(State.STARTED, player.getState());
            click(play, R.id.btnMeadowPause);
            assertEquals(State.PAUSED, player.getState());
            // A second Play on the same prepared, paused player resumes it instead of making a new
            // one, so the same shadow reaches STARTED again.
            click(play, R.id.btnMeadowPlay);
            assertEquals(State.STARTED, player.getState());
            click(play, R.id.btnStop);
            assertEquals(State.END, player.getState());
        }
        opens(list, R.id.btnBack, Audios.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void theStreamIsLetGoWhenItCannotBeOpenedOrTheScreenCloses() {
        String address = MEDIA + "meadow.mp3";
        streams(address);
        // Makes setDataSource throw for this address, driving AudiosPlay's catch branch, which
        // releases the player at once.
        ShadowMediaPlayer.addException(DataSource.toDataSource(address), new IOException("no stream"));
        Intent meadow = new Intent().putExtra("audioNumber", 1).putExtra("title", "MEADOW RELAXATION")
                .putExtra("address", address);
        AudiosPlay play = Robolectric.buildActivity(AudiosPlay.class, meadow).setup().get();
        click(play, R.id.btnMeadowPlay);
        assertEquals(State.END, lastPlayer().getState());
        // With the player already released, both clicks must pass without error.
        click(play, R.id.btnMeadowPause);
        click(play, R.id.btnStop);

        // The suffix gives a distinct data source, free of the exception registered above.
        streams(address + "?again");
        ActivityController<AudiosPlay> again = Robolectric.buildActivity(AudiosPlay.class,
                meadow.putExtra("address", address + "?again")).setup();
        click(again.get(), R.id.btnMeadowPlay);
        assertEquals(State.STARTED, lastPlayer().getState());
        // Ending the activity through its lifecycle runs onDestroy, which releases the playing
        // stream.
        again.pause().stop().destroy();
        assertEquals(State.END, lastPlayer().getState());
    }
}
