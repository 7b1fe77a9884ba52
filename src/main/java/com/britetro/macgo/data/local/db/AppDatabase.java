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

    public abstract SeriesCategoryDao getSettingDao();

    public abstract LiveCategoryDao getChannelDao();

    public abstract LiveStreamDao getFavoriteDao();

    public abstract MovieDao getMovieDao();

    public abstract SeriesDao getHistoryDao();

    public abstract MovieCategoryDao getTrendDao();

    public abstract ChannelSettingsDao getCategoryDao();
}
