/*
 * Loads template-rendered feed ads through TTAdSdk and relays each stage to an AdsListener. load
 * stores the slot and listener, builds an AdSlot from the AdsSlot and starts the request. The SDK
 * callback reports fill or failure and passes each returned ad to renderAd, which wires the click,
 * show, render and dislike callbacks and then starts rendering. A rendered View reaches the
 * listener through onPreloadCached and is also kept so the dislike callback can pass it to
 * onDismiss. Most callbacks first check the Activity; if it is finishing or destroyed they call
 * destroy, so callbacks that arrive later find a null listener and do nothing.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.briletec.libapputil.ScreenUtil
import com.tencent.bugly.crashreport.CrashReport

internal class CsjNewsFeed: AdsShower {
    private val requestId = Util.requestId()

    /**
     * Set by load and cleared by destroy; onRenderSuccess reads it only after its Activity check
     * has passed.
     */
    private var adsSlot: AdsSlot? = null
    override fun getAdsSlot() = adsSlot
    /**
     * Every callback reads this field at call time with ?., so after destroy every event is
     * silently dropped.
     */
    var adsListener: AdsListener? = null

    /**
     * Only drops the two references; the SDK ad objects and any rendered views are not touched
     * here.
     */
    override fun destroy() {
        runCatching {
            adsSlot = null
            adsListener = null
        }.onFailure { CrashReport.postCatchedException(it) }
    }

    override fun isSupportPreload(): Boolean {
        return super.isSupportPreload()
    }

    /**
     * isDarkTheme picks the dark slot id. An exception thrown while building or sending the
     * request goes to CrashReport and is not rethrown, so the caller gets no onFailed for it.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener, isDarkTheme: Boolean) {
        runCatching {
            adsSlot = slot
            adsListener = listener
            val nativeListener = object: TTAdNative.NativeExpressAdListener {
                @MainThread
                override fun onError(code: Int, message: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
                    // 这些错误码按平台失败上报，其余不带平台
                    val isSupportedError = arrayOf(
                        -8,
                        40024,
                        40026,
                        40042,
                        20001
                    ).contains(code)
                    // Codes in the list report the Csj platform and all others report null. For
                    // example, the 99999 raised below for an empty result is not in the list, so
                    // it ends as onFailed(null).
                    adsListener?.onFailed(if (isSupportedError) AdsPlatType.Csj else null)
                }

                @MainThread
                override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // This goes through onError, which sees the same finishing Activity and
                        // calls destroy, so no fail event is logged.
                        onError(99999, "Activity is finishing")
                        return
                    }
                    if (list.isNullOrEmpty()) {
                        onError(99999, "TTNativeExpressAd equal NULL")
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // Each returned ad is rendered on its own, so up to adCount onPreloadCached
                    // calls can follow one fill.
                    for (ad in list) {
                        renderAd(activity, slot, ad)
                    }
                }
            }

            // A width of 0 or less falls back to 300; the pixel value is converted to dp before it
            // is sent to the SDK.
            val screenWidth = if (slot.width > 0) {
                slot.width
            } else 300
            // In dark theme the dark id is used when it is non-empty. For example, darkId "" with
            // slotId "A" still requests "A".
            val code = if (isDarkTheme) {
                if (slot.darkId.isNullOrEmpty()) {
                    slot.slotId
                } else
                    slot.darkId
            } else {
                slot.slotId
            }
            // Keeps the count in 1..3, the range stated in the builder comment. A count of 0 or 5
            // becomes 1, and 2 stays 2.
            var adCount = slot.count
            if (adCount !in 1..3) {
                adCount = 1
            }
            val adSlot = AdSlot.Builder()
                .setCodeId(code)//              创建广告位ID
                .setSupportDeepLink(true)//     支持深度链接
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(screenWidth).toFloat(), 0f)//  期望模板广告view的大小,单位dp
                .setAdLoadType(if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD) // 广告加载类型
                .setAdCount(adCount) // 请求广告数量,大于0,小于等于3
                .build()

            TTAdSdk.getAdManager()
                .createAdNative(activity)
                .loadNativeExpressAd(adSlot, nativeListener)
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")

            adsListener?.onRequest()
            if (slot.preload) adsListener?.onPreloadStart()
        }.onFailure { CrashReport.postCatchedException(it) }
    }

    /*
            渲染广告
         */
    private fun renderAd(activity: Activity, slot: AdsSlot, ttNativeExpressAd: TTNativeExpressAd) {
        // Stays null until onRenderSuccess runs, so a dislike selected before rendering passes
        // null to onDismiss.
        var view: View? = null
        ttNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            @MainThread
            override fun onAdClicked(view: View?, type: Int) {
                if (activity.isDestroyed || activity.isFinishing) {
                    destroy()
                    return
                }
                Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_click")
                adsListener?.onClick()
            }

            @MainThread
            override fun onAdShow(view: View?, type: Int) {
                if (activity.isDestroyed || activity.isFinishing) {
                    destroy()
                    return
                }
                Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show")
                adsListener?.onShowed()
            }

            @MainThread
            override fun onRenderSuccess(element: View?, width: Float, height: Float) {
                if (activity.isDestroyed || activity.isFinishing) {
                    destroy()
                    return
                }
                // A null element returns here without caching and without storing the view.
                adsListener?.onPreloadCached(adsSlot!!, element ?: return)
                view = element
            }

            @MainThread
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                if (activity.isDestroyed || activity.isFinishing) {
                    destroy()
                    return
                }
                // A render failure always reports the Csj platform, unlike load errors, which
                // depend on the code.
                adsListener?.onFailed(AdsPlatType.Csj)
            }
        })
        // 下载类广告需设置下载监听
        if (ttNativeExpressAd.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // The download listener is attached only when a listener exists at render time; a
            // listener set later through resetListener does not replace it.
            adsListener?.let { ttNativeExpressAd.setDownloadListener(AdsCsj.getInstance().getDownloadListener(activity, it)) }
        }
        //dislike设置
        ttNativeExpressAd.getDislikeDialog(activity)
            .setDislikeInteractionCallback(object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {

                }

                @MainThread
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Passes the View that this ad rendered, so the caller knows which feed item
                    // to remove.
                    adsListener?.onDismiss(view)
                }

                override fun onCancel() {}
            })

        // Must follow the listener setup above, because its result arrives through onRenderSuccess
        // or onRenderFail.
        ttNativeExpressAd.render()
    }

    @MainThread
    override fun needShowPlus(): Boolean {
        return super.needShowPlus()
    }

    @MainThread
    override fun preloadShow(activity: Activity, group: ViewGroup?): Boolean {
        return super.preloadShow(activity, group)
    }

    /**
     * The callbacks already registered read the field, so events from ads in flight go to the new
     * listener.
     */
    override fun resetListener(listener: AdsListener) {
        adsListener = listener
    }
}
