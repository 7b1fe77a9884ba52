/*
 * Plays a trailer in an embedded YouTube player view. onCreate binds views with ButterKnife and
 * reads the "trailer_link" extra; if present, it ties the player view to the activity lifecycle
 * and, once the player reports ready, loads and starts that video. onDestroy releases the player
 * view. createViewModel uses the viewModelFactory field, which YouTubePlayerActivityInjector
 * assigns.
 */
package com.britetro.macgo.ui.youtube;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.macgo.fiber4k.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.databinding.YouTubeBaseBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import factory.ViewModelFactory;

public class YouTubePlayerActivity extends base.BaseActivity<YouTubeBaseBinding, youtube.YouTubeViewModel> {

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    ViewModelFactory viewModelFactory;
    youtube.YouTubeViewModel viewModel;
    YouTubeBaseBinding binding;

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public youtube.YouTubeViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(youtube.YouTubeViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // This fills youTubePlayerView, so it must run before the player view is used below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("trailer_link")) {
            String trailerLink = intent.getStringExtra("trailer_link");

            // Registering the view as an observer lets it follow the activity's lifecycle events.
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // getStringExtra can still yield null when the key exists but holds null or a
                    // non-string value.
                    if (trailerLink != null) {
                        // The second argument is the start time in seconds, so playback begins at
                        // the start.
                        youTubePlayer.loadVideo(trailerLink, 0);
                        youTubePlayer.play();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs even when no trailer extra was given, because the view was still bound in
        // onCreate.
        youTubePlayerView.release();
    }
}
