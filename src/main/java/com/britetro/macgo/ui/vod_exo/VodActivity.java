package com.britetro.macgo.ui.vod_exo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.macgo.QuickPlayerApp;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.utils.TrackSelectionUtils;

import app.databinding.PlayerBaseBinding;

import factory.ViewModelFactory;

import helpers.ScreenUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import mediacodec.MediaCodecRenderer;
import mediacodec.MediaCodecUtil;

import offline.DownloadHelper;
import offline.DownloadRequest;

import playback.EventListenerDefaults;
import playback.ExoPlaybackException;
import playback.PlaybackParameters;
import playback.Player;
import playback.RenderersFactory;
import playback.SimpleExoPlayer;
import playback.Timeline;

import source.BehindLiveWindowException;
import source.MediaSource;
import source.ProgressiveMediaSource;
import source.TrackGroupArray;

import trackselection.AdaptiveTrackSelection;
import trackselection.DefaultTrackSelector;
import trackselection.TrackSelectionArray;

import upstream.DataSource;
import upstream.DefaultDataSourceFactory;

import com.britetro.macgo.ui.vod_exo.ErrorMessageProvider;
import util.Util;

import vodmodel.ExoPlayerViewModel;

public class VodActivity
		extends
		BaseActivity<PlayerBaseBinding,ExoPlayerViewModel> {

	private static final CookieManager cookieManager = new CookieManager();

	DataSource.Factory dataSourceFactory;


	@BindView
	PlayerView playerView;
	private SimpleExoPlayer player;

	private MediaSource mediaSource;
	private DefaultTrackSelector trackSelector;
	private DefaultTrackSelector.Parameters trackSelectorParameters;
	@BindView
	Button btnPause;
	@BindView
	TextView movieNameTxtView;
	@BindView
	Button selectTracksButton;
	private boolean dialogShowing;
	ViewModelFactory viewModelFactory;
	ExoPlayerViewModel viewModel;
	PlayerBaseBinding binding;

	static {
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_vod;
	}

	@Override
	public int getViewModelId() {return 1;}

	@Override
	public ExoPlayerViewModel createViewModel() {
		viewModel =ViewModelProviders.of(this, viewModelFactory).get(ExoPlayerViewModel.class);
		return viewModel;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		playerView.H();
		return super.dispatchKeyEvent(event) || playerView.u(event);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = getViewDataBinding();
		viewModel.setNavigator(this);

		ButterKnife.bind(this);

		if (CookieHandler.getDefault() != cookieManager) {
			CookieHandler.setDefault(cookieManager);
		}

		handleIntent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Util.a <= 23) {
			if (playerView != null) {
				playerView.B();
			}
			releasePlayer();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Util.a > 23) {
			if (playerView != null) {
				playerView.C();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.a > 23) {
			if (playerView != null) {
				playerView.B();
			}
			releasePlayer();
		}
	}

	private DataSource.Factory buildDataSourceFactory() {
		return QuickPlayerApp.getInstance().buildDataSourceFactory();
	}

	// Activity input
	private void handleIntent() {

		Intent intent = getIntent();
		Uri uri = intent.getStringExtra("stream_link") != null ? Uri.parse(intent.getStringExtra("stream_link")) : null;
		if (intent.getStringExtra("stream_name") != null) movieNameTxtView.setText(intent.getStringExtra("stream_name"));

		binding.playerView.setVisibility(View.VISIBLE);
		trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).a();
		dataSourceFactory = buildDataSourceFactory();
		initializePlayer(uri);
	}

	private void initializePlayer(Uri uri) {
		if (uri == null) {
			return;
		}

		releasePlayer();
		dataSourceFactory = new DefaultDataSourceFactory(this,Util.b0(this,viewModel.getDataManager().getUserAgent()));
		AdaptiveTrackSelection.Factory trackSelectionFactory;
		trackSelectionFactory = new AdaptiveTrackSelection.Factory();
		RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
		trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
		trackSelector.K(trackSelectorParameters);


		player = new SimpleExoPlayer.Builder(this, renderersFactory).b(trackSelector).a();
		player.g(new PlayerEventListener());
		player.a(true);
		// Bind the player to the view.
		if (ScreenUtils.canAttachPlayer(this)) {
			playerView.setPlayer(player);
		}

		playerView.setErrorMessageProvider(new VodActivity.PlayerErrorMessageProvider());
		playerView.setKeepScreenOn(true);
		playerView.setResizeMode(3);
		player.G0(1);
		mediaSource = buildMediaSource(uri);
		player.z0(mediaSource);
		playerView.H();
		updateTrackSelectButton();
	}

	private MediaSource buildMediaSource(Uri uri) {
		DownloadRequest downloadRequest =
				((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);
		if (downloadRequest != null) {
			return DownloadHelper.a(downloadRequest,dataSourceFactory);
		}
		int type = Util.d0(uri);
		switch (type) {
			case 0:
				return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case 1:
				return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case 2:
				return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case 3:
				return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			default:
				throw new IllegalStateException("Unsupported type: " + type);
		}
	}


	private static boolean isBehindLiveWindowError(ExoPlaybackException e) {
		if (e.b != 0) {
			return false;
		}
		Throwable cause = e.f();
		while (cause != null) {
			if (cause instanceof BehindLiveWindowException) {
				return true;
			}
			cause = cause.getCause();
		}
		return false;
	}

	private class PlayerEventListener implements Player.EventListener {

		@Override
		public void F(boolean p0) {
			EventListenerDefaults.i(this, p0);
		}

		@Override
		public void R(boolean p0) {
			EventListenerDefaults.a(this, p0);
		}

		@Override
		public void c(int p0) {
			EventListenerDefaults.g(this, p0);
		}

		@Override
		public void d(PlaybackParameters p0) {
			EventListenerDefaults.c(this, p0);
		}

		@Override
		public void e(int p0) {
			EventListenerDefaults.d(this, p0);
		}

		@Override
		public void f(boolean playWhenReady,int playbackState) {
			if (playbackState == 4) {
				playerView.H();
			}
			updateTrackSelectButton();

		}

		@Override
		public void g(boolean p0) {
			EventListenerDefaults.b(this, p0);
		}

		@Override
		public void h(int reason) {

			player.s();
		}

		@Override
		public void m(Timeline p0, Object p1, int p2) {
			EventListenerDefaults.k(this, p0, p1, p2);
		}

		@Override
		public void p() {
			EventListenerDefaults.h(this);
		}

		@Override
		public void r(TrackGroupArray trackGroups,TrackSelectionArray trackSelections) {
			EventListenerDefaults.l(this, trackGroups, trackSelections);
		}

		@Override
		public void v(ExoPlaybackException e) {
			boolean isBehindLiveWindow = isBehindLiveWindowError(e);
			if (!isBehindLiveWindow) {
				updateTrackSelectButton();
				playerView.H();
			}
		}

		@Override
		public void w(Timeline p0, int p1) {
			EventListenerDefaults.j(this, p0, p1);
		}
	}

	private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

		@Override
		public Pair<Integer, String> a(ExoPlaybackException e) {
			String errorString = VodActivity.this.getString(R.string.error_generic);
			if (e.b == 1) {
				Exception cause = e.e();
				if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
					MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
							(MediaCodecRenderer.DecoderInitializationException) cause;
					if (decoderInitializationException.d == null) {
						if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
							errorString = VodActivity.this.getString(R.string.error_querying_decoders);
						}
						else if (decoderInitializationException.c) {
							errorString =
									VodActivity.this.getString(
											R.string.error_no_secure_decoder, decoderInitializationException.b);
						}
						else {
							errorString =
									VodActivity.this.getString(R.string.error_no_decoder, decoderInitializationException.b);
						}
					}
					else {
						errorString =
								VodActivity.this.getString(
										R.string.error_instantiating_decoder,
										decoderInitializationException.d.a);
					}
				}
			}
			return Pair.create(0, errorString);
		}
	}

	private void updateTrackSelectButton() {
		selectTracksButton.setEnabled(
				player != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
	}

	@OnClick
	public void setSelectTracksButtonClick(View view) {

		if (view == selectTracksButton
				&& !dialogShowing
				&& TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
			dialogShowing = true;
			TrackSelectionUtils.createDialog(
							trackSelector, /* onDismissListener= */ dismissedDialog -> onTrackDialogDismissed(dismissedDialog))
					.show(getSupportFragmentManager(), /* tag= */ null);
		}
	}

	@OnClick
	public void setVideoAspectSize() {
		int mode = playerView.getResizeMode();
		if (mode == 4) {
			playerView.setResizeMode(0);
		}else playerView.setResizeMode(mode + 1);
	}

	private void onTrackDialogDismissed(DialogInterface dialog) {
		dialogShowing = false;
	}

	private void releasePlayer() {
		if (player != null) {
			saveTrackSelectorParameters();
			player.B0();
			player = null;
			mediaSource = null;
			trackSelector = null;
		}
	}

	private void saveTrackSelectorParameters() {
		if (trackSelector != null) {
			trackSelectorParameters = trackSelector.v();
		}
	}
}
