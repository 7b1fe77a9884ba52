/*
 * Drives the movies screen through ProgramRule's static helpers. start opens MoviesActivity for a
 * section id, await blocks until a condition over the activity holds, and click, longPress, type
 * and toast work the lists, dialogs and messages. The categories and movies helpers flatten the
 * two adapters into bracketed strings such as "[FAVORITE, Action]" and "[1001, 1002]", so each
 * check is one string comparison. open is how every test gets an activity, and it returns only
 * once the list is ready. The repository from viewModel.getDataManager holds the password, locks,
 * favourites, cache and sync time that the assertions read and change.
 */
package com.britetro.macgo.ui.movies;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.click;
import static com.britetro.macgo.ProgramRule.longPress;
import static com.britetro.macgo.ProgramRule.start;
import static com.britetro.macgo.ProgramRule.toast;
import static com.britetro.macgo.ProgramRule.type;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.adapter.MovieAdapter;
import com.britetro.macgo.adapter.VodCatAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;

import app.user.repository.ApiSource;
import model.Movie;

import java.util.Collections;
import java.util.stream.IntStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Movies, started as Home starts it, behind the login (credentials stored), against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {
    /**
     * As a class rule, one ProgramRule instance wraps the whole class and is shared by every test
     * in it.
     */
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    /**
     * Reads category titles in adapter order. A list that has no adapter yet yields "[]" instead
     * of failing.
     */
    private static String categories(MoviesActivity activity) {
        VodCatAdapter adapter = (VodCatAdapter) activity.binding.itemList.getAdapter();
        return IntStream.range(0, adapter == null ? 0 : adapter.getCount()).mapToObj(i -> adapter.getCategory(i).getTitle()).collect(toList()).toString();
    }

    /**
     * Reads movie ids in adapter order. Unlike categories, it assumes the recycler already has an
     * adapter.
     */
    private static String movies(MoviesActivity activity) {
        MovieAdapter adapter = (MovieAdapter) activity.binding.packagesRecycler.getAdapter();
        return IntStream.range(0, adapter.getItemCount()).mapToObj(i -> adapter.getMovie(i).getId()).collect(toList()).toString();
    }

    private static MoviesActivity open(String id) throws InterruptedException {
        MoviesActivity activity = start(MoviesActivity.class, id);
        // Waiting for the loading flag to clear and for a non-empty list keeps the assertions from
        // reading the list before the section's movies arrive.
        await(() -> !activity.viewModel.isLoading().get() && !movies(activity).equals("[]"));
        return activity;
    }

    @Test
    public void listsEachSectionsCategoriesAndMoviesSearchesAndOpensMovieInfo() throws Exception {
        // Each row holds a section id, its expected category titles and the movie ids shown on
        // entry. FAVORITE heads every list and the next category's movies are shown, so "kids"
        // opens on Animation with [1003].
        String[][] sections = {{"movies_top", "[FAVORITE, Action]", "[1001, 1002]"}, {"kids", "[FAVORITE, Animation]", "[1003]"},
                {"movies_netflix", "[FAVORITE, Action]", "[1001, 1002]"}, {"movies_shahid", "[FAVORITE, Animation]", "[1003]"},
                {"movies_cat", "[FAVORITE, Action, Animation]", "[1001, 1002]"}};
        MoviesActivity activity = null;
        for (String[] section : sections) {
            activity = open(section[0]);
            assertEquals(section[1], categories(activity));
            assertEquals(section[2], movies(activity));
        }
        // The last activity opened, for movies_cat, is used from here on. The final copy lets the
        // await lambdas capture it.
        MoviesActivity movies = activity;

        // Position 2 is Animation in "[FAVORITE, Action, Animation]", and its only movie is 1003.
        movies.binding.itemList.performItemClick(null, 2, 0);
        await(() -> movies(movies).equals("[1003]"));
        // The query finds 1001, which belongs to Action rather than the selected Animation, so
        // search reaches beyond the current category. Clearing it restores [1003].
        movies.binding.searchView.setQuery("night", false);
        await(() -> movies(movies).equals("[1001]"));
        movies.binding.searchView.setQuery("", false);
        await(() -> movies(movies).equals("[1003]"));

        // click taps the first card and returns the Intent it started, which must target
        // MovieInfoActivity with the movie id as the "id" extra.
        Intent info = click(movies, movies.binding.packagesRecycler, 0);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1003", info.getStringExtra("id"));
    }

    @Test
    public void aLongPressCreatesThePasswordThenLocksAndALockedCategoryAsksForIt() throws Exception {
        MoviesActivity movies = open("movies_cat");
        ApiSource data = movies.viewModel.getDataManager();
        ListView list = movies.binding.itemList;

        // No settings password exists yet, so a long press on Action opens the create dialog. An
        // empty pair, a three-digit pair and a mismatched pair are each refused with their own
        // message.
        longPress(list, 1);
        AlertDialog create = type(R.id.save_password, "", "");
        assertEquals(movies.getString(R.string.pass_not_empty), toast());
        type(R.id.save_password, "123", "123");
        assertEquals(movies.getString(R.string.pass_only_5_digits), toast());
        type(R.id.save_password, "12345", "54321");
        assertEquals(movies.getString(R.string.pass_must_be_same), toast());
        // The dialog stays open after every refusal and closes only on a matching five-digit pair,
        // which becomes the stored settings password.
        assertTrue(create.isShowing());
        type(R.id.save_password, "12345", "12345");
        assertFalse(create.isShowing());
        assertEquals("12345", data.getSettingsPassword());

        // Now that a password exists, the same long press asks to confirm a lock instead.
        longPress(list, 1);
        type(R.id.yes_button);
        // The lock depends on the second argument as well: ("10", 3) is locked while ("10", 4) is
        // not. The adapter also marks the row as locked.
        assertTrue(data.isLocked("10", 3));
        assertFalse(data.isLocked("10", 4));
        assertTrue(((VodCatAdapter) list.getAdapter()).getCategory(1).isLocked());

        // Selecting Animation first gives a known list, so a refused unlock can be seen leaving it
        // unchanged.
        list.performItemClick(null, 2, 0);
        await(() -> movies(movies).equals("[1003]"));
        list.performItemClick(null, 1, 0);
        type(R.id.enter_password, "54321");
        assertEquals(movies.getString(R.string.wrong_password), toast());
        // Runs the main looper's pending work, so anything the wrong password could trigger has
        // happened before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1003]", movies(movies));
        list.performItemClick(null, 1, 0);
        // The right password opens the locked Action list.
        type(R.id.enter_password, "12345");
        await(() -> movies(movies).equals("[1001, 1002]"));

        // A long press on a locked row asks for the password and removes the lock when it matches.
        longPress(list, 1);
        type(R.id.enter_password, "12345");
        await(() -> !data.isLocked("10", 3));
    }

    @Test
    public void theCacheExpiresAfterFifteenMinutesAndFavouritesStay() throws Exception {
        // Opening a section stores the sync time as the moment the cache expires: now plus 15 * 60
        // * 1000 = 900000 ms, checked to within 5 seconds.
        ApiSource data = open("movies_cat").viewModel.getDataManager();
        assertEquals(System.currentTimeMillis() + 15 * 60 * 1000, data.getLastSyncTime(), 5000);
        data.setFavoriteMovie(1, "1001");
        // The movie is written straight into the cache, and it shows up on the next open. That
        // proves a fresh cache is read instead of being fetched again.
        data.saveMovies(Collections.singletonList(new Movie("1009", "Only Cached", "10", "", "", "3", "", "5", "", "", "", "", false)));
        assertTrue(movies(open("movies_cat")).contains("1009"));

        // A sync time one millisecond in the past marks the cache expired, so the next open
        // fetches again and 1009 is gone.
        data.setLastSyncTime(System.currentTimeMillis() - 1);
        MoviesActivity expired = open("movies_cat");
        assertEquals("[1001, 1002]", movies(expired));
        // The favourite set before expiry survives the new fetch: position 0, FAVORITE, still
        // lists 1001.
        expired.binding.itemList.performItemClick(null, 0, 0);
        await(() -> movies(expired).equals("[1001]"));
        expired.binding.searchView.setQuery("iron", false);
        // As in the first test, the query reaches 1002, which is outside the favourites list, and
        // clearing it returns to [1001].
        await(() -> movies(expired).equals("[1002]"));
        expired.binding.searchView.setQuery("", false);
        await(() -> movies(expired).equals("[1001]"));
    }
}
