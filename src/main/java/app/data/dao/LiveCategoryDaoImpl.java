package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import a1.b_2;
import a1.c_2;
import entity.CategoryItem;
import y0.j_2;
import y0.k_2;
import y0.o_2;
import y0.p_2;
import y0.q_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveCategoryDaoImpl implements LiveCategoryDao {
  private final RoomDatabase __db;

  private final k_2<CategoryItem> __insertionAdapterOfCategoryItem;

  private final j_2<CategoryItem> __updateAdapterOfCategoryItem;

  private final q_2 __preparedStmtOfDeleteAll;

  public LiveCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryItem = new k_2<CategoryItem>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      @SuppressWarnings("deprecation")
      public void g(b1.f_2 stmt, CategoryItem value) {
        if (value.id == null) {
          stmt.o(1);
        } else {
          stmt.j(1, value.id);
        }
        if (value.categoryName == null) {
          stmt.o(2);
        } else {
          stmt.j(2, value.categoryName);
        }
        if (value.categoryType == null) {
          stmt.o(3);
        } else {
          stmt.I(3, value.categoryType);
        }
        if (value.categoryIcon == null) {
          stmt.o(4);
        } else {
          stmt.j(4, value.categoryIcon);
        }
        if (value.viewOrder == null) {
          stmt.o(5);
        } else {
          stmt.j(5, value.viewOrder);
        }
        if (value.chCount == null) {
          stmt.o(6);
        } else {
          stmt.I(6, value.chCount);
        }
        final Integer _tmp;
        if (value.isLocked == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.o(7);
        } else {
          stmt.I(7, _tmp);
        }
        if (value.parent == null) {
          stmt.o(8);
        } else {
          stmt.I(8, value.parent);
        }
      }
    };
    this.__updateAdapterOfCategoryItem = new j_2<CategoryItem>(__db) {
      @Override
      public String d() {
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIcon` = ?,`viewOrder` = ?,`chCount` = ?,`isLocked` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      @SuppressWarnings("deprecation")
      public void g(b1.f_2 stmt, CategoryItem value) {
        if (value.id == null) {
          stmt.o(1);
        } else {
          stmt.j(1, value.id);
        }
        if (value.categoryName == null) {
          stmt.o(2);
        } else {
          stmt.j(2, value.categoryName);
        }
        if (value.categoryType == null) {
          stmt.o(3);
        } else {
          stmt.I(3, value.categoryType);
        }
        if (value.categoryIcon == null) {
          stmt.o(4);
        } else {
          stmt.j(4, value.categoryIcon);
        }
        if (value.viewOrder == null) {
          stmt.o(5);
        } else {
          stmt.j(5, value.viewOrder);
        }
        if (value.chCount == null) {
          stmt.o(6);
        } else {
          stmt.I(6, value.chCount);
        }
        final Integer _tmp;
        if (value.isLocked == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.o(7);
        } else {
          stmt.I(7, _tmp);
        }
        if (value.parent == null) {
          stmt.o(8);
        } else {
          stmt.I(8, value.parent);
        }
        if (value.id == null) {
          stmt.o(9);
        } else {
          stmt.j(9, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new q_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE from liveCat_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.d();
    final b1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.m();
      __db.y();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void insertAll(final List<CategoryItem> categories) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCategoryItem.h(categories);
      __db.y();
    } finally {
      __db.i();
    }
  }

  @Override
  public w7.f_2<List<CategoryItem>> getCategories() {
    // Only categories that contain at least one stream, plus the category with id -1
    final String _sql = "SELECT id, categoryName, categoryType, categoryIcon, viewOrder, chCount, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.id AND origin=2 AND isLocked == 1)) as isLocked, parent from liveCat_table as LC_table Where (Select count(id) from live_table where live_table.categoryId= LC_table.id)>0 or id = -1 ORDER BY CAST(viewOrder As integer) asc";
    final o_2 _statement = o_2.X(_sql, 0);
    return p_2.a(new Callable<List<CategoryItem>>() {
      @Override
      public List<CategoryItem> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfCategoryName = b_2.e(_cursor, "categoryName");
          final int _cursorIndexOfCategoryType = b_2.e(_cursor, "categoryType");
          final int _cursorIndexOfCategoryIcon = b_2.e(_cursor, "categoryIcon");
          final int _cursorIndexOfViewOrder = b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfChCount = b_2.e(_cursor, "chCount");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
          final int _cursorIndexOfParent = b_2.e(_cursor, "parent");
          final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryItem _item;
            final String _tmpId;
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
            _tmpIsLocked = _tmp == null ? null : _tmp != 0;
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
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
        _statement.a0();
      }
    });
  }
}
