package info;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of the account page (UserInfoFragment). */
public class AppInfo extends ListViewModel<Object> {

    public AppInfo(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
