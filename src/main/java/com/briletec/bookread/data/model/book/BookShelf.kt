/*
 * Represents one book on the shelf as a Room row in book_shelf, holding the reading position
 * (chapter and page), update flags, ordering, grouping and a JSON string of user variables. The
 * chapter list and bookmarks live in the ignored bookInfo object, so they exist only in memory and
 * not in the table. The variable column and variableMap stay in step through a lazily parsed cache
 * that putVariable rewrites. The Parcel round trip depends on createFromParcel reading the fields
 * in exactly the order writeToParcel writes them.
 */
package com.briletec.bookread.data.model.book

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

/*书籍/书架*/
@Entity(tableName = "book_shelf")
data class BookShelf(
    @PrimaryKey
    override var noteUrl: String = "",
    override var tag: String? = null,
    override var variable: String? = null,      //用户存储
    var chapterIndex: Int = 0,          //当前章节
    var chapterPage: Int = 0,           //分页
    var chapterName: String? = null,    //当前章节名，可能会变
    var chapterCount: Int = 0,          //原章节数，通过列表大小获取
    var chapterCountNewer: Int = 0,     //新章节数
    var updateAllow: Boolean = true,    //是否允许更新
    var updateNewer: Boolean = false,   //有更新
    var lastRead: Long = System.currentTimeMillis(),
    var lastRefresh: Long = System.currentTimeMillis(),
    var lastChapter: String? = null,    //通过列表
    var index: Int = 0, //排序
    var groupId: Long = 0,
    var coverLocal: String? = null, //在线封面更改
    var filterOn: Boolean = true,
    var transcodeOn: Boolean = false,
    var transcodePrompted: Boolean = false
) : Parcelable, Cloneable, IBook {
    companion object {
        @Ignore
        val LOCAL_TAG = "loc_book"
        @JvmField
        val CREATOR = object :Parcelable.Creator<BookShelf>{
            // Reads values positionally in the same order writeToParcel writes them, and turns
            // each boolean back from its 1/0 int. The !! on the first string relies on noteUrl,
            // the non-null primary key, always having been written.
            override fun createFromParcel(parcel: Parcel): BookShelf {
                return BookShelf(
                    parcel.readString()!!,parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(),
                    parcel.readInt(),parcel.readInt(), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readLong(),
                    parcel.readLong(),parcel.readString(), parcel.readInt(),
                    parcel.readLong(), parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BookShelf?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Not stored by Room, so a row loaded from the table starts with an empty BookInfo until its
     * chapters and bookmarks are filled in elsewhere.
     */
    @Ignore
    var bookInfo: BookInfo? = BookInfo()
    @Ignore
    val bakVer = 2
    /**
     * Runtime-only state that is neither stored in the table nor written to the Parcel.
     */
    @Ignore
    @Transient
    var errorMsg: String? = null
    @Ignore
    @Transient
    var isLoading: Boolean = false
    var chapterList: MutableList<BookChapter>?
        get() = bookInfo?.chapterList
        set(chapterList) {
            // A null list is stored as an empty mutable copy. If bookInfo is null, the assignment
            // is skipped and nothing is kept.
            bookInfo?.chapterList = (chapterList ?: listOf()).toMutableList()
        }
    /**读取缓存*/
    @Ignore
    @Transient
    private var variableMapCache: MutableMap<String,String>? = null

    /**
     * Parses the variable JSON only on the first read and keeps the result in variableMapCache for
     * later reads.
     */
    override val variableMap: Map<String, String>
        get() {
            if (variableMapCache == null){
                val vString = variable
                if (vString is String && vString.isNotEmpty()){
                    val typeToken = object : TypeToken<Map<String, String>>(){}
                    variableMapCache = Gson().fromJson<MutableMap<String,String>>(
                        vString,typeToken.type
                    )
                }
            }
            // When variable is null or empty, nothing is cached and each read returns a new empty
            // map.
            return variableMapCache ?: mutableMapOf()
        }

    fun chapterListEmpty(): Boolean {
        return chapterList.isNullOrEmpty()
    }

    /**
     * 如果index小于列表长度小于index时，返回最后一页书签
     * */
    fun getBookMark(index: Int):BookMark? {
        val books = bookInfo?.bookMarkList ?: listOf()
        // With no bookmarks the result is null. Any index outside the list, including a negative
        // one, falls back to the last bookmark; for example, 3 bookmarks and index 5 gives
        // books[2].
        return when {
            books.isEmpty() ->null
            index in books.indices -> books[index]
            else -> {
                val chapterCount = books.lastIndex
                books[chapterCount]
            }
        }
    }

    val bookMarkCount
        get() = bookInfo?.bookMarkList?.size ?: 0

    /**
     * 如果index小于列表长度小于index时，返回最后一个章节
     * @param index 关于index，章节可能会更新，应该已到最后一个，如果记录原有index超过最大值，同样返回最后一个章节index，并更新
     * */
     fun getChapter(index: Int):BookChapter {
        val chapters = chapterList ?: listOf()
        // An empty list yields a placeholder chapter. An out-of-range index also moves
        // chapterIndex to the last chapter; for example, 10 chapters and index 12 sets
        // chapterIndex to 9 and returns that chapter.
        return if (chapters.isEmpty()){
            BookChapter().apply {
                chapterName = "暂无"
                chapterUrl = "暂无"
            }
        }else if(index in chapters.indices){
            chapters[index]
        }else{
            chapterIndex = chapters.lastIndex
            chapters[chapterIndex]
        }
    }

    /**
     * Prefers the size of the loaded list and falls back to the stored chapterCount when the list
     * is null or empty.
     */
    val chapterCountFix
        get() = chapterList.let{
            if (it == null || it.isEmpty()){ chapterCount }else{ it.size }
        }
    /**
     * Counts the chapters after the current one. With 20 chapters and chapterIndex 4 the result is
     * 15, and any negative result is clamped to 0.
     */
    val unreadChapterCount:Int
        get() = (chapterCountFix - chapterIndex -1 ).let { if (it < 0) 0 else it }

    fun setChapterIndexFix(index: Int){
        chapterIndex = if (index < 0) 0 else index
    }

    fun setChapterPageFix(page: Int){
        chapterPage = if (page < 0) 0 else page
    }

    /**
     * Re-serialises the whole cached map into variable after each put, so the stored column
     * matches the map.
     */
    override fun putVariable(key: String, value: String){
        if (variableMapCache == null){
            variableMapCache = mutableMapOf()
        }
        variableMapCache!!.put(key, value)
        variable = Gson().toJson(variableMapCache)
    }

     fun updateChapterName() {
        // The size check keeps the lookup from going past the end of the list when chapterIndex is
        // beyond it.
        if ((chapterList?.size ?: 0) > chapterIndex) {
            chapterName = chapterList!![chapterIndex].chapterName
        }
    }

     fun updateLastChapterName() {
        chapterList.let {
            if (it != null && it.isNotEmpty()){
                lastChapter = it.last().chapterName
            }
        }

    }

    /**
     * super.clone gives a shallow copy. The variable cache is copied so the two objects don't
     * share one map, and bookInfo goes through its own clone. If cloning is refused, this same
     * instance is returned.
     */
    public override fun clone(): BookShelf {
        return try {
            val book = super.clone() as BookShelf
            book.noteUrl = this.noteUrl
            book.tag = this.tag
            book.variable = this.variable
            book.chapterIndex = this.chapterIndex
            book.chapterPage = this.chapterPage
            book.chapterName = this.chapterName
            book.chapterCount = this.chapterCount
            book.chapterCountNewer = this.chapterCountNewer
            book.updateAllow = this.updateAllow
            book.updateNewer = this.updateNewer
            book.lastRead = this.lastRead
            book.lastRefresh = this.lastRefresh
            book.lastChapter = this.lastChapter
            book.index = this.index
            book.groupId = this.groupId
            book.coverLocal = this.coverLocal
            book.filterOn = this.filterOn
            book.transcodeOn = this.transcodeOn
            book.transcodePrompted = this.transcodePrompted
            book.variableMapCache = this.variableMapCache?.toMutableMap()

            book.bookInfo = bookInfo?.clone() as? BookInfo
            book
        } catch (e: CloneNotSupportedException) {
            this
        }
    }

    override fun describeContents() = 0

    /**
     * Must keep the same field order as createFromParcel. bookInfo and the cache are not written,
     * so the receiving side gets a fresh default BookInfo with no chapters or bookmarks.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(noteUrl)
        out.writeString(tag)
        out.writeString(variable)
        out.writeInt(chapterIndex)
        out.writeInt(chapterPage)
        out.writeString(chapterName)
        out.writeInt(chapterCount)
        out.writeInt(chapterCountNewer)
        out.writeInt(if (updateAllow) 1 else 0)
        out.writeInt(if (updateNewer) 1 else 0)
        out.writeLong(lastRead)
        out.writeLong(lastRefresh)
        out.writeString(lastChapter)
        out.writeInt(index)
        out.writeLong(groupId)
        out.writeString(coverLocal)
        out.writeInt(if (filterOn) 1 else 0)
        out.writeInt(if (transcodeOn) 1 else 0)
        out.writeInt(if (transcodePrompted) 1 else 0)
    }
}
