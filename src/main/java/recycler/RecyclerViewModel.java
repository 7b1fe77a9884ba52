/*
 * Loads the panel's trending list: loadTrends sends a "trends" mode request, runs it on the io
 * scheduler and publishes the result through the trends LiveData on the main thread.
 */
package recycler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.repository.ApiSource;

import base.ListViewModel;

import com.britetro.macgo.ui.trends.TrendsActivity;

import java.util.List;

import model.Trend;

import util.SchedulerProvider;

/** The view model of TrendsActivity: the panel's trends; the loading flag stays up while the list is empty. */
public class RecyclerViewModel extends ListViewModel<TrendsActivity> {
    private final MutableLiveData<List<Trend>> trends = new MutableLiveData<>();

    public RecyclerViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }

    public LiveData<List<Trend>> getTrends() {
        return trends;
    }

    public void loadTrends() {
        // Raised before the request starts; only a non-empty result lowers it, since an empty list
        // sets it true again.
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().getTrends(getDataManager().buildModeRequest("trends"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(items -> {
                    trends.setValue(items);
                    setIsLoading(items.isEmpty());
                }, throwable -> { }));
    }
}
