/*
 * Room database implementation that gives access to seventeen tables, each served by its own DAO.
 * The DAO getters create one instance per DAO the first time it is asked for and hand the same
 * instance back after that. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * SQLite helper factory. That delegate creates, drops and validates the schema and forwards
 * lifecycle events to any registered callbacks. clearAllTables and createInvalidationTracker both
 * work on the same table list the delegate creates, so adding or removing a table means editing
 * every list in step.
 */
package com.briletec.bookread.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.briletec.bookread.data.db.dao.BookChapterDao;
import com.briletec.bookread.data.db.dao.BookChapterDao_Impl;
import com.briletec.bookread.data.db.dao.BookGroupDao;
import com.briletec.bookread.data.db.dao.BookGroupDao_Impl;
import com.briletec.bookread.data.db.dao.BookInfoDao;
import com.briletec.bookread.data.db.dao.BookInfoDao_Impl;
import com.briletec.bookread.data.db.dao.BookMarkDao;
import com.briletec.bookread.data.db.dao.BookMarkDao_Impl;
import com.briletec.bookread.data.db.dao.BookSearchDao;
import com.briletec.bookread.data.db.dao.BookSearchDao_Impl;
import com.briletec.bookread.data.db.dao.BookSearchLogsDao;
import com.briletec.bookread.data.db.dao.BookSearchLogsDao_Impl;
import com.briletec.bookread.data.db.dao.BookShelfDao;
import com.briletec.bookread.data.db.dao.BookShelfDao_Impl;
import com.briletec.bookread.data.db.dao.NetDiskDao;
import com.briletec.bookread.data.db.dao.NetDiskDao_Impl;
import com.briletec.bookread.data.db.dao.ReadStyleDao;
import com.briletec.bookread.data.db.dao.ReadStyleDao_Impl;
import com.briletec.bookread.data.db.dao.SourceCookieDao;
import com.briletec.bookread.data.db.dao.SourceCookieDao_Impl;
import com.briletec.bookread.data.db.dao.SourceFilterDao;
import com.briletec.bookread.data.db.dao.SourceFilterDao_Impl;
import com.briletec.bookread.data.db.dao.SourceLgdDao;
import com.briletec.bookread.data.db.dao.SourceLgdDao_Impl;
import com.briletec.bookread.data.db.dao.SourceMbsDao;
import com.briletec.bookread.data.db.dao.SourceMbsDao_Impl;
import com.briletec.bookread.data.db.dao.SourceReferDao;
import com.briletec.bookread.data.db.dao.SourceReferDao_Impl;
import com.briletec.bookread.data.db.dao.TtsDao;
import com.briletec.bookread.data.db.dao.TtsDao_Impl;
import com.briletec.bookread.data.db.dao.TtsParamDao;
import com.briletec.bookread.data.db.dao.TtsParamDao_Impl;
import com.briletec.bookread.data.db.dao.UpdateIgnoreDao;
import com.briletec.bookread.data.db.dao.UpdateIgnoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Db whose DAO getters, schema and open helper all point at one fixed set of seventeen
 * tables; the unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public final class Db_Impl extends Db {
  /**
   * Each DAO field starts null and is filled at most once by its getter. It is volatile so a
   * thread that sees the field as non-null without taking the lock also sees a fully built
   * instance.
   */
  private volatile SourceMbsDao _sourceMbsDao;

  private volatile SourceLgdDao _sourceLgdDao;

  private volatile SourceReferDao _sourceReferDao;

  private volatile SourceCookieDao _sourceCookieDao;

  private volatile SourceFilterDao _sourceFilterDao;

  private volatile BookShelfDao _bookShelfDao;

  private volatile BookInfoDao _bookInfoDao;

  private volatile BookMarkDao _bookMarkDao;

  private volatile BookGroupDao _bookGroupDao;

  private volatile BookChapterDao _bookChapterDao;

  private volatile BookSearchDao _bookSearchDao;

  private volatile BookSearchLogsDao _bookSearchLogsDao;

  private volatile TtsDao _ttsDao;

  private volatile TtsParamDao _ttsParamDao;

  private volatile NetDiskDao _netDiskDao;

  private volatile ReadStyleDao _readStyleDao;

  private volatile UpdateIgnoreDao _updateIgnoreDao;

  /**
   * Returns the single SourceMbsDao_Impl bound to this database. It uses double-checked locking: a
   * lock-free read when the field is already set, and a locked create-once path otherwise.
   */
  @Override
  public SourceMbsDao sourceMbsDao() {
    // Fast path: once any thread has published the instance through the volatile field, later
    // callers return it without synchronizing.
    if (_sourceMbsDao != null) {
      return _sourceMbsDao;
    } else {
      // Locks on the database object itself, so every DAO getter here shares one monitor; two
      // threads creating different DAOs at the same moment take turns.
      synchronized(this) {
        // Checks again under the lock: a second thread that waited here finds the field set by the
        // first and does not build a duplicate instance.
        if(_sourceMbsDao == null) {
          // The DAO gets this database as its owner, so its queries and transactions run through
          // this Db_Impl.
          _sourceMbsDao = new SourceMbsDao_Impl(this);
        }
        return _sourceMbsDao;
      }
    }
  }

  /**
   * Same create-once pattern for SourceLgdDao: the first caller builds SourceLgdDao_Impl under the
   * shared lock, and later callers get that same object.
   */
  @Override
  public SourceLgdDao sourceLgdDao() {
    if (_sourceLgdDao != null) {
      return _sourceLgdDao;
    } else {
      synchronized(this) {
        if(_sourceLgdDao == null) {
          _sourceLgdDao = new SourceLgdDao_Impl(this);
        }
        return _sourceLgdDao;
      }
    }
  }

  /**
   * Create-once getter for SourceReferDao; it relies on the volatile field and the re-check under
   * the lock just as sourceMbsDao does.
   */
  @Override
  public SourceReferDao sourceReferDao() {
    if (_sourceReferDao != null) {
      return _sourceReferDao;
    } else {
      synchronized(this) {
        if(_sourceReferDao == null) {
          _sourceReferDao = new SourceReferDao_Impl(this);
        }
        return _sourceReferDao;
      }
    }
  }

  /**
   * Create-once getter for SourceCookieDao; concurrent first calls still produce exactly one
   * SourceCookieDao_Impl.
   */
  @Override
  public SourceCookieDao sourceCookieDao() {
    if (_sourceCookieDao != null) {
      return _sourceCookieDao;
    } else {
      synchronized(this) {
        if(_sourceCookieDao == null) {
          _sourceCookieDao = new SourceCookieDao_Impl(this);
        }
        return _sourceCookieDao;
      }
    }
  }

  /**
   * Create-once getter for SourceFilterDao, built with this database as its owner.
   */
  @Override
  public SourceFilterDao sourceFilterDao() {
    if (_sourceFilterDao != null) {
      return _sourceFilterDao;
    } else {
      synchronized(this) {
        if(_sourceFilterDao == null) {
          _sourceFilterDao = new SourceFilterDao_Impl(this);
        }
        return _sourceFilterDao;
      }
    }
  }

  /**
   * Create-once getter for BookShelfDao; after the first call the unsynchronized read of the
   * volatile field is all that runs.
   */
  @Override
  public BookShelfDao bookShelfDao() {
    if (_bookShelfDao != null) {
      return _bookShelfDao;
    } else {
      synchronized(this) {
        if(_bookShelfDao == null) {
          _bookShelfDao = new BookShelfDao_Impl(this);
        }
        return _bookShelfDao;
      }
    }
  }

  /**
   * Create-once getter for BookInfoDao, under the same lock and re-check as the other getters.
   */
  @Override
  public BookInfoDao bookInfoDao() {
    if (_bookInfoDao != null) {
      return _bookInfoDao;
    } else {
      synchronized(this) {
        if(_bookInfoDao == null) {
          _bookInfoDao = new BookInfoDao_Impl(this);
        }
        return _bookInfoDao;
      }
    }
  }

  /**
   * Create-once getter for BookMarkDao.
   */
  @Override
  public BookMarkDao bookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  /**
   * Create-once getter for BookGroupDao.
   */
  @Override
  public BookGroupDao bookGroupDao() {
    if (_bookGroupDao != null) {
      return _bookGroupDao;
    } else {
      synchronized(this) {
        if(_bookGroupDao == null) {
          _bookGroupDao = new BookGroupDao_Impl(this);
        }
        return _bookGroupDao;
      }
    }
  }

  /**
   * Create-once getter for BookChapterDao.
   */
  @Override
  public BookChapterDao bookChapterDao() {
    if (_bookChapterDao != null) {
      return _bookChapterDao;
    } else {
      synchronized(this) {
        if(_bookChapterDao == null) {
          _bookChapterDao = new BookChapterDao_Impl(this);
        }
        return _bookChapterDao;
      }
    }
  }

  /**
   * Create-once getter for BookSearchDao.
   */
  @Override
  public BookSearchDao bookSearchDao() {
    if (_bookSearchDao != null) {
      return _bookSearchDao;
    } else {
      synchronized(this) {
        if(_bookSearchDao == null) {
          _bookSearchDao = new BookSearchDao_Impl(this);
        }
        return _bookSearchDao;
      }
    }
  }

  /**
   * Create-once getter for BookSearchLogsDao.
   */
  @Override
  public BookSearchLogsDao bookSearchLogsDao() {
    if (_bookSearchLogsDao != null) {
      return _bookSearchLogsDao;
    } else {
      synchronized(this) {
        if(_bookSearchLogsDao == null) {
          _bookSearchLogsDao = new BookSearchLogsDao_Impl(this);
        }
        return _bookSearchLogsDao;
      }
    }
  }

  /**
   * Create-once getter for TtsDao.
   */
  @Override
  public TtsDao ttsDao() {
    if (_ttsDao != null) {
      return _ttsDao;
    } else {
      synchronized(this) {
        if(_ttsDao == null) {
          _ttsDao = new TtsDao_Impl(this);
        }
        return _ttsDao;
      }
    }
  }

  /**
   * Create-once getter for TtsParamDao.
   */
  @Override
  public TtsParamDao ttsParamDao() {
    if (_ttsParamDao != null) {
      return _ttsParamDao;
    } else {
      synchronized(this) {
        if(_ttsParamDao == null) {
          _ttsParamDao = new TtsParamDao_Impl(this);
        }
        return _ttsParamDao;
      }
    }
  }

  /**
   * Create-once getter for NetDiskDao.
   */
  @Override
  public NetDiskDao netDiskDao() {
    if (_netDiskDao != null) {
      return _netDiskDao;
    } else {
      synchronized(this) {
        if(_netDiskDao == null) {
          _netDiskDao = new NetDiskDao_Impl(this);
        }
        return _netDiskDao;
      }
    }
  }

  /**
   * Create-once getter for ReadStyleDao.
   */
  @Override
  public ReadStyleDao readStyleDao() {
    if (_readStyleDao != null) {
      return _readStyleDao;
    } else {
      synchronized(this) {
        if(_readStyleDao == null) {
          _readStyleDao = new ReadStyleDao_Impl(this);
        }
        return _readStyleDao;
      }
    }
  }

  /**
   * Create-once getter for UpdateIgnoreDao.
   */
  @Override
  public UpdateIgnoreDao updateIgnoreDao() {
    if (_updateIgnoreDao != null) {
      return _updateIgnoreDao;
    } else {
      synchronized(this) {
        if(_updateIgnoreDao == null) {
          _updateIgnoreDao = new UpdateIgnoreDao_Impl(this);
        }
        return _updateIgnoreDao;
      }
    }
  }

  /**
   * Empties all seventeen tables in one transaction, then checkpoints the write-ahead log and
   * compacts the file. Tables and indices stay in place; only rows go.
   */
  @Override
  public void clearAllTables() {
    // Room's check throws if this runs on the main thread, unless the database was built to allow
    // main-thread queries. A full wipe followed by VACUUM can take a long time.
    super.assertNotMainThread();
    // Takes the writable handle from the open helper; this opens the database and runs create or
    // migrate through the delegate if that has not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the database's own method rather than the raw handle, so
      // Room's invalidation tracking is part of it and observers can learn that these tables
      // changed.
      super.beginTransaction();
      // None of the tables declares a foreign key (every foreign-key set in onValidateSchema is
      // empty), so the delete order does not have to follow any references between tables.
      _db.execSQL("DELETE FROM `book_chapter`");
      _db.execSQL("DELETE FROM `book_group`");
      _db.execSQL("DELETE FROM `book_info`");
      _db.execSQL("DELETE FROM `book_mark`");
      _db.execSQL("DELETE FROM `book_search`");
      _db.execSQL("DELETE FROM `book_search_logs`");
      _db.execSQL("DELETE FROM `book_shelf`");
      _db.execSQL("DELETE FROM `source_mbs`");
      _db.execSQL("DELETE FROM `source_lgd`");
      _db.execSQL("DELETE FROM `source_refer`");
      _db.execSQL("DELETE FROM `source_cookie`");
      _db.execSQL("DELETE FROM `source_filter`");
      _db.execSQL("DELETE FROM `tts`");
      _db.execSQL("DELETE FROM `tts_param`");
      _db.execSQL("DELETE FROM `net_disk`");
      _db.execSQL("DELETE FROM `read_style`");
      _db.execSQL("DELETE FROM `update_ignore`");
      // Marks the transaction as successful only after all seventeen deletes have run. If any
      // DELETE throws, control skips this line and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed: it commits if it was marked
      // successful and rolls back otherwise. The checkpoint and VACUUM below run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in an outer
      // transaction, the handle is still in one after endTransaction, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the pages freed by the deletes go back to the file system
        // instead of staying as free space.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that maps table writes to observer notifications. It receives empty
   * shadow-table and view maps, because the schema has no virtual tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // A zero initial capacity is enough because nothing is ever put into these maps.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names passed here must match the tables created in createAllTables. A table
    // missing from this list would not be tracked, so its observers would not be notified of
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_chapter","book_group","book_info","book_mark","book_search","book_search_logs","book_shelf","source_mbs","source_lgd","source_refer","source_cookie","source_filter","tts","tts_param","net_disk","read_style","update_ignore");
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
   * decides whether to create, migrate, validate or accept the file each time it opens.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 83. RoomOpenHelper compares the version stored in
    // the file with this number to choose between create, upgrade and a plain open. The first
    // string after the delegate is checked against the row stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(83) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Chapters are keyed by chapterUrl alone, so inserting a second row with the same URL
        // collides with the first, whatever its chapterIndex.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter` (`chapterUrl` TEXT NOT NULL, `chapterName` TEXT, `chapterIndex` INTEGER NOT NULL, `noteUrl` TEXT, `tag` TEXT, `contentStart` INTEGER, `contentEnd` INTEGER, PRIMARY KEY(`chapterUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_group` (`gid` INTEGER NOT NULL, `fullName` TEXT, `abbrName` TEXT, `iconPath` TEXT, `inbuilt` INTEGER NOT NULL, PRIMARY KEY(`gid`))");
        // book_info shares the noteUrl primary key with book_search and book_shelf, but no
        // constraint links the three; each keeps its own rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_info` (`tag` TEXT, `name` TEXT, `noteUrl` TEXT NOT NULL, `chapterUrl` TEXT, `coverUrl` TEXT, `author` TEXT, `introduce` TEXT, `sourceName` TEXT, `sourceType` INTEGER NOT NULL, `charset` TEXT, `lastRefresh` INTEGER NOT NULL, PRIMARY KEY(`noteUrl`))");
        // pid is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and does
        // not reuse the id of a deleted row. Because it lacks NOT NULL, validation expects notNull
        // false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_mark` (`noteUrl` TEXT, `bookName` TEXT, `chapterName` TEXT, `chapterIndex` INTEGER NOT NULL, `chapterPage` INTEGER NOT NULL, `content` TEXT, `pid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Unique over four columns: two bookmarks with the same bookName, chapterIndex 3,
        // chapterPage 7 and content collide. SQLite treats NULLs as distinct in unique indexes, so
        // rows whose bookName or content is NULL never collide with each other.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_book_mark` ON `book_mark` (`bookName`, `chapterIndex`, `chapterPage`, `content`)");
        // Search results are keyed by noteUrl; createTime and updateTime are NOT NULL integers, so
        // every row must carry both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_search` (`noteUrl` TEXT NOT NULL, `tag` TEXT, `variable` TEXT, `coverUrl` TEXT, `name` TEXT, `author` TEXT, `kind` TEXT, `sourceName` TEXT, `desc` TEXT, `introduce` TEXT, `chapterUrl` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `lastChapter` TEXT, PRIMARY KEY(`noteUrl`))");
        // Keyed by the text itself, so each distinct search string can appear only once; the same
        // content with a different type still collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_search_logs` (`content` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`content`))");
        // Columns named `index` are quoted with backticks because INDEX is an SQL keyword. The
        // nineteen columns here must match the nineteen entries checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`noteUrl` TEXT NOT NULL, `tag` TEXT, `variable` TEXT, `chapterIndex` INTEGER NOT NULL, `chapterPage` INTEGER NOT NULL, `chapterName` TEXT, `chapterCount` INTEGER NOT NULL, `chapterCountNewer` INTEGER NOT NULL, `updateAllow` INTEGER NOT NULL, `updateNewer` INTEGER NOT NULL, `lastRead` INTEGER NOT NULL, `lastRefresh` INTEGER NOT NULL, `lastChapter` TEXT, `index` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `coverLocal` TEXT, `filterOn` INTEGER NOT NULL, `transcodeOn` INTEGER NOT NULL, `transcodePrompted` INTEGER NOT NULL, PRIMARY KEY(`noteUrl`))");
        // The widest table: thirty-four columns, keyed by bookSourceUrl. Apart from
        // lastUpdateTime, the integer columns are NOT NULL; every TEXT column besides the key
        // accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `source_mbs` (`bookSourceUrl` TEXT NOT NULL, `bookSourceName` TEXT, `bookSourceGroup` TEXT, `lastUpdateTime` INTEGER, `serialNumber` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `finderUnable` INTEGER NOT NULL, `loginUrl` TEXT, `httpUserAgent` TEXT, `ruleFindUrl` TEXT, `ruleSearchUrl` TEXT, `ruleSearchList` TEXT, `ruleSearchName` TEXT, `ruleSearchAuthor` TEXT, `ruleSearchKind` TEXT, `ruleSearchCoverUrl` TEXT, `ruleSearchLastChapter` TEXT, `ruleSearchNoteUrl` TEXT, `ruleBookUrlPattern` TEXT, `ruleBookName` TEXT, `ruleBookAuthor` TEXT, `ruleBookKind` TEXT, `ruleIntroduce` TEXT, `ruleCoverUrl` TEXT, `ruleBookLastChapter` TEXT, `ruleChapterUrl` TEXT, `ruleChapterUrlNext` TEXT, `ruleChapterList` TEXT, `ruleChapterName` TEXT, `ruleContentUrl` TEXT, `ruleContentUrlNext` TEXT, `ruleBookContent` TEXT, PRIMARY KEY(`bookSourceUrl`))");
        // Twenty-five columns keyed by bookSourceUrl. lastUpdateTime is the only nullable INTEGER
        // here; respondTime, customOrder and the flag columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `source_lgd` (`bookSourceUrl` TEXT NOT NULL, `bookSourceType` INTEGER NOT NULL, `bookSourceName` TEXT, `bookSourceGroup` TEXT, `bookSourceComment` TEXT, `lastUpdateTime` INTEGER, `respondTime` INTEGER NOT NULL, `customOrder` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `enabledExplore` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `finderUnable` INTEGER NOT NULL, `header` TEXT, `loginUrl` TEXT, `loginUi` TEXT, `loginCheckJs` TEXT, `searchUrl` TEXT, `ruleSearch` TEXT, `bookUrlPattern` TEXT, `exploreUrl` TEXT, `ruleExplore` TEXT, `ruleBookInfo` TEXT, `ruleToc` TEXT, `ruleContent` TEXT, PRIMARY KEY(`bookSourceUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `source_refer` (`url` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `kindStr` TEXT, `enable` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // One cookie value per url; the url primary key means storing a second cookie for the same
        // url collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `source_cookie` (`url` TEXT NOT NULL, `cookie` TEXT, PRIMARY KEY(`url`))");
        // Filter rows carry their own AUTOINCREMENT pid, so name and regex are not the key;
        // uniqueness comes from the index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `source_filter` (`name` TEXT, `regex` TEXT, `replacement` TEXT, `applyTo` TEXT, `enable` INTEGER NOT NULL, `isRegex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Unique on (name, regex): two filters named "a" with the same regex collide. A filter
        // whose name or regex is NULL never collides, because of SQLite's NULL rule for unique
        // indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_source_filter` ON `source_filter` (`name`, `regex`)");
        // tid is a plain INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, so its value comes
        // from the row being inserted or, if omitted, from SQLite's rowid assignment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tts` (`tid` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `request` TEXT, `response` TEXT, `tokenPath` TEXT, `token` TEXT, `method` TEXT, `toFile` INTEGER, `body` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`tid`))");
        // Each parameter row holds a nullable tid; the unique index below keeps one row per (tid,
        // key) pair when both values are non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tts_param` (`tid` INTEGER, `name` TEXT, `key` TEXT, `keyVal` TEXT, `value` TEXT, `rangeStr` TEXT, `pid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_tts_param` ON `tts_param` (`tid`, `key`)");
        // The net_disk row holds accessKey and secretKey as plain TEXT columns; its own
        // AUTOINCREMENT pid is the key, with a unique index on name and accessKey.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `net_disk` (`name` TEXT, `server` TEXT, `port` TEXT, `accessKey` TEXT, `secretKey` TEXT, `expireTime` INTEGER NOT NULL, `userLevel` INTEGER NOT NULL, `avatarUrl` TEXT, `capacityUsed` INTEGER NOT NULL, `capacityTotal` INTEGER NOT NULL, `path` TEXT, `enable` INTEGER NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_net_disk` ON `net_disk` (`name`, `accessKey`)");
        // pageBytes is the only BLOB column in the schema. rid is the key, and statusFontDark and
        // modified are the only NOT NULL columns besides it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_style` (`rid` INTEGER NOT NULL, `index` INTEGER, `name` TEXT, `author` TEXT, `mode` INTEGER, `textColor` TEXT, `readTextColor` TEXT, `pageColor` TEXT, `pageName` TEXT, `pageBytes` BLOB, `menuTextColor` TEXT, `menuPageColor` TEXT, `menuHintColor` TEXT, `menuHighColor` TEXT, `statusFontDark` INTEGER NOT NULL, `modified` INTEGER NOT NULL, PRIMARY KEY(`rid`))");
        // verCode is the sole column and an INTEGER PRIMARY KEY, which SQLite uses as the rowid
        // alias, so inserting NULL gets an assigned value rather than storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_ignore` (`verCode` INTEGER, PRIMARY KEY(`verCode`))");
        // room_master_table holds the schema identity that RoomOpenHelper compares on later opens
        // to catch a file whose schema differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, overwriting it if it exists. Its hash
        // string must equal the first string passed to RoomOpenHelper; otherwise later opens are
        // rejected as mismatched.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85e33862b96b1bcde7ddcc9a882b8f88')");
      }

      // Drops all seventeen tables; RoomOpenHelper takes this path when it falls back to a
      // destructive migration, and recreates the tables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop go through on a file that is missing some tables, such as one
        // from a much older schema.
        _db.execSQL("DROP TABLE IF EXISTS `book_chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `book_group`");
        _db.execSQL("DROP TABLE IF EXISTS `book_info`");
        _db.execSQL("DROP TABLE IF EXISTS `book_mark`");
        _db.execSQL("DROP TABLE IF EXISTS `book_search`");
        _db.execSQL("DROP TABLE IF EXISTS `book_search_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `book_shelf`");
        _db.execSQL("DROP TABLE IF EXISTS `source_mbs`");
        _db.execSQL("DROP TABLE IF EXISTS `source_lgd`");
        _db.execSQL("DROP TABLE IF EXISTS `source_refer`");
        _db.execSQL("DROP TABLE IF EXISTS `source_cookie`");
        _db.execSQL("DROP TABLE IF EXISTS `source_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `tts`");
        _db.execSQL("DROP TABLE IF EXISTS `tts_param`");
        _db.execSQL("DROP TABLE IF EXISTS `net_disk`");
        _db.execSQL("DROP TABLE IF EXISTS `read_style`");
        _db.execSQL("DROP TABLE IF EXISTS `update_ignore`");
        // mCallbacks may be null when no callbacks were registered, so the loop only runs when
        // there is a list.
        if (mCallbacks != null) {
          // Reads the size once and walks by index, giving each registered callback one
          // onDestructiveMigration call with the handle whose tables were just dropped.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after the tables exist on a new database; it only forwards the event, in
      // registration order, to each registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. The order matters: the handle is stored, then the invalidation tracker
      // is set up on it, and only then do callbacks run, so any query a callback makes already has
      // tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the handle the rest of RoomDatabase works with for this connection; it has
        // to be set before the tracker and callbacks use the database.
        mDatabase = _db;
        // Sets up the tracker built by createInvalidationTracker on this connection, so it can
        // record which tables later writes touch.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, Room's utility removes its full-text-search sync triggers so
      // that migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after a migration; the triggers removed in onPreMigrate would be added back
      // only if the schema had full-text tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against the expected columns, primary key positions, foreign
      // keys and indices, and returns on the first mismatch. RoomOpenHelper then refuses to open
      // the database and reports the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 7 equals the number of book_chapter columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsBookChapter = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, notNull, primary key position and default
        // value. Position 1 marks the first (here the only) key column and 0 marks a non-key
        // column; no default is expected.
        _columnsBookChapter.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("noteUrl", new TableInfo.Column("noteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("contentStart", new TableInfo.Column("contentStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("contentEnd", new TableInfo.Column("contentEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets are part of the expectation: if the file has an extra
        // index on book_chapter, the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookChapter = new TableInfo("book_chapter", _columnsBookChapter, _foreignKeysBookChapter, _indicesBookChapter);
        final TableInfo _existingBookChapter = TableInfo.read(_db, "book_chapter");
        // A missing table reads back with no columns, so it never equals the expected info and
        // validation fails right here instead of at the first query.
        if (! _infoBookChapter.equals(_existingBookChapter)) {
          // The message names the table, the entity class it maps to, and both descriptions, so a
          // failed open shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "book_chapter(com.briletec.bookread.data.model.book.BookChapter).\n"
                  + " Expected:\n" + _infoBookChapter + "\n"
                  + " Found:\n" + _existingBookChapter);
        }
        // book_group expects five columns: gid as the non-null integer key and inbuilt as a
        // non-null integer flag, the rest nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBookGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsBookGroup.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookGroup.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookGroup.put("abbrName", new TableInfo.Column("abbrName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookGroup.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookGroup.put("inbuilt", new TableInfo.Column("inbuilt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookGroup = new TableInfo("book_group", _columnsBookGroup, _foreignKeysBookGroup, _indicesBookGroup);
        final TableInfo _existingBookGroup = TableInfo.read(_db, "book_group");
        if (! _infoBookGroup.equals(_existingBookGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "book_group(com.briletec.bookread.data.model.book.BookGroup).\n"
                  + " Expected:\n" + _infoBookGroup + "\n"
                  + " Found:\n" + _existingBookGroup);
        }
        // book_info expects eleven columns keyed on noteUrl; sourceType and lastRefresh are the
        // non-null integers.
        final HashMap<String, TableInfo.Column> _columnsBookInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsBookInfo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("noteUrl", new TableInfo.Column("noteUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("charset", new TableInfo.Column("charset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfo.put("lastRefresh", new TableInfo.Column("lastRefresh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookInfo = new TableInfo("book_info", _columnsBookInfo, _foreignKeysBookInfo, _indicesBookInfo);
        final TableInfo _existingBookInfo = TableInfo.read(_db, "book_info");
        if (! _infoBookInfo.equals(_existingBookInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "book_info(com.briletec.bookread.data.model.book.BookInfo).\n"
                  + " Expected:\n" + _infoBookInfo + "\n"
                  + " Found:\n" + _existingBookInfo);
        }
        // book_mark expects seven columns and, unlike the tables before it, one unique index.
        final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(7);
        _columnsBookMark.put("noteUrl", new TableInfo.Column("noteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterPage", new TableInfo.Column("chapterPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pid is primary key position 1 but notNull false, matching the DDL, which declares it
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        _columnsBookMark.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(1);
        // The index is compared by name, uniqueness, column order and sort order: listing
        // chapterIndex before bookName, or naming it differently, would fail validation against
        // the index created in createAllTables.
        _indicesBookMark.add(new TableInfo.Index("unique_book_mark", true, Arrays.asList("bookName","chapterIndex","chapterPage","content"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoBookMark = new TableInfo("book_mark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
        final TableInfo _existingBookMark = TableInfo.read(_db, "book_mark");
        if (! _infoBookMark.equals(_existingBookMark)) {
          return new RoomOpenHelper.ValidationResult(false, "book_mark(com.briletec.bookread.data.model.book.BookMark).\n"
                  + " Expected:\n" + _infoBookMark + "\n"
                  + " Found:\n" + _existingBookMark);
        }
        // book_search expects fourteen columns, with createTime and updateTime as the only
        // non-null columns besides the noteUrl key.
        final HashMap<String, TableInfo.Column> _columnsBookSearch = new HashMap<String, TableInfo.Column>(14);
        _columnsBookSearch.put("noteUrl", new TableInfo.Column("noteUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("variable", new TableInfo.Column("variable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearch.put("lastChapter", new TableInfo.Column("lastChapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSearch = new TableInfo("book_search", _columnsBookSearch, _foreignKeysBookSearch, _indicesBookSearch);
        final TableInfo _existingBookSearch = TableInfo.read(_db, "book_search");
        if (! _infoBookSearch.equals(_existingBookSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "book_search(com.briletec.bookread.data.model.book.BookSearch).\n"
                  + " Expected:\n" + _infoBookSearch + "\n"
                  + " Found:\n" + _existingBookSearch);
        }
        // book_search_logs expects three columns, all non-null, with content as the text key.
        final HashMap<String, TableInfo.Column> _columnsBookSearchLogs = new HashMap<String, TableInfo.Column>(3);
        _columnsBookSearchLogs.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearchLogs.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSearchLogs.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSearchLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSearchLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSearchLogs = new TableInfo("book_search_logs", _columnsBookSearchLogs, _foreignKeysBookSearchLogs, _indicesBookSearchLogs);
        final TableInfo _existingBookSearchLogs = TableInfo.read(_db, "book_search_logs");
        if (! _infoBookSearchLogs.equals(_existingBookSearchLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "book_search_logs(com.briletec.bookread.data.model.book.BookSearchLogs).\n"
                  + " Expected:\n" + _infoBookSearchLogs + "\n"
                  + " Found:\n" + _existingBookSearchLogs);
        }
        // book_shelf expects nineteen columns. Only tag, variable, chapterName, lastChapter and
        // coverLocal may be NULL; the key and all integer columns are non-null.
        final HashMap<String, TableInfo.Column> _columnsBookShelf = new HashMap<String, TableInfo.Column>(19);
        _columnsBookShelf.put("noteUrl", new TableInfo.Column("noteUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("variable", new TableInfo.Column("variable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterPage", new TableInfo.Column("chapterPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterCountNewer", new TableInfo.Column("chapterCountNewer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("updateAllow", new TableInfo.Column("updateAllow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("updateNewer", new TableInfo.Column("updateNewer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("lastRead", new TableInfo.Column("lastRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("lastRefresh", new TableInfo.Column("lastRefresh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("lastChapter", new TableInfo.Column("lastChapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the unquoted name `index`; TableInfo compares plain column names, so the
        // backticks used in the DDL play no part here.
        _columnsBookShelf.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("coverLocal", new TableInfo.Column("coverLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("filterOn", new TableInfo.Column("filterOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("transcodeOn", new TableInfo.Column("transcodeOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("transcodePrompted", new TableInfo.Column("transcodePrompted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookShelf = new TableInfo("book_shelf", _columnsBookShelf, _foreignKeysBookShelf, _indicesBookShelf);
        final TableInfo _existingBookShelf = TableInfo.read(_db, "book_shelf");
        if (! _infoBookShelf.equals(_existingBookShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.briletec.bookread.data.model.book.BookShelf).\n"
                  + " Expected:\n" + _infoBookShelf + "\n"
                  + " Found:\n" + _existingBookShelf);
        }
        // source_mbs expects thirty-four columns; adding a column to the DDL without adding it
        // here, or the reverse, makes every open fail.
        final HashMap<String, TableInfo.Column> _columnsSourceMbs = new HashMap<String, TableInfo.Column>(34);
        _columnsSourceMbs.put("bookSourceUrl", new TableInfo.Column("bookSourceUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("bookSourceName", new TableInfo.Column("bookSourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("bookSourceGroup", new TableInfo.Column("bookSourceGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastUpdateTime is the one nullable INTEGER in this table, matching its DDL, which has no
        // NOT NULL.
        _columnsSourceMbs.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("finderUnable", new TableInfo.Column("finderUnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("httpUserAgent", new TableInfo.Column("httpUserAgent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleFindUrl", new TableInfo.Column("ruleFindUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchUrl", new TableInfo.Column("ruleSearchUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchList", new TableInfo.Column("ruleSearchList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchName", new TableInfo.Column("ruleSearchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchAuthor", new TableInfo.Column("ruleSearchAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchKind", new TableInfo.Column("ruleSearchKind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchCoverUrl", new TableInfo.Column("ruleSearchCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchLastChapter", new TableInfo.Column("ruleSearchLastChapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleSearchNoteUrl", new TableInfo.Column("ruleSearchNoteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookUrlPattern", new TableInfo.Column("ruleBookUrlPattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookName", new TableInfo.Column("ruleBookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookAuthor", new TableInfo.Column("ruleBookAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookKind", new TableInfo.Column("ruleBookKind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleIntroduce", new TableInfo.Column("ruleIntroduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleCoverUrl", new TableInfo.Column("ruleCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookLastChapter", new TableInfo.Column("ruleBookLastChapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleChapterUrl", new TableInfo.Column("ruleChapterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleChapterUrlNext", new TableInfo.Column("ruleChapterUrlNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleChapterList", new TableInfo.Column("ruleChapterList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleChapterName", new TableInfo.Column("ruleChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleContentUrl", new TableInfo.Column("ruleContentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleContentUrlNext", new TableInfo.Column("ruleContentUrlNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceMbs.put("ruleBookContent", new TableInfo.Column("ruleBookContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceMbs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceMbs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSourceMbs = new TableInfo("source_mbs", _columnsSourceMbs, _foreignKeysSourceMbs, _indicesSourceMbs);
        final TableInfo _existingSourceMbs = TableInfo.read(_db, "source_mbs");
        if (! _infoSourceMbs.equals(_existingSourceMbs)) {
          return new RoomOpenHelper.ValidationResult(false, "source_mbs(com.briletec.bookread.data.model.source.SourceMbs).\n"
                  + " Expected:\n" + _infoSourceMbs + "\n"
                  + " Found:\n" + _existingSourceMbs);
        }
        // source_lgd expects twenty-five columns keyed on bookSourceUrl, with no indices.
        final HashMap<String, TableInfo.Column> _columnsSourceLgd = new HashMap<String, TableInfo.Column>(25);
        _columnsSourceLgd.put("bookSourceUrl", new TableInfo.Column("bookSourceUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("bookSourceType", new TableInfo.Column("bookSourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("bookSourceName", new TableInfo.Column("bookSourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("bookSourceGroup", new TableInfo.Column("bookSourceGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("bookSourceComment", new TableInfo.Column("bookSourceComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("respondTime", new TableInfo.Column("respondTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("customOrder", new TableInfo.Column("customOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("enabledExplore", new TableInfo.Column("enabledExplore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("finderUnable", new TableInfo.Column("finderUnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("loginUi", new TableInfo.Column("loginUi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("loginCheckJs", new TableInfo.Column("loginCheckJs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("searchUrl", new TableInfo.Column("searchUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("ruleSearch", new TableInfo.Column("ruleSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("bookUrlPattern", new TableInfo.Column("bookUrlPattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("exploreUrl", new TableInfo.Column("exploreUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("ruleExplore", new TableInfo.Column("ruleExplore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("ruleBookInfo", new TableInfo.Column("ruleBookInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("ruleToc", new TableInfo.Column("ruleToc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceLgd.put("ruleContent", new TableInfo.Column("ruleContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceLgd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceLgd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSourceLgd = new TableInfo("source_lgd", _columnsSourceLgd, _foreignKeysSourceLgd, _indicesSourceLgd);
        final TableInfo _existingSourceLgd = TableInfo.read(_db, "source_lgd");
        if (! _infoSourceLgd.equals(_existingSourceLgd)) {
          return new RoomOpenHelper.ValidationResult(false, "source_lgd(com.briletec.bookread.data.model.source.SourceLgd).\n"
                  + " Expected:\n" + _infoSourceLgd + "\n"
                  + " Found:\n" + _existingSourceLgd);
        }
        // source_refer expects six columns keyed on url; enable and index are non-null integers.
        final HashMap<String, TableInfo.Column> _columnsSourceRefer = new HashMap<String, TableInfo.Column>(6);
        _columnsSourceRefer.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceRefer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceRefer.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceRefer.put("kindStr", new TableInfo.Column("kindStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceRefer.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceRefer.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceRefer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceRefer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSourceRefer = new TableInfo("source_refer", _columnsSourceRefer, _foreignKeysSourceRefer, _indicesSourceRefer);
        final TableInfo _existingSourceRefer = TableInfo.read(_db, "source_refer");
        if (! _infoSourceRefer.equals(_existingSourceRefer)) {
          return new RoomOpenHelper.ValidationResult(false, "source_refer(com.briletec.bookread.data.model.source.SourceRefer).\n"
                  + " Expected:\n" + _infoSourceRefer + "\n"
                  + " Found:\n" + _existingSourceRefer);
        }
        // source_cookie expects two columns: url as the non-null key and a nullable cookie.
        final HashMap<String, TableInfo.Column> _columnsSourceCookie = new HashMap<String, TableInfo.Column>(2);
        _columnsSourceCookie.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceCookie.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceCookie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceCookie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSourceCookie = new TableInfo("source_cookie", _columnsSourceCookie, _foreignKeysSourceCookie, _indicesSourceCookie);
        final TableInfo _existingSourceCookie = TableInfo.read(_db, "source_cookie");
        if (! _infoSourceCookie.equals(_existingSourceCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "source_cookie(com.briletec.bookread.data.model.source.SourceCookie).\n"
                  + " Expected:\n" + _infoSourceCookie + "\n"
                  + " Found:\n" + _existingSourceCookie);
        }
        // source_filter expects eight columns, including a nullable AUTOINCREMENT pid key and the
        // unique name-and-regex index.
        final HashMap<String, TableInfo.Column> _columnsSourceFilter = new HashMap<String, TableInfo.Column>(8);
        _columnsSourceFilter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("replacement", new TableInfo.Column("replacement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("applyTo", new TableInfo.Column("applyTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("isRegex", new TableInfo.Column("isRegex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSourceFilter.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSourceFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSourceFilter = new HashSet<TableInfo.Index>(1);
        // Two index columns, both ascending, must match the unique_source_filter index created in
        // createAllTables.
        _indicesSourceFilter.add(new TableInfo.Index("unique_source_filter", true, Arrays.asList("name","regex"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSourceFilter = new TableInfo("source_filter", _columnsSourceFilter, _foreignKeysSourceFilter, _indicesSourceFilter);
        final TableInfo _existingSourceFilter = TableInfo.read(_db, "source_filter");
        if (! _infoSourceFilter.equals(_existingSourceFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "source_filter(com.briletec.bookread.data.model.source.SourceFilter).\n"
                  + " Expected:\n" + _infoSourceFilter + "\n"
                  + " Found:\n" + _existingSourceFilter);
        }
        // tts expects eleven columns keyed on a non-null tid; toFile is the only nullable INTEGER
        // and checked the only other non-null one.
        final HashMap<String, TableInfo.Column> _columnsTts = new HashMap<String, TableInfo.Column>(11);
        _columnsTts.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("request", new TableInfo.Column("request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("tokenPath", new TableInfo.Column("tokenPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // toFile is INTEGER but not NOT NULL, so rows may leave it unset.
        _columnsTts.put("toFile", new TableInfo.Column("toFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTts.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTts = new TableInfo("tts", _columnsTts, _foreignKeysTts, _indicesTts);
        final TableInfo _existingTts = TableInfo.read(_db, "tts");
        if (! _infoTts.equals(_existingTts)) {
          return new RoomOpenHelper.ValidationResult(false, "tts(com.briletec.bookread.data.model.tts.Tts).\n"
                  + " Expected:\n" + _infoTts + "\n"
                  + " Found:\n" + _existingTts);
        }
        // tts_param expects seven columns plus the unique (tid, key) index.
        final HashMap<String, TableInfo.Column> _columnsTtsParam = new HashMap<String, TableInfo.Column>(7);
        // The empty foreign-key set for this table means the database itself does not tie a
        // tts_param tid to any row in tts.
        _columnsTtsParam.put("tid", new TableInfo.Column("tid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("keyVal", new TableInfo.Column("keyVal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("rangeStr", new TableInfo.Column("rangeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtsParam.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtsParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtsParam = new HashSet<TableInfo.Index>(1);
        // Column order tid then key must match unique_tts_param exactly.
        _indicesTtsParam.add(new TableInfo.Index("unique_tts_param", true, Arrays.asList("tid","key"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoTtsParam = new TableInfo("tts_param", _columnsTtsParam, _foreignKeysTtsParam, _indicesTtsParam);
        final TableInfo _existingTtsParam = TableInfo.read(_db, "tts_param");
        if (! _infoTtsParam.equals(_existingTtsParam)) {
          return new RoomOpenHelper.ValidationResult(false, "tts_param(com.briletec.bookread.data.model.tts.TtsParam).\n"
                  + " Expected:\n" + _infoTtsParam + "\n"
                  + " Found:\n" + _existingTtsParam);
        }
        // net_disk expects thirteen columns, with the AUTOINCREMENT pid as key and the unique
        // (name, accessKey) index.
        final HashMap<String, TableInfo.Column> _columnsNetDisk = new HashMap<String, TableInfo.Column>(13);
        _columnsNetDisk.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("accessKey", new TableInfo.Column("accessKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("secretKey", new TableInfo.Column("secretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("userLevel", new TableInfo.Column("userLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("capacityUsed", new TableInfo.Column("capacityUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("capacityTotal", new TableInfo.Column("capacityTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDisk.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetDisk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetDisk = new HashSet<TableInfo.Index>(1);
        _indicesNetDisk.add(new TableInfo.Index("unique_net_disk", true, Arrays.asList("name","accessKey"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoNetDisk = new TableInfo("net_disk", _columnsNetDisk, _foreignKeysNetDisk, _indicesNetDisk);
        final TableInfo _existingNetDisk = TableInfo.read(_db, "net_disk");
        if (! _infoNetDisk.equals(_existingNetDisk)) {
          return new RoomOpenHelper.ValidationResult(false, "net_disk(com.briletec.bookread.data.model.NetDisk).\n"
                  + " Expected:\n" + _infoNetDisk + "\n"
                  + " Found:\n" + _existingNetDisk);
        }
        // read_style expects sixteen columns keyed on a non-null rid. `index` and mode are
        // nullable integers here, unlike `index` in book_shelf and source_refer.
        final HashMap<String, TableInfo.Column> _columnsReadStyle = new HashMap<String, TableInfo.Column>(16);
        _columnsReadStyle.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("mode", new TableInfo.Column("mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("readTextColor", new TableInfo.Column("readTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("pageColor", new TableInfo.Column("pageColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("pageName", new TableInfo.Column("pageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The BLOB affinity must match pageBytes in the DDL; declaring it TEXT would fail
        // validation.
        _columnsReadStyle.put("pageBytes", new TableInfo.Column("pageBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("menuTextColor", new TableInfo.Column("menuTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("menuPageColor", new TableInfo.Column("menuPageColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("menuHintColor", new TableInfo.Column("menuHintColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("menuHighColor", new TableInfo.Column("menuHighColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("statusFontDark", new TableInfo.Column("statusFontDark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStyle.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadStyle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadStyle = new TableInfo("read_style", _columnsReadStyle, _foreignKeysReadStyle, _indicesReadStyle);
        final TableInfo _existingReadStyle = TableInfo.read(_db, "read_style");
        if (! _infoReadStyle.equals(_existingReadStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "read_style(com.briletec.bookread.data.model.ReadStyle).\n"
                  + " Expected:\n" + _infoReadStyle + "\n"
                  + " Found:\n" + _existingReadStyle);
        }
        // update_ignore expects one column, verCode, which serves as the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsUpdateIgnore = new HashMap<String, TableInfo.Column>(1);
        // notNull is false because the DDL declares verCode INTEGER without NOT NULL, even though
        // it is the primary key.
        _columnsUpdateIgnore.put("verCode", new TableInfo.Column("verCode", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateIgnore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateIgnore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateIgnore = new TableInfo("update_ignore", _columnsUpdateIgnore, _foreignKeysUpdateIgnore, _indicesUpdateIgnore);
        final TableInfo _existingUpdateIgnore = TableInfo.read(_db, "update_ignore");
        if (! _infoUpdateIgnore.equals(_existingUpdateIgnore)) {
          // The entity class named in this message comes from another package than the other
          // sixteen, which all sit under com.briletec.bookread.data.model.
          return new RoomOpenHelper.ValidationResult(false, "update_ignore(com.briletec.libappshell.model.UpdateIgnore).\n"
                  + " Expected:\n" + _infoUpdateIgnore + "\n"
                  + " Found:\n" + _existingUpdateIgnore);
        }
        // Reached only when all seventeen tables matched; RoomOpenHelper then accepts the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "85e33862b96b1bcde7ddcc9a882b8f88", "e347e91c8e771af77192b7dfd47c0ca4");
    // The helper configuration carries the context, the database name from the Room configuration
    // and the callback built above; with a null name, the SQLite helper opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the Room configuration builds the actual helper; the file is opened
    // later, on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list, so no automatic migrations exist. Version changes rely on migrations
   * supplied in the configuration or on the destructive fallback through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty because no automatic migration needs a spec class; Room checks the specs passed in
   * against this set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the seventeen DAO interfaces to the type converters its implementation declares,
   * so Room can check at build time that every required converter was supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SourceMbsDao.class, SourceMbsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SourceLgdDao.class, SourceLgdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SourceReferDao.class, SourceReferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SourceFilterDao.class, SourceFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SourceCookieDao.class, SourceCookieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookShelfDao.class, BookShelfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookInfoDao.class, BookInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookGroupDao.class, BookGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookChapterDao.class, BookChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookSearchDao.class, BookSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookSearchLogsDao.class, BookSearchLogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TtsDao.class, TtsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TtsParamDao.class, TtsParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetDiskDao.class, NetDiskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadStyleDao.class, ReadStyleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateIgnoreDao.class, UpdateIgnoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
