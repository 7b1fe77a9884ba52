/*
 * Adds nothing to ListViewModel: the constructor passes the data source and scheduler provider
 * straight to the base class.
 */
package settingsmodel;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of SettingsActivity. */
public class MainViewModel extends ListViewModel<Object> {

    public MainViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
