/*
 * Checks the ExoPlayer activity with Robolectric alone. controller builds VodActivity with the
 * "stream_name" and "stream_link" extras and runs setup, and start returns the created activity.
 * The tests read the player from playerView, the private mediaSource field by reflection, the
 * resize mode and the tracks button. The tracks test writes a one-second silent WAV into the cache
 * directory, so the player has a local file whose tracks it can read. The other tests use links on
 * localhost port 1 and check only what setup prepares.
 */
package com.britetro.macgo.ui.vod_exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.britetro.macgo.fiber4k.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VodActivityTest {

    private static ActivityController<VodActivity> controller(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class)
                .putExtra("stream_name", "The Film")
                .putExtra("stream_link", link);
        // setup runs create, start and resume, so the player exists and has been given the link
        // before the controller is returned.
        return Robolectric.buildActivity(VodActivity.class, intent).setup();
    }

    private static VodActivity start(String link) {
        return controller(link).get();
    }

    @Test
    public void showsTheNameAndPreparesExoPlayerWithTheLink() {
        String link = "http://localhost:1/vod/film.m3u8";
        VodActivity activity = start(link);

        assertEquals("The Film", ((TextView) activity.findViewById(R.id.md_movie_name)).getText().toString());
        Player player = activity.playerView.getPlayer();
        // Right after setup the player reports STATE_BUFFERING, and its current item carries the
        // intent's URI.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(Uri.parse(link), player.getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void comingBackPreparesTheLinkAgainWhereTheUserPausedIt() {
        String link = "http://localhost:1/vod/film.m3u8";
        ActivityController<VodActivity> controller = controller(link);
        Player player = controller.get().playerView.getPlayer();
        // Position and pause are set on the first player, so the lifecycle round trip below can be
        // checked for restoring them.
        player.seekTo(5_000);
        player.setPlayWhenReady(false);

        // The pause, stop, start and resume round trip makes the activity prepare the link again.
        // The 5000 ms position and the paused state carry over.
        controller.pause().stop().start().resume();
        // The player is read from the view again because the round trip may have replaced it.
        player = controller.get().playerView.getPlayer();
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(Uri.parse(link), player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(5_000, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void theLinkChoosesHlsDashSmoothStreamingOrProgressive() {
        // The link's ending picks the source: .m3u8 gives HLS, .mpd gives DASH, .ism/Manifest
        // gives Smooth Streaming, and anything else gives progressive.
        assertTrue(mediaSource("http://localhost:1/vod/film.m3u8") instanceof HlsMediaSource);
        assertTrue(mediaSource("http://localhost:1/vod/film.mpd") instanceof DashMediaSource);
        assertTrue(mediaSource("http://localhost:1/vod/film.ism/Manifest") instanceof SsMediaSource);
        assertTrue(mediaSource("http://localhost:1/vod/film.mp4") instanceof ProgressiveMediaSource);
    }

    private static Object mediaSource(String link) {
        // Each call starts a fresh activity and reads its private mediaSource field through
        // ReflectionHelpers.
        return ReflectionHelpers.getField(start(link), "mediaSource");
    }

    @Test
    public void theAspectButtonCyclesTheResizeMode() {
        VodActivity activity = start("http://localhost:1/vod/film.mp4");
        // The mode starts at RESIZE_MODE_FILL, and each click moves it on: FILL, then ZOOM, then
        // FIT.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());

        activity.findViewById(R.id.aspect_ratio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.getResizeMode());

        activity.findViewById(R.id.aspect_ratio).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
    }

    @Test
    public void theTracksButtonIsEnabledOnlyOnceThereAreTracks() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        writeSilentWav(wav);
        ActivityController<VodActivity> controller = controller(Uri.fromFile(wav).toString());
        VodActivity activity = controller.get();
        // The button stays disabled until the player has read the file's tracks.
        assertFalse(activity.selectTracksButton.isEnabled());

        // Each pass sleeps 20 ms so work off the main thread can progress, then advances the main
        // looper by 50 ms. The cap of 250 passes limits the real sleeping to about 5 seconds.
        for (int i = 0; i < 250 && !activity.selectTracksButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.selectTracksButton.isEnabled());

        activity.selectTracksButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click adds exactly one fragment, the track dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        controller.recreate(); // the system makes the open track dialog again, without its selector
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    private static void writeSilentWav(File file) throws Exception {
        // Builds a standard 44-byte little-endian PCM WAV header: a RIFF size of 36 + dataSize,
        // then a 16-byte fmt chunk with format 1, one channel, 8000 Hz, a byte rate of 8000 * 2,
        // block align 2 and 16 bits, then the data chunk. dataSize = 8000 * 2 = 16000 bytes, which
        // is one second of 16-bit mono. ByteBuffer.allocate zero-fills, so every sample is
        // silence.
        int rate = 8000, dataSize = rate * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }
}
