package app.user.settings;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

public class UserSettingsViewModel extends ListViewModel<UserSettingsView> {

    public UserSettingsViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }

    public void onResetAppClicked() {
        getNavigator().onResetAppClick();
    }

    public void onSavePasswordClicked() {
        getNavigator().onSavePasswordClick();
    }
}
