/*
 * Stores and reads the favourite and lock flags of item_settings_table through Room. Both write
 * adapters share bindSettings for parameters 1 to 6, and both reads share acquire for entityId and
 * origin. Writes run at once inside a transaction; getSettings returns a Single that runs its
 * query on each subscription, while hasSettings queries immediately and answers with a Boolean.
 */
package dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import model.ChannelSettings;

public final class ChannelSettingsDaoImpl implements ChannelSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelSettings> __insertionAdapterOfChannelSettings;

  private final EntityDeletionOrUpdateAdapter<ChannelSettings> __updateAdapterOfChannelSettings;

  public ChannelSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelSettings = new EntityInsertionAdapter<ChannelSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, and OR REPLACE replaces a row that clashes on a
        // unique key instead of failing.
        return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSettings value) {
        bindSettings(stmt, value);
      }
    };
    this.__updateAdapterOfChannelSettings = new EntityDeletionOrUpdateAdapter<ChannelSettings>(__db) {
      @Override
      public String createQuery() {
        // The seventh parameter repeats the id for the WHERE clause, so a row is found only by its
        // id; an id with no row updates nothing.
        return "UPDATE OR ABORT `item_settings_table` SET `id` = ?,`entityId` = ?,`itemOrder` = ?,`isFavorite` = ?,`isLocked` = ?,`origin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSettings value) {
        bindSettings(stmt, value);
        stmt.bindLong(7, value.id);
      }
    };
  }

  /**
   * The parameter order here must match the column order of both the INSERT and the UPDATE
   * statement.
   */
  private static void bindSettings(SupportSQLiteStatement stmt, ChannelSettings value) {
    stmt.bindLong(1, value.id);
    if (value.entityId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.entityId);
    }
    stmt.bindLong(3, value.itemOrder);
    stmt.bindLong(4, value.isFavorite ? 1 : 0);
    stmt.bindLong(5, value.isLocked ? 1 : 0);
    stmt.bindLong(6, value.origin);
  }

  /**
   * Returns an empty list, as these queries use no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertSettings(final ChannelSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfChannelSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSettings(final ChannelSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ChannelSettings> getSettings(final String entityId, final int origin) {
    final RoomSQLiteQuery _statement = acquire("SELECT * from item_settings_table WHERE entityId = ? AND origin = ?", entityId, origin);
    return RxRoom.createSingle(new Callable<ChannelSettings>() {
      @Override
      public ChannelSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            // No matching row makes the Single fail with EmptyResultSetException instead of
            // emitting null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          final ChannelSettings _result = new ChannelSettings(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "entityId")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0,
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked")) != 0,
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "origin")));
          // id is not a constructor parameter, so it is copied afterwards; without it the object
          // would lack the id that updateSettings matches on.
          _result.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every subscription of the Single and is released only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Boolean hasSettings(final String entityId, final int origin) {
    // EXISTS yields one row holding 0 or 1; this statement is released right after use because
    // nothing reuses it.
    final RoomSQLiteQuery _statement = acquire("SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ? AND origin = ?)", entityId, origin);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static RoomSQLiteQuery acquire(String sql, String entityId, int origin) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    // A null entityId is bound as NULL, and entityId = NULL is never true in SQL, so both reads
    // then find no row: hasSettings gives false and getSettings fails.
    if (entityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, entityId);
    }
    _statement.bindLong(2, origin);
    return _statement;
  }
}
