/*
 * Keeps source reference entries in the source_refer table, each with a url, name, icon, kindStr,
 * an enable flag and an ordering index. Writes use an insertion adapter, a deletion adapter that
 * matches by url, and a shared statement that clears the whole table. Each write runs inside its
 * own transaction that commits only when the statement returns normally. Each list read sorts by
 * index ascending, copies cursor rows into SourceRefer objects through setters, and closes the
 * cursor and releases the query in a finally block. The enable flag is stored as 1 or 0 and read
 * back as nonzero means true.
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

import com.briletec.bookread.data.model.source.SourceRefer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceReferDao_Impl extends SourceReferDao {
  // Database used by all adapters and queries, and the owner of the transactions that wrap each
  // write.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a conflicting insert replaces the existing row instead of failing.
  private final EntityInsertionAdapter<SourceRefer> __insertionAdapterOfSourceRefer;

  // Matches rows by url alone, which makes url the key that identifies an entry for deletion.
  private final EntityDeletionOrUpdateAdapter<SourceRefer> __deletionAdapterOfSourceRefer;

  // Shared statement that empties the table; deleteAll acquires it for each call and must release
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SourceReferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceRefer = new EntityInsertionAdapter<SourceRefer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `source_refer` (`url`,`name`,`icon`,`kindStr`,`enable`,`index`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceRefer value) {
        // Null strings are bound with bindNull so their columns hold SQL NULL; non-null strings
        // are bound as text.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getKindStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKindStr());
        }
        final int _tmp;
        // true is written as 1 and false as 0, the values listByEnable compares against.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getIndex());
      }
    };
    this.__deletionAdapterOfSourceRefer = new EntityDeletionOrUpdateAdapter<SourceRefer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `source_refer` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceRefer value) {
        // A null url binds "= NULL", which never matches, so no row is deleted.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from source_refer";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final SourceRefer referBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert never reaches setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfSourceRefer.insert(referBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<SourceRefer> referBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: any failure rolls back every entry from this
      // call, and an empty list commits nothing.
      __insertionAdapterOfSourceRefer.insert(referBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SourceRefer referBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected count from handle is ignored, so deleting an absent entry does not signal
      // anything.
      __deletionAdapterOfSourceRefer.handle(referBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row in one transaction and returns nothing.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and the finally block ends the
    // transaction before releasing it. That way it is handed back even when the delete throws.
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
  public List<SourceRefer> listAll() {
    // Ordered by the quoted `index` column, which needs backticks because index is an SQLite
    // keyword.
    final String _sql = "select * from source_refer order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, and the lookup throws if the table lacks one
      // of them.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfKindStr = CursorUtil.getColumnIndexOrThrow(_cursor, "kindStr");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Presized from the cursor count. No rows yields an empty list, not null.
      final List<SourceRefer> _result = new ArrayList<SourceRefer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceRefer _item;
        _item = new SourceRefer();
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpKindStr;
        if (_cursor.isNull(_cursorIndexOfKindStr)) {
          _tmpKindStr = null;
        } else {
          _tmpKindStr = _cursor.getString(_cursorIndexOfKindStr);
        }
        _item.setKindStr(_tmpKindStr);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads as enabled.
        _tmpEnable = _tmp != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SourceRefer> listByEnable(final boolean enable) {
    // The flag argument is bound as 1 or 0, matching what the insertion adapter writes.
    final String _sql = "select * from source_refer where enable=? order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfKindStr = CursorUtil.getColumnIndexOrThrow(_cursor, "kindStr");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<SourceRefer> _result = new ArrayList<SourceRefer>(_cursor.getCount());
      // Rows are mapped the same way as in listAll, field by field through setters.
      while(_cursor.moveToNext()) {
        final SourceRefer _item;
        _item = new SourceRefer();
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpKindStr;
        if (_cursor.isNull(_cursorIndexOfKindStr)) {
          _tmpKindStr = null;
        } else {
          _tmpKindStr = _cursor.getString(_cursorIndexOfKindStr);
        }
        _item.setKindStr(_tmpKindStr);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is a string, boolean or int and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
