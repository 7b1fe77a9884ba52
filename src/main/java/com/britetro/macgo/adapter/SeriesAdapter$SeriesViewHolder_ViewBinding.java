/*
 * Binds and releases a series item holder's title text, poster image and rating bar, each found by
 * id in the item view. Unbind sets the target to null before clearing the three fields, so a
 * second call throws.
 */
package com.britetro.macgo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;

import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  private SeriesAdapter.SeriesViewHolder target;

  public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder target,
      View source) {
    this.target = target;

    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
    target.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    // The rating view must be a MaterialRatingBar, or the typed lookup fails with an error naming
    // movieRating.
    target.movieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'movieRating'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    SeriesAdapter.SeriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieTitle = null;
    target.movieImageView = null;
    target.movieRating = null;
  }
}
