/*
 * Holds one chapter's URL, index, name, note URL, tag and owning book name, and fills the IChapter
 * contract with those same fields. It is Parcelable: writeToParcel and the CREATOR companion turn
 * it into a flat sequence of values and back, so it can pass through Android bundles and intents.
 */
package com.briletec.bookread.data.model.download

import android.os.Parcel
import android.os.Parcelable
import com.briletec.bookread.data.model.book.IChapter

data class DownloadChapter(
        override var chapterUrl: String? = null,
        override var chapterIndex: Int = 0,
        override var chapterName: String? = null,
        override var noteUrl: String? = null,
        override var tag: String? = null,
        var bookName: String? = null
) : Parcelable, IChapter {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in that same order,
     * so adding or reordering a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterUrl)
        parcel.writeInt(chapterIndex)
        parcel.writeString(chapterName)
        parcel.writeString(noteUrl)
        parcel.writeString(tag)
        parcel.writeString(bookName)
    }

    companion object CREATOR : Parcelable.Creator<DownloadChapter> {
        override fun createFromParcel(parcel: Parcel): DownloadChapter {
            return DownloadChapter(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DownloadChapter?> {
            return arrayOfNulls(size)
        }
    }
}
