/*
 * Opens the info screen for series 2001 and checks what it shows: title, country, duration,
 * rating, seasons and each season's episodes. start stores player type 0 in AppPreferences before
 * the activity is created. It then waits until the seasons list has an adapter. The first test
 * follows a season choice, an episode click and the trailer button to the activities they start.
 * The second test caches the series of category "20", so the favourite button has a cached entry
 * to flag, and then toggles that flag twice.
 */
package com.britetro.macgo.ui.series_info;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_vlc.VodVlcActivity;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivity;

import app.user.repository.ApiSource;
import model.Episode;
import preferences.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Series info, started as Home, Series and Trends start it, behind the login, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeriesInfoActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    private static SeriesInfoActivity start() throws InterruptedException {
        // The player type is stored before ProgramRule.start, and with type 0 the episode click
        // below opens VodVlcActivity.
        new AppPreferences(RuntimeEnvironment.getApplication()).setPlayerType(0);
        SeriesInfoActivity activity = ProgramRule.start(SeriesInfoActivity.class, "2001");
        // The seasons adapter appears only once the series data has loaded, so it marks the screen
        // as ready.
        await(() -> activity.binding.seasonsList.getAdapter() != null);
        return activity;
    }

    private static String episode(ListAdapter episodes, int position) {
        // Casts the adapter's item to Episode, so the episodes adapter must hold Episode objects.
        return ((Episode) episodes.getItem(position)).getName();
    }

    @Test
    public void listsSeasonsAndEpisodesAndPlaysTheChosenEpisodeAndTheTrailer() throws Exception {
        SeriesInfoActivity activity = start();
        assertEquals("Harbor Lights", activity.binding.titleText.getText().toString());
        assertEquals("Ireland", activity.binding.countryText.getText().toString());
        assertEquals("50m", activity.binding.durationText.getText().toString());
        assertEquals(4f, activity.binding.ratingBar.getRating(), 0.01f);
        assertEquals(R.id.seasons_list, activity.binding.seasonsList.getId());
        // There are two seasons. The first is shown on entry and has two episodes, the second of
        // which is named "Fog".
        assertEquals(2, activity.binding.seasonsList.getAdapter().getCount());
        assertEquals(R.id.episodes_list, activity.binding.episodesList.getId());
        ListAdapter episodes = activity.binding.episodesList.getAdapter();
        assertEquals(2, episodes.getCount());
        assertEquals("Fog", episode(episodes, 1));

        // The episodes adapter fetched earlier now reports one episode, so choosing a season
        // refills that same adapter instead of setting a new one.
        activity.binding.seasonsList.performItemClick(null, 1, 0);
        assertEquals(1, episodes.getCount());
        assertEquals("Return", episode(episodes, 0));

        activity.binding.episodesList.performItemClick(null, 0, 0);
        // getNextStartedActivity returns the intent the click started. It carries the episode name
        // and its full link as extras.
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodVlcActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Return", played.getStringExtra("stream_name"));
        assertEquals(server() + "/series/tv/secret/200121.mp4", played.getStringExtra("stream_link"));

        // The trailer button is shown for this series. Its click passes the trailer value to
        // YouTubePlayerActivity as the "trailer_link" extra.
        assertEquals(View.VISIBLE, activity.binding.trailerButton.getVisibility());
        activity.binding.trailerButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("hL2gW9vRt3E", trailer.getStringExtra("trailer_link"));
    }

    @Test
    public void theFavouriteButtonTogglesTheCachedSeriesFlag() throws Exception {
        SeriesInfoActivity activity = start();
        ApiSource api = activity.viewModel.getDataManager();
        // blockingGet waits for the category request to finish. saveSeries then caches the result,
        // so the favourite flag has a stored entry for 2001.
        api.saveSeries(api.getSeriesList(api.buildCategoryRequest("series_list", "20")).blockingGet());
        assertEquals(activity.getString(R.string.add_fav), activity.binding.favoriteButton.getText().toString());

        // Each click flips the cached flag and swaps the label between add_fav and remove_fav.
        activity.binding.favoriteButton.performClick();
        assertTrue(api.isFavoriteSeries("2001"));
        assertEquals(activity.getString(R.string.remove_fav), activity.binding.favoriteButton.getText().toString());

        activity.binding.favoriteButton.performClick();
        assertFalse(api.isFavoriteSeries("2001"));
        assertEquals(activity.getString(R.string.add_fav), activity.binding.favoriteButton.getText().toString());
    }
}
