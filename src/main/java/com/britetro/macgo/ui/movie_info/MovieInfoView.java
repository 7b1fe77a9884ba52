/*
 * Declares the play, favorite and trailer actions that a movie info screen must handle.
 */
package com.britetro.macgo.ui.movie_info;

interface MovieInfoView {

    void playMovie();

    void onFavoriteClick();

    void onTrailerClick();

}
