/*
 * Stores and reads live categories in liveCat_table through Room. insertAll and deleteAll run
 * synchronously on the caller's thread, each inside its own transaction. insertAll pushes every
 * CategoryItem through an insertion adapter that binds eight fields to an INSERT OR REPLACE.
 * deleteAll reuses one shared DELETE statement. getCategories returns a Single that runs its query
 * only when subscribed; the query checks live_table to keep categories that have streams and
 * checks item_settings_table to compute each lock flag. The constructor builds all statements once
 * against the single database passed in.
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
import model.CategoryItem;
import io.reactivex.Single;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveCategoryDaoImpl implements LiveCategoryDao {
  // Database that every statement and transaction here runs against; it is also passed to each
  // adapter so that each compiles its SQL on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryItem> __insertionAdapterOfCategoryItem;

  private final EntityDeletionOrUpdateAdapter<CategoryItem> __updateAdapterOfCategoryItem;

  // A single compiled DELETE reused across calls; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiveCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are bound by position, so the order of bind calls must match the column list in
    // createQuery: id is parameter 1 and parent is parameter 8.
    this.__insertionAdapterOfCategoryItem = new EntityInsertionAdapter<CategoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row clashes on a unique or primary key, the old row is
        // replaced instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      @SuppressWarnings("deprecation")
      public void bind(SupportSQLiteStatement stmt, CategoryItem value) {
        // Each nullable field is checked first so that a null binds SQL NULL; the typed bind calls
        // need a real value.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.categoryName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.categoryName);
        }
        if (value.categoryType == null) {
          stmt.bindNull(3);
        } else {
          // categoryType is an Integer unboxed into bindLong, while viewOrder below is stored as
          // text.
          stmt.bindLong(3, value.categoryType);
        }
        if (value.categoryIcon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.categoryIcon);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.viewOrder);
        }
        if (value.chCount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.chCount);
        }
        // SQLite has no boolean storage class, so the Boolean becomes 1 for true or 0 for false,
        // and a null flag stays NULL instead of turning into false.
        final Integer _tmp;
        if (value.isLocked == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.parent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.parent);
        }
      }
    };
    // Nine parameters: the eight new column values, then the id again for the WHERE clause. OR
    // REPLACE removes any other row that the new values would clash with on a unique key.
    this.__updateAdapterOfCategoryItem = new EntityDeletionOrUpdateAdapter<CategoryItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIcon` = ?,`viewOrder` = ?,`chCount` = ?,`isLocked` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      @SuppressWarnings("deprecation")
      public void bind(SupportSQLiteStatement stmt, CategoryItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.categoryName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.categoryName);
        }
        if (value.categoryType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.categoryType);
        }
        if (value.categoryIcon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.categoryIcon);
        }
        if (value.viewOrder == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.viewOrder);
        }
        if (value.chCount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.chCount);
        }
        final Integer _tmp;
        if (value.isLocked == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.parent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.parent);
        }
        // Parameter 9 repeats the same id bound as parameter 1, so the row is located by the id
        // the object carries.
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from liveCat_table";
        return _query;
      }
    };
  }

  // Empty because every field maps to a string, an integer or NULL without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<CategoryItem> categories) {
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryItem.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CategoryItem>> getCategories() {
    // Only categories that contain at least one stream, plus the category with id -1
    final String _sql = "SELECT id, categoryName, categoryType, categoryIcon, viewOrder, chCount, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.id AND origin=2 AND isLocked == 1)) as isLocked, parent from liveCat_table as LC_table Where (Select count(id) from live_table where live_table.categoryId= LC_table.id)>0 or id = -1 ORDER BY CAST(viewOrder As integer) asc";
    // The query takes no arguments. isLocked is not read from liveCat_table: EXISTS gives 1 when
    // item_settings_table has a row with origin 2, this category's id and isLocked 1, and 0
    // otherwise. ORDER BY casts viewOrder to integer, so "10", "2", "1" sort as 1, 2, 10 instead
    // of the text order "1", "10", "2". A NULL viewOrder sorts first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers call() until subscription, and each subscription runs the query again;
    // an exception thrown in call() reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<CategoryItem>>() {
      @Override
      public List<CategoryItem> call() throws Exception {
        // false means the cursor is not copied into memory, and null means no cancellation signal.
        // The cursor is closed in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
          final int _cursorIndexOfViewOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "viewOrder");
          final int _cursorIndexOfChCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chCount");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // Presized to the row count; a query with no rows yields an empty list, never null.
          final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryItem _item;
            final String _tmpId;
            // isNull is checked before every read so that a NULL column becomes null in the object
            // instead of a default value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            }
            final String _tmpCategoryIcon;
            if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
              _tmpCategoryIcon = null;
            } else {
              _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
            }
            final String _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getString(_cursorIndexOfViewOrder);
            }
            final Integer _tmpChCount;
            if (_cursor.isNull(_cursorIndexOfChCount)) {
              _tmpChCount = null;
            } else {
              _tmpChCount = _cursor.getInt(_cursorIndexOfChCount);
            }
            final Boolean _tmpIsLocked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsLocked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            }
            // Any nonzero value maps to true. Here the column comes from EXISTS, so it is 0 or 1
            // and is never null.
            _tmpIsLocked = _tmp == null ? null : _tmp != 0;
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            // Arguments follow CategoryItem's constructor order; the order of columns in the
            // cursor does not matter because indexes were resolved by name.
            _item = new CategoryItem(_tmpId,_tmpCategoryName,_tmpCategoryType,_tmpCategoryIcon,_tmpViewOrder,_tmpChCount,_tmpIsLocked,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object to Room once the callable is collected, so repeated
        // subscriptions can still use it until then.
        _statement.release();
      }
    });
  }
}
