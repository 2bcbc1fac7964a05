package com.rendalin.miiread.ui.extra.pageview

/** What the page view tells the reader screen. Every method has an empty default. */
interface PageListener {
    /** A tap in the middle of the page: open the menu. */
    fun onCenterClick() {}

    /** The page shown changed (also when its chapter got laid out); [pageCount] is 0 while loading. */
    fun onPageChange(chapterIndex: Int, pageIndex: Int, pageCount: Int) {}

    /** The chapter shown changed. */
    fun onChapterChange(chapterIndex: Int) {}

    /** A chapter's text arrived and was laid out. */
    fun onChapterLoaded(chapterIndex: Int, pageCount: Int) {}

    /** A chapter's text could not be had. */
    fun onChapterError(chapterIndex: Int, error: Throwable?) {}

    /** A turn past the first ([next] false) or last page of the book. */
    fun onNoMorePage(next: Boolean) {}

    /** Any touch on the page (to restart the screen-off timer). */
    fun onTouchPage() {}
}
