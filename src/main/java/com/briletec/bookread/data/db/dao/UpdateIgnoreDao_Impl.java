/*
 * Keeps a table of ignored update version codes in Room: it adds a code, clears every code, and
 * counts the rows for one code. The constructor builds the insert adapter and the shared delete
 * statement once, both on the same RoomDatabase. Each write runs inside its own transaction, and
 * the count query runs without one.
 */
package com.briletec.bookread.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.libappshell.model.UpdateIgnore;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateIgnoreDao_Impl extends UpdateIgnoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UpdateIgnore> __insertionAdapterOfUpdateIgnore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateIgnoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateIgnore = new EntityInsertionAdapter<UpdateIgnore>(__db) {
      @Override
      public String createQuery() {
        // When an insert clashes with an existing row, OR REPLACE swaps that row for the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `update_ignore` (`verCode`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateIgnore value) {
        // getVerCode gives a boxed number, so a null must go to bindNull; passing it to bindLong
        // would throw on unboxing.
        if (value.getVerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVerCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from update_ignore";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final UpdateIgnore updateIgnore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdateIgnore.insert(updateIgnore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared and reused, so it is acquired before the transaction and
    // handed back in finally, even when the delete throws.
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
  public int countByVerCode(final Integer verCode) {
    final String _sql = "select count(*) from update_ignore where verCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, verCode=NULL matches no row, so a null verCode always counts 0.
    if (verCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, verCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns exactly one row, so the else branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to Room's pool for reuse.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
