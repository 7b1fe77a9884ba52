/*
 * Implements the cache over the Room database's DAOs, with categories, live streams, movies,
 * series and channel settings each going to their own DAO. Per-category item counts live only in
 * the counts map, so they last for the life of the process; isStale, isFresh and isExpired compare
 * against them. Several answers call blockingGet on a DAO Single, so the query runs on the calling
 * thread, which waits for it. Most emptiness checks map a list query to a Boolean and then turn
 * the Single into a Maybe.
 */
package cache;

import com.britetro.macgo.data.local.db.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.Single;
import model.CategoryItem;
import model.ChannelSettings;
import model.LiveStream;
import model.Movie;
import model.SeriesEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** CacheStore over the AppDatabase DAOs; the panel's item counts per category are kept for the process's life. */
public class AppCacheStore implements CacheStore {

    private final AppDatabase db;
    /**
     * Live and movie counts share this map, keyed by category id alone, so a live category and a
     * movie category with the same id replace each other's count. A ConcurrentHashMap rejects a
     * null key.
     */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public AppCacheStore(AppDatabase db) {
        this.db = db;
    }

    @Override
    public Maybe<Boolean> isCacheReady() {
        // Emits true once at least one live category row is stored. An empty table emits false
        // rather than completing empty.
        return db.getLiveCategoryDao().getCategories().map(list -> !list.isEmpty()).toMaybe();
    }

    @Override
    public void clearCategories() {
        // Only the three category tables are cleared; streams, movies and series stay until their
        // own clear methods run.
        db.getLiveCategoryDao().deleteAll();
        db.getMovieCategoryDao().deleteAll();
        db.getSeriesCategoryDao().deleteAll();
    }

    @Override
    public Boolean isCategoryCached(String categoryId) {
        // Blocks for the full live category list and scans it, returning true at the first equal
        // id.
        for (CategoryItem category : db.getLiveCategoryDao().getCategories().blockingGet()) {
            if (category.id.equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveCategories(List<CategoryItem> categories) {
        db.getLiveCategoryDao().insertAll(categories);
    }

    @Override
    public Single<List<CategoryItem>> getCategories() {
        return db.getLiveCategoryDao().getCategories();
    }

    @Override
    public void clearEpg() {
    }

    @Override
    public void clearLiveStreams() {
        db.getLiveStreamDao().deleteAll();
    }

    @Override
    public Maybe<Boolean> hasLiveCache(String categoryId) {
        return db.getLiveStreamDao().getStreamsByCategory(categoryId).map(list -> !list.isEmpty()).toMaybe();
    }

    @Override
    public void saveLiveStreams(List<LiveStream> streams) {
        db.getLiveStreamDao().insertAll(streams);
    }

    @Override
    public void saveChannelCache(int count, String categoryId) {
        // Keeps the latest count per category, so a later call for the same id replaces the
        // earlier one.
        counts.put(categoryId, count);
    }

    @Override
    public void updateChannelSettings(ChannelSettings settings) {
        db.getChannelSettingsDao().updateSettings(settings);
    }

    @Override
    public void saveChannelSettings(ChannelSettings settings) {
        db.getChannelSettingsDao().insertSettings(settings);
    }

    @Override
    public Single<ChannelSettings> getChannelSettings(String entityId, int origin) {
        return db.getChannelSettingsDao().getSettings(entityId, origin);
    }

    @Override
    public Boolean hasSettings(String entityId, int origin) {
        return db.getChannelSettingsDao().hasSettings(entityId, origin);
    }

    @Override
    public boolean isLocked(String entityId, int origin) {
        // The && short-circuits: with no stored settings the answer is false without a second
        // read. Otherwise it blocks for the settings row and returns its lock flag.
        return hasSettings(entityId, origin) && db.getChannelSettingsDao().getSettings(entityId, origin).blockingGet().isLocked;
    }

    @Override
    public Single<List<LiveStream>> getLiveByCategory(String categoryId) {
        return db.getLiveStreamDao().getStreamsByCategory(categoryId);
    }

    @Override
    public Single<List<LiveStream>> searchLiveStreams(String query) {
        return db.getLiveStreamDao().searchStreams(query);
    }

    @Override
    public Single<List<Movie>> getMoviesCache(String categoryId) {
        return db.getMovieDao().getByCategory(categoryId);
    }

    @Override
    public Maybe<Boolean> shouldLoadCategory(String categoryId) {
        // The sense is inverted: an empty list, meaning nothing is cached, gives true, which means
        // the category is to be loaded.
        return getMoviesCache(categoryId).map(List::isEmpty).toMaybe();
    }

    @Override
    public Maybe<Boolean> hasSeriesCache(String categoryId) {
        return db.getSeriesDao().getSeriesByCategory(categoryId).map(list -> !list.isEmpty()).toMaybe();
    }

    @Override
    public Maybe<Boolean> isUpdateNeeded(String categoryId) {
        // The inverse of hasSeriesCache: true when no non-favourite series of the category are
        // stored.
        return hasSeriesCache(categoryId).map(cached -> !cached);
    }

    @Override
    public Single<List<SeriesEntity>> getSeriesCache(String categoryId) {
        return db.getSeriesDao().getSeriesByCategory(categoryId);
    }

    @Override
    public void saveVodCache(int count, String categoryId) {
        counts.put(categoryId, count);
    }

    @Override
    public void clearSeries() {
        // Favourites survive because the DAO deletes only rows whose favorite is 0.
        db.getSeriesDao().deleteNonFavorites();
    }

    @Override
    public void saveSeries(List<SeriesEntity> series) {
        db.getSeriesDao().insertAll(series);
    }

    @Override
    public Single<List<SeriesEntity>> getFavoriteSeries() {
        return db.getSeriesDao().getFavoriteSeries();
    }

    @Override
    public Boolean isStale(String category, int count) {
        Integer saved = counts.get(category);
        // The Integer is unboxed and compared with the int by value. A saved 40 against 42 gives
        // true, and with no saved count the answer is false.
        return saved != null && saved != count;
    }

    @Override
    public Boolean isFresh(String category, int count) {
        Integer saved = counts.get(category);
        // A saved 40 against 40 gives true, and with no saved count the answer is false.
        return saved != null && saved == count;
    }

    @Override
    public Boolean isExpired(String category, int count) {
        // True when no count has been recorded for the category since the process started or since
        // the last clearCache.
        return !counts.containsKey(category);
    }

    @Override
    public Boolean isLiveCached(String categoryId) {
        // Blocks on the stream query for the category and tests the list for rows.
        return !db.getLiveStreamDao().getStreamsByCategory(categoryId).blockingGet().isEmpty();
    }

    @Override
    public void clearMovies() {
        db.getMovieDao().deleteNonFavorites();
    }

    @Override
    public void saveMovies(List<Movie> movies) {
        db.getMovieDao().insertAll(movies);
    }

    @Override
    public Single<List<Movie>> getFavoriteMovies() {
        return db.getMovieDao().getFavorites();
    }

    @Override
    public void clearCache() {
        // Deletes the categories, the live streams and the non-favourite movies and series, then
        // drops every recorded count. Channel settings rows are not touched.
        clearCategories();
        clearLiveStreams();
        clearMovies();
        clearSeries();
        counts.clear();
    }

    @Override
    public Single<List<LiveStream>> getFavoriteLiveStreams() {
        return db.getLiveStreamDao().getFavoriteStreams();
    }

    @Override
    public boolean isFavoriteMovie(String movieId) {
        return db.getMovieDao().isFavorite(movieId);
    }

    @Override
    public void setFavoriteMovie(int value, String movieId) {
        db.getMovieDao().setFavorite(value, movieId);
    }

    @Override
    public boolean isFavoriteSeries(String seriesId) {
        return db.getSeriesDao().isFavorite(seriesId);
    }

    @Override
    public void setFavoriteSeries(int value, String seriesId) {
        db.getSeriesDao().setFavorite(value, seriesId);
    }

    @Override
    public boolean isFavorite(String entityId, int origin) {
        // Same pattern as isLocked, but it returns the settings row's favourite flag.
        return hasSettings(entityId, origin) && db.getChannelSettingsDao().getSettings(entityId, origin).blockingGet().isFavorite;
    }
}
