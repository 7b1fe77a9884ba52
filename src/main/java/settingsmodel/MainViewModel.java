package settingsmodel;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of SettingsActivity. */
public class MainViewModel extends ListViewModel<Object> {

    public MainViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
