package com.rendalin.miiread.ui.view.book

import android.view.View

import com.rendalin.miiread.data.repo.BookSearchRepo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.libapparch.data.RxUtil

class SearchResultListener constructor(private val act: BookSearchAct) : BookSearchRepo.OnSearchListener {
    override fun checkIsExist(value: BookSearch): Boolean {
        return false
    }

    override fun getItemCount(): Int {
        return act.searchAdapter.getSearch().size
    }

    override fun loadMoreFinish(isAll: Boolean) {
        act.runOnUiThread {
            act.layout_2.loadControl.visibility = View.GONE
            act.layout_2.loadProgress.visibility = View.GONE
        }
    }

    override fun loadMoreSearchBook(
        value: List<BookSearch>,
        forbidList: List<ConfForbidBook.Book>
    ) {
        RxUtil.asyncTask(LoadMoreTask(act, value, this, forbidList))
    }

    override fun refreshFinish(isEmpty: Boolean) {
        act.runOnUiThread {
            act.layout_2.loadControl.visibility = View.GONE
            act.layout_2.loadProgress.visibility = View.GONE
        }
    }

    override fun reset() {
        act.runOnUiThread {
            act.searchAdapter.clearData()
        }
    }

    override fun searchBookError(isError: Boolean) {
        act.vmodel.stopSearch()
    }

    fun buildForbidTips(forbidBook: List<ConfForbidBook.Book>?) {
        if (forbidBook.isNullOrEmpty()) {
            return
        }
        val forbidBeans = forbidBook.toSet()
        val searchKey = act.vmodel.searchKey
        val authorAndNameTipsList = mutableListOf<String>()
        val nameTipsList = mutableListOf<String>()
        var authorTips = ""
        forbidBeans.forEach {
            // Only entries whose name or author exactly equals the search key take part; all
            // others are skipped.
            if (searchKey !in arrayOf(it.name, it.author)) {
                return@forEach
            }
            // An entry with only an author goes to nameTipsList. An entry with a name goes to
            // authorAndNameTipsList as author的name, or as the bare name when the author is empty.
            // For example, key X with name X and author A yields A的X.
            if (it.name.isNullOrEmpty() && !it.author.isNullOrEmpty()) {
                nameTipsList.add(it.author!!)
            } else if (!it.name.isNullOrEmpty()) {
                authorAndNameTipsList.add(
                    (if (it.author.isNullOrEmpty()) ""
                    else
                        "${it.author}的")
                            .plus(it.name)
                )
            }
        }

        // For example, [A的X, B的X] becomes "A的X、B的X"等; the trailing 等 is added only when there is
        // more than one entry.
        val author = if (authorAndNameTipsList.isEmpty()) ""
        else "\""
            .plus(authorAndNameTipsList.joinToString("、"))
            .plus('"')
            .plus(if (authorAndNameTipsList.size > 1) "等" else "")
        if (nameTipsList.isNotEmpty()) {
            val middle = "\""
                .plus(nameTipsList.joinToString("、"))
                .plus('"')
                .plus(if (nameTipsList.size > 1) "等" else "")
            authorTips = "${middle}作者的书籍"
        }
        // The text is the prefix, then the author part, then 以及 and the name part when both exist.
        // When neither exists, forbidTips is left unchanged.
        if (author.isNotEmpty() || authorTips.isNotEmpty()) {
            val finalAuthorTips = authorTips
            val finalAuthor = author
            act.runOnUiThread {
                act.layout_2.forbidTips.visibility = View.VISIBLE
                act.layout_2.forbidTips.text = "应版权方要求，搜索结果中将不展示"
                    .plus(finalAuthorTips)
                    .plus(if (finalAuthorTips.isNotEmpty() && finalAuthor.isNotEmpty()) "，以及" else "")
                    .plus(finalAuthor)
            }
        }
    }

}
