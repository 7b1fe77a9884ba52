/*
 * Backs the home screen. It forwards button actions to the HomeNavigator and fetches the latest
 * movies and series through the data manager, building each request from a mode string. Each load
 * raises the shared loading flag, runs on the io scheduler, delivers on the ui scheduler, and
 * lowers the flag on success or error. Because both loads share one flag, the first to finish
 * clears it while the other may still be running. Subscriptions are kept in the inherited
 * composite disposable, and results are published as LiveData for the activity to observe.
 */
package com.britetro.macgo.ui.home;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import model.Movie;
import model.SeriesEntity;

import util.SchedulerProvider;

import base.ListViewModel;

import java.util.List;

public class HomeViewModel extends ListViewModel<HomeNavigator> {


    private final MutableLiveData<List<Movie>> latestMovies;
    private final MutableLiveData<List<SeriesEntity>> latestSeries;
    /**
     * Holds the first movie of the latest list, and keeps its old value when an empty list
     * arrives.
     */
    private final ObservableField<Movie> featuredMovie;

    public HomeViewModel(ApiSource api, SchedulerProvider schedulerProvider) {
        super(api, schedulerProvider);
        latestMovies = new MutableLiveData<>();
        latestSeries= new MutableLiveData<>();
        featuredMovie= new ObservableField<>();
    }

    public void navigateSeriesCategories() {
        // Each navigate method only delegates to the navigator, so setNavigator must be called
        // before any of them runs.
        getNavigator().openSeriesCategories();
    }

    public void navigateTopSeries() {
        getNavigator().openTopSeries();
    }

    public void navigateTopMovies() {
        getNavigator().openTopMovies();
    }

    public void navigateLivePlayer() {
        getNavigator().openLivePlayer();
    }

    public void navigateTrends() {
        getNavigator().openTrends();
    }

    public void navigateSettings() {
        getNavigator().openSettings();
    }

    public void navigateKidsMovies() {
        getNavigator().openKidsMovies();
    }

    public void navigateNetflixMovies() {
        getNavigator().openNetflixMovies();
    }

    public void navigateShahidMovies() {
        getNavigator().openShahidMovies();
    }

    public void navigateMovieCategories() {
        getNavigator().openMovieCategories();
    }

    public LiveData<List<Movie>> getLatestMovies() {
        return latestMovies;
    }

    public LiveData<List<SeriesEntity>> getLatestSeries() {
        return latestSeries;
    }



    public void loadLatestMovies() {

        setIsLoading(true);

        // observeOn(ui) is required because the success handler calls MutableLiveData.setValue,
        // which must run on the main thread.
        getCompositeDisposable().add(getDataManager()
                .getMovieList(getDataManager().buildModeRequest("movies_latest"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onLatestMoviesLoaded, this::onLatestMoviesError)
        );

    }

    public void loadLatestSeries() {

        setIsLoading(true);

        // Same flow as loadLatestMovies, using the series_latest mode and the series handlers.
        getCompositeDisposable().add(getDataManager()
                .getSeriesList(getDataManager().buildModeRequest("series_latest"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onLatestSeriesLoaded, this::onLatestSeriesError)

        );

    }

    private void onLatestMoviesLoaded(List<Movie> movies) throws Exception {
        // A null list leaves the previous value in place. An empty list is still published but
        // leaves featuredMovie unchanged.
        if(movies!=null){
            latestMovies.setValue(movies);
            if(!movies.isEmpty()){
                featuredMovie.set(movies.get(0));
            }
        }
        setIsLoading(false);
    }
    private  void onLatestMoviesError(Throwable error) throws Exception{
        // The error is dropped, so the row keeps whatever list it last showed, or stays empty.
        setIsLoading(false);
    }

    private void onLatestSeriesLoaded(List<SeriesEntity> series) throws Exception {
        if(series!=null){
            // Only non-null results are published, so a null reply keeps the previous series list.
            latestSeries.setValue(series);
        }
        setIsLoading(false);
    }

    private  void onLatestSeriesError(Throwable error) throws Exception{
        setIsLoading(false);
    }
}
