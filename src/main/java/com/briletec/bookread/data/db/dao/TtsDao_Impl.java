/*
 * Stores and reads text-to-speech entries in the SQLite table tts through Room, turning each Tts
 * object into one row of eleven columns and back. The constructor builds three statement adapters
 * (insert-or-replace, delete by tid, update by tid), and each write method runs its adapter inside
 * its own transaction on the shared RoomDatabase. The three read methods follow one pattern:
 * acquire a pooled query, bind any argument, resolve every column index once, copy each row field
 * by field into a new Tts, then close the cursor and release the query. Nullable text and the
 * nullable toFile flag round-trip as SQL NULL, while checked always comes back as true or false.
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

import com.briletec.bookread.data.model.tts.Tts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method asserts that the caller is not inside a suspending transaction before it
 * touches __db, so these calls are meant for blocking, non-coroutine use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TtsDao_Impl extends TtsDao {
  // Shared by every adapter and query below; all transactions, statement compilation and cursors
  // go through this one database.
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses it; bind fills the eleven placeholders in the same column
  // order as the SQL text.
  private final EntityInsertionAdapter<Tts> __insertionAdapterOfTts;

  // Deletes by tid only, so a Tts whose other fields are stale still removes the right row.
  private final EntityDeletionOrUpdateAdapter<Tts> __deletionAdapterOfTts;

  // Rewrites all eleven columns of the row whose tid matches the entity's own tid.
  private final EntityDeletionOrUpdateAdapter<Tts> __updateAdapterOfTts;

  public TtsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTts = new EntityInsertionAdapter<Tts>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that collides with a unique or key constraint first removes
        // the conflicting row and then writes this one, so calling it twice with the same tid
        // leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `tts` (`tid`,`name`,`url`,`request`,`response`,`tokenPath`,`token`,`method`,`toFile`,`body`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tts value) {
        // tid is bound straight from a long with no null check, so it is always a concrete number
        // here, unlike the text columns that follow.
        stmt.bindLong(1, value.getTid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getRequest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequest());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
        if (value.getTokenPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTokenPath());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMethod());
        }
        // toFile is a nullable Boolean and keeps all three states in SQL: true is stored as 1,
        // false as 0 and null as NULL, so a later read can tell "not set" apart from false.
        final Integer _tmp;
        _tmp = value.getToFile() == null ? null : (value.getToFile() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getBody() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBody());
        }
        // checked is a primitive boolean, so it is always stored as 0 or 1 and never as NULL.
        final int _tmp_1;
        _tmp_1 = value.getChecked() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__deletionAdapterOfTts = new EntityDeletionOrUpdateAdapter<Tts>(__db) {
      @Override
      public String createQuery() {
        // No row with this tid simply means nothing is deleted; the delete method does not report
        // the affected count.
        return "DELETE FROM `tts` WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tts value) {
        stmt.bindLong(1, value.getTid());
      }
    };
    this.__updateAdapterOfTts = new EntityDeletionOrUpdateAdapter<Tts>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and roll back its changes,
        // which then surfaces as an exception out of update.
        return "UPDATE OR ABORT `tts` SET `tid` = ?,`name` = ?,`url` = ?,`request` = ?,`response` = ?,`tokenPath` = ?,`token` = ?,`method` = ?,`toFile` = ?,`body` = ?,`checked` = ? WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tts value) {
        stmt.bindLong(1, value.getTid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getRequest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequest());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
        if (value.getTokenPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTokenPath());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMethod());
        }
        final Integer _tmp;
        _tmp = value.getToFile() == null ? null : (value.getToFile() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getBody() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBody());
        }
        final int _tmp_1;
        _tmp_1 = value.getChecked() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The twelfth placeholder is the WHERE key and gets the same tid as the SET clause, so an
        // update can never move a row to a different tid; to change tid, delete and insert
        // instead.
        stmt.bindLong(12, value.getTid());
      }
    };
  }

  @Override
  public void insertOrReplace(final Tts bean) {
    // Room throws here if the call comes from inside a suspending transaction, where blocking on
    // the database connection could deadlock.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; if it throws,
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTts.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Tts bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were hit, but that number is dropped here, so deleting an
      // entity that is not stored is a silent no-op.
      __deletionAdapterOfTts.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tts bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this tid, zero rows change and no error is raised; the entity is not
      // inserted as a fallback.
      __updateAdapterOfTts.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Tts> listAll() {
    final String _sql = "select * from tts";
    // The second argument is the number of bind arguments, zero here; the acquired query comes
    // from a shared pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once before the loop and throws at once if the table lacks a
      // column the Tts constructor needs, rather than failing on some later row.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTokenPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenPath");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "toFile");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<Tts> _result = new ArrayList<Tts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tts _item;
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final String _tmpTokenPath;
        if (_cursor.isNull(_cursorIndexOfTokenPath)) {
          _tmpTokenPath = null;
        } else {
          _tmpTokenPath = _cursor.getString(_cursorIndexOfTokenPath);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        final Boolean _tmpToFile;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfToFile)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfToFile);
        }
        // Any non-zero integer reads as true, so a stored 1 gives true, 0 gives false, and NULL
        // gives a null Boolean, matching how bind wrote the value.
        _tmpToFile = _tmp == null ? null : _tmp != 0;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final boolean _tmpChecked;
        final int _tmp_1;
        // getInt is called without an isNull check because bind never writes NULL into checked;
        // the result is mapped with the same non-zero test, so 1 becomes true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_1 != 0;
        _item = new Tts(_tmpTid,_tmpName,_tmpUrl,_tmpRequest,_tmpResponse,_tmpTokenPath,_tmpToken,_tmpMethod,_tmpToFile,_tmpBody,_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws, so
      // neither leaks on error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tts beanByTid(final long tid) {
    // LIMIT 1 stops the scan at the first match; a tid that is not stored yields an empty cursor.
    final String _sql = "select * from tts where tid=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTokenPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenPath");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "toFile");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final Tts _result;
      // moveToFirst returns false on an empty cursor, which is the only way this method returns
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final String _tmpTokenPath;
        if (_cursor.isNull(_cursorIndexOfTokenPath)) {
          _tmpTokenPath = null;
        } else {
          _tmpTokenPath = _cursor.getString(_cursorIndexOfTokenPath);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        final Boolean _tmpToFile;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfToFile)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfToFile);
        }
        _tmpToFile = _tmp == null ? null : _tmp != 0;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final boolean _tmpChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_1 != 0;
        _result = new Tts(_tmpTid,_tmpName,_tmpUrl,_tmpRequest,_tmpResponse,_tmpTokenPath,_tmpToken,_tmpMethod,_tmpToFile,_tmpBody,_tmpChecked);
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
  public Tts beanByCheck(final boolean checked) {
    // With no ORDER BY, if several rows share the same checked value, SQLite is free to return any
    // one of them, so callers get a single row but not a fixed one.
    final String _sql = "select * from tts where checked=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 or 0 to match how insert and update store checked; for example,
    // beanByCheck(true) runs the query with checked=1.
    _tmp = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfTokenPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenPath");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "toFile");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final Tts _result;
      if(_cursor.moveToFirst()) {
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        final String _tmpTokenPath;
        if (_cursor.isNull(_cursorIndexOfTokenPath)) {
          _tmpTokenPath = null;
        } else {
          _tmpTokenPath = _cursor.getString(_cursorIndexOfTokenPath);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        final Boolean _tmpToFile;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfToFile)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfToFile);
        }
        _tmpToFile = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final boolean _tmpChecked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_2 != 0;
        _result = new Tts(_tmpTid,_tmpName,_tmpUrl,_tmpRequest,_tmpResponse,_tmpTokenPath,_tmpToken,_tmpMethod,_tmpToFile,_tmpBody,_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means no custom type converters are involved: every column maps to a long, a
  // String or an integer flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
