/*
 * Checks the data layer end to end: each test builds the repository from the program's own parts
 * over a local panel server and a Room database, then parses panel answers into the models,
 * round-trips lists and flags through the cache, and writes preferences that a second reader must
 * see. Every call ends in blockingGet, so each step completes before the next assertion.
 */
package app.user.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import androidx.room.Room;

import cache.AppCacheStore;
import channel.ChannelDetail;
import com.britetro.macgo.data.local.db.AppDatabase;
import com.britetro.macgo.di.module.NetworkModule;
import com.britetro.macgo.remote.AppApiHelper;
import com.google.gson.Gson;
import model.MovieDetails;
import login.LoginResponse;
import model.ChannelSettings;
import model.LiveStream;
import model.Movie;
import preferences.AppPreferences;
import response.SeriesItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.britetro.macgo.ProgramRule;

/** ApiRepository as the program builds it (AppApiHelper, the database cache, the preferences), against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    /**
     * The panel server starts once before the class's first test and stops after its last, so all
     * tests share it.
     */
    @ClassRule
    public static final ProgramRule panel = new ProgramRule();
    private Context context;
    private AppDatabase db;
    private ApiRepository api;

    @Before
    public void build() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric runs the test on the main thread, and Room rejects queries there unless they
        // are allowed.
        db = Room.databaseBuilder(context, AppDatabase.class, "test.db").allowMainThreadQueries().build();
        Gson gson = NetworkModule.provideGson();
        // Each dependency is passed as a supplier for the factory to create; the preferences are
        // the real file-backed ones.
        api = ApiRepositoryFactory.newInstance(() -> new AppApiHelper(context, gson), () -> context,
                () -> new AppCacheStore(db), () -> gson, () -> new AppPreferences(context));
        // Stored before any request: the stream URLs asserted below carry this user and password
        // in their path.
        api.setUsername("tv");
        api.setPassword("secret");
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void panelAnswersParseIntoTheModels() {
        List<Movie> movies = api.getMovieList(api.buildCategoryRequest("movies_list", "10")).blockingGet();
        assertEquals("Night Runner", movies.get(0).streamDisplayName);
        assertEquals("Iron Harbor", movies.get(1).streamDisplayName);
        assertEquals(ProgramRule.server() + "/movie/tv/secret/1001.mp4", movies.get(0).streamUrl);

        // Search keywords go to the panel as "base64:" followed by the encoded text.
        String keyword = "base64:" + Base64.encodeToString("moon".getBytes(), Base64.DEFAULT);
        assertEquals("1003", api.getMovieList(api.buildExtraRequest("search_movies", "search", keyword)).blockingGet().get(0).id);
        assertEquals("11", api.getMovieCategories(api.buildModeRequest("kids")).blockingGet().get(0).catId);

        MovieDetails info = api.getVodInfo(api.buildMovieRequest("movies_info", "1002")).blockingGet().get(0);
        assertEquals("Mia Stone", info.getDirectors());
        assertEquals(ProgramRule.server() + "/movie/tv/secret/1002.mp4", info.getLinks().getPrimaryLink());
        // A link the panel leaves blank parses to an empty string, not null.
        assertEquals("", info.getLinks().getSecondaryLink());

        SeriesItem series = api.getSeriesInfo(api.buildSeriesRequest("series_info", "2001")).blockingGet();
        assertEquals("hL2gW9vRt3E", series.getInfo().getTrailer());
        assertEquals(2, series.getSeasons().size());
        assertEquals("Fog", series.getSeasons().get(0).getEpisodes().get(1).getName());
        assertEquals(ProgramRule.server() + "/series/tv/secret/200121.mp4", series.getSeasons().get(1).getEpisodes().get(0).url);

        List<LiveStream> channels = api.getChannelList(api.buildCategoryRequest("live_list", "2")).blockingGet();
        assertEquals("Football One", channels.get(0).streamDisplayName);

        // The short EPG request is sent to the panel URL taken from AppApiHelper, passed in
        // explicitly.
        ChannelDetail epg = api.getShortEpg(api.buildShortEpgParams("201"), AppApiHelper.getPanelUrl()).blockingGet();
        // Titles arrive Base64-encoded and are decoded before comparing.
        assertEquals("Match Day Live", new String(Base64.decode(epg.getEntries().get(0).getTitle(), Base64.DEFAULT)));
        // Consecutive entries adjoin: the first ends exactly where the second starts.
        assertEquals(epg.getEntries().get(0).getEndTime(), epg.getEntries().get(1).getStartTime());
    }

    @Test
    public void loginIsRefused() {
        LoginResponse login = api.getPlaylistInfo(api.buildModeRequest("login")).blockingGet();
        assertFalse(login.getStatus());
        assertEquals("No active subscription for tv", login.getMessage());
    }

    @Test
    public void cacheKeepsListsAndFlags() {
        // The latest movies are saved in one call and read back per category: two land in category
        // "10" and one with id "1003" in "11", so the cache keeps each movie's category.
        api.saveMovies(api.getMovieList(api.buildModeRequest("movies_latest")).blockingGet());
        assertEquals(2, api.getMoviesCache("10").blockingGet().size());
        assertEquals("1003", api.getMoviesCache("11").blockingGet().get(0).id);

        // Origin 3 marks a movie category, here category "10", saved locked and not favourite.
        api.saveChannelSettings(new ChannelSettings("10", 0, false, true, 3));
        ChannelSettings settings = api.getChannelSettings("10", 3).blockingGet();
        assertTrue(settings.isLocked);
        // The row read back is changed and passed to update; a fresh read then confirms the change
        // was stored.
        settings.isFavorite = true;
        api.updateChannelSettings(settings);
        assertTrue(api.getChannelSettings("10", 3).blockingGet().isFavorite);
    }

    @Test
    public void preferencesKeepValuesAcrossInstances() {
        api.setRunOnStart(true);
        api.setSettingsPassword("12345");
        // Ten values in one call; the checks below expect the sixth argument back as the token and
        // the expiry string back as a Long.
        api.saveCredentials("code", "tv", "secret", "mac", "sn", "account", "portal", "base", "1767225600", "server");

        // A new instance on the same file reads what the repository wrote.
        AppPreferences again = new AppPreferences(context);
        assertTrue(again.isRunOnStart());
        // Checks the raw key as well, bypassing the getter.
        assertTrue(context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("runOnStartUp", false));
        assertEquals("12345", again.getSettingsPassword());
        assertEquals("code tv account mac base 1767225600 server", String.join(" ", again.getActivationCode(), again.getUsername(),
                again.getToken(), again.getMacAddress(), again.getBaseUrl(), String.valueOf(again.getExpiryTime()), again.getServerUrl()));
    }
}
