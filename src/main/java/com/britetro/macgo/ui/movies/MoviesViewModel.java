/*
 * Supplies categories and movie lists to the browse screen, keeps a time-limited movie cache and
 * stores per-category lock and favorite flags. initialize clears the cached movies and categories
 * once the sync deadline has passed, moves the deadline 15 minutes ahead, then requests
 * categories. The categories get a FAVORITE entry at index 0 before being published, and the
 * navigator is then told to select a default. Category movies go through a cache check and come
 * either from a network load that is saved or from the cache. Favorites, search, network and cache
 * loads all publish into one moviesLiveData, so the screen shows whichever finishes last.
 */
package com.britetro.macgo.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import model.Category;
import model.ChannelSettings;
import model.Movie;

import util.ChannelFlag;
import util.SchedulerProvider;

import java.util.Date;
import java.util.List;

import base.ListViewModel;

public class MoviesViewModel extends ListViewModel<MoviesView> {
    private final MutableLiveData<List<Category>> categoriesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> moviesLiveData = new MutableLiveData<>();

    public MoviesViewModel(ApiSource apiProvider, SchedulerProvider schedulerProvider) {
        super(apiProvider, schedulerProvider);

    }

    /**
     * The error handlers only clear the loading flag and leave the current list on screen.
     */
    private void onFavoritesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onFavoritesLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            moviesLiveData.setValue(movies);
        }
        setIsLoading(false);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onSearchLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            moviesLiveData.setValue(movies);
        }
        setIsLoading(false);
    }

    private void onMoviesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    /**
     * Only network category results are saved to the cache; search and favorites results are not.
     */
    private void onMoviesLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            getDataManager().saveMovies(movies);
            moviesLiveData.setValue(movies);

        }
        setIsLoading(false);
    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onCategoriesLoaded(List<Category> response) throws Exception {
        if (response == null) {
            setIsLoading(false);
            return;
        }

        // The entry with id "-1" and title "FAVORITE" is added to the list that was passed in, so
        // that list must be modifiable. The activity recognises this entry by its title.
        response.add(0, new Category(
                "-1",
                "FAVORITE",
                String.valueOf(0),
                false,
                0,
                "0", "0"));
        categoriesLiveData.setValue(response);
        // setValue delivers at once to active observers, so the category adapter normally has the
        // list by the time selectDefaultCategory reads from it.
        getNavigator().selectDefaultCategory();
        setIsLoading(false);
    }

    private void onSavedMoviesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    /**
     * The loading flag is cleared only when a non-null list arrives.
     */
    private void onSavedMoviesLoaded(List<Movie> movieList) throws Exception {

        if (movieList != null) {
            moviesLiveData.setValue(movieList);
            setIsLoading(false);
        }
    }

    private void onCacheCheckError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    /**
     * true means fetch from the network and save the result; false means serve the cached movies
     * for this category.
     */
    private void onCacheChecked(String id, Boolean shouldLoad) throws Exception {

        if (shouldLoad) {
            loadMovies(id);

        } else {

            loadSavedMovies(id);
        }

    }

    public LiveData<List<Movie>> getMoviesLiveData() {
        return moviesLiveData;
    }

    public LiveData<List<Category>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public void loadFavorites() {

        getCompositeDisposable().add(getDataManager().getFavoriteMovies()

                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onFavoritesLoaded, this::onFavoritesError));
    }

    public void initialize(String mode) {
        // Example: a stored deadline of 1000 and a current time of 2000 gives a new deadline of
        // 2000 + 900000 = 902000 and clears the caches. Within that window nothing is cleared.
        long time = new Date().getTime();
        // cached data expires after 15 minutes
        if (time > getDataManager().getLastSyncTime()) {
            getDataManager().setLastSyncTime(time + 15 * 60 * 1000);
            getDataManager().clearMovies();
            getDataManager().clearCategories();
        }
        loadCategories(mode);
    }

    public void searchMovies(String keyword) {
        setIsLoading(true);
        // The keyword arrives already prefixed by the caller and is sent as the "search" parameter
        // of a "search_movies" request.
        getCompositeDisposable().add(getDataManager().
                getMovieList(getDataManager().buildExtraRequest("search_movies", "search", keyword))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSearchLoaded, this::onSearchError));

    }

    public void loadCategories(String mode) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().
                getMovieCategories(getDataManager().buildModeRequest(mode))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded, this::onCategoriesError));
    }

    public void loadSavedMovies(String cat_id) {
        getCompositeDisposable().add(getDataManager().getMoviesCache(cat_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSavedMoviesLoaded, this::onSavedMoviesError));
    }

    /**
     * Reached only from onCacheChecked, once the cache check asks for a fresh load.
     */
    private void loadMovies(String id) {
        setIsLoading(true);

        getCompositeDisposable().add(getDataManager().getMovieList(getDataManager().buildCategoryRequest("movies_list", id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(movies -> onMoviesLoaded(movies), throwable -> onMoviesError(throwable)));

    }

    /**
     * Moves the deadline forward and clears movies like initialize does, but does so
     * unconditionally and keeps the categories.
     */
    public void refreshSession() {
        long time = new Date().getTime();
        getDataManager().setLastSyncTime(time + 15 * 60 * 1000);
        getDataManager().clearMovies();

    }

    public void loadCategoryMovies(String categoryId) {
        setIsLoading(true);
        // shouldLoadCategory decides per category whether to use the network or the cache. The
        // loading flag set here is cleared by whichever load follows, or by a cache-check error.
        getCompositeDisposable().add(getDataManager().shouldLoadCategory(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(shouldLoad -> onCacheChecked(categoryId, shouldLoad), throwable -> onCacheCheckError(throwable)));

    }

    /**
     * Flags other than FAVORITE and LOCK return without writing anything.
     */
    private void applyLock(ChannelFlag flag, boolean value, ChannelSettings settings) throws Exception {
        switch (flag) {
            case FAVORITE:
                settings.setFavorite(value);
                break;
            case LOCK:
                settings.setLocked(value);
                break;
            default:
                return;
        }
        getDataManager().updateChannelSettings(settings);
    }

    private void onLockError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    public void setLock(ChannelFlag flag, boolean value, String id) {
        // If a settings record exists, it is fetched on io, changed and updated. Otherwise a new
        // record is built here with type 3 and both flags false, the one flag is applied, and the
        // record is saved.
        if (getDataManager().hasSettings(id, 3)) {
            getCompositeDisposable().add(getDataManager().getChannelSettings(id, 3)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(channelSettings -> applyLock(flag, value, channelSettings), throwable -> onLockError(throwable)));
        } else {
            ChannelSettings settings = new ChannelSettings(id, 0, false, false, 3);
            switch (flag) {
                case FAVORITE:
                    settings.setFavorite(value);
                    break;
                case LOCK:
                    settings.setLocked(value);
                    break;
                default:
                    return;
            }

            getDataManager().saveChannelSettings(settings);
        }
    }

}
