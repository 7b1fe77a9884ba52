/*
 * Adds nothing of its own: it passes the ApiSource and scheduler provider to ListViewModel, with
 * Object as navigator type.
 */
package exo;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of VodActivity. */
public class ExoPlayerViewModel extends ListViewModel<Object> {

    public ExoPlayerViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
