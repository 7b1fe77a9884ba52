/*
 * Checks the LibVLC activity under Robolectric, with NativePlayer shadowing MediaPlayer so that
 * play, pause, seek and length calls answer from plain fields. The tests build VodVlcActivity from
 * an intent carrying the link and read its private mediaPlayer field. click presses controls and
 * idles the main looper. event feeds player events by calling the native dispatch method directly.
 * The assertions cover the player state the controls leave, the screen's response to events
 * (duration text, a buffering dialog and an error message) and the behaviour across a lifecycle
 * round trip.
 */
package com.britetro.macgo.ui.vod_vlc;

import static com.britetro.macgo.ProgramRule.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.britetro.macgo.fiber4k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VodVlcActivityTest.NativePlayer.class)
public class VodVlcActivityTest {

    /** LibVLC's native engine does not load on the JVM: this keeps the state its natives would report. */
    @Implements(MediaPlayer.class)
    public static class NativePlayer {
        /**
         * Robolectric gives each MediaPlayer its own shadow, so this playing flag and time belong
         * to one player.
         */
        boolean playing;
        long time;

        @Implementation
        protected void play() {
            playing = true;
        }

        @Implementation
        protected void pause() {
            playing = false;
        }

        @Implementation
        protected boolean isPlaying() {
            return playing;
        }

        @Implementation
        protected long getTime() {
            return time;
        }

        @Implementation
        protected long setTime(long time) {
            // Stores and returns the new time, so a seek shows up in getTime.
            return this.time = time;
        }

        @Implementation
        protected long getLength() {
            // A fixed length of 60000 ms, one minute, which the duration text shows as "00.01.00".
            return 60_000;
        }
    }

    private static void click(VodVlcActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers an event as LibVLC's native side does. */
    private static void event(MediaPlayer player, int type, long arg, float buffering) {
        // Passes the event type, one long argument, a second long of 0, the buffering value and a
        // null string to dispatchEventFromNative. It then idles the main looper so anything the
        // event posted runs.
        ReflectionHelpers.callInstanceMethod(player, "dispatchEventFromNative", from(int.class, type), from(long.class, arg),
                from(long.class, 0L), from(float.class, buffering), from(String.class, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handsTheLinkToLibVlcAndItsControlsActOnThePlayer() {
        String link = "http://localhost:1/vod/film.mkv";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodVlcActivity.class)
                .putExtra("stream_name", "The Film")
                .putExtra("stream_link", link);
        VodVlcActivity activity = Robolectric.buildActivity(VodVlcActivity.class, intent).setup().get();
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");

        assertEquals("The Film", ((TextView) activity.findViewById(R.id.md_movie_name)).getText().toString());
        assertEquals(Uri.parse(link), player.getMedia().getUri());
        // Setup alone starts playback through the shadow's play.
        assertTrue(player.isPlaying());

        click(activity, R.id.exo_pause);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.btnPlay.getVisibility());
        click(activity, R.id.exo_play);
        assertTrue(player.isPlaying());

        click(activity, R.id.exo_ffwd);
        // Starting from time 0, fast forward moves to 10000 ms and rewind moves back to 0.
        assertEquals(10_000, player.getTime());
        click(activity, R.id.exo_rew);
        assertEquals(0, player.getTime());

        MediaPlayer.ScaleType scale = player.getVideoScale();
        click(activity, R.id.aspect_ratio);
        // The aspect button moves the scale to the next ScaleType value, by ordinal.
        assertEquals(MediaPlayer.ScaleType.values()[scale.ordinal() + 1], player.getVideoScale());

        // A SeekableChanged event makes the activity read the length, 60000 ms, into the duration
        // text.
        event(player, MediaPlayer.Event.SeekableChanged, 1, 0f);
        assertEquals("00.01.00", activity.txtDuration.getText().toString());
        // Buffering at 35 shows a dialog. The error event then hides it and shows the error
        // message.
        event(player, MediaPlayer.Event.Buffering, 0, 35f);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        event(player, MediaPlayer.Event.EncounteredError, 0, 0f);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Play error！", toast());
    }

    @Test
    public void comingBackAttachesTheVideoAgainAndKeepsAUserPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodVlcActivity.class)
                .putExtra("stream_link", "http://localhost:1/vod/film.mkv");
        ActivityController<VodVlcActivity> controller = Robolectric.buildActivity(VodVlcActivity.class, intent).setup();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");

        controller.pause().stop().start().resume();
        // After the round trip the video views are attached again and playback has resumed.
        assertTrue(player.getVLCVout().areViewsAttached());
        assertTrue(player.isPlaying());

        click(controller.get(), R.id.exo_pause);
        // A pause by the user survives the same round trip: playback does not restart on resume.
        controller.pause().stop().start().resume();
        assertFalse(player.isPlaying());
    }
}
