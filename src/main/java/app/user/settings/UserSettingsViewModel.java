/*
 * Forwards the reset and save-password clicks to the navigator, which UserSettingsFragment sets to
 * itself in onCreate; ApiSource and scheduler go to ListViewModel.
 */
package app.user.settings;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.SchedulerProvider;

public class UserSettingsViewModel extends ListViewModel<UserSettingsView> {

    public UserSettingsViewModel(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }

    public void onResetAppClicked() {
        getNavigator().onResetAppClick();
    }

    public void onSavePasswordClicked() {
        getNavigator().onSavePasswordClick();
    }
}
