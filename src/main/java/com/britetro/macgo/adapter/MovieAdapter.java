/*
 * Feeds a RecyclerView of movies. onCreateViewHolder inflates the movie row, and onBindViewHolder
 * fills the title, poster and rating from the Movie at that position. Each holder forwards clicks
 * to the listener with the item's adapter position, and focus on a row marks its title as
 * selected.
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

import model.Movie;

import java.util.List;

import com.bumptech.glide.Glide;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private Context context;
    private OnMovieClickListener listener;
    private List<Movie> movies;

    public MovieAdapter(Context context, OnMovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list keeps the old one but still triggers a full redraw.
     */
    public void setMovies(List<Movie> movies) {
        if (movies != null) this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (movies == null) return 0;
        else return movies.size();
    }

    /**
     * pos must be within the list; there is no null or bounds check here.
     */
    public Movie getMovie(int pos) {
        return movies.get(pos);
    }


    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Movie movie = movies.get(position);
        holder.movieTitle.setText(movie.getTitle());

        String posterUrl = movie.getImage();


        // The poster loads through Glide with no request options applied here.
        Glide.with(context).load(posterUrl).into(holder.movieImageView);

        try {
            // The rating text is parsed and halved, so "7.4" shows as 3.7 on the bar. A null or
            // non-numeric rating throws and falls back to 0.
            float rating = Float.parseFloat(movie.getRating());
            holder.movieRating.setRating(rating / 2);
        } catch (Exception e) {
            holder.movieRating.setRating(0);
        }

    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(view);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.movie_name)
        TextView movieTitle;

        @BindView(R.id.iv_poster)
        ImageView movieImageView;

        @BindView(R.id.md_movie_rating)
        MaterialRatingBar movieRating;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The title's selected state follows the row's focus: it is set when focus
                    // arrives and cleared when focus leaves.
                    movieTitle.setSelected(hasFocus);
                }
            });


        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and the listener receives it unchanged. Clicks are dropped when no
            // listener was given.
            if (listener != null) listener.onMovieClick(v, getAdapterPosition());
        }
    }

    public interface OnMovieClickListener {
        void onMovieClick(View v, int pos);
    }
}
