/*
 * A bookmark that Room saves in the book_mark table and that is passed between components as a
 * Parcelable. The unique index on book name, chapter index, page and content rejects a second
 * identical mark. pid sits outside the constructor, so the data-class equals, hashCode and copy
 * ignore it. It also does not travel through the parcel, so bookmarks read back from a parcel have
 * a null pid.
 */
package com.briletec.bookread.data.model.book

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 保存书籍书签
 *
 * @param bookName              书名
 * @param noteUrl               书籍地址
 * @param chapterName           章节名称
 * @param chapterIndex          章节序号
 * @param chapterPage           章节页码
 * @param content               书签内容
 */
@Entity(
    tableName = "book_mark",
    indices = [Index(
        name = "unique_book_mark",
        value = ["bookName", "chapterIndex", "chapterPage", "content"],
        unique = true
    )]
)
@Keep
data class BookMark(
    var noteUrl: String? = null,
    var bookName: String? = null,
    var chapterName: String? = null,
    var chapterIndex: Int = 0,
    var chapterPage: Int = 0,
    var content: String? = null
) : Parcelable,
    Cloneable {

    // 自动主键id
    @PrimaryKey(autoGenerate = true)
    var pid: Long? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // super.clone already copies every field shallowly, and the also block reassigns the same
        // values, pid included.
        return (super.clone() as BookMark).also { bookmark ->
            bookmark.pid = pid
            bookmark.noteUrl = noteUrl
            bookmark.bookName = bookName
            bookmark.chapterIndex = chapterIndex
            bookmark.chapterName = chapterName
            bookmark.chapterPage = chapterPage
            bookmark.content = content
        }
    }

    override fun describeContents() = 0

    /**
     * Writes must keep the order that createFromParcel reads: noteUrl, bookName, chapterName,
     * chapterIndex, chapterPage, content. run ends in Unit to fit the void override.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(noteUrl).run {
        out.writeString(bookName)
        out.writeString(chapterName)
        out.writeInt(chapterIndex)
        out.writeInt(chapterPage)
        out.writeString(content)
        Unit
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable machinery looks for
         * it.
         */
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<BookMark> {
        override fun createFromParcel(parcel: Parcel) =
            BookMark(
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readInt(), parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<BookMark>(size)
    }
}
