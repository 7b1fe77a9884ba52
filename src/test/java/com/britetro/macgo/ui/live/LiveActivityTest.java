/*
 * Tests LiveActivity with the ExoPlayer and VLC player types. The start helper opens the activity
 * with the player name as its extra and waits until the first category's two channels are listed.
 * The other helpers read the playing URI from private player fields, send key presses, click or
 * long-press list rows, and send the activity to the background and back. The tests cover the
 * playing URL, the banner and EPG, keys and number entry, back handling, favourites, locks with
 * the settings password, search, and the archive link.
 */
package com.britetro.macgo.ui.live;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.longPress;
import static com.britetro.macgo.ProgramRule.server;
import static com.britetro.macgo.ProgramRule.toast;
import static com.britetro.macgo.ProgramRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.databinding.LiveFragmentBinding;
import model.CategoryItem;
import model.LiveStream;
import preferences.AppPreferences;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;

/** Live TV started as Home starts it, behind the login (credentials stored), against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();
    private LiveActivity activity;
    private LiveFragmentBinding binding;

    private void start(String player) throws InterruptedException {
        activity = ProgramRule.start(LiveActivity.class, player);
        binding = activity.getViewDataBinding();
        await(() -> binding.channelsListView.getCount() == 2);
    }

    /**
     * Reads the private exoPlayer field by reflection. The URI of its current media item is what
     * is playing.
     */
    private Uri playing() {
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "exoPlayer");
        return player.getCurrentMediaItem().playbackProperties.uri;
    }

    private String channelName(int position) {
        return ((LiveStream) binding.channelsListView.getItemAtPosition(position)).getName();
    }

    /**
     * Only ACTION_DOWN is sent. Idling the main looper runs the work the key posted before the
     * next assertion.
     */
    private void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performItemClick with a null view and id 0 still calls the list's item click listener with
     * the given position.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(null, position, 0);
    }

    /**
     * Takes Robolectric's ActivityController from the shadow's private "controller" field. pause,
     * stop, restart and resume then run on the same activity instance, as a real return from the
     * background would.
     */
    private void backgroundAndBack() {
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(activity), "controller");
        screen.pause().stop().restart().resume();
    }

    @Test
    public void listsTheCategoriesAndPlaysTheFirstChannelWithItsBannerAndEpg() throws Exception {
        start("EXOPlayer");

        // Three categories are listed, with the favourites category "-1" first even though it
        // holds no channel yet.
        assertEquals(3, binding.packagesListView.getCount());
        assertEquals("-1", ((CategoryItem) binding.packagesListView.getItemAtPosition(0)).getId());
        assertEquals("News", ((CategoryItem) binding.packagesListView.getItemAtPosition(1)).getName());
        assertEquals("World News", channelName(0));
        assertEquals(Uri.parse(server() + "/live/tv/secret/101.m3u8"), playing());
        assertEquals(binding.playerView.getPlayer(), ReflectionHelpers.getField(activity, "exoPlayer"));

        assertEquals(View.VISIBLE, binding.channelDetailsLayout.getVisibility());
        assertEquals(View.GONE, binding.menuLayout.getVisibility());
        assertEquals("001 |", binding.channelNumberText.getText().toString());
        assertEquals("World News", binding.channelNameText.getText().toString());
        assertEquals("News", binding.channelGroupText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        await(() -> binding.epgNextText.length() > 0);
        // The current time is truncated to the start of the hour, so 10:47 becomes 10:00,
        // formatted as HH:mm in the default zone. The "now" EPG line must start at that hour.
        String hour = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis() / 3600000 * 3600000));
        String now = binding.epgNowText.getText().toString();
        String next = binding.epgNextText.getText().toString();
        assertTrue(now, now.matches(hour + " : \\d\\d:\\d\\d - Morning Report"));
        // In "HH:mm : HH:mm - title", characters 8 to 12 are the end time of the current
        // programme. The next programme must start at that time.
        assertTrue(next, next.matches(now.substring(8, 13) + " : \\d\\d:\\d\\d - Weather Today"));
        assertEquals(TimeZone.getDefault().getID(), new AppPreferences(activity).getTimeZone());

        new AppPreferences(activity).setServerUrl(server().replace("http:", "https:")); // the next EPG request fails
        click(binding.packagesListView, 2);
        await(() -> binding.channelsListView.getCount() == 1);
        click(binding.channelsListView, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The EPG request for the new channel fails, and the old channel's "now" text must not
        // remain.
        assertEquals("", binding.epgNowText.getText().toString());
    }

    @Test
    public void vlcGetsTheChannelUrlWithTheStoredCredentialsAndItsViewsAfterTheBackground() throws Exception {
        start("VLC Player");
        Media media = ReflectionHelpers.getField(activity, "vlcMedia");
        assertEquals(Uri.parse(server() + "/live/tv/secret/101.m3u8"), media.getUri());

        // The password is changed after returning from the background. The next channel's URL
        // carries "$ecret", so credentials are read when a channel is chosen.
        backgroundAndBack();
        new AppPreferences(activity).setPassword("$ecret");
        click(binding.channelsListView, 1);
        media = ReflectionHelpers.getField(activity, "vlcMedia");
        assertEquals(Uri.parse(server() + "/live/tv/$ecret/102.ts"), media.getUri());
        // After the background the VLC output must have its views attached again.
        assertTrue(((IVLCVout) ReflectionHelpers.getField(activity, "vlcVout")).areViewsAttached());
    }

    @Test
    public void theChannelPlaysAgainAfterTheBackgroundAndADeadStreamIsNotRetried() throws Exception {
        start("EXOPlayer");
        // DPAD_UP moves from channel 101 to 102, which has a .ts URL, before the activity goes to
        // the background.
        key(KeyEvent.KEYCODE_DPAD_UP);
        backgroundAndBack();
        assertEquals(Uri.parse(server() + "/live/tv/secret/102.ts"), playing());
        assertEquals(binding.playerView.getPlayer(), ReflectionHelpers.getField(activity, "exoPlayer"));

        // Each round sleeps 10 ms of real time, so player threads can run, and advances the main
        // looper 100 ms. 300 rounds cover the 30 s.
        for (int i = 0; i < 300; i++) { // 30 s of a stream the stand-in doesn't serve
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one toast means the failing stream was reported once and not retried.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.unable_to_play), toast());
    }

    @Test
    public void keysChangeChannelSelectByNumberAndBackClosesSearchOverlayAndScreen() throws Exception {
        start("EXOPlayer");
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(Uri.parse(server() + "/live/tv/secret/102.ts"), playing());
        key(KeyEvent.KEYCODE_0);
        // Typing 0 matches no channel. After 5 s the number overlay is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, binding.inputKeyText.getVisibility());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(Uri.parse(server() + "/live/tv/secret/101.m3u8"), playing());

        // Typing 2 shows the digit, and after 5 s it plays the second channel (102).
        key(KeyEvent.KEYCODE_2);
        assertEquals("2", binding.inputKeyText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Uri.parse(server() + "/live/tv/secret/102.ts"), playing());
        assertEquals(View.GONE, binding.inputKeyText.getVisibility());
        // There is no third channel in this list, so typing 3 shows the not-found text instead of
        // switching.
        key(KeyEvent.KEYCODE_3);
        assertEquals("No exist data", binding.inputKeyText.getText().toString());

        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(View.VISIBLE, binding.menuLayout.getVisibility());
        binding.searchButton.performClick();
        assertEquals(View.VISIBLE, binding.channelSearchView.getVisibility());
        // Back closes the open layers one at a time: search, then the menu, then the activity.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, binding.channelSearchView.getVisibility());
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, binding.menuLayout.getVisibility());
        assertFalse(activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesLocksAndThePassword() throws Exception {
        start("EXOPlayer");
        longPress(binding.channelsListView, 0);
        // Long-pressing a row selects the channel the favourite, lock and archive buttons act on.
        activity.favoriteButton.performClick();
        // Category 0 is favourites, so after the click it lists World News. After the second
        // favourite press it lists nothing.
        click(binding.packagesListView, 0);
        await(() -> binding.channelsListView.getCount() == 1);
        assertEquals("World News", channelName(0));
        longPress(binding.channelsListView, 0);
        assertEquals(activity.getString(R.string.remove_fav), activity.favoriteButton.getText().toString());
        activity.favoriteButton.performClick();
        click(binding.packagesListView, 0);
        await(() -> binding.channelsListView.getCount() == 0);

        click(binding.packagesListView, 1);
        await(() -> binding.channelsListView.getCount() == 2);
        longPress(binding.channelsListView, 0);
        activity.lockButton.performClick();
        // With no settings password stored, lock opens the save-password dialog. Its checks run in
        // this order: empty, then fewer than 5 digits, then mismatched entries. The fourth try
        // stores "12345".
        type(R.id.save_password, "", "");
        assertEquals(activity.getString(R.string.pass_not_empty), toast());
        type(R.id.save_password, "123", "123");
        assertEquals(activity.getString(R.string.pass_only_5_digits), toast());
        type(R.id.save_password, "12345", "12346");
        assertEquals(activity.getString(R.string.pass_must_be_same), toast());
        type(R.id.save_password, "12345", "12345");
        assertEquals("12345", new AppPreferences(activity).getSettingsPassword());

        // With a password now stored, lock applies to the selected channel (101). DPAD_UP then
        // moves playback to 102, so clicking row 0 asks for the password.
        activity.lockButton.performClick();
        key(KeyEvent.KEYCODE_DPAD_UP);
        click(binding.channelsListView, 0);
        type(R.id.enter_password, "54321");
        assertEquals(activity.getString(R.string.wrong_password), toast());
        // A wrong password keeps 102 playing. Only the right one switches to 101.
        assertEquals(Uri.parse(server() + "/live/tv/secret/102.ts"), playing());
        click(binding.channelsListView, 0);
        type(R.id.enter_password, "12345");
        assertEquals(Uri.parse(server() + "/live/tv/secret/101.m3u8"), playing());

        // Long-pressing a category and confirming with yes_button locks it, so opening category 2
        // then asks for the password.
        longPress(binding.packagesListView, 2);
        type(R.id.yes_button);
        click(binding.packagesListView, 2);
        type(R.id.enter_password, "00000");
        assertEquals(activity.getString(R.string.wrong_password), toast());
        click(binding.packagesListView, 2);
        type(R.id.enter_password, "12345");
        await(() -> binding.channelsListView.getCount() == 1 && channelName(0).equals("Football One"));
    }

    @Test
    public void searchFindsChannelsByNameAndArchiveOpensTheTimeshift() throws Exception {
        start("EXOPlayer");
        binding.searchButton.performClick();
        // Submitting the query searches channels across all categories, not only the one shown.
        binding.channelSearchView.setQuery("football", true);
        await(() -> binding.channelsListView.getCount() == 1 && channelName(0).equals("Football One"));

        click(binding.packagesListView, 1);
        await(() -> binding.channelsListView.getCount() == 2);
        longPress(binding.channelsListView, 0);
        activity.archiveButton.performClick();
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("World News", archive.getStringExtra("stream_name"));
        String link = archive.getStringExtra("stream_link");
        // The timeshift link holds the credentials, a numeric field, a start stamp of date, hour
        // and minute, and the channel id with its .m3u8 extension.
        assertTrue(link, link.matches(server() + "/timeshift/tv/secret/60/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/101\\.m3u8"));
    }
}
