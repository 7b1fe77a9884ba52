package cache;

import io.reactivex.Maybe;
import io.reactivex.Single;
import model.CategoryItem;
import model.ChannelSettings;
import model.LiveStream;
import model.Movie;
import model.SeriesEntity;

import java.util.List;

/**
 * The local cache of the panel's lists and the favourite/lock flags (ChannelSettings by entity id and
 * origin: 1 live channel, 2 live category, 3 movie category, 4 series category).
 */
public interface CacheStore {

    /** Emits whether live categories holding channels are cached. */
    Maybe<Boolean> isCacheReady();

    /** Clears the cached live, movie and series categories. */
    void clearCategories();

    /** Whether the live category of this id is cached. */
    Boolean isCategoryCached(String categoryId);

    /**
     * Writes to the live category table only.
     */
    void saveCategories(List<CategoryItem> categories);

    /** The cached live categories that hold channels (and id -1), in view order, with their lock flag. */
    Single<List<CategoryItem>> getCategories();

    /** The EPG is not cached: nothing to clear. */
    void clearEpg();

    /**
     * Clears every cached channel. ChannelSettings are kept.
     */
    void clearLiveStreams();

    /** Emits whether channels of this live category are cached. */
    Maybe<Boolean> hasLiveCache(String categoryId);

    void saveLiveStreams(List<LiveStream> streams);

    /** Records the number of channels the panel gives for a live category. */
    void saveChannelCache(int count, String categoryId);

    /**
     * Changes the flags already stored for an entity.
     */
    void updateChannelSettings(ChannelSettings settings);

    /**
     * Stores flags for an entity; hasSettings tells whether some are already stored.
     */
    void saveChannelSettings(ChannelSettings settings);

    /**
     * AppCacheStore checks hasSettings before reading this.
     */
    Single<ChannelSettings> getChannelSettings(String entityId, int origin);

    /** Whether flags are stored for the entity of this origin. */
    Boolean hasSettings(String entityId, int origin);

    /** Whether the entity of this origin is locked. */
    boolean isLocked(String entityId, int origin);

    /** The cached channels of a live category, with their favourite and lock flags. */
    Single<List<LiveStream>> getLiveByCategory(String categoryId);

    /** The cached channels whose name contains the text. */
    Single<List<LiveStream>> searchLiveStreams(String query);

    /** The cached non-favourite movies of a category. */
    Single<List<Movie>> getMoviesCache(String categoryId);

    /** Emits whether the movies of this category are to be fetched from the panel (none cached). */
    Maybe<Boolean> shouldLoadCategory(String categoryId);

    /** Emits whether non-favourite series of this category are cached. */
    Maybe<Boolean> hasSeriesCache(String categoryId);

    /** Emits whether the series of this category are to be fetched from the panel (none cached). */
    Maybe<Boolean> isUpdateNeeded(String categoryId);

    /** The cached non-favourite series of a category. */
    Single<List<SeriesEntity>> getSeriesCache(String categoryId);

    /** Records the number of movies the panel gives for a movie category. */
    void saveVodCache(int count, String categoryId);

    /** Clears the cached series but the favourites. */
    void clearSeries();

    /**
     * A series that clashes with one already cached is skipped, so its favourite flag stays.
     */
    void saveSeries(List<SeriesEntity> series);

    /** The favourite series. */
    Single<List<SeriesEntity>> getFavoriteSeries();

    /** Whether a count is recorded for the category and differs from this one. */
    Boolean isStale(String category, int count);

    /** Whether the count recorded for the category is this one. */
    Boolean isFresh(String category, int count);

    /** Whether no count is recorded for the category. */
    Boolean isExpired(String category, int count);

    /** Whether channels of this live category are cached. */
    Boolean isLiveCached(String categoryId);

    /** Clears the cached movies but the favourites. */
    void clearMovies();

    void saveMovies(List<Movie> movies);

    /** The favourite movies. */
    Single<List<Movie>> getFavoriteMovies();

    /** Clears every cached list (favourites and flags stay). */
    void clearCache();

    /** The favourite channels. */
    Single<List<LiveStream>> getFavoriteLiveStreams();

    /** Whether the cached movie of this id is a favourite. */
    boolean isFavoriteMovie(String movieId);

    /** Sets the favourite flag (1 or 0) of the cached movie of this id. */
    void setFavoriteMovie(int value, String movieId);

    /** Whether the cached series of this id is a favourite. */
    boolean isFavoriteSeries(String seriesId);

    /** Sets the favourite flag (1 or 0) of the cached series of this id. */
    void setFavoriteSeries(int value, String seriesId);

    /** The favourite flag of this entity id and origin. */
    boolean isFavorite(String entityId, int origin);
}
