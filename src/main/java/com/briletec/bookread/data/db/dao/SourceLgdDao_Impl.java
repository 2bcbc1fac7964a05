/*
 * Stores and reads SourceLgd records in the source_lgd table through a RoomDatabase, mapping 25
 * columns to and from the entity's fields. Writes go through adapters or shared statements that
 * the constructor creates once. Each write runs inside a begin, mark-successful, end transaction,
 * so a throw before the success mark rolls the change back. Reads bind boolean filters as 1 or 0
 * and, in the keyword variants, bind the same keyword three times, then walk a cursor and rebuild
 * each row with the 25-argument SourceLgd constructor. The five rule columns hold strings that the
 * converter fields turn into rule objects and back, and every acquired query or shared statement
 * is released in a finally block.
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

import com.briletec.bookread.data.db.converter.LgdBookInfoConverter;
import com.briletec.bookread.data.db.converter.LgdCatalogConverter;
import com.briletec.bookread.data.db.converter.LgdContentConverter;
import com.briletec.bookread.data.db.converter.LgdExploreConverter;
import com.briletec.bookread.data.db.converter.LgdSearchConverter;
import com.briletec.bookread.data.model.source.SourceLgd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete data-access class for source_lgd that fills in the abstract SourceLgdDao with raw Room
 * calls. One instance holds one RoomDatabase and its reusable statements, so callers should share
 * an instance rather than build one per call. Every method here blocks the calling thread while
 * SQLite runs. Rows always come back as fresh SourceLgd objects: no cache or live observation is
 * kept. The unchecked and deprecation warnings are silenced because the Room helper APIs it calls
 * raise them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SourceLgdDao_Impl extends SourceLgdDao {
  // The database every statement, query and transaction in this class runs against. It is fixed at
  // construction and never replaced, so all adapters and shared statements built in the
  // constructor are bound to this same database.
  private final RoomDatabase __db;

  // Writes whole SourceLgd rows with INSERT OR REPLACE. Both insertOrReplace overloads use it, one
  // for a single bean and one for a list, and the adapter reuses its compiled statement across the
  // rows of a list.
  private final EntityInsertionAdapter<SourceLgd> __insertionAdapterOfSourceLgd;

  // Turns a SourceLgd.RuleSearch into the string stored in the ruleSearch column (from) and back
  // (to). One instance serves all writes and reads, so any state it might hold is shared across
  // every call on this DAO.
  private final LgdSearchConverter __lgdSearchConverter = new LgdSearchConverter();

  // Same role as the search converter, for the ruleExplore column and SourceLgd.RuleExplore
  // values; used on insert, update and in every row-reading loop.
  private final LgdExploreConverter __lgdExploreConverter = new LgdExploreConverter();

  // Converter for the ruleBookInfo column, mapping SourceLgd.RuleBookInfo to a string on write and
  // back on read; shared by all methods of this instance.
  private final LgdBookInfoConverter __lgdBookInfoConverter = new LgdBookInfoConverter();

  // Converter for the ruleToc column. The entity getter is getRuleToc and the field type is
  // SourceLgd.RuleToc, while the converter class carries a catalog name; the pairing is set by
  // which getter is passed in, not by the name.
  private final LgdCatalogConverter __lgdCatalogConverter = new LgdCatalogConverter();

  // Converter for the ruleContent column, the last of the five rule columns, turning
  // SourceLgd.RuleContent to a string and back.
  private final LgdContentConverter __lgdContentConverter = new LgdContentConverter();

  // Deletes one row per bean, matched on bookSourceUrl only; none of the other fields of the bean
  // take part in the match.
  private final EntityDeletionOrUpdateAdapter<SourceLgd> __deletionAdapterOfSourceLgd;

  // Rewrites all 25 columns of the row whose bookSourceUrl equals the bean's, used by both update
  // and updateAll.
  private final EntityDeletionOrUpdateAdapter<SourceLgd> __updateAdapterOfSourceLgd;

  // Reusable compiled statement behind delete(String), removing rows by a URL string rather than
  // by a bean.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled statement that empties the whole table, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement that writes one finderUnable value into every row, used by
  // updateAllFinderEnable.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllFinderEnable;

  // Reusable compiled statement that writes one blocked value into every row, used by
  // updateAllUnblock.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnblock;

  // Builds every write helper up front so later calls only bind values and run. Nothing touches
  // the database here; each adapter or shared statement compiles its SQL lazily on first use
  // through the RoomDatabase it was handed. The converters are already set by their field
  // initialisers, which run before this body, so the bind methods can rely on them.
  public SourceLgdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind method must fill placeholders in exactly the order of the column
    // list in its query: position 1 is bookSourceUrl, 25 is ruleContent. Adding or moving a column
    // means changing both the SQL text and every bind index after it.
    this.__insertionAdapterOfSourceLgd = new EntityInsertionAdapter<SourceLgd>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a unique or primary-key
        // constraint deletes the old row and inserts this one, so re-inserting a bean overwrites
        // rather than fails.
        return "INSERT OR REPLACE INTO `source_lgd` (`bookSourceUrl`,`bookSourceType`,`bookSourceName`,`bookSourceGroup`,`bookSourceComment`,`lastUpdateTime`,`respondTime`,`customOrder`,`weight`,`enabled`,`enabledExplore`,`blocked`,`finderUnable`,`header`,`loginUrl`,`loginUi`,`loginCheckJs`,`searchUrl`,`ruleSearch`,`bookUrlPattern`,`exploreUrl`,`ruleExplore`,`ruleBookInfo`,`ruleToc`,`ruleContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceLgd value) {
        // Nullable reference fields get bindNull instead of bindString, because bindString rejects
        // a null value; the same null check repeats for every String field below.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
        // bookSourceType is a primitive int in the entity, so it is bound straight as a long with
        // no null check.
        stmt.bindLong(2, value.getBookSourceType());
        if (value.getBookSourceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookSourceName());
        }
        if (value.getBookSourceGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookSourceGroup());
        }
        if (value.getBookSourceComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookSourceComment());
        }
        // lastUpdateTime is a boxed Long and may be null, so it gets the same null branch as the
        // strings; a present value is stored as an integer column.
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastUpdateTime());
        }
        // respondTime, customOrder and weight are primitive ints bound as longs; they can never be
        // NULL on write.
        stmt.bindLong(7, value.getRespondTime());
        stmt.bindLong(8, value.getCustomOrder());
        stmt.bindLong(9, value.getWeight());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read loops turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabledExplore() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFinderUnable() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // header and the three login fields are plain strings copied as they are, with NULL for a
        // missing value.
        if (value.getHeader() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeader());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoginUrl());
        }
        if (value.getLoginUi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLoginUi());
        }
        if (value.getLoginCheckJs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoginCheckJs());
        }
        if (value.getSearchUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSearchUrl());
        }
        // The rule object is first turned into text by the converter, and only the converter's
        // result is checked for null; whatever the converter returns for a null rule decides
        // whether the column gets NULL or text.
        final String _tmp_4 = __lgdSearchConverter.from(value.getRuleSearch());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        if (value.getBookUrlPattern() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookUrlPattern());
        }
        if (value.getExploreUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExploreUrl());
        }
        // ruleExplore sits between exploreUrl and ruleBookInfo in the column order, so its
        // converter output goes to position 22.
        final String _tmp_5 = __lgdExploreConverter.from(value.getRuleExplore());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        // Positions 23 to 25 take the book-info, table-of-contents and content rules, each through
        // its own converter field.
        final String _tmp_6 = __lgdBookInfoConverter.from(value.getRuleBookInfo());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __lgdCatalogConverter.from(value.getRuleToc());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __lgdContentConverter.from(value.getRuleContent());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
      }
    };
    // The delete adapter's statement holds one placeholder, so bind only sets position 1 from the
    // bean's URL; a bean whose URL is null binds NULL, and since NULL equals nothing in SQL, no
    // row is removed.
    this.__deletionAdapterOfSourceLgd = new EntityDeletionOrUpdateAdapter<SourceLgd>(__db) {
      @Override
      public String createQuery() {
        // Matching uses only bookSourceUrl, so a bean with stale values in other fields still
        // deletes the stored row with that URL.
        return "DELETE FROM `source_lgd` WHERE `bookSourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceLgd value) {
        // Same null handling as the insert: a missing URL becomes NULL rather than an error at
        // bind time.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
      }
    };
    // The update adapter binds 26 values: the 25 SET columns in table order and then the URL again
    // for the WHERE clause.
    this.__updateAdapterOfSourceLgd = new EntityDeletionOrUpdateAdapter<SourceLgd>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this one statement with an exception, which
        // then escapes to the caller and the surrounding transaction is not marked successful.
        return "UPDATE OR ABORT `source_lgd` SET `bookSourceUrl` = ?,`bookSourceType` = ?,`bookSourceName` = ?,`bookSourceGroup` = ?,`bookSourceComment` = ?,`lastUpdateTime` = ?,`respondTime` = ?,`customOrder` = ?,`weight` = ?,`enabled` = ?,`enabledExplore` = ?,`blocked` = ?,`finderUnable` = ?,`header` = ?,`loginUrl` = ?,`loginUi` = ?,`loginCheckJs` = ?,`searchUrl` = ?,`ruleSearch` = ?,`bookUrlPattern` = ?,`exploreUrl` = ?,`ruleExplore` = ?,`ruleBookInfo` = ?,`ruleToc` = ?,`ruleContent` = ? WHERE `bookSourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceLgd value) {
        // The URL bound here at position 1 is the new value for the column; since the same getter
        // also feeds position 26, this update can rewrite a row's other fields but cannot move it
        // to a different URL.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookSourceUrl());
        }
        stmt.bindLong(2, value.getBookSourceType());
        if (value.getBookSourceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookSourceName());
        }
        if (value.getBookSourceGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookSourceGroup());
        }
        if (value.getBookSourceComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookSourceComment());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastUpdateTime());
        }
        stmt.bindLong(7, value.getRespondTime());
        stmt.bindLong(8, value.getCustomOrder());
        stmt.bindLong(9, value.getWeight());
        // The flag encoding matches the insert adapter exactly, 1 or 0, so rows written by either
        // path read back the same way.
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabledExplore() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFinderUnable() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.getHeader() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeader());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoginUrl());
        }
        if (value.getLoginUi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLoginUi());
        }
        if (value.getLoginCheckJs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoginCheckJs());
        }
        if (value.getSearchUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSearchUrl());
        }
        // The update path uses the same converter instances as the insert path, so a rule written
        // by update reads back through the same to() calls as one written by insert.
        final String _tmp_4 = __lgdSearchConverter.from(value.getRuleSearch());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        if (value.getBookUrlPattern() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookUrlPattern());
        }
        if (value.getExploreUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExploreUrl());
        }
        final String _tmp_5 = __lgdExploreConverter.from(value.getRuleExplore());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6 = __lgdBookInfoConverter.from(value.getRuleBookInfo());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __lgdCatalogConverter.from(value.getRuleToc());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __lgdContentConverter.from(value.getRuleContent());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        // Position 26 fills the WHERE placeholder. If no stored row has this URL, the statement
        // changes zero rows and no error is raised.
        if (value.getBookSourceUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBookSourceUrl());
        }
      }
    };
    // Shared statement for deleting by URL string; acquire and release in delete(String) let later
    // calls reuse the compiled form.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from source_lgd where bookSourceUrl=?";
        return _query;
      }
    };
    // No placeholders: executing it removes every row of source_lgd.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from source_lgd";
        return _query;
      }
    };
    // One placeholder for the new finderUnable value; with no WHERE clause every row receives it.
    this.__preparedStmtOfUpdateAllFinderEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update source_lgd set finderUnable=?";
        return _query;
      }
    };
    // One placeholder for the new blocked value, applied to every row with no filter.
    this.__preparedStmtOfUpdateAllUnblock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update source_lgd set blocked=?";
        return _query;
      }
    };
  }

  // Reports that no converter has to be supplied to the database builder for this DAO; the five
  // converters are created here as fields instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes one bean through the insert adapter inside its own transaction. Since it is INSERT OR
  // REPLACE, calling it for a bean already stored updates that row in place of failing.
  @Override
  public void insertOrReplace(final SourceLgd bean) {
    // Room check that this blocking call is not being made from inside a suspending transaction,
    // where it could deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the write and closed in finally, so an exception from the
    // adapter leaves the table as it was.
    __db.beginTransaction();
    try {
      // The adapter binds the bean and runs the INSERT OR REPLACE; a null bean would reach the
      // adapter's getters and fail there.
      __insertionAdapterOfSourceLgd.insert(bean);
      // Marking success must come after the write and before endTransaction; if the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, committing only if setTransactionSuccessful
      // was reached.
      __db.endTransaction();
    }
  }

  // List form of insertOrReplace. All beans go in one transaction, so if one row throws, none of
  // the list is kept; an empty list runs the transaction with no writes.
  @Override
  public void insertOrReplace(final List<SourceLgd> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list with one compiled statement, rebinding each bean; if two
      // beans collide on a unique key, the later one in the list wins because of OR REPLACE.
      __insertionAdapterOfSourceLgd.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the stored row whose URL equals the bean's, in a transaction; the number of rows
  // removed is dropped.
  @Override
  public void delete(final SourceLgd bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the URL and runs the DELETE; a bean that matches no row is a silent no-op.
      __deletionAdapterOfSourceLgd.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row for the bean's URL with all of the bean's current field values, in one
  // transaction.
  @Override
  public void update(final SourceLgd bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not returned, so a caller cannot tell from this
      // method whether the URL existed.
      __updateAdapterOfSourceLgd.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of update, sharing the same adapter; all updates commit together or, if any throws,
  // all roll back.
  @Override
  public void updateAll(final List<SourceLgd> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element in list order; an empty list commits a
      // transaction with no changes.
      __updateAdapterOfSourceLgd.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets finderUnable on every row to the flag given, which is the same column the finder query
  // filters on; the parameter value is written as given, true becoming 1.
  @Override
  public void updateAllFinderEnable(final boolean finderUnable) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding; it must be released in the finally block
    // below, or later callers could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllFinderEnable.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, matching the encoding the adapters use, so sortForFinder later
    // matches rows written here.
    _tmp = finderUnable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Binding happens before the transaction opens; only the execute step needs to sit inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the statement is handed back even if the
      // update threw.
      __preparedStmtOfUpdateAllFinderEnable.release(_stmt);
    }
  }

  // Writes the given blocked flag into every row, with no filter; the flag is stored as given, so
  // passing true blocks every row and false clears the flag everywhere.
  @Override
  public void updateAllUnblock(final boolean blocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnblock.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Encodes the flag as 1 or 0 so the blocked filters in the read queries match the rows this
    // writes.
    _tmp = blocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the shared statement after the transaction ends lets the next call reuse the
      // compiled SQL.
      __preparedStmtOfUpdateAllUnblock.release(_stmt);
    }
  }

  // Deletes by URL string instead of by bean, using the shared statement; otherwise behaves like
  // delete(SourceLgd).
  @Override
  public void delete(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null URL binds NULL, and because bookSourceUrl = NULL is never true in SQL, nothing is
    // deleted.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened just before, so a failure leaves the table untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back for reuse whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties source_lgd in one statement and one transaction; there is no undo once it commits.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause the statement removes all rows; the count of removed rows is not
      // returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row, unfiltered, ascending by customOrder. Rows with equal customOrder come out
  // in whatever order SQLite yields, since no second sort key is given. The cursor is read fully
  // into a list and then closed, so the result does not change if the table does afterwards.
  @Override
  public List<SourceLgd> sortBySerial() {
    // No placeholders, so the query takes zero bind arguments below.
    final String _sql = "select * from source_lgd order by customOrder asc";
    // Takes a query object from Room's pool sized for zero arguments; it must be released in the
    // finally block to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as SQLite returns it rather than copying it into memory
    // first, and the null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name before the loop; a missing column throws here,
      // before any row is read, so a schema change fails fast rather than yielding wrong values.
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      // The list is sized from the cursor's row count so it does not grow while rows are added; an
      // empty table gives an empty list, never null.
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and stops
      // cleanly when there are none.
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        // Primitive columns are read without a null check; a NULL stored here would come back as 0
        // from the cursor.
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        // lastUpdateTime is read into a boxed Long, so a NULL column stays null in the entity
        // rather than turning into 0.
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        // respondTime, customOrder and weight are read as ints, which matches the int fields the
        // constructor takes.
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        // Flags are decoded as non-zero means true: a stored 0 gives false, and 1 or any other
        // number, say 2, gives true.
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_1 != 0;
        final boolean _tmpBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_2 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_3 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        // Rule columns are read in two steps: the raw text, or null, first, then the converter's
        // to() builds the rule object from it.
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        // The converter receives null for a NULL column, so how a missing rule reads back depends
        // on that converter.
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_4);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_5);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_6);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_7);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_8);
        // Argument order must match the SourceLgd constructor exactly; the ints and booleans sit
        // side by side, so swapping two of them would still compile and silently misplace values.
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter or column lookup
      // throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Like sortByManual with an extra enabled filter: only rows whose blocked and enabled flags both
  // equal the arguments are returned, ascending by customOrder.
  @Override
  public List<SourceLgd> sortByEnableManual(final boolean blocked, final boolean enable) {
    // Two placeholders, blocked first and enabled second, so the bind order below has to follow
    // the SQL text.
    final String _sql = "select * from source_lgd where blocked=? and enabled=? order by customOrder ASC";
    // The pool object is requested with room for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    // The blocked flag becomes 1 or 0; passing false selects rows stored with 0, which is how
    // unblocked rows are written.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = enable ? 1 : 0;
    // enabled is bound at index 2 in the same 1 or 0 form; for example blocked=false, enable=true
    // returns rows stored as blocked 0 and enabled 1.
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        // The temporary names here are numbered from _tmp_2 because _tmp and _tmp_1 already hold
        // the two bound arguments; the values read are the same as in other methods.
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_3 != 0;
        final boolean _tmpBlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_4 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_5 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_6);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_7);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_8);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_9);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        // The content rule is the last column read, and it feeds the last constructor argument.
        _tmpRuleContent = __lgdContentConverter.to(_tmp_10);
        // The row is added to the list in cursor order, which is the query's customOrder order.
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose blocked flag matches the argument, ascending by customOrder, with no
  // enabled filter.
  @Override
  public List<SourceLgd> sortByManual(final boolean blocked) {
    // customOrder ASC puts the smallest values first; rows with customOrder 3, 1 and 2 come out as
    // 1, 2, 3.
    final String _sql = "select * from source_lgd where blocked=? order by customOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    // Only one argument is bound, so the pooled query above is sized for one.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        // The blocked value read back here always equals the flag passed in, because the WHERE
        // clause filtered on that same column.
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows matching the blocked flag, sorted by bookSourceName using the device locale's
  // collation, with customOrder breaking ties between equal names.
  @Override
  public List<SourceLgd> sortByPinyin(final boolean blocked) {
    // COLLATE LOCALIZED uses Android's locale-aware comparison instead of raw byte order; rows
    // with a NULL name sort before all named rows in ascending order.
    final String _sql = "select * from source_lgd where blocked=? order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
        final String _tmpBookSourceName;
        if (_cursor.isNull(_cursorIndexOfBookSourceName)) {
          _tmpBookSourceName = null;
        } else {
          // bookSourceName drives the sort in this query, but it is read back the same nullable
          // way as in every other query.
          _tmpBookSourceName = _cursor.getString(_cursorIndexOfBookSourceName);
        }
        final String _tmpBookSourceGroup;
        if (_cursor.isNull(_cursorIndexOfBookSourceGroup)) {
          _tmpBookSourceGroup = null;
        } else {
          _tmpBookSourceGroup = _cursor.getString(_cursorIndexOfBookSourceGroup);
        }
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the locale-aware name sort with both the blocked and the enabled filter; otherwise
  // identical to sortByPinyin.
  @Override
  public List<SourceLgd> sortByEnablePinyin(final boolean blocked, final boolean enable) {
    // Sorting runs in SQLite after both filters apply, so only matching rows are compared.
    final String _sql = "select * from source_lgd where blocked=? and enabled=? order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = enable ? 1 : 0;
    // The second bound argument is the enabled flag; its 1 or 0 form must match the stored
    // encoding for the filter to hit.
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_3 != 0;
        final boolean _tmpBlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_4 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_5 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_6);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_7);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_8);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_9);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_10);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows matching the blocked flag, highest weight first; customOrder orders rows that
  // share a weight.
  @Override
  public List<SourceLgd> sortByIntelligent(final boolean blocked) {
    // Example: weights 9, 9 and 5 with customOrder 2, 1 and 3 come out as (9,1), (9,2), (5,3).
    final String _sql = "select * from source_lgd where blocked=? order by weight DESC, customOrder ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        // weight, the first sort key of this query, is carried into the entity unchanged.
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Weight-first ordering like sortByIntelligent, further limited to rows whose enabled flag
  // matches the second argument.
  @Override
  public List<SourceLgd> sortByEnableIntelligent(final boolean blocked, final boolean enable) {
    // Both flags must match; rows that differ on either one are left out before ordering.
    final String _sql = "select * from source_lgd where blocked=? and enabled=? order by weight DESC, customOrder ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_3 != 0;
        final boolean _tmpBlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_4 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_5 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_6);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_7);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_8);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_9);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_10);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows, with no blocked or enabled filter, from highest weight down; rows with equal
  // weight have no defined relative order.
  @Override
  public List<SourceLgd> sortByWeight() {
    // Unlike the other weight queries there is no customOrder tiebreak here.
    final String _sql = "select * from source_lgd order by weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      // The whole table is loaded into the list at once, so its size grows with the number of
      // stored sources.
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single row with the highest weight, or null when the table is empty. When several
  // rows share that weight, which one is returned is not defined by the query.
  @Override
  public SourceLgd beanByMaxWeight() {
    // LIMIT 1 stops SQLite after the first sorted row, so at most one row reaches the cursor.
    final String _sql = "select * from source_lgd order by weight DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final SourceLgd _result;
      // moveToFirst reports whether any row exists; only then is an entity built, with the same
      // column reads as the list methods.
      if(_cursor.moveToFirst()) {
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_1 != 0;
        final boolean _tmpBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_2 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_3 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_4);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_5);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_6);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_7);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_8);
        _result = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
      } else {
        // An empty table leads here, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose blocked, enabled and finderUnable flags all equal the three arguments,
  // ordered by customOrder. finderUnable is the column that updateAllFinderEnable sets for every
  // row.
  @Override
  public List<SourceLgd> sortForFinder(final boolean blocked, final boolean enable,
      final boolean finderUnable) {
    // order by customOrder with no direction sorts ascending, the SQL default.
    final String _sql = "select * from source_lgd where blocked=? and enabled=? and finderUnable=? order by customOrder";
    // Three placeholders, bound in the order blocked, enabled, finderUnable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = finderUnable ? 1 : 0;
    // Example: blocked=false, enable=true, finderUnable=false keeps only rows stored as 0, 1 and 0
    // in those columns.
    _statement.bindLong(_argIndex, _tmp_2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnabled);
        // Temporary names start at _tmp_3 here because the first three are used for the bound
        // flags.
        _tmpEnabled = _tmp_3 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_4 != 0;
        final boolean _tmpBlocked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_5 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_6 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_7);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_8);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_9);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_10);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_11);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows with no filter and returns the number as an int.
  @Override
  public int count() {
    // count(*) without GROUP BY yields exactly one row, even on an empty table, where the value is
    // 0.
    final String _sql = "select count(*) from source_lgd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 should the cursor have no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column the count query produces.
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

  // Counts rows whose blocked flag equals the argument; unlike count, the result is a long.
  @Override
  public long countByBlocked(final boolean blocked) {
    // The flag is bound as 1 or 0 like everywhere else, so the count matches what sortByManual
    // with the same flag would return.
    final String _sql = "select count(*) from source_lgd where blocked=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // getLong reads the single count value; an empty match gives 0 rather than no row.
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

  // Returns each distinct bookSourceGroup value once, in whatever order SQLite yields; the list
  // may contain a null entry.
  @Override
  public List<String> listGroup() {
    // DISTINCT folds NULL groups into one result row, so several sources with no group give a
    // single null entry.
    final String _sql = "select distinct bookSourceGroup from source_lgd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing from getCount matches the number of distinct groups.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is read directly without a name lookup.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one source by its exact URL string; returns null if there is no match.
  @Override
  public SourceLgd queryByUrl(final String url) {
    // LIMIT 1 means at most one entity is built even if several rows shared the URL.
    final String _sql = "select * from source_lgd where bookSourceUrl=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, which matches no row under =, so the method returns null in that
    // case.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final SourceLgd _result;
      // The entity is built only when a row exists; otherwise the result stays null.
      if(_cursor.moveToFirst()) {
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_1 != 0;
        final boolean _tmpBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_2 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_3 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_4);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_5);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_6);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_7);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_8);
        _result = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
      } else {
        // No row for the URL ends here with a null result, the same as the max-weight lookup on an
        // empty table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows matching the blocked flag, sorted first by exploreUrl descending, then weight
  // ascending, then customOrder ascending.
  @Override
  public List<SourceLgd> sortByBlocked(final boolean blocked) {
    // In SQLite NULL sorts below any value, so with exploreUrl DESC rows with no explore URL come
    // last; for example "b", "a", NULL come out in that order.
    final String _sql = "\n"
            + "        select * from source_lgd where blocked=?\n"
            + "        order by exploreUrl DESC, weight ASC, customOrder ASC\n"
            + "        ";
    // The SQL text carries line breaks and spaces, which SQLite ignores; one placeholder for the
    // blocked flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        // Rows are built in the same column order as in the other list methods; only the WHERE and
        // ORDER BY differ.
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keyword form of sortByBlocked: rows must match the blocked flag and have the keyword match the
  // name, group or URL, with the same three-key ordering.
  @Override
  public List<SourceLgd> sortByBlocked(final String keyword, final boolean blocked) {
    // LIKE compares against the keyword exactly as given, so the caller must add % wildcards for a
    // substring search; for example %abc% matches any name containing abc. SQLite's LIKE ignores
    // case for ASCII letters.
    final String _sql = "\n"
            + "        select * from source_lgd where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by exploreUrl DESC, weight ASC, customOrder ASC\n"
            + "        ";
    // Four arguments: the blocked flag plus the keyword once for each of the three LIKE clauses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null keyword is bound as NULL; LIKE NULL is never true, so a null keyword returns an empty
    // list.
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
    // The keyword is bound a third time for the URL clause; all three positions must get the same
    // value for the OR to mean any field matches.
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      // Rows that pass the filter are read into entities exactly as in the unfiltered queries.
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keyword form of sortByIntelligent: rows matching the blocked flag and the keyword, highest
  // weight first, customOrder breaking ties.
  @Override
  public List<SourceLgd> sortByIntelligent(final String keyword, final boolean blocked) {
    // The parentheses around the three LIKE tests keep the OR inside them, so the blocked filter
    // applies to every match.
    final String _sql = "\n"
            + "        select * from source_lgd where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by weight DESC, customOrder ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Index 2 is the name clause; indices 3 and 4 below take the group and URL clauses.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keyword form of sortByManual: rows matching the blocked flag and the keyword, ascending by
  // customOrder only.
  @Override
  public List<SourceLgd> sortByManual(final String keyword, final boolean blocked) {
    // Same filter as the other keyword queries; only the ORDER BY changes.
    final String _sql = "\n"
            + "        select * from source_lgd where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by customOrder ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Null and non-null keywords are bound the same way as in the other keyword methods, so the
    // search behaves alike across the four sort orders.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keyword form of sortByPinyin: rows matching the blocked flag and the keyword, sorted by name
  // with the locale collation, then by customOrder.
  @Override
  public List<SourceLgd> sortByPinyin(final String keyword, final boolean blocked) {
    // The collation applies only to ordering; the LIKE matching above it uses SQLite's own
    // comparison, not the locale.
    final String _sql = "\n"
            + "        select * from source_lgd where blocked=?\n"
            + "        and (bookSourceName like ? or bookSourceGroup like ? or bookSourceUrl like ?)\n"
            + "        order by bookSourceName COLLATE LOCALIZED ASC, customOrder ASC\n"
            + "        ";
    // Four bound arguments again: one flag and the keyword three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = blocked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Binding NULL for a missing keyword yields no rows here too.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
      final int _cursorIndexOfBookSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceType");
      final int _cursorIndexOfBookSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
      final int _cursorIndexOfBookSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
      final int _cursorIndexOfBookSourceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceComment");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfRespondTime = CursorUtil.getColumnIndexOrThrow(_cursor, "respondTime");
      final int _cursorIndexOfCustomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfEnabledExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfFinderUnable = CursorUtil.getColumnIndexOrThrow(_cursor, "finderUnable");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
      final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfBookUrlPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlPattern");
      final int _cursorIndexOfExploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
      final int _cursorIndexOfRuleExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleExplore");
      final int _cursorIndexOfRuleBookInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleBookInfo");
      final int _cursorIndexOfRuleToc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleToc");
      final int _cursorIndexOfRuleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleContent");
      final List<SourceLgd> _result = new ArrayList<SourceLgd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SourceLgd _item;
        final String _tmpBookSourceUrl;
        if (_cursor.isNull(_cursorIndexOfBookSourceUrl)) {
          _tmpBookSourceUrl = null;
        } else {
          _tmpBookSourceUrl = _cursor.getString(_cursorIndexOfBookSourceUrl);
        }
        final int _tmpBookSourceType;
        _tmpBookSourceType = _cursor.getInt(_cursorIndexOfBookSourceType);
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
        final String _tmpBookSourceComment;
        if (_cursor.isNull(_cursorIndexOfBookSourceComment)) {
          _tmpBookSourceComment = null;
        } else {
          _tmpBookSourceComment = _cursor.getString(_cursorIndexOfBookSourceComment);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final int _tmpRespondTime;
        _tmpRespondTime = _cursor.getInt(_cursorIndexOfRespondTime);
        final int _tmpCustomOrder;
        _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpEnabledExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabledExplore);
        _tmpEnabledExplore = _tmp_2 != 0;
        final boolean _tmpBlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_3 != 0;
        final boolean _tmpFinderUnable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFinderUnable);
        _tmpFinderUnable = _tmp_4 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpLoginUrl;
        if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
          _tmpLoginUrl = null;
        } else {
          _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        }
        final String _tmpLoginUi;
        if (_cursor.isNull(_cursorIndexOfLoginUi)) {
          _tmpLoginUi = null;
        } else {
          _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
        }
        final String _tmpLoginCheckJs;
        if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
          _tmpLoginCheckJs = null;
        } else {
          _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
        }
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SourceLgd.RuleSearch _tmpRuleSearch;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __lgdSearchConverter.to(_tmp_5);
        final String _tmpBookUrlPattern;
        if (_cursor.isNull(_cursorIndexOfBookUrlPattern)) {
          _tmpBookUrlPattern = null;
        } else {
          _tmpBookUrlPattern = _cursor.getString(_cursorIndexOfBookUrlPattern);
        }
        final String _tmpExploreUrl;
        if (_cursor.isNull(_cursorIndexOfExploreUrl)) {
          _tmpExploreUrl = null;
        } else {
          _tmpExploreUrl = _cursor.getString(_cursorIndexOfExploreUrl);
        }
        final SourceLgd.RuleExplore _tmpRuleExplore;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRuleExplore)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRuleExplore);
        }
        _tmpRuleExplore = __lgdExploreConverter.to(_tmp_6);
        final SourceLgd.RuleBookInfo _tmpRuleBookInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRuleBookInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRuleBookInfo);
        }
        _tmpRuleBookInfo = __lgdBookInfoConverter.to(_tmp_7);
        final SourceLgd.RuleToc _tmpRuleToc;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRuleToc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRuleToc);
        }
        _tmpRuleToc = __lgdCatalogConverter.to(_tmp_8);
        final SourceLgd.RuleContent _tmpRuleContent;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRuleContent)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRuleContent);
        }
        _tmpRuleContent = __lgdContentConverter.to(_tmp_9);
        // Each matching row becomes a new SourceLgd built from the 25 values read above, in
        // constructor order.
        _item = new SourceLgd(_tmpBookSourceUrl,_tmpBookSourceType,_tmpBookSourceName,_tmpBookSourceGroup,_tmpBookSourceComment,_tmpLastUpdateTime,_tmpRespondTime,_tmpCustomOrder,_tmpWeight,_tmpEnabled,_tmpEnabledExplore,_tmpBlocked,_tmpFinderUnable,_tmpHeader,_tmpLoginUrl,_tmpLoginUi,_tmpLoginCheckJs,_tmpSearchUrl,_tmpRuleSearch,_tmpBookUrlPattern,_tmpExploreUrl,_tmpRuleExplore,_tmpRuleBookInfo,_tmpRuleToc,_tmpRuleContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even if a row
      // fails to convert.
      _cursor.close();
      _statement.release();
    }
  }
}
