package com.britetro.macgo.data.local.db;

import androidx.room.RoomDatabase;

import dao.ChannelDao;
import dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;
import app.data.dao.MovieCategoryDao;
import app.data.dao.MovieDao;
import app.data.dao.SeriesDao;
import dao.SettingDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SettingDao getSettingDao();

    public abstract ChannelDao getChannelDao();

    public abstract LiveStreamDao getFavoriteDao();

    public abstract MovieDao getMovieDao();

    public abstract SeriesDao getHistoryDao();

    public abstract MovieCategoryDao getTrendDao();

    public abstract LiveCategoryDao getCategoryDao();
}
