package youtube;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of YouTubePlayerActivity. */
public class YouTubeViewModel extends ListViewModel<Object> {

    public YouTubeViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
