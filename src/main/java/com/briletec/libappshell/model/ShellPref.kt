package com.briletec.libappshell.model

import android.content.Context
import android.content.SharedPreferences

/**
 * The shell's own settings (file "shell"): the privacy consent, the update and tamper checks, the
 * ad switches of the served shell config, and the splash bookkeeping.
 */
object ShellPref {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("shell", Context.MODE_PRIVATE)
    }

    var privacyAgreed: Boolean
        get() = prefs.getBoolean("privacy_agreed", false)
        set(value) = prefs.edit().putBoolean("privacy_agreed", value).apply()

    var appUpdateForce: Boolean
        get() = prefs.getBoolean("app_update_force", false)
        set(value) = prefs.edit().putBoolean("app_update_force", value).apply()

    var appUsedLastTime: Long
        get() = prefs.getLong("app_used_last_time", 0L)
        set(value) = prefs.edit().putLong("app_used_last_time", value).apply()

    /** Set while the screen after the splash opens, so that one resume shows no splash ad. */
    var pageFromSplash: Boolean = false

    var checkAppUpdate: Boolean
        get() = prefs.getBoolean("check_app_update", true)
        set(value) = prefs.edit().putBoolean("check_app_update", value).apply()

    var checkAppCrack: Boolean
        get() = prefs.getBoolean("check_app_crack", true)
        set(value) = prefs.edit().putBoolean("check_app_crack", value).apply()

    var adsOn: Boolean
        get() = prefs.getBoolean("ads_on", false)
        set(value) = prefs.edit().putBoolean("ads_on", value).apply()

    var adsSplashResumeOn: Boolean
        get() = prefs.getBoolean("ads_splash_resume_on", false)
        set(value) = prefs.edit().putBoolean("ads_splash_resume_on", value).apply()

    /** The time away (ms) after which coming back shows a splash ad. */
    var adsSplashResumeInterval: Long
        get() = prefs.getLong("ads_splash_resume_interval", 30 * 60 * 1000L)
        set(value) = prefs.edit().putLong("ads_splash_resume_interval", value).apply()

    /** The served shell config as last fetched (JSON). */
    var conf: String?
        get() = prefs.getString("conf", null)
        set(value) = prefs.edit().putString("conf", value).apply()
}
