/*
 * Stores, deletes and lists bookmarks in the book_mark table through a RoomDatabase. The
 * constructor builds an insert adapter that writes all seven columns and a delete adapter keyed
 * only on pid, and each write runs inside its own transaction. listByBookName reads back every
 * bookmark for one book name in ascending chapterIndex order, building each BookMark with its
 * six-argument constructor and setting pid afterwards.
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

import com.briletec.bookread.data.model.book.BookMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookMarkDao_Impl extends BookMarkDao {
  private final RoomDatabase __db;

  /**
   * The INSERT OR REPLACE writes pid too, so a bookmark that carries an existing pid overwrites
   * that row.
   */
  private final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  /**
   * Matches rows by pid alone; the other fields of the BookMark passed in play no part in the
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_mark` (`noteUrl`,`bookName`,`chapterName`,`chapterIndex`,`chapterPage`,`content`,`pid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        if (value.getNoteUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoteUrl());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterName());
        }
        // chapterIndex and chapterPage are primitives, so they are always bound as numbers, with
        // no NULL case.
        stmt.bindLong(4, value.getChapterIndex());
        stmt.bindLong(5, value.getChapterPage());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        // pid is a boxed Long that may be null, in which case SQL NULL is bound.
        if (value.getPid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPid());
        }
      }
    };
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_mark` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // With a null pid the WHERE pid = NULL matches no row, so the delete removes nothing.
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPid());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * setTransactionSuccessful follows handle, so an exception from handle is rolled back by
   * endTransaction.
   */
  @Override
  public void delete(final BookMark bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookMark.handle(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final BookMark bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMark.insert(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookMark> listByBookName(final String bookName) {
    final String _sql = "select * from book_mark where bookName=? order by chapterIndex asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      // Presized to the cursor's row count so adding the rows never grows the list.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMark _item;
        final String _tmpNoteUrl;
        if (_cursor.isNull(_cursorIndexOfNoteUrl)) {
          _tmpNoteUrl = null;
        } else {
          _tmpNoteUrl = _cursor.getString(_cursorIndexOfNoteUrl);
        }
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterPage;
        _tmpChapterPage = _cursor.getInt(_cursorIndexOfChapterPage);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        // The constructor takes the six columns other than pid; pid is read next and applied with
        // setPid, so it is set on every item, null included.
        _item = new BookMark(_tmpNoteUrl,_tmpBookName,_tmpChapterName,_tmpChapterIndex,_tmpChapterPage,_tmpContent);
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
      // The statement goes back to the shared pool only after the cursor is closed, on both the
      // normal and the exception path.
      _statement.release();
    }
  }
}
