/*
 * Shows the details of one movie, picked by the "id" extra of the launching intent, and handles
 * what the screen's buttons ask for. onCreate asks the view model to load the movie and observes
 * its LiveData. Each value that arrives goes through bindMovie, which stores it in the movie field
 * that the trailer, favorite and play handlers read, so those handlers rely on a load having
 * finished. The view model calls back into this activity, as its navigator, for the play, favorite
 * and trailer actions. Playback picks the first non-empty stream link and hands it either to an
 * in-app player activity or to an external app, chosen by the stored player type.
 */
package com.britetro.macgo.ui.movie_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.britetro.macgo.ui.vod_vlc.VodVlcActivity;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivity;

import model.MovieDetails;

import helpers.ExternalPlayerHelper;

import app.databinding.MovieInfoFragmentBinding;

import factory.ViewModelFactory;

import base.BaseActivity;

public class MovieInfoActivity extends BaseActivity<MovieInfoFragmentBinding, MovieInfoViewModel> implements MovieInfoView {
    MovieInfoFragmentBinding binding;
    ViewModelFactory viewModelFactory;
    MovieInfoViewModel viewModel;
    /**
     * Set only by bindMovie, so it stays null until the first LiveData value arrives.
     */
    private MovieDetails movie;

    /**
     * The favorite state is read from the data manager on every call and never cached here, so it
     * always reflects the last updateFavorite write.
     */
    private boolean isFavorite(String movieId) {
        return viewModel.getDataManager().isFavoriteMovie(movieId);
    }

    private void bindMovie(MovieDetails loadedMovie) {
        movie = loadedMovie;
        // This only ever makes the trailer button visible; otherwise it keeps whatever visibility
        // the layout gives it.
        if (!movie.getTrailer().isEmpty()) {
            binding.trailerButton.setVisibility(View.VISIBLE);
        }

        // The label names the action the next click will perform: "remove" when the movie is
        // already a favorite, "add" when it is not.
        if (isFavorite(movie.getId())) {
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
    }

    /**
     * Toggles the stored flag, with 0 clearing it and 1 setting it, then flips the label to match
     * without reading the state again. Example: a movie that is not a favorite gets
     * updateFavorite(1, id), and the label becomes remove_fav.
     */
    private void updateFavoriteState(String movieId) {
        if (isFavorite(movieId)) {
            viewModel.updateFavorite(0, movieId);
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.updateFavorite(1, movieId);
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }

    }

    @Override
    public MovieInfoViewModel createViewModel() {
        // The field is assigned here as well as returned, because onCreate uses viewModel right
        // after super.onCreate and needs it set by then.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        // Without an "id" extra nothing is requested, and bindMovie never runs.
        String movieId = getIntent().getStringExtra("id");
        if (movieId != null) {

            viewModel.loadMovie(movieId);
            // The activity is the lifecycle owner, so values are delivered only while it is
            // active, and the observer is removed when it is destroyed.
            viewModel.getMovieLiveData().observe(this, this::bindMovie);

        }
    }

    @Override
    public void onTrailerClick() {
      openTrailer();
    }

    @Override
    public void onFavoriteClick() {
        updateFavoriteState(movie.getId());

    }

    private void openTrailer() {
        Intent intent = new Intent(this, YouTubePlayerActivity.class);
        // The trailer value is forwarded unchanged under the "trailer_link" key.
        intent.putExtra("trailer_link", movie.getTrailer());
        startActivity(intent);
    }

    @Override
    public void playMovie() {

        // Links are tried in the order primary, secondary, tertiary, fallback, and the first one
        // not equal to "" wins. Example: primary "" and secondary non-empty gives the secondary
        // link. If all four are empty, streamLink stays "" and is still passed on.
        String streamLink = "";
        if (!movie.getLinks().getPrimaryLink().equals("")) {
            streamLink = movie.getLinks().getPrimaryLink();
        } else if (!movie.getLinks().getSecondaryLink().equals("")) {
            streamLink = movie.getLinks().getSecondaryLink();
        } else if (!movie.getLinks().getTertiaryLink().equals("")) {
            streamLink = movie.getLinks().getTertiaryLink();
        } else if (!movie.getLinks().getFallbackLink().equals("")) {
            streamLink = movie.getLinks().getFallbackLink();
        }

        Intent intent = null;
        // Types 0 and 1 build an intent for an in-app player activity. Type 2 and every other
        // value launch an installed external app, or open its store page when it is missing, and
        // leave intent null.
        int playerType = viewModel.getDataManager().getPlayerType();
        switch (playerType) {

            case 0:
                //vlc player
                intent = new Intent(this, VodVlcActivity.class);
                break;
            case 1:
                //exo player
                intent = new Intent(this, VodActivity.class);
                break;
            case 2:
                //mx player
                if (ExternalPlayerHelper.isPackageInstalled(this, "com.mxtech.videoplayer.ad")) {
                    ExternalPlayerHelper.playWithMxPlayer(this, Uri.parse(streamLink));
                } else
                    ExternalPlayerHelper.openStorePage(this, "com.mxtech.videoplayer.ad");

                break;
            default:
                //external
                if (ExternalPlayerHelper.isPackageInstalled(this, "org.videolan.vlc")) {
                    ExternalPlayerHelper.playWithVlc(this, Uri.parse(streamLink));
                } else
                    ExternalPlayerHelper.openStorePage(this, "org.videolan.vlc");
                break;
        }

        // Only the in-app cases reach this point with an intent, because the external branches
        // have already handed the link off.
        if (intent != null) {
            intent.putExtra("stream_name", movie.getName());
            intent.putExtra("stream_link", streamLink);
            startActivity(intent);
        }
    }
}
