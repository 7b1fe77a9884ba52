/*
 * Runs a live-TV screen that plays channel streams through one of two engines, chosen once in
 * onCreate from the "id" intent extra: ExoPlayer drawing into playerView, or LibVLC drawing into
 * videoLayout. Categories and channels arrive as LiveData from the presenter and fill two list
 * adapters; a list click, D-pad key or typed channel number ends in playChannel, which checks the
 * lock flag, fills the user and password into the stream URL, starts the engine, then shows an
 * info banner and schedules EPG loading on the shared Handler. Favorite and lock flags, the lock
 * password and the EPG time zone are read from and written to the presenter's settings, and
 * password dialogs guard locked items. Lifecycle callbacks release and rebuild the ExoPlayer or
 * stop and detach VLC, with playingChannel remembering which channel to restart.
 */
package com.britetro.macgo.ui.live;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.britetro.macgo.QuickPlayerApp;
import com.britetro.macgo.adapter.LiveAdapter;
import com.britetro.macgo.adapter.LiveCatAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.britetro.macgo.utils.TrackSelectionUtils;

import util.ChannelFlag;
import helpers.ScreenUtils;

import app.databinding.LiveFragmentBinding;

import channel.ChannelDetail;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.Glide;

import model.CategoryItem;
import model.LiveStream;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;

import factory.ViewModelFactory;

/**
 * Uses LiveFragmentBinding as its binding and LivePresenter as its view model. onCreate calls
 * liveViewModel.init right after super.onCreate, so createViewModel must already have stored the
 * presenter in liveViewModel by then; every settings lookup in this class goes through that field.
 */
public class LiveActivity extends BaseActivity<LiveFragmentBinding, LivePresenter>
        implements LiveView {

    /**
     * One CookieManager shared by the whole process; onCreate installs it as the default java.net
     * CookieHandler, and ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server
     * that sent them.
     */
    private static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // 定义基本变量
    private LibVLC libVlc = null;
    /**
     * Only initVlcPlayer creates the LibVLC objects, so in ExoPlayer mode they stay null and only
     * the VLC branches of the lifecycle methods touch them; vlcVout is the output the player draws
     * to, and it is detached again in onPause, onStop and onDestroy.
     */
    private MediaPlayer vlcPlayer = null;
    private Media vlcMedia = null;
    private IVLCVout vlcVout;
    /**
     * Digits typed on the remote while the overlay is hidden, as text; for example "1" then "2"
     * gives "12", which means list position 11. playChannel empties it after any successful start,
     * and commitNumberEntry empties it when the number is out of range.
     */
    private String digitBuffer = "";
    /**
     * Holds two different jobs at different times: hiding the banner (set by showChannelInfo and
     * the D-pad right key) or committing a typed number (set by resetNumberEntry).
     * handler.removeCallbacks only cancels whichever Runnable the field holds at that moment.
     */
    private Runnable hideBannerRunnable;
    /**
     * The pending delayed EPG request for the channel last shown in the banner; showChannelInfo
     * cancels it when another channel is shown before it fires.
     */
    private Runnable epgRunnable;
    /**
     * Set when the track dialog opens and cleared in its dismiss callback, so repeated key presses
     * cannot stack a second dialog on top.
     */
    private boolean isShowingTrackSelectionDialog;
    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;
    /**
     * Created on the activity's thread, so all posted banner, EPG and number-entry jobs run on the
     * UI thread; onDestroy removes every pending message at once.
     */
    private Handler handler = new Handler();
    /**
     * A position in channelAdapter's current list, not a channel id; it goes stale whenever a
     * different list is loaded, which is why category changes reset it to 0.
     */
    private int selectedChannel = 0;
    /**
     * A position in categoryAdapter; it names the group shown in the banner and picks which
     * category an empty search or onListsUpdated reloads.
     */
    private int selectedCategory = 1;
    /**
     * Counts the one-second passes of the number-entry countdown; commitNumberEntry only acts once
     * this exceeds 3.
     */
    private int numberEntryCount;
    /**
     * Set in onCreate to "EXOPlayer" or "VLC Player"; every branch tests only for "EXOPlayer", so
     * any other value takes the VLC path.
     */
    private String playerType = "EXOPlayer";
    /**
     * True until the first channel list arrives, which then autoplays selectedChannel; while still
     * true, onResume does not try to resume VLC.
     */
    private boolean firstLoad = true;
    private GestureDetector gestureDetector;
    /**
     * Built once by initSettingsPopup and reused for every long-press; showChannelMenu rewires its
     * three buttons for the pressed channel each time it opens.
     */
    private PopupWindow settingsPopup;
    Button favoriteButton, lockButton, archiveButton;
    EditText searchEditText;

    ViewModelFactory viewModelFactory;
    /**
     * Rebuilt in each startExoPlayback with the configured user agent; createMediaSource reads it,
     * so it must be assigned before a media source is created.
     */
    DataSource.Factory dataSourceFactory;

    private DefaultTrackSelector trackSelector;
    /**
     * Track choices kept across player rebuilds: releaseExoPlayer copies the live selector's
     * parameters here before release, and startExoPlayback applies them to the next selector.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;

    private LiveFragmentBinding binding;
    private LivePresenter liveViewModel;

    private SimpleExoPlayer exoPlayer;
    private MediaSource mediaSource;
    /**
     * The channel last handed to startExoPlayback, kept after the player is released so onStart or
     * onResume can start the same stream again.
     */
    private LiveStream playingChannel;

    /**
     * Passed to LibVLC's attachViews together with videoLayout.
     */
    public DisplayManager displayManager;

    /**
     * isOverlayVisible checks only menuLayout, so both layouts are always hidden and shown
     * together to keep that test accurate.
     */
    private void hideOverlay() {
        binding.menuLayout.setVisibility(View.GONE);
        binding.toolsLayout.setVisibility(View.GONE);
    }

    /**
     * Undoes showSearch: empties the query, drops focus and brings the category list back into the
     * space the search view took.
     */
    private void hideSearch() {
        binding.channelSearchView.setVisibility(View.GONE);
        searchEditText.setText("");
        binding.channelSearchView.clearFocus();
        binding.packagesListView.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is focusable (last constructor argument), so D-pad keys go to its buttons while it
     * is open; the transparent background drawable lets a touch outside dismiss it. Click
     * listeners are attached later in showChannelMenu, because they depend on the pressed channel.
     */
    private void initSettingsPopup() {
        View view = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        settingsPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        settingsPopup.setOutsideTouchable(true);
        settingsPopup.setTouchable(true);
        settingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        favoriteButton = view.findViewById(R.id.btn_favorite);
        lockButton = view.findViewById(R.id.btn_lock);
        archiveButton = view.findViewById(R.id.btn_archive);
    }

    /**
     * Sets up LibVLC with verbose logging and fullscreen arguments, gives it the configured user
     * agent, and wires the same lists as the ExoPlayer path. The tracks button is hidden because
     * track selection goes through ExoPlayer's DefaultTrackSelector, which VLC mode never creates.
     */
    private void initVlcPlayer() {
        final ArrayList<String> args = new ArrayList<>();
        args.add("-vvv");
        args.add("--fullscreen");

        displayManager = new DisplayManager(this, null, false, false, false);

        this.libVlc = new LibVLC(this, args);
        // The same configured value is used both as the application name and as the HTTP user
        // agent.
        this.libVlc.setUserAgent(liveViewModel.getSettings().getUserAgent(),liveViewModel.getSettings().getUserAgent());
        this.vlcPlayer = new MediaPlayer(this.libVlc);
        this.vlcVout = this.vlcPlayer.getVLCVout();

        initListsAndClicks();
        binding.tracksButton.setVisibility(View.GONE);
        binding.aspectRatioButton.setVisibility(View.VISIBLE);
    }

    /**
     * Plays a channel on the already-prepared VLC player. Views are not attached here, so this
     * relies on startVlcPlayback or onResume having attached them earlier. Pattern.quote makes the
     * braces in "{user}" and "{pass}" literal text instead of regex syntax, and
     * Matcher.quoteReplacement keeps a "$" or "\" inside a user name or password from being read
     * as a group reference; a template ".../{user}/{pass}/7" with user "a$b" becomes
     * ".../a$b/<password>/7" instead of throwing.
     */
    private void startVlcMedia(LiveStream channel) {
        Uri uri = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), Matcher.quoteReplacement(liveViewModel.getSettings().getUsername()))
                .replaceAll(Pattern.quote("{pass}"), Matcher.quoteReplacement(liveViewModel.getSettings().getPassword())));

        vlcMedia = new Media(this.libVlc, uri);
        this.vlcPlayer.setMedia(vlcMedia);
        vlcMedia.release();
        // Registers the one-shot size listener before play, so the window size and aspect ratio
        // are applied on the next draw of videoLayout.
        this.sizeVideoOnPreDraw();
        this.vlcPlayer.play();
    }

    /**
     * Only builds default track parameters and wires the lists; no player exists yet, and the
     * first startExoPlayback, reached through autoplay in onChannelsLoaded, creates it.
     */
    private void initExoPlayerUi() {
        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(this);
        trackSelectorParameters = parametersBuilder.build();
        initListsAndClicks();
        binding.tracksButton.setVisibility(View.VISIBLE);
        binding.aspectRatioButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by both engines. It creates both adapters, the gesture detector, the popup and the
     * search view, then starts observing categories; channel observation only begins once a
     * category is loaded.
     */
    private void initListsAndClicks() {
        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);
        binding.channelsListView.setAdapter(channelAdapter);
        binding.packagesListView.setAdapter(categoryAdapter);

        // gestures on the player: taps toggle the channel list overlay
        gestureDetector = new GestureDetector(this, new TouchGestureListener());

        // initialize popupwindow of favorite/lock/archive buttons
        initSettingsPopup();

        // searchview
        initSearchView();

        // selectedChannel is updated before playback so the banner, overlay scroll and D-pad
        // stepping all start from the clicked row.
        binding.channelsListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedChannel = position;
            playChannel(position);
        });

        // Returning true consumes the long-press so it does not also count as a click and start
        // playback.
        binding.channelsListView.setOnItemLongClickListener((parent, view, position, id) -> {
            LiveStream channel = channelAdapter.getChannel(position);
            showChannelMenu(channel);
            return true;
        });

        // An unlocked category loads at once and resets the channel position to the top. A locked
        // one asks for the lock password, or, when none has been set yet, opens the
        // create-password dialog; in that case the category stays unopened until it is clicked
        // again.
        binding.packagesListView.setOnItemClickListener((parent, view, position, id) -> {
            CategoryItem category = categoryAdapter.getCategory(position);
            if (!category.isLocked()) {
                loadChannelsForCategory(category.getId());
                selectedCategory = position;
                selectedChannel = 0;
            } else {
                if (!hasNoPassword()) {
                    promptPasswordForCategory(category, position);
                } else {
                    showCreatePasswordDialog();
                }
            }
        });

        // Categories use flag type 2 when locking and unlocking, while channels use type 1
        // everywhere else in this class.
        binding.packagesListView.setOnItemLongClickListener((parent, v, position, id) -> {
            CategoryItem category = categoryAdapter.getCategory(position);
            onCategoryLongPress(category, 2);
            return true;
        });

        observeCategories();
    }

    /**
     * Looks up the inner views of the AppCompat SearchView by their library ids to recolour text,
     * hint and icons. setIconified(false) keeps it expanded as a text field, and clearFocus stops
     * it from taking focus and opening the keyboard when it first appears.
     */
    private void initSearchView() {
        searchEditText = binding.channelSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setShowSoftInputOnFocus(true);
                showKeyboard(v);
            }
        });
        ImageView searchCloseButton = binding.channelSearchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchButton = binding.channelSearchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white);

        binding.channelSearchView.setIconified(false);
        binding.channelSearchView.clearFocus();
        binding.channelSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only queries longer than three characters are searched; "abcd" searches, "abc"
                // does nothing, and an empty query reloads the currently selected category.
                if (!query.isEmpty() && query.length() > 3) {
                    liveViewModel.searchChannels(query);
                } else if (query.length() == 0) {
                    liveViewModel.loadChannelsByPackage(categoryAdapter.getCategory(selectedCategory).getId());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * True when no lock password is stored; locking a channel and opening a locked category both
     * need one, so callers offer the create-password dialog instead.
     */
    private boolean hasNoPassword() {
        return liveViewModel.getSettings().getSettingsPassword().isEmpty();
    }

    /**
     * The parameter shadows the field of the same name, so the confirm handler writes the field
     * through LiveActivity.this. The keyboard is suppressed on focus and for the window, so moving
     * onto the field with a remote does not open it; only a click on the field opens it. An empty
     * entry is rejected even if the stored password is empty, and the dialog closes after any
     * attempt, right or wrong.
     */
    private void promptPasswordForCategory(CategoryItem category, int selectedCategory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText editText = dialogView.findViewById(R.id.password);

        editText.setShowSoftInputOnFocus(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button confirmButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();

        // On a match the category becomes selected and its channels load, with focus on the first
        // row ready for D-pad navigation.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editText.getText().toString();
                String lockPassword = liveViewModel.getSettings().getSettingsPassword();

                if (!password.isEmpty() && password.equals(lockPassword)) {

                    LiveActivity.this.selectedCategory = selectedCategory;
                    LiveActivity.this.selectedChannel = 0;
                    loadChannelsForCategory(category.getId());
                    binding.channelsListView.requestFocus();
                    binding.channelsListView.setSelection(0);

                } else {
                    showToast(getString(R.string.wrong_password));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Long-press toggles the lock on a category: a locked one needs the password to unlock, an
     * unlocked one asks for confirmation to lock.
     */
    private void onCategoryLongPress(CategoryItem category, int type) {
        if (isLocked(category.getId(), type)) {
            promptUnlockCategory(category, type);
            return;
        }
        showLockDialog(category, type);
    }

    /**
     * Confirming writes the LOCK flag to settings and updates the adapter right away, so the lock
     * shows without reloading the categories; Cancel only closes the dialog.
     */
    private void showLockDialog(CategoryItem category, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_message, null);
        Button confirmButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);

        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.dialog_text);

        confirmButton.setText(getResources().getString(R.string.add_lock));
        message.setText(getResources().getString(R.string.lock_message));
        title.setText(getResources().getString(R.string.lock_group_title));

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is dismissed before the flag is written; the adapter change shows the
                // new state in the open list.
                liveViewModel.setFlag(ChannelFlag.LOCK, true, category.getId(), type);
                categoryAdapter.setCategoryLocked(category, true);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Lock state lives in the presenter's settings, keyed by item id and the type number given by
     * the caller.
     */
    private boolean isLocked(String item_id, int type) {
        return liveViewModel.getSettings().isLocked(item_id, type);
    }

    /**
     * Taps on the player toggle the channel list overlay; flings are consumed.
     */
    private final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        return true;
                    }
                }
            } catch (Exception exception) {
                exception.getMessage();
                exception.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isOverlayVisible()) {
                showOverlay();
                return true;
            } else {
                hideOverlay();
                return true;
            }
        }
    }

    private boolean isOverlayVisible() {
        return binding.menuLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isSearchVisible() {
        return binding.channelSearchView.getVisibility() == View.VISIBLE;
    }

    /**
     * The current state is read before writing, so the adapter receives the inverse: a channel
     * that was a favorite gets 0, any other gets 1.
     */
    private void toggleFavoriteChannel(LiveStream selectedChannel, int type) {
        boolean isFavoriteChannel = isFavorite(selectedChannel.id.toString(), type);
        if (isFavoriteChannel) {
            liveViewModel.setFlag(ChannelFlag.FAVORITE, false, selectedChannel.id.toString(),
                    type);
        } else {
            liveViewModel.setFlag(ChannelFlag.FAVORITE, true, selectedChannel.id.toString(), type);
        }

        channelAdapter.setChannelFavorite(selectedChannel, isFavoriteChannel ? 0 : 1);
    }

    /**
     * Locking takes effect at once, but unlocking always goes through the password dialog.
     */
    private void toggleLockChannel(LiveStream selectedChannel, int type) {
        if (isLocked(selectedChannel.id.toString(), type)) {
            promptUnlockChannel(selectedChannel, type);
            return;
        }
        liveViewModel.setFlag(ChannelFlag.LOCK, true, selectedChannel.id.toString(), type);
        channelAdapter.setChannelLock(selectedChannel, 1);
    }

    /**
     * On a correct password the LOCK flag is cleared in settings and the row is redrawn with lock
     * state 0; a wrong or empty entry only shows a toast.
     */
    private void promptUnlockChannel(LiveStream selectedChannel, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText editText = dialogView.findViewById(R.id.password);

        editText.setShowSoftInputOnFocus(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button confirmButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editText.getText().toString();
                String lockPassword = liveViewModel.getSettings().getSettingsPassword();
                if (!password.isEmpty() && password.equals(lockPassword)) {
                    liveViewModel.setFlag(ChannelFlag.LOCK, false, selectedChannel.id.toString(), type);
                    channelAdapter.setChannelLock(selectedChannel, 0);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Same password check as for channels, but it clears the lock on a category, using the type
     * passed from the long-press.
     */
    private void promptUnlockCategory(CategoryItem selectedItem, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText editText = dialogView.findViewById(R.id.password);

        editText.setShowSoftInputOnFocus(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button confirmButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editText.getText().toString();
                String lockPassword = liveViewModel.getSettings().getSettingsPassword();

                if (!password.isEmpty() && password.equals(lockPassword)) {
                    liveViewModel.setFlag(ChannelFlag.LOCK, false, selectedItem.getId(), type);
                    categoryAdapter.setCategoryLocked(selectedItem, false);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The popup is shown first and then filled in: the archive button appears only when
     * getArchive() is 1, and the favorite and lock labels reflect the channel's current flags.
     * Each opening replaces the three click listeners, so they always act on the channel that was
     * long-pressed.
     */
    private void showChannelMenu(LiveStream channel) {
        settingsPopup.showAtLocation(binding.playerView,
                Gravity.CENTER, 0, 0);

        if (channel.getArchive() == 1) {
            archiveButton.setVisibility(View.VISIBLE);
        } else {
            archiveButton.setVisibility(View.GONE);
        }

        if (isFavorite(channel.id.toString(), 1)) {
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        }

        if (isLocked(channel.id.toString(), 1)) {
            lockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            lockButton.setText(getResources().getString(R.string.add_lock));
        }

        archiveButton.setOnClickListener(v -> openVodFromChannel(channel, v));

        favoriteButton.setOnClickListener(v -> toggleFavorite(channel, v));

        lockButton.setOnClickListener(v -> toggleLock(channel, v));

    }

    /**
     * Favorites need no password, so the toggle runs at once and the popup closes.
     */
    private void toggleFavorite(LiveStream channel, View v) {
        toggleFavoriteChannel(channel, 1);
        settingsPopup.dismiss();
    }

    /**
     * Without a stored password the popup stays open behind the create-password dialog, so the
     * user can press Lock again after saving one.
     */
    private void toggleLock(LiveStream channel, View v) {
        if (hasNoPassword()) {
            showCreatePasswordDialog();
        } else {
            toggleLockChannel(channel, 1);
            settingsPopup.dismiss();
        }
    }

    /**
     * Asks the presenter for the channel's archive URL in m3u8 form and hands it with the channel
     * name to VodActivity through the "stream_name" and "stream_link" extras; the popup stays open
     * behind the new activity.
     */
    private void openVodFromChannel(LiveStream channel, View v) {
        String url = liveViewModel.buildArchiveUrl(channel.id.toString(), "m3u8");
        Intent intent = new Intent(LiveActivity.this, VodActivity.class);
        intent.putExtra("stream_name", channel.getName());
        intent.putExtra("stream_link", url);
        startActivity(intent);
    }

    /**
     * Tied to this activity's lifecycle, so updates arrive only while it is started and the
     * observer is removed on destroy.
     */
    private void observeCategories() {
        liveViewModel.getCategories().observe(this, this::onCategoriesLoaded);
    }

    /**
     * Called from the click listeners of fields whose soft input on focus is turned off, so the
     * keyboard appears only on an explicit click.
     */
    private void showKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Focus and scroll go to the playing channel, so the D-pad starts from it instead of the top
     * of the list.
     */
    private void showOverlay() {
        binding.menuLayout.setVisibility(View.VISIBLE);
        binding.toolsLayout.setVisibility(View.VISIBLE);
        binding.channelsListView.requestFocus();
        binding.channelsListView.setSelection(selectedChannel);
        binding.channelsListView.smoothScrollToPosition(selectedChannel);
    }

    /**
     * The category list is hidden while searching and restored by hideSearch.
     */
    private void showSearch() {
        binding.channelSearchView.setVisibility(View.VISIBLE);
        binding.channelSearchView.requestFocus();
        binding.packagesListView.setVisibility(View.GONE);
    }

    @TargetApi(17)
    private void attachVlcViews() {
        this.vlcPlayer.attachViews(binding.videoLayout, displayManager, true, false);
        setVlcScale(MediaPlayer.ScaleType.SURFACE_FILL);
    }

    /**
     * A scale of 0 lets VLC fit the video to the window size just set, and the aspect ratio is
     * forced to the view's own shape; a 1920x1080 view gives "1920:1080", so the picture fills the
     * view.
     */
    private void applyVlcVideoSize(int width, int height) {
        this.vlcPlayer.getVLCVout().setWindowSize(width, height);
        this.vlcPlayer.setScale(0);
        this.vlcPlayer.setAspectRatio(width + ":" + height);
    }

    private void setVlcScale(MediaPlayer.ScaleType scale) {
        this.vlcPlayer.setVideoScale(scale);
    }

    /**
     * The listener removes itself on its first call, so the size is applied once per playback
     * start, using videoLayout's size at the moment it is about to draw. The inner Runnable is run
     * directly, not posted, and returning true lets that draw go ahead.
     */
    private void sizeVideoOnPreDraw() {
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                LiveActivity.this.binding.videoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                new Runnable() {
                    @Override
                    public void run() {
                        LiveActivity.this.applyVlcVideoSize(
                                binding.videoLayout.getWidth(),
                                binding.videoLayout.getHeight()
                        );
                    }
                }.run();
                return true;
            }
        };

        binding.videoLayout.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Only the category list is refreshed here; channels are loaded when a category is opened.
     */
    private void onCategoriesLoaded(List<CategoryItem> newCategoryList) {
        categoryAdapter.setCategories(newCategoryList);
    }

    /**
     * The id "-1" selects the favorites list; every other id is loaded as a package. Either way
     * the result arrives through the presenter's channel LiveData, which is observed here.
     */
    private void loadChannelsForCategory(String categoryId) {
        if (categoryId.equals("-1")) {
            liveViewModel.loadFavoriteChannels();
        } else {
            liveViewModel.loadChannelsByPackage(categoryId);
        }

        liveViewModel.getChannels().observe(this, this::onChannelsLoaded);
    }

    /**
     * Each new list puts focus and selection back on the first row, and D-pad left from the
     * channel list moves to the categories. Only the first list autoplays: ExoPlayer goes through
     * playChannel with its lock check, while VLC goes through startVlcPlayback, which also
     * installs the event listener and attaches the views that later startVlcMedia calls use.
     */
    private void onChannelsLoaded(final List<LiveStream> newChannelList) {
        channelAdapter.setChannels(newChannelList);
        binding.channelsListView.requestFocus();
        binding.channelsListView.setSelection(0);
        binding.channelsListView.setSelectionAfterHeaderView();
        binding.channelsListView.setNextFocusLeftId(binding.packagesListView.getId());

        // autoplay stream if this is the first load
        if (firstLoad) {
            if (playerType.equals("EXOPlayer")) {
                playChannel(selectedChannel);
            } else {
                startVlcPlayback(channelAdapter.getChannel(selectedChannel));
            }
            firstLoad = false;
        }
    }

    @Override
    public void showTrackSelection() {
        // Opens only when no track dialog is already showing and the current selector has tracks
        // the user can choose between.
        if (!isShowingTrackSelectionDialog && TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
            isShowingTrackSelectionDialog = true;
            TrackSelectionUtils.createDialog(trackSelector, dialog -> onTrackSelectionDialogDismissed(dialog))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void refreshListsIfExpired() {
        // The presenter decides whether the lists are stale; fresh data comes back through
        // onListsUpdated.
        liveViewModel.refreshIfExpired();
    }

    @Override
    public void openSearch() {
        showSearch();
    }

    @Override
    public void onListsUpdated() {
        // Reloads the category that is currently selected, so the visible list follows the
        // refreshed data.
        loadChannelsForCategory(categoryAdapter.getCategory(selectedCategory).getId());
    }

    @Override
    public void cycleAspectRatio() {
        // ExoPlayer steps through AspectRatioFrameLayout's resize modes by adding 1 and wraps from
        // ZOOM back to FIT, for example FILL, then ZOOM, then FIT. VLC steps to the next ScaleType
        // ordinal modulo the number of surface scales, so after the last one it returns to the
        // first.
        if (playerType.equals("EXOPlayer")) {
            int aspectRatioMode = binding.playerView.getResizeMode();
            if (aspectRatioMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                binding.playerView.setResizeMode(aspectRatioMode + 1);
            }
        } else {
            final int scale_order = (vlcPlayer.getVideoScale().ordinal() + 1) % MediaPlayer.SURFACE_SCALES_COUNT;
            setVlcScale(MediaPlayer.ScaleType.values()[scale_order]);
        }
    }

    /**
     * Old EPG text is cleared before the request, so a channel without data does not keep the
     * previous channel's lines; the answer reaches showEpgInfo through the presenter's detail
     * LiveData.
     */
    private void loadEpg(String channelId) {
        binding.epgNowText.setText("");
        binding.epgNextText.setText("");

        liveViewModel.loadShortEpg(channelId);

        liveViewModel.getDetail().observe(this, this::showEpgInfo);
    }

    // handles remote control and keyboard keys
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; keys that do not return true fall through to super, so
        // the lists still receive D-pad moves and clicks.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back closes the search first, then the overlay, and only then releases the ExoPlayer
            // and finishes; the release does nothing when no ExoPlayer exists, as in VLC mode.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (isSearchVisible()) {
                    hideSearch();
                    return true;
                }
                if (isOverlayVisible()) {
                    hideOverlay();
                    return true;
                }
                if (binding.playerView != null) {
                    releaseExoPlayer();
                }
                finish();
            }

            // Enter or D-pad center opens the overlay when hidden; when it is already open the key
            // passes on, so the focused list row handles it as a click.
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    showOverlay();
                    return true;
                }
            }

            // Moves focus from the channel list to the category list but does not consume the key.
            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                if (binding.channelsListView.isFocused()) {
                    binding.packagesListView.requestFocus();
                }
            }

            // With the overlay hidden, D-pad right brings the banner back for 8 seconds, replacing
            // any pending job in hideBannerRunnable.
            if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.channelDetailsLayout.getVisibility() == View.GONE) {
                        binding.channelDetailsLayout.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(hideBannerRunnable);
                        hideBannerRunnable = () -> hideBanner();
                        handler.postDelayed(hideBannerRunnable, 8000);
                    }
                }
            }

            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    // Down steps to the previous position and wraps from the first row to the
                    // last; with 10 channels, pressing down at position 0 plays position 9.
                    selectedChannel = selectedChannel == 0 ? channelAdapter.getCount() - 1 : --selectedChannel;
                    playChannel(selectedChannel);
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    // Up steps to the next position and wraps from the last row back to 0.
                    selectedChannel = selectedChannel == (channelAdapter.getCount() - 1) ? 0 : ++selectedChannel;
                    playChannel(selectedChannel);
                    return true;
                }
            }

            // keycode = 0
            if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                // Each digit key appends to digitBuffer and shows it. A number past the end of the
                // list shows "No exist data" and keeps the digits; otherwise the commit countdown
                // restarts. With 50 channels, "6" maps to position 5 and counts down, but "6" then
                // "7" makes 67, position 66, and shows the message. A lone "0" gives position -1,
                // which passes this test and is rejected later by commitNumberEntry.
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "0";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > (channelAdapter.getCount() - 1)) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 1
            if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "1";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 2
            if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "2";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 3
            if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "3";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 4
            if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "4";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 5
            if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "5";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 6
            if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "6";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 7
            if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "7";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 8
            if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "8";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

            // keycode = 9
            if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isOverlayVisible()) {
                    if (binding.inputKeyText.getVisibility() == View.GONE) {
                        binding.inputKeyText.setVisibility(View.VISIBLE);
                    }
                    digitBuffer = digitBuffer + "9";
                    binding.inputKeyText.setText(digitBuffer);
                    int channelPosition = Integer.parseInt(digitBuffer) - 1;
                    if (channelPosition > channelAdapter.getCount() - 1) {
                        binding.inputKeyText.setText("No exist data");
                    } else {
                        resetNumberEntry();
                    }
                    return true;
                }
            }

        }

        // Everything not consumed above, including D-pad moves while the overlay is open, goes to
        // the normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Hides only the banner; the system UI is left as it is.
     */
    private void hideBanner() {
        binding.channelDetailsLayout.setVisibility(View.GONE);
    }

    // starts the countdown after which the typed channel number is played
    private void resetNumberEntry() {
        // Resets the pass count and runs the commit check at once. With one digit typed, that
        // first run and the next three one-second passes only reschedule, and the fifth run, about
        // four seconds later, plays the channel.
        numberEntryCount = 0;
        hideBannerRunnable = this::commitNumberEntry;
        hideBannerRunnable.run();
    }

    private void commitNumberEntry() {
        // The channel is played only once more than three passes have run and a number is waiting.
        // A valid number hides the digits and plays that position, and playChannel empties
        // digitBuffer; an out-of-range number such as "0", which gives -1, drops the digits
        // without playing.
        if (numberEntryCount > 3 && !digitBuffer.isEmpty()) {
            int selectedChannelFinal = Integer.parseInt(digitBuffer) - 1;
            if (selectedChannelFinal >= 0 && selectedChannelFinal < channelAdapter.getCount()) {
                binding.inputKeyText.setVisibility(View.GONE);
                selectedChannel = selectedChannelFinal;
                playChannel(selectedChannel);
                return;
            }
            digitBuffer = "";
            binding.inputKeyText.setVisibility(View.GONE);
            return;
        }
        scheduleNumberEntryCommit();
    }

    /**
     * Copies the live selector's parameters, including any choice made in the track dialog, so the
     * next player starts with them.
     */
    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    /**
     * Records the channel first so the lifecycle callbacks can restart it, then releases any
     * current player, which leaves exoPlayer null and lets the block run on every call. A new data
     * source factory, track selector and player are built for each channel, and playback starts as
     * soon as the prepared source is ready because playWhenReady is set.
     */
    private void startExoPlayback(LiveStream channel) {
        playingChannel = channel;
        releaseExoPlayer();
        if (exoPlayer == null) {
            Uri uri = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), Matcher.quoteReplacement(liveViewModel.getSettings().getUsername()))
                    .replaceAll(Pattern.quote("{pass}"), Matcher.quoteReplacement(liveViewModel.getSettings().getPassword())));

            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, liveViewModel.getSettings().getUserAgent()));

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // The renderers factory comes from the application object; its argument is passed
            // through unchanged.
            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
            exoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .build();
            exoPlayer.addListener(new PlayerEventListener());
            exoPlayer.setPlayWhenReady(true);
            // The player is bound to playerView only when ScreenUtils.isTv returns true for this
            // context.
            if (ScreenUtils.isTv(this)) {
                binding.playerView.setPlayer(exoPlayer);
            }
            // The built-in controller is turned off because all control comes from the overlay and
            // keys, and the view starts in RESIZE_MODE_FILL, from which cycleAspectRatio
            // continues.
            binding.playerView.setUseController(false);
            binding.playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
            binding.playerView.setKeepScreenOn(true);
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            mediaSource = createMediaSource(uri);
            exoPlayer.prepare(mediaSource);
            updateTrackButtonEnabled();
        }
    }

    /**
     * The tracks button is enabled only while a player exists and its selector has selectable
     * tracks; it is updated after prepare and on every player state change.
     */
    private void updateTrackButtonEnabled() {
        binding.tracksButton.setEnabled(exoPlayer != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
    }

    /**
     * Does nothing when no player exists, so back handling and the lifecycle methods can call it
     * without checking. Parameters are saved before release because the selector is dropped along
     * with the player.
     */
    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            updateTrackSelectorParameters();
            exoPlayer.release();
            exoPlayer = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * Does nothing when the adapter returns no channel for the position. A locked channel (flag
     * type 1) goes to the password dialog, which repeats the steps below on success. After
     * starting, the banner is shown, the overlay hidden and typed digits dropped; if the channel
     * came from a search, the search closes and the channel's own category is reloaded so the list
     * matches what is playing.
     */
    private void playChannel(int position) {
        LiveStream selectedChannel = this.channelAdapter.getChannel(position);
        if (selectedChannel != null) {
            if (!isLocked(selectedChannel.id.toString(), 1)) {
                if (playerType.equals("EXOPlayer")) {
                    startExoPlayback(selectedChannel);
                } else {
                    startVlcMedia(selectedChannel);
                }
                showChannelInfo(position);
                hideOverlay();
                digitBuffer = "";
                if (isSearchVisible()) {
                    hideSearch();
                    loadChannelsForCategory(selectedChannel.getCategoryId().toString());
                }
            } else {
                // locked channel: ask for the password first
                promptPasswordForChannel(position);
            }
        }
    }

    /**
     * Used for the first VLC start. It installs the event listener, loads the media and then
     * attaches the views. During buffering the player is paused if it was playing and resumed once
     * buffering reaches 100 percent; an error stops playback and shows a toast, and the opening
     * event is ignored.
     */
    private void startVlcPlayback(LiveStream channel) {
        Uri uri = Uri.parse(channel.getStreamUrl().replaceAll(Pattern.quote("{user}"), Matcher.quoteReplacement(liveViewModel.getSettings().getUsername()))
                .replaceAll(Pattern.quote("{pass}"), Matcher.quoteReplacement(liveViewModel.getSettings().getPassword())));
        this.vlcPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Opening: // 260
                        break;
                    case MediaPlayer.Event.Buffering: // 259
                        if (vlcPlayer.isPlaying()) {
                            vlcPlayer.pause();
                        }
                        float bufferingPercentage = event.getBuffering(); // 0-100
                        if (bufferingPercentage >= 100) {
                            vlcPlayer.play();
                        }
                        break;
                    case MediaPlayer.Event.EncounteredError: // 266
                        vlcPlayer.stop();
                        Toast.makeText(LiveActivity.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

        vlcMedia = new Media(this.libVlc, uri);
        this.vlcPlayer.setMedia(vlcMedia);
        vlcMedia.release();
        this.sizeVideoOnPreDraw();
        this.vlcPlayer.play();

        attachVlcViews();
    }

    /**
     * Posts whatever hideBannerRunnable holds one second ahead on the uptime clock, which is the
     * clock postAtTime expects; it must hold commitNumberEntry at that time for the countdown to
     * continue.
     */
    private void scheduleNumberEntryCommit() {
        numberEntryCount++;
        long actionTime = SystemClock.uptimeMillis() + 1000; // 1 sec
        handler.postAtTime(hideBannerRunnable, actionTime);
    }

    /**
     * On a correct password it fetches the channel again by position and runs the same start,
     * banner and search-closing steps as playChannel, without the lock check; a wrong or empty
     * entry only shows a toast, and the dialog closes either way.
     */
    private void promptPasswordForChannel(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText editText = dialogView.findViewById(R.id.password);

        editText.setShowSoftInputOnFocus(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button confirmButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editText.getText().toString();
                String lockPassword = liveViewModel.getSettings().getSettingsPassword();
                if (!password.isEmpty() && password.equals(lockPassword)) {
                    LiveStream selectedChannel = channelAdapter.getChannel(position);
                    if (selectedChannel != null) {
                        if (playerType.equals("EXOPlayer")) {
                            startExoPlayback(selectedChannel);
                        } else {
                            startVlcMedia(selectedChannel);
                        }
                        showChannelInfo(position);
                        hideOverlay();
                        digitBuffer = "";
                        if (isSearchVisible()) {
                            hideSearch();
                            loadChannelsForCategory(selectedChannel.getCategoryId().toString());
                        }
                    }
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Favorite state is read from settings by id and type, in the same way as isLocked.
     */
    private boolean isFavorite(String item_id, int type) {
        return liveViewModel.getSettings().isFavorite(item_id, type);
    }

    /**
     * Runs from epgRunnable, 1.5 seconds after the banner appears, so quick channel changes cancel
     * the request before it is sent.
     */
    private void loadEpgDelayed(final LiveStream channel) {
        loadEpg(channel.id.toString());
    }

    /**
     * Cancels any pending banner hide and EPG load from the previous channel before filling the
     * banner. The number is the 1-based position padded to three digits, so position 6 shows "007
     * |", and the group name comes from selectedCategory. Glide uses the application context and
     * falls back to the app logo when the image is missing or fails. The banner hides after 8
     * seconds together with the system UI, and EPG loads after 1.5 seconds only when hasEPG is 1.
     */
    private void showChannelInfo(int position) {
        final LiveStream channel = this.channelAdapter.getChannel(position);
        binding.channelDetailsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(hideBannerRunnable);
        handler.removeCallbacks(epgRunnable);
        binding.channelNumberText.setText(String.format(Locale.ENGLISH, "%03d |", position + 1));
        binding.channelNameText.setText(channel.getName());
        binding.channelGroupText.setText(categoryAdapter.getCategory(selectedCategory).getName());
        String imageUrl = channel.getImage();
        Glide.with(getApplicationContext()).load(imageUrl).centerCrop()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo)
                .into(binding.channelImageView);

        binding.channelDetailsLayout.setVisibility(View.VISIBLE);

        hideBannerRunnable = this::hideBannerAndHideSystemUi;

        binding.epgNowText.setText("");
        binding.epgNextText.setText("");
        if (channel.hasEPG == 1) {
            epgRunnable = () -> loadEpgDelayed(channel);
            handler.postDelayed(epgRunnable, 1500);
        }
        handler.postDelayed(hideBannerRunnable, 8000);
    }

    /**
     * Also hides the status and navigation bars, which may have come back while the banner was up.
     */
    private void hideBannerAndHideSystemUi() {
        binding.channelDetailsLayout.setVisibility(View.GONE);
        hideSystemUi();
    }

    /**
     * The first entry fills the "now" line and the second the "next" line. Titles are
     * Base64-decoded and times are epoch-second strings formatted as HH:mm, giving for example
     * "20:00 : 21:00 - <title>". Each line has its own try, so a bad entry leaves only that line
     * empty; null entries leave both lines as cleared.
     */
    private void showEpgInfo(ChannelDetail detail) {
        if (detail.getEntries() != null) {
            try {
                if (detail.getEntries().size() > 0) {
                    String now_start = formatTime(detail.getEntries().get(0).getStartTime(), "HH:mm");
                    String now_end = formatTime(detail.getEntries().get(0).getEndTime(), "HH:mm");
                    byte[] decodedValue = Base64.decode(detail.getEntries().get(0).getTitle(), Base64.DEFAULT);
                    binding.epgNowText.setText(String.format("%s : %s - %s", now_start, now_end, new String(decodedValue)));
                }
            } catch (Exception ignored) {
            }

            try {
                if (detail.getEntries().size() > 1) {
                    String next_start = formatTime(detail.getEntries().get(1).getStartTime(), "HH:mm");
                    String next_end = formatTime(detail.getEntries().get(1).getEndTime(), "HH:mm");
                    byte[] decodedValue = Base64.decode(detail.getEntries().get(1).getTitle(), Base64.DEFAULT);
                    binding.epgNextText.setText(String.format("%s : %s - %s", next_start, next_end, new String(decodedValue)));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Checks run in order: both fields filled, both at least five characters, then equal; "1234"
     * fails on length and "12345" with "12346" fails on mismatch. Only a passing pair is saved to
     * settings and closes the dialog, while any failure shows a toast and keeps it open. The
     * action that opened the dialog is not retried afterwards.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        title.setText(getResources().getString(R.string.create_pass));
        final EditText passwordEditText = dialogView.findViewById(R.id.password);
        final EditText confirmPasswordEditText = dialogView.findViewById(R.id.confirm_password);

        passwordEditText.setShowSoftInputOnFocus(false);
        confirmPasswordEditText.setShowSoftInputOnFocus(false);

        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        confirmPasswordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button confirmButton = dialogView.findViewById(R.id.save_password);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.show();
        passwordEditText.requestFocus();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEditText.getText().toString();
                String confirmPassword = confirmPasswordEditText.getText().toString();

                if (password.isEmpty() || confirmPassword.isEmpty()) {
                    showToast(getString(R.string.pass_not_empty));
                } else if (password.length() < 5 || confirmPassword.length() < 5) {
                    showToast(getString(R.string.pass_only_5_digits));
                } else {
                    if (!password.equals(confirmPassword)) {
                        showToast(getString(R.string.pass_must_be_same));
                    } else {
                        showToast(getString(R.string.password_saved));
                        liveViewModel.getSettings().setSettingsPassword(password);
                        alertDialog.dismiss();
                    }
                }
            }
        });
    }

    private void onTrackSelectionDialogDismissed(DialogInterface dialog) {
        // Clearing the flag lets showTrackSelection open the dialog again.
        isShowingTrackSelectionDialog = false;
    }

    @Override
    public void onBackPressed() {
        // Same order as the Back key in dispatchKeyEvent: search, then overlay, then stop the
        // engine and finish; in VLC mode the player is stopped here before leaving.
        if (isSearchVisible()) {
            hideSearch();
            return;
        }
        if (isOverlayVisible()) {
            hideOverlay();
        } else {
            if (playerType.equals("EXOPlayer")) {
                if (binding.playerView != null) {
                    releaseExoPlayer();
                }
            } else {
                if (this.vlcPlayer != null) this.vlcPlayer.stop();
            }
            finish();
        }
    }

    // keeps the device's time zone as the one EPG times are shown in (no native library exists for it)
    public static void setTimeZone(Context context) {
        ((LiveActivity) context).liveViewModel.getSettings().setTimeZone(TimeZone.getDefault().getID());
    }

    /**
     * The order matters: the binding and presenter must be ready before the cookie handler, the
     * time zone and the chosen engine use them. The intent must carry the "id" extra; "EXOPlayer"
     * selects ExoPlayer and any other value selects VLC.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        liveViewModel.init(this);
        // The shared manager is installed only when it is not already the default, so later
        // launches leave it in place.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Stores the device's current zone id in settings, which formatTime then uses for EPG
        // times.
        setTimeZone(this);

        if (getIntent().getStringExtra("id").equals("EXOPlayer")) {
            binding.playerView.setVisibility(View.VISIBLE);
            playerType = "EXOPlayer";
            initExoPlayerUi();
        } else {
            binding.videoLayout.setVisibility(View.VISIBLE);
            playerType = "VLC Player";
            initVlcPlayer();
        }
    }

    /**
     * Removes every pending banner, EPG and number-entry job so none runs after destroy. VLC
     * releases its player and library here, while the ExoPlayer has already been released in
     * onPause or onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (!playerType.equals("EXOPlayer")) {
            // Do not forget to free the resource before leaving
            // the application.
            if (this.vlcPlayer != null) {
                this.vlcPlayer.release();
                this.vlcVout.detachViews();
                this.libVlc.release();
            }
        }
    }

    /**
     * On API 23 and below the ExoPlayer is released here and rebuilt in onResume; newer versions
     * do this in onStop and onStart instead, because from API 24 a paused activity can stay
     * visible in multi-window mode. VLC pauses and detaches only if it was playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT <= 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releaseExoPlayer();
            }
        } else {
            if (this.vlcPlayer.isPlaying()) {
                this.vlcPlayer.pause();
                this.vlcVout.detachViews();
            }
        }
    }

    /**
     * Counterpart of onStop for API 24 and above: restarts the remembered channel and resumes the
     * view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT > 23) {
                // the player released at onStop plays its channel again
                if (playingChannel != null) {
                    startExoPlayback(playingChannel);
                }
                if (binding.playerView != null) {
                    binding.playerView.onResume();
                }
            }
        }
    }

    /**
     * Counterpart of onPause for API 23 and below. In VLC mode it does nothing until the first
     * channel list has autoplayed; after that it reattaches views if needed and calls play on the
     * current media.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT <= 23) {
                // the player released at onPause plays its channel again
                if (playingChannel != null) {
                    startExoPlayback(playingChannel);
                }
                if (binding.playerView != null) {
                    binding.playerView.onResume();
                }
            }
        } else if (!firstLoad) {
            // the views detached at onPause/onStop are attached again as at the first start, and the channel plays on
            if (!this.vlcVout.areViewsAttached()) {
                attachVlcViews();
            }
            this.vlcPlayer.play();
        }
    }

    /**
     * On API 24 and above the ExoPlayer is released when the activity is no longer visible. VLC is
     * always stopped and its views detached, and onResume attaches and plays again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (playerType.equals("EXOPlayer")) {
            if (Util.SDK_INT > 23) {
                if (binding.playerView != null) {
                    binding.playerView.onPause();
                }
                releaseExoPlayer();
            }
        } else {
            this.vlcPlayer.stop();
            this.vlcPlayer.getVLCVout().detachViews();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, and the detector handles taps and
        // flings before the default handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hides the status and navigation bars; without an immersive flag the next touch brings them
     * back, which is why each banner hide calls this again.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * A stored download for the same URI is preferred over the network. Otherwise the content type
     * is inferred from the URI's extension, for example ".m3u8" for HLS and ".mpd" for DASH, and
     * anything unrecognised plays as a progressive stream.
     */
    private MediaSource createMediaSource(Uri uri) {
        DownloadRequest downloadRequest = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);
        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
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

    @Override
    public int getLayoutId() {
        // The layout inflated for this screen, which provides the binding's views.
        return R.layout.activity_live;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    protected final void updateResolutionText() {
        // Called from the player listener on state changes and discontinuities, so it only runs
        // while exoPlayer exists.
        binding.channelResolutionText.setText(getPlaybackResolution());
    }

    /**
     * The time is a string of epoch seconds, multiplied by 1000 for Date; "3600" formats as
     * "01:00" in UTC. The zone saved in settings is used when present, otherwise the device
     * default. Non-numeric input throws NumberFormatException, which showEpgInfo catches.
     */
    public String formatTime(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        if (liveViewModel.getSettings().getTimeZone() != null) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(liveViewModel.getSettings().getTimeZone()));
        }
        return simpleDateFormat.format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * Returns "width/height", for example "1920/1080", and an empty string until the player
     * reports both a video format and decoder counters.
     */
    protected String getPlaybackResolution() {
        String playbackResolution = "";
        Format format = exoPlayer.getVideoFormat();
        DecoderCounters counters = exoPlayer.getVideoDecoderCounters();
        if (format != null && counters != null) {
            playbackResolution = format.width + "/" + format.height;
        }
        return playbackResolution;
    }

    /**
     * Keeps the tracks button and resolution text current and recovers a live stream that has
     * fallen behind its window.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateTrackButtonEnabled();
            updateResolutionText();
        }

        @Override
        public void onPositionDiscontinuity(int playbackState) {
            // A position jump while an error is still pending triggers another retry of the same
            // source.
            if (exoPlayer.getPlayerError() != null) {
                exoPlayer.retry();
            }
            updateResolutionText();
        }

        @Override
        public void onPlayerError(ExoPlaybackException exception) {
            // The toast is shown for every error, including the behind-live-window case that then
            // recovers.
            showToast(getString(R.string.unable_to_play));
            // only a live stream that fell behind its window plays on, from its live edge; a dead one stays stopped
            if (exception.type == ExoPlaybackException.TYPE_SOURCE
                    && exception.getSourceException() instanceof BehindLiveWindowException) {
                exoPlayer.seekToDefaultPosition();
                exoPlayer.retry();
            }
        }
    }

    /**
     * Turns renderer failures caused by decoder initialisation into specific messages: decoder
     * query failed, no secure decoder, no decoder for the MIME type, or the named decoder failed
     * to start. All other errors get the generic text.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @SuppressWarnings("ResourceType")
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    DecoderInitializationException decoderInitializationException =
                            (DecoderInitializationException) cause;
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString =
                                    getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // Always 0 as the first pair value, with the chosen text as the message.
            return Pair.create(0, errorString);
        }
    }

    @Override
    public LivePresenter createViewModel() {
        // ViewModelProviders keeps one LivePresenter per activity across configuration changes,
        // created through viewModelFactory.
        liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(LivePresenter.class);
        return liveViewModel;
    }

    public void showToast(String message) {
        // Short toast used for password results, errors and saved-password notices.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
