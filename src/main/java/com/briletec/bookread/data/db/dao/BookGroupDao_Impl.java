/*
 * Stores and reads BookGroup rows in the book_group table through the RoomDatabase given to the
 * constructor. The constructor prepares an INSERT OR REPLACE adapter, an entity delete adapter
 * keyed on gid, and a reusable delete-by-gid statement; each write runs them inside a transaction
 * that commits only after setTransactionSuccessful. Reads bind parameters into a pooled
 * RoomSQLiteQuery and map each cursor row to a BookGroup, turning the stored inbuilt integer into
 * a boolean where any nonzero value means true. Cursors and queries are always closed and released
 * in finally blocks.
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

import com.briletec.bookread.data.model.book.BookGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookGroupDao_Impl extends BookGroupDao {
  /**
   * Database shared by all adapters, statements and queries in this class.
   */
  private final RoomDatabase __db;

  /**
   * A BookGroup conflicting with an existing row on a key or unique constraint replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<BookGroup> __insertionAdapterOfBookGroup;

  /**
   * Deletes by the entity's gid alone; the other fields of the passed object play no part in
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<BookGroup> __deletionAdapterOfBookGroup;

  /**
   * Reused compiled statement; every acquire is matched by a release in deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BookGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookGroup = new EntityInsertionAdapter<BookGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_group` (`gid`,`fullName`,`abbrName`,`iconPath`,`inbuilt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookGroup value) {
        // gid is a primitive long, so it is always bound, never NULL.
        stmt.bindLong(1, value.getGid());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getAbbrName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbrName());
        }
        if (value.getIconPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconPath());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false, the same encoding listByInbuilt
        // binds when filtering.
        _tmp = value.getInbuilt() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfBookGroup = new EntityDeletionOrUpdateAdapter<BookGroup>(__db) {
      @Override
      public String createQuery() {
        // Only gid is bound, so two BookGroup objects with equal gid delete the same row.
        return "DELETE FROM `book_group` WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookGroup value) {
        stmt.bindLong(1, value.getGid());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_group where gid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final BookGroup bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookGroup.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookGroup bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, which is dropped here; a bean whose gid matches
      // no row simply deletes nothing.
      __deletionAdapterOfBookGroup.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long gid) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, gid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public BookGroup beanById(final long gid) {
    final String _sql = "select * from book_group where gid=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfAbbrName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrName");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfInbuilt = CursorUtil.getColumnIndexOrThrow(_cursor, "inbuilt");
      final BookGroup _result;
      // When no row has this gid, moveToFirst is false and the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpAbbrName;
        if (_cursor.isNull(_cursorIndexOfAbbrName)) {
          _tmpAbbrName = null;
        } else {
          _tmpAbbrName = _cursor.getString(_cursorIndexOfAbbrName);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final boolean _tmpInbuilt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInbuilt);
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpInbuilt = _tmp != 0;
        _result = new BookGroup(_tmpGid,_tmpFullName,_tmpAbbrName,_tmpIconPath,_tmpInbuilt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookGroup> listAll() {
    // Sorted by gid descending, so rows with gid 1, 3 and 2 come back as 3, 2, 1.
    final String _sql = "select * from book_group order by gid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfAbbrName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrName");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfInbuilt = CursorUtil.getColumnIndexOrThrow(_cursor, "inbuilt");
      // Presized from the row count; an empty table yields an empty list, not null.
      final List<BookGroup> _result = new ArrayList<BookGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookGroup _item;
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpAbbrName;
        if (_cursor.isNull(_cursorIndexOfAbbrName)) {
          _tmpAbbrName = null;
        } else {
          _tmpAbbrName = _cursor.getString(_cursorIndexOfAbbrName);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final boolean _tmpInbuilt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInbuilt);
        _tmpInbuilt = _tmp != 0;
        _item = new BookGroup(_tmpGid,_tmpFullName,_tmpAbbrName,_tmpIconPath,_tmpInbuilt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookGroup> listByInbuilt(final boolean inbuilt) {
    // No ORDER BY is given, so the order of the returned groups is not fixed.
    final String _sql = "select * from book_group where inbuilt=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, matching how the insert adapter writes the column.
    _tmp = inbuilt ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfAbbrName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrName");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfInbuilt = CursorUtil.getColumnIndexOrThrow(_cursor, "inbuilt");
      final List<BookGroup> _result = new ArrayList<BookGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookGroup _item;
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpAbbrName;
        if (_cursor.isNull(_cursorIndexOfAbbrName)) {
          _tmpAbbrName = null;
        } else {
          _tmpAbbrName = _cursor.getString(_cursorIndexOfAbbrName);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final boolean _tmpInbuilt;
        // Named _tmp_1 because _tmp already holds the bound filter value in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInbuilt);
        _tmpInbuilt = _tmp_1 != 0;
        _item = new BookGroup(_tmpGid,_tmpFullName,_tmpAbbrName,_tmpIconPath,_tmpInbuilt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns are plain strings, longs or a 0/1 integer, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
