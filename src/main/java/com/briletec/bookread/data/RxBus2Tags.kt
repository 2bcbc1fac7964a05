/*
 * Declares nested classes, one per kind of message, inside a single object. Because each message
 * is its own class, a receiver can tell messages apart by type alone. The classes without fields
 * carry meaning only through that type, while the others carry data such as a flag, a count, a
 * group id or a search result.
 */
package com.briletec.bookread.data

import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.book.BookSearch

/**
 * The object holds no state of its own and serves only to group these classes under one name.
 */
object RxBus2Tags {
    /**
     * 换源校验相关标记
     */
    class SourceVerify(val state: Int, val totalSize: Int = 0)
    /**
     * 书源刷新
     */
    class SourceRefresh
    /**
     * 发现刷新
     */
    class FinderRefresh

    /**
     * 搜索
     */
    class SearchBook(val searchKey: String?)

    /**
     * 刷新参照主页
     */
    class ReferMasterRefresh

    /**
     * 参照主页可见
     */
    class ReferMasterVisible

    /**
     * 书源换源
     */
    class BookSourceChange(val bookSearch: BookSearch)

    /**
     * 书源换封面
     */
    class BookSourceChangeCover(val bookSearch: BookSearch)

    /**
     * 更新book source
     */
    class BookSourceUpdateItem(val bookSearch: BookSearch)

    /**
     * 完成book source
     */
    class BookSourceUpdateFinish

    /**
     * 文件选择路径
     */
    class FilePickPath(val tag: String, val path: String?)

    /**
     * Carries only the tag, unlike FilePickPath, which also carries a path that may be null.
     */
    class FilePickSystem(val tag: String)

    /**
     * netdisk
     */
    class NetDiskChanged
    /**
     * 书架页切换
     */
    class ShelfPageToggle
    /**
     * 书架分组编辑
     */
    class ShelfGroupEditor(val editing: Boolean = false, val close: Boolean = false)

    /**
     * Carries only a count, not which items are selected.
     */
    class ShelfGroupSelected(val selectedCount: Int)
    /**
     * Each of these three messages names its group by a Long id.
     */
    class ShelfGroupUpdate(val groupId: Long)
    class ShelfGroupRemove(val groupId: Long)
    class ShelfImportBook(val groupId: Long)

    /**
     * 恢复转轮菜单
     */
    class RestoreRevolverMenu

    /**
     * 阅读加载失败
     */
    class PageLoaderError

    /**
     * 列表分隔线开关
     */
    class ListDividerEnabled

    /**
     * 发现功能开关
     */
    class FuncFinderEnabled

    /**
     * 听书
     */
    class UpdateAloudTimer(val countDown: Int, val timerIndex: Int? = null)

    class UpdateAloudNotifyStyle

    /**
     * The action is a plain string; this class does not limit which values are allowed.
     */
    class UpdateAloudAction(val action: String)

    class UpdateSourceChangeChapter

    class UpdateAloudTtsMode

    class UpdateReaderMargin

    class UpdateReaderLinkBar

    class UpdateReaderBottomText

    class UpdateReaderNavBarHide

    class UpdateReaderStatusBarHide

    class UpdateReaderShowBookName

    class UpdateReaderShowBattery

    class UpdateReaderRoundScreen

    class UpdateReaderTextSize

    class UpdateReaderTextBold

    class UpdateReaderTextFont

    class UpdateReaderTextConvert

    class UpdateReaderDayNight

    /**
     * Built with no arguments, item is null and removed is false.
     */
    class UpdateReaderReadStyle(val item: ReadStyle? = null, val removed: Boolean = false)

    class UpdateReaderMenuPageOut

    class UpdateReaderMenuPanel

    /**
     * noteUrl may be null, so a receiver must handle that case before using it.
     */
    class UpdateReaderTranscodeChange(val noteUrl: String?, val transcodeOn: Boolean)
}
