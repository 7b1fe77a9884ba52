package filter;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of the player page (PlayerFragment). */
public class FilterViewModel extends ListViewModel<Object> {

    public FilterViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
