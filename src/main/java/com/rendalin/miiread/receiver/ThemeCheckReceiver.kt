package com.rendalin.miiread.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by each BaseAct while it is in front: hands the theme broadcasts to the activity.
 * NIGHT / LIGHT switch day and night; NORMAL switches to the light theme in the extra "themeId".
 */
class ThemeCheckReceiver(private val callback: ThemeCheckCallback) : BroadcastReceiver() {

    interface ThemeCheckCallback {
        fun onThemeNightLightChange(night: Boolean)
        fun onThemeNormalChange(themeId: Int)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NIGHT -> callback.onThemeNightLightChange(true)
            ACTION_LIGHT -> callback.onThemeNightLightChange(false)
            ACTION_NORMAL -> {
                val themeId = intent.getIntExtra(EXTRA_THEME_ID, 0)
                if (themeId != 0) callback.onThemeNormalChange(themeId)
            }
        }
    }

    companion object {
        const val ACTION_NIGHT = "ACTION_THEME_CHANGE_NIGHT"
        const val ACTION_LIGHT = "ACTION_THEME_CHANGE_LIGHT"
        const val ACTION_NORMAL = "ACTION_THEME_CHANGE_NORMAL"
        const val EXTRA_THEME_ID = "themeId"
    }
}
