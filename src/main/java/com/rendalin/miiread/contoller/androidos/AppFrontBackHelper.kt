/*
 * Counts the app's started activities through one set of lifecycle callbacks and calls the
 * listener when that count rises from zero or falls back to zero. Because a newly started activity
 * starts before the previous one stops, moving between the app's own activities does not fire
 * either event.
 */
package com.rendalin.miiread.contoller.androidos

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells when the app comes to the front (its first activity starts) and goes to the back (its last one stops). */
class AppFrontBackHelper private constructor() {
    interface OnAppStatusListener {
        fun onFront()

        fun onBack()
    }

    private var listener: OnAppStatusListener? = null
    private var startedCount = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // The post-increment compares the old count, so only the 0 to 1 step calls onFront.
            if (startedCount++ == 0) listener?.onFront()
        }

        override fun onActivityStopped(activity: Activity) {
            // The pre-decrement compares the new count, so only the 1 to 0 step calls onBack.
            if (--startedCount == 0) listener?.onBack()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun register(application: Application, listener: OnAppStatusListener) {
        // There is only one listener slot, so a later register replaces the earlier listener.
        this.listener = listener
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    companion object {
        private val instance = AppFrontBackHelper()

        @JvmStatic
        fun getInstance(): AppFrontBackHelper = instance
    }
}
