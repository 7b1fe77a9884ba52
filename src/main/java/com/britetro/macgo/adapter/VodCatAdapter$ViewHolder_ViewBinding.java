/*
 * Looks up the four row views a VodCatAdapter holder needs (name, image, count, lock icon) by id
 * and assigns them to its fields, failing on a missing or mistyped view. unbind later clears those
 * fields and may run only once.
 */
package com.britetro.macgo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.Utils;

public class VodCatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VodCatAdapter.ViewHolder target;

  public VodCatAdapter$ViewHolder_ViewBinding(VodCatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is missing or has another type, naming the field in the message.
    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.catImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'catImage'", ImageView.class);
    target.streamCount = Utils.findRequiredViewAsType(source, R.id.tv_stream_count, "field 'streamCount'", TextView.class);
    target.channelLock = Utils.findRequiredViewAsType(source, R.id.chnl_lock, "field 'channelLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    VodCatAdapter.ViewHolder target = this.target;
    // The target is nulled first, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;
    target.catImage = null;
    target.streamCount = null;
    target.channelLock = null;
  }
}
