/*
 * Keeps a list of blocked book sources for a RecyclerView and lets the user unblock each row. A
 * read-write lock guards the list. The activity is held weakly, and every insert, reset and bind
 * first checks that it is still alive. After an insert or reset, the adapter passes the new row
 * count to the activity's search view and refreshes its group menu. Tapping a row's unblock icon
 * removes that row, clears the source's blocked flag and saves the source through SourceMgr.update
 * away from the main thread. The result is reported through OnItemBlockListener, and on failure
 * the row is put back with insertData.
 */
package com.rendalin.miiread.ui.adps.source

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.view.source.SourceTrashAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.observer.SimpleObserver

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantReadWriteLock

class BookSourceTrashAdapter(activity: SourceTrashAct) :
        RecyclerView.Adapter<BookSourceTrashAdapter.MyViewHolder>() {

    /**
     * Receives the result of an unblock. On success, position is the index the row was removed
     * from, or -1 if the source was no longer in the list. On error, it is where the row was put
     * back, or -1 if the row was not re-inserted.
     */
    interface OnItemBlockListener {
        /**
         * 取消屏蔽成功
         */
        fun unTrash(position: Int, sourceMbsBlk: SourceMbs?)
        /**
         * 取消屏蔽失败
         */
        fun unTrashErr(position: Int, e: Throwable?)
    }

    /**
     * Holds a row's views: the name label, the unblock icon, and a label and switch that are shown
     * only for sources with a find rule.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cbView: AppCompatTextView = itemView.findViewById(R.id.cb_book_source)
        var unBlock: AppCompatImageView = itemView.findViewById(R.id.iv_unblock_source)
        var juheTxt: AppCompatTextView = itemView.findViewById(R.id.juhe_txt)
        var juheSwitch: SwitchCompat = itemView.findViewById(R.id.juhe_switch)

    }

    /** 屏蔽响应 */
    var onItemBlockListener: OnItemBlockListener? = null

    /**
     * resetDataS replaces this whole list with a new one, so a reference taken earlier from
     * getDataList still points to the old list after a reset.
     */
    private var dataList: MutableList<SourceMbs> = ArrayList()

    /**
     * Reads take the read lock, and every change to the list takes the write lock.
     */
    private val lock = ReentrantReadWriteLock()
    /**
     * The reference is weak so the adapter does not keep a closed activity in memory. Once it is
     * cleared, inserts, resets and binds do nothing.
     */
    private val activityRef: WeakReference<SourceTrashAct> = WeakReference(activity)

    private val inflater: LayoutInflater = activity.layoutInflater
    private val source_edit_granted = AppConf.sourceManual

    private fun onTouchForGesture(gestureDetector: GestureDetector,view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true

    }

    /**
     * Returns the backing list itself rather than a copy, so the read lock covers only fetching
     * the reference.
     */
    fun getDataList(): List<SourceMbs> {
        return try {
            lock.readLock().lock()
            dataList
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Returns null instead of throwing when position falls outside the list, for example position
     * 3 when the list holds 3 items.
     */
    fun getItem(position: Int): SourceMbs? {
        return try {
            lock.readLock().lock()
            dataList[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        } finally {
            lock.readLock().unlock()
        }
    }

    override fun getItemCount(): Int {
        return try {
            lock.readLock().lock()
            dataList.size
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * 插入新书源到`position`和`dataList`
     */
    fun insertData(position: Int, sourceMbs: SourceMbs) {
        // position must lie between 0 and the list size. The activity check runs before the add,
        // so a dead activity leaves the list unchanged.
        try {
            lock.writeLock().lock()
            val act = activityRef.get()
            if (act == null || act.isFinishing || act.isDestroyed) {
                return
            }
            dataList.add(position, sourceMbs)
            notifyItemInserted(position)
            act.upSearchView(dataList.size)
            act.upGroupMenu()
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * 添加/替换源到数据集
     */
    fun resetDataS(sourceMbsList: List<SourceMbs>) {
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter. Every row is then redrawn.
        try {
            lock.writeLock().lock()
            val act = activityRef.get()
            if (act == null || act.isFinishing || act.isDestroyed) {
                return
            }
            dataList = sourceMbsList.toMutableList()
            notifyDataSetChanged()
            act.upSearchView(dataList.size)
            act.upGroupMenu()
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Binding is skipped when the activity is gone or when the position no longer maps to an item.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val act = activityRef.get()
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }
        val item = getItem(position) ?: return

        // When the source has a group, it is shown in parentheses after the name, so name Foo with
        // group Bar displays as Foo (Bar).
        if (TextUtils.isEmpty(item.bookSourceGroup)) {
            holder.cbView.text = item.bookSourceName
        } else {
            holder.cbView.text = String.format("%1s (%2s)", item.bookSourceName, item.bookSourceGroup)
        }
        holder.itemView.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act,Color.TRANSPARENT)

        // The switch track and thumb are tinted with the app's colour lists on every bind.
        DrawableCompat.setTintList(holder.juheSwitch.getTrackDrawable(), UIDrawableUtil.getSwitchTrackClrList(act))
        DrawableCompat.setTintList(holder.juheSwitch.getThumbDrawable(), UIDrawableUtil.getSwitchThumbClrList(act))

        var hasJuhe = false
        // Kotlin's split keeps empty pieces, so even the text && splits into two empty strings.
        // The resulting array is therefore never empty, and hasJuhe is true exactly when
        // ruleFindUrl is non-empty.
        if (!TextUtils.isEmpty(item.ruleFindUrl)) {
            hasJuhe = item.ruleFindUrl!!.split("(&&|\n)+".toRegex()).toTypedArray().isNotEmpty()
        }

        if (hasJuhe) {
            holder.juheTxt.visibility = View.VISIBLE
            holder.juheSwitch.visibility = View.VISIBLE
            // The switch is on only when the source is enabled and finderUnable is false.
            holder.juheSwitch.isChecked = item.enable && !item.finderUnable
        } else {
            holder.juheTxt.visibility = View.GONE
            holder.juheSwitch.visibility = View.GONE
        }

        // The handler finds the row by bookSourceUrl rather than by the bound position, because
        // rows may have shifted since binding. If there is no match, index stays at -1 and nothing
        // is removed.
        holder.unBlock.setOnClickListener { view: View? ->
            try {
                lock.writeLock().lock()
                var index = -1
                val size = dataList.size
                for (i in 0 until size) {

                    if (dataList[i].bookSourceUrl == item.bookSourceUrl) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    dataList.removeAt(index)
                    notifyItemRemoved(index)
                }

                // The flag is cleared before saving, so the source is stored as unblocked.
                item.blocked = false
                // The update runs on the io scheduler and the callbacks run on the main thread.
                // The write lock is released before the update finishes. Success reports the
                // current index, and an error restores the row and reports where it went back.
                Observable.create(ObservableOnSubscribe<Any> { emitter: ObservableEmitter<Any> ->
                    SourceMgr.update(item, true)
                    emitter.onNext(true)
                    emitter.onComplete()
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : SimpleObserver<Any>() {
                            // Passes the listener the index found when the row was removed.
                            override fun onNext(o: Any) {
                                if (onItemBlockListener != null) {
                                    onItemBlockListener!!.unTrash(index, item)
                                }
                            }

                            override fun onError(e: Throwable) {
                                // Sets the source back to blocked and re-inserts it at an index
                                // clamped to the current size. For example, index 5 with 3 rows
                                // left re-inserts at position 3.
                                item.blocked = true
                                val pos = if (index != -1) minOf(index, itemCount) else -1
                                if (pos != -1) {
                                    insertData(pos, item)
                                }
                                if (onItemBlockListener != null) {
                                    onItemBlockListener!!.unTrashErr(pos, e)
                                }
                            }
                        })
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    /**
     * Inflates the trash row layout without attaching it to the parent, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                inflater.inflate(R.layout.item_book_source_trash, parent, false)
        )
    }
}
