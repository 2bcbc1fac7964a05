package com.briletec.libads.model

import com.briletec.libads.AdsKeys
import com.briletec.libads.AdsMgr

/**
 * One ad slot of a site, as read from the ads config (one entry of a site's "slots" list). Sizes
 * are in pixels and times in milliseconds.
 */
class AdsSlot {
    var plat: AdsPlatType? = null
    var type: AdsSlotType = AdsSlotType.Splash
    var slotId: String = ""

    /** Slot used instead of slotId in dark theme, when set. */
    var darkId: String? = null

    /** Share of the site's requests; 0 turns the slot off. */
    var weight: Int = 1

    /** Show time; -1 leaves the countdown to the platform. Banners reload after it when > 0. */
    var duration: Long = -1
    var preload: Boolean = false
    var fullScreen: Boolean? = null

    /** Splash "plus": after the splash the ad shrinks into a corner of the next page. */
    var plus: Boolean? = null
    var plusSamePage: Boolean = false
    var plusInRight: Boolean = true

    /** Runs the app's own countdown on the skip view. */
    var tick: Boolean? = null
    var mute: Boolean? = null

    /** Loads only on wifi. */
    var wifi: Boolean? = null
    var width: Int = 0

    /** "w:h"; the height follows the width. */
    var ratio: String? = null
    var count: Int = 1

    /** Banner refresh interval. */
    var interval: Int = 0

    /** 1 landscape, otherwise portrait. */
    var orientation: Int = 0

    /** Banner clicks before it is removed; -1 reloads it on every click. */
    var clickRepeat: Int = -1
    var rewardName: String? = null
    var rewardAmount: Int = 0
    var desc: String? = null

    /** Weight share minus served share, worked out by AdsSiteCtrl on each choice. */
    @Transient
    var rate: Float = 0f

    private fun countKey(siteCode: String) =
        "${AdsKeys.ADS_REQUEST_COUNT_SLOT}_${siteCode}_${plat?.code}_$slotId"

    /**
     * Requests served by this slot for the site since the site's count last restarted; kept in
     * the library's preferences.
     */
    fun getRequestCount(siteCode: String): Int = AdsMgr.prefs()?.getInt(countKey(siteCode), 0) ?: 0

    fun increaseRequestCount(siteCode: String) {
        val prefs = AdsMgr.prefs() ?: return
        prefs.edit().putInt(countKey(siteCode), prefs.getInt(countKey(siteCode), 0) + 1).apply()
    }

    fun clearRequestCount(siteCode: String) {
        AdsMgr.prefs()?.edit()?.remove(countKey(siteCode))?.apply()
    }
}
