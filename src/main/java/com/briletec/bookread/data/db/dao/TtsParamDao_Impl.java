/*
 * Stores and reads named parameter rows in the SQLite table tts_param through Room, each row
 * linked to a tts entry by its tid column and identified for updates by pid. The constructor
 * builds one insert-or-replace adapter, one update adapter keyed on pid and one reusable statement
 * that empties the whole table. Every write runs inside its own transaction on the shared
 * RoomDatabase, and the single read returns all rows for one tid by filling a new TtsParam through
 * its setters. All seven columns are nullable and round-trip as SQL NULL.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.model.tts.TtsParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TtsParamDao_Impl extends TtsParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TtsParam> __insertionAdapterOfTtsParam;

  private final EntityDeletionOrUpdateAdapter<TtsParam> __updateAdapterOfTtsParam;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TtsParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTtsParam = new EntityInsertionAdapter<TtsParam>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row whose key collides with an existing one overwrite it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `tts_param` (`tid`,`name`,`key`,`keyVal`,`value`,`rangeStr`,`pid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TtsParam value) {
        // tid and pid are nullable Longs, so each is checked and written as NULL when unset,
        // unlike the primitive tid of Tts.
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getKeyVal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeyVal());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getRangeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRangeStr());
        }
        if (value.getPid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPid());
        }
      }
    };
    this.__updateAdapterOfTtsParam = new EntityDeletionOrUpdateAdapter<TtsParam>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by pid, not tid, so a parameter can be rewritten, including moved to
        // another tid, as long as its pid stays the same.
        return "UPDATE OR ABORT `tts_param` SET `tid` = ?,`name` = ?,`key` = ?,`keyVal` = ?,`value` = ?,`rangeStr` = ?,`pid` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TtsParam value) {
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getKeyVal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeyVal());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getRangeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRangeStr());
        }
        if (value.getPid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPid());
        }
        // When pid is null the WHERE clause becomes pid = NULL, which in SQL matches no row, so
        // updating a TtsParam without a pid changes nothing and raises no error.
        if (value.getPid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties tts_param for every tid, not just one entry's
        // parameters.
        final String _query = "delete from tts_param";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final TtsParam ttsParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTtsParam.insert(ttsParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<TtsParam> ttsParams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any element fails, none of the
      // rows from this call remain; an empty list commits nothing.
      __insertionAdapterOfTtsParam.insert(ttsParams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TtsParam ttsParam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTtsParam.handle(ttsParam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is acquired before the transaction begins and released only after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TtsParam> listByTid(final long tid) {
    // Rows whose tid is NULL never match tid=?, so parameters saved without a tid are not returned
    // by any call.
    final String _sql = "select * from tts_param where tid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfKeyVal = CursorUtil.getColumnIndexOrThrow(_cursor, "keyVal");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRangeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeStr");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      // An unknown tid gives an empty list, never null.
      final List<TtsParam> _result = new ArrayList<TtsParam>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TtsParam _item;
        // TtsParam is built empty and then filled one column at a time through its setters, so a
        // column that holds NULL leaves the matching property null.
        _item = new TtsParam();
        final Long _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpKeyVal;
        if (_cursor.isNull(_cursorIndexOfKeyVal)) {
          _tmpKeyVal = null;
        } else {
          _tmpKeyVal = _cursor.getString(_cursorIndexOfKeyVal);
        }
        _item.setKeyVal(_tmpKeyVal);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpRangeStr;
        if (_cursor.isNull(_cursorIndexOfRangeStr)) {
          _tmpRangeStr = null;
        } else {
          _tmpRangeStr = _cursor.getString(_cursorIndexOfRangeStr);
        }
        _item.setRangeStr(_tmpRangeStr);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
