/*
 * Stores and reads BookChapter rows in the book_chapter table through the one RoomDatabase passed
 * to the constructor. The constructor builds an insert adapter and two reusable delete statements
 * once, and the write methods reuse them, each inside its own transaction that commits only when
 * setTransactionSuccessful runs before endTransaction. Reads bind their parameters into a pooled
 * RoomSQLiteQuery, map each cursor row to a BookChapter by column name, and close the cursor and
 * release the query in a finally block. Every public method first asserts that no suspending
 * transaction is in progress.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.model.book.BookChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookChapterDao_Impl extends BookChapterDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes BookChapter objects with INSERT OR REPLACE, so a row that conflicts on a key or unique
   * constraint is removed and replaced by the new one rather than raising an error.
   */
  private final EntityInsertionAdapter<BookChapter> __insertionAdapterOfBookChapter;

  /**
   * Compiled once and reused; each acquire must be paired with a release, or later callers get a
   * fresh statement instead of the shared one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNoteUrl;

  public BookChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapter = new EntityInsertionAdapter<BookChapter>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 7 that bind uses below;
        // changing one means changing the other.
        return "INSERT OR REPLACE INTO `book_chapter` (`chapterUrl`,`chapterName`,`chapterIndex`,`noteUrl`,`tag`,`contentStart`,`contentEnd`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapter value) {
        // Nullable string fields are bound as SQL NULL instead of passing null to bindString.
        if (value.getChapterUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterUrl());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapterName());
        }
        // chapterIndex is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(3, value.getChapterIndex());
        if (value.getNoteUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNoteUrl());
        }
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        // contentStart and contentEnd are boxed Long values; null is stored as SQL NULL and read
        // back as null by the queries below.
        if (value.getContentStart() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getContentStart());
        }
        if (value.getContentEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getContentEnd());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_chapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNoteUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_chapter where noteUrl=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final List<BookChapter> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if the third of three rows throws,
      // endTransaction runs without the success flag and none of the three rows are kept.
      __insertionAdapterOfBookChapter.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the work back, which is what happens when
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final BookChapter bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapter.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally, after
    // endTransaction, so it returns to the shared slot even if the delete fails.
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
  public void deleteByNoteUrl(final String noteUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNoteUrl.acquire();
    // A null noteUrl is bound as NULL; in SQL noteUrl=NULL is never true, so that call deletes
    // nothing.
    if (noteUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, noteUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNoteUrl.release(_stmt);
    }
  }

  @Override
  public BookChapter beanByNoteUrlAnyIndex(final String noteUrl, final int currIndex) {
    // If several rows share this noteUrl and chapterIndex, the query gives no order, so any one of
    // them may be returned.
    final String _sql = "select * from book_chapter where noteUrl=? and chapterIndex=? limit 1";
    // The second argument is the number of placeholders, two here, matching the bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (noteUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteUrl);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the result lacks that column, so the
      // mapping does not depend on the table's column order.
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfContentStart = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStart");
      final int _cursorIndexOfContentEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "contentEnd");
      final BookChapter _result;
      // moveToFirst is false when nothing matches, for example noteUrl "x" with index 5 absent,
      // and the method then returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpNoteUrl;
        if (_cursor.isNull(_cursorIndexOfNoteUrl)) {
          _tmpNoteUrl = null;
        } else {
          _tmpNoteUrl = _cursor.getString(_cursorIndexOfNoteUrl);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final Long _tmpContentStart;
        if (_cursor.isNull(_cursorIndexOfContentStart)) {
          _tmpContentStart = null;
        } else {
          _tmpContentStart = _cursor.getLong(_cursorIndexOfContentStart);
        }
        final Long _tmpContentEnd;
        if (_cursor.isNull(_cursorIndexOfContentEnd)) {
          _tmpContentEnd = null;
        } else {
          _tmpContentEnd = _cursor.getLong(_cursorIndexOfContentEnd);
        }
        // Constructor arguments follow the same field order used by the insert adapter.
        _result = new BookChapter(_tmpChapterUrl,_tmpChapterName,_tmpChapterIndex,_tmpNoteUrl,_tmpTag,_tmpContentStart,_tmpContentEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookChapter> listByNoteUrl(final String noteUrl) {
    // Results come back sorted by chapterIndex ascending, so rows with indexes 3, 1 and 2 are
    // returned as 1, 2, 3.
    final String _sql = "select * from book_chapter where noteUrl=? order by chapterIndex asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfContentStart = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStart");
      final int _cursorIndexOfContentEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "contentEnd");
      // The list is sized from the cursor's row count, so it holds exactly the matching rows
      // without regrowing.
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      // With no matching rows, including a null noteUrl, the loop never runs and an empty list is
      // returned, never null.
      while(_cursor.moveToNext()) {
        final BookChapter _item;
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final String _tmpNoteUrl;
        if (_cursor.isNull(_cursorIndexOfNoteUrl)) {
          _tmpNoteUrl = null;
        } else {
          _tmpNoteUrl = _cursor.getString(_cursorIndexOfNoteUrl);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final Long _tmpContentStart;
        if (_cursor.isNull(_cursorIndexOfContentStart)) {
          _tmpContentStart = null;
        } else {
          _tmpContentStart = _cursor.getLong(_cursorIndexOfContentStart);
        }
        final Long _tmpContentEnd;
        if (_cursor.isNull(_cursorIndexOfContentEnd)) {
          _tmpContentEnd = null;
        } else {
          _tmpContentEnd = _cursor.getLong(_cursorIndexOfContentEnd);
        }
        _item = new BookChapter(_tmpChapterUrl,_tmpChapterName,_tmpChapterIndex,_tmpNoteUrl,_tmpTag,_tmpContentStart,_tmpContentEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps directly to a string, integer or long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
