/*
 * Handles drags in the import source list by swapping two entries and their serial numbers, then
 * saving both after a 500 ms pause. Swipes are ignored. Each move clears all pending work on the
 * fragment's handler, so only the save from the last move in a burst runs.
 */
package com.rendalin.miiread.ui.view.source

import com.rendalin.miiread.callback.ItemTouchCallback
import com.rendalin.miiread.ui.adps.source.SourceListImportAdapter
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxBus2
import java.util.Collections

class SourceListImportFragSetAdapterListener(
    val adapter: SourceListImportAdapter,
    val frag: SourceListImportFrag
) : ItemTouchCallback.OnItemTouchCallbackListener {

    override fun onSwiped(adapterPosition: Int) {
    }

    override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
        //变更 SerialNumber, 通过变更 SerialNumber 来改变数据原本排列顺序
        if (srcPosition in 0..adapter.data.lastIndex && targetPosition in 0..adapter.data.lastIndex) {
            // With the serial numbers swapped as well, each position keeps its number. For
            // example, numbers 3 and 7 at positions 0 and 1 stay 3 and 7 after the swap.
            val srcSerialNumber = adapter.data[srcPosition].serialNumber
            adapter.data[srcPosition].serialNumber = adapter.data[targetPosition].serialNumber
            adapter.data[targetPosition].serialNumber = srcSerialNumber
            //改变排序数据有效，且允许拖动保存
            Collections.swap(adapter.data, srcPosition, targetPosition)
            adapter.notifyItemMoved(srcPosition, targetPosition)
            // Rebinds both rows so they redraw with their new data.
            adapter.notifyItemChanged(srcPosition)
            adapter.notifyItemChanged(targetPosition)
            //延迟保存排序变更并通知刷新
            frag.getHandler().removeCallbacksAndMessages(null)
            frag.getHandler().postDelayed({
                // Reads the list when it runs, so it saves whatever entries are at these positions
                // then.
                SourceMgr.update(adapter.data[srcPosition])
                SourceMgr.update(adapter.data[targetPosition])
                RxBus2.post(RxBus2Tags.FinderRefresh())
            }, 500)
        }
        return true
    }

}
