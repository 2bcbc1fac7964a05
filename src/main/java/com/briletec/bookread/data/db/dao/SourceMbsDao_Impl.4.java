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
 * Reads rows of the source_mbs table into SourceMbs objects. Both queries filter on the same two
 * flag columns and differ only in their ORDER BY, so the cursor mapping in the two methods must be
 * kept identical.
 */
public final class SourceMbsDao_Impl extends SourceMbsDao {
    private final RoomDatabase __db;

    @Override
    public List<SourceMbs> sortByEnableIntelligent(boolean blocked, boolean enable) {
        // Rows sort by weight from high to low, and rows with equal weight sort by serialNumber
        // from low to high. For (weight, serial) pairs (5,3), (2,0), (5,1) the result is (5,1),
        // (5,3), (2,0). Rows that tie on both columns come back in no defined order.
        final String _sql = "select * from source_mbs where blocked=? and enable=? order by weight DESC, serialNumber ASC ";
        // The argument count of 2 must equal the number of ? placeholders in the SQL. The
        // statement is taken from a shared pool, so it has to be released in the finally block on
        // every path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Booleans are stored as integers, so true binds as 1 and false as 0. Index 1 belongs to
        // blocked and index 2 to enable, matching the order of the placeholders. Swapping them
        // would silently filter on the wrong columns.
        _statement.bindLong(_argIndex, blocked ? 1L : 0L);
        _argIndex = 2;
        _statement.bindLong(_argIndex, enable ? 1L : 0L);
        // Fails fast when this blocking call runs inside a suspending Room transaction, where it
        // could deadlock or read outside that transaction.
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal is given. The query runs on the calling thread, so callers must stay
        // off the main thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, before the loop, instead of once per row. If any
            // listed column is missing from the result, this throws before a single row is read,
            // so a table without one of these columns makes the whole call fail.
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
            // The list is sized to the row count up front. When no row matches, the loop body
            // never runs and the caller gets an empty list, never null.
            final List<SourceMbs> _result = new ArrayList<SourceMbs>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SourceMbs _item;
                final String _tmpBookSourceUrl;
                // Every text column is checked for SQL NULL first, so an absent value reaches
                // SourceMbs as Java null rather than as some placeholder string.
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
                // The boxed Long keeps a NULL lastUpdateTime as null, whereas a primitive long
                // would turn it into 0 and make it look like a real time.
                final Long _tmpLastUpdateTime;
                if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                    _tmpLastUpdateTime = null;
                } else {
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                }
                // serialNumber and weight are read without a NULL check. On SQLite a NULL in
                // either column reads as 0, which also decides where such a row lands in the sort.
                final int _tmpSerialNumber;
                _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                final boolean _tmpEnable;
                final int _tmp;
                // Any nonzero stored value counts as true. A stored 2 gives true and only 0 gives
                // false, so rows written with values other than 1 still read as true here.
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                _tmpEnable = _tmp != 0;
                final boolean _tmpBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
                _tmpBlocked = _tmp_1 != 0;
                // finderUnable is not part of the WHERE clause. It is only carried through, so
                // rows come back with either value.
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
                // The arguments are matched to the constructor by position alone. Most of them are
                // Strings, so reordering the SourceMbs constructor parameters would still compile
                // but would put values into the wrong fields. This argument list must change
                // together with the constructor.
                _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
                _result.add(_item);
            }
            // The list is returned from inside try, and the finally block still closes the cursor
            // and releases the statement before control returns to the caller.
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. A released
            // statement may be handed to another query, so neither object may be used after this
            // point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SourceMbs> sortByEnableManual(boolean blocked, boolean enable) {
        // Ordering uses serialNumber alone and ignores weight entirely. Rows with equal
        // serialNumber come back in no defined order. The WHERE filter and the argument binding
        // below must stay in step with sortByEnableIntelligent.
        final String _sql = "select * from source_mbs where blocked=? and enable=? order by serialNumber ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As above, index 1 must carry blocked and index 2 enable, each bound as 1 or 0.
        _statement.bindLong(_argIndex, blocked ? 1L : 0L);
        _argIndex = 2;
        _statement.bindLong(_argIndex, enable ? 1L : 0L);
        // Same guard against running this blocking read inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent, so the query result must keep every one
            // of these columns.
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
            // A query with no matching rows yields an empty list, never null.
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
                // A NULL lastUpdateTime stays null here, the same as in the first method.
                final Long _tmpLastUpdateTime;
                if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                    _tmpLastUpdateTime = null;
                } else {
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                }
                // A NULL serialNumber or weight reads as 0 here too.
                final int _tmpSerialNumber;
                _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                final boolean _tmpEnable;
                final int _tmp;
                // Any nonzero stored flag reads as true, and only 0 reads as false.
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
                // The constructor arguments must follow the same positional order as in
                // sortByEnableIntelligent. If the two lists diverge, the same row would map to
                // different field values depending on which sort is used.
                _item = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool on every path, including
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
