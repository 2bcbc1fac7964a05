package com.rendalin.miiread.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.receiver.ThemeCheckReceiver
import com.rendalin.miiread.utils.TimeUtils
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Bound by every BaseAct: while auto night is on, checks the time once a minute and, when the
 * theme does not fit the night window, broadcasts ACTION_THEME_CHANGE_NIGHT or
 * ACTION_THEME_CHANGE_LIGHT to the app (ThemeCheckReceiver in the activity in front).
 */
class ThemeCheckService : Service() {

    inner class MBinder : Binder() {
        val service: ThemeCheckService
            get() = this@ThemeCheckService
    }

    private val binder = MBinder()
    private val handler = Handler(Looper.getMainLooper())
    private val checkTask = object : Runnable {
        override fun run() {
            checkTheme()
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        handler.post(checkTask)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        handler.removeCallbacks(checkTask)
        super.onDestroy()
    }

    /** Sends the day/night broadcast when auto night is on and the theme differs from the hour's. */
    fun checkTheme() {
        themeCheckLock.writeLock().withLock {
            if (!AppConf.autoNightEnable) return
            val night = TimeUtils.isInNightTime(false)
            if (night == AppConf.isThemeNight) return
            sendBroadcast(Intent(if (night) ThemeCheckReceiver.ACTION_NIGHT else ThemeCheckReceiver.ACTION_LIGHT).setPackage(packageName))
        }
    }

    companion object {
        private const val CHECK_INTERVAL = 60_000L

        /** Held while the theme is switched, so the automatic check and a manual switch do not interleave. */
        @JvmStatic
        val themeCheckLock = ReentrantReadWriteLock()
    }
}
