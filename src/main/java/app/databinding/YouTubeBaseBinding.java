/*
 * Abstract base for the YouTube player layout binding. It exposes the mapped YouTubePlayerView and
 * holds the YouTubeViewModel that a subclass stores.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import youtube.YouTubeViewModel;

public abstract class YouTubeBaseBinding extends ViewDataBinding {

    public final YouTubePlayerView youTubePlayerView;
    protected YouTubeViewModel viewModel;
    protected YouTubeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , YouTubePlayerView youTubePlayerView
    ) {
        // _localFieldCount is the number of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.youTubePlayerView = youTubePlayerView;
    }
}
