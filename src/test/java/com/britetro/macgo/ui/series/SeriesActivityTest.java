/*
 * Exercises the series screen the way the movies tests do. start opens SeriesActivity for a
 * section id, await blocks until the adapters reach the expected state, and the categories and
 * series helpers flatten both adapters into bracketed strings for one-line comparisons. The single
 * test takes one series_cat activity through choosing a category, search and favourites. It then
 * runs the password create, lock and unlock cycle on a category and finally opens a series.
 * Password, favourites and locks are read and set through the repository from
 * viewModel.getDataManager.
 */
package com.britetro.macgo.ui.series;

import static com.britetro.macgo.ProgramRule.await;
import static com.britetro.macgo.ProgramRule.click;
import static com.britetro.macgo.ProgramRule.longPress;
import static com.britetro.macgo.ProgramRule.start;
import static com.britetro.macgo.ProgramRule.toast;
import static com.britetro.macgo.ProgramRule.type;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.britetro.macgo.ProgramRule;
import com.britetro.macgo.adapter.SeriesAdapter;
import com.britetro.macgo.adapter.SeriesCatAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;

import app.user.repository.ApiSource;

import java.util.stream.IntStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Series, started as Home starts it, behind the login, against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    private static String categories(SeriesActivity activity) {
        SeriesCatAdapter adapter = (SeriesCatAdapter) activity.binding.itemList.getAdapter();
        // Unlike the movies version there is no null check, so the list must already have an
        // adapter.
        return IntStream.range(0, adapter.getCount()).mapToObj(i -> adapter.getCategory(i).getTitle()).collect(toList()).toString();
    }

    private static String series(SeriesActivity activity) {
        SeriesAdapter adapter = (SeriesAdapter) activity.binding.packagesRecycler.getAdapter();
        return IntStream.range(0, adapter.getItemCount()).mapToObj(i -> adapter.getSeriesItem(i).getId()).collect(toList()).toString();
    }

    private static SeriesActivity open(String id) throws InterruptedException {
        SeriesActivity activity = start(SeriesActivity.class, id);
        // Returns only after loading has ended and at least one series is listed.
        await(() -> !activity.viewModel.isLoading().get() && !series(activity).equals("[]"));
        return activity;
    }

    @Test
    public void browsesCategoriesSearchFavouritesAndLocksAndOpensSeriesInfo() throws Exception {
        // series_top is opened only to check its categories, and FAVORITE leads them.
        assertEquals("[FAVORITE, Drama]", categories(open("series_top")));
        SeriesActivity activity = open("series_cat");
        assertEquals("[FAVORITE, Drama, Comedy]", categories(activity));
        assertEquals("[2001]", series(activity));
        ListView list = activity.binding.itemList;

        // Position 2 is Comedy, which lists 2002. The "harbor" query then finds 2001, outside
        // Comedy, and clearing it returns to [2002].
        list.performItemClick(null, 2, 0);
        await(() -> series(activity).equals("[2002]"));
        activity.binding.searchView.setQuery("harbor", false);
        await(() -> series(activity).equals("[2001]"));
        activity.binding.searchView.setQuery("", false);
        await(() -> series(activity).equals("[2002]"));

        ApiSource data = activity.viewModel.getDataManager();
        // Marking 2001 as a favourite directly in the repository makes it appear under FAVORITE,
        // position 0, once that row is selected.
        data.setFavoriteSeries(1, "2001");
        list.performItemClick(null, 0, 0);
        await(() -> series(activity).equals("[2001]"));
        activity.binding.searchView.setQuery("office", false);
        await(() -> series(activity).equals("[2002]"));
        activity.binding.searchView.setQuery("", false);
        await(() -> series(activity).equals("[2001]"));

        // No password exists yet, so the long press opens the create dialog. A mismatched pair is
        // refused and a matching five-digit pair is stored.
        longPress(list, 2);
        type(R.id.save_password, "12345", "54321");
        assertEquals(activity.getString(R.string.pass_must_be_same), toast());
        type(R.id.save_password, "12345", "12345");
        assertEquals("12345", data.getSettingsPassword());
        // The long press now asks to lock Comedy, and the lock is recorded under key "21" with
        // second argument 4.
        longPress(list, 2);
        type(R.id.yes_button);
        assertTrue(data.isLocked("21", 4));
        list.performItemClick(null, 2, 0);
        // A wrong password on the locked row is refused with a message. The next attempt, with the
        // stored password, opens Comedy's list.
        type(R.id.enter_password, "11111");
        assertEquals(activity.getString(R.string.wrong_password), toast());
        list.performItemClick(null, 2, 0);
        type(R.id.enter_password, "12345");
        await(() -> series(activity).equals("[2002]"));
        // A long press on the locked row, answered with the right password, removes the lock.
        longPress(list, 2);
        type(R.id.enter_password, "12345");
        await(() -> !data.isLocked("21", 4));

        // The recycler still shows Comedy, so its first card is 2002, and that id is passed to
        // SeriesInfoActivity.
        Intent info = click(activity, activity.binding.packagesRecycler, 0);
        assertEquals(SeriesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2002", info.getStringExtra("id"));
    }
}
