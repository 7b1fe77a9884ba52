/*
 * Loads the Live TV lists for LiveView into three LiveData fields the screen observes. init calls
 * refreshIfExpired first; only when no fetch was due does it ask isCacheReady and then read the
 * saved categories or fetch them from the panel. Channel lists, searches and the short EPG each go
 * through subscribe and land in channels or detail. The click handlers forward to the navigator,
 * and setFlag stores a channel's or category's favourite and lock flags.
 */
package com.britetro.macgo.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import base.ListViewModel;

import channel.ChannelDetail;

import io.reactivex.Observable;
import io.reactivex.Single;

import model.CategoryItem;
import model.ChannelSettings;
import model.LiveStream;

import util.ChannelFlag;
import util.SchedulerProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LivePresenter extends ListViewModel<LiveView> {

    // the archive opened from a channel starts this long before now
    private static final int ARCHIVE_MINUTES = 60;

    private final MutableLiveData<List<CategoryItem>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<LiveStream>> channels = new MutableLiveData<>();
    private final MutableLiveData<ChannelDetail> detail = new MutableLiveData<>();

    public LivePresenter(ApiSource dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void init(LiveView view) {
        setNavigator(view);
        // A true result means a fetch has already started, so the cache check is skipped to avoid
        // loading twice.
        if (!refreshIfExpired()) {
            getCompositeDisposable().add(getDataManager().isCacheReady()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(ready -> {
                        // When the cache reports ready the stored categories are used; otherwise
                        // they are fetched from the panel even though the sync time has not
                        // passed.
                        if (ready) {
                            loadSavedCategories();
                        } else {
                            fetchCategories();
                        }
                    }, this::onError));
        }
    }

    // the stored settings: account, lock password, user agent, time zone
    public ApiSource getSettings() {
        return getDataManager();
    }

    public LiveData<List<CategoryItem>> getCategories() {
        return categories;
    }

    public LiveData<List<LiveStream>> getChannels() {
        return channels;
    }

    public LiveData<ChannelDetail> getDetail() {
        return detail;
    }

    // the cached lists are kept 15 minutes, then fetched again from the panel
    public boolean refreshIfExpired() {
        // The stored value is the time the next fetch is due: with 1,000,000 stored and a now of
        // 1,000,500 the lists are fetched and 1,900,500 is stored, as 15 * 60 * 1000 is 900,000
        // ms.
        long time = new Date().getTime();
        if (time <= getDataManager().getLastSyncTime()) {
            return false;
        }
        getDataManager().setLastSyncTime(time + 15 * 60 * 1000);
        fetchCategories();
        return true;
    }

    // the panel's live categories and the channels of each go to the cache, with the favourites entry -1
    private void fetchCategories() {
        setIsLoading(true);
        ApiSource api = getDataManager();
        // concatMapSingle requests one category's channels at a time, in category order; any
        // failing request fails the whole chain before the cache is cleared.
        getCompositeDisposable().add(api.getLiveCategories(api.buildModeRequest("live_cat"))
                .flatMap(items -> Observable.fromIterable(items)
                        .concatMapSingle(category -> api.getChannelList(api.buildCategoryRequest("live_list", category.getId())))
                        .toList()
                        .map(lists -> {
                            api.clearLiveStreams();
                            for (List<LiveStream> streams : lists) {
                                api.saveLiveStreams(streams);
                            }
                            // The favourites entry, id -1, is put first only after the channel
                            // requests, so none is made for it; the list saved here is then
                            // replaced by api.getCategories(), so the screen gets the categories
                            // read back from the cache.
                            items.add(0, new CategoryItem("-1", "FAVORITE", 0, "", "0", 0, false, 0));
                            api.saveCategories(items);
                            return items;
                        }))
                .flatMap(items -> api.getCategories())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded, this::onError));
    }

    private void loadSavedCategories() {
        setIsLoading(true);
        subscribe(getDataManager().getCategories(), this::onCategoriesLoaded);
    }

    private void onCategoriesLoaded(List<CategoryItem> items) {
        categories.setValue(items);
        setIsLoading(false);
        getNavigator().onListsUpdated();
    }

    public void loadChannelsByPackage(String categoryId) {
        subscribe(getDataManager().getLiveByCategory(categoryId), channels::setValue);
    }

    // the favourite channels
    public void loadFavoriteChannels() {
        subscribe(getDataManager().getFavoriteLiveStreams(), channels::setValue);
    }

    // the channels whose name holds the text
    public void searchChannels(String query) {
        subscribe(getDataManager().searchLiveStreams(query), channels::setValue);
    }

    // the channel's short EPG
    public void loadShortEpg(String channelId) {
        ApiSource api = getDataManager();
        // Setting an empty ChannelDetail first clears the previous channel's EPG for observers
        // while the request runs.
        detail.setValue(new ChannelDetail());
        subscribe(api.getShortEpg(api.buildShortEpgParams(channelId), api.getServerUrl() + "/player_api.php"), detail::setValue);
    }

    /**
     * Each one-shot load goes through here: the work runs on the io scheduler, the result arrives
     * on the ui scheduler, and the subscription is kept in the composite disposable.
     */
    private <T> void subscribe(Single<T> single, io.reactivex.functions.Consumer<T> onSuccess) {
        getCompositeDisposable().add(single
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(onSuccess, this::onError));
    }

    /**
     * Errors only end the loading state; the throwable is neither shown nor logged.
     */
    private void onError(Throwable throwable) {
        setIsLoading(false);
    }

    // the channel's archive from ARCHIVE_MINUTES ago
    public String buildArchiveUrl(String streamId, String format) {
        SimpleDateFormat start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.ENGLISH);
        // ARCHIVE_MINUTES * 60 * 1000 is 3,600,000 ms, so a device clock of 14:30 gives a start
        // ending in :13-30, in the default time zone; the duration is passed as the text 60.
        String startDate = start.format(new Date(new Date().getTime() - ARCHIVE_MINUTES * 60 * 1000));
        return getDataManager().buildTimeshiftUrl(streamId, startDate, String.valueOf(ARCHIVE_MINUTES), format);
    }

    // the favourite or lock flag of a channel (type 1) or live category (type 2)
    public void setFlag(ChannelFlag flag, boolean value, String id, int type) {
        // A missing row starts as a new ChannelSettings with order 0 and both flags false; an
        // existing one is read with blockingGet, which waits on the calling thread.
        ChannelSettings settings = getDataManager().hasSettings(id, type)
                ? getDataManager().getChannelSettings(id, type).blockingGet()
                : new ChannelSettings(id, 0, false, false, type);
        switch (flag) {
            case FAVORITE:
                settings.isFavorite = value;
                break;
            case LOCK:
                settings.isLocked = value;
                break;
            default:
                return;
        }
        getDataManager().saveChannelSettings(settings);
    }

    public void onAspectRatioClick() {
        getNavigator().cycleAspectRatio();
    }

    public void onSearchClick() {
        getNavigator().openSearch();
    }

    public void onRefreshClick() {
        getNavigator().refreshListsIfExpired();
    }

    public void onTracksClick() {
        getNavigator().showTrackSelection();
    }
}
