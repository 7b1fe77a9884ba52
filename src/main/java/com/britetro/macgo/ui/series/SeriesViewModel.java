/*
 * Holds the category and series lists for the series screen and loads them through the data
 * manager off the UI thread. Each load subscribes on the io scheduler, delivers on the ui
 * scheduler and is added to the composite disposable, and results land in two LiveData fields the
 * view observes. Favorites, search results, cached series and fetched series all write to the same
 * seriesList, so the last load to complete decides what is shown. An expiry time stored as the
 * last sync time decides when cached series and categories are dropped, and category lock and
 * favorite flags are kept as settings of type 4.
 */
package com.britetro.macgo.ui.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import model.ChannelSettings;
import model.SeriesCategory;
import model.SeriesEntity;

import util.ChannelFlag;
import util.SchedulerProvider;

import java.util.Date;
import java.util.List;

import base.ListViewModel;

public class SeriesViewModel extends ListViewModel<SeriesView> {

    /**
     * Shared by every series load, so the value reflects whichever load finished last.
     */
    private final MutableLiveData<List<SeriesEntity>> seriesList = new MutableLiveData<>();
    private final MutableLiveData<List<SeriesCategory>> categories = new MutableLiveData<>();

    public SeriesViewModel(ApiSource dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    /**
     * The stored last sync time is treated as an expiry: once the current time passes it, a new
     * expiry 15 minutes (900000 ms) ahead is stored and cached series and categories are cleared.
     * For example, with a stored value of T and a current time of T+1, the new value is T+900001.
     * Categories are reloaded either way.
     */
    public void initialize(String mode) {
        // Check if fetching needed
        long time = new Date().getTime();
        if (time > getDataManager().getLastSyncTime()) {
            long timeout = time + (15 * 60 * 1000); // next 15 minutes
            getDataManager().setLastSyncTime(timeout);
            getDataManager().clearSeries();

            getDataManager().clearCategories();
        }
        // Load categories
        loadCategories(mode);
    }


    public LiveData<List<SeriesCategory>> getCategories() {
        return categories;
    }

    public LiveData<List<SeriesEntity>> getSeriesList() {
        return seriesList;
    }

    // -------------------------------
    // 3. Public API calls
    // -------------------------------


    public void loadFavorites() {
        // The loading flag is not raised here but is cleared when the result or error arrives.
        getCompositeDisposable().add(getDataManager()
                .getFavoriteSeries()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> onFavoritesLoaded(items),
                        throwable -> onFavoritesError(throwable)));
    }


    public void loadCategories(String mode) {
        // The loading flag is cleared in both callbacks, whether the request succeeds or fails.
        setIsLoading(true);
        // Add to disposables
        getCompositeDisposable().add(getDataManager()
                .fetchSeriesCategories(getDataManager().buildModeRequest(mode))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> onCategoriesLoaded(items),
                        throwable -> onCategoriesError(throwable)));
    }


    /**
     * The query arrives already prefixed and encoded by the activity and is sent as the "search"
     * value of a search_series request.
     */
    public void searchSeries(String query) {
        // Show loading spinner
        setIsLoading(true);
        // Build API params and search
        getCompositeDisposable().add(getDataManager()
                .getSeriesList(getDataManager().buildExtraRequest("search_series", "search", query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> onSearchLoaded(items),
                        throwable -> onSearchError(throwable)));
    }


    /**
     * Reads the cached series stored for the id, without any network request.
     */
    public void loadSavedSeries(String id) {
        // Add to disposables
        getCompositeDisposable().add(getDataManager()
                .getSeriesCache(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> onSavedSeriesLoaded(items),
                        throwable -> onSavedSeriesError(throwable)));
    }


    // -------------------------------
    // 4. Session & lock handling
    // -------------------------------


    public void renewSession() {
        // Pushes the expiry 15 minutes ahead and drops cached series, but unlike initialize keeps
        // the cached categories.
        long time = new Date().getTime();
        // Calculate timeout = now + 15 minutes
        long timeout = time + (15 * 60 * 1000);

        getDataManager().setLastSyncTime(timeout);
        getDataManager().clearSeries();
    }


    /**
     * First asks whether the category's cache is stale, then onCacheChecked either fetches from
     * the server or reads the cache. A failed check is ignored, so seriesList and the loading flag
     * stay as they were.
     */
    public void loadCategorySeries(String categoryId) {
        // Add to disposable
        getCompositeDisposable().add(getDataManager()
                .isUpdateNeeded(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        updateNeeded -> onCacheChecked(categoryId, updateNeeded),
                        throwable -> ignoreError(throwable)
                ));
    }


    public void setLockState(ChannelFlag flag, boolean value, String categoryId) {
        int lockType = 4; // Series settings type
        // If settings already exist, they are read asynchronously and updated in applyLockFlag.
        // Otherwise a new record for this category and type is built with both flags false and
        // saved right away.
        if (getDataManager().hasSettings(categoryId, lockType)) {
            // Settings exist → update
            getCompositeDisposable().add(getDataManager().getChannelSettings(categoryId, lockType)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(channelSettings -> applyLockFlag(flag, value, channelSettings),
                            throwable -> ignoreUpdateError(throwable)));
        } else {
            // Settings don't exist → create new
            ChannelSettings channelSettings = new ChannelSettings(categoryId, 0, false, false, lockType);
            // Apply flag and insert
            switch (flag) {
                case FAVORITE:
                    channelSettings.setFavorite(value);
                    break;
                case LOCK:
                    channelSettings.setLocked(value);
                    break;
                // Flags other than FAVORITE and LOCK return without saving anything.
                default:
                    return;
            }
            getDataManager().saveChannelSettings(channelSettings);
        }

    }



    // -------------------------------
    // 5. Callback handlers
    // -------------------------------


    private void onFavoritesLoaded(List<SeriesEntity> items) {
        if (items != null) seriesList.setValue(items);
        setIsLoading(false);
    }


    private void onFavoritesError(Throwable throwable) {
        setIsLoading(false);
    }


    private void onCategoriesLoaded(List<SeriesCategory> items) {
        if (items != null) {
            // Add "Favorites" category at position 0
            items.add(0, new SeriesCategory("-1", "FAVORITE", "0", false, 0, "0", "0"));
            // The value is set before the navigator call, so the view's category observer can fill
            // the adapter before selectDefaultCategory reads position 1.
            categories.setValue(items);
            // Trigger selectDefaultCategory in View
            getNavigator().selectDefaultCategory();
        }
        setIsLoading(false);
    }

    private void onCategoriesError(Throwable throwable) {
        setIsLoading(false);
    }

    private void onSearchLoaded(List<SeriesEntity> items) {
        if (items != null) {
            seriesList.setValue(items);
        }
        setIsLoading(false);
    }

    private void onSearchError(Throwable throwable) {
        setIsLoading(false);
    }

    private void onSavedSeriesLoaded(List<SeriesEntity> items) {
        if (items != null) {
            seriesList.setValue(items);
        }
        setIsLoading(false);
    }

    private void onSavedSeriesError(Throwable throwable) {
        setIsLoading(false);
    }

    private void onSeriesListLoaded(List<SeriesEntity> items) {
        // Save series
        if (items != null) {
            // Fetched series are stored so that a later loadCategorySeries can serve them from the
            // cache.
            getDataManager().saveSeries(items);
            seriesList.setValue(items);
        }
        // Hide loading
        setIsLoading(false);
    }

    private void onSeriesListError(Throwable throwable) {
        setIsLoading(false);
    }


    /**
     * True fetches fresh series from the server, and false reads the stored copy. Both paths end
     * by setting seriesList.
     */
    private void onCacheChecked(String categoryId, Boolean updateNeeded) {
        // Fetch from the server or load the stored series
        if (updateNeeded) {
            fetchSeriesList(categoryId);
        } else {
            loadSavedSeries(categoryId);
        }
    }

    private static void ignoreError(Throwable throwable) {
    }


    /**
     * Only the chosen flag changes on the loaded settings, and the record is then written back
     * with updateChannelSettings.
     */
    private void applyLockFlag(ChannelFlag flag, boolean value, ChannelSettings channelSettings) {
        switch (flag) {
            case FAVORITE:
                channelSettings.setFavorite(value);
                break;
            case LOCK:
                channelSettings.setLocked(value);
                break;
            default:
                return;
        }
        // Persist
        getDataManager().updateChannelSettings(channelSettings);
    }

    private static void ignoreUpdateError(Throwable throwable) {
    }

    /**
     * Requests the category's series with a series_list request. On success, onSeriesListLoaded
     * caches the list and publishes it.
     */
    private void fetchSeriesList(String id) {
        // Show loading
        setIsLoading(true);

        // Add to disposables
        getCompositeDisposable().add(getDataManager().getSeriesList(getDataManager().buildCategoryRequest("series_list", id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> onSeriesListLoaded(items),
                        throwable -> onSeriesListError(throwable)));

    }

}
