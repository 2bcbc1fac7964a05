/*
 * Stores a book group as a Room row in the book_group table keyed by gid, and lets it travel
 * between Android components through a Parcel, where writeToParcel and CREATOR must agree on field
 * order.
 */
package com.briletec.bookread.data.model.book

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 组
 * 书籍分组类
 */
@Entity(tableName = "book_group")
data class BookGroup(
    @PrimaryKey
    var gid: Long = 0,                  // 分组ID
    var fullName: String? = null,       // 全称
    var abbrName: String? = null,       // 简称
    var iconPath: String? = null,       // 图标路径 (可选)
    var inbuilt: Boolean = false        // 是否内置
) : Parcelable {

    companion object {
        @Ignore const val UNDEFINED = -1L
        @Ignore const val CURRENT = -0x400L
        @Ignore const val FOLLOW = 0L
        @Ignore const val ENDING = 1L
        @Ignore const val NATIVE = 2L

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookGroup> {
            // Reads gid, the three strings and the flag in exactly the order writeToParcel writes
            // them, so a nonzero int becomes inbuilt = true.
            override fun createFromParcel(parcel: Parcel) = BookGroup(
                parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0
            )
            override fun newArray(i: Int): Array<BookGroup?> = arrayOfNulls(i)
        }
    }

    override fun describeContents() = 0

    /**
     * Changing the order or adding a field here also needs the same change in createFromParcel, or
     * later fields read garbage.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(gid)
        out.writeString(fullName)
        out.writeString(abbrName)
        out.writeString(iconPath)
        out.writeInt(if (inbuilt) 1 else 0)
    }
}
