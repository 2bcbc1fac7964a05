/*
 * Stores and looks up cookie strings keyed by URL in the source_cookie table. insertOrReplace
 * writes a url/cookie pair in its own transaction through an insertion statement built once in the
 * constructor. beanByUrl reads back at most one row for an exact URL, or null when none matches.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.model.source.SourceCookie;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceCookieDao_Impl extends SourceCookieDao {
  private final RoomDatabase __db;

  // Reused INSERT OR REPLACE statement that binds url at index 1 and cookie at index 2; a null in
  // either getter binds SQL NULL.
  private final EntityInsertionAdapter<SourceCookie> __insertionAdapterOfSourceCookie;

  public SourceCookieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceCookie = new EntityInsertionAdapter<SourceCookie>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `source_cookie` (`url`,`cookie`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceCookie value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCookie());
        }
      }
    };
  }

  // Empty because both columns are plain strings that bind without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final SourceCookie bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success mark is skipped and endTransaction rolls the write back.
      __insertionAdapterOfSourceCookie.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SourceCookie beanByUrl(final String url) {
    // Exact match on url; limit 1 caps the result at one row.
    final String _sql = "select * from source_cookie where url=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url = NULL matches no row, so the method returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
      final SourceCookie _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpCookie;
        if (_cursor.isNull(_cursorIndexOfCookie)) {
          _tmpCookie = null;
        } else {
          _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
        }
        // Only the first matching row is mapped; an empty cursor leaves the result null.
        _result = new SourceCookie(_tmpUrl,_tmpCookie);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, closing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
