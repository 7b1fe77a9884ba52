package com.britetro.macgo.ui.live;

/** The navigator of LivePresenter: what the Live TV screen does on its buttons and when the lists are loaded. */
public interface LiveView {

    /** Opens the track selection of the playing channel. */
    void showTrackSelection();

    /** Reloads the lists from the panel when they are out of date. */
    void refreshListsIfExpired();

    /** Shows the channel search. */
    void openSearch();

    /** Lists the channels of the selected category once the categories are loaded. */
    void onListsUpdated();

    /** Cycles the aspect ratio of the video. */
    void cycleAspectRatio();
}
