package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import a1.b_2;
import a1.c_2;
import entity.LiveStream;
import y0.j_2;
import y0.k_2;
import y0.o_2;
import y0.p_2;
import y0.q_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDaoImpl implements LiveStreamDao {
  private final RoomDatabase __db;

  private final k_2<LiveStream> __insertionAdapterOfLiveStream;

  private final j_2<LiveStream> __updateAdapterOfLiveStream;

  private final q_2 __preparedStmtOfDeleteAll;

  public LiveStreamDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStream = new k_2<LiveStream>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(b1.f_2 stmt, LiveStream value) {
        stmt.I(1, value.getStreamId());
        if (value.id == null) {
          stmt.o(2);
        } else {
          stmt.I(2, value.id);
        }
        if (value.streamDisplayName == null) {
          stmt.o(3);
        } else {
          stmt.j(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          stmt.o(4);
        } else {
          stmt.I(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          stmt.o(5);
        } else {
          stmt.j(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          stmt.o(6);
        } else {
          stmt.I(6, value.viewOrder);
        }
        stmt.I(7, value.tvArchive);
        stmt.I(8, value.hasEPG);
        if (value.streamUrl == null) {
          stmt.o(9);
        } else {
          stmt.j(9, value.streamUrl);
        }
        stmt.I(10, value.isFavorite);
        stmt.I(11, value.isLocked);
      }
    };
    this.__updateAdapterOfLiveStream = new j_2<LiveStream>(__db) {
      @Override
      public String d() {
        return "UPDATE OR REPLACE `live_table` SET `streamId` = ?,`id` = ?,`streamDisplayName` = ?,`categoryId` = ?,`streamIcon` = ?,`viewOrder` = ?,`tvArchive` = ?,`hasEPG` = ?,`streamUrl` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `streamId` = ?";
      }

      @Override
      public void g(b1.f_2 stmt, LiveStream value) {
        stmt.I(1, value.getStreamId());
        if (value.id == null) {
          stmt.o(2);
        } else {
          stmt.I(2, value.id);
        }
        if (value.streamDisplayName == null) {
          stmt.o(3);
        } else {
          stmt.j(3, value.streamDisplayName);
        }
        if (value.categoryId == null) {
          stmt.o(4);
        } else {
          stmt.I(4, value.categoryId);
        }
        if (value.streamIcon == null) {
          stmt.o(5);
        } else {
          stmt.j(5, value.streamIcon);
        }
        if (value.viewOrder == null) {
          stmt.o(6);
        } else {
          stmt.I(6, value.viewOrder);
        }
        stmt.I(7, value.tvArchive);
        stmt.I(8, value.hasEPG);
        if (value.streamUrl == null) {
          stmt.o(9);
        } else {
          stmt.j(9, value.streamUrl);
        }
        stmt.I(10, value.isFavorite);
        stmt.I(11, value.isLocked);
        stmt.I(12, value.getStreamId());
      }
    };
    this.__preparedStmtOfDeleteAll = new q_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE from live_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public w7.f_2<List<LiveStream>> getAllStreams() {
    final String _sql = "SELECT * from live_table";
    final o_2 _statement = o_2.X(_sql, 0);
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
        _statement.a0();
      }
    });
  }

  @Override
  public w7.f_2<List<LiveStream>> getFavoriteStreams() {
    final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.id AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    final o_2 _statement = o_2.X(_sql, 0);
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
        _statement.a0();
      }
    });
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
  public void insertAll(final List<LiveStream> streams) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfLiveStream.h(streams);
      __db.y();
    } finally {
      __db.i();
    }
  }

  @Override
  public w7.f_2<List<LiveStream>> getStreamsByCategory(final String categoryId) {
    final String _sql = "SELECT streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder,tvArchive,hasEPG, streamUrl, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =? ORDER BY CAST(viewOrder As integer) asc";
    final o_2 _statement = o_2.X(_sql, 1);
    if (categoryId == null) {
      _statement.o(1);
    } else {
      _statement.j(1, categoryId);
    }
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
        _statement.a0();
      }
    });
  }

  @Override
  public w7.f_2<List<LiveStream>> searchStreams(final String query) {
    final String _sql = "SELECT * from live_table where streamDisplayName LIKE '%'|| ? || '%'";
    final o_2 _statement = o_2.X(_sql, 1);
    if (query == null) {
      _statement.o(1);
    } else {
      _statement.j(1, query);
    }
    return p_2.a(new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfStreamDisplayName = b_2.e(_cursor, "streamDisplayName");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfViewOrder = b_2.e(_cursor, "viewOrder");
          final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
          final int _cursorIndexOfHasEPG = b_2.e(_cursor, "hasEPG");
          final int _cursorIndexOfStreamUrl = b_2.e(_cursor, "streamUrl");
          final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
        _statement.a0();
      }
    });
  }
}
