/*
 * Maps a layout resource id to the binding object for that layout, for the data-binding library's
 * lookup. The merged mapper holds one child, AppMapper, which the constructor adds. A lookup by
 * layout id compares the id against the app's layouts in turn and builds the chosen binding over
 * the inflated root view with the given component. Multi-root layouts, tag lookups and all
 * variable ids but one are not mapped, so those lookups give null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.britetro.macgo.fiber4k.R;

import app.databinding.AppInfoDialogBinding;
import app.databinding.ChangePasswordDialogBinding;
import app.databinding.ExoPlayerBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.IntroFragmentBindingImpl;
import app.databinding.LiveFragmentBindingImpl;
import app.databinding.MainBinding;
import app.databinding.MovieInfoBindingImpl;
import app.databinding.MoviesBindingImpl;
import app.databinding.RecyclerBackgroundBinding;
import app.databinding.SeriesBindingImpl;
import app.databinding.SeriesInfoBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.YouTubeBinding;

/** The mapper DataBindingUtil loads (normally generated): layout id to the app's binding class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // The merged mapper answers through the mappers added to it, so without this line no
        // layout would find a binding here.
        addMapper(new AppMapper());
    }

    /**
     * Each answer is a fresh binding object built over the view it is given.
     */
    static class AppMapper extends DataBinderMapper {

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // The pairing of layout and binding class comes from this table alone, not from the
            // names: fragment_player, for example, gives a FilterDialogBinding.
            if (layoutId == R.layout.activity_live) {
                return new LiveFragmentBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_intro) {
                return new IntroFragmentBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_home) {
                return new HomeFragmentBinding(component, view);
            } else if (layoutId == R.layout.activity_settings) {
                return new MainBinding(component, view);
            } else if (layoutId == R.layout.fragment_user_info) {
                return new AppInfoDialogBinding(component, view);
            } else if (layoutId == R.layout.fragment_user_settings) {
                return new ChangePasswordDialogBinding(component, view);
            } else if (layoutId == R.layout.fragment_player) {
                return new FilterDialogBinding(component, view);
            } else if (layoutId == R.layout.activity_vod) {
                return new ExoPlayerBinding(component, view);
            } else if (layoutId == R.layout.activity_vlc_vod) {
                return new VideoPlayerBinding(component, view);
            } else if (layoutId == R.layout.activity_youtube) {
                return new YouTubeBinding(component, view);
            } else if (layoutId == R.layout.activity_movie_info) {
                return new MovieInfoBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_series_info) {
                return new SeriesInfoBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_movies) {
                return new MoviesBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_series) {
                return new SeriesBindingImpl(component, view);
            } else if (layoutId == R.layout.activity_trends) {
                return new RecyclerBackgroundBinding(component, view);
            }
            // Any other layout id gets null, which the merged mapper reads as no binding from this
            // child.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // Layouts with several root views are not mapped here, so this always gives null.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // No tag is known, so every tag gives 0.
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            // Variable id 1 is named viewModel, and every other id gives null.
            return id == 1 ? "viewModel" : null;
        }
    }
}
