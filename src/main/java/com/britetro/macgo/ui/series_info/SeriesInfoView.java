package com.britetro.macgo.ui.series_info;

/**
 * Declares two parameterless actions, toggleFavorite and playTrailer, that implementers must
 * provide.
 */
interface SeriesInfoView {

    void toggleFavorite();

    void playTrailer();
}
