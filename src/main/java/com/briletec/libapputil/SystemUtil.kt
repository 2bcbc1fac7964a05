/*
 * Reads device settings and derives thread counts from the processor count, recomputing them on
 * every read. No state is kept, so the calls can happen in any order.
 */
package com.briletec.libapputil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

object SystemUtil {
    /**
     * Half the maximum, capped at 20: 8 cores give min(20, 32) = 20.
     */
    val defaultThreadNum: Int
        get() = Math.min(20, maxThreadNum / 2)

    /**
     * At least 4 processors are assumed, times 8: 2 cores give 32, 8 cores give 64.
     */
    val maxThreadNum: Int
        get() = Math.max(4, Runtime.getRuntime().availableProcessors()) * 8

    fun getScreenOffTime(context: Context): Int {
        var screenOffTime = 0
        try {
            screenOffTime = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT
            )
        } catch (e: Exception) {
            //do nothing
        }

        // Stays 0 if the setting cannot be read; otherwise milliseconds.
        return screenOffTime
    }

    fun ignoreBatteryOptimization(activity: Activity) {
        // The battery-optimization API exists only from API 23, so older releases return without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // A null or non-PowerManager service returns silently.
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: return
        // A package that is already exempt gets no prompt; otherwise the system request screen for
        // this package opens, and any failure to start it is swallowed.
        if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            try {
                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

}
