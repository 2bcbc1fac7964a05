/*
 * Declares the Room database over seventeen entity tables, with seventeen abstract DAO getters,
 * and keeps one process-wide instance of it. Any caller must run init with some Context before the
 * first getInstance, which otherwise throws. Later init calls leave the existing instance in
 * place.
 */
package com.briletec.bookread.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.briletec.bookread.data.db.converter.ReadStyleModeConverter
import com.briletec.bookread.data.db.converter.SourceTypeConverter
import com.briletec.bookread.data.db.dao.BookChapterDao
import com.briletec.bookread.data.db.dao.BookGroupDao
import com.briletec.bookread.data.db.dao.BookInfoDao
import com.briletec.bookread.data.db.dao.BookMarkDao
import com.briletec.bookread.data.db.dao.BookSearchDao
import com.briletec.bookread.data.db.dao.BookSearchLogsDao
import com.briletec.bookread.data.db.dao.BookShelfDao
import com.briletec.bookread.data.db.dao.NetDiskDao
import com.briletec.bookread.data.db.dao.ReadStyleDao
import com.briletec.bookread.data.db.dao.SourceCookieDao
import com.briletec.bookread.data.db.dao.SourceFilterDao
import com.briletec.bookread.data.db.dao.SourceLgdDao
import com.briletec.bookread.data.db.dao.SourceMbsDao
import com.briletec.bookread.data.db.dao.SourceReferDao
import com.briletec.bookread.data.db.dao.TtsDao
import com.briletec.bookread.data.db.dao.TtsParamDao
import com.briletec.bookread.data.db.dao.UpdateIgnoreDao
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookMark
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.source.SourceCookie
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.data.model.source.SourceLgd
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.model.source.SourceRefer
import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.model.tts.TtsParam
import com.briletec.libappshell.model.UpdateIgnore

/** The app's database; Db_Impl holds its schema. [init] opens it once at start-up. */
@Database(
    entities = [BookChapter::class, BookGroup::class, BookInfo::class, BookMark::class, BookSearch::class,
        BookSearchLogs::class, BookShelf::class, SourceMbs::class, SourceLgd::class, SourceRefer::class,
        SourceCookie::class, SourceFilter::class, Tts::class, TtsParam::class, NetDisk::class,
        ReadStyle::class, UpdateIgnore::class],
    version = 83,
    exportSchema = false
)
/**
 * Room applies both converter classes to every entity and DAO of this database, so a field of a
 * type they handle is stored through them wherever it appears.
 */
@TypeConverters(SourceTypeConverter::class, ReadStyleModeConverter::class)
abstract class Db : RoomDatabase() {
    /**
     * Room supplies the body of each getter. Reach them through getInstance(), so that init has
     * built the database first.
     */
    abstract fun sourceMbsDao(): SourceMbsDao
    abstract fun sourceLgdDao(): SourceLgdDao
    abstract fun sourceReferDao(): SourceReferDao
    abstract fun sourceCookieDao(): SourceCookieDao
    abstract fun sourceFilterDao(): SourceFilterDao
    abstract fun bookShelfDao(): BookShelfDao
    abstract fun bookInfoDao(): BookInfoDao
    abstract fun bookMarkDao(): BookMarkDao
    abstract fun bookGroupDao(): BookGroupDao
    abstract fun bookChapterDao(): BookChapterDao
    abstract fun bookSearchDao(): BookSearchDao
    abstract fun bookSearchLogsDao(): BookSearchLogsDao
    abstract fun ttsDao(): TtsDao
    abstract fun ttsParamDao(): TtsParamDao
    abstract fun netDiskDao(): NetDiskDao
    abstract fun readStyleDao(): ReadStyleDao
    abstract fun updateIgnoreDao(): UpdateIgnoreDao

    companion object {
        /**
         * This is the file name under the app's databases folder. A different name would open a
         * new, empty database next to the old file.
         */
        private const val DB_NAME = "miiread.db"

        /**
         * The field is volatile so that a thread calling getInstance without the lock sees the
         * instance once init on another thread has assigned it.
         */
        @Volatile
        private var instance: Db? = null

        /** The repositories query on the calling thread, the main one included. */
        @JvmStatic
        fun init(context: Context) {
            // The companion object is the lock. If two threads call init at the same time, only
            // one database is built, and the second thread finds it already set.
            synchronized(this) {
                if (instance == null) {
                    // The application context keeps the database from holding an Activity alive.
                    // The builder adds no migrations and no destructive fallback, so if the
                    // version in @Database is raised without more builder calls, Room throws when
                    // it opens an older file.
                    instance = Room.databaseBuilder(context.applicationContext, Db::class.java, DB_NAME)
                        .allowMainThreadQueries()
                        .build()
                }
            }
        }

        /**
         * This throws instead of building the database itself, because it has no Context to build
         * with; init must run first.
         */
        @JvmStatic
        fun getInstance(): Db = instance ?: throw IllegalStateException("Db.init was not called")
    }
}
