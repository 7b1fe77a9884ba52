/*
 * Connects VodVlcActivity's annotated fields and click methods to views in a given root. The
 * constructor looks up each required view by id, casts it into the activity's field, and gives
 * five views debouncing click listeners that call the matching activity method. Those five views
 * are kept in this object so unbind can later remove their listeners and clear the activity's view
 * fields.
 */
package com.britetro.macgo.ui.vod_vlc;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.videolan.libvlc.util.VLCVideoLayout;

public class VodVlcActivity_ViewBinding implements Unbinder {
  private VodVlcActivity target;

  private View pauseButtonView;

  private View playButtonView;

  private View ffwdButtonView;

  private View rewButtonView;

  private View aspectRatioView;

  /**
   * Lookups go through Utils.findRequiredView, whose description strings name the field and method
   * for the error raised when an id is missing from source.
   */
  public VodVlcActivity_ViewBinding(final VodVlcActivity target, View source) {
    this.target = target;

    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_bar, "field 'controlLayout'", ConstraintLayout.class);
    // The pause and play buttons are both stored in a field and given a click handler, so one
    // lookup serves both.
    View view = Utils.findRequiredView(source, R.id.exo_pause, "field 'btnPause' and method 'onPauseClick'");
    target.btnPause = Utils.castView(view, R.id.exo_pause, "field 'btnPause'", Button.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_play, "field 'btnPlay' and method 'onPlayClick'");
    target.btnPlay = Utils.castView(view, R.id.exo_play, "field 'btnPlay'", Button.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    target.seekPlayerProgress = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekPlayerProgress'", SeekBar.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'txtDuration'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'txtPosition'", TextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", VLCVideoLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.player_root, "field 'mRootView'");
    // Fast-forward, rewind and aspect-ratio only get click handlers; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
    ffwdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onffwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aspect_ratio, "method 'setVideoAspectSize'");
    aspectRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVideoAspectSize();
      }
    });
  }

  
  public void unbind() {
    VodVlcActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    target.controlLayout = null;
    target.btnPause = null;
    target.btnPlay = null;
    target.movieNameTxtView = null;
    target.seekPlayerProgress = null;
    target.txtDuration = null;
    target.txtPosition = null;
    target.mVideoLayout = null;
    target.mRootView = null;

    // Removing the listeners means the views no longer call into the activity after unbinding.
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    ffwdButtonView.setOnClickListener(null);
    ffwdButtonView = null;
    rewButtonView.setOnClickListener(null);
    rewButtonView = null;
    aspectRatioView.setOnClickListener(null);
    aspectRatioView = null;
  }
}
