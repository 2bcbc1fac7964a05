/*
 * Lists the downloads DownloadService reports, in a RecyclerView fed by
 * DownloadService.getDownloads(). refresh reloads that snapshot and toggles the empty view and the
 * stop-all menu. RxBus events then keep it current: a progress event rebinds the matching row or
 * reloads the list when no row matches, and a finish event always reloads. Tapping a row asks
 * before removing that download, while the menu cancels every download.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.download.DownloadBook
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.BookCacheActBinding
import com.rendalin.miiread.service.DownloadService
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.ui.ThemeUtil

/**
 * The offline-cache tasks (Mine → 缓存任务): the books DownloadService is caching, each with its
 * progress. Tapping a book asks whether to stop it; the appbar's menu stops all.
 */
class BookCacheAct : BaseAct<IPresenter>() {

    companion object {
        @JvmStatic
        fun startThis(context: Context) {
            val intent = Intent(context, BookCacheAct::class.java)
            // A start from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @BindLayout(R.layout.book_cache_act)
    private lateinit var layout: BookCacheActBinding

    @BindAppbar(
        value = R.layout.appbar_text,
        title = R.string.book_cache_title,
        navIcon = R.drawable.ic_nav_back,
        menuText = R.string.book_cache_stop_all
    )
    private lateinit var appbar: AppbarTextBinding

    private val adapter = CacheAdapter()

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                // refresh is not called here, so the list changes only when later events arrive.
                R.id.menu_text -> DownloadService.cancelAll(this@BookCacheAct)
            }
        }
    }

    /**
     * There is no presenter; all the data comes straight from DownloadService.
     */
    override fun initInjector(): IPresenter? = null

    override fun initData() {}

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.setViewEvent(viewEvent)
        appbar.menuText.setText(R.string.book_cache_stop_all)
        // The back icon is tinted with the skin's toolbar_widget color.
        appbar.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))
        layout.empty.emptyIcon.setImageResource(R.drawable.ic_download)
        layout.empty.emptyText.setText(R.string.book_cache_empty)
        layout.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        layout.recyclerView.adapter = adapter
        refresh()
    }

    private fun refresh() {
        adapter.setData(DownloadService.getDownloads())
        // Emptiness is read from the adapter after setData, so the empty view and the stop-all
        // menu match what is shown; stop-all is hidden when the list is empty.
        val empty = adapter.itemCount == 0
        layout.empty.root.visibility = if (empty) View.VISIBLE else View.GONE
        appbar.menuText.visibility = if (empty) View.GONE else View.VISIBLE
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag(DownloadService.RXBUS_PROGRESS)])
    fun onDownloadProgress(down: DownloadBook) {
        // update is false when the book has no row, for example one queued after the last refresh,
        // and then the whole list is read again.
        if (!adapter.update(down)) refresh()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag(DownloadService.RXBUS_FINISH)])
    fun onDownloadFinish(down: DownloadBook) {
        refresh()
    }

    private fun askCancel(down: DownloadBook) {
        // The listener passed here removes the download by its noteUrl. The list is not refreshed
        // here.
        DlgUtil.showConfirm(
            this, null, getString(R.string.book_cache_cancel_ask, down.bookName ?: ""),
            getString(R.string.btn_cancel), getString(R.string.btn_ok),
            View.OnClickListener { DownloadService.removeDownload(this, down.noteUrl) }
        )
    }

    private inner class CacheAdapter : RecyclerView.Adapter<CacheAdapter.VHolder>() {
        /**
         * A copy of the last getDownloads snapshot, with single rows replaced by newer progress
         * objects.
         */
        private val items = ArrayList<DownloadBook>()

        inner class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: ImageView = itemView.findViewById(R.id.cover)
            val name: TextView = itemView.findViewById(R.id.name)
            val progress: ProgressBar = itemView.findViewById(R.id.progress)
            val progressText: TextView = itemView.findViewById(R.id.progress_text)
        }

        fun setData(list: List<DownloadBook>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /** Rebinds the row of [down]; false when it is not listed. */
        fun update(down: DownloadBook): Boolean {
            // The row is found through DownloadBook's equals, so an event updates a row only if
            // its object compares equal to the listed one.
            val index = items.indexOf(down)
            if (index < 0) return false
            // The new object is stored so the rebind shows its counts.
            items[index] = down
            notifyItemChanged(index)
            return true
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder =
            VHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_book_cache, parent, false))

        override fun onBindViewHolder(holder: VHolder, position: Int) {
            val down = items[position]
            holder.name.text = down.bookName
            holder.name.setTextColor(SkinMgr.getColor(this@BookCacheAct, SkinMgr.ResourcesName.text_default))
            holder.progressText.setTextColor(SkinMgr.getColor(this@BookCacheAct, SkinMgr.ResourcesName.text_secondary))
            // A downloadCount of 0 means the total is not known yet, so the bar is indeterminate.
            // For example, successCount 12 and downloadCount 40 give a bar at 12 of 40 and the
            // book_cache_progress text filled with 12 and 40.
            if (down.downloadCount > 0) {
                holder.progress.isIndeterminate = false
                holder.progress.max = down.downloadCount
                holder.progress.progress = down.successCount
                holder.progressText.text = getString(R.string.book_cache_progress, down.successCount, down.downloadCount)
            } else {
                // Both branches set isIndeterminate, so a recycled row never keeps the previous
                // book's mode.
                holder.progress.isIndeterminate = true
                holder.progressText.setText(R.string.book_cache_waiting)
            }
            Glide.with(this@BookCacheAct).load(down.coverUrl)
                .placeholder(R.drawable.ic_book_cover)
                .into(holder.cover)
            // The listener is set again on every bind, so a recycled holder asks about its current
            // book and not an older one.
            holder.itemView.setOnClickListener { askCancel(down) }
        }
    }
}
