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
 * Maps rows of the source_mbs table to SourceMbs objects, offering two fixed orderings. Both
 * queries select every column, so each read depends on the table keeping the column names looked
 * up below.
 */
public final class SourceMbsDao_Impl extends SourceMbsDao {
  /**
   * Every query in this class runs against this database. Room's own checks, such as the
   * transaction assertion, are made against it too.
   */
  private final RoomDatabase __db;

  /**
   * Returns every row ordered by serialNumber, lowest first. An empty table gives an empty list,
   * never null. Rows with equal serialNumber come back in whatever order SQLite yields, so callers
   * must not rely on a stable tie order.
   */
  @Override
  public List<SourceMbs> sortBySerial() {
    final String _sql = "select * from source_mbs order by serialNumber asc";
    // The statement comes from Room's shared pool with zero bind arguments. It must be handed back
    // with release() in the finally block below, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query. Room throws here if the current thread is inside a suspending
    // (coroutine) transaction, so the call has to be made outside one.
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is not first copied into memory. With null, no cancellation signal is
    // passed, so a started query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the row loop, rather than once per row. If a
      // name is missing from the result, this throws IllegalArgumentException before any row is
      // read, which is how a renamed or dropped column shows up.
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
      // The row count only sizes the list up front. For example, 40 rows allocate a capacity of 40
      // and never grow.
      final List<SourceMbs> _result = new ArrayList<SourceMbs>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row one. On an
      // empty result it returns false straight away.
      while (_cursor.moveToNext()) {
        final SourceMbs _item;
        final String _tmpBookSourceUrl;
        // Nullable text columns are checked first, so an SQL NULL becomes a Java null rather than
        // being read as a value.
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
        // This is a boxed Long because getLong() on a NULL column returns 0. Without the isNull
        // check, a missing update time would be indistinguishable from a time of 0.
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        // serialNumber and weight are read as primitives with no null check. On Android's SQLite
        // cursor a NULL reads as 0, so such a row sorts and behaves as if the value were 0.
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        // Booleans are stored as integers. Any nonzero value counts as true, so 1 and 2 both give
        // true, while 0 or NULL (read as 0) gives false.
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
        // Arguments are passed by position, and all 34 must match the SourceMbs constructor order
        // exactly. Swapping two adjacent String columns, such as ruleChapterUrl and
        // ruleChapterUrlNext, still compiles but silently stores each value in the other field.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still runs before control
      // leaves. So the cursor is closed and the statement released on the normal path, and also
      // when a column lookup or read throws.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so nothing still reading
      // rows refers to a statement that may already be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row ordered by weight, highest first. The row mapping is the same as
   * sortBySerial, so any column change must be made in both methods. Rows with equal weight have
   * no guaranteed relative order, and an empty table gives an empty list.
   */
  @Override
  public List<SourceMbs> sortByWeight() {
    // DESC puts the largest weight first, for example weights 5, 0 and 12 come back as 12, 5, 0. A
    // NULL weight sorts last here, because SQLite orders NULL below every number, yet it reads
    // back as 0.
    final String _sql = "select * from source_mbs order by weight DESC";
    // This also uses a pooled statement with no bind arguments, released in the finally block at
    // the end of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if called inside a suspending transaction on this thread, as in
    // sortBySerial.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This fails fast with IllegalArgumentException if any expected column is absent from the
      // select * result.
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
        // A NULL update time stays null instead of becoming 0, because of the isNull check.
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        // A NULL serialNumber or weight reads as 0, so a row with no weight is returned with
        // weight 0 even though SQL placed it after rows with a real weight of 0.
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        // Any nonzero integer maps to true, and 0 or NULL maps to false.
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
        // The positional order must match the SourceMbs constructor and the call in sortBySerial.
        // A mismatch between the two methods would make the same row read differently depending on
        // the sort chosen.
        _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
        _result.add(_item);
      }
      // The finally block runs after this return, so the cursor and statement are freed even
      // though the list has already been built.
      return _result;
    } finally {
      // Close the cursor first, then return the statement to the pool. Neither may be used after
      // this point.
      _cursor.close();
      _statement.release();
    }
  }
}
