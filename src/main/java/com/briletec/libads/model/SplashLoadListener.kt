/*
 * Handles the splash ad load result by placing the loaded ad's view into the container. It then
 * wires the ad to SplashShowListener and, for download-type ads, to the AdsPlatCsj download
 * listener. Load errors, timeouts and a null ad each log a fail event and call AdsListener.onFail.
 */
package com.briletec.libads.model

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.briletec.libutil.UMUtil

class SplashLoadListener(
    private val context: Context,
    private val listener: AdsListener,
    private val container: ViewGroup,
    private val slot: AdsSlot,
    private val showListener: SplashShowListener,
    private val csj: AdsPlatCsj
) : TTAdNative.SplashAdListener {

    @MainThread
    override fun onError(code: Int, message: String?) {
        UMUtil.onEvent(context, "c_ads_csj_fail")
        listener.onFail()
    }

    @MainThread
    override fun onSplashAdLoad(ttSplashAd: TTSplashAd?) {
        if (ttSplashAd == null) {
            onError(99999, "TTSplashAd equal NULL")
            return
        }
        UMUtil.onEvent(context, "c_ads_csj_fill")
        val view: View = ttSplashAd.splashView
        // The context must be an Activity, or this cast throws. If the Activity is finishing, the
        // view is not added and onFail is reported, yet the listeners below are still attached.
        if (!(context as Activity).isFinishing) {
            container.removeAllViews()
            container.addView(view)
            // With a duration set, the SDK countdown is turned off, and SplashShowListener runs
            // the AdsPlatCsj ticker on show.
            if (slot.duration != -1) ttSplashAd.setNotAllowSdkCountdown()
        } else onError(99999, "Views equal NULL, or act is finishing||NULL")
        ttSplashAd.setSplashInteractionListener(showListener)
        if (ttSplashAd.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ttSplashAd.setDownloadListener(csj.getDownloadListener(context, listener))
        }
    }

    @MainThread
    override fun onTimeout() {
        UMUtil.onEvent(context, "c_ads_csj_fail")
        listener.onFail()
    }
}
