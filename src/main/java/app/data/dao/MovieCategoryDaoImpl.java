package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import entity.Category;
import y0.k_2;
import y0.q_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieCategoryDaoImpl implements MovieCategoryDao {
  private final RoomDatabase __db;

  private final k_2<Category> __insertionAdapterOfCategory;

  private final q_2 __preparedStmtOfDeleteAll;

  public MovieCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new k_2<Category>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `movie_Cat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(b1.f_2 stmt, Category value) {
        if (value.catId == null) {
          stmt.o(1);
        } else {
          stmt.j(1, value.catId);
        }
        if (value.catName == null) {
          stmt.o(2);
        } else {
          stmt.j(2, value.catName);
        }
        if (value.catIcon == null) {
          stmt.o(3);
        } else {
          stmt.j(3, value.catIcon);
        }
        final Integer _tmp;
        if (value.isLocked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.o(4);
        } else {
          stmt.I(4, _tmp);
        }
        if (value.getStreamCount() == null) {
          stmt.o(5);
        } else {
          stmt.I(5, value.getStreamCount());
        }
        if (value.catOrder == null) {
          stmt.o(6);
        } else {
          stmt.j(6, value.catOrder);
        }
        if (value.parentId == null) {
          stmt.o(7);
        } else {
          stmt.j(7, value.parentId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new q_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE from movie_Cat_table";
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
}
