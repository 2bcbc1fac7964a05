/*
 * Stores and reads search-history rows in the book_search_logs table, where each row is a content
 * string, an integer type and a createTime long. The constructor builds three entity adapters and
 * one shared delete statement once, and every later call reuses them against the same database.
 * Each write runs in its own transaction, which commits only when the statement returns without
 * throwing; otherwise endTransaction rolls it back. Each read binds its arguments, copies every
 * cursor row into a BookSearchLogs through its setters, and closes the cursor and releases the
 * query in a finally block. Deletes and updates match rows by content alone.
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

import com.briletec.bookread.data.model.book.BookSearchLogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookSearchLogsDao_Impl extends BookSearchLogsDao {
  // Database that every adapter and statement is bound to; it also supplies the begin,
  // mark-successful and end transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a log whose content matches an existing row replaces that row
  // instead of failing. For example, inserting ("dune", 1, 200) over a stored ("dune", 1, 100)
  // leaves one row with createTime 200.
  private final EntityInsertionAdapter<BookSearchLogs> __insertionAdapterOfBookSearchLogs;

  private final EntityDeletionOrUpdateAdapter<BookSearchLogs> __deletionAdapterOfBookSearchLogs;

  private final EntityDeletionOrUpdateAdapter<BookSearchLogs> __updateAdapterOfBookSearchLogs;

  // Single prepared statement shared across calls: deleteByTypeAndContent acquires it and must
  // release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeAndContent;

  public BookSearchLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSearchLogs = new EntityInsertionAdapter<BookSearchLogs>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_search_logs` (`content`,`type`,`createTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSearchLogs value) {
        // A null content is stored as SQL NULL through bindNull, and a non-null one is bound as
        // text.
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        // Type and createTime are primitives, so they are bound with no null branch.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfBookSearchLogs = new EntityDeletionOrUpdateAdapter<BookSearchLogs>(__db) {
      @Override
      public String createQuery() {
        // Only content is compared, so a row is removed whatever its type. A null content makes
        // the comparison "= NULL", which is never true, so nothing is deleted.
        return "DELETE FROM `book_search_logs` WHERE `content` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSearchLogs value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
      }
    };
    this.__updateAdapterOfBookSearchLogs = new EntityDeletionOrUpdateAdapter<BookSearchLogs>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 3 carry the new values and parameter 4 the match key. Both content slots
        // read the same getter, so content never changes: only type and createTime are rewritten,
        // and a content with no row updates nothing.
        return "UPDATE OR ABORT `book_search_logs` SET `content` = ?,`type` = ?,`createTime` = ? WHERE `content` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSearchLogs value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getCreateTime());
        // The WHERE key gets the same null handling as parameter 1.
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteByTypeAndContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats the bound content as a pattern, so % and _ act as wildcards, and SQLite
        // compares ASCII letters without case by default. For example, type 1 with "dun%" removes
        // both "Dune" and "dunes" of type 1.
        final String _query = "delete from book_search_logs where type=? and content like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final BookSearchLogs bookSearchLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfBookSearchLogs.insert(bookSearchLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<BookSearchLogs> bookSearchLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element also undoes the
      // elements inserted before it. An empty list commits with no change.
      __insertionAdapterOfBookSearchLogs.insert(bookSearchLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookSearchLogs bookSearchLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so deleting a log with no matching content
      // completes silently.
      __deletionAdapterOfBookSearchLogs.handle(bookSearchLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookSearchLogs bookSearchLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT throws on a constraint conflict, and that skips the commit.
      __updateAdapterOfBookSearchLogs.handle(bookSearchLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByTypeAndContent(final int type, final String content) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTypeAndContent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    // With null content the condition becomes "content like NULL", which matches no row, so the
    // method returns 0.
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTypeAndContent.release(_stmt);
    }
  }

  @Override
  public List<BookSearchLogs> listAll() {
    // Newest first, because rows are sorted by createTime descending.
    final String _sql = "select * from book_search_logs order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and the lookup throws if a column is absent,
      // so the loop can read by index.
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<BookSearchLogs> _result = new ArrayList<BookSearchLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookSearchLogs _item;
        _item = new BookSearchLogs();
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSearchLogs> listByTypeAndContent(final int type, final String content) {
    // Limited to the 50 newest matches. The caller supplies any wildcards: "%dune%" finds
    // substrings, while a plain "dune" acts as an ASCII case-insensitive equality test.
    final String _sql = "select * from book_search_logs where type=? and content like ? order by createTime desc limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BookSearchLogs> _result = new ArrayList<BookSearchLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookSearchLogs _item;
        _item = new BookSearchLogs();
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookSearchLogs beanByTypeAndContent(final int type, final String content) {
    // Exact equality rather than LIKE, and at most one row. A null content never matches, so the
    // method returns null.
    final String _sql = "select * from book_search_logs where type=? and content=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final BookSearchLogs _result;
      // With no matching row the method returns null, so callers must handle a missing log.
      if(_cursor.moveToFirst()) {
        _result = new BookSearchLogs();
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a string or a primitive and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
