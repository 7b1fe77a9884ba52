/*
 * Plays one on-demand video stream with LibVLC and draws a TV-friendly control bar over it.
 * onCreate binds the views and calls initPlayer, which builds the LibVLC instance and player and
 * then runs startPlayback; that step wires the event listeners, seek bar, size listener and view
 * attachment. The lifecycle methods, the buttons and dispatchKeyEvent then drive the shared
 * mediaPlayer. The visibility of btnPlay doubles as the "user paused" flag read by onResume and
 * showControls. The handler holds the pending seek and auto-hide runnables, and onDestroy clears
 * them.
 */
package com.britetro.macgo.ui.vod_vlc;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.macgo.fiber4k.R;

import app.databinding.VideoBaseBinding;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import base.BaseActivity;

import factory.ViewModelFactory;

import vlc.VideoViewModel;

public class VodVlcActivity extends BaseActivity<VideoBaseBinding, VideoViewModel> {

    private static final String TAG = VodVlcActivity.class.getName();
    @Inject
    ViewModelFactory viewModelFactory;
    @BindView(R.id.control_bar)
    ConstraintLayout controlLayout;
    @BindView(R.id.exo_pause)
    Button btnPause;
    @BindView(R.id.exo_play)
    Button btnPlay;

    @BindView(R.id.md_movie_name)
    TextView movieNameTxtView;
    @BindView(R.id.seekbar)
    SeekBar seekPlayerProgress;
    @BindView(R.id.exo_duration)
    TextView txtDuration;
    @BindView(R.id.exo_position)
    TextView txtPosition;
    @BindView(R.id.video_layout)
    VLCVideoLayout mVideoLayout;
    @BindView(R.id.player_root)
    View mRootView;
    VideoBaseBinding binding;
    VideoViewModel viewModel;
    private LibVLC libVlc = null;
    private MediaPlayer mediaPlayer = null;
    public DisplayManager displayManager;
    private Handler handler = new Handler();
    private Runnable seekRunnable;
    private IVLCVout vlcVout;
    private static final CookieManager
            cookieManager = new CookieManager();
    private Runnable hideControlsRunnable;
    private MediaPlayer.EventListener playbackListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vlc_vod;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public VideoViewModel createViewModel() {
        // Supplies the viewModel field that onCreate uses right after super.onCreate, so the base
        // class must call this during its own setup.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoViewModel.class);
        return viewModel;
    }

    static {
        // Only cookies that the origin server sets for its own host are kept, and the policy is
        // set once per process.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }


    @Override
    public void onBackPressed() {
        // Stops playback and detaches the surface before finishing; with no player the press does
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Runs before ButterKnife.bind, so anything the navigator triggers at once cannot touch
        // bound views; initPlayer must come after bind because it writes the title and focuses
        // btnPause.
        viewModel.setNavigator(this);
        ButterKnife.bind(this);
        // Installs the shared manager as the process-wide default only when it is not already set,
        // so re-created activities reuse the same cookie store.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        initPlayer();
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending seek or auto-hide runnable first, so none can reach the player after
        // it is released; the player is released before the LibVLC instance that created it.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            libVlc.release();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Surfaces are detached only when the video was playing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            vlcVout.detachViews();
        }

    }

    @OnClick(R.id.exo_pause)
    public void onPauseClick() {
        mediaPlayer.pause();
        btnPause.setVisibility(View.GONE);
        btnPlay.setVisibility(View.VISIBLE);
        btnPlay.requestFocus();
    }

    @OnClick(R.id.exo_play)
    public void onPlayClick() {
        mediaPlayer.play();
        btnPlay.setVisibility(View.GONE);
        btnPause.setVisibility(View.VISIBLE);
        btnPause.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop detached the views, so they are reattached here; playback restarts unless the
        // user left it paused.
        if (!vlcVout.areViewsAttached()) {
            attachViews();
        }
        if (btnPlay.getVisibility() != View.VISIBLE) {
            mediaPlayer.play();
        }
    }

    @OnClick(R.id.exo_rew)
    public void onRewClicked() {
        // Steps back 10 seconds, but only for media longer than 10 seconds; the check is on total
        // length, not on the current position.
        if (mediaPlayer.getLength() > 10000) {
            mediaPlayer.setTime(mediaPlayer.getTime() - 10000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // the next play starts where this stop leaves off
        Media media = mediaPlayer.getMedia();
        // The position is in milliseconds and the option takes seconds, so 83500 ms becomes
        // "83.5".
        media.addOption(":start-time=" + mediaPlayer.getTime() / 1000f);
        media.release();
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
    }

    @OnClick(R.id.exo_ffwd)
    public void onffwdClicked() {
        // Skips only when the whole 10 seconds fit: with length 60000 and time 55000, 65000 is not
        // below 60000, so nothing happens.
        if (mediaPlayer.getTime() + 10000 < mediaPlayer.getLength()) {
            mediaPlayer.setTime(mediaPlayer.getTime() + 10000);
        }
    }

    private void initPlayer() {
        Intent intent = getIntent();
        Uri uri = null;
        // Both extras are optional; with no "stream_link" the uri stays null and is still handed
        // to startPlayback.
        if (intent.getStringExtra("stream_link") != null) {
            uri = Uri.parse(intent.getStringExtra("stream_link"));
        }
        if (intent.getStringExtra("stream_name") != null) {
            movieNameTxtView.setText(intent.getStringExtra("stream_name"));
        }
        ArrayList<String> options = new ArrayList<String>();
        options.add("-vvv"); // verbosity

        displayManager = new DisplayManager(this, null, false, false, false);

        libVlc = new LibVLC(this, options);
        // The same data-manager value is passed as both user-agent arguments.
        libVlc.setUserAgent(viewModel.getDataManager().getUserAgent(), viewModel.getDataManager().getUserAgent());
        mediaPlayer = new MediaPlayer(libVlc);
        vlcVout = mediaPlayer.getVLCVout();
        startPlayback(uri);

    }

    @OnClick(R.id.aspect_ratio)
    public void setVideoAspectSize() {
        // Cycles through the scale types by ordinal and wraps: the last ordinal plus one, modulo
        // SURFACE_SCALES_COUNT, gives 0.
        int nextScaleIndex = (mediaPlayer.getVideoScale().ordinal() + 1) % MediaPlayer.SURFACE_SCALES_COUNT;
        setScaleType(MediaPlayer.ScaleType.values()[nextScaleIndex]);
    }


    private void startPlayback(Uri uri) {
        // The listener is kept in playbackListener because setupSeekBar replaces it with a wrapper
        // that forwards every event here first, so this assignment must happen before
        // setupSeekBar.
        mediaPlayer.setEventListener(playbackListener = new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Buffering:
                        // While buffering, playback is held paused with the loading view shown,
                        // and resumes once buffering reports 100%.
                        if (mediaPlayer.isPlaying())
                            mediaPlayer.pause();
                        if (event.getBuffering() >= 100.0f) {
                            hideLoading();
                            mediaPlayer.play();
                        } else {
                            showLoading();
                        }
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        mediaPlayer.stop();
                        hideLoading();
                        Toast.makeText(VodVlcActivity.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        Media media = new Media(libVlc, uri);
        mediaPlayer.setMedia(media);
        // setMedia keeps its own reference, so the local one is released right away.
        media.release();
        mediaPlayer.play();
        setupVideoLayoutListener();
        btnPause.requestFocus();
        showControls();

        setupSeekBar();
        setupRootClick();
        attachViews();
    }

    private void hideControls() {
        controlLayout.setVisibility(View.GONE);
        hideSystemUi();
    }


    private void setupVideoLayoutListener() {
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself on the first pre-draw, so the size is applied once per
                // registration, using the real dimensions after layout.
                mVideoLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                setVideoSize(mVideoLayout.getWidth(), mVideoLayout.getHeight());
                return true;
            }
        };

        mVideoLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    private void setVideoSize(int width, int height) {
        mediaPlayer.getVLCVout().setWindowSize(width, height);
        // Scale 0 plus an aspect ratio equal to the layout's own size stretches the picture to
        // fill it; a 1920 by 1080 layout gives "1920:1080".
        mediaPlayer.setScale(0);
        mediaPlayer.setAspectRatio(width + ":" + height);
    }

    private void setupSeekBar() {

        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                // Every event still goes through the buffering and error handling; the time labels
                // and bar update only for seekable events.
                playbackListener.onEvent(event);
                if (event.getSeekable()) {
                    // Update the duration of the seekbar

                    long currentPosition = mediaPlayer.getTime();
                    long totalDuration = mediaPlayer.getLength();
                    // Each field subtracts the larger units: 3725000 ms is 1 hour, 62 - 60 = 2
                    // minutes and 3725 - 3720 = 5 seconds, so "01.02.05".
                    String durationText = String.format(Locale.US, "%02d.%02d.%02d",
                            TimeUnit.MILLISECONDS.toHours(totalDuration),
                            TimeUnit.MILLISECONDS.toMinutes(totalDuration) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalDuration)),
                            TimeUnit.MILLISECONDS.toSeconds(totalDuration) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration)));
                    String positionText = String.format(Locale.US, "%02d.%02d.%02d",
                            TimeUnit.MILLISECONDS.toHours(currentPosition),
                            TimeUnit.MILLISECONDS.toMinutes(currentPosition) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(currentPosition)),
                            TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition)));

                    // The bar works in milliseconds, so its max and progress are the player's
                    // length and time cast to int.
                    seekPlayerProgress.setMax((int) (totalDuration));
                    seekPlayerProgress.setProgress((int) currentPosition);
                    txtDuration.setText(durationText);
                    txtPosition.setText(positionText);
                }
            }
        });

        seekPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private void seekTo(int progress) {
                mediaPlayer.setTime(progress);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates made by the event listener are ignored, so only user drags cause a seek.
                if (!fromUser) {
                    return;
                }

                // Each drag step cancels the pending seek and schedules a new one, so only a
                // position held for 1 second is sent to the player.
                handler.removeCallbacks(seekRunnable);
                seekRunnable = () -> seekTo(progress);
                handler.postDelayed(seekRunnable, 1000); // Delay in milliseconds
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when the user starts touching the seek bar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Seeds the bar with the player's current values before any seekable event has arrived.
        int duration = (int) mediaPlayer.getLength();
        int currentPosition = (int) mediaPlayer.getTime();
        seekPlayerProgress.setMax(duration);
        seekPlayerProgress.setProgress(currentPosition);

    }

    private void setupRootClick() {
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the player area reveals the controls and restarts the hide timer.
                showControls();
            }
        });
    }

    private void setScaleType(MediaPlayer.ScaleType scaleType) {
        mediaPlayer.setVideoScale(scaleType);
    }

    // Shows the controls and schedules hiding them again.
    private void showControls() {

        // Focus is moved only when the bar was hidden, to whichever of play or pause is showing;
        // the timer is reset every time.
        if (controlLayout.getVisibility() == View.GONE) {
            controlLayout.setVisibility(View.VISIBLE);
            if (btnPlay.getVisibility() == View.VISIBLE)
                btnPlay.requestFocus();
            else
                btnPause.requestFocus();
        }
        handler.removeCallbacks(hideControlsRunnable);
        // Replacing the runnable after removing the old one keeps a single hide pending, 8 seconds
        // after the latest call.
        hideControlsRunnable = () -> hideControls();
        handler.postDelayed(hideControlsRunnable, 8000); // 8000 milliseconds = 8 seconds
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void attachViews() {
        // Reregisters the size listener after attaching, so the surface gets the layout's current
        // dimensions.
        mediaPlayer.attachViews(mVideoLayout, displayManager, true, false);
        mRootView.setKeepScreenOn(true);
        setupVideoLayoutListener();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key-down shows the controls, even for keys then passed on to super; BACK and the
        // media keys are consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            showControls();
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                onBackPressed();
                return true;
            } else if (KeyEvent.KEYCODE_MEDIA_FAST_FORWARD == event.getKeyCode()) {
                onffwdClicked();
                return true;
            } else if (KeyEvent.KEYCODE_MEDIA_REWIND == event.getKeyCode()) {
                onRewClicked();
                return true;
            } else if (KeyEvent.KEYCODE_MEDIA_PAUSE == event.getKeyCode()) {
                onPauseClick();
                return true;
            } else if (KeyEvent.KEYCODE_MEDIA_PLAY == event.getKeyCode()) {
                onPlayClick();
                return true;
            } else if (KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE == event.getKeyCode()) {
                togglePlayPause();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void togglePlayPause() {
        // Chooses by the player's real state, not by which button is visible.
        if (mediaPlayer.isPlaying()) {
            onPauseClick();
        } else {
            onPlayClick();
        }
    }


}
