/*
 * Gives subclasses a typed reference to the layout's ExoPlayer PlayerView and a field for an
 * ExoPlayerViewModel, and passes the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import exo.ExoPlayerViewModel;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public final PlayerView playerView;
    protected ExoPlayerViewModel viewModel;
    protected PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
