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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceMbsDao_Impl extends SourceMbsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SourceMbs> __insertionAdapterOfSourceMbs;

    private final EntityDeletionOrUpdateAdapter<SourceMbs> __deletionAdapterOfSourceMbs;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    @Override
    public void delete(final SourceMbs bean) {
        // Rejects a blocking call made while a coroutine-based transaction is open on this
        // database, which could otherwise deadlock.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of affected rows is discarded, so deleting a bean that is not stored fails
            // silently.
            __deletionAdapterOfSourceMbs.handle(bean);
            // Reached only if the delete did not throw. Without this call, endTransaction rolls
            // the change back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens. It is released only after
        // endTransaction, so no other caller can bind or run the same statement object while this
        // delete is still using it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing hands the statement back for reuse by the next deleteAll; skipping this on
            // any path would leave it marked in use.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertOrReplace(final SourceMbs bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Whether an existing row is replaced or rejected depends on the conflict rule in the
            // insertion adapter's statement, not on this method's name.
            __insertionAdapterOfSourceMbs.insert(bean);
            // Skipped when insert throws, so a failed insert leaves nothing committed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> listGroup() {
        // There is no ORDER BY, so group order is unspecified. DISTINCT folds all NULL groups into
        // one entry, so the list may hold a single null element.
        final String _sql = "select distinct bookSourceGroup from source_mbs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied, so it stays tied to the database until closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The count is only a capacity hint. An empty table yields an empty list, never null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, because the query object goes
            // back to a shared pool and may be reused at once.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        final String _sql = "select count(*) from source_mbs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields exactly one row, so the zero branch is only a fallback for an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                // This is read as an int, while countByBlocked reads its count as a long.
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
    public long countByBlocked(final boolean blocked) {
        final String _sql = "select count(*) from source_mbs where blocked=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 or 0. This matches how blocked is
        // read back in beanByMaxWeight, where any nonzero value means true.
        final int _tmp = blocked ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
    public SourceMbs beanByMaxWeight() {
        // With equal top weights, which row comes back is unspecified. An empty table yields null
        // rather than an exception.
        final String _sql = "select * from source_mbs order by weight DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because the column order of select * is not fixed
            // here. A renamed or missing column throws IllegalArgumentException before any row is
            // read, instead of reading the wrong column.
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
            final SourceMbs _result;
            if (_cursor.moveToFirst()) {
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
                // Boxed Long keeps a NULL timestamp as null instead of turning it into 0.
                final Long _tmpLastUpdateTime;
                if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                    _tmpLastUpdateTime = null;
                } else {
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                }
                final int _tmpSerialNumber;
                // These primitive columns are read without a NULL check, so a NULL would come back
                // as 0.
                _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                final boolean _tmpEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                // Any nonzero value counts as true; for example, a stored 2 reads as enabled.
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
                // Arguments are matched to the SourceMbs constructor by position only. Most are
                // Strings, so swapping two of them still compiles but silently stores each value
                // in the wrong field; keep this order in step with the constructor.
                _result = new SourceMbs(_tmpBookSourceUrl,_tmpBookSourceName,_tmpBookSourceGroup,_tmpLastUpdateTime,_tmpSerialNumber,_tmpWeight,_tmpEnable,_tmpBlocked,_tmpFinderUnable,_tmpLoginUrl,_tmpHttpUserAgent,_tmpRuleFindUrl,_tmpRuleSearchUrl,_tmpRuleSearchList,_tmpRuleSearchName,_tmpRuleSearchAuthor,_tmpRuleSearchKind,_tmpRuleSearchCoverUrl,_tmpRuleSearchLastChapter,_tmpRuleSearchNoteUrl,_tmpRuleBookUrlPattern,_tmpRuleBookName,_tmpRuleBookAuthor,_tmpRuleBookKind,_tmpRuleIntroduce,_tmpRuleCoverUrl,_tmpRuleBookLastChapter,_tmpRuleChapterUrl,_tmpRuleChapterUrlNext,_tmpRuleChapterList,_tmpRuleChapterName,_tmpRuleContentUrl,_tmpRuleContentUrlNext,_tmpRuleBookContent);
            } else {
                // No row means no source, and callers receive null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
