/*
 * Loads a single movie's details and forwards the screen's button actions to its navigator.
 * loadMovie builds a "movies_info" request, runs it on the io scheduler and handles the result on
 * the ui scheduler. On success the first item of the returned list is published through both an
 * ObservableField and a LiveData. The loading flag is set on start and cleared on success or on
 * error.
 */
package com.britetro.macgo.ui.movie_info;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import model.MovieDetails;

import util.SchedulerProvider;

import java.util.List;

import base.ListViewModel;

public class MovieInfoViewModel extends ListViewModel<MovieInfoView> {

    /**
     * Holds the same first result that movieLiveData carries, for observers that use data binding.
     */
    private final ObservableField<MovieDetails> movieObservable = new ObservableField<>();
    private final MutableLiveData<MovieDetails> movieLiveData = new MutableLiveData<>();


    public MovieInfoViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }

    public LiveData<MovieDetails> getMovieLiveData() {
        return movieLiveData;
    }

    public ObservableField<MovieDetails> getMovieObservable() {
        return movieObservable;
    }

    /**
     * The subscription goes into the composite disposable, so it is released together with the
     * view model's other subscriptions.
     */
    public void loadMovie(String id) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().getVodInfo(getDataManager().buildMovieRequest("movies_info", id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(movies -> onMovieLoaded(movies), throwable -> onMovieError(throwable)));
    }

    private void onMovieLoaded(List<MovieDetails> res) throws Exception {
        // A null or empty list leaves both holders unchanged. Only index 0 is used, and any
        // further entries are ignored.
        if (res != null && !res.isEmpty()) {
            movieObservable.set(res.get(0));
            postMovie(res.get(0));
        }
        setIsLoading(false);

    }

    /**
     * An error only ends loading and posts nothing, so the activity's observer is never called.
     */
    private void onMovieError(Throwable throwable) throws Exception {
        setIsLoading(false);

    }

    /**
     * These three methods forward straight to the navigator, which must have been set with
     * setNavigator before any of them is called.
     */
    public void requestPlay() {
        getNavigator().playMovie();
    }

    public void requestFavoriteClick() {
        getNavigator().onFavoriteClick();
    }

    public void requestTrailer() {
        getNavigator().onTrailerClick();
    }

    public void updateFavorite(int value, String id) {
        getDataManager().setFavoriteMovie(value, id);
    }
    public void postMovie(MovieDetails movie) {
        // setValue must run on the main thread; loadMovie's observeOn(ui) makes sure of that on
        // the load path.
        movieLiveData.setValue(movie);
    }

}
