/*
 * Loads one Kuaishou interstitial (half-screen) ad for a slot and either shows it at once or keeps
 * it for a later preloadShow call. load stores the slot and listener, builds an interaction
 * listener and a load listener, and asks the SDK load manager for an interstitial ad. When the SDK
 * reports a load, the first ad is kept in adsAd, the interaction listener is attached, and the
 * slot's preload flag chooses between caching and showing. Callbacks read adsListener when they
 * fire, so resetListener redirects later events and destroy silences them. Each callback first
 * checks the activity and calls destroy instead of reporting when it is finishing or destroyed.
 */
package com.briletec.libads.loader.kuaishou

import android.app.Activity
import android.view.ViewGroup

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

/**
 * 快手-半屏视频广告
 */
class KsHalfScreen : AdsShower {
    /**
     * Holds the first ad from the last load callback; preloadShow reads it and destroy clears it.
     */
    var adsAd: KsInterstitialAd? = null
    var adsListener: AdsListener? = null
    private var adsSlot: AdsSlot? = null
    private val requestId = Util.requestId()

    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun getAdsSlot() = adsSlot

    /**
     * Becomes false once destroy has cleared the slot, even if that slot had preload set.
     */
    override fun isSupportPreload() = adsSlot?.preload == true

    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener) {
        try {
            this.adsSlot = slot
            this.adsListener = listener

            // Both listeners are declared before either object is built so that onVideoPlayError
            // in the interaction listener can reach the load listener.
            var showListener: KsInterstitialAd.AdInteractionListener? = null
            var loadListener: KsLoadManager.InterstitialAdListener? = null
            showListener = object : KsInterstitialAd.AdInteractionListener {
                override fun onAdClicked() {
                    // destroy clears adsListener, so later callbacks for this ad reach no listener
                    // once the activity has gone.
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                override fun onAdClosed() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // onAdClosed, onPageDismiss and onSkippedAd each forward onDismiss on their
                    // own; nothing here records whether one of them has already fired.
                    adsListener?.onDismiss()
                }

                override fun onAdShow() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // For this ad type the show event and onShowed come from onAdShow, while
                    // onVideoPlayStart only runs the activity check.
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onPageDismiss() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }

                override fun onSkippedAd() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }

                override fun onVideoPlayEnd() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // A playback error goes through the load failure path, so it logs the fail
                    // event and calls onFailed rather than onDismiss.
                    loadListener?.onError(code, "onVideoPlayError")
                }

                override fun onVideoPlayStart() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }
            }
            loadListener = object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, message: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fail")
                    // Only codes in this set name Kuaishou as the reason; any other code,
                    // including the 99999 used below, gives onFailed(null).
                    val hasReason = arrayOf(310003, 320003, 330003, 40003).contains(code)
                    adsListener?.onFailed(if (hasReason) AdsPlatType.KuaiShou else null)
                }

                override fun onInterstitialAdLoad(list: List<KsInterstitialAd>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // onError repeats the same activity check and calls destroy, so in this
                        // case no fail event or onFailed is sent.
                        onError(99999, "Activity is finishing")
                        return
                    }
                    // Only the first ad is used; a null or empty list is reported through onError.
                    val ad = list?.firstOrNull()
                    if (ad == null) {
                        onError(99999, "KsInterstitialAd equal NULL")
                        return
                    }
                    // No enable check is made here, so any non-null first ad is stored and
                    // reported as filled.
                    this@KsHalfScreen.adsAd = ad
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fill")
                    adsListener?.onFilled()

                    // Attached before the show call so that show, click and dismiss events from
                    // this ad reach it.
                    ad.setAdInteractionListener(showListener)
                    when (slot.preload) {
                        true -> {
                            adsListener?.onPreloadCached(slot)
                        }

                        else -> {
                            // Sound is on only when mute compares equal to false.
                            val isSoundEnable = slot.mute == false
                            ad.showInterstitialAd(
                                activity,
                                KsVideoPlayConfig.Builder().build().apply {
                                    this.isVideoSoundEnable = isSoundEnable
                                })
                        }
                    }
                }

                // The count passed in is not used; ads arrive only through onInterstitialAdLoad.
                override fun onRequestResult(list: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }
            }

            // An exception from this conversion or from the load-manager lookup is reported to the
            // crash reporter and to onFailed with no platform.
            val scene = KsScene.Builder(slot.slotId.toLong()).build()
            KsAdSDK.getLoadManager()!!.loadInterstitialAd(scene, loadListener)
            Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_request")
            // Sent after the request is handed to the SDK; onPreloadStart follows only for preload
            // slots.
            adsListener?.onRequest()
            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            // The listener is stored at the start of load, so failures thrown after that point
            // reach it.
            adsListener?.onFailed(null)
        }
    }

    /**
     * Returns true once the show is posted to the UI thread, not when the ad appears; false means
     * the activity is gone or no ad was kept, and the instance is then destroyed.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            if (activity.isDestroyed || activity.isFinishing || adsAd == null) {
                destroy()
                return false
            }
            activity.runOnUiThread {
                // adsAd is read again inside the posted block, so if destroy runs before the block
                // executes nothing is shown.
                this@KsHalfScreen.adsAd?.showInterstitialAd(
                    activity,
                    KsVideoPlayConfig.Builder().build().apply {
                        // After destroy adsSlot is null, which makes this false and plays the ad
                        // without sound.
                        this.isVideoSoundEnable = adsSlot?.mute == false
                    })
            }
            return true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    /**
     * Every callback reads the field when it fires, so events after this call go to the new
     * listener.
     */
    override fun resetListener(listener: AdsListener) {
        adsListener = listener
    }
}
