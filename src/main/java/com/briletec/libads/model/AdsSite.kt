package com.briletec.libads.model

import com.briletec.libads.AdsKeys
import com.briletec.libads.AdsMgr

/**
 * A place in the app that shows ads (splash, shelf list, ...), named by code in the ads config.
 * Once its request count passes circleIndex, AdsSiteCtrl starts its counts over.
 */
class AdsSite(val code: String, val circleIndex: Int) {
    private val countKey get() = "${AdsKeys.ADS_REQUEST_COUNT_SITE}_$code"

    /** Requests made for this site, kept in the library's preferences. */
    val requestCount: Int
        get() = AdsMgr.prefs()?.getInt(countKey, 0) ?: 0

    fun increaseRequestCount() {
        val prefs = AdsMgr.prefs() ?: return
        prefs.edit().putInt(countKey, prefs.getInt(countKey, 0) + 1).apply()
    }

    fun clearRequestCount() {
        AdsMgr.prefs()?.edit()?.remove(countKey)?.apply()
    }
}
