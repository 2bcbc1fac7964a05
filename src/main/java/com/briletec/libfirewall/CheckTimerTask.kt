package com.briletec.libfirewall

import android.os.Handler

// Runs the callback at most once per check interval and reschedules itself until the interval is -1.
class CheckTimerTask(private val callback: () -> Unit, private val handler: Handler) : Runnable {
    override fun run() {
        val appCrackMgr = AppCrackMgr
        // Returning before the repost below ends the loop for good.
        if (appCrackMgr.checkTimerInterval == -1L) return
        val currentTimeMillis = System.currentTimeMillis()
        // A last time of -1 means no run yet, so the callback fires at once.
        if ((AppCrackMgr.checkTimerLastTime == -1L)
            || (currentTimeMillis - AppCrackMgr.checkTimerLastTime > appCrackMgr.checkTimerInterval)
        ) {
            callback.invoke()
            AppCrackMgr.checkTimerLastTime = currentTimeMillis
        }
        handler.postDelayed(this, appCrackMgr.checkTimerInterval)
    }
}
