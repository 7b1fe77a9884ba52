package com.britetro.macgo.ui.vod_exo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bindingutils.ClickAction;
import bindingutils.ViewUtils;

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
        target.playerView = ViewUtils.c(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.btnPause = ViewUtils.c(source, R.id.exo_pause, "field 'btnPause'", Button.class);
        target.movieNameTxtView = ViewUtils.c(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
        view = ViewUtils.b(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
        target.selectTracksButton = ViewUtils.a(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        trackSelectorView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void b(View view) {
                target.setSelectTracksButtonClick(view);
            }
        });
        view = ViewUtils.b(source, R.id.aspect_ratio, "method 'setVideoAspectSize'");
        aspectRatioView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void b(View view) {
                target.setVideoAspectSize();
            }
        });
    }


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
