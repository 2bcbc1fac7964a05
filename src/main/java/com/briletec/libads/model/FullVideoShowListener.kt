/*
 * Relays full-screen video playback events to an AdsListener and logs show and click events
 * through UMUtil. When the ad shows, the AdsPlatCsj ticker runs on the skip view with
 * slot.duration unless that value is -1. A click empties the container before onClick is reported.
 */
package com.briletec.libads.model

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.briletec.libutil.UMUtil

class FullVideoShowListener(
    private val slot: AdsSlot,
    private val csj: AdsPlatCsj,
    private val skipView: TextView,
    private val listener: AdsListener,
    private val context: Context,
    private val container: ViewGroup,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        if (slot.duration != -1) csj.showTicker(skipView, slot.duration, listener)
        listener.onShow()
        UMUtil.onEvent(context, "c_ads_csj_show")
    }

    override fun onAdVideoBarClick() {
        container.removeAllViews()
        listener.onClick()
        UMUtil.onEvent(context, "c_ads_csj_click")
    }


    /**
     * The first dismissing callback sets this and nothing resets it, so each instance reports at
     * most one dismissal.
     */
    private var dismissed = false

    /**
     * Close, completion and skip each call onDismiss, which is reported only once.
     */
    override fun onAdClose() = dismissOnce()

    override fun onVideoComplete() = dismissOnce()

    override fun onSkippedVideo() = dismissOnce()

    private fun dismissOnce() {
        if (!dismissed) { dismissed = true; listener.onDismiss() }
    }
}
