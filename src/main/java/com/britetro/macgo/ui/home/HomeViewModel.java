package com.britetro.macgo.ui.home;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import model.Movie;
import model.SeriesEntity;

import util.Repository;

import base.ListViewModel;

import java.util.List;

public class HomeViewModel extends ListViewModel<HomeNavigator> {


    private final MutableLiveData<List<Movie>> latestMovies;
    private final MutableLiveData<List<SeriesEntity>> latestSeries;
    private final ObservableField<Movie> featuredMovie;

    public HomeViewModel(ApiSource api, Repository repository) {
        super(api, repository);
        latestMovies = new MutableLiveData<>();
        latestSeries= new MutableLiveData<>();
        featuredMovie= new ObservableField<>();
    }

    public void navigateSeriesCategories() {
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

        setLoading(true);

        getCompositeDisposable().a(getApiSource()
                .getMovies(getApiSource().buildRequest("movies_latest"))
                .i(getRepository().io())
                .f(getRepository().ui())
                .g(this::onLatestMoviesLoaded, this::onLatestMoviesError)
        );

    }

    public void loadLatestSeries() {

        setLoading(true);

        getCompositeDisposable().a(getApiSource()
                .getSeriesEntities(getApiSource().buildRequest("series_latest"))
                .i(getRepository().io())
                .f(getRepository().ui())
                .g(this::onLatestSeriesLoaded, this::onLatestSeriesError)

        );

    }

    private void onLatestMoviesLoaded(List<Movie> movies) throws Exception {
        if(movies!=null){
            latestMovies.k(movies);
            featuredMovie.set(movies.get(0));
        }
        setLoading(false);
    }
    private  void onLatestMoviesError(Throwable error) throws Exception{
        setLoading(false);
    }

    private void onLatestSeriesLoaded(List<SeriesEntity> series) throws Exception {
        if(series!=null){
            latestSeries.k(series);
        }
        setLoading(false);
    }

    private  void onLatestSeriesError(Throwable error) throws Exception{
        setLoading(false);
    }
}
