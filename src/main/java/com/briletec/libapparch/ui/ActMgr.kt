/*
 * Keeps a process-wide list of weak references to activities, so the list itself never keeps an
 * activity alive. Callers can look activities up by exact class and finish them in bulk.
 */
package com.briletec.libapparch.ui

import android.app.Activity
import java.lang.ref.WeakReference

object ActMgr {

    private val activityRefs = ArrayList<WeakReference<Activity>>()

    fun add(activity: Activity?) {
        activityRefs.add(WeakReference(activity))
    }

    fun remove(activity: Activity) {
        for (ref in getActivities()) {
            if (ref.get() == activity) {
                activityRefs.remove(ref)
                break
            }
        }
    }

    fun remove(activityClass: Class<*>) {
        val refIterator = activityRefs.listIterator()
        while (refIterator.hasNext()) {
            val activity = refIterator.next().get()
            if (activity?.javaClass == activityClass) {
                refIterator.remove()
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy, so callers see later changes.
     */
    fun getActivities(): List<WeakReference<Activity>> {
        return activityRefs
    }

    /**
     * Cleared, destroyed and finishing entries are skipped, and the class must match exactly, so
     * subclasses do not count.
     */
    fun isExist(activityClass: Class<*>): Boolean {
        for (ref in getActivities()) {
            val activity = ref.get() ?: continue
            if (activity.isDestroyed) continue
            if (activity.isFinishing) continue
            if (activity.javaClass == activityClass) return true
        }

        return false
    }

    /**
     * Matches are collected first and finished in a second pass, so the shared list is not being
     * walked while finish runs.
     */
    fun finishActivity(vararg activityClasses: Class<*>) {
        val extRefs = mutableListOf<WeakReference<Activity>>()
        for (ref in getActivities()) {
            for (activityClass in activityClasses) {
                if (ref.get()?.javaClass == activityClass) {
                    extRefs.add(ref)
                    break
                }
            }
        }
        extRefs.forEach {
            it.get()?.finish()
        }
    }

    fun finishActivity(vararg activities: Activity?) {
        activities.forEach {
            it?.finish()
        }
    }

}
