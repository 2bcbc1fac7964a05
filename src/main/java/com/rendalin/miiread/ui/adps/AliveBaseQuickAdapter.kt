/*
 * Base list adapter that holds its Activity or Fragment host only through a weak reference and
 * reports through isAlive whether that host can still take UI work. Each constructor sets one of
 * the two references and leaves the other null.
 */
package com.rendalin.miiread.ui.adps

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class AliveBaseQuickAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * A list that is already a MutableList is passed through unchanged and is shared with the
     * adapter. Any other list is copied, and null stays null.
     */
    constructor(@LayoutRes layoutResId: Int, data: List<T>?, activity: Activity? = null) : super(
        layoutResId,
        data as? MutableList<T> ?: data?.toMutableList()
    ) {
        activityRef = WeakReference(activity)
    }

    constructor(@LayoutRes layoutResId: Int, data: List<T>?, fragment: Fragment? = null) : super(
        layoutResId,
        data as? MutableList<T> ?: data?.toMutableList()
    ) {
        fragmentRef = WeakReference(fragment)
    }

    var activityRef: WeakReference<Activity?>? = null
    var fragmentRef: WeakReference<Fragment?>? = null
    /**
     * Evaluated on every read, so a later finish or detach is reflected.
     */
    val isAlive: Boolean
        get() {
            val act = activityRef?.get()
            val frag = fragmentRef?.get()
            // For example, with a detached fragment, activityRef is null and the fragment check
            // fails, so the result is false.
            return (act != null && !act.isFinishing && !act.isDestroyed) || (frag != null && !frag.isRemoving && !frag.isDetached)
        }

}
