package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util

/**
 * Show events of a full-screen video. Events go to the shower's current listener (resetListener
 * may swap it after a preload); listener is the one the load started with.
 */
class CsjFullScreenShowListener(
    private val activity: Activity,
    private val fullScreen: CsjFullScreen,
    private val container: ViewGroup?,
    private val slot: AdsSlot,
    private val listener: AdsListener
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * True, after destroying the shower, once the activity is gone; the event is then dropped.
     */
    private fun isGone(): Boolean {
        if (activity.isDestroyed || activity.isFinishing) {
            fullScreen.destroy()
            return true
        }
        return false
    }

    override fun onAdShow() {
        if (isGone()) return
        Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show")
        fullScreen.adsListener?.onShowed()
    }

    override fun onAdVideoBarClick() {
        if (isGone()) return
        // As with the splash, a click clears the container before it is reported.
        container?.removeAllViews()
        Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_click")
        fullScreen.adsListener?.onClick()
    }

    override fun onAdClose() {
        if (isGone()) return
        fullScreen.adsListener?.onDismiss()
    }

    /**
     * Completion and skipping are not forwarded: the ad stays up until it is closed, which sends
     * the one onDismiss.
     */
    override fun onVideoComplete() {
        isGone()
    }

    override fun onSkippedVideo() {
        isGone()
    }
}
