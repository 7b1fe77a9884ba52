/*
 * Persists live streams in live_table and reads them back through Room. insertAll and deleteAll
 * run at once on the caller's thread, each in its own transaction. The four readers bind their
 * arguments immediately but run SQL only when the returned Single is subscribed, and they turn
 * each row into a LiveStream the same way. Favorite and lock state comes from different places:
 * getStreamsByCategory computes both flags from item_settings_table, getFavoriteStreams uses that
 * table only to filter, and getAllStreams and searchStreams return the flags stored in live_table.
 * All statements are built in the constructor on one shared database.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import model.LiveStream;
import io.reactivex.Single;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDaoImpl implements LiveStreamDao {
  // Database shared by every statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Maps the eleven LiveStream fields to the positional parameters of an INSERT OR REPLACE.
  private final EntityInsertionAdapter<LiveStream> __insertionAdapterOfLiveStream;

  private final EntityDeletionOrUpdateAdapter<LiveStream> __updateAdapterOfLiveStream;

  // A single compiled DELETE, reused across deleteAll calls and returned to the pool after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiveStreamDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStream = new EntityInsertionAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a streamId of 0 into NULL before it is stored, and any other value
        // goes in as given. OR REPLACE replaces a row that clashes on a unique or primary key
        // instead of failing.
        return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        // streamId comes from a getter and is bound without a null branch; a value of 0 here is
        // the one that nullif rewrites.
        stmt.bindLong(1, value.getStreamId());
        // id, categoryId and viewOrder are nullable Integers, so each null becomes SQL NULL
        // instead of being unboxed.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.streamDisplayName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.viewOrder);
        }
        // tvArchive, hasEPG, isFavorite and isLocked are bound with no null branch, matching the
        // plain int reads on the query side.
        stmt.bindLong(7, value.tvArchive);
        stmt.bindLong(8, value.hasEPG);
        if (value.streamUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.streamUrl);
        }
        stmt.bindLong(10, value.isFavorite);
        stmt.bindLong(11, value.isLocked);
      }
    };
    // Twelve parameters: the eleven column values, then streamId again for the WHERE clause.
    // Unlike the insert, streamId is not passed through nullif here, so 0 is written as 0.
    this.__updateAdapterOfLiveStream = new EntityDeletionOrUpdateAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `live_table` SET `streamId` = ?,`id` = ?,`streamDisplayName` = ?,`categoryId` = ?,`streamIcon` = ?,`viewOrder` = ?,`tvArchive` = ?,`hasEPG` = ?,`streamUrl` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `streamId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        stmt.bindLong(1, value.getStreamId());
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.streamDisplayName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.viewOrder);
        }
        stmt.bindLong(7, value.tvArchive);
        stmt.bindLong(8, value.hasEPG);
        if (value.streamUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.streamUrl);
        }
        stmt.bindLong(10, value.isFavorite);
        stmt.bindLong(11, value.isLocked);
        // Repeats the streamId from parameter 1 so that the row is found by its own key.
        stmt.bindLong(12, value.getStreamId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from live_table";
        return _query;
      }
    };
  }

  // Empty because every field maps to text, an integer or NULL without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<LiveStream>> getAllStreams() {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * from live_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not when this method is called; an exception thrown in
    // call() becomes an error on the Single.
    return RxRoom.createSingle(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        // The cursor is not copied into memory and has no cancellation signal; finally closes it
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once. SELECT * must yield all eleven names, or the lookup
          // throws before any row is read.
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          // Presized to the row count; no matching rows gives an empty list, never null.
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            // streamId is read without a null check because LiveStream takes it as an int.
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            // Nullable columns are checked with isNull first so that a NULL stays null instead of
            // becoming a default number or string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            // These four flag and count columns are read as ints directly, with no null branch.
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            // Arguments follow the LiveStream constructor order, which is independent of the
            // cursor's column order.
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query object back to Room when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<LiveStream>> getFavoriteStreams() {
    // A stream is kept only if item_settings_table holds at least one row with origin 1, the
    // stream's id and isFavorite 1. This is a filter, not a join: two such rows for one stream
    // give a count of 2 and the stream still appears once. Results are sorted by id.
    final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.id AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        // The same row mapping as getAllStreams, run against the filtered query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            // isFavorite and isLocked here are live_table's stored columns, not values taken from
            // item_settings_table, even though that table decided which rows appear.
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object to Room once the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking transaction when the call comes from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success is what makes endTransaction commit; if executeUpdateDelete throws, this
      // is skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<LiveStream> streams) {
    __db.assertNotSuspendingTransaction();
    // Every stream in the list is written under one transaction: a failure on any row rolls back
    // the rows already inserted, and an empty list commits no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStream.insert(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<LiveStream>> getStreamsByCategory(final String categoryId) {
    // Both flags are computed with EXISTS over item_settings_table rows that have origin 1, this
    // stream's id and the flag set to 1, so each is 0 or 1 and the stored columns are ignored.
    // Streams are ordered numerically by viewOrder, so 10, 2, 1 come out as 1, 2, 10, and NULL
    // values sort first.
    final String _sql = "SELECT streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder,tvArchive,hasEPG, streamUrl, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =? ORDER BY CAST(viewOrder As integer) asc";
    // The one argument is bound now, when the method is called; the Single reads the already bound
    // statement later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null categoryId binds NULL. Because categoryId = NULL is never true in SQL, the Single
    // then emits an empty list.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    return RxRoom.createSingle(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        // The cursor carries the computed isFavorite and isLocked columns under the same names as
        // the stored ones, so the shared mapping reads them unchanged.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            // These come from the EXISTS subqueries, so a stream counts as a favorite here only
            // when item_settings_table says so.
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query object, along with its bound category argument, once the
        // callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<LiveStream>> searchStreams(final String query) {
    // Matches streams whose display name contains the query anywhere: "news" matches "World News
    // HD", because SQLite's LIKE ignores ASCII case by default. A % or _ inside the query acts as
    // a wildcard. There is no ORDER BY.
    final String _sql = "SELECT * from live_table where streamDisplayName LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null query makes the whole concatenated pattern NULL, so LIKE matches no row and the
    // result is empty.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    return RxRoom.createSingle(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          // Presized from the match count; a query that matches nothing yields an empty list.
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveStream _item;
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStreamDisplayName;
            if (_cursor.isNull(_cursorIndexOfStreamDisplayName)) {
              _tmpStreamDisplayName = null;
            } else {
              _tmpStreamDisplayName = _cursor.getString(_cursorIndexOfStreamDisplayName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final Integer _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getInt(_cursorIndexOfViewOrder);
            }
            final int _tmpTvArchive;
            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            final int _tmpHasEPG;
            _tmpHasEPG = _cursor.getInt(_cursorIndexOfHasEPG);
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            // The flags come from live_table's stored columns, as in getAllStreams.
            _item = new LiveStream(_tmpStreamId,_tmpId,_tmpStreamDisplayName,_tmpCategoryId,_tmpStreamIcon,_tmpViewOrder,_tmpTvArchive,_tmpHasEPG,_tmpStreamUrl,_tmpIsFavorite,_tmpIsLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object, with its bound search text, to Room once the callable
        // is collected.
        _statement.release();
      }
    });
  }
}
