/*
 * Declares the view references and presenter slot for the live TV layout, each stored once through
 * the constructor by a subclass that inflates the layout. LiveFragmentBindingImpl attaches click
 * listeners to the aspect ratio, search, refresh and tracks buttons and drives overlayLayout's
 * visibility from the presenter's loading flag. It binds none of the other views, which callers
 * use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.macgo.ui.live.LivePresenter;

import org.videolan.libvlc.util.VLCVideoLayout;

public abstract class LiveFragmentBinding extends ViewDataBinding {

    /**
     * A click forwards to the presenter's onAspectRatioClick once a presenter is set.
     */
    public final Button aspectRatioButton;

    public final Button searchButton;

    public final Button refreshButton;

    public final ConstraintLayout channelDetailsLayout;

    public final TextView channelGroupText;

    public final TextView channelNameText;

    public final TextView channelNumberText;

    public final TextView channelResolutionText;

    public final SearchView channelSearchView;

    public final TextView epgNextTitleText;

    public final TextView epgNowTitleText;

    public final TextView epgNextText;

    public final TextView epgNowText;

    public final TextView inputKeyText;

    public final ImageView channelImageView;

    public final ConstraintLayout menuLayout;

    /**
     * Two video surfaces are exposed, an ExoPlayer PlayerView and a LibVLC VLCVideoLayout; nothing
     * here chooses between them.
     */
    public final PlayerView playerView;

    /**
     * Shown while the presenter reports loading, and GONE otherwise.
     */
    public final ConstraintLayout overlayLayout;

    /**
     * Both lists are plain ListViews, and the binding sets no adapter on either.
     */
    public final ListView channelsListView;

    public final ListView packagesListView;

    public final TextClock timeNowClock;

    public final ConstraintLayout toolsLayout;

    public final Button tracksButton;

    public final VLCVideoLayout videoLayout;

    /**
     * Typed as a plain View, so only generic View methods are available without a cast.
     */
    public final View separatorView;


    /**
     * Null until setViewModel runs; the subclass reads it again on every click, so clicks made
     * before then do nothing.
     */
    @Nullable
    protected LivePresenter viewModel;

    protected LiveFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button aspectRatioButton
        , Button searchButton
        , Button refreshButton
        , ConstraintLayout channelDetailsLayout
        , TextView channelGroupText
        , TextView channelNameText
        , TextView channelNumberText
        , TextView channelResolutionText
        , SearchView channelSearchView
        , TextView epgNextTitleText
        , TextView epgNowTitleText
        , TextView epgNextText
        , TextView epgNowText
        , TextView inputKeyText
        , ImageView channelImageView
        , ConstraintLayout menuLayout
        , PlayerView playerView
        , ConstraintLayout overlayLayout
        , ListView channelsListView
        , ListView packagesListView
        , TextClock timeNowClock
        , ConstraintLayout toolsLayout
        , Button tracksButton
        , VLCVideoLayout videoLayout
        , View separatorView
    ) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 1.
        super(bindingComponent, root, localFieldCount);
        // Parameters are assigned by position, and many share a type (Button, TextView,
        // ConstraintLayout), so a swapped argument still compiles but binds the wrong view.
        this.aspectRatioButton = aspectRatioButton;
        this.searchButton = searchButton;
        this.refreshButton = refreshButton;
        this.channelDetailsLayout = channelDetailsLayout;
        this.channelGroupText = channelGroupText;
        this.channelNameText = channelNameText;
        this.channelNumberText = channelNumberText;
        this.channelResolutionText = channelResolutionText;
        this.channelSearchView = channelSearchView;
        this.epgNextTitleText = epgNextTitleText;
        this.epgNowTitleText = epgNowTitleText;
        this.epgNextText = epgNextText;
        this.epgNowText = epgNowText;
        this.inputKeyText = inputKeyText;
        this.channelImageView = channelImageView;
        this.menuLayout = menuLayout;
        this.playerView = playerView;
        this.overlayLayout = overlayLayout;
        this.channelsListView = channelsListView;
        this.packagesListView = packagesListView;
        this.timeNowClock = timeNowClock;
        this.toolsLayout = toolsLayout;
        this.tracksButton = tracksButton;
        this.videoLayout = videoLayout;
        this.separatorView = separatorView;
    }

}
