/*
 * Builds the app's view models for ViewModelProviders, each from the same ApiSource and
 * SchedulerProvider given to the constructor, so all of them share one data source. create tests
 * the requested class against each known view model in a fixed order and constructs the first
 * match; a class it does not know raises IllegalArgumentException.
 */
package factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.user.repository.ApiSource;
import app.user.settings.UserSettingsViewModel;
import com.britetro.macgo.ui.home.HomeViewModel;
import com.britetro.macgo.ui.intro.IntroPresenter;
import com.britetro.macgo.ui.live.LivePresenter;
import com.britetro.macgo.ui.movie_info.MovieInfoViewModel;
import com.britetro.macgo.ui.movies.MoviesViewModel;
import com.britetro.macgo.ui.series.SeriesViewModel;
import com.britetro.macgo.ui.series_info.SeriesInfoViewModel;
import exo.ExoPlayerViewModel;
import filter.FilterViewModel;
import info.UserInfoViewModel;
import recycler.RecyclerViewModel;
import settingsmodel.MainViewModel;
import util.SchedulerProvider;
import vlc.VideoViewModel;
import youtube.YouTubeViewModel;

/** Creates every view model from the ApiSource and the scheduler provider. */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ApiSource apiSource;
    private final SchedulerProvider schedulerProvider;

    public ViewModelFactory(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        this.apiSource = apiSource;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The unchecked casts hold because each branch runs only when modelClass can hold the instance
     * it builds.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is the listed class or one of its
        // supertypes, so order matters: asking for ListViewModel matches this first test and
        // yields a LivePresenter, while a subclass of a listed view model matches no test and
        // throws.
        if (modelClass.isAssignableFrom(LivePresenter.class)) {
            return (T) new LivePresenter(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(ExoPlayerViewModel.class)) {
            return (T) new ExoPlayerViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(VideoViewModel.class)) {
            return (T) new VideoViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(YouTubeViewModel.class)) {
            return (T) new YouTubeViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(MovieInfoViewModel.class)) {
            return (T) new MovieInfoViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(SeriesInfoViewModel.class)) {
            return (T) new SeriesInfoViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(MoviesViewModel.class)) {
            return (T) new MoviesViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(SeriesViewModel.class)) {
            return (T) new SeriesViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(RecyclerViewModel.class)) {
            return (T) new RecyclerViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(IntroPresenter.class)) {
            // IntroActivity asks for IntroPresenter here; a new instance is made only when
            // ViewModelProviders has none stored for that activity.
            return (T) new IntroPresenter(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(UserSettingsViewModel.class)) {
            return (T) new UserSettingsViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(UserInfoViewModel.class)) {
            return (T) new UserInfoViewModel(apiSource, schedulerProvider);
        } else if (modelClass.isAssignableFrom(FilterViewModel.class)) {
            return (T) new FilterViewModel(apiSource, schedulerProvider);
        }
        // Reached for any class not tested above, including view models that extend ListViewModel
        // but have no branch here.
        throw new IllegalArgumentException("Unknown class name: " + modelClass.getName());
    }
}
