/*
 * Binds and releases the number and name text views of a season row holder. The constructor reads
 * group_num and group_name from the row view, and unbind sets the target to null first, so calling
 * it again throws.
 */
package com.britetro.macgo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.Utils;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeasonAdapter.ViewHolder target;

  public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.seasonNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'seasonNum'", TextView.class);
    target.seasonName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'seasonName'", TextView.class);
  }

  @Override
  public void unbind() {
    SeasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the holder drop its references to the row's views.
    target.seasonNum = null;
    target.seasonName = null;
  }
}
