package com.briletec.bookread.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briletec.bookread.data.model.source.SourceMbs;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SourceMbsDao queries on source_mbs. Each query builds every SourceMbs from all of
 * its columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceMbsDao_Impl extends SourceMbsDao {
  // Every query in this class runs on this database.
  private final RoomDatabase __db;

  // Returns sources whose blocked flag equals the argument and whose name, group or url matches
  // the keyword.
  @Override
  public List<SourceMbs> sortByBlocked(final String keyword, final boolean blocked) {
    // The keyword is bound as written into each LIKE, with no wildcards added, so callers must
    // supply their own. For example "%abc%" matches a name "xAbCx", but "abc" matches only a whole
    // value of "abc". LIKE in SQLite ignores case only for ASCII letters, and "_" in the keyword
    // matches any single character.
    final String _sql = "\n"
            + "        select * from source_mbs where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by ruleFindUrl DESC, weight ASC, serialNumber ASC\n"
            + "        ";
    // The count of 4 must equal the number of "?" in the query. Values are bound by 1-based
    // position: index 1 is blocked, and indexes 2 to 4 are the same keyword for name, group and
    // url, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The blocked column holds an integer, so the flag is stored as 1 or 0 for the equality test.
    final int _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null keyword binds NULL to all three LIKE tests. Each test then yields NULL, the AND is
    // never true, and the method returns an empty list whatever the blocked flag is.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // This is a blocking query. Room refuses it while a suspending transaction is open on this
    // database, so it fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false keeps the rows in the database cursor instead of copying them first. null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws if
      // "select *" no longer returns a column with this name, so a renamed or dropped column fails
      // here rather than producing half-filled objects.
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
      // The list is sized from the row count. A query with no matches returns an empty list, never
      // null.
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
        // lastUpdateTime is a nullable Long, so the isNull check is needed to keep NULL distinct
        // from a stored 0.
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        // serialNumber and weight are read as plain ints with no null check.
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        // Any nonzero stored integer reads as true, not just 1.
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        final boolean _tmpBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_2 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_3 != 0;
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
        // Arguments are passed by position, so their order must match the SourceMbs constructor
        // parameter for parameter. Several are Strings, so swapping two of them still compiles but
        // silently puts a column into the wrong field.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as sortByBlocked for the same arguments, in a different order.
  @Override
  public List<SourceMbs> sortByIntelligent(final String keyword, final boolean blocked) {
    final String _sql = "\n"
            + "        select * from source_mbs where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by weight DESC, serialNumber ASC\n"
            + "        ";
    // 4 must equal the number of "?" placeholders. The bindings below follow the same positional
    // order as in sortByBlocked.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null keyword makes every LIKE test NULL, so no rows match and the list comes back empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Room refuses this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws before any row is read if a column named here is missing from the result of "select
      // *".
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
      // An empty result gives an empty list, not null.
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
        // Booleans are stored as integers, and any nonzero value reads as true.
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        final boolean _tmpBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_2 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_3 != 0;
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
        // The argument order must match the SourceMbs constructor exactly. Same-typed String
        // fields would swap silently if reordered.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
