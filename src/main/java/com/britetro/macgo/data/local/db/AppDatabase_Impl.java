/*
 * Implements the app's Room database over seven SQLite tables: live streams, movies, series, their
 * categories and per-item settings. createOpenHelper builds the helper whose delegate does four
 * jobs. It creates the tables and writes an identity hash on first open. It checks each table
 * against an expected TableInfo on later opens. It drops every table on a destructive migration.
 * The seven DAO getters each build one implementation lazily and hand this instance to it. The
 * same seven table names are repeated in clearAllTables, the invalidation tracker, creation,
 * dropping and validation, so a table change has to be made in all five places.
 */
package com.britetro.macgo.data.local.db;

import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;

import dao.ChannelSettingsDao;
import dao.ChannelSettingsDaoImpl;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveCategoryDaoImpl;
import app.data.dao.LiveStreamDao;
import app.data.dao.LiveStreamDaoImpl;
import app.data.dao.MovieCategoryDao;
import app.data.dao.MovieCategoryDaoImpl;
import app.data.dao.MovieDao;
import app.data.dao.MovieDaoImpl;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.SeriesCategoryDaoImpl;
import app.data.dao.SeriesDao;
import app.data.dao.SeriesDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose lifecycle hooks are called by RoomDatabase; it adds one cached DAO
 * per interface on top of them.
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * The DAO fields are volatile so a DAO stored inside the lock is seen fully built by threads
   * that read it on the unlocked fast path of the getters.
   */
  private volatile LiveStreamDao liveStreamDao;

  private volatile LiveCategoryDao liveCategoryDao;

  private volatile MovieDao movieDao;

  private volatile MovieCategoryDao movieCategoryDao;

  private volatile SeriesDao seriesDao;

  private volatile SeriesCategoryDao seriesCategoryDao;

  private volatile ChannelSettingsDao channelSettingsDao;

  /**
   * Returns the same ChannelSettingsDaoImpl on every call for the life of this database object,
   * creating it on first use.
   */
  @Override
  public ChannelSettingsDao getChannelSettingsDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (this.channelSettingsDao != null) {
      return this.channelSettingsDao;
    } else {
      // All seven getters lock on this same object, so first-time creation of different DAOs runs
      // one at a time.
      synchronized(this) {
        // Checked again because another thread may have built the DAO while this one waited for
        // the lock; without this check two instances could exist and earlier callers would hold a
        // different one.
        if(this.channelSettingsDao == null) {
          // The DAO gets this database, so its queries run on this instance's connection and
          // invalidation tracker.
          this.channelSettingsDao = new ChannelSettingsDaoImpl(this);
        }
        return this.channelSettingsDao;
      }
    }
  }

  /**
   * Same lazy, once-per-instance creation as the channel settings getter, caching a
   * LiveCategoryDaoImpl.
   */
  @Override
  public LiveCategoryDao getLiveCategoryDao() {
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

  /**
   * Caches a single LiveStreamDaoImpl, built under the shared lock on first call.
   */
  @Override
  public LiveStreamDao getLiveStreamDao() {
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

  /**
   * Caches a single MovieCategoryDaoImpl using the same double-checked pattern.
   */
  @Override
  public MovieCategoryDao getMovieCategoryDao() {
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

  /**
   * Caches a single MovieDaoImpl using the same double-checked pattern.
   */
  @Override
  public MovieDao getMovieDao() {
    if (this.movieDao != null) {
      return this.movieDao;
    } else {
      synchronized(this) {
        if(this.movieDao == null) {
          this.movieDao = new MovieDaoImpl(this);
        }
        return this.movieDao;
      }
    }
  }

  /**
   * Caches a single SeriesCategoryDaoImpl using the same double-checked pattern.
   */
  @Override
  public SeriesCategoryDao getSeriesCategoryDao() {
    if (this.seriesCategoryDao != null) {
      return this.seriesCategoryDao;
    } else {
      synchronized(this) {
        if(this.seriesCategoryDao == null) {
          this.seriesCategoryDao = new SeriesCategoryDaoImpl(this);
        }
        return this.seriesCategoryDao;
      }
    }
  }

  /**
   * Caches a single SeriesDaoImpl using the same double-checked pattern.
   */
  @Override
  public SeriesDao getSeriesDao() {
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
  public void clearAllTables() {
    // Empties all seven tables without dropping them. The false flag tells performClear there are
    // no foreign keys to handle, which matches the empty foreign key sets in onValidateSchema.
    performClear(false, "live_table","liveCat_table","movie_table","movie_Cat_table","series_table","seriesCat_table","item_settings_table");
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no shadow tables and no views, so no extra table names
    // need mapping for invalidation.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only the names listed here are observed; a table left out would never notify observers when
    // its rows change.
    return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "live_table","liveCat_table","movie_table","movie_Cat_table","series_table","seriesCat_table","item_settings_table");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The delegate is built with schema version 1. RoomOpenHelper calls its methods when the
    // database file is created, opened, migrated or checked.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // streamId is an autoincrement key, so inserts can leave it out. isFavorite and isLocked
        // default to 0, so a row inserted without them gets 0, while tvArchive and hasEPG must be
        // given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`streamId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isLocked` INTEGER NOT NULL DEFAULT 0)");
        // This category table uses a text id as its key and stores viewOrder as TEXT, unlike the
        // INTEGER viewOrder in live_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, `categoryType` INTEGER, `categoryIcon` TEXT, `viewOrder` TEXT, `chCount` INTEGER, `isLocked` INTEGER, `parent` INTEGER, PRIMARY KEY(`id`))");
        // Movies use a text id as their key; only favorite is NOT NULL among the other columns,
        // with default 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `streamDisplayName` TEXT, `categoryId` TEXT, `streamIcon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `plot` TEXT, `rating` TEXT, `genre` TEXT, `cast` TEXT, `year` TEXT, `streamUrl` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // movie_Cat_table and seriesCat_table share the same column set and differ only in their
        // names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))");
        // viewOrder here is INTEGER NOT NULL with no default, so every inserted series row has to
        // supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` INTEGER NOT NULL, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))");
        // Autoincrement id key; itemOrder, isFavorite, isLocked and origin are all NOT NULL with
        // no defaults, so every insert has to supply all four.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // Room's own bookkeeping table, which holds the schema identity hash alongside the entity
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below, because
        // on later opens the stored value is compared against that argument.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2218c0b1091d3d2614e5b314b2e00117')");
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed even when some tables were never created. No table
        // declares foreign keys, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `live_table`");
        db.execSQL("DROP TABLE IF EXISTS `liveCat_table`");
        db.execSQL("DROP TABLE IF EXISTS `movie_table`");
        db.execSQL("DROP TABLE IF EXISTS `movie_Cat_table`");
        db.execSQL("DROP TABLE IF EXISTS `series_table`");
        db.execSQL("DROP TABLE IF EXISTS `seriesCat_table`");
        db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
        // Registered callbacks hear about the destructive migration only after all seven tables
        // are gone; the null check covers a database built with no callbacks.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The list size is read once, before the loop starts.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Forwards first-time creation to user callbacks; in RoomOpenHelper's create step this
        // runs after createAllTables, so the tables already exist.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The open connection is stored first, so the invalidation tracker setup and the user
        // callbacks that follow can use the database.
        AppDatabase_Impl.this.mDatabase = db;
        // The tracker is set up on this connection before any onOpen callback runs, so queries
        // made from a callback are already tracked.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // There is nothing to do after a migration in this schema.
      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migration steps run, so the triggers
        // cannot fire on tables that a migration changes.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The map size 11 equals live_table's column count. Each Column gives the name, SQL type,
        // NOT NULL flag, position in the primary key (1 for the first key column, 0 for none) and
        // default value text.
        final HashMap<String, TableInfo.Column> _columnsLiveTable = new HashMap<String, TableInfo.Column>(11);
        // The primary key column is expected to be NOT NULL, matching the CREATE statement.
        _columnsLiveTable.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, 1));
        _columnsLiveTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamDisplayName", new TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("viewOrder", new TableInfo.Column("viewOrder", "INTEGER", false, 0, null, 1));
        // tvArchive and hasEPG are NOT NULL with no default, matching the CREATE statement.
        _columnsLiveTable.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("hasEPG", new TableInfo.Column("hasEPG", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
        // The expected default "0" has to match DEFAULT 0 in the CREATE statement, or validation
        // fails on a freshly created database.
        _columnsLiveTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", 1));
        _columnsLiveTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTable = new TableInfo("live_table", _columnsLiveTable, _foreignKeysLiveTable, _indicesLiveTable);
        // Reads the table's real columns, keys and indices from the open database; an existing
        // table that differs in any column's type, nullability, key position or default makes
        // equals false.
        final TableInfo _existingLiveTable = TableInfo.read(db, "live_table");
        // The first mismatching table ends validation. For example, if live_table lacked isLocked,
        // the result would be false with both layouts printed, and the six later tables would not
        // be checked.
        if (!_infoLiveTable.equals(_existingLiveTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "live_table(com.britetro.macgo.data.model.LiveStream).\n"
                  + " Expected:\n" + _infoLiveTable + "\n"
                  + " Found:\n" + _existingLiveTable);
        }
        // The map size 8 equals liveCat_table's column count. Unlike live_table, isLocked here is
        // nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsLiveCatTable = new HashMap<String, TableInfo.Column>(8);
        _columnsLiveCatTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLiveCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryIcon", new TableInfo.Column("categoryIcon", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("viewOrder", new TableInfo.Column("viewOrder", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("chCount", new TableInfo.Column("chCount", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveCatTable = new TableInfo("liveCat_table", _columnsLiveCatTable, _foreignKeysLiveCatTable, _indicesLiveCatTable);
        final TableInfo _existingLiveCatTable = TableInfo.read(db, "liveCat_table");
        if (!_infoLiveCatTable.equals(_existingLiveCatTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "liveCat_table(com.britetro.macgo.data.model.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCatTable + "\n"
                  + " Found:\n" + _existingLiveCatTable);
        }
        // The map size 13 equals movie_table's column count. Only id and favorite are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMovieTable = new HashMap<String, TableInfo.Column>(13);
        _columnsMovieTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMovieTable.put("streamDisplayName", new TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("viewOrder", new TableInfo.Column("viewOrder", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsMovieTable.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
        // favorite is the one column with a default here, so it is expected as "0".
        _columnsMovieTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieTable = new TableInfo("movie_table", _columnsMovieTable, _foreignKeysMovieTable, _indicesMovieTable);
        final TableInfo _existingMovieTable = TableInfo.read(db, "movie_table");
        if (!_infoMovieTable.equals(_existingMovieTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "movie_table(com.britetro.macgo.data.model.Movie).\n"
                  + " Expected:\n" + _infoMovieTable + "\n"
                  + " Found:\n" + _existingMovieTable);
        }
        // The map size 7 equals the column count; this expected layout is repeated for
        // seriesCat_table below.
        final HashMap<String, TableInfo.Column> _columnsMovieCatTable = new HashMap<String, TableInfo.Column>(7);
        _columnsMovieCatTable.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, 1));
        _columnsMovieCatTable.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("catIcon", new TableInfo.Column("catIcon", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, 1));
        _columnsMovieCatTable.put("streamCount", new TableInfo.Column("streamCount", "INTEGER", false, 0, null, 1));
        _columnsMovieCatTable.put("catOrder", new TableInfo.Column("catOrder", "TEXT", false, 0, null, 1));
        _columnsMovieCatTable.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieCatTable = new TableInfo("movie_Cat_table", _columnsMovieCatTable, _foreignKeysMovieCatTable, _indicesMovieCatTable);
        final TableInfo _existingMovieCatTable = TableInfo.read(db, "movie_Cat_table");
        if (!_infoMovieCatTable.equals(_existingMovieCatTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "movie_Cat_table(com.britetro.macgo.data.model.MovieCategory).\n"
                  + " Expected:\n" + _infoMovieCatTable + "\n"
                  + " Found:\n" + _existingMovieCatTable);
        }
        // The map size 14 equals series_table's column count. Note the column spelled catid, which
        // is lower case here.
        final HashMap<String, TableInfo.Column> _columnsSeriesTable = new HashMap<String, TableInfo.Column>(14);
        _columnsSeriesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSeriesTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("iconBig", new TableInfo.Column("iconBig", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        // viewOrder is NOT NULL with no default, matching the CREATE statement for series_table.
        _columnsSeriesTable.put("viewOrder", new TableInfo.Column("viewOrder", "INTEGER", true, 0, null, 1));
        _columnsSeriesTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesTable = new TableInfo("series_table", _columnsSeriesTable, _foreignKeysSeriesTable, _indicesSeriesTable);
        final TableInfo _existingSeriesTable = TableInfo.read(db, "series_table");
        if (!_infoSeriesTable.equals(_existingSeriesTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "series_table(com.britetro.macgo.data.model.Series).\n"
                  + " Expected:\n" + _infoSeriesTable + "\n"
                  + " Found:\n" + _existingSeriesTable);
        }
        // This check uses the same seven columns as movie_Cat_table; only the table name and
        // entity in the message change.
        final HashMap<String, TableInfo.Column> _columnsSeriesCatTable = new HashMap<String, TableInfo.Column>(7);
        _columnsSeriesCatTable.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, 1));
        _columnsSeriesCatTable.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("catIcon", new TableInfo.Column("catIcon", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, 1));
        _columnsSeriesCatTable.put("streamCount", new TableInfo.Column("streamCount", "INTEGER", false, 0, null, 1));
        _columnsSeriesCatTable.put("catOrder", new TableInfo.Column("catOrder", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCatTable = new TableInfo("seriesCat_table", _columnsSeriesCatTable, _foreignKeysSeriesCatTable, _indicesSeriesCatTable);
        final TableInfo _existingSeriesCatTable = TableInfo.read(db, "seriesCat_table");
        if (!_infoSeriesCatTable.equals(_existingSeriesCatTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "seriesCat_table(com.britetro.macgo.data.model.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCatTable + "\n"
                  + " Found:\n" + _existingSeriesCatTable);
        }
        // The map size 6 equals the column count. Every column except entityId is NOT NULL, and
        // none has a default.
        final HashMap<String, TableInfo.Column> _columnsItemSettingsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsItemSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsItemSettingsTable.put("entityId", new TableInfo.Column("entityId", "TEXT", false, 0, null, 1));
        _columnsItemSettingsTable.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemSettingsTable = new TableInfo("item_settings_table", _columnsItemSettingsTable, _foreignKeysItemSettingsTable, _indicesItemSettingsTable);
        final TableInfo _existingItemSettingsTable = TableInfo.read(db, "item_settings_table");
        if (!_infoItemSettingsTable.equals(_existingItemSettingsTable)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "item_settings_table(com.britetro.macgo.data.model.ItemSettings).\n"
                  + " Expected:\n" + _infoItemSettingsTable + "\n"
                  + " Found:\n" + _existingItemSettingsTable);
        }
        // Reached only when all seven tables match their expected layouts.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2218c0b1091d3d2614e5b314b2e00117", "4ced7422d1dd144279f89c791847eb33");
    // The helper opens the database file named in the builder configuration and sends its
    // lifecycle events through _openCallback to the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // helper.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check them against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each implementation reports its own converter list, so a DAO that starts needing a converter
    // changes its entry here without edits to this method.
    _typeConvertersMap.put(LiveStreamDao.class, LiveStreamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LiveCategoryDao.class, LiveCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MovieCategoryDao.class, MovieCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SeriesCategoryDao.class, SeriesCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChannelSettingsDao.class, ChannelSettingsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
