package com.rendalin.miiread.ui.view.book

import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.conf.ConfForbidBook

class LoadMoreTask constructor(
    private val act: BookSearchAct,
    private val value: List<BookSearch>,
    private val listener: SearchResultListener,
    private val forbidList: List<ConfForbidBook.Book>
) : Function0<Unit> {
    /**
     * The batch goes to the adapter with the current search key, then forbidden-book tips are
     * built.
     */
    override fun invoke() {
        act.searchAdapter.setSearch(value.toMutableList(), act.vmodel.searchKey)
        listener.buildForbidTips(forbidList)
    }

}
