/*
 * When shelf items are in selection mode, tapping a group row moves every selected shelf into that
 * group and saves each one. It then broadcasts a group update and leaves selection mode. Long
 * clicks fall back to the interface default.
 */
package com.rendalin.miiread.ui.view.host

import android.view.View
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.ui.adps.shelf.ShelfGroupAllAdapter
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapparch.ui.widget.OnItemClickListener

class ShelfFragViewEventOnClickSelect(
    private val frag: ShelfFrag,
    private val adapter: ShelfGroupAllAdapter,
    private val selectMap: Map<String, BookShelf>
): OnItemClickListener {
    override fun onClick(view: View?,
                         position: Int)
    {
        // Nothing is changed while the fragment has no shelf adapter.
        if(frag.shelfAdapter == null) return
        val gId = adapter.getItem(position)?.gid
        selectMap.entries.forEach {
            it.value.groupId = gId ?: 0L
            // Group ids 1 and 2 turn updates off; any other id, null included, turns them on.
            it.value.updateAllow = gId !in arrayOf(2L, 1L)
            BookRepo.saveShelf(it.value)
        }
        RxBus.get().post("UPDATE_GROUP", -1024L)
        frag.shelfAdapter?.exitSelectMode()
    }

    override fun onLongClick(
        view: View?,
        position: Int
    ): Boolean {
        return super.onLongClick(view, position)
    }
}
