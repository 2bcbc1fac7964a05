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

import com.briletec.bookread.data.model.source.SourceMbs;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access for the source_mbs table; every write runs in its own transaction and the read
 * always closes its cursor before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceMbsDao_Impl extends SourceMbsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SourceMbs> __insertionAdapterOfSourceMbs;

  private final EntityDeletionOrUpdateAdapter<SourceMbs> __updateAdapterOfSourceMbs;

  // Statements reused across calls; each acquire below is paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllFinderEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnblock;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  @Override
  public List<SourceMbs> sortForFinder(final boolean blocked, final boolean enable,
      final boolean finderUnable) {
    final String _sql = "select * from source_mbs where blocked=? and enable=? and finderUnable=? order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // SQLite has no boolean type, so each flag is bound as 1 or 0 and only rows storing exactly
    // those values match; e.g. blocked=false, enable=true, finderUnable=false binds 0, 1, 0.
    _statement.bindLong(_argIndex, blocked ? 1L : 0L);
    _argIndex = 2;
    _statement.bindLong(_argIndex, enable ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, finderUnable ? 1L : 0L);
    // Room refuses this blocking call while a suspending transaction is in progress; the same
    // guard opens every method below, before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so reordering table columns does not break the mapping, but
      // renaming or dropping any of these makes the query throw before a single row is read.
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfHttpUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "httpUserAgent");
      final int _cursorIndexOfRuleFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFindUrl");
      final int _cursorIndexOfRuleSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchUrl");
      final int _cursorIndexOfRuleSearchList = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchList");
      final int _cursorIndexOfRuleSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchName");
      final int _cursorIndexOfRuleSearchAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchAuthor");
      final int _cursorIndexOfRuleSearchKind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchKind");
      final int _cursorIndexOfRuleSearchCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchCoverUrl");
      final int _cursorIndexOfRuleSearchLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchLastChapter");
      final int _cursorIndexOfRuleSearchNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearchNoteUrl");
      final int _cursorIndexOfRuleBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookUrlPattern");
      final int _cursorIndexOfRuleBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookName");
      final int _cursorIndexOfRuleBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookAuthor");
      final int _cursorIndexOfRuleBookKind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookKind");
      final int _cursorIndexOfRuleIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleIntroduce");
      final int _cursorIndexOfRuleCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleCoverUrl");
      final int _cursorIndexOfRuleBookLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookLastChapter");
      final int _cursorIndexOfRuleChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleChapterUrl");
      final int _cursorIndexOfRuleChapterUrlNext = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleChapterUrlNext");
      final int _cursorIndexOfRuleChapterList = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleChapterList");
      final int _cursorIndexOfRuleChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleChapterName");
      final int _cursorIndexOfRuleContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContentUrl");
      final int _cursorIndexOfRuleContentUrlNext = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContentUrlNext");
      final int _cursorIndexOfRuleBookContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookContent");
      // Sized to the row count so the list never grows; with no matching rows the result is an
      // empty list, never null.
      final List<SourceMbs> _result = new ArrayList<SourceMbs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SourceMbs _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final String _tmpBookSourceName;
        if (_cursor.isNull(_cursorIndexOfBookSourceName)) {
          _tmpBookSourceName = null;
        } else {
          _tmpBookSourceName = _cursor.getString(_cursorIndexOfBookSourceName);
        }
        final String _tmpBookSourceGroup;
        if (_cursor.isNull(_cursorIndexOfBookSourceGroup)) {
          _tmpBookSourceGroup = null;
        } else {
          _tmpBookSourceGroup = _cursor.getString(_cursorIndexOfBookSourceGroup);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads as true, which is looser than the exact 1 or 0 match used
        // in the WHERE clause.
        _tmpEnable = _tmp != 0;
        final boolean _tmpBlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_1 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_2 != 0;
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpHttpUserAgent;
        if (_cursor.isNull(_cursorIndexOfHttpUserAgent)) {
          _tmpHttpUserAgent = null;
        } else {
          _tmpHttpUserAgent = _cursor.getString(_cursorIndexOfHttpUserAgent);
        }
        final String _tmpRuleFindUrl;
        if (_cursor.isNull(_cursorIndexOfRuleFindUrl)) {
          _tmpRuleFindUrl = null;
        } else {
          _tmpRuleFindUrl = _cursor.getString(_cursorIndexOfRuleFindUrl);
        }
        final String _tmpRuleSearchUrl;
        if (_cursor.isNull(_cursorIndexOfRuleSearchUrl)) {
          _tmpRuleSearchUrl = null;
        } else {
          _tmpRuleSearchUrl = _cursor.getString(_cursorIndexOfRuleSearchUrl);
        }
        final String _tmpRuleSearchList;
        if (_cursor.isNull(_cursorIndexOfRuleSearchList)) {
          _tmpRuleSearchList = null;
        } else {
          _tmpRuleSearchList = _cursor.getString(_cursorIndexOfRuleSearchList);
        }
        final String _tmpRuleSearchName;
        if (_cursor.isNull(_cursorIndexOfRuleSearchName)) {
          _tmpRuleSearchName = null;
        } else {
          _tmpRuleSearchName = _cursor.getString(_cursorIndexOfRuleSearchName);
        }
        final String _tmpRuleSearchAuthor;
        if (_cursor.isNull(_cursorIndexOfRuleSearchAuthor)) {
          _tmpRuleSearchAuthor = null;
        } else {
          _tmpRuleSearchAuthor = _cursor.getString(_cursorIndexOfRuleSearchAuthor);
        }
        final String _tmpRuleSearchKind;
        if (_cursor.isNull(_cursorIndexOfRuleSearchKind)) {
          _tmpRuleSearchKind = null;
        } else {
          _tmpRuleSearchKind = _cursor.getString(_cursorIndexOfRuleSearchKind);
        }
        final String _tmpRuleSearchCoverUrl;
        if (_cursor.isNull(_cursorIndexOfRuleSearchCoverUrl)) {
          _tmpRuleSearchCoverUrl = null;
        } else {
          _tmpRuleSearchCoverUrl = _cursor.getString(_cursorIndexOfRuleSearchCoverUrl);
        }
        final String _tmpRuleSearchLastChapter;
        if (_cursor.isNull(_cursorIndexOfRuleSearchLastChapter)) {
          _tmpRuleSearchLastChapter = null;
        } else {
          _tmpRuleSearchLastChapter = _cursor.getString(_cursorIndexOfRuleSearchLastChapter);
        }
        final String _tmpRuleSearchNoteUrl;
        if (_cursor.isNull(_cursorIndexOfRuleSearchNoteUrl)) {
          _tmpRuleSearchNoteUrl = null;
        } else {
          _tmpRuleSearchNoteUrl = _cursor.getString(_cursorIndexOfRuleSearchNoteUrl);
        }
        final String _tmpRuleBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfRuleBookUrlPattern)) {
          _tmpRuleBookUrlPattern = null;
        } else {
          _tmpRuleBookUrlPattern = _cursor.getString(_cursorIndexOfRuleBookUrlPattern);
        }
        final String _tmpRuleBookName;
        if (_cursor.isNull(_cursorIndexOfRuleBookName)) {
          _tmpRuleBookName = null;
        } else {
          _tmpRuleBookName = _cursor.getString(_cursorIndexOfRuleBookName);
        }
        final String _tmpRuleBookAuthor;
        if (_cursor.isNull(_cursorIndexOfRuleBookAuthor)) {
          _tmpRuleBookAuthor = null;
        } else {
          _tmpRuleBookAuthor = _cursor.getString(_cursorIndexOfRuleBookAuthor);
        }
        final String _tmpRuleBookKind;
        if (_cursor.isNull(_cursorIndexOfRuleBookKind)) {
          _tmpRuleBookKind = null;
        } else {
          _tmpRuleBookKind = _cursor.getString(_cursorIndexOfRuleBookKind);
        }
        final String _tmpRuleIntroduce;
        if (_cursor.isNull(_cursorIndexOfRuleIntroduce)) {
          _tmpRuleIntroduce = null;
        } else {
          _tmpRuleIntroduce = _cursor.getString(_cursorIndexOfRuleIntroduce);
        }
        final String _tmpRuleCoverUrl;
        if (_cursor.isNull(_cursorIndexOfRuleCoverUrl)) {
          _tmpRuleCoverUrl = null;
        } else {
          _tmpRuleCoverUrl = _cursor.getString(_cursorIndexOfRuleCoverUrl);
        }
        final String _tmpRuleBookLastChapter;
        if (_cursor.isNull(_cursorIndexOfRuleBookLastChapter)) {
          _tmpRuleBookLastChapter = null;
        } else {
          _tmpRuleBookLastChapter = _cursor.getString(_cursorIndexOfRuleBookLastChapter);
        }
        final String _tmpRuleChapterUrl;
        if (_cursor.isNull(_cursorIndexOfRuleChapterUrl)) {
          _tmpRuleChapterUrl = null;
        } else {
          _tmpRuleChapterUrl = _cursor.getString(_cursorIndexOfRuleChapterUrl);
        }
        final String _tmpRuleChapterUrlNext;
        if (_cursor.isNull(_cursorIndexOfRuleChapterUrlNext)) {
          _tmpRuleChapterUrlNext = null;
        } else {
          _tmpRuleChapterUrlNext = _cursor.getString(_cursorIndexOfRuleChapterUrlNext);
        }
        final String _tmpRuleChapterList;
        if (_cursor.isNull(_cursorIndexOfRuleChapterList)) {
          _tmpRuleChapterList = null;
        } else {
          _tmpRuleChapterList = _cursor.getString(_cursorIndexOfRuleChapterList);
        }
        final String _tmpRuleChapterName;
        if (_cursor.isNull(_cursorIndexOfRuleChapterName)) {
          _tmpRuleChapterName = null;
        } else {
          _tmpRuleChapterName = _cursor.getString(_cursorIndexOfRuleChapterName);
        }
        final String _tmpRuleContentUrl;
        if (_cursor.isNull(_cursorIndexOfRuleContentUrl)) {
          _tmpRuleContentUrl = null;
        } else {
          _tmpRuleContentUrl = _cursor.getString(_cursorIndexOfRuleContentUrl);
        }
        final String _tmpRuleContentUrlNext;
        if (_cursor.isNull(_cursorIndexOfRuleContentUrlNext)) {
          _tmpRuleContentUrlNext = null;
        } else {
          _tmpRuleContentUrlNext = _cursor.getString(_cursorIndexOfRuleContentUrlNext);
        }
        final String _tmpRuleBookContent;
        if (_cursor.isNull(_cursorIndexOfRuleBookContent)) {
          _tmpRuleBookContent = null;
        } else {
          _tmpRuleBookContent = _cursor.getString(_cursorIndexOfRuleBookContent);
        }
        // Argument order must follow the SourceMbs constructor exactly; of the 34 values most are
        // String, so swapping two neighbours still compiles but puts data in the wrong field.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final SourceMbs source) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must come before endTransaction; if handle throws, the transaction
    // ends unmarked and is rolled back.
    __db.beginTransaction();
    try {
      __updateAdapterOfSourceMbs.handle(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<SourceMbs> sourceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item also rolls back the
      // items before it; an empty list commits with no change.
      __updateAdapterOfSourceMbs.handleMultiple(sourceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllFinderEnable(final boolean finderUnable) {
    __db.assertNotSuspendingTransaction();
    // The release in finally hands the shared statement back even when the update throws, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllFinderEnable.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, applied by the one statement to every row it matches.
    final int _tmp = finderUnable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns whether the update committed or
      // rolled back.
      __preparedStmtOfUpdateAllFinderEnable.release(_stmt);
    }
  }

  @Override
  public void updateAllUnblock(final boolean blocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnblock.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0; the same value is written by the one statement to every row
    // it matches.
    final int _tmp = blocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUnblock.release(_stmt);
    }
  }

  @Override
  public void delete(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null url is bound as SQL NULL, since bindString does not take null.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void insertOrReplace(final List<SourceMbs> sourceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction: a failure on any element leaves none of the list
      // written.
      __insertionAdapterOfSourceMbs.insert(sourceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
