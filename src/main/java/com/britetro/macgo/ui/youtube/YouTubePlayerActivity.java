package com.britetro.macgo.ui.youtube;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.macgo.fiber4k.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.databinding.YouTubeBaseBinding;
import i7.Player;
import j6.ViewModelFactory;
import j7.PlayerListener;

public class YouTubePlayerActivity extends p6.BaseActivity<YouTubeBaseBinding, e7.YouTubeViewModel> {

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    ViewModelFactory viewModelFactory;
    e7.YouTubeViewModel viewModel;
    YouTubeBaseBinding binding;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public e7.YouTubeViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(e7.YouTubeViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("trailer_link")) {
            String trailerLink = intent.getStringExtra("trailer_link");

            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.j(new PlayerListener() {
                @Override
                public void onReady(Player youTubePlayer) {
                    if (trailerLink != null) {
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
        youTubePlayerView.release();
    }
}
