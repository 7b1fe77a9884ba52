/*
 * Implements SeriesCategoryDao over seriesCat_table. The constructor compiles two statements
 * against the given database: an insertion adapter that writes SeriesCategory rows with INSERT OR
 * REPLACE, and a shared DELETE. deleteAll borrows the DELETE, runs it inside a transaction and
 * returns it to the pool afterward.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import model.SeriesCategory;

public final class SeriesCategoryDaoImpl implements SeriesCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesCategory> __insertionAdapterOfSeriesCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesCategory = new EntityInsertionAdapter<SeriesCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks one of the table's uniqueness constraints replaces
        // the stored row rather than being skipped.
        return "INSERT OR REPLACE INTO `seriesCat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesCategory value) {
        if (value.catId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.catId);
        }
        if (value.catName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.catName);
        }
        if (value.catIcon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.catIcon);
        }
        // The nullable isLocked value maps to three states: NULL when unset, 1 for true, 0 for
        // false.
        final Integer _tmp;
        if (value.getIsLocked() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // streamCount is bound as an integer, or as NULL when it is unset.
        if (value.getStreamCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamCount());
        }
        if (value.catOrder == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.catOrder);
        }
        if (value.parentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.parentId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from seriesCat_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back. The release in finally returns
      // the statement even when the delete throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
