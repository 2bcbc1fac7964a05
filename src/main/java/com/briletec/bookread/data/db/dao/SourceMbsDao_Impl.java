package com.briletec.bookread.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.bookread.data.model.source.SourceMbs;
import java.util.Collections;
import java.util.List;

/**
 * Persists SourceMbs rows in the source_mbs table. Every statement here identifies a row by
 * bookSourceUrl. Every bind method fills parameters in the exact column order of its query string.
 */
@SuppressWarnings("unchecked")
public final class SourceMbsDao_Impl extends SourceMbsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SourceMbs> __insertionAdapterOfSourceMbs;

  private final EntityDeletionOrUpdateAdapter<SourceMbs> __deletionAdapterOfSourceMbs;

  private final EntityDeletionOrUpdateAdapter<SourceMbs> __updateAdapterOfSourceMbs;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllFinderEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnblock;

  /**
   * All adapters and statements are bound to the given database and created once here; none of
   * them runs SQL until a DAO method uses it.
   */
  public SourceMbsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceMbs = new EntityInsertionAdapter<SourceMbs>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an insert whose bookSourceUrl, or any other unique column, already
        // exists deletes the old row and writes this one, so saving an edited source overwrites it
        // instead of failing. The 34 columns listed here fix the parameter indexes used in bind
        // below; adding or reordering a column shifts every later index.
        return "INSERT OR REPLACE INTO `source_mbs` (`bookSourceUrl`,`bookSourceName`,`bookSourceGroup`,`lastUpdateTime`,`serialNumber`,`weight`,`enable`,`blocked`,`finderUnable`,`loginUrl`,`httpUserAgent`,`ruleFindUrl`,`ruleSearchUrl`,`ruleSearchList`,`ruleSearchName`,`ruleSearchAuthor`,`ruleSearchKind`,`ruleSearchCoverUrl`,`ruleSearchLastChapter`,`ruleSearchNoteUrl`,`ruleBookUrlPattern`,`ruleBookName`,`ruleBookAuthor`,`ruleBookKind`,`ruleIntroduce`,`ruleCoverUrl`,`ruleBookLastChapter`,`ruleChapterUrl`,`ruleChapterUrlNext`,`ruleChapterList`,`ruleChapterName`,`ruleContentUrl`,`ruleContentUrlNext`,`ruleBookContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceMbs value) {
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
        if (value.getBookSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookSourceName());
        }
        if (value.getBookSourceGroup$data_release() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookSourceGroup$data_release());
        }
        // lastUpdateTime may be null and is then stored as NULL rather than 0, so an absent time
        // stays distinct from time zero.
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastUpdateTime());
        }
        // serialNumber and weight are primitives here and are always written, with no null case.
        stmt.bindLong(5, value.getSerialNumber());
        stmt.bindLong(6, value.getWeight());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; queries on enable, blocked and
        // finderUnable must compare against those integers.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFinderUnable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getLoginUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginUrl());
        }
        if (value.getHttpUserAgent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHttpUserAgent());
        }
        if (value.getRuleFindUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRuleFindUrl());
        }
        if (value.getRuleSearchUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRuleSearchUrl());
        }
        if (value.getRuleSearchList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRuleSearchList());
        }
        if (value.getRuleSearchName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRuleSearchName());
        }
        if (value.getRuleSearchAuthor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRuleSearchAuthor());
        }
        if (value.getRuleSearchKind() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRuleSearchKind());
        }
        if (value.getRuleSearchCoverUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRuleSearchCoverUrl());
        }
        if (value.getRuleSearchLastChapter() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRuleSearchLastChapter());
        }
        if (value.getRuleSearchNoteUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRuleSearchNoteUrl());
        }
        if (value.getRuleBookUrlPattern() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRuleBookUrlPattern());
        }
        if (value.getRuleBookName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRuleBookName());
        }
        if (value.getRuleBookAuthor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRuleBookAuthor());
        }
        if (value.getRuleBookKind() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRuleBookKind());
        }
        if (value.getRuleIntroduce() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRuleIntroduce());
        }
        if (value.getRuleCoverUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRuleCoverUrl());
        }
        if (value.getRuleBookLastChapter() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRuleBookLastChapter());
        }
        if (value.getRuleChapterUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRuleChapterUrl());
        }
        if (value.getRuleChapterUrlNext() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRuleChapterUrlNext());
        }
        if (value.getRuleChapterList() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRuleChapterList());
        }
        if (value.getRuleChapterName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRuleChapterName());
        }
        if (value.getRuleContentUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRuleContentUrl());
        }
        if (value.getRuleContentUrlNext() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRuleContentUrlNext());
        }
        if (value.getRuleBookContent() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRuleBookContent());
        }
      }
    };
    this.__deletionAdapterOfSourceMbs = new EntityDeletionOrUpdateAdapter<SourceMbs>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `source_mbs` WHERE `bookSourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceMbs value) {
        // A null key binds NULL, and `bookSourceUrl = NULL` is never true in SQL, so deleting a
        // source with no URL removes nothing.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
      }
    };
    this.__updateAdapterOfSourceMbs = new EntityDeletionOrUpdateAdapter<SourceMbs>(__db) {
      @Override
      public String createQuery() {
        // A row is matched on bookSourceUrl; when no row has that value, nothing changes and no
        // row is added. OR ABORT makes a constraint failure undo this statement's changes and
        // raise an error.
        return "UPDATE OR ABORT `source_mbs` SET `bookSourceUrl` = ?,`bookSourceName` = ?,`bookSourceGroup` = ?,`lastUpdateTime` = ?,`serialNumber` = ?,`weight` = ?,`enable` = ?,`blocked` = ?,`finderUnable` = ?,`loginUrl` = ?,`httpUserAgent` = ?,`ruleFindUrl` = ?,`ruleSearchUrl` = ?,`ruleSearchList` = ?,`ruleSearchName` = ?,`ruleSearchAuthor` = ?,`ruleSearchKind` = ?,`ruleSearchCoverUrl` = ?,`ruleSearchLastChapter` = ?,`ruleSearchNoteUrl` = ?,`ruleBookUrlPattern` = ?,`ruleBookName` = ?,`ruleBookAuthor` = ?,`ruleBookKind` = ?,`ruleIntroduce` = ?,`ruleCoverUrl` = ?,`ruleBookLastChapter` = ?,`ruleChapterUrl` = ?,`ruleChapterUrlNext` = ?,`ruleChapterList` = ?,`ruleChapterName` = ?,`ruleContentUrl` = ?,`ruleContentUrlNext` = ?,`ruleBookContent` = ? WHERE `bookSourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceMbs value) {
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
        if (value.getBookSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookSourceName());
        }
        if (value.getBookSourceGroup$data_release() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookSourceGroup$data_release());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastUpdateTime());
        }
        stmt.bindLong(5, value.getSerialNumber());
        stmt.bindLong(6, value.getWeight());
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFinderUnable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getLoginUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginUrl());
        }
        if (value.getHttpUserAgent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHttpUserAgent());
        }
        if (value.getRuleFindUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRuleFindUrl());
        }
        if (value.getRuleSearchUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRuleSearchUrl());
        }
        if (value.getRuleSearchList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRuleSearchList());
        }
        if (value.getRuleSearchName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRuleSearchName());
        }
        if (value.getRuleSearchAuthor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRuleSearchAuthor());
        }
        if (value.getRuleSearchKind() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRuleSearchKind());
        }
        if (value.getRuleSearchCoverUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRuleSearchCoverUrl());
        }
        if (value.getRuleSearchLastChapter() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRuleSearchLastChapter());
        }
        if (value.getRuleSearchNoteUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRuleSearchNoteUrl());
        }
        if (value.getRuleBookUrlPattern() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRuleBookUrlPattern());
        }
        if (value.getRuleBookName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRuleBookName());
        }
        if (value.getRuleBookAuthor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRuleBookAuthor());
        }
        if (value.getRuleBookKind() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRuleBookKind());
        }
        if (value.getRuleIntroduce() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRuleIntroduce());
        }
        if (value.getRuleCoverUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRuleCoverUrl());
        }
        if (value.getRuleBookLastChapter() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRuleBookLastChapter());
        }
        if (value.getRuleChapterUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRuleChapterUrl());
        }
        if (value.getRuleChapterUrlNext() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRuleChapterUrlNext());
        }
        if (value.getRuleChapterList() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRuleChapterList());
        }
        if (value.getRuleChapterName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRuleChapterName());
        }
        if (value.getRuleContentUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRuleContentUrl());
        }
        if (value.getRuleContentUrlNext() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRuleContentUrlNext());
        }
        if (value.getRuleBookContent() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRuleBookContent());
        }
        // The key is bound a second time for the WHERE clause, from the same getter as index 1, so
        // an update never moves a row to a different bookSourceUrl. Changing a source's URL means
        // deleting the old row and inserting a new one.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBookSourceUrl());
        }
      }
    };
    // Each SharedSQLiteStatement field holds one compiled statement that is reused across calls
    // instead of being prepared every time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but takes the URL directly, so a caller needs only
        // the key rather than a whole SourceMbs.
        final String _query = "delete from source_mbs where bookSourceUrl=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, while the table and its schema remain.
        final String _query = "delete from source_mbs";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllFinderEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the single bound value is written to finderUnable on every
        // row of the table.
        final String _query = "update source_mbs set finderUnable=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllUnblock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Likewise sets blocked on every row at once; this statement cannot target one source.
        final String _query = "update source_mbs set blocked=?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a string, a long, or a boolean stored as an
   * integer, so no type converter is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
