/*
 * Declares the Room database as an abstract class whose accessors each return one data access
 * object per stored kind of data: live, movie and series categories, live streams, movies, series,
 * and channel settings. Room supplies the concrete subclass.
 */
package com.britetro.macgo.data.local.db;

import androidx.room.RoomDatabase;

import dao.ChannelSettingsDao;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;
import app.data.dao.MovieCategoryDao;
import app.data.dao.MovieDao;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.SeriesDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SeriesCategoryDao getSeriesCategoryDao();

    public abstract LiveCategoryDao getLiveCategoryDao();

    public abstract LiveStreamDao getLiveStreamDao();

    public abstract MovieDao getMovieDao();

    public abstract SeriesDao getSeriesDao();

    public abstract MovieCategoryDao getMovieCategoryDao();

    public abstract ChannelSettingsDao getChannelSettingsDao();
}
