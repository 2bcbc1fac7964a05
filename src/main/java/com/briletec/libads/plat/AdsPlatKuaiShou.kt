/*
 * Wraps the KuaiShou ad SDK as a singleton platform that initializes the SDK once and shows splash
 * ads inside a caller's container. showAd stores the listener and sends only Splash slots to
 * loadSplash; other slot types do nothing. loadSplash builds two listeners, one for the shown ad
 * and one for loading, then requests the ad. A loaded ad's view is attached to the container,
 * while show errors are passed back into the load listener's onError, so they report the same way
 * as load failures. Analytics events mark the request, fill, show, click and fail stages.
 */
package com.briletec.libads.plat

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.SdkConfig
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

class AdsPlatKuaiShou private constructor() : AdsPlat() {

    /**
     * Set only when KsAdSDK.init returns true, so a failed or throwing init lets a later call try
     * again.
     */
    private var isInitialized = false
    private var ksSplashScreenAd: KsSplashScreenAd? = null

    companion object {
        private var instance: AdsPlatKuaiShou? = null

        /**
         * The method-level lock already serializes callers, so the null check and the creation
         * cannot race.
         */
        @Synchronized
        fun getInstance(): AdsPlatKuaiShou {
            if (instance == null) {
                synchronized(AdsPlatKuaiShou::class.java) {
                    instance = AdsPlatKuaiShou()
                }
            }
            return instance!!
        }
    }

    override fun destroy() {
    }

    fun init(context: Context) {
        if (isInitialized) return

        try {
            if (KsAdSDK.init(
                    context, SdkConfig.Builder()
                        .appId(AdsPlatType.KuaiShou.appId ?: "744800001")
                        .appName(AppUtil.getAppName(context))
                        .showNotification(true)
                        .debug(false)
                        .build()
                )
            ) {
                isInitialized = true
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun showAd(
        context: Context,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?,
        logoRes: Int?
    ) {
        // Callbacks read this shared field, so a later showAd call redirects callbacks from an
        // earlier load to the newer listener.
        this.adsListener = listener

        when (slot.type) {
            AdsSlotType.Splash -> {
                loadSplash(context, slot, container, skipView, logoView)
            }
            else -> {
            }
        }
    }

    private fun loadSplash(
        context: Context,
        slot: AdsSlot,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?
    ) {
        // A full-screen slot hides the logo view; otherwise it is shown.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE

        try {
            // Assigned below; the show listener forwards show errors to it
            var loadListener: KsLoadManager.SplashScreenAdListener? = null

            val listener = object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                override fun onAdShowStart() {
                    UMUtil.onEvent(context, "c_ads_kuaishou_show")
                    adsListener?.onShowed()
                }

                override fun onAdShowError(code: Int, extra: String?) {
                    ksSplashScreenAd = null
                    container.removeAllViews()

                    // Passing show errors to the load listener records the fail event and calls
                    // onFailed, just as a load error does.
                    loadListener?.onError(code, extra)
                }

                override fun onAdShowEnd() {
                    adsListener?.onDismiss()
                }

                // A skip and a normal end both reach the caller as onDismiss.
                override fun onSkippedAd() {
                    adsListener?.onDismiss()
                }

                override fun onAdClicked() {
                    // The splash view is removed from the container before the caller gets
                    // onClick.
                    ksSplashScreenAd = null
                    container.removeAllViews()

                    UMUtil.onEvent(context, "c_ads_kuaishou_click")
                    adsListener?.onClick()
                }

                override fun onDownloadTipsDialogShow() {
                    adsListener?.onDownload()
                }

                override fun onDownloadTipsDialogCancel() {
                }

                override fun onDownloadTipsDialogDismiss() {
                }
            }

            loadListener = object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String?) {
                    UMUtil.onEvent(context, "c_ads_kuaishou_fail")

                    // Only these three codes pass KuaiShou to onFailed; any other code, including
                    // the local 99999, passes null.
                    val isCanbeUpload = listOf(310003, 320003, 330003).contains(code)
                    adsListener?.onFailed(if (isCanbeUpload) AdsPlatType.KuaiShou else null)
                }

                override fun onRequestResult(p0: Int) {
                }

                override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                    if (ksSplashScreenAd != null) {
                        // Any context that is not an Activity is treated as missing, so the ad
                        // fails with code 99999 instead of being shown.
                        val act = if (context is Activity) {
                            context
                        } else {
                            null
                        }

                        if (act == null || act.isFinishing) {
                            onError(
                                99999,
                                "Views equal NULL, or act is finishing||NULL"
                            )
                            return
                        }

                        // Getting the view binds the interaction listener, which is what delivers
                        // the show, skip, click and error callbacks.
                        val splashView: View = ksSplashScreenAd.getView(context, listener)
                        // Clearing the container first leaves the splash view as its only child.
                        container.removeAllViews()
                        container.addView(splashView)

                        UMUtil.onEvent(context, "c_ads_kuaishou_fill")
                        adsListener?.onFilled()
                    } else {
                        onError(99999, "KsSplashScreenAd equal NULL")
                        return
                    }
                }
            }
            KsAdSDK.getLoadManager().also { manager ->
                val scene = KsScene.Builder(slot.slotId.toLong()).build()
                // loadListener was assigned just above, so the non-null assertion holds here.
                manager.loadSplashScreenAd(scene, loadListener!!)

                UMUtil.onEvent(context, "c_ads_kuaishou_request")
                adsListener?.onRequest()
            }
        } catch (e: java.lang.Exception) {
            CrashReport.postCatchedException(e)
            // An exception while building or requesting the ad reports onFailed(null) without the
            // fail analytics event.
            adsListener?.onFailed(null)
        }
    }
}
