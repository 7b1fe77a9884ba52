/*
 * Wires VodActivity's annotated fields and click handlers to the views under a given root view. It
 * looks up each required view by id, casts it to the field's type and assigns it into the
 * activity. Debouncing click listeners on the track and aspect-ratio views forward to
 * onSelectTracksButtonClick and setVideoAspectSize. unbind reverses this once by clearing the
 * fields and listeners, and a second call throws.
 */
package com.britetro.macgo.ui.vod_exo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.macgo.fiber4k.R;

public class VodActivity_ViewBinding implements Unbinder {
    private VodActivity target;

    private View trackSelectorView;

    private View aspectRatioView;

    public VodActivity_ViewBinding(VodActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type fails here, with a message naming the field.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
        target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'onSelectTracksButtonClick'");
        target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        // Kept so unbind can remove the listener later.
        trackSelectorView = view;
        // The debouncing listener ignores a click that arrives right after another, so one press
        // cannot open the track dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectTracksButtonClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.aspect_ratio, "method 'setVideoAspectSize'");
        aspectRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setVideoAspectSize();
            }
        });
    }


    /**
     * target is cleared before the views, so any later call hits the guard and throws.
     */
    public void unbind() {
        VodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.btnPause = null;
        target.movieNameTxtView = null;
        target.selectTracksButton = null;

        trackSelectorView.setOnClickListener(null);
        trackSelectorView = null;
        aspectRatioView.setOnClickListener(null);
        aspectRatioView = null;

    }
}
