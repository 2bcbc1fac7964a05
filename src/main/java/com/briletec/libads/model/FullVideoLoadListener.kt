/*
 * Receives the full-screen video load result from the ad SDK and, on success, shows the ad at
 * once. Errors and a null ad both end in AdsListener.onFail. A loaded ad first logs a fill event
 * and gets the FullVideoShowListener for playback events. Download-type ads also get the
 * AdsPlatCsj download listener, and then showFullScreenVideoAd is called.
 */
package com.briletec.libads.model

import android.app.Activity
import android.content.Context

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.briletec.libutil.UMUtil

class FullVideoLoadListener(
    private val listener: AdsListener,
    private val context: Context,
    private val showListener: FullVideoShowListener,
    private val csj: AdsPlatCsj,
) : TTAdNative.FullScreenVideoAdListener {
    @MainThread
    override fun onError(code: Int, message: String?) {
        listener.onFail()
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        if (ttFullScreenVideoAd == null) {
            onError(99999, "TTFullScreenVideoAd equal NULL")
            return
        }
        UMUtil.onEvent(context, "c_ads_csj_fill")
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(showListener)
        if (ttFullScreenVideoAd.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ttFullScreenVideoAd.setDownloadListener(csj.getDownloadListener(context, listener))
        }
        // The ad is shown as soon as it loads, so the cached callbacks below have nothing to do.
        // The context must be an Activity, or this cast throws.
        ttFullScreenVideoAd.showFullScreenVideoAd(
            context as Activity,
            TTAdConstant.RitScenes.GAME_GIFT_BONUS,
            null
        )
    }

    override fun onFullScreenVideoCached() {}

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {}
}
