/*
 * Fetches a single series from the API source on the io scheduler and delivers it on the ui
 * scheduler into both an ObservableField and the LiveData the activity observes. The loading flag
 * is raised when a request starts and cleared on success or failure. Favorite and trailer requests
 * from the layout are forwarded to the navigator.
 */
package com.britetro.macgo.ui.series_info;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import util.SchedulerProvider;

import response.SeriesItem;

public class SeriesInfoViewModel extends base.ListViewModel<SeriesInfoView> {
    private final ObservableField<SeriesItem> observableSeries = new ObservableField<>();
    private final MutableLiveData<SeriesItem> seriesData= new MutableLiveData<>();

    public SeriesInfoViewModel(ApiSource dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public ObservableField<SeriesItem> getObservableSeries() {
        return observableSeries;
    }

    public LiveData<SeriesItem> getSeriesData() {
        return seriesData;
    }

    /**
     * Builds the request with the action "series_info" and the given id, and adds the subscription
     * to the composite disposable.
     */
    public void loadSeriesInfo(String id) {
        setIsLoading(true);
        getCompositeDisposable().add(
                getDataManager().getSeriesInfo(getDataManager().buildSeriesRequest("series_info",id))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onSeriesLoaded, this::onSeriesLoadFailed));
    }

    public void requestFavoriteToggle() {
        getNavigator().toggleFavorite();
    }

    public void requestTrailer() {
        getNavigator().playTrailer();
    }

    /**
     * A null item leaves both holders untouched, but the loading flag is still cleared.
     */
    private void onSeriesLoaded(SeriesItem seriesItem) throws Exception {
        if (seriesItem != null) {
            observableSeries.set(seriesItem);
            postSeriesData(seriesItem);
        }
        setIsLoading(false);
    }

    /**
     * Only the loading flag is cleared; the LiveData receives nothing, so the screen keeps
     * whatever it showed before.
     */
    private void onSeriesLoadFailed(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    public void setFavorite(int value, String id){
        getDataManager().setFavoriteSeries(value,id);
    }

    /**
     * setValue must run on the main thread; this holds when it is called from onSeriesLoaded,
     * which observes on the ui scheduler.
     */
    public void postSeriesData(SeriesItem seriesItem){
        seriesData.setValue(seriesItem);
    }
}
