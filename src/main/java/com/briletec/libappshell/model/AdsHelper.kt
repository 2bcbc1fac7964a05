/*
 * Wraps the ad library's site controllers for four placements: a news feed, rewarded ads, splash
 * ads and refreshing banners. Each entry point checks the network, asks AdsMgr for the site
 * controller by site code, takes an ad slot from it, adjusts the slot's size or flags, and passes
 * the slot and a listener to the controller loader's showAd. The listeners turn the library's
 * callbacks into what each caller needs, such as two lambdas for the feed or a single onFinish for
 * rewards. SplashLoader keeps the last slot and shower, and BannerLoader keeps a refresh timer
 * between calls.
 */
package com.briletec.libappshell.model

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.briletec.libads.AdsMgr
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ScreenUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

object AdsHelper {

    /**
     * Forwards only two events: a cached preload container goes to loadCallback and a dismissed
     * view goes to dismissCallback, both skipped when the view is null. Every other callback is
     * ignored.
     */
    private class NewsFeedListener(private val dismissCallback: (View) -> Unit, private val loadCallback: (View) -> Unit): AdsListener {
        override fun onFilled() { }

        override fun onShowed(hasVideo: Boolean) { }

        override fun onDismiss() { }

        override fun onPreloadCached(slot: AdsSlot, container: View?) {
            if (container != null) {
                loadCallback(container)
            }
        }

        override fun onFailed(failedPlat: AdsPlatType?) { }

        override fun onClick() { }

        override fun onDownload() { }

        override fun onRetryRequest(failedPlat: AdsPlatType?) { }

        override fun onDismiss(view: View?) {
            if (view != null) {
                dismissCallback(view)
            }
        }

    }

    /**
     * 获取新闻列表Feed流
     * @param siteCode
     * @param slotWidth 去掉左右边距后的宽度
     * @param slotCount 当写入大于0的值时，表示最多显示的数量
     */
    fun loadNewsFeed(activity: Activity, siteCode: String, slotWidth: Int, slotCount: Int, isPreload: Boolean, loadCallback: (View) -> Unit, dismissCallback: (View) -> Unit) {
        // With no network, nothing is requested and neither callback ever fires.
        if (!NetworkUtil.isNetWorkAvailable()) {
            return
        }
        AdsMgr.getSiteCtrl(siteCode)?.apply siteCtrl@{
            this.getAdsSlot()?.apply {
                this.width = slotWidth
                // Only lowers the slot's count: with a configured count of 5, slotCount 3 gives 3,
                // slotCount 8 keeps 5, and 0 or less leaves it unchanged.
                if (slotCount > 0) {
                    this.count = min(this.count, slotCount)
                }
                this@siteCtrl.getAdsLoader(this).showAd(activity, this, NewsFeedListener(dismissCallback, loadCallback), isDarkTheme = isPreload)
            }
        }
    }

    /**
     * Turns dismiss, failure and finish into the wrapped listener's onFinish, so the caller gets
     * the same completion signal whether the reward ad played or failed.
     */
    private class RewardListener(private val mListener: AdsListener?): AdsListener {

        override fun onFilled() { }

        override fun onShowed(hasVideo: Boolean) { }

        override fun onDismiss() { mListener?.onFinish() }

        override fun onPreloadCached(slot: AdsSlot, container: View?) { }

        override fun onFailed(failedPlat: AdsPlatType?) { mListener?.onFinish() }

        override fun onClick() { }

        override fun onDownload() { }

        override fun onFinish() { mListener?.onFinish() }

        override fun onRetryRequest(failedPlat: AdsPlatType?) { }

    }

    class RewardLoader(private val activity: Activity, private val siteCode: String) {

        fun load(adsListener: AdsListener): Boolean {
            if (!NetworkUtil.isNetWorkAvailable()) {
                // No network counts as handled: true is returned and the listener is not called.
                return true
            }
            AdsMgr.getSiteCtrl(siteCode)?.let {
                it.getAdsSlot()?.apply {
                    it.getAdsLoader(this).showAd(activity, this, RewardListener(adsListener))
                }
                // True whenever a site controller exists, even if it gave no slot and so no ad was
                // shown. False only when AdsMgr has no controller for siteCode.
                return true
            }
            return false
        }
    }

    class SplashLoader(private val activity: Activity,
                       private val siteCode: String,
                       private val container: ViewGroup? = null,
                       private val skipView: TextView? = null,
                       private val logoView: View? = null,
                       @DrawableRes private val logoRes: Int? = null,
                       private val plusSamePage: Boolean = false,
                       private val plusInRight: Boolean = true) {

        private var adsSlot: AdsSlot? = null
        private var adsShower: AdsShower? = null
        private val retryRequestAdsCount = AtomicInteger(0)
        private var preloadShowing: Boolean = false

        /**
         * Returns the shower from showAd, or null when any step fails. With checkNetwork set, each
         * early exit also calls onFinish so the caller can move past the splash screen.
         */
        fun load(adsListener: AdsListener, priorityPlat: AdsPlatType? = null, checkNetwork: Boolean = false): AdsShower? {
            // The network check only applies once NetworkUtil is initialized. Before that, loading
            // goes ahead.
            if (NetworkUtil.isInitialized() && !NetworkUtil.isNetWorkAvailable()) {
                if (checkNetwork) {
                    adsListener.onFinish()
                }
                return null
            }
            val siteCtrl = AdsMgr.getSiteCtrl(siteCode)
            if (null == siteCtrl) {
                if (checkNetwork) {
                    adsListener.onFinish()
                }
                return null
            }
            val slot = siteCtrl.getAdsSlot(priorityPlat)
            if (null == slot) {
                if (checkNetwork) {
                    adsListener.onFinish()
                }
                return null
            }
            adsSlot = slot
            adsSlot?.let {
                // The page-placement options from the constructor are copied only onto slots whose
                // plus flag is true.
                if (it.plus == true) {
                    it.plusSamePage = this.plusSamePage
                    it.plusInRight = this.plusInRight
                }
                // Non-banner slots with a ratio are sized to the screen width minus dp2px(80). For
                // example, a 1080 px screen where dp2px(80) gives 240 gets a width of 840.
                if (!it.ratio.isNullOrEmpty() && it.type != AdsSlotType.Banner) {
                    it.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(80)
                }
            }
            val siteLoader = siteCtrl.getAdsLoader(slot)
            var adsShower: AdsShower? = null
            siteLoader.showAd(
                activity, slot, object : AdsListener{
                    override fun onClick() { adsListener.onClick() }

                    override fun onDownload() { adsListener.onDownload() }

                    // A failure hides the skip view and is reported to the caller as
                    // onRetryRequest, not onFailed.
                    override fun onFailed(failedPlat: AdsPlatType?) {
                        skipView?.apply { alpha = 0f }
                        adsListener.onRetryRequest(failedPlat)
                    }

                    // For muted slots the volume is toggled on show and toggled back in onDismiss.
                    // The hasVideo flag is not passed on.
                    override fun onShowed(hasVideo: Boolean) {
                        if (slot.mute == true) {
                            AdsMgr.toggleVolume(activity, true, slot)
                        }
                        adsListener.onShowed()
                    }

                    // Full-screen slots end with onFinish, so the caller treats dismissal as
                    // completion. Other types report onDismiss.
                    override fun onDismiss() {
                        if (slot.mute == true) {
                            AdsMgr.toggleVolume(activity, false, slot)
                        }
                        if (slot.type == AdsSlotType.FullScreen) {
                            adsListener.onFinish()
                        } else {
                            adsListener.onDismiss()
                        }
                    }

                    override fun onPreloadCached(slot: AdsSlot, container: View?) {
                        preloadShowing = true
                        adsListener.onPreloadCached(slot, container)
                    }

                },
                container, skipView, logoView, logoRes
            )?.let {
                // The shower is saved in the field and in the local variable that is returned. If
                // showAd returns null, both stay as they were and null is returned.
                this.adsShower = it
                adsShower = it
            }
            return adsShower
        }

    }

    /**
     * Shows a banner in container and reloads it on a timer or on clicks, depending on the slot's
     * duration and clickRepeat. The container's parent is shown or hidden to match the ad.
     */
    class BannerLoader(val activity: Activity, val siteCode: String, val slotWidth: Int, val container: ViewGroup) {

        private var tickTask: CountDownTimer? = null

        /**
         * Stops the pending refresh. It does not remove the banner that is showing.
         */
        fun clear() {
            tickTask?.cancel()
        }

        fun load() {
            if (!NetworkUtil.isNetWorkAvailable()) {
                return
            }
            AdsMgr.getSiteCtrl(siteCode)?.apply siteCtrl@{
                this.getAdsSlot()?.apply {
                    this.width = slotWidth
                    // A refresh timer exists only when the slot has a positive duration. Any
                    // earlier timer is cancelled first, so each load has at most one active timer.
                    if (this.duration > 0) {
                        this@BannerLoader.tickTask?.cancel()
                        // The timer is created here but started in onShowed, so the countdown runs
                        // from when the banner appears. Finishing calls load again, which creates
                        // the next timer.
                        this@BannerLoader.tickTask = object: CountDownTimer(this.duration, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {  }

                            override fun onFinish() {
                                this@BannerLoader.load()
                            }

                        }
                    }
                    this@siteCtrl.getAdsLoader(this).showAd(activity, this, object: AdsListener {
                        // The count belongs to this listener, so each load starts again from zero.
                        private var clickCount = 0

                        override fun onFilled() {
                            (container.parent as? ViewGroup)?.visibility = View.VISIBLE
                        }

                        override fun onShowed(hasVideo: Boolean) {
                            tickTask?.start()
                        }

                        override fun onDismiss() {
                            (container.parent as? ViewGroup)?.visibility = View.GONE
                        }

                        // A clickRepeat of -1 reloads the banner on every click. Otherwise the
                        // banner is removed and refresh stopped once the clicks reach clickRepeat:
                        // with 2, the second click removes it, and with 0 the first click does.
                        override fun onClick() {
                            if (this@apply.clickRepeat == -1) {
                                this@BannerLoader.load()
                            } else {
                                clickCount += 1
                                if (clickCount >= this@apply.clickRepeat) {
                                    tickTask?.cancel()
                                    container.removeAllViews()
                                    (container.parent as? ViewGroup)?.visibility = View.GONE
                                }
                            }
                        }

                        override fun onFailed(failedPlat: AdsPlatType?) {}

                    }, container)
                }
            }
        }
    }
}
