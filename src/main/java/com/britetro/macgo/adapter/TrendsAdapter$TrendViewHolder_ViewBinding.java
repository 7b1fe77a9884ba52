/*
 * Fills a TrendsAdapter row holder's title, poster and rating fields from a view, failing if a
 * required view id is absent. unbind clears the same fields once.
 */
package com.britetro.macgo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TrendsAdapter$TrendViewHolder_ViewBinding implements Unbinder {
  private TrendsAdapter.TrendViewHolder target;

  public TrendsAdapter$TrendViewHolder_ViewBinding(TrendsAdapter.TrendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error.
    target.trendTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'trendTitle'", TextView.class);
    target.trendImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'trendImageView'", ImageView.class);
    target.trendRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'trendRating'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    TrendsAdapter.TrendViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendTitle = null;
    target.trendImageView = null;
    target.trendRating = null;
  }
}
