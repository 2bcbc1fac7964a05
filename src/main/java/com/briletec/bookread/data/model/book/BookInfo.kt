package com.briletec.bookread.data.model.book

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.model.source.SourceType
import java.io.File

/** What a source says of a book, with its chapters and bookmarks (not stored in this table). */
@Entity(tableName = "book_info")
data class BookInfo(
    var tag: String? = null,
    var name: String? = null,
    @PrimaryKey
    var noteUrl: String = "",
    var chapterUrl: String? = null,
    var coverUrl: String? = null,
    var author: String? = null,
    var introduce: String? = null,
    var sourceName: String? = null,
    var sourceType: SourceType? = SourceType.Mbs,
    var charset: String? = null,
    var lastRefresh: Long = System.currentTimeMillis()
) : Cloneable {
    companion object {
        /** Folder of the covers taken out of local epub books. */
        val coverPath: String
            get() = (ConfKeys.FILES_PATH + "/cover/").also { File(it).mkdirs() }
    }

    @Ignore
    var chapterList: MutableList<BookChapter> = mutableListOf()

    @Ignore
    var bookMarkList: MutableList<BookMark> = mutableListOf()

    /** A local epub whose cover has not been taken out yet: the epub's path. */
    val coverEpub: String?
        get() = if (tag == BookShelf.LOCAL_TAG && noteUrl.endsWith(".epub", true) && coverUrl.isNullOrEmpty()) noteUrl else null

    val coverUrlFix: String?
        get() = coverUrl?.trim()

    /** The source name to show: trimmed, or null when there is none. */
    val sourceNameFix: String?
        get() = sourceName?.trim()?.takeIf { it.isNotEmpty() }

    public override fun clone(): Any {
        val info = super.clone() as BookInfo
        info.chapterList = chapterList.toMutableList()
        info.bookMarkList = bookMarkList.toMutableList()
        return info
    }
}
