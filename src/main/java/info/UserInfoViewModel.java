package info;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

/** The view model of the account page (UserInfoFragment). */
public class UserInfoViewModel extends ListViewModel<Object> {

    /**
     * Adds nothing to ListViewModel; ViewModelFactory builds it from the shared ApiSource.
     */
    public UserInfoViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }
}
