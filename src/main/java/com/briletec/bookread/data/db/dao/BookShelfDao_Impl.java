/*
 * Stores and reads BookShelf rows in the SQLite table book_shelf through Room, implementing the
 * abstract BookShelfDao methods against the RoomDatabase passed to the constructor. Writes go
 * through insert, update and delete adapters or shared delete statements. These are all built once
 * in the constructor and reused, and each write runs inside its own transaction. Reads acquire a
 * RoomSQLiteQuery per call, map cursor rows column by column back into BookShelf objects, and
 * release the query and close the cursor in a finally block. Rows are addressed by noteUrl, and
 * booleans are stored as 0 or 1 integers and read back as nonzero means true.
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

import com.briletec.bookread.data.model.book.BookShelf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method is synchronous and calls assertNotSuspendingTransaction before touching the
 * database, so these calls must not be made from inside a suspending Room transaction.
 */
@SuppressWarnings("unchecked")
public final class BookShelfDao_Impl extends BookShelfDao {
  /**
   * Database that every statement and query runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write below.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that collides with an existing key is replaced instead of
   * raising a constraint error, so insertOrReplace doubles as an upsert.
   */
  private final EntityInsertionAdapter<BookShelf> __insertionAdapterOfBookShelf;

  /**
   * Deletes match the row on noteUrl alone; no other field of the passed bean affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<BookShelf> __deletionAdapterOfBookShelf;

  /**
   * UPDATE OR ABORT makes a constraint conflict abort the statement and throw, which then rolls
   * back the surrounding transaction in update.
   */
  private final EntityDeletionOrUpdateAdapter<BookShelf> __updateAdapterOfBookShelf;

  /**
   * Shared statement reused across calls; acquire hands out the compiled statement and release
   * must return it, which deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same sharing rule as the deleteAll statement, with one placeholder rebound on every call to
   * deleteByNoteUrl.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNoteUrl;

  /**
   * Only builds the SQL holders; no SQL runs here, so constructing the DAO is cheap and does not
   * need an open transaction.
   */
  public BookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 19 in bind must follow the column order of this INSERT exactly;
    // adding or moving a column means changing both the SQL and every bind index.
    this.__insertionAdapterOfBookShelf = new EntityInsertionAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_shelf` (`noteUrl`,`tag`,`variable`,`chapterIndex`,`chapterPage`,`chapterName`,`chapterCount`,`chapterCountNewer`,`updateAllow`,`updateNewer`,`lastRead`,`lastRefresh`,`lastChapter`,`index`,`groupId`,`coverLocal`,`filterOn`,`transcodeOn`,`transcodePrompted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        // String fields are null-checked and bound with bindNull, since bindString takes a
        // non-null value; a null field is therefore stored as SQL NULL.
        if (value.getNoteUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoteUrl());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariable());
        }
        // Numeric fields are bound directly as longs; an int such as chapterIndex 3 is widened to
        // 3L with no change in value.
        stmt.bindLong(4, value.getChapterIndex());
        stmt.bindLong(5, value.getChapterPage());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getChapterCount());
        stmt.bindLong(8, value.getChapterCountNewer());
        // Booleans are stored as integers: true binds 1 and false binds 0, matching the nonzero
        // test used when reading rows back.
        final int _tmp;
        _tmp = value.getUpdateAllow() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUpdateNewer() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // lastRead and lastRefresh are already longs and are bound unchanged; listByGroupId sorts
        // on lastRead.
        stmt.bindLong(11, value.getLastRead());
        stmt.bindLong(12, value.getLastRefresh());
        if (value.getLastChapter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastChapter());
        }
        stmt.bindLong(14, value.getIndex());
        stmt.bindLong(15, value.getGroupId());
        if (value.getCoverLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverLocal());
        }
        final int _tmp_2;
        _tmp_2 = value.getFilterOn() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getTranscodeOn() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTranscodePrompted() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
      }
    };
    // Only noteUrl is bound, so deleting a bean whose other fields are stale still removes the
    // stored row with that noteUrl.
    this.__deletionAdapterOfBookShelf = new EntityDeletionOrUpdateAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_shelf` WHERE `noteUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        // A null noteUrl binds NULL, and in SQL the comparison noteUrl = NULL is never true, so
        // nothing is deleted in that case.
        if (value.getNoteUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoteUrl());
        }
      }
    };
    // Rewrites all 19 columns of the row whose noteUrl matches, so every field of the passed bean
    // overwrites what is stored.
    this.__updateAdapterOfBookShelf = new EntityDeletionOrUpdateAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        // noteUrl appears both in SET and in WHERE; because both receive the same value, this
        // statement cannot move a row to a different noteUrl.
        return "UPDATE OR ABORT `book_shelf` SET `noteUrl` = ?,`tag` = ?,`variable` = ?,`chapterIndex` = ?,`chapterPage` = ?,`chapterName` = ?,`chapterCount` = ?,`chapterCountNewer` = ?,`updateAllow` = ?,`updateNewer` = ?,`lastRead` = ?,`lastRefresh` = ?,`lastChapter` = ?,`index` = ?,`groupId` = ?,`coverLocal` = ?,`filterOn` = ?,`transcodeOn` = ?,`transcodePrompted` = ? WHERE `noteUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        // Positions 1 to 19 mirror the insert binding exactly; only position 20, the WHERE key, is
        // extra.
        if (value.getNoteUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoteUrl());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariable());
        }
        stmt.bindLong(4, value.getChapterIndex());
        stmt.bindLong(5, value.getChapterPage());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getChapterCount());
        stmt.bindLong(8, value.getChapterCountNewer());
        final int _tmp;
        _tmp = value.getUpdateAllow() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUpdateNewer() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getLastRead());
        stmt.bindLong(12, value.getLastRefresh());
        if (value.getLastChapter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastChapter());
        }
        stmt.bindLong(14, value.getIndex());
        stmt.bindLong(15, value.getGroupId());
        if (value.getCoverLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverLocal());
        }
        final int _tmp_2;
        _tmp_2 = value.getFilterOn() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getTranscodeOn() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTranscodePrompted() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // Parameter 20 feeds the WHERE clause; a null noteUrl here matches no row, so the update
        // silently changes nothing.
        if (value.getNoteUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNoteUrl());
        }
      }
    };
    // Removes every row in one statement; it has no placeholders, so nothing is bound before
    // execution.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_shelf";
        return _query;
      }
    };
    // Single-placeholder delete used by deleteByNoteUrl; it has the same effect as the deletion
    // adapter but takes a bare key instead of a bean.
    this.__preparedStmtOfDeleteByNoteUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_shelf where noteUrl=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a string, int, long or boolean, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The insert runs in a transaction; setTransactionSuccessful is reached only if insert returns,
   * so an exception skips it and endTransaction in finally rolls the insert back.
   */
  @Override
  public void insertOrReplace(final BookShelf bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookShelf.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle reports how many rows it affected, but that count is dropped here, so deleting a bean
   * that is not stored is a silent no-op.
   */
  @Override
  public void delete(final BookShelf bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookShelf.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has the bean's noteUrl, the update affects zero rows and returns normally; only an
   * aborting conflict surfaces as an exception.
   */
  @Override
  public void update(final BookShelf bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookShelf.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released only after
   * endTransaction, so it is held for the whole transaction and then returned for reuse.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquiring outside the try means a failure in acquire skips the release; it also happens
    // before beginTransaction, so no transaction is left open.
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

  /**
   * Binding happens before beginTransaction, so the transaction covers only the execution; a null
   * noteUrl binds NULL and deletes nothing.
   */
  @Override
  public void deleteByNoteUrl(final String noteUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNoteUrl.acquire();
    int _argIndex = 1;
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
   * Returns every row in no defined order; an empty table yields an empty list, never null.
   */
  @Override
  public List<BookShelf> listAll() {
    final String _sql = "select * from book_shelf";
    // The 0 argument is the placeholder count; this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the database, and the cursor it returns must be closed, which the
    // finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a column is absent, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfChapterCountNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCountNewer");
      final int _cursorIndexOfUpdateAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAllow");
      final int _cursorIndexOfUpdateNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNewer");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCoverLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverLocal");
      final int _cursorIndexOfFilterOn = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOn");
      final int _cursorIndexOfTranscodeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodeOn");
      final int _cursorIndexOfTranscodePrompted = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodePrompted");
      // The list is sized to the cursor's row count up front, so adding rows does not force the
      // list to grow.
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookShelf _item;
        final String _tmpNoteUrl;
        // Nullable string columns are read through isNull so that a stored NULL becomes a Java
        // null instead of being passed to getString.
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
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final int _tmpChapterIndex;
        // Integer columns are read without a null check because the matching BookShelf fields are
        // primitives.
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterPage;
        _tmpChapterPage = _cursor.getInt(_cursorIndexOfChapterPage);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        final int _tmpChapterCountNewer;
        _tmpChapterCountNewer = _cursor.getInt(_cursorIndexOfChapterCountNewer);
        final boolean _tmpUpdateAllow;
        final int _tmp;
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stray 2 would
        // also give true.
        _tmp = _cursor.getInt(_cursorIndexOfUpdateAllow);
        _tmpUpdateAllow = _tmp != 0;
        final boolean _tmpUpdateNewer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateNewer);
        _tmpUpdateNewer = _tmp_1 != 0;
        final long _tmpLastRead;
        // lastRead and lastRefresh are read with getLong to keep the full 64-bit range they were
        // written with.
        _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead);
        final long _tmpLastRefresh;
        _tmpLastRefresh = _cursor.getLong(_cursorIndexOfLastRefresh);
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpCoverLocal;
        if (_cursor.isNull(_cursorIndexOfCoverLocal)) {
          _tmpCoverLocal = null;
        } else {
          _tmpCoverLocal = _cursor.getString(_cursorIndexOfCoverLocal);
        }
        final boolean _tmpFilterOn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilterOn);
        _tmpFilterOn = _tmp_2 != 0;
        final boolean _tmpTranscodeOn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTranscodeOn);
        _tmpTranscodeOn = _tmp_3 != 0;
        final boolean _tmpTranscodePrompted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTranscodePrompted);
        _tmpTranscodePrompted = _tmp_4 != 0;
        // Constructor arguments follow the 19-column order; reordering BookShelf's constructor
        // parameters requires changing this call in all three readers.
        _item = new BookShelf(_tmpNoteUrl,_tmpTag,_tmpVariable,_tmpChapterIndex,_tmpChapterPage,_tmpChapterName,_tmpChapterCount,_tmpChapterCountNewer,_tmpUpdateAllow,_tmpUpdateNewer,_tmpLastRead,_tmpLastRefresh,_tmpLastChapter,_tmpIndex,_tmpGroupId,_tmpCoverLocal,_tmpFilterOn,_tmpTranscodeOn,_tmpTranscodePrompted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so neither leaks when
      // a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose noteUrl matches, or null when none does; limit 1 stops the query
   * after one match.
   */
  @Override
  public BookShelf beanByNoteUrl(final String noteUrl) {
    final String _sql = "select * from book_shelf where noteUrl=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null noteUrl binds NULL, which no row can equal, so the lookup returns null.
    if (noteUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfChapterCountNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCountNewer");
      final int _cursorIndexOfUpdateAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAllow");
      final int _cursorIndexOfUpdateNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNewer");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCoverLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverLocal");
      final int _cursorIndexOfFilterOn = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOn");
      final int _cursorIndexOfTranscodeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodeOn");
      final int _cursorIndexOfTranscodePrompted = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodePrompted");
      final BookShelf _result;
      // moveToFirst returns false on an empty result, which is the path that yields the null
      // return.
      if (_cursor.moveToFirst()) {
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
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterPage;
        _tmpChapterPage = _cursor.getInt(_cursorIndexOfChapterPage);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        final int _tmpChapterCountNewer;
        _tmpChapterCountNewer = _cursor.getInt(_cursorIndexOfChapterCountNewer);
        final boolean _tmpUpdateAllow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpdateAllow);
        _tmpUpdateAllow = _tmp != 0;
        final boolean _tmpUpdateNewer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateNewer);
        _tmpUpdateNewer = _tmp_1 != 0;
        final long _tmpLastRead;
        _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead);
        final long _tmpLastRefresh;
        _tmpLastRefresh = _cursor.getLong(_cursorIndexOfLastRefresh);
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpCoverLocal;
        if (_cursor.isNull(_cursorIndexOfCoverLocal)) {
          _tmpCoverLocal = null;
        } else {
          _tmpCoverLocal = _cursor.getString(_cursorIndexOfCoverLocal);
        }
        final boolean _tmpFilterOn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilterOn);
        _tmpFilterOn = _tmp_2 != 0;
        final boolean _tmpTranscodeOn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTranscodeOn);
        _tmpTranscodeOn = _tmp_3 != 0;
        final boolean _tmpTranscodePrompted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTranscodePrompted);
        _tmpTranscodePrompted = _tmp_4 != 0;
        _result = new BookShelf(_tmpNoteUrl,_tmpTag,_tmpVariable,_tmpChapterIndex,_tmpChapterPage,_tmpChapterName,_tmpChapterCount,_tmpChapterCountNewer,_tmpUpdateAllow,_tmpUpdateNewer,_tmpLastRead,_tmpLastRefresh,_tmpLastChapter,_tmpIndex,_tmpGroupId,_tmpCoverLocal,_tmpFilterOn,_tmpTranscodeOn,_tmpTranscodePrompted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one groupId with the most recently read first; for example, rows with
   * lastRead 200 and 100 come back in that order, and equal values have no defined order.
   */
  @Override
  public List<BookShelf> listByGroupId(final long groupId) {
    final String _sql = "select * from book_shelf where groupId=? order by lastRead desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // groupId is the only parameter and is bound at position 1 as a long.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "noteUrl");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfChapterCountNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCountNewer");
      final int _cursorIndexOfUpdateAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAllow");
      final int _cursorIndexOfUpdateNewer = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNewer");
      final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCoverLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "coverLocal");
      final int _cursorIndexOfFilterOn = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOn");
      final int _cursorIndexOfTranscodeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodeOn");
      final int _cursorIndexOfTranscodePrompted = CursorUtil.getColumnIndexOrThrow(_cursor, "transcodePrompted");
      final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
      // A groupId that matches nothing leaves the loop unrun and returns an empty list.
      while(_cursor.moveToNext()) {
        final BookShelf _item;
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
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpChapterPage;
        _tmpChapterPage = _cursor.getInt(_cursorIndexOfChapterPage);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        final int _tmpChapterCountNewer;
        _tmpChapterCountNewer = _cursor.getInt(_cursorIndexOfChapterCountNewer);
        final boolean _tmpUpdateAllow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpdateAllow);
        _tmpUpdateAllow = _tmp != 0;
        final boolean _tmpUpdateNewer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpdateNewer);
        _tmpUpdateNewer = _tmp_1 != 0;
        final long _tmpLastRead;
        _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead);
        final long _tmpLastRefresh;
        _tmpLastRefresh = _cursor.getLong(_cursorIndexOfLastRefresh);
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpCoverLocal;
        if (_cursor.isNull(_cursorIndexOfCoverLocal)) {
          _tmpCoverLocal = null;
        } else {
          _tmpCoverLocal = _cursor.getString(_cursorIndexOfCoverLocal);
        }
        final boolean _tmpFilterOn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilterOn);
        _tmpFilterOn = _tmp_2 != 0;
        final boolean _tmpTranscodeOn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTranscodeOn);
        _tmpTranscodeOn = _tmp_3 != 0;
        final boolean _tmpTranscodePrompted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTranscodePrompted);
        _tmpTranscodePrompted = _tmp_4 != 0;
        _item = new BookShelf(_tmpNoteUrl,_tmpTag,_tmpVariable,_tmpChapterIndex,_tmpChapterPage,_tmpChapterName,_tmpChapterCount,_tmpChapterCountNewer,_tmpUpdateAllow,_tmpUpdateNewer,_tmpLastRead,_tmpLastRefresh,_tmpLastChapter,_tmpIndex,_tmpGroupId,_tmpCoverLocal,_tmpFilterOn,_tmpTranscodeOn,_tmpTranscodePrompted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total number of rows in book_shelf.
   */
  @Override
  public int count() {
    final String _sql = "select count(*) from book_shelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the else branch that returns 0 is only a
      // fallback for a cursor with no rows.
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
}
