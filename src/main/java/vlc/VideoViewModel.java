/*
 * Adds nothing to ListViewModel: the constructor passes the data source and scheduler provider
 * straight to the base class.
 */
package vlc;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of VodVlcActivity. */
public class VideoViewModel extends ListViewModel<Object> {

    public VideoViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
