/*
 * Opens the trends screen with a null extra and waits for its three items. It then checks the
 * titles of the first two and the activity a click on each starts. Item 0 is movie 1003 and item 1
 * is series 2001, so one adapter holds both kinds and the click picks the target activity per
 * item.
 */
package com.britetro.macgo.ui.trends;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.click;
import static com.britetro.macgo.ProgramRule.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.adapter.TrendsAdapter;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trends, started as Home starts it, behind the login, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrendsActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    @Test
    public void showsThePanelsTrendsAndOpensMovieOrSeriesInfo() throws Exception {
        TrendsActivity activity = start(TrendsActivity.class, null);
        TrendsAdapter trends = (TrendsAdapter) activity.binding.recyclerView.getAdapter();
        // The list fills only after loading, so the test waits for the count to reach 3 before
        // reading items.
        await(() -> trends.getItemCount() == 3);
        assertEquals("Paper Moon Fox", trends.getItem(0).getTitle());
        assertEquals("Harbor Lights", trends.getItem(1).getTitle());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());

        Intent movie = click(activity, activity.binding.recyclerView, 0);
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("1003", movie.getStringExtra("id"));
        // click returns the started intent. Position 1 goes to SeriesInfoActivity rather than
        // MovieInfoActivity.
        Intent series = click(activity, activity.binding.recyclerView, 1);
        assertEquals(SeriesInfoActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("2001", series.getStringExtra("id"));
    }
}
