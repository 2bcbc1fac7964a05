/*
 * Handles TTAdSdk's load callbacks for one CsjFullScreen request. On success it stores the ad on
 * the shower, reports fill and attaches the show listener. For download ads it also attaches a
 * download listener. It then reports the ad as cached for a preload slot or shows it at once. A
 * missing ad and a finishing activity both go through onError.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util

class CsjFullScreenLoadListener(
    private val activity: Activity,
    private val fullScreen: CsjFullScreen,
    private val slot: AdsSlot,
    private val showListener: CsjFullScreenShowListener,
    private val listener: AdsListener
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        if (activity.isDestroyed || activity.isFinishing) {
            fullScreen.destroy()
            return
        }
        Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
        // Only codes in this list pass the platform to onFailed; any other code passes null. For
        // example, 40024 gives AdsPlatType.Csj and 99999 gives null.
        val needReport = arrayOf(-8, 40024, 40026, 40042, 20001).contains(code)
        fullScreen.adsListener?.onFailed(if (needReport) AdsPlatType.Csj else null)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        if (activity.isDestroyed || activity.isFinishing) {
            // Through onError, the activity check there destroys the shower instead of reporting a
            // failure.
            onError(99999, "Activity is finishing")
            return
        }
        if (ad == null) {
            onError(99999, "TTFullScreenVideoAd equal NULL")
            return
        }
        fullScreen.adsAd = ad
        Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")
        fullScreen.adsListener?.onFilled()
        ad.setFullScreenVideoAdInteractionListener(showListener)
        if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(AdsCsj.getInstance().getDownloadListener(activity, listener))
        }
        if (slot.preload == true) {
            fullScreen.adsListener?.onPreloadCached(slot)
        } else {
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
        }
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        if (activity.isDestroyed || activity.isFinishing) {
            fullScreen.destroy()
            return
        }
    }

    override fun onFullScreenVideoCached() {

    }
}
