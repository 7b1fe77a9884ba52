/*
 * Shows trend items in a RecyclerView with a title and poster per card, reporting clicks to the
 * listener passed to the constructor. setItems stores the list and refreshes, onCreateViewHolder
 * inflates a card, and onBindViewHolder fills it from the item at that position. Each holder hides
 * its rating bar and marks its title selected while the card has focus.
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

import model.Trend;

import java.util.List;

import com.bumptech.glide.Glide;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.TrendViewHolder> {
    private List<Trend> items;
    private Context context;
    private OnItemClickListener listener;

    public TrendsAdapter(Context context, OnItemClickListener listener) {

        this.context = context;
        this.listener = listener;
    }

    /**
     * A null argument keeps the previous list, but rows are still refreshed.
     */
    public void setItems(List<Trend> items) {
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Throws if called before a non-null list has been set.
     */
    public Trend getItem(int position) {
        return items.get(position);
    }


    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        Trend model = items.get(position);
        holder.trendTitle.setText(model.getTitle());
        String poster = model.getImageUrl();
        // Glide loads the poster URL into the card's image; no placeholder or error image is set
        // here.
        Glide
                .with(context)
                .load(poster)
                .into(holder.trendImageView);
    }


    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new TrendViewHolder(v);
    }


    // Interface to handle click events
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class TrendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.movie_name)
        TextView trendTitle;

        @BindView(R.id.iv_poster)
        ImageView trendImageView;

        @BindView(R.id.md_movie_rating)
        MaterialRatingBar trendRating;

        public TrendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The rating bar is hidden for every trend card and never filled in.
            trendRating.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The title is selected only while its card has focus, so moving focus away
                    // unselects it.
                    trendTitle.setSelected(hasFocus);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so it follows the current adapter data; it
                // can be RecyclerView.NO_POSITION if the holder is no longer bound.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
