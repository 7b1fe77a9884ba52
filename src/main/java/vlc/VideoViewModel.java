package vlc;

import app.user.repository.ApiSource;
import base.ListViewModel;
import util.Repository;

/** The view model of VodVlcActivity. */
public class VideoViewModel extends ListViewModel<Object> {

    public VideoViewModel(ApiSource apiSource, Repository repository) {
        super(apiSource, repository);
    }
}
