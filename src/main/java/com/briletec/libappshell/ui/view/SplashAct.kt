/*
 * Runs the launch screen. It waits for app initialization, shows a privacy prompt if consent is
 * missing, then either shows a splash ad or closes at once. Requests flow from
 * checkAdConfigThenRequestAd to loadAdsSlot, which reuses a cached AdsShower or calls loadAds;
 * failures go to reloadAdsSlot, which polls every 100 ms until a 3000 ms window runs out.
 * Lifecycle hooks and ad callbacks share forceGoMain and pageShowingCount to decide when to close
 * the screen. Each path ends in finishSplash, which clears non-ActEx activities, may hand off to
 * the main page, and finishes.
 */
package com.briletec.libappshell.ui.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.briletec.libads.AdsMgr
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libapparch.AppEx
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.ui.ActEx
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappshell.R
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.databinding.LasSplashActBinding
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libappshell.model.AdsPage
import com.briletec.libappshell.model.ShellPref
import com.briletec.libappshell.ui.PrivacyChecker
import com.briletec.libapputil.NetworkUtil
import com.briletec.libfirewall.AppCrackMgr
import com.briletec.libfirewall.util.VersionUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class SplashAct: ShellAct() {

    /**
     * All retry polling is posted here, so finish and onDestroy can drop any pending loadAdsSlot
     * call with one removeCallbacksAndMessages.
     */
    private val handler by lazy { Handler() }

    /**
     * finishSplash sets this to true, and loadAds refuses to start a request once it is true.
     */
    private val splashFinished = AtomicBoolean(false)
    /**
     * onPause resets this to 0 and onResume adds 1 after its check. A value above 0 means the
     * screen has been resumed and not paused since.
     */
    private val pageShowingCount = AtomicInteger(0)
    /**
     * When this extra is true, finishSplash neither clears other activities nor calls
     * splashTurnMain.
     */
    private val flutter by lazy { intent?.getBooleanExtra("flutter",false) ?: false  }

    private var adsShower: AdsShower? = null
    private var loadSplash: AdsHelper.SplashLoader? = null
    /**
     * Prev marks the start of the request window and Curr is stamped on each loadAdsSlot attempt.
     * Example: Prev at 0 ms and an attempt at 3050 ms gives a 3050 ms gap, which is at least the
     * 3000 ms limit, so reloadAdsSlot closes the splash.
     */
    private var loadAdsTimePrev = 0L
    private var loadAdsTimeCurr = 0L
    private var loadAdsTimeDiff = 3000L
    private var exitTicker: CountDownTimer? = null
    private var forceGoMain = false
    private var preloadShowing = false

    @BindLayout
    private lateinit var layout: LasSplashActBinding

    override fun onStop() {
        super.onStop()
        // After the screen has been stopped, for example behind an ad's landing page, the next
        // resume or ad dismissal ends the splash.
        forceGoMain = true
    }

    override fun onResume() {
        super.onResume()
        // Closes only if privacy was accepted, so a resume while the consent dialog is up does not
        // skip it.
        if (forceGoMain || pageShowingCount.get() > 0) {
            val privacyChecker = PrivacyChecker.instance!!
            if (privacyChecker.checkStatus()) {
                finishSplash()
            }
        }
        pageShowingCount.incrementAndGet()
    }

    override fun onPause() {
        super.onPause()
        pageShowingCount.set(0)
    }

    override fun finish() {
        // Cancelling here keeps a pending timer or retry from calling back into a finishing
        // activity. onDestroy repeats this because an activity can be destroyed without calling
        // finish.
        exitTicker?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.finish()
    }

    override fun onDestroy() {
        exitTicker?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Limits onRetryRequest to 3 reloads before the splash gives up.
     */
    private val retryRequestAdsCount = AtomicInteger(0)

    private fun getAdsListener(): AdsListener {
        return object : AdsListener {
            override fun onPreloadCached(adsSlot: AdsSlot, view: View?) {
                // Once a preloaded ad is on screen, any later retry request ends the splash
                // instead of reloading.
                preloadShowing = true
                adsShower?.preloadShow(this@SplashAct, layout.splashContainer)
            }

            override fun onShowed(preload: Boolean) {
                layout.skipView.alpha = 0f
            }

            override fun onDismiss() {
                // Example: if the ad is dismissed while the screen is resumed (count 1), the
                // splash ends now. If the screen is paused (count 0), the count becomes 1, so the
                // next onResume sees a value above 0 and ends it.
                if (forceGoMain || pageShowingCount.get() > 0) {
                    onFinish()
                } else {
                    pageShowingCount.incrementAndGet()
                }
            }

            override fun onDownload() {
                onFinish()
            }

            override fun onRetryRequest(type: AdsPlatType?) {
                if (preloadShowing || retryRequestAdsCount.get() >= 3) {
                    onFinish()
                } else {
                    // Drops the failed shower and reloads, passing the failed platform as
                    // forbidPlatType.
                    adsShower?.destroy()
                    adsShower = null
                    retryRequestAdsCount.incrementAndGet()
                    reloadAdsSlot(type)
                }
            }

            override fun onClick() {
                exitTicker?.cancel()
            }

            override fun onFinish() {
                val privacyChecker = PrivacyChecker.instance!!
                if (privacyChecker.checkStatus()) {
                    // The shower is kept alive only when needShowPlus reports true.
                    if (adsShower == null || adsShower?.needShowPlus() != true) {
                        adsShower?.destroy()
                    }
                    splashFinished.set(false)
                    finishSplash(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        checkBroughtToFront(true)
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        // A launcher intent that lands in a task with an existing root activity closes this screen
        // at once, so the splash does not show again.
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            return
        }
        initImmersionBar()
        // The layout is bound only after appInitialized emits. The zero-delay post runs init after
        // this callback returns.
        AppEx.appModel.appInitialized.observe(this) { _ ->
            layout = bindLayout(R.layout.las_splash_act)
            layout.root.postDelayed({ init() }, 0)
        }
    }

    private fun init() {
        ShellMgr.initInfo?.shellStyleLoad?.invoke()
        ShellMgr.initInfo?.splashContext = this
        ShellPref.pageFromSplash = true

        // logo
        val splashLauncher = ShellMgr.initInfo?.splashLauncher
        // If no launcher image is configured, the logo view is removed from the layout.
        splashLauncher?.let {
            layout.appLogo.setImageResource(it)
        } ?: run { layout.appLogo.visibility = View.GONE }

        // holder
        val splashHolder = ShellMgr.initInfo?.splashHolder
        splashHolder?.let {
        }

        val privacyChecker = PrivacyChecker.instance!!
        // Third-party init and ad loading wait for consent. Position 0 of the dialog ends the
        // process; any other position continues.
        if (!privacyChecker.checkStatus()) {
            privacyChecker.pop(this, object : OnItemClickListener {
                override fun onClick(view: View?, position: Int) {
                    // 不同意
                    if (position == 0) {
                        System.exit(0)
                        System.gc()
                    } else {
                        // 同意
                        ShellMgr.initInfo?.splashInitThird?.invoke()
                        checkAdConfigThenRequestAd()
                    }
                }
            })
        } else {
            ShellMgr.initInfo?.splashInitThird?.invoke()
            checkAdConfigThenRequestAd()
        }

        // The skip button closes the splash at any time.
        layout.skipView.setOnClickListener { finishSplash(true) }
    }

    //region loadAd

    private fun checkAdConfigThenRequestAd() {
        // With no network, the Google channel, or splashMaybeShowAd set to false, the screen
        // closes with no ad. A null splashMaybeShowAd counts as true.
        if (!NetworkUtil.isNetWorkAvailable()) {
            countDown(false)
        } else {
            loadAdsTimePrev = System.currentTimeMillis()
            if (VersionUtil.isChannelGoogle(this)) {
                countDown(false)
            } else {

                val can = ShellMgr.initInfo?.splashMaybeShowAd ?: true

                if (!can) {
                    countDown(false)
                } else {
                    // 开屏全屏广告
                    loadAdsSlot()
                }
            }
        }
    }

    private fun loadAdsSlot(forbidPlatType: AdsPlatType? = null) {
        loadAdsTimeCurr = System.currentTimeMillis()

        // If AdsMgr is not initialized or the site is not ready, polling continues through
        // reloadAdsSlot. If ads are switched off, the splash ends.
        if (!AdsMgr.initialized()) {
            reloadAdsSlot()
        } else {

            if (!ShellPref.adsOn) {
                countDown(false)
            } else {

                if (AdsMgr.isSiteReady(getAdsSiteCode())) {
                    // A shower stored under "adsShower" is reused: it gets this screen's listener
                    // and shows its preloaded ad here. If that show fails, the splash ends.
                    adsShower = DataHolder.getInstance().getData("adsShower") as? AdsShower

                    if (adsShower == null) {
                        if (!loadAds(forbidPlatType)) {
                            reloadAdsSlot()
                        } else {
                            // A started request restarts the window, so later retries get a fresh
                            // 3000 ms.
                            loadAdsTimePrev = System.currentTimeMillis()
                        }
                    } else {
                        adsShower?.resetListener(getAdsListener())
                        // 如果有预加载广告，优先显示预加载的广告
                        val preShowed = adsShower?.preloadShow(this, layout.splashContainer)
                        if (preShowed != true) {
                            // 预加载广告显示失败，结束页面
                            finishSplash(true)
                        }
                    }
                } else {
                    reloadAdsSlot()
                }

            }

        }
    }

    private fun reloadAdsSlot(forbidPlatType: AdsPlatType? = null) {
        // Curr is 0 only if no attempt has stamped it yet. In that case the retry is posted
        // without a time check.
        if (loadAdsTimeCurr != 0L) {
            val timeDiff = loadAdsTimeCurr - loadAdsTimePrev
            if (timeDiff >= loadAdsTimeDiff) {
                countDown(false)
            } else {
                handler.postDelayed({ loadAdsSlot(forbidPlatType) }, 100)
            }
        } else {
            handler.postDelayed({ loadAdsSlot(forbidPlatType) }, 100)
        }
    }

    private fun getAdsSiteCode(): String {
        // Uses the SplashResume code when ActMgr tracks more than one activity; otherwise it uses
        // Splash.
        return if (ActMgr.getActivities().size > 1) {
            AdsPage.SplashResume.code
        } else {
            AdsPage.Splash.code
        }
    }

    private fun loadAds(forbidPlatType: AdsPlatType? = null): Boolean {
        // A false result sends loadAdsSlot into reloadAdsSlot polling.
        if (splashFinished.get()) {
            return false
        }
        if (!AppCrackMgr.checkSignature()) {
            return false
        }
        loadSplash = AdsHelper.SplashLoader(
            this,
            getAdsSiteCode(),
            layout.splashContainer,
            null,
            null,
            ShellMgr.initInfo?.splashLauncher,
            !needJumpPage(),
            false
        )
        adsShower = loadSplash?.load(getAdsListener(), forbidPlatType)

        return adsShower != null
    }

    //endregion

    //region CountDown

    private fun countDown(loadAds: Boolean) {
        // A true value starts a 10 s fallback timer that ends the splash; an ad click cancels it.
        // A false value ends the splash at once.
        if (loadAds) {
            exitTicker?.cancel()
            val millisInFuture = if (loadAds) {
                10000L
            } else {
                0L
            }
            exitTicker = object : CountDownTimer(millisInFuture, 1000L) {
                override fun onTick(leftTime: Long) {
                }

                override fun onFinish() {
                    finishSplash(true)
                }
            }.start()
        } else {
            finishSplash(true)
        }
    }

    //endregion

    //region Util

    private fun initImmersionBar() {
        // Makes the bars transparent, uses dark status icons, hides the navigation bar and goes
        // full screen.
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
            .navigationBarColorInt(Color.TRANSPARENT)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
        immersionBar.init()
    }

    /**
     * Back presses are ignored, so the splash can only end through finishSplash.
     */
    override fun onBackPressed() {
    }

    fun finishSplash(onlyFinishSelf: Boolean = false) {
        // Without onlyFinishSelf, this runs once. Passing true forces it to run again.
        if (onlyFinishSelf || !splashFinished.get()) {
            splashFinished.set(true)
            if (!flutter) {
                try {
                    val activities = ActMgr.getActivities()
                    // Walks from newest to oldest. It unregisters and finishes every activity that
                    // is not an ActEx, skips cleared entries, and ignores any exception.
                    for (i in activities.lastIndex downTo 0) {
                        val activity = activities[i].get()

                        if (activity !is ActEx) {
                            if (activity != null) {
                                ActMgr.remove(activity)
                            }
                            activity?.finish()
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // Hands off to the main page only when this is the task root, shouldJump is not false,
            // and the screen was not opened with the flutter extra.
            if (needJumpPage() && !flutter) {
                ShellMgr.initInfo?.splashTurnMain?.invoke(this)
            }
            finish()
        }
    }

    private fun needJumpPage(): Boolean {
        // The shouldJump extra defaults to true when it is absent.
        val shouldJump = intent.getBooleanExtra("shouldJump", true)
        return isTaskRoot && shouldJump
    }

    //endregion

}
