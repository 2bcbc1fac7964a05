/*
 * Tracks a book's download progress: its chapter range, how many chapters must be fetched and how
 * many have finished, plus a lastTime used for ordering. Equality and hashing use noteUrl alone,
 * so two records with the same noteUrl match in sets and maps whatever their progress. Instances
 * travel between Android components by Parcel, and the creator reads fields in the same order
 * writeToParcel writes them.
 */
package com.briletec.bookread.data.model.download

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DownloadBook(

    var bookName: String? = null,

    var noteUrl: String? = null,

    var coverUrl: String? = null,

    var start: Int = 0,

    var end: Int = 0,

    /**
     * 实际需要下载的章节
     */
    var downloadCount: Int = 0,

    /**
     * 已经下载完毕的数量
     */
    var successCount: Int = 0,

    /**
     * 当前缓存是否有效
     */
    var isValid: Boolean = false,

    var lastTime: Long = 0L
) : Parcelable, Comparable<DownloadBook> {

    /**
     * Synchronized so concurrent completion calls do not lose increments; capped at downloadCount,
     * e.g. with 5 of 5 done a further call leaves successCount at 5.
     */
    @Synchronized
    fun addSuccessCount() {
        if (successCount < downloadCount) {
            successCount++
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? DownloadBook)?.noteUrl == noteUrl
    }

    fun getWaitingCount(): Int {
        return downloadCount - successCount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return noteUrl?.hashCode() ?: 0
    }

    /**
     * Marks the cache valid only when the count is positive; zero or a negative count makes
     * isValid false.
     */
    fun setDownloadCountFix(downloadCount: Int) {
        this.downloadCount = downloadCount
        isValid = downloadCount > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookName)
        parcel.writeString(noteUrl)
        parcel.writeString(coverUrl)
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(downloadCount)
        parcel.writeInt(successCount)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeLong(lastTime)
    }

    /**
     * Sorts by lastTime ascending, oldest first; unlike equals, this ignores noteUrl.
     */
    override fun compareTo(other: DownloadBook): Int {
        return lastTime.compareTo(other.lastTime)
    }

    companion object CREATOR : Parcelable.Creator<DownloadBook> {
        /**
         * Must read in exactly writeToParcel's order; isValid arrives as an int, where any nonzero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel): DownloadBook {
            return DownloadBook(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DownloadBook?> {
            return arrayOfNulls(size)
        }
    }

}
