package com.britetro.macgo.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import e6.Category;
import e6.ChannelSettings;
import e6.Movie;

import f7.ChannelFlag;
import f7.Repository;

import java.util.Date;
import java.util.List;

import p6.ListViewModel;

public class MoviesViewModel extends ListViewModel<MoviesView> {
    private final MutableLiveData<List<Category>> categoriesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> moviesLiveData = new MutableLiveData<>();

    public MoviesViewModel(ApiSource apiProvider, Repository repository) {
        super(apiProvider, repository);

    }

    private void onFavoritesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onFavoritesLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            moviesLiveData.k(movies);
        }
        setIsLoading(false);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        String error = throwable.getLocalizedMessage();
        setIsLoading(false);
    }

    private void onSearchLoaded(List<Movie> moviesByGenre) throws Exception {
        if (moviesByGenre != null) {
            moviesLiveData.k(moviesByGenre);
        }
        setIsLoading(false);
    }

    private void onMoviesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onMoviesLoaded(List<Movie> movies) throws Exception {
        if (movies != null) {
            getDataManager().saveMovies(movies);
            moviesLiveData.k(movies);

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

        response.add(0, new Category(
                "-1",
                "FAVORITE",
                String.valueOf(0),
                false,
                0,
                "0", "0"));
        categoriesLiveData.k(response);
        getNavigator().selectDefaultCategory();
        setIsLoading(false);
    }

    private void onSavedMoviesError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onSavedMoviesLoaded(List<Movie> movieList) throws Exception {

        if (movieList != null) {
            moviesLiveData.k(movieList);
            setIsLoading(false);
        }
    }

    private void onPasswordError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    private void onPasswordChecked(String id, Boolean res) throws Exception {

        if (res) {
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

        getCompositeDisposable().a(getDataManager().getFavoriteMovies()

                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onFavoritesLoaded, this::onFavoritesError));
    }

    public void initialize(String id) {
        long time = new Date().getTime();
        // cached data expires after 15 minutes
        if (time > getDataManager().getRefreshTime()) {
            getDataManager().setRefreshTime(time + 15 * 60 * 1000);
            getDataManager().clearMovies();
            getDataManager().clearCategories();
        }
        loadCategory(id);
    }

    public void searchMovies(String keyword) {
        setIsLoading(true);
        getCompositeDisposable().a(getDataManager().
                getMovies(getDataManager().buildSearchRequest("search_movies", "search", keyword))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onSearchLoaded, this::onSearchError));

    }

    public void loadCategory(String id) {
        setIsLoading(true);
        getCompositeDisposable().a(getDataManager().
                getCategories(getDataManager().buildCategoriesRequest(id))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onCategoriesLoaded, this::onCategoriesError));
    }

    public void loadSavedMovies(String cat_id) {
        getCompositeDisposable().a(getDataManager().getSavedMovies(cat_id)
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(this::onSavedMoviesLoaded, this::onSavedMoviesError));
    }

    private void loadMovies(String id) {
        setIsLoading(true);

        getCompositeDisposable().a(getDataManager().getMovies(getDataManager().buildCategoryRequest("movies_list", id))
                .i(getSchedulerProvider().io())
                .f(getSchedulerProvider().ui())
                .g(movies -> onMoviesLoaded(movies), throwable -> onMoviesError(throwable)));

    }

    public void refreshSession() {
        long time = new Date().getTime();
        getDataManager().setRefreshTime(time + 15 * 60 * 1000);
        getDataManager().clearMovies();

    }

    public void checkPassword(String selected) {
        setIsLoading(true);
        getCompositeDisposable().a(getDataManager().shouldLoadCategory(selected)
                .j(getSchedulerProvider().io())
                .d(getSchedulerProvider().ui())
                .g(val -> onPasswordChecked(selected, val), throwable -> onPasswordError(throwable)));

    }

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
        getDataManager().updateCategorySettings(settings);
    }

    private void onLockError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    public void setLock(ChannelFlag flag, boolean value, String id) {
        if (getDataManager().hasCategorySettings(id, 3)) {
            getCompositeDisposable().a(getDataManager().getCategorySettings(id, 3)
                    .i(getSchedulerProvider().io())
                    .f(getSchedulerProvider().ui())
                    .g(channelSettings -> applyLock(flag, value, channelSettings), throwable -> onLockError(throwable)));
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

            getDataManager().insertCategorySettings(settings);
        }
    }

}
