package filter;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of the player page (PlayerFragment). */
public class FilterViewModel extends ListViewModel<Object> {

    /**
     * Adds nothing to ListViewModel; ViewModelFactory builds it from the shared ApiSource.
     */
    public FilterViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
