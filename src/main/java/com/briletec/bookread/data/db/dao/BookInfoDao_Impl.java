/*
 * Stores and reads BookInfo rows in the book_info table through a RoomDatabase. The constructor
 * builds one insert adapter and two reusable delete statements once, and each write method runs
 * its statement inside its own transaction. Reads follow two routes: the fixed queries bind a
 * single argument and look up every column by name with getColumnIndexOrThrow, while queryBean and
 * queryList run a caller-supplied query and map rows through the private cursor converter, which
 * tolerates missing columns. SourceType values cross the table boundary as integers through the
 * one SourceTypeConverter instance shared by the write and read paths.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.db.converter.SourceTypeConverter;
import com.briletec.bookread.data.model.book.BookInfo;
import com.briletec.bookread.data.model.source.SourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookInfoDao_Impl extends BookInfoDao {
  /**
   * Database that every statement and query in this class runs against; all transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; a row that conflicts with an existing one on a unique or
   * primary key is replaced rather than rejected, because the statement is INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<BookInfo> __insertionAdapterOfBookInfo;

  /**
   * Shared by bind and both read paths, so a SourceType is written and read back with the same int
   * mapping.
   */
  private final SourceTypeConverter __sourceTypeConverter = new SourceTypeConverter();

  /**
   * Reusable statement for deleteAll, lent out by acquire and handed back by release in that
   * method.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleteByNoteUrl; its one placeholder is rebound on every call before
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNoteUrl;

  public BookInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookInfo = new EntityInsertionAdapter<BookInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based indexes used in bind below, so adding or moving
        // a column means changing both places together.
        return "INSERT OR REPLACE INTO `book_info` (`tag`,`name`,`noteUrl`,`chapterUrl`,`coverUrl`,`author`,`introduce`,`sourceName`,`sourceType`,`charset`,`lastRefresh`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookInfo value) {
        // Each nullable string property goes through the same null check, so a null property
        // stores NULL in its column instead of reaching bindString.
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNoteUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteUrl());
        }
        if (value.getChapterUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroduce());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceName());
        }
        // Slot 9 is the sourceType column; it holds whatever integer the converter returns for the
        // book's SourceType.
        stmt.bindLong(9, __sourceTypeConverter.fromSourceType(value.getSourceType()));
        if (value.getCharset() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCharset());
        }
        // lastRefresh is a primitive long, so it is bound directly with no NULL case.
        stmt.bindLong(11, value.getLastRefresh());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of book_info is removed.
        return "delete from book_info";
      }
    };
    this.__preparedStmtOfDeleteByNoteUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from book_info where noteUrl=?";
      }
    };
  }

  /**
   * Builds a BookInfo from the cursor's current row, so the caller must already have moved the
   * cursor onto a row. Columns are found with getColumnIndex, so a query that leaves a column out
   * yields null for that field, or 0 for lastRefresh, instead of an exception; this is what lets
   * queryBean and queryList accept any projection.
   */
  private BookInfo __entityCursorConverter_comSoft404BookreadDataModelBookBookInfo(
      final Cursor cursor) {
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfNoteUrl = cursor.getColumnIndex("noteUrl");
    final int _cursorIndexOfChapterUrl = cursor.getColumnIndex("chapterUrl");
    final int _cursorIndexOfCoverUrl = cursor.getColumnIndex("coverUrl");
    final int _cursorIndexOfAuthor = cursor.getColumnIndex("author");
    final int _cursorIndexOfIntroduce = cursor.getColumnIndex("introduce");
    final int _cursorIndexOfSourceName = cursor.getColumnIndex("sourceName");
    final int _cursorIndexOfSourceType = cursor.getColumnIndex("sourceType");
    final int _cursorIndexOfCharset = cursor.getColumnIndex("charset");
    final int _cursorIndexOfLastRefresh = cursor.getColumnIndex("lastRefresh");
    final String _tmpTag;
    // -1 means the column is absent from this cursor; the same two-step check, absent and then SQL
    // NULL, repeats for each text column below.
    if (_cursorIndexOfTag == -1) {
      _tmpTag = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_cursorIndexOfTag);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpNoteUrl;
    if (_cursorIndexOfNoteUrl == -1) {
      _tmpNoteUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNoteUrl)) {
        _tmpNoteUrl = null;
      } else {
        _tmpNoteUrl = cursor.getString(_cursorIndexOfNoteUrl);
      }
    }
    final String _tmpChapterUrl;
    if (_cursorIndexOfChapterUrl == -1) {
      _tmpChapterUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChapterUrl)) {
        _tmpChapterUrl = null;
      } else {
        _tmpChapterUrl = cursor.getString(_cursorIndexOfChapterUrl);
      }
    }
    final String _tmpCoverUrl;
    if (_cursorIndexOfCoverUrl == -1) {
      _tmpCoverUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCoverUrl)) {
        _tmpCoverUrl = null;
      } else {
        _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
      }
    }
    final String _tmpAuthor;
    if (_cursorIndexOfAuthor == -1) {
      _tmpAuthor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAuthor)) {
        _tmpAuthor = null;
      } else {
        _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
      }
    }
    final String _tmpIntroduce;
    if (_cursorIndexOfIntroduce == -1) {
      _tmpIntroduce = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIntroduce)) {
        _tmpIntroduce = null;
      } else {
        _tmpIntroduce = cursor.getString(_cursorIndexOfIntroduce);
      }
    }
    final String _tmpSourceName;
    if (_cursorIndexOfSourceName == -1) {
      _tmpSourceName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSourceName)) {
        _tmpSourceName = null;
      } else {
        _tmpSourceName = cursor.getString(_cursorIndexOfSourceName);
      }
    }
    final SourceType _tmpSourceType;
    // Only an absent column yields null here; a present column is read with getInt and passed to
    // the converter without an isNull check.
    if (_cursorIndexOfSourceType == -1) {
      _tmpSourceType = null;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfSourceType);
      _tmpSourceType = __sourceTypeConverter.toSourceType(_tmp);
    }
    final String _tmpCharset;
    if (_cursorIndexOfCharset == -1) {
      _tmpCharset = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCharset)) {
        _tmpCharset = null;
      } else {
        _tmpCharset = cursor.getString(_cursorIndexOfCharset);
      }
    }
    final long _tmpLastRefresh;
    if (_cursorIndexOfLastRefresh == -1) {
      // An absent column defaults to 0 because the field is a primitive long.
      _tmpLastRefresh = 0;
    } else {
      _tmpLastRefresh = cursor.getLong(_cursorIndexOfLastRefresh);
    }
    final BookInfo _item = new BookInfo(_tmpTag,_tmpName,_tmpNoteUrl,_tmpChapterUrl,_tmpCoverUrl,_tmpAuthor,_tmpIntroduce,_tmpSourceName,_tmpSourceType,_tmpCharset,_tmpLastRefresh);
    return _item;
  }

  /**
   * Returns an empty list, so no converter instances need to be supplied to this DAO;
   * SourceTypeConverter is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countByBookName(final String name) {
    final String _sql = "select count(*) from book_info where name=?";
    // Taken from a shared pool with room for one argument and returned by release() in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because name=NULL is never true in SQL the count is then 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row; the else branch returns 0 only if the cursor comes back empty.
      if (_cursor.moveToFirst()) {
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns to its holder for the next call
      // even when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByNoteUrl(final String noteUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNoteUrl.acquire();
    int _argIndex = 1;
    // noteUrl=NULL never matches in SQL, so passing null deletes no rows.
    if (noteUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteUrl);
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

  /**
   * Finds at most one book by exact noteUrl and returns null when none matches. Unlike the cursor
   * converter, it resolves columns with getColumnIndexOrThrow and reads each one without an
   * absent-column fallback, since select * returns every column of the table.
   */
  @Override
  public BookInfo beanByNoteUrl(final String noteUrl) {
    final String _sql = "select * from book_info where noteUrl=? limit 1";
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
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
      final BookInfo _result;
      // limit 1 leaves at most one row to map; if several rows share this noteUrl, the query sets
      // no order for choosing among them.
      if (_cursor.moveToFirst()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNoteUrl;
        if (_cursor.isNull(_cursorIndexOfNoteUrl)) {
          _tmpNoteUrl = null;
        } else {
          _tmpNoteUrl = _cursor.getString(_cursorIndexOfNoteUrl);
        }
        final String _tmpChapterUrl;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapterUrl = null;
        } else {
          _tmpChapterUrl = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpIntroduce;
        if (_cursor.isNull(_cursorIndexOfIntroduce)) {
          _tmpIntroduce = null;
        } else {
          _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
        }
        final String _tmpSourceName;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSourceName = null;
        } else {
          _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        }
        final SourceType _tmpSourceType;
        final int _tmp;
        // sourceType is read with getInt and no isNull check, unlike the text columns; the
        // converter decides which SourceType the integer maps to.
        _tmp = _cursor.getInt(_cursorIndexOfSourceType);
        _tmpSourceType = __sourceTypeConverter.toSourceType(_tmp);
        final String _tmpCharset;
        if (_cursor.isNull(_cursorIndexOfCharset)) {
          _tmpCharset = null;
        } else {
          _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        }
        final long _tmpLastRefresh;
        // lastRefresh is read straight into a primitive long, with no NULL case.
        _tmpLastRefresh = _cursor.getLong(_cursorIndexOfLastRefresh);
        _result = new BookInfo(_tmpTag,_tmpName,_tmpNoteUrl,_tmpChapterUrl,_tmpCoverUrl,_tmpAuthor,_tmpIntroduce,_tmpSourceName,_tmpSourceType,_tmpCharset,_tmpLastRefresh);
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
  public void insertOrReplace(final BookInfo bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookInfo.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookInfo queryBean(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comSoft404BookreadDataModelBookBookInfo(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<BookInfo> queryList(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Presized to the row count so adding the rows never grows the list.
      final List<BookInfo> _result = new ArrayList<BookInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookInfo _item;
        _item = __entityCursorConverter_comSoft404BookreadDataModelBookBookInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
