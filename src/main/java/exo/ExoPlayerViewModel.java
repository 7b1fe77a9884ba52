package exo;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of VodActivity. */
public class ExoPlayerViewModel extends ListViewModel<Object> {

    public ExoPlayerViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
