/*
 * Checks the Room queries of AppDatabase on a real database file. Each test fills DAOs with rows
 * built by small factories, then compares query results as lists of strings. The tests cover which
 * rows each query returns, their order, and how the channel settings, favourite and lock flags,
 * and deleteNonFavorites change them.
 */
package com.britetro.macgo.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.CategoryItem;
import model.ChannelSettings;
import model.LiveStream;
import model.Movie;
import model.SeriesEntity;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries is needed because every query is read with blockingGet on the
        // test thread, where Room would otherwise throw IllegalStateException.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "test.db")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Only the stream id, name, category id and viewOrder vary. The id is reused in the URL so
     * that each stream's URL differs.
     */
    private static LiveStream stream(int id, String name, int categoryId, int viewOrder) {
        return new LiveStream(0, id, name, categoryId, null, viewOrder, 0, 0, "http://h/" + id, 0, 0);
    }

    /**
     * The id is passed twice. viewOrder is a string here, which lets the ordering tests tell a
     * numeric sort from a textual one.
     */
    private static Movie movie(String id, String categoryId, String viewOrder) {
        return new Movie(id, id, categoryId, null, null, viewOrder, null, null, null, null, null, null, false);
    }

    private static SeriesEntity series(String id, String catid, int viewOrder) {
        SeriesEntity s = new SeriesEntity();
        s.id = id;
        s.catid = catid;
        s.viewOrder = viewOrder;
        return s;
    }

    /**
     * Maps each item through the accessor and String.valueOf, so int, boolean and string fields
     * all compare as text. A null field becomes "null".
     */
    private static <T> List<String> ids(List<T> items, Function<T, Object> id) {
        List<String> out = new ArrayList<>();
        for (T item : items) out.add(String.valueOf(id.apply(item)));
        return out;
    }

    @Test
    public void liveCategoriesAndStreams() {
        // The viewOrders "2", "1", "10" and "5" differ in numeric and textual order: sorted as
        // text, "10" would come before "2". Category "2" gets no streams and is expected to be
        // left out.
        db.getLiveCategoryDao().insertAll(Arrays.asList(
                new CategoryItem("1", "News", 0, null, "2", 0, false, 0),
                new CategoryItem("2", "Empty", 0, null, "1", 0, false, 0),
                new CategoryItem("3", "Sport", 0, null, "10", 0, false, 0),
                new CategoryItem("-1", "Favorites", 0, null, "5", 0, false, 0)));
        db.getLiveStreamDao().insertAll(Arrays.asList(
                stream(100, "News One", 1, 2), stream(101, "News Two", 1, 1), stream(300, "Sport One", 3, 1)));
        // Only the category setting whose last argument is 2 leads to a lock. Category "1" has a
        // settings row with last argument 1 and is still expected unlocked. The row for stream
        // "100" marks it favourite.
        db.getChannelSettingsDao().insertSettings(new ChannelSettings("3", 0, false, true, 2));
        db.getChannelSettingsDao().insertSettings(new ChannelSettings("1", 0, false, true, 1));
        db.getChannelSettingsDao().insertSettings(new ChannelSettings("100", 0, true, false, 1));

        // only categories holding streams, plus -1, ordered by viewOrder as a number; lock from origin 2 only
        List<CategoryItem> categories = db.getLiveCategoryDao().getCategories().blockingGet();
        assertEquals(Arrays.asList("1", "-1", "3"), ids(categories, c -> c.id));
        assertEquals(Arrays.asList("false", "false", "true"), ids(categories, c -> c.isLocked));

        List<LiveStream> news = db.getLiveStreamDao().getStreamsByCategory("1").blockingGet();
        // News Two (viewOrder 1) comes before News One (viewOrder 2), and only stream 100 carries
        // the favourite flag from its settings row.
        assertEquals(Arrays.asList("101", "100"), ids(news, s -> s.id));
        assertEquals(Arrays.asList("0", "1"), ids(news, s -> s.isFavorite));
        assertEquals(Arrays.asList("100"), ids(db.getLiveStreamDao().getFavoriteStreams().blockingGet(), s -> s.id));
        // Search is expected to return 100 before 101, which is not the viewOrder order used by
        // getStreamsByCategory. Sport One is absent because its name lacks "News".
        assertEquals(Arrays.asList("100", "101"), ids(db.getLiveStreamDao().searchStreams("News").blockingGet(), s -> s.id));
    }

    @Test
    public void moviesAndSeriesKeepFavoritesOnDelete() {
        db.getMovieDao().insertAll(Arrays.asList(movie("m1", "5", "10"), movie("m2", "5", "9"), movie("m3", "6", "1")));
        // "9" before "10" shows viewOrder is compared as a number.
        assertEquals(Arrays.asList("m2", "m1"), ids(db.getMovieDao().getByCategory("5").blockingGet(), m -> m.id));
        db.getMovieDao().setFavorite(1, "m1");
        assertTrue(db.getMovieDao().isFavorite("m1"));
        // Once m1 is favourite, getByCategory leaves it out. getAllByCategory, used below, still
        // includes favourites.
        assertEquals(Arrays.asList("m2"), ids(db.getMovieDao().getByCategory("5").blockingGet(), m -> m.id));
        // m2 and m3 are not favourites and are removed. m1 survives because setFavorite flagged
        // it.
        db.getMovieDao().deleteNonFavorites();
        assertEquals(Arrays.asList("m1"), ids(db.getMovieDao().getAllByCategory("5").blockingGet(), m -> m.id));
        assertEquals(Arrays.asList("m1"), ids(db.getMovieDao().getFavorites().blockingGet(), m -> m.id));

        db.getSeriesDao().insertAll(Arrays.asList(series("s1", "7", 3), series("s2", "7", 2), series("s3", "8", 1)));
        assertEquals(Arrays.asList("s2", "s1"), ids(db.getSeriesDao().getSeriesByCategory("7").blockingGet(), s -> s.id));
        db.getSeriesDao().setFavorite(1, "s1");
        assertTrue(db.getSeriesDao().isFavorite("s1"));
        db.getSeriesDao().deleteNonFavorites();
        assertEquals(Arrays.asList("s1"), ids(db.getSeriesDao().getAllSeriesByCategory("7").blockingGet(), s -> s.id));
        assertEquals(Arrays.asList("s1"), ids(db.getSeriesDao().getFavoriteSeries().blockingGet(), s -> s.id));
    }
}
