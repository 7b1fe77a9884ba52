/*
 * Adds nothing to ListViewModel: its constructor hands the data source and scheduler provider
 * straight to the base class.
 */
package youtube;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of YouTubePlayerActivity. */
public class YouTubeViewModel extends ListViewModel<Object> {

    public YouTubeViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
