/*
 * Feeds a RecyclerView of series entries using the movie row layout. onBindViewHolder shows each
 * entry's title and poster, plus its rating halved to the bar's scale. Each holder sends clicks,
 * with its adapter position, to the OnSeriesClickListener given at construction. setSeries
 * replaces the whole list and redraws every row.
 */
package com.britetro.macgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.macgo.fiber4k.R;

import model.SeriesEntity;

import java.util.List;

import com.bumptech.glide.Glide;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    private Context context;
    private OnSeriesClickListener listener;
    private List<SeriesEntity> series;

    public SeriesAdapter(Context context, OnSeriesClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Accepts null, which empties the grid because getItemCount then returns 0.
     */
    public void setSeries(List<SeriesEntity> series) {
        this.series = series;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (series == null) return 0;
        else return series.size();
    }

    /**
     * pos must be in range; there is no null or bounds check.
     */
    public SeriesEntity getSeriesItem(int pos) {
        return series.get(pos);
    }


    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {

        SeriesEntity entity = series.get(position);

        holder.movieTitle.setText(entity.getTitle());
        // The title is made visible on every bind, whatever state a recycled row was left in.
        holder.movieTitle.setVisibility(View.VISIBLE);

        String posterUrl = entity.getImage();

        // Glide is tied to the adapter's context, and no placeholder, error image or cache option
        // is set here.
        Glide.with(context)
                .load(posterUrl)
                .into(holder.movieImageView);

        try {
            // "8.0" becomes 4.0 on the bar. A null or unparseable rating throws and falls back to
            // 0.
            float rating = Float.parseFloat(entity.getRating());
            holder.movieRating.setRating(rating / 2);
        } catch (Exception e) {
            holder.movieRating.setRating(0);
        }
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new SeriesViewHolder(view);
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnSeriesClickListener {
        void onSeriesClick(View v, int pos);
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.movie_name)
        TextView movieTitle;

        @BindView(R.id.iv_poster)
        ImageView movieImageView;

        @BindView(R.id.md_movie_rating)
        MaterialRatingBar movieRating;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The title's selected state tracks the row's focus.
                    movieTitle.setSelected(hasFocus);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION (-1) during adapter updates and is passed on as is.
            // Clicks are dropped when no listener was given.
            if (listener != null) listener.onSeriesClick(v, getAdapterPosition());
        }
    }
}
