/*
 * Keeps text filter rules in the source_filter table, each with a name, regex, replacement,
 * applyTo target, enable and isRegex flags, an ordering index and a nullable pid. An insertion
 * adapter and a deletion adapter are built once in the constructor, and each write runs in its own
 * transaction that commits only if the adapter returns without throwing. Boolean fields are stored
 * as 1 or 0 and read back as true for any nonzero value. Each list read orders rows by index
 * ascending and rebuilds each SourceFilter through its seven-argument constructor, then sets pid
 * separately. Deletion matches on pid only.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.model.source.SourceFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceFilterDao_Impl extends SourceFilterDao {
  // Database shared by both adapters and every query, and the source of the transaction calls
  // around each write.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that collides with an existing one replaces it instead of
  // raising an error.
  private final EntityInsertionAdapter<SourceFilter> __insertionAdapterOfSourceFilter;

  private final EntityDeletionOrUpdateAdapter<SourceFilter> __deletionAdapterOfSourceFilter;

  public SourceFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceFilter = new EntityInsertionAdapter<SourceFilter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `source_filter` (`name`,`regex`,`replacement`,`applyTo`,`enable`,`isRegex`,`index`,`pid`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceFilter value) {
        // Each nullable string column goes through bindNull when its value is null and bindString
        // otherwise, so no text parameter is ever handed a null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegex());
        }
        if (value.getReplacement() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReplacement());
        }
        if (value.getApplyTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApplyTo());
        }
        final int _tmp;
        // The enable flag is stored as 1 for true and 0 for false. The stored 1 is what
        // listByEnable(true) later matches against.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        // isRegex uses the same 1/0 encoding as enable.
        _tmp_1 = value.isRegex() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getIndex());
        // pid is a boxed Long, so a missing id is bound as NULL rather than unboxed, which would
        // throw.
        if (value.getPid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPid());
        }
      }
    };
    this.__deletionAdapterOfSourceFilter = new EntityDeletionOrUpdateAdapter<SourceFilter>(__db) {
      @Override
      public String createQuery() {
        // Only pid decides which row goes. A filter whose pid is null binds "= NULL", which
        // matches nothing, so the delete removes no row.
        return "DELETE FROM `source_filter` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceFilter value) {
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPid());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final SourceFilter sourceFilter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throwing insert skips setTransactionSuccessful, and endTransaction then rolls the write
      // back.
      __insertionAdapterOfSourceFilter.insert(sourceFilter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<SourceFilter> sourceFilters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All filters in the list share one transaction, so one failure undoes the whole batch, and
      // an empty list commits with no change.
      __insertionAdapterOfSourceFilter.insert(sourceFilters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SourceFilter sourceFilter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any affected-row count from handle is dropped, so deleting a filter that is not stored
      // completes with no error.
      __deletionAdapterOfSourceFilter.handle(sourceFilter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from source_filter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, 0 on an empty table, so the else branch is only a
      // fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SourceFilter> listAll() {
    // index is an SQLite keyword, so it is quoted with backticks in this query.
    final String _sql = "select * from source_filter order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved by name before the loop. A missing column throws here
      // instead of mid-iteration.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement");
      final int _cursorIndexOfApplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfIsRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      // Presized to the cursor's row count. An empty table returns an empty list.
      final List<SourceFilter> _result = new ArrayList<SourceFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceFilter _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegex;
        if (_cursor.isNull(_cursorIndexOfRegex)) {
          _tmpRegex = null;
        } else {
          _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        }
        final String _tmpReplacement;
        if (_cursor.isNull(_cursorIndexOfReplacement)) {
          _tmpReplacement = null;
        } else {
          _tmpReplacement = _cursor.getString(_cursorIndexOfReplacement);
        }
        final String _tmpApplyTo;
        if (_cursor.isNull(_cursorIndexOfApplyTo)) {
          _tmpApplyTo = null;
        } else {
          _tmpApplyTo = _cursor.getString(_cursorIndexOfApplyTo);
        }
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads as true, so a stored 2 would also give an enabled filter.
        _tmpEnable = _tmp != 0;
        final boolean _tmpIsRegex;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegex);
        _tmpIsRegex = _tmp_1 != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // The constructor takes seven values. pid is not among them, so it is read next and
        // applied through setPid.
        _item = new SourceFilter(_tmpName,_tmpRegex,_tmpReplacement,_tmpApplyTo,_tmpEnable,_tmpIsRegex,_tmpIndex);
        final Long _tmpPid;
        // A NULL pid column stays null instead of being read by getLong.
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SourceFilter> listByEnable(final boolean enable) {
    // The boolean argument is bound as 1 or 0 to match the stored encoding. Because inserts write
    // exactly 1 or 0, enable=1 finds every enabled filter written through this class.
    final String _sql = "select * from source_filter where enable=? order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "replacement");
      final int _cursorIndexOfApplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTo");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfIsRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final List<SourceFilter> _result = new ArrayList<SourceFilter>(_cursor.getCount());
      // Each row is mapped exactly as in listAll, including setting pid after construction.
      while(_cursor.moveToNext()) {
        final SourceFilter _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegex;
        if (_cursor.isNull(_cursorIndexOfRegex)) {
          _tmpRegex = null;
        } else {
          _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        }
        final String _tmpReplacement;
        if (_cursor.isNull(_cursorIndexOfReplacement)) {
          _tmpReplacement = null;
        } else {
          _tmpReplacement = _cursor.getString(_cursorIndexOfReplacement);
        }
        final String _tmpApplyTo;
        if (_cursor.isNull(_cursorIndexOfApplyTo)) {
          _tmpApplyTo = null;
        } else {
          _tmpApplyTo = _cursor.getString(_cursorIndexOfApplyTo);
        }
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        final boolean _tmpIsRegex;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRegex);
        _tmpIsRegex = _tmp_2 != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new SourceFilter(_tmpName,_tmpRegex,_tmpReplacement,_tmpApplyTo,_tmpEnable,_tmpIsRegex,_tmpIndex);
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all columns are strings, primitives or a boxed Long, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
