/*
 * Maps ReadStyle objects to rows of the read_style SQLite table and back, using Room's statement
 * and cursor helpers on one shared RoomDatabase. Writes go through three adapter objects and one
 * shared delete statement built in the constructor, and each write runs inside its own transaction
 * that commits only when the statement returns normally. Reads take a pooled query, bind their
 * arguments, find each column's position by name, and turn each row into a ReadStyle with the same
 * sixteen-field mapping. The mode field passes through one ReadStyleModeConverter in both
 * directions, and the two boolean flags are stored as integers 1 and 0. Every method also checks
 * that it is not called from within a suspending transaction.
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

import com.briletec.bookread.data.db.converter.ReadStyleModeConverter;
import com.briletec.bookread.data.model.ReadStyle;
import com.briletec.bookread.data.model.ReadStyleMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ReadStyleDao implementation bound to a single database handle. Each method runs on the calling
 * thread and returns a plain value or list rather than an observable, so callers decide which
 * thread does the database work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadStyleDao_Impl extends ReadStyleDao {
  // Database handle shared by every method. It supplies the transactions for writes, runs the read
  // queries through DBUtil, and is passed to each adapter so their statements are prepared against
  // the same database.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement that both insertOrReplace overloads use. Its column
  // list, the bind positions below and the row-reading code in every query method all follow the
  // same sixteen-column order, so a column change must be made in all of them together.
  private final EntityInsertionAdapter<ReadStyle> __insertionAdapterOfReadStyle;

  // One converter instance serves the mode column in both directions: fromReadStyleMode when
  // binding and toReadStyleMode when reading. Its integer mapping is the stored format, so
  // changing that mapping changes how rows already on disk are read back.
  private final ReadStyleModeConverter __readStyleModeConverter = new ReadStyleModeConverter();

  // Deletes by rid alone; none of the other fields of the passed bean decide which row is removed.
  private final EntityDeletionOrUpdateAdapter<ReadStyle> __deletionAdapterOfReadStyle;

  // Full-row update keyed on rid, used only by update().
  private final EntityDeletionOrUpdateAdapter<ReadStyle> __updateAdapterOfReadStyle;

  // Compiled DELETE by rid used by deleteById. It is acquired before each use and released
  // afterwards so that one compiled statement can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Pairs each SQL text with its binding code; none of these statements is executed here, only
  // when the public methods call into them.
  public ReadStyleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadStyle = new EntityInsertionAdapter<ReadStyle>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders match bind positions 1 to 16 below, in column order. With OR
        // REPLACE, SQLite deletes any existing row that clashes with the new one on a primary-key
        // or unique column before inserting, so a repeated key overwrites the stored row instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `read_style` (`rid`,`index`,`name`,`author`,`mode`,`textColor`,`readTextColor`,`pageColor`,`pageName`,`pageBytes`,`menuTextColor`,`menuPageColor`,`menuHintColor`,`menuHighColor`,`statusFontDark`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and follow the column list above, rid at 1 and modified at 16. Each
      // nullable reference field is checked first and bound as SQL NULL, so the string and blob
      // bind calls are never handed null.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReadStyle value) {
        // rid is bound with no null branch, as a number.
        stmt.bindLong(1, value.getRid());
        // A null index is stored as SQL NULL, and the reading code turns NULL back into a null
        // Integer rather than 0, so the distinction survives a round trip.
        if (value.getIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIndex());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        // mode has no null branch: whatever number the converter returns for the bean's mode is
        // what gets stored.
        stmt.bindLong(5, __readStyleModeConverter.fromReadStyleMode(value.getMode()));
        if (value.getTextColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColor());
        }
        if (value.getReadTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReadTextColor());
        }
        if (value.getPageColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPageColor());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPageName());
        }
        // pageBytes is the only blob column; the array is bound as it is and read back with
        // getBlob.
        if (value.getPageBytes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getPageBytes());
        }
        if (value.getMenuTextColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMenuTextColor());
        }
        if (value.getMenuPageColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMenuPageColor());
        }
        if (value.getMenuHintColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuHintColor());
        }
        if (value.getMenuHighColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMenuHighColor());
        }
        // SQLite has no boolean type, so this flag and modified below are stored as 1 for true and
        // 0 for false; the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.getStatusFontDark() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getModified() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
      }
    };
    this.__deletionAdapterOfReadStyle = new EntityDeletionOrUpdateAdapter<ReadStyle>(__db) {
      @Override
      public String createQuery() {
        // Only rid is bound, so passing a bean with rid 7 removes the row with rid 7 whatever its
        // other fields hold; with no such row nothing is deleted.
        return "DELETE FROM `read_style` WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadStyle value) {
        stmt.bindLong(1, value.getRid());
      }
    };
    this.__updateAdapterOfReadStyle = new EntityDeletionOrUpdateAdapter<ReadStyle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its change, instead of
        // replacing rows as the insert does. rid appears twice, in SET and in WHERE, and both take
        // the same getter value, so an update never moves a row to a new key.
        return "UPDATE OR ABORT `read_style` SET `rid` = ?,`index` = ?,`name` = ?,`author` = ?,`mode` = ?,`textColor` = ?,`readTextColor` = ?,`pageColor` = ?,`pageName` = ?,`pageBytes` = ?,`menuTextColor` = ?,`menuPageColor` = ?,`menuHintColor` = ?,`menuHighColor` = ?,`statusFontDark` = ?,`modified` = ? WHERE `rid` = ?";
      }

      // Positions 1 to 16 repeat the insert binding exactly; the two bind methods must be kept in
      // step whenever a column is added, removed or reordered.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReadStyle value) {
        stmt.bindLong(1, value.getRid());
        if (value.getIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIndex());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        stmt.bindLong(5, __readStyleModeConverter.fromReadStyleMode(value.getMode()));
        if (value.getTextColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColor());
        }
        if (value.getReadTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReadTextColor());
        }
        if (value.getPageColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPageColor());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPageName());
        }
        if (value.getPageBytes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getPageBytes());
        }
        if (value.getMenuTextColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMenuTextColor());
        }
        if (value.getMenuPageColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMenuPageColor());
        }
        if (value.getMenuHintColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuHintColor());
        }
        if (value.getMenuHighColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMenuHighColor());
        }
        final int _tmp;
        _tmp = value.getStatusFontDark() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getModified() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Position 17 fills the WHERE clause. For a bean with rid 5 the statement becomes SET rid
        // = 5, ... WHERE rid = 5; if no row has rid 5 nothing changes and no error is raised.
        stmt.bindLong(17, value.getRid());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare id, so callers need no
        // ReadStyle object to delete a row.
        final String _query = "delete from read_style where rid=?";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if insert returns normally; if the insert throws,
  // endTransaction in the finally block rolls the change back and the exception reaches the
  // caller.
  @Override
  public void insertOrReplace(final ReadStyle bean) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadStyle.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All beans are written under one transaction, so the batch is all or nothing: if the third of
  // five rows fails, the first two are rolled back as well. An empty list opens and commits a
  // transaction that writes nothing.
  @Override
  public void insertOrReplace(final List<ReadStyle> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans are inserted in list order, so if two beans in the list share a key, the later one
      // replaces the earlier one because of OR REPLACE.
      __insertionAdapterOfReadStyle.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose rid matches the bean. The affected-row count from handle is discarded,
  // so deleting a bean whose row is already gone finishes without error.
  @Override
  public void delete(final ReadStyle bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReadStyle.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row that has the bean's rid. Fields that are null in the bean
  // become NULL in the row, so a partly filled bean erases the values it lacks.
  @Override
  public void update(final ReadStyle bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReadStyle.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the shared compiled statement, binds rid, runs the delete inside a transaction, and then
  // hands the statement back.
  @Override
  public void deleteById(final long rid) {
    __db.assertNotSuspendingTransaction();
    // This acquire must be matched by the release in the finally block below; that pairing lets
    // the next deleteById call reuse the same compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rid);
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so an rid that matches no row is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and also when the delete throws, so the statement is
      // never left held.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the first row whose index column equals the argument, or null when none does. With no
  // ORDER BY, which row comes first when several rows share the same index is left to SQLite.
  @Override
  public ReadStyle beanByIndex(final int index) {
    final String _sql = "select * from read_style where `index`=? limit 1";
    // Takes a pooled query with one argument slot; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a plain int, and SQL equality is never true against NULL, so rows whose
    // index is NULL can never be found this way.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used without being copied, and null means no cancellation signal.
    // The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read. A missing column
      // makes getColumnIndexOrThrow throw IllegalArgumentException, so a table without one of
      // these sixteen columns fails here instead of producing a partly filled bean.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final ReadStyle _result;
      // moveToFirst is false for an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        // NULL is tested before getInt, because getInt can only return a number and would hide the
        // difference between NULL and a stored value.
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        // mode is read with no NULL check and passed directly to the converter.
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        // Any nonzero stored value counts as true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        // Arguments follow the same sixteen-column order as the insert binding; the ReadStyle
        // constructor's parameter order has to match it.
        _result = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is returned to the pool; both run whether the
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one row by rid, or null when no row has that rid. The reading steps are the same as in
  // beanByIndex, so a change to the mapping must be made in each query method that builds a
  // ReadStyle.
  @Override
  public ReadStyle beanById(final long rid) {
    final String _sql = "select * from read_style where rid=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The rid is bound as a long, and LIMIT 1 keeps only the first matching row.
    _statement.bindLong(_argIndex, rid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final ReadStyle _result;
      // An empty cursor produces a null result instead of an exception, so callers have to check
      // for null.
      if(_cursor.moveToFirst()) {
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        // toReadStyleMode turns the stored number back into the enum, the reverse of the
        // fromReadStyleMode call used when binding.
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          // A NULL pageBytes column yields a null array, not an empty one.
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        _result = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table. count(*) without GROUP BY always yields exactly one
  // row, so an empty table returns 0 from the query itself and the zero branch below only covers
  // an empty cursor.
  @Override
  public int count() {
    final String _sql = "select count(*) from read_style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Read by position 0 because the query selects one unnamed aggregate column.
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

  // Counts rows whose name equals the argument. A null argument is bound as NULL, and name=NULL is
  // never true in SQL, so the result is 0 even when some rows have a NULL name.
  @Override
  public int countByName(final String name) {
    final String _sql = "select count(*) from read_style where name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Counts rows stored with the given mode. A null mode matches no row and gives 0, for the same
  // reason as a null name in countByName.
  @Override
  public int countByMode(final ReadStyleMode mode) {
    final String _sql = "select count(*) from read_style where mode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      // the mode column holds the converter's integer value
      _statement.bindLong(_argIndex, __readStyleModeConverter.fromReadStyleMode(mode));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns one row stored with the given mode, or null when there is none, including when mode is
  // null. When several rows share the mode, the absence of ORDER BY leaves the choice of row to
  // SQLite.
  @Override
  public ReadStyle beanByMode(final ReadStyleMode mode) {
    final String _sql = "select * from read_style where mode=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, __readStyleModeConverter.fromReadStyleMode(mode));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final ReadStyle _result;
      // Same row mapping as beanById; only the WHERE clause differs.
      if(_cursor.moveToFirst()) {
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        _result = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row ordered by index ascending, and an empty list rather than null for an empty
  // table. In ascending order SQLite sorts NULL before any number, so beans with a null index come
  // first.
  @Override
  public List<ReadStyle> listAll() {
    final String _sql = "select * from read_style order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      // The capacity is taken from the cursor's row count, so the list does not have to grow while
      // it is filled.
      final List<ReadStyle> _result = new ArrayList<ReadStyle>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once from the
      // first, and the loop ends when no rows are left.
      while(_cursor.moveToNext()) {
        final ReadStyle _item;
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        _item = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
        // Items are added in cursor order, which is the ORDER BY order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row stored with the given mode. The query has no ORDER BY, so the order of the
  // list is not fixed; a null mode gives an empty list.
  @Override
  public List<ReadStyle> listReadStyleByMode(final ReadStyleMode mode) {
    final String _sql = "select * from read_style where mode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, __readStyleModeConverter.fromReadStyleMode(mode));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      // An empty match gives an empty list, not null.
      final List<ReadStyle> _result = new ArrayList<ReadStyle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadStyle _item;
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        // Each bean's mode is rebuilt from the stored number, so it equals the requested mode as
        // long as the converter maps both ways consistently.
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        _item = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
        // Rows are appended in whatever order SQLite returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row except the one with the given rid, ordered by index ascending. With rows having rid
  // 1, 2 and 3 and argument 2, rows 1 and 3 come back. With an rid that no row has, every row
  // comes back, because rid is always bound as a number and so is never NULL.
  @Override
  public List<ReadStyle> listReadStyleNotRid(final long rid) {
    final String _sql = "select * from read_style where rid!=? order by `index` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound the same way as the lookup in beanById, but compared with != so the matching row is
    // excluded.
    _statement.bindLong(_argIndex, rid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfReadTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "readTextColor");
      final int _cursorIndexOfPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "pageColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfPageBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pageBytes");
      final int _cursorIndexOfMenuTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTextColor");
      final int _cursorIndexOfMenuPageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuPageColor");
      final int _cursorIndexOfMenuHintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHintColor");
      final int _cursorIndexOfMenuHighColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuHighColor");
      final int _cursorIndexOfStatusFontDark = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFontDark");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      // The excluded row has already been filtered out by SQLite, so every row the cursor returns
      // goes into the list.
      final List<ReadStyle> _result = new ArrayList<ReadStyle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadStyle _item;
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final ReadStyleMode _tmpMode_1;
        _tmpMode_1 = __readStyleModeConverter.toReadStyleMode(_tmpMode);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpReadTextColor;
        if (_cursor.isNull(_cursorIndexOfReadTextColor)) {
          _tmpReadTextColor = null;
        } else {
          _tmpReadTextColor = _cursor.getString(_cursorIndexOfReadTextColor);
        }
        final String _tmpPageColor;
        if (_cursor.isNull(_cursorIndexOfPageColor)) {
          _tmpPageColor = null;
        } else {
          _tmpPageColor = _cursor.getString(_cursorIndexOfPageColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final byte[] _tmpPageBytes;
        if (_cursor.isNull(_cursorIndexOfPageBytes)) {
          _tmpPageBytes = null;
        } else {
          _tmpPageBytes = _cursor.getBlob(_cursorIndexOfPageBytes);
        }
        final String _tmpMenuTextColor;
        if (_cursor.isNull(_cursorIndexOfMenuTextColor)) {
          _tmpMenuTextColor = null;
        } else {
          _tmpMenuTextColor = _cursor.getString(_cursorIndexOfMenuTextColor);
        }
        final String _tmpMenuPageColor;
        if (_cursor.isNull(_cursorIndexOfMenuPageColor)) {
          _tmpMenuPageColor = null;
        } else {
          _tmpMenuPageColor = _cursor.getString(_cursorIndexOfMenuPageColor);
        }
        final String _tmpMenuHintColor;
        if (_cursor.isNull(_cursorIndexOfMenuHintColor)) {
          _tmpMenuHintColor = null;
        } else {
          _tmpMenuHintColor = _cursor.getString(_cursorIndexOfMenuHintColor);
        }
        final String _tmpMenuHighColor;
        if (_cursor.isNull(_cursorIndexOfMenuHighColor)) {
          _tmpMenuHighColor = null;
        } else {
          _tmpMenuHighColor = _cursor.getString(_cursorIndexOfMenuHighColor);
        }
        final boolean _tmpStatusFontDark;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusFontDark);
        _tmpStatusFontDark = _tmp != 0;
        final boolean _tmpModified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfModified);
        _tmpModified = _tmp_1 != 0;
        // Same sixteen-column mapping as listAll; only the filter differs.
        _item = new ReadStyle(_tmpRid,_tmpIndex,_tmpName,_tmpAuthor,_tmpMode_1,_tmpTextColor,_tmpReadTextColor,_tmpPageColor,_tmpPageName,_tmpPageBytes,_tmpMenuTextColor,_tmpMenuPageColor,_tmpMenuHintColor,_tmpMenuHighColor,_tmpStatusFontDark,_tmpModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class creates its converter itself in a field initializer,
  // so no converter instance has to be supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
