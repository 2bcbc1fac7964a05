/*
 * Relays splash ad interaction events to an AdsListener and logs click and show events. A click
 * empties the container before onClick. Showing starts the AdsPlatCsj ticker unless slot.duration
 * is -1. Skip and time-over each call onDismiss directly.
 */
package com.briletec.libads.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTSplashAd
import com.briletec.libutil.UMUtil

class SplashShowListener(
    private val context: Context,
    private val container: ViewGroup,
    private val listener: AdsListener,
    private val slot: AdsSlot,
    private val csj: AdsPlatCsj,
    private val skipView: TextView
) : TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
        UMUtil.onEvent(context, "c_ads_csj_click")
        container.removeAllViews()
        listener.onClick()
    }


    override fun onAdShow(view: View, type: Int) {
        if (slot.duration != -1) csj.showTicker(skipView, slot.duration, listener)
        UMUtil.onEvent(context, "c_ads_csj_show")
        listener.onShow()
    }

    override fun onAdSkip() {
        listener.onDismiss()
    }

    override fun onAdTimeOver() {
        listener.onDismiss()
    }
}
