/*
 * Shows one finder kind as a paged book list. The presenter is built from the FinderChild stored
 * in the fragment arguments. RefreshRecyclerView's pull and scroll events go to the presenter's
 * refresh and loadMore. The presenter answers through refreshFinish, loadMoreFinish or loadError,
 * which update the adapter and end the list's loading state. firstRequest starts the spinner and
 * asks for the first page.
 */
package com.rendalin.miiread.ui.view.book

import android.os.Bundle
import android.view.View
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.work.model.FinderChild
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.FinderDetailFragBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.finder.FinderDetailAdapter
import com.rendalin.miiread.ui.dlgs.DlgBookDetail
import com.rendalin.miiread.ui.presenter.FinderDetailPresenter
import com.rendalin.miiread.ui.presenter.contract.FinderDetailContract
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView

/** One page of FinderDetailAct: the books of one finder kind, with load-more. */
class FinderDetailFrag : BaseFrag<FinderDetailPresenter>(), FinderDetailContract.View {

    companion object {
        private const val ARG_CHILD = "FinderDetailFrag_child"

        /**
         * The child goes into the arguments as a Serializable, so it survives when the fragment is
         * recreated.
         */
        fun newInstance(child: FinderChild): FinderDetailFrag = FinderDetailFrag().apply {
            arguments = Bundle().apply { putSerializable(ARG_CHILD, child) }
        }
    }

    @BindLayout(R.layout.finder_detail_frag)
    lateinit var layout: FinderDetailFragBinding

    private var adapter: FinderDetailAdapter? = null

    override fun initInjector(): FinderDetailPresenter {
        // If the argument is missing, an empty FinderChild is used instead of failing.
        val child = arguments?.getSerializable(ARG_CHILD) as? FinderChild ?: FinderChild()
        return FinderDetailPresenter(child)
    }

    override fun bindView() {
        super.bindView()
        val act = requireActivity()
        // Kept in a field so the presenter callbacks can reach the adapter. Before bindView runs,
        // the ?. calls in those callbacks skip the adapter update.
        val adapter = FinderDetailAdapter(act).also { this.adapter = it }
        layout.rfRvSearchBooks.setRefreshRecyclerViewAdapter(adapter, LinearLayoutManagerFixed(act))
        layout.rfRvSearchBooks.setLoadListener(object : RefreshRecyclerView.OnLoadListener {
            override fun startRefresh() {
                mPresenter?.refresh()
            }

            override fun startLoadMore() {
                mPresenter?.loadMore()
            }
        })
        adapter.setItemClickListener(object : FinderDetailAdapter.OnItemClickListener {
            override fun clickItem(view: View, position: Int, searchBook: BookSearch) {
                val host = activity as? BaseAct<*> ?: return
                // The shared isShowing flag keeps a second tap from stacking another detail
                // dialog.
                if (!DlgBookDetail.isShowing) DlgBookDetail(host, 2, searchBook).init()
            }

            override fun clickAddShelf(view: View, position: Int, searchBook: BookSearch) {
                // Opens BookSearchAct with the book's name.
                BookSearchAct.start(view.context, searchBook.name)
            }
        })
    }

    override fun firstRequest() {
        super.firstRequest()
        // Without a presenter nothing loads. If the host is not a BaseAct, the first page loads at
        // once instead of after the 100 ms notify.
        val presenter = mPresenter ?: return
        // The first page loads once the page is laid out; the bar shows meanwhile.
        layout.rfRvSearchBooks.startRefresh(false)
        (activity as? BaseAct<*>)?.sendNotifyDelay(RefreshChildOnCreateNotify(presenter), 100L)
            ?: presenter.refreshOnCreate()
    }

    /**
     * replaceAll drops the earlier pages. isAll tells the list that no further page exists.
     */
    override fun refreshFinish(books: List<BookSearch>, isAll: Boolean) {
        adapter?.replaceAll(books)
        layout.rfRvSearchBooks.finishRefresh(isAll)
    }

    override fun loadMoreFinish(books: List<BookSearch>, isAll: Boolean) {
        adapter?.addAll(books)
        layout.rfRvSearchBooks.finishLoadMore(isAll)
    }

    /**
     * Only a failed refresh shows a toast, with a generic text when msg is null. A failed
     * load-more is only marked on the list.
     */
    override fun loadError(refresh: Boolean, msg: String?) {
        if (refresh) layout.rfRvSearchBooks.refreshError() else layout.rfRvSearchBooks.loadMoreError()
        if (refresh) toast(msg ?: getString(R.string.get_data_error))
    }
}
