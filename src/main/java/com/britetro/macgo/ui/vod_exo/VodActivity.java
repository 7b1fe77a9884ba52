/*
 * Plays one stream, given by the "stream_link" extra, with ExoPlayer and shows the "stream_name"
 * extra as the title. The player is built in initializePlayer and torn down in releasePlayer.
 * These run from onStart/onStop on API levels above 23 and from onResume/onPause on 23 and below.
 * releasePlayer saves play-when-ready, position and track-selector parameters, so the next
 * initializePlayer resumes from there. The media source comes from a stored download if one
 * exists, otherwise from the URI's inferred content type. Key presses always reveal the controls,
 * and ButterKnife-bound buttons open a track dialog and cycle the resize mode.
 */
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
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

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;

import exo.ExoPlayerViewModel;

public class VodActivity
		extends
		BaseActivity<PlayerBaseBinding,ExoPlayerViewModel> {

	/**
	 * A single instance for the process, installed as the default cookie handler in onCreate; with
	 * this policy it keeps cookies only from the server that sent them.
	 */
	private static final CookieManager cookieManager = new CookieManager();

	/**
	 * Overwritten in initializePlayer with a factory carrying the stored user agent, so the
	 * factory from buildDataSourceFactory is replaced whenever a non-null URI is played.
	 */
	DataSource.Factory dataSourceFactory;


	@BindView(R.id.player_view)
	PlayerView playerView;
	private SimpleExoPlayer player;

	private MediaSource mediaSource;
	private Uri uri;
	/**
	 * C.TIME_UNSET means no saved position, so no seek is made and playback starts at the default
	 * position.
	 */
	private long startPosition = C.TIME_UNSET;
	private boolean startAutoPlay = true;
	private DefaultTrackSelector trackSelector;
	private DefaultTrackSelector.Parameters trackSelectorParameters;
	@BindView(R.id.exo_pause)
	Button btnPause;
	@BindView(R.id.md_movie_name)
	TextView movieNameTxtView;
	@BindView(R.id.track_selector)
	Button selectTracksButton;
	/**
	 * Stops a second track dialog from opening while one is showing; the dialog's dismiss listener
	 * clears it.
	 */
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
		// Every key shows the controls first; media keys reach the player view only when the
		// activity's normal dispatch does not consume them.
		playerView.showController();
		return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = getViewDataBinding();
		viewModel.setNavigator(this);

		ButterKnife.bind(this);

		// Comparing references avoids reinstalling the same handler on every onCreate.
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
		// On API 23 and below the player is released here, and on higher levels in onStop, so each
		// visible cycle releases it exactly once.
		if (Util.SDK_INT <= 23) {
			if (playerView != null) {
				playerView.onPause();
			}
			releasePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check keeps an existing player in place, for example the one onCreate already
		// built before the first onResume.
		if (Util.SDK_INT <= 23 && player == null) {
			initializePlayer(uri);
			if (playerView != null) {
				playerView.onResume();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Util.SDK_INT > 23) {
			if (player == null) {
				initializePlayer(uri);
			}
			if (playerView != null) {
				playerView.onResume();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT > 23) {
			if (playerView != null) {
				playerView.onPause();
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
		// A missing link leaves uri null, and initializePlayer then returns without building a
		// player.
		uri = intent.getStringExtra("stream_link") != null ? Uri.parse(intent.getStringExtra("stream_link")) : null;
		if (intent.getStringExtra("stream_name") != null) movieNameTxtView.setText(intent.getStringExtra("stream_name"));

		binding.playerView.setVisibility(View.VISIBLE);
		// Default parameters are used for the first player; afterwards releasePlayer replaces them
		// with the previous player's parameters.
		trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
		dataSourceFactory = buildDataSourceFactory();
		initializePlayer(uri);
	}

	private void initializePlayer(Uri uri) {
		if (uri == null) {
			return;
		}

		// Releasing first means repeated calls never leave two players, and the state saved by the
		// release is applied to the new one.
		releasePlayer();
		dataSourceFactory = new DefaultDataSourceFactory(this,Util.getUserAgent(this,viewModel.getDataManager().getUserAgent()));
		AdaptiveTrackSelection.Factory trackSelectionFactory;
		trackSelectionFactory = new AdaptiveTrackSelection.Factory();
		RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
		trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
		trackSelector.setParameters(trackSelectorParameters);


		player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
		player.addListener(new PlayerEventListener());
		player.setPlayWhenReady(startAutoPlay);
		// Bind the player to the view.
		if (ScreenUtils.isTv(this)) {
			playerView.setPlayer(player);
		}

		playerView.setErrorMessageProvider(new VodActivity.PlayerErrorMessageProvider());
		playerView.setKeepScreenOn(true);
		playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
		player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
		mediaSource = buildMediaSource(uri);
		player.prepare(mediaSource);
		// Restores the position saved by releasePlayer; on the first start the value is still
		// TIME_UNSET and no seek is made.
		if (startPosition != C.TIME_UNSET) {
			player.seekTo(startPosition);
		}
		playerView.showController();
		updateTrackSelectButton();
	}

	/**
	 * A stored download request takes priority. Otherwise the type is inferred from the URI, for
	 * example a ".m3u8" path gives TYPE_HLS, and any type not listed throws.
	 */
	private MediaSource buildMediaSource(Uri uri) {
		DownloadRequest downloadRequest =
				((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);
		if (downloadRequest != null) {
			return DownloadHelper.createMediaSource(downloadRequest,dataSourceFactory);
		}
		int type = Util.inferContentType(uri);
		switch (type) {
			case C.TYPE_DASH:
				return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case C.TYPE_SS:
				return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case C.TYPE_HLS:
				return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			case C.TYPE_OTHER:
				return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
			default:
				throw new IllegalStateException("Unsupported type: " + type);
		}
	}


	/**
	 * Walks the whole cause chain, because the BehindLiveWindowException can be wrapped inside
	 * other exceptions.
	 */
	private static boolean isBehindLiveWindowError(ExoPlaybackException e) {
		if (e.type != ExoPlaybackException.TYPE_SOURCE) {
			return false;
		}
		Throwable cause = e.getSourceException();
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
		public void onPlayerStateChanged(boolean playWhenReady,int playbackState) {
			// Reaching the end of the media brings the controls back; every state change also
			// refreshes the track button.
			if (playbackState == Player.STATE_ENDED) {
				playerView.showController();
			}
			updateTrackSelectButton();

		}

		@Override
		public void onPositionDiscontinuity(int reason) {

			player.getPlayerError();
		}

		@Override
		public void onPlayerError(ExoPlaybackException e) {
			// Errors caused by falling behind the live window produce no UI change; any other
			// error refreshes the track button and shows the controls with the provider's message.
			boolean isBehindLiveWindow = isBehindLiveWindowError(e);
			if (!isBehindLiveWindow) {
				updateTrackSelectButton();
				playerView.showController();
			}
		}
	}

	private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

		@Override
		public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
			// Starts from the generic text. Only a renderer error caused by a failed decoder init
			// gets a specific message: decoder query failed, no secure decoder, no decoder for the
			// MIME type, or the named decoder failed to start.
			String errorString = VodActivity.this.getString(R.string.error_generic);
			if (e.type == ExoPlaybackException.TYPE_RENDERER) {
				Exception cause = e.getRendererException();
				if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
					MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
							(MediaCodecRenderer.DecoderInitializationException) cause;
					if (decoderInitializationException.codecInfo == null) {
						if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
							errorString = VodActivity.this.getString(R.string.error_querying_decoders);
						}
						else if (decoderInitializationException.secureDecoderRequired) {
							errorString =
									VodActivity.this.getString(
											R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
						}
						else {
							errorString =
									VodActivity.this.getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
						}
					}
					else {
						errorString =
								VodActivity.this.getString(
										R.string.error_instantiating_decoder,
										decoderInitializationException.codecInfo.name);
					}
				}
			}
			return Pair.create(0, errorString);
		}
	}

	/**
	 * The button is disabled while no player exists, for example between releasePlayer and the
	 * next initializePlayer.
	 */
	private void updateTrackSelectButton() {
		selectTracksButton.setEnabled(
				player != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
	}

	@OnClick(R.id.track_selector)
	public void onSelectTracksButtonClick(View view) {

		// The dialog opens only for the track button itself, when no dialog is open and the
		// selector has tracks to choose from.
		if (view == selectTracksButton
				&& !dialogShowing
				&& TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
			dialogShowing = true;
			TrackSelectionUtils.createDialog(
							trackSelector, /* onDismissListener= */ dismissedDialog -> onTrackDialogDismissed(dismissedDialog))
					.show(getSupportFragmentManager(), /* tag= */ null);
		}
	}

	@OnClick(R.id.aspect_ratio)
	public void setVideoAspectSize() {
		// Cycles by adding 1 to the mode constant and wraps from ZOOM back to FIT. Starting from
		// FILL, as set in initializePlayer, presses give ZOOM, then FIT, then FIXED_WIDTH, then
		// FIXED_HEIGHT, then FILL.
		int mode = playerView.getResizeMode();
		if (mode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
			playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
		}else playerView.setResizeMode(mode + 1);
	}

	private void onTrackDialogDismissed(DialogInterface dialog) {
		dialogShowing = false;
	}

	private void releasePlayer() {
		if (player != null) {
			saveTrackSelectorParameters();
			// State is captured before release(), while the player can still report it.
			startAutoPlay = player.getPlayWhenReady();
			startPosition = player.getCurrentPosition();
			player.release();
			// Clearing the reference is what lets the lifecycle callbacks' null checks build a new
			// player later.
			player = null;
			mediaSource = null;
			trackSelector = null;
		}
	}

	private void saveTrackSelectorParameters() {
		if (trackSelector != null) {
			trackSelectorParameters = trackSelector.getParameters();
		}
	}
}
