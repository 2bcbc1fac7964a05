/*
 * Stores one cookie row per url in source_cookie. The upsert replaces a stored row whose key
 * already exists, and the lookup returns null for an unknown url.
 */
package com.briletec.bookread.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briletec.bookread.data.model.source.SourceCookie

@Dao
abstract class SourceCookieDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(sourceCookie: SourceCookie?)

    @Query("select * from source_cookie where url=:url limit 1")
    abstract fun beanByUrl(url: String?): SourceCookie?
}
