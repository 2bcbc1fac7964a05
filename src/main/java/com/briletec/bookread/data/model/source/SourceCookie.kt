/*
 * Stores one cookie string per URL as a Room row in source_cookie, keyed by url, and can also be
 * passed by Parcel. getCookieFix returns an empty string when no cookie is stored.
 */
package com.briletec.bookread.data.model.source

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import androidx.annotation.Keep

@Entity(tableName = "source_cookie")
@Keep
data class SourceCookie(
    @PrimaryKey
    var url: String = "",
    var cookie: String? = null
) : Parcelable {

    fun getCookieFix() = cookie ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(cookie)
    }

    companion object CREATOR : Parcelable.Creator<SourceCookie> {
        override fun createFromParcel(parcel: Parcel): SourceCookie {
            // url is declared non-null, so a parcel written by writeToParcel always carries a
            // value here for the !! to accept.
            return SourceCookie(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SourceCookie?> {
            return arrayOfNulls(size)
        }
    }
}
