/*
 * Binds and releases the two text views of an episode row holder: the constructor looks up
 * group_num and group_name in the row view and stores them on the holder, and unbind clears them.
 */
package com.britetro.macgo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.Utils;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.ViewHolder target;

  public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.episodeNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'episodeNum'", TextView.class);
    target.episodeName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'episodeName'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeNum = null;
    target.episodeName = null;
  }
}
