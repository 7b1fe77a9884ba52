/*
 * Room data access for series_table rows, which are read and written as SeriesEntity objects. The
 * constructor builds one insertion adapter and two shared statements over the database. Each write
 * acquires its statement, binds it, runs it inside a transaction and releases it afterwards. Reads
 * bind at most one string argument through acquire. Apart from isFavorite, which runs at once,
 * they return an RxJava Single from query that maps each cursor row back to a SeriesEntity when
 * subscribed. The favorite column splits the rows: deleteNonFavorites and getSeriesByCategory
 * leave favourites out, and getFavoriteSeries reads only them.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.SeriesEntity;
import io.reactivex.Single;

public final class SeriesDaoImpl implements SeriesDao {
  /**
   * The twelve text columns, in the order bind writes them and query reads them back. The entity
   * fields line up with these indexes, so adding a column means changing the insert SQL, bind and
   * query together.
   */
  private static final String[] COLUMNS = {"id", "title", "icon", "catid", "iconBig", "backdrop", "genre", "plot", "cast", "rating", "director", "releaseDate"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesEntity> __insertionAdapterOfSeriesEntity;

  /**
   * Shared statements are compiled once and reused: acquire hands out the statement, and release
   * returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonFavorites;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  public SeriesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesEntity = new EntityInsertionAdapter<SeriesEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that would clash with a stored key. The stored row,
        // including its favorite flag and viewOrder, stays as it was.
        return "INSERT OR IGNORE INTO `series_table` (`id`,`title`,`icon`,`catid`,`iconBig`,`backdrop`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`viewOrder`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesEntity value) {
        final String[] _values = {value.id, value.title, value.icon, value.catid, value.iconBig, value.backdrop, value.genre, value.plot, value.cast, value.rating, value.director, value.releaseDate};
        // Placeholders are 1-based, hence _i + 1. A null value has to go through bindNull, because
        // bindString does not accept null.
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _values[_i]);
          }
        }
        // viewOrder and favorite take placeholders 13 and 14 after the twelve strings. The flag is
        // stored as 1 or 0, the values the queries below test for.
        stmt.bindLong(13, value.viewOrder);
        stmt.bindLong(14, value.favorite ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteNonFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from series_table where favorite==0";
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Update series_table SET favorite=? where id=?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<SeriesEntity> series) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any insert throws, the transaction is
    // never marked successful, and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesEntity.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNonFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonFavorites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so that it can be
      // handed out again.
      __preparedStmtOfDeleteNonFavorites.release(_stmt);
    }
  }

  @Override
  public void setFavorite(int favorite, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    // favorite goes to the first placeholder and id to the second, as in the SQL. The value is
    // stored as given, and the queries here match only 1 and 0.
    _stmt.bindLong(1, favorite);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public Boolean isFavorite(String id) {
    final RoomSQLiteQuery _statement = acquire("SELECT EXISTS( SELECT 1 from series_table WHERE id = ? AND favorite == 1)", id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // EXISTS always yields exactly one row holding 1 or 0. A stored id with favorite 1 gives 1,
      // and so true.
      return _cursor.moveToFirst() ? _cursor.getInt(0) != 0 : null;
    } finally {
      _cursor.close();
      // This read runs at once rather than through query, so it closes both the cursor and the
      // pooled query itself.
      _statement.release();
    }
  }

  @Override
  public Single<List<SeriesEntity>> getSeriesByCategory(String categoryId) {
    // Favourites are left out, and rows come back by ascending viewOrder.
    return query(acquire("SELECT * from series_table where catid=? and favorite ==0 ORDER BY viewOrder asc", categoryId));
  }

  @Override
  public Single<List<SeriesEntity>> getFavoriteSeries() {
    // No argument is bound, so the pooled query is acquired for zero arguments.
    return query(RoomSQLiteQuery.acquire("SELECT * from series_table Where favorite ==1", 0));
  }

  @Override
  public Single<List<SeriesEntity>> getAllSeriesByCategory(String categoryId) {
    // Unlike getSeriesByCategory, this includes favourites.
    return query(acquire("SELECT * from series_table where catid=? ORDER BY viewOrder asc", categoryId));
  }

  /**
   * Acquires a pooled one-argument query and binds id to it, or SQL NULL when id is null. With
   * NULL, the comparison catid=? or id=? matches no row.
   */
  private static RoomSQLiteQuery acquire(String sql, String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  private Single<List<SeriesEntity>> query(final RoomSQLiteQuery _statement) {
    // The query runs on each subscription, not when this method is called, and the Single emits
    // the whole list once.
    return RxRoom.createSingle(new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count. A result with no rows gives an empty list, not an error.
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String[] _values = new String[COLUMNS.length];
            for (int _i = 0; _i < COLUMNS.length; _i++) {
              _values[_i] = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_i]));
            }
            final SeriesEntity _item = new SeriesEntity();
            _item.id = _values[0];
            _item.title = _values[1];
            _item.icon = _values[2];
            _item.catid = _values[3];
            _item.iconBig = _values[4];
            _item.backdrop = _values[5];
            _item.genre = _values[6];
            _item.plot = _values[7];
            _item.cast = _values[8];
            _item.rating = _values[9];
            _item.director = _values[10];
            _item.releaseDate = _values[11];
            _item.viewOrder = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder"));
            // The stored 1 or 0 becomes true only when it is non-zero.
            _item.favorite = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")) != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound query serves every subscription, so it goes back to the pool only when
        // this Callable is finalized.
        _statement.release();
      }
    });
  }
}
