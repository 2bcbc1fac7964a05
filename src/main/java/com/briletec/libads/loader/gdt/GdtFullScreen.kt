package com.briletec.libads.loader.gdt

import android.app.Activity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

/**
 * Description : 插屏广告（全屏视频）: the half-screen interstitial, requested and shown as a full-screen
 * video.
 */
class GdtFullScreen : GdtHalfScreen() {
    override fun requestAd(ad: UnifiedInterstitialAD) = ad.loadFullScreenAD()

    override fun showAd(ad: UnifiedInterstitialAD, activity: Activity) = ad.showFullScreenAD(activity)
}
