/*
 * Holds a loading ProgressBar, a RelativeLayout container and a libVLC VLCVideoLayout for a video
 * screen. Each is assigned once from a subclass's constructor after the ViewDataBinding base is
 * initialised, and subclasses store the VideoViewModel in the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.util.VLCVideoLayout;

import vlc.VideoViewModel;

public abstract class VideoBaseBinding extends ViewDataBinding {

    public final ProgressBar loadingBar;
    public final RelativeLayout videoContainer;
    public final VLCVideoLayout videoLayout;
    protected VideoViewModel viewModel;
    protected VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar loadingBar
            , RelativeLayout videoContainer
            , VLCVideoLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.videoContainer = videoContainer;
        this.videoLayout = videoLayout;
    }
}
