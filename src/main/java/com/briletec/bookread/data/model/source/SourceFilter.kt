/*
 * Describes a text replacement rule stored in the Room table source_filter, where each name and
 * regex pair must be unique and pid is generated on insert. getFixedRegex turns the rule into a
 * pattern string, keeping regex as it is when isRegex is true and quoting it literally otherwise.
 * Only the constructor fields go into the Parcel, so a copy read back has a null pid.
 */
package com.briletec.bookread.data.model.source

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.util.regex.Pattern

import androidx.annotation.Keep

@Entity(
    tableName = "source_filter",
    indices = [Index(value = ["name", "regex"], name = "unique_source_filter", unique = true)]
)
@Keep
data class SourceFilter(
    var name: String? = null,
    var regex: String? = null,
    var replacement: String? = null,
    var applyTo: String? = null,
    var enable: Boolean = false,
    var isRegex: Boolean = true,
    var index: Int = 0,
) : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var pid: Long? = null

    /**
     * Room ignores this field, so it is never stored, and every instance holds 2.
     */
    @Ignore
    val bakVer: Int = 2

    /**
     * Example: regex "a.b" with isRegex false is passed through Pattern.quote, so the result
     * matches only the literal text "a.b" and not "axb"; a null regex yields null.
     */
    fun getFixedRegex(): String? {
        return try {
            if (this.isRegex) {
                regex
            } else {
                regex?.let { Pattern.quote(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(regex)
        parcel.writeString(replacement)
        parcel.writeString(applyTo)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(if (isRegex) 1 else 0)
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<SourceFilter> {
        /**
         * Reads in writeToParcel's order; enable and isRegex arrive as ints, where any nonzero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel): SourceFilter {
            return SourceFilter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SourceFilter?> {
            return arrayOfNulls(size)
        }
    }
}
