/*
 * A no-argument function object that calls ChapterContentHelp.getInstance when invoked.
 */
package com.rendalin.miiread.ui.view

import com.rendalin.miiread.contoller.book.ChapterContentHelp

internal object MainActFirstRequest : () -> Unit {
    override fun invoke() {
        //初始化章节内容帮助类
        ChapterContentHelp.getInstance()
    }
}
