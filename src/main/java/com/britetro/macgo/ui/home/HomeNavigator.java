/*
 * Lists the home screen's navigation actions as no-argument methods, one for each destination.
 */
package com.britetro.macgo.ui.home;

interface HomeNavigator {

    void openSettings();

    void openMovieCategories();

    void openKidsMovies();

    void openTopMovies();

    void openLivePlayer();

    void openTrends();

    void openTopSeries();

    void openSeriesCategories();

    void openShahidMovies();

    void openNetflixMovies();
}
