/*
 * Maps NetDisk objects to and from the net_disk table. Three statement objects are built once in
 * the constructor: one for inserts, one for updates keyed by pid and one for deletes. The query
 * methods read cursor rows back into NetDisk instances. Every write runs inside its own database
 * transaction, so a list insert or list update either commits in full or rolls back on the first
 * exception. Reads build each object from twelve columns through the constructor and then set pid
 * separately, and each read closes its cursor and returns its pooled query in a finally block.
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

import com.briletec.bookread.data.model.NetDisk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDiskDao_Impl extends NetDiskDao {
  // Database that every statement and query runs against; it also owns the transactions opened by
  // the write methods.
  private final RoomDatabase __db;

  // Built once and reused for single objects and lists alike; it binds a NetDisk into the
  // 13-placeholder INSERT OR REPLACE.
  private final EntityInsertionAdapter<NetDisk> __insertionAdapterOfNetDisk;

  // Update statement matched on pid; handle and handleMultiple run it once for each object given.
  private final EntityDeletionOrUpdateAdapter<NetDisk> __updateAdapterOfNetDisk;

  // Delete-by-pid statement shared across calls; each use must acquire it, bind, execute and
  // release it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NetDiskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetDisk = new EntityInsertionAdapter<NetDisk>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below, for example name is 1 and pid is 13,
        // so a column added to this list needs a matching placeholder and bind call.
        return "INSERT OR REPLACE INTO `net_disk` (`name`,`server`,`port`,`accessKey`,`secretKey`,`expireTime`,`userLevel`,`avatarUrl`,`capacityUsed`,`capacityTotal`,`path`,`enable`,`pid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetDisk value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getServer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServer());
        }
        if (value.getPort() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPort());
        }
        if (value.getAccessKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessKey());
        }
        if (value.getSecretKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecretKey());
        }
        // Primitive getters are bound with no null branch; only the reference-typed getters can
        // produce SQL NULL.
        stmt.bindLong(6, value.getExpireTime());
        stmt.bindLong(7, value.getUserLevel());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        stmt.bindLong(9, value.getCapacityUsed());
        stmt.bindLong(10, value.getCapacityTotal());
        if (value.getPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPath());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is the same
        // encoding beanByEnable binds when it filters on this column.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // pid is a boxed Long, so an object that has not been given a pid binds NULL in this
        // position.
        if (value.getPid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPid());
        }
      }
    };
    this.__updateAdapterOfNetDisk = new EntityDeletionOrUpdateAdapter<NetDisk>(__db) {
      @Override
      public String createQuery() {
        // The 14th placeholder is the WHERE key, and placeholders 13 and 14 both receive the same
        // pid, so this statement rewrites every column but never moves a row to a different pid.
        return "UPDATE OR ABORT `net_disk` SET `name` = ?,`server` = ?,`port` = ?,`accessKey` = ?,`secretKey` = ?,`expireTime` = ?,`userLevel` = ?,`avatarUrl` = ?,`capacityUsed` = ?,`capacityTotal` = ?,`path` = ?,`enable` = ?,`pid` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetDisk value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getServer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServer());
        }
        if (value.getPort() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPort());
        }
        if (value.getAccessKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessKey());
        }
        if (value.getSecretKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecretKey());
        }
        stmt.bindLong(6, value.getExpireTime());
        stmt.bindLong(7, value.getUserLevel());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        stmt.bindLong(9, value.getCapacityUsed());
        stmt.bindLong(10, value.getCapacityTotal());
        if (value.getPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPath());
        }
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPid());
        }
        // Binds the WHERE clause. A null pid makes the condition pid = NULL, which matches no row,
        // so the update changes nothing and raises no error.
        if (value.getPid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPid());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from net_disk where pid=?";
        return _query;
      }
    };
  }

  // Empty because every NetDisk column binds as a string, a number or a boolean stored as an
  // integer, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final NetDisk bean) {
    // Room's guard against this blocking call being made inside a suspending transaction; it runs
    // before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfNetDisk.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NetDisk bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under UPDATE OR ABORT a constraint violation throws, which skips the success mark so
      // endTransaction rolls back.
      __updateAdapterOfNetDisk.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NetDisk beanByEnable(final boolean enable) {
    // With no ORDER BY, the query does not fix which row comes back when several share the flag.
    // For example, beanByEnable(true) binds 1 and returns one enabled row, or null if there is
    // none.
    final String _sql = "select * from net_disk where enable=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the order of SELECT *
      // columns does not matter, and a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secretKey");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCapacityUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityUsed");
      final int _cursorIndexOfCapacityTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotal");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final NetDisk _result;
      // Only the first row is read; an empty result leaves _result null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpServer;
        if (_cursor.isNull(_cursorIndexOfServer)) {
          _tmpServer = null;
        } else {
          _tmpServer = _cursor.getString(_cursorIndexOfServer);
        }
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        final String _tmpAccessKey;
        if (_cursor.isNull(_cursorIndexOfAccessKey)) {
          _tmpAccessKey = null;
        } else {
          _tmpAccessKey = _cursor.getString(_cursorIndexOfAccessKey);
        }
        final String _tmpSecretKey;
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null;
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        }
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        final int _tmpUserLevel;
        _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final long _tmpCapacityUsed;
        _tmpCapacityUsed = _cursor.getLong(_cursorIndexOfCapacityUsed);
        final long _tmpCapacityTotal;
        _tmpCapacityTotal = _cursor.getLong(_cursorIndexOfCapacityTotal);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero integer reads as true: a stored 1 or 2 both give true, and only 0 gives
        // false.
        _tmpEnable = _tmp_1 != 0;
        // The constructor takes the twelve non-key columns, and pid is applied afterwards through
        // setPid.
        _result = new NetDisk(_tmpName,_tmpServer,_tmpPort,_tmpAccessKey,_tmpSecretKey,_tmpExpireTime,_tmpUserLevel,_tmpAvatarUrl,_tmpCapacityUsed,_tmpCapacityTotal,_tmpPath,_tmpEnable);
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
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
  public List<NetDisk> listAll() {
    final String _sql = "select * from net_disk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKey");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secretKey");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCapacityUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityUsed");
      final int _cursorIndexOfCapacityTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotal");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      // The list is presized to the row count; an empty table returns an empty list, never null.
      final List<NetDisk> _result = new ArrayList<NetDisk>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NetDisk _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpServer;
        if (_cursor.isNull(_cursorIndexOfServer)) {
          _tmpServer = null;
        } else {
          _tmpServer = _cursor.getString(_cursorIndexOfServer);
        }
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        final String _tmpAccessKey;
        if (_cursor.isNull(_cursorIndexOfAccessKey)) {
          _tmpAccessKey = null;
        } else {
          _tmpAccessKey = _cursor.getString(_cursorIndexOfAccessKey);
        }
        final String _tmpSecretKey;
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null;
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey);
        }
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        final int _tmpUserLevel;
        _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final long _tmpCapacityUsed;
        _tmpCapacityUsed = _cursor.getLong(_cursorIndexOfCapacityUsed);
        final long _tmpCapacityTotal;
        _tmpCapacityTotal = _cursor.getLong(_cursorIndexOfCapacityTotal);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        // Each row is mapped the same way as in beanByEnable: the constructor takes the twelve
        // non-key columns and setPid applies the key.
        _item = new NetDisk(_tmpName,_tmpServer,_tmpPort,_tmpAccessKey,_tmpSecretKey,_tmpExpireTime,_tmpUserLevel,_tmpAvatarUrl,_tmpCapacityUsed,_tmpCapacityTotal,_tmpPath,_tmpEnable);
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
      _statement.release();
    }
  }

  @Override
  public void deleteById(final Long pid) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins, and the statement is released in finally so
    // the shared instance can be acquired again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null pid binds NULL, and pid = NULL matches no row, so nothing is deleted.
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, pid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method does not pass on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from net_disk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even for an empty table, so 0 rows gives 0 here; the else branch
      // covers a cursor that has no row at all.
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
  public void updateAll(final List<NetDisk> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are updated in this one transaction: if the third of five throws, the first
      // two are rolled back as well.
      __updateAdapterOfNetDisk.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<NetDisk> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure partway through leaves none of the
      // list's rows written.
      __insertionAdapterOfNetDisk.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
