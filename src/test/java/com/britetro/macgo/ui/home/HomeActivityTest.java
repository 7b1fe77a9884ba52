/*
 * Drives HomeActivity through ProgramRule. The tests check that the latest movie and series lists
 * and the expiry text fill from the panel data, and that list clicks and each menu item start the
 * expected screen with the expected "id" extra. They also check that back asks before closing.
 */
package com.britetro.macgo.ui.home;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.click;
import static com.britetro.macgo.ProgramRule.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.adapter.MovieAdapter;
import com.britetro.macgo.adapter.SeriesAdapter;
import com.britetro.macgo.fiber4k.R;

import app.databinding.HomeFragmentBindingBase;
import preferences.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home behind the login (credentials stored as the test's setup), against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    /**
     * Strips the class name up to its last dot, then appends the "id" extra. A missing extra shows
     * as "null", as for TrendsActivity and SettingsActivity.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("id");
    }

    @Test
    public void showsTheLatestMoviesAndSeriesAndTheExpiry() throws Exception {
        // The expiry is stored before the activity starts, so the screen can read it when it
        // builds its text.
        new AppPreferences(RuntimeEnvironment.getApplication()).setExpiryTime(1767268800L);
        HomeActivity home = start(HomeActivity.class, null);
        HomeFragmentBindingBase binding = home.getViewDataBinding();
        MovieAdapter movies = (MovieAdapter) binding.rvLatestMovies.getAdapter();
        SeriesAdapter series = (SeriesAdapter) binding.rvLatestSeries.getAdapter();
        // Both counts must hold at once, because the two lists can fill at different times.
        await(() -> movies.getItemCount() == 3 && series.getItemCount() == 2);
        assertEquals("Night Runner", movies.getMovie(0).getTitle());
        assertEquals("Harbor Lights", series.getSeriesItem(0).getTitle());
        assertEquals("Your account will expire on: Jan 1, 2026", binding.accountValidText.getText().toString());
        await(() -> binding.contentLayout.getVisibility() == View.VISIBLE);

        // Clicking the second movie (index 1) must open the item with id 1002, not the first
        // item's id.
        assertEquals("MovieInfoActivity 1002", opened(click(home, binding.rvLatestMovies, 1)));
        assertEquals("SeriesInfoActivity 2001", opened(click(home, binding.rvLatestSeries, 0)));
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        HomeActivity home = start(HomeActivity.class, null);
        HomeFragmentBindingBase b = home.getViewDataBinding();
        // The items are listed in the order of the screens they open, not by their numbers. Each
        // index in items matches the same index in screens.
        View[] items = {b.menuItem1, b.menuItem10, b.menuItem4, b.menuItem2, b.menuItem9, b.menuItem3, b.menuItem6,
                b.menuItem7, b.menuItem8, b.menuItem5};
        String[] screens = {"LiveActivity VLC Player", "MoviesActivity movies_cat", "MoviesActivity kids",
                "MoviesActivity movies_top", "TrendsActivity null", "MoviesActivity movies_netflix",
                "SeriesActivity series_cat", "MoviesActivity movies_shahid", "SeriesActivity series_top",
                "SettingsActivity null"};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the intent started by the click just made.
            assertEquals(screens[i], opened(shadowOf(home).getNextStartedActivity()));
        }
        // With no player type stored, Live is opened with "VLC Player". Player type 3 switches
        // that extra to "EXOPlayer".
        new AppPreferences(home).setPlayerType(3);
        b.menuItem1.performClick();
        assertEquals("LiveActivity EXOPlayer", opened(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void backAsksToCloseAndCloses() {
        HomeActivity home = start(HomeActivity.class, null);
        // Back only opens a confirm dialog, so the activity must not be finishing until yes_button
        // is pressed.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(home.isFinishing());
    }
}
