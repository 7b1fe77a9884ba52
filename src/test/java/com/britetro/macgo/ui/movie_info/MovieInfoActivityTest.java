/*
 * Tests MovieInfoActivity through ProgramRule. The start helper stores the player type first, then
 * waits until the view model has loaded the movie. The tests check the shown details and image
 * URLs, the link and screen that play and trailer start, and how the player type chooses between
 * the built-in screens, an external app and its store page. They also check that the favourite
 * button toggles the flag in the cached movies.
 */
package com.britetro.macgo.ui.movie_info;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.britetro.macgo.ui.vod_vlc.VodVlcActivity;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivity;
import com.google.gson.Gson;

import app.databinding.MovieInfoFragmentBinding;
import app.user.repository.ApiSource;
import model.MovieDetails;
import preferences.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Movie info, started as Home, Movies and Trends start it, behind the login, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovieInfoActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    /**
     * The player type is read when play is pressed, not only at start. Changing it later through
     * the data manager still changes the chosen player.
     */
    private static MovieInfoActivity start(String id, int playerType) throws InterruptedException {
        new AppPreferences(RuntimeEnvironment.getApplication()).setPlayerType(playerType);
        MovieInfoActivity activity = ProgramRule.start(MovieInfoActivity.class, id);
        // The view model's movie value is null until the details have loaded.
        await(() -> activity.viewModel.getMovieLiveData().getValue() != null);
        return activity;
    }

    private static Intent next(MovieInfoActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the model of the Glide request stored in the view's tag, which is the image URL Glide
     * was asked to load.
     */
    private static Object glideModel(View view) {
        return ReflectionHelpers.getField(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    @Test
    public void showsTheCatalogMovieAndPlaysItAndItsTrailer() throws Exception {
        MovieInfoActivity activity = start("1001", 1);
        MovieInfoFragmentBinding binding = activity.binding;

        assertEquals("Night Runner", binding.titleText.getText().toString());
        assertEquals("Action", binding.genreText.getText().toString());
        assertEquals("2021-03-12", binding.yearText.getText().toString());
        assertEquals("Sam Field", binding.directorText.getText().toString());
        assertEquals("1h 52m", binding.durationText.getText().toString());
        assertEquals("A courier races the clock across the city.", binding.overviewText.getText().toString());
        assertEquals(3.5f, binding.ratingBar.getRating(), 0.01f); // 7.4 of 10, in half stars
        assertEquals(server() + "/img/1001b.jpg", glideModel(binding.backgroundImage));
        assertEquals(server() + "/img/1001.jpg", glideModel(binding.posterImage));

        binding.playButton.performClick();
        Intent played = next(activity);
        assertEquals(VodActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Night Runner", played.getStringExtra("stream_name"));
        // The play link is built from the server, the stored user and password, the movie id and
        // the .mp4 extension.
        assertEquals(server() + "/movie/tv/secret/1001.mp4", played.getStringExtra("stream_link"));

        assertEquals(View.VISIBLE, binding.trailerButton.getVisibility());
        binding.trailerButton.performClick();
        Intent trailer = next(activity);
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("nR7xT2kQw1A", trailer.getStringExtra("trailer_link"));
    }

    @Test
    public void withoutATrailerTheButtonStaysGoneAndPlayTakesTheFirstNonEmptyLink() throws Exception {
        MovieInfoActivity activity = start("1002", 1);
        assertEquals(View.GONE, activity.binding.trailerButton.getVisibility());

        // The default fromJson parser is lenient, so unquoted names and single quotes parse. The
        // primary and secondary links are empty, so play must skip them and use the tertiary link.
        activity.viewModel.postMovie(new Gson().fromJson("{id:'1002', name:'Iron Harbor', trailer:'', links:{primaryLink:'',"
                + " secondaryLink:'', tertiaryLink:'http://localhost:1/3.mp4', fallbackLink:'http://localhost:1/4.mp4'}}", MovieDetails.class));
        activity.binding.playButton.performClick();
        assertEquals("http://localhost:1/3.mp4", next(activity).getStringExtra("stream_link"));
    }

    @Test
    public void theStoredPlayerTypeChoosesThePlayerOrTheStorePage() throws Exception {
        // Player type 0 opens VodVlcActivity, and type 1, in the first test, opens VodActivity.
        MovieInfoActivity activity = start("1002", 0);
        String link = server() + "/movie/tv/secret/1002.mp4";
        activity.binding.playButton.performClick();
        assertEquals(VodVlcActivity.class.getName(), next(activity).getComponent().getClassName());

        String[] apps = {"com.mxtech.videoplayer.ad", "org.videolan.vlc"};
        // Types 2 and 3 map to apps[type - 2]. While the app is not installed, play opens its
        // store details page. After installPackage on the shadow package manager, the intent
        // targets that package with the movie link as its data.
        for (int type = 2; type <= 3; type++) {
            String app = apps[type - 2];
            activity.viewModel.getDataManager().setPlayerType(type);
            activity.binding.playButton.performClick();
            assertEquals(Uri.parse("market://details?id=" + app), next(activity).getData());

            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(installed);
            activity.binding.playButton.performClick();
            Intent external = next(activity);
            assertEquals(app, external.getPackage());
            assertEquals(Uri.parse(link), external.getData());
        }
    }

    @Test
    public void theFavouriteButtonTogglesTheCachedMoviesFlag() throws Exception {
        MovieInfoActivity activity = start("1001", 1);
        ApiSource api = activity.viewModel.getDataManager();
        // Saving category 10's movies gives movie 1001 a cached row whose favourite flag the
        // button can set and clear.
        api.saveMovies(api.getMovieList(api.buildCategoryRequest("movies_list", "10")).blockingGet());
        assertEquals(activity.getString(R.string.add_fav), activity.binding.favoriteButton.getText().toString());

        activity.binding.favoriteButton.performClick();
        assertTrue(api.isFavoriteMovie("1001"));
        assertEquals(activity.getString(R.string.remove_fav), activity.binding.favoriteButton.getText().toString());

        activity.binding.favoriteButton.performClick();
        assertFalse(api.isFavoriteMovie("1001"));
        assertEquals(activity.getString(R.string.add_fav), activity.binding.favoriteButton.getText().toString());
    }
}
