package com.britetro.macgo.data.local.db;

import androidx.room.f0_2;

import a1.f_2;

import dao.CategoryDao;
import dao.CategoryDaoImpl;
import dao.LiveCategoryDao;
import app.data.dao.LiveCategoryDaoImpl;
import app.data.dao.LiveStreamDao;
import app.data.dao.LiveStreamDaoImpl;
import app.data.dao.MovieCategoryDao;
import app.data.dao.MovieCategoryDaoImpl;
import app.data.dao.MovieDao;
import app.data.dao.MovieDao2;
import dao.SeriesCategoryAccess;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.SeriesDao;
import app.data.dao.SeriesDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  private volatile LiveStreamDao liveStreamDao;

  private volatile LiveCategoryDao liveCategoryDao;

  private volatile MovieDao movieDao;

  private volatile MovieCategoryDao movieCategoryDao;

  private volatile SeriesDao seriesDao;

  private volatile SeriesCategoryAccess seriesCategoryAccess;

  private volatile CategoryDao categoryDao;

  @Override
  public CategoryDao getCategoryDao() {
    if (this.categoryDao != null) {
      return this.categoryDao;
    } else {
      synchronized(this) {
        if(this.categoryDao == null) {
          this.categoryDao = new CategoryDaoImpl(this);
        }
        return this.categoryDao;
      }
    }
  }

  @Override
  public LiveCategoryDao getChannelDao() {
    if (this.liveCategoryDao != null) {
      return this.liveCategoryDao;
    } else {
      synchronized(this) {
        if(this.liveCategoryDao == null) {
          this.liveCategoryDao = new LiveCategoryDaoImpl(this);
        }
        return this.liveCategoryDao;
      }
    }
  }

  @Override
  public LiveStreamDao getFavoriteDao() {
    if (this.liveStreamDao != null) {
      return this.liveStreamDao;
    } else {
      synchronized(this) {
        if(this.liveStreamDao == null) {
          this.liveStreamDao = new LiveStreamDaoImpl(this);
        }
        return this.liveStreamDao;
      }
    }
  }

  @Override
  public MovieCategoryDao getTrendDao() {
    if (this.movieCategoryDao != null) {
      return this.movieCategoryDao;
    } else {
      synchronized(this) {
        if(this.movieCategoryDao == null) {
          this.movieCategoryDao = new MovieCategoryDaoImpl(this);
        }
        return this.movieCategoryDao;
      }
    }
  }

  @Override
  public MovieDao getMovieDao() {
    if (this.movieDao != null) {
      return this.movieDao;
    } else {
      synchronized(this) {
        if(this.movieDao == null) {
          this.movieDao = new MovieDao2(this);
        }
        return this.movieDao;
      }
    }
  }

  @Override
  public SeriesCategoryAccess getSettingDao() {
    if (this.seriesCategoryAccess != null) {
      return this.seriesCategoryAccess;
    } else {
      synchronized(this) {
        if(this.seriesCategoryAccess == null) {
          this.seriesCategoryAccess = new SeriesCategoryDao(this);
        }
        return this.seriesCategoryAccess;
      }
    }
  }

  @Override
  public SeriesDao getHistoryDao() {
    if (this.seriesDao != null) {
      return this.seriesDao;
    } else {
      synchronized(this) {
        if(this.seriesDao == null) {
          this.seriesDao = new SeriesDaoImpl(this);
        }
        return this.seriesDao;
      }
    }
  }

  @Override
  protected androidx.room.n_2 g() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.n_2(this, shadowTablesMap, viewTables, "live_table","liveCat_table","movie_table","movie_Cat_table","series_table","seriesCat_table","item_settings_table");
  }

  @Override
  protected b1.c_2 h(final androidx.room.h_2 config) {
    final androidx.room.g0_2 _openCallback = new androidx.room.g0_2(config, new androidx.room.g0_2.a_2(1) {
      @Override
      public void a(final b1.b_2 db) {
        db.i("CREATE TABLE IF NOT EXISTS `live_table` (`streamId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isLocked` INTEGER NOT NULL DEFAULT 0)");
        db.i("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, `categoryType` INTEGER, `categoryIcon` TEXT, `viewOrder` TEXT, `chCount` INTEGER, `isLocked` INTEGER, `parent` INTEGER, PRIMARY KEY(`id`))");
        db.i("CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `streamDisplayName` TEXT, `categoryId` TEXT, `streamIcon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `plot` TEXT, `rating` TEXT, `genre` TEXT, `cast` TEXT, `year` TEXT, `streamUrl` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.i("CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))");
        db.i("CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` INTEGER NOT NULL, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.i("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))");
        db.i("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2218c0b1091d3d2614e5b314b2e00117')");
      }

      @Override
      public void b(final b1.b_2 db) {
        db.i("DROP TABLE IF EXISTS `live_table`");
        db.i("DROP TABLE IF EXISTS `liveCat_table`");
        db.i("DROP TABLE IF EXISTS `movie_table`");
        db.i("DROP TABLE IF EXISTS `movie_Cat_table`");
        db.i("DROP TABLE IF EXISTS `series_table`");
        db.i("DROP TABLE IF EXISTS `seriesCat_table`");
        db.i("DROP TABLE IF EXISTS `item_settings_table`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f0_2.b_2) AppDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      protected void c(final b1.b_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f0_2.b_2) AppDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final b1.b_2 db) {
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.r(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((f0_2.b_2) AppDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final b1.b_2 db) {
      }

      @Override
      public void f(final b1.b_2 db) {
        a1.c_2.a(db);
      }

      @Override
      protected androidx.room.g0_2.b_2 g(final b1.b_2 db) {
        final HashMap<String, f_2.a_2> _columnsLiveTable = new HashMap<String, f_2.a_2>(11);
        _columnsLiveTable.put("streamId", new f_2.a_2("streamId", "INTEGER", true, 1, null, 1));
        _columnsLiveTable.put("id", new f_2.a_2("id", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamDisplayName", new f_2.a_2("streamDisplayName", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("categoryId", new f_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamIcon", new f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("viewOrder", new f_2.a_2("viewOrder", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("tvArchive", new f_2.a_2("tvArchive", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("hasEPG", new f_2.a_2("hasEPG", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("streamUrl", new f_2.a_2("streamUrl", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("isFavorite", new f_2.a_2("isFavorite", "INTEGER", true, 0, "0", 1));
        _columnsLiveTable.put("isLocked", new f_2.a_2("isLocked", "INTEGER", true, 0, "0", 1));
        final HashSet<f_2.b_2> _foreignKeysLiveTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesLiveTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLiveTable = new f_2("live_table", _columnsLiveTable, _foreignKeysLiveTable, _indicesLiveTable);
        final f_2 _existingLiveTable = f_2.a(db, "live_table");
        if (!_infoLiveTable.equals(_existingLiveTable)) {
          return new androidx.room.g0_2.b_2(false, "live_table(com.britetro.macgo.data.model.LiveStream).\n"
                  + " Expected:\n" + _infoLiveTable + "\n"
                  + " Found:\n" + _existingLiveTable);
        }
        final HashMap<String, f_2.a_2> _columnsLiveCatTable = new HashMap<String, f_2.a_2>(8);
        _columnsLiveCatTable.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsLiveCatTable.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryType", new f_2.a_2("categoryType", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryIcon", new f_2.a_2("categoryIcon", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("viewOrder", new f_2.a_2("viewOrder", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("chCount", new f_2.a_2("chCount", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("isLocked", new f_2.a_2("isLocked", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("parent", new f_2.a_2("parent", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysLiveCatTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesLiveCatTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLiveCatTable = new f_2("liveCat_table", _columnsLiveCatTable, _foreignKeysLiveCatTable, _indicesLiveCatTable);
        final f_2 _existingLiveCatTable = f_2.a(db, "liveCat_table");
        if (!_infoLiveCatTable.equals(_existingLiveCatTable)) {
          return new androidx.room.g0_2.b_2(false, "liveCat_table(com.britetro.macgo.data.model.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCatTable + "\n"
                  + " Found:\n" + _existingLiveCatTable);
        }
        final HashMap<String, f_2.a_2> _columnsMovieTable = new HashMap<String, f_2.a_2>(13);
        _columnsMovieTable.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsMovieTable.put("streamDisplayName", new f_2.a_2("streamDisplayName", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("categoryId", new f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("streamIcon", new f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("backdrop", new f_2.a_2("backdrop", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("viewOrder", new f_2.a_2("viewOrder", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("plot", new f_2.a_2("plot", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("rating", new f_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("genre", new f_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("cast", new f_2.a_2("cast", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("year", new f_2.a_2("year", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("streamUrl", new f_2.a_2("streamUrl", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("favorite", new f_2.a_2("favorite", "INTEGER", true, 0, "0", 1));
        final HashSet<f_2.b_2> _foreignKeysMovieTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesMovieTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoMovieTable = new f_2("movie_table", _columnsMovieTable, _foreignKeysMovieTable, _indicesMovieTable);
        final f_2 _existingMovieTable = f_2.a(db, "movie_table");
        if (!_infoMovieTable.equals(_existingMovieTable)) {
          return new androidx.room.g0_2.b_2(false, "movie_table(com.britetro.macgo.data.model.Movie).\n"
                  + " Expected:\n" + _infoMovieTable + "\n"
                  + " Found:\n" + _existingMovieTable);
        }
        final HashMap<String, f_2.a_2> _columnsMovieCatTable = new HashMap<String, f_2.a_2>(7);
        _columnsMovieCatTable.put("catId", new f_2.a_2("catId", "TEXT", true, 1, null, 1));
        _columnsMovieCatTable.put("catName", new f_2.a_2("catName", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("catIcon", new f_2.a_2("catIcon", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("isLocked", new f_2.a_2("isLocked", "INTEGER", false, 0, null, 1));
        _columnsMovieCatTable.put("streamCount", new f_2.a_2("streamCount", "INTEGER", false, 0, null, 1));
        _columnsMovieCatTable.put("catOrder", new f_2.a_2("catOrder", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("parentId", new f_2.a_2("parentId", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysMovieCatTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesMovieCatTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoMovieCatTable = new f_2("movie_Cat_table", _columnsMovieCatTable, _foreignKeysMovieCatTable, _indicesMovieCatTable);
        final f_2 _existingMovieCatTable = f_2.a(db, "movie_Cat_table");
        if (!_infoMovieCatTable.equals(_existingMovieCatTable)) {
          return new androidx.room.g0_2.b_2(false, "movie_Cat_table(com.britetro.macgo.data.model.MovieCategory).\n"
                  + " Expected:\n" + _infoMovieCatTable + "\n"
                  + " Found:\n" + _existingMovieCatTable);
        }
        final HashMap<String, f_2.a_2> _columnsSeriesTable = new HashMap<String, f_2.a_2>(14);
        _columnsSeriesTable.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSeriesTable.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("icon", new f_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("catid", new f_2.a_2("catid", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("iconBig", new f_2.a_2("iconBig", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("backdrop", new f_2.a_2("backdrop", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("genre", new f_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("plot", new f_2.a_2("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("cast", new f_2.a_2("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating", new f_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("director", new f_2.a_2("director", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("releaseDate", new f_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("viewOrder", new f_2.a_2("viewOrder", "INTEGER", true, 0, null, 1));
        _columnsSeriesTable.put("favorite", new f_2.a_2("favorite", "INTEGER", true, 0, "0", 1));
        final HashSet<f_2.b_2> _foreignKeysSeriesTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesSeriesTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoSeriesTable = new f_2("series_table", _columnsSeriesTable, _foreignKeysSeriesTable, _indicesSeriesTable);
        final f_2 _existingSeriesTable = f_2.a(db, "series_table");
        if (!_infoSeriesTable.equals(_existingSeriesTable)) {
          return new androidx.room.g0_2.b_2(false, "series_table(com.britetro.macgo.data.model.Series).\n"
                  + " Expected:\n" + _infoSeriesTable + "\n"
                  + " Found:\n" + _existingSeriesTable);
        }
        final HashMap<String, f_2.a_2> _columnsSeriesCatTable = new HashMap<String, f_2.a_2>(7);
        _columnsSeriesCatTable.put("catId", new f_2.a_2("catId", "TEXT", true, 1, null, 1));
        _columnsSeriesCatTable.put("catName", new f_2.a_2("catName", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("catIcon", new f_2.a_2("catIcon", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("isLocked", new f_2.a_2("isLocked", "INTEGER", false, 0, null, 1));
        _columnsSeriesCatTable.put("streamCount", new f_2.a_2("streamCount", "INTEGER", false, 0, null, 1));
        _columnsSeriesCatTable.put("catOrder", new f_2.a_2("catOrder", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("parentId", new f_2.a_2("parentId", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysSeriesCatTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesSeriesCatTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoSeriesCatTable = new f_2("seriesCat_table", _columnsSeriesCatTable, _foreignKeysSeriesCatTable, _indicesSeriesCatTable);
        final f_2 _existingSeriesCatTable = f_2.a(db, "seriesCat_table");
        if (!_infoSeriesCatTable.equals(_existingSeriesCatTable)) {
          return new androidx.room.g0_2.b_2(false, "seriesCat_table(com.britetro.macgo.data.model.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCatTable + "\n"
                  + " Found:\n" + _existingSeriesCatTable);
        }
        final HashMap<String, f_2.a_2> _columnsItemSettingsTable = new HashMap<String, f_2.a_2>(6);
        _columnsItemSettingsTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsItemSettingsTable.put("entityId", new f_2.a_2("entityId", "TEXT", false, 0, null, 1));
        _columnsItemSettingsTable.put("itemOrder", new f_2.a_2("itemOrder", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isFavorite", new f_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isLocked", new f_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("origin", new f_2.a_2("origin", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysItemSettingsTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesItemSettingsTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoItemSettingsTable = new f_2("item_settings_table", _columnsItemSettingsTable, _foreignKeysItemSettingsTable, _indicesItemSettingsTable);
        final f_2 _existingItemSettingsTable = f_2.a(db, "item_settings_table");
        if (!_infoItemSettingsTable.equals(_existingItemSettingsTable)) {
          return new androidx.room.g0_2.b_2(false, "item_settings_table(com.britetro.macgo.data.model.ItemSettings).\n"
                  + " Expected:\n" + _infoItemSettingsTable + "\n"
                  + " Found:\n" + _existingItemSettingsTable);
        }
        return new androidx.room.g0_2.b_2(true, null);
      }
    }, "2218c0b1091d3d2614e5b314b2e00117", "4ced7422d1dd144279f89c791847eb33");
    final b1.c_2.b_2 _sqliteConfig = b1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final b1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveStreamDao.class, LiveStreamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LiveCategoryDao.class, LiveCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MovieDao.class, MovieDao2.getRequiredConverters());
    _typeConvertersMap.put(MovieCategoryDao.class, MovieCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDaoImpl.emptyList());
    _typeConvertersMap.put(SeriesCategoryAccess.class, SeriesCategoryDao.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
