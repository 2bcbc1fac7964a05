package com.briletec.bookread.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briletec.bookread.data.model.source.SourceMbs;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceMbsDao_Impl extends SourceMbsDao {
  // Database that every query in this class is run against.
  private final RoomDatabase __db;

  // Returns the sources whose blocked flag equals the argument, in ascending serialNumber order.
  // Equal serial numbers have no defined relative order.
  @Override
  public List<SourceMbs> sortByManual(final boolean blocked) {
    final String _sql = "select * from source_mbs where blocked=? order by serialNumber ASC";
    // The second argument is the number of bind parameters in _sql, which is one "?" here. It must
    // be kept in step if placeholders are added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. This only matches rows whose
    // blocked column holds exactly 1 or 0. Bind indices start at 1, not 0.
    _statement.bindLong(_argIndex, blocked ? 1L : 0L);
    // This is a blocking query. Room throws here if it is called while a suspending transaction is
    // open, rather than risk running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, without copying. null means no cancellation
    // signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so the column order produced by "select *" does not matter.
      // If a column is missing, for example when the table schema and the SourceMbs mapping fall
      // out of step, this throws an IllegalArgumentException before any row is read. The finally
      // block still closes the cursor.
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
      // Sizing the list from the row count avoids regrowth while filling it. When no rows match,
      // the loop does not run and an empty list is returned, never null.
      final List<SourceMbs> _result = new ArrayList<SourceMbs>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last one. This loop
      // therefore reads each row exactly once.
      while (_cursor.moveToNext()) {
        final SourceMbs _item;
        final String _tmpBookSourceUrl;
        // Each nullable text column is checked before reading, so SQL NULL maps to a Java null
        // rather than to a value from getString.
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
        // The isNull check matters here: getLong returns 0 for a NULL column, so without it a
        // missing time would be indistinguishable from a stored 0. The boxed Long keeps NULL as
        // null.
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpSerialNumber;
        // There is no null check for serialNumber or weight, so a NULL in either column becomes 0
        // in the entity.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero integer counts as true, not only 1. For example, a stored 2 still yields
        // enable = true. The same rule applies to blocked and finderUnable below.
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
        // The arguments are positional and must follow the SourceMbs constructor's parameter order
        // exactly. Swapping two String columns here would compile but put values into the wrong
        // fields. This call is repeated in sortByPinyin, so any column change must be made in both
        // places.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup or from the SourceMbs
      // constructor. This closes the cursor and hands the pooled statement back.
      _cursor.close();
      // The statement came from RoomSQLiteQuery.acquire's shared pool. Skipping release would keep
      // that pooled instance from being reused.
      _statement.release();
    }
  }

  // Returns the sources whose blocked flag equals the argument, sorted by bookSourceName under the
  // locale collation, then by serialNumber. Everything else, including the row mapping, is the
  // same as in sortByManual.
  @Override
  public List<SourceMbs> sortByPinyin(final boolean blocked) {
    // COLLATE LOCALIZED is the Android SQLite collation that follows the device's current locale,
    // so the name order can differ between devices with different locale settings. serialNumber
    // breaks ties, so two sources with equal names still come back in a stable order.
    final String _sql = "select * from source_mbs where blocked=? order by bookSourceName COLLATE LOCALIZED ASC, serialNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Uses the same 1-or-0 encoding as sortByManual, so both methods split the table the same way.
    _statement.bindLong(_argIndex, blocked ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // As in sortByManual, an empty match returns an empty list.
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
        // Keeps NULL distinct from 0 for the same reason as in sortByManual.
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpSerialNumber;
        // A NULL serialNumber reads as 0. It is the SQL ordering above, not this value, that
        // decides where the row appears.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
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
        // Must stay in the same positional order as the constructor call in sortByManual.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here also covers a throw during row mapping, as in sortByManual.
      _cursor.close();
      _statement.release();
    }
  }
}
