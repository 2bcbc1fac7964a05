package com.rendalin.miiread.ui.view.book

/**
 * Posted on RxBus2 by the catalogue (BookChapterFrag) and the bookmark list (BookChapterMarkFrag):
 * the reader opens chapter [chapterIndex] at page [pageIndex].
 */
class ChapterSkipEvent(val chapterIndex: Int, val pageIndex: Int)
