/*
 * Runs the launch screen: it shows a tinted placeholder, gets privacy consent, starts the
 * analytics and crash SDKs, asks for permissions, then tries to show a splash ad before opening
 * MainAct. Control moves from bindEvent to requestPermission, then through a permission callback
 * to checkAdConfigThenRequestAd and requestAds, with countDown arming a fallback timer alongside.
 * Every exit path ends in finishSplash, which the splashFinished flag lets run only once. The
 * lifecycle callbacks and the ad listener share pageShowingCount and forceGoMain to decide whether
 * leaving should happen now or wait for the next onResume.
 */
package com.rendalin.miiread.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.SplashActBinding
import com.rendalin.miiread.service.KanbanService
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.PrivacyChecker
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.AdsHelper
import com.rendalin.miiread.utils.ui.ColorUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.model.conf.ConfAdChannel
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.ConfMgr
import com.briletec.bookread.work.SoftUtil
import com.briletec.libads.AdsMgr
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPage
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libbasic.AppEx
import com.briletec.libbasic.ui.ActEx
import com.briletec.libbasic.ui.ActMgr
import com.briletec.libbasic.ui.bind.BindLayout
import com.briletec.libbasic.ui.widget.OnItemClickListener
import com.briletec.libutil.AppUtil
import com.briletec.libutil.NetworkUtil
import com.briletec.libutil.ScreenUtil
import com.briletec.libutil.UMUtil
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SplashAct : BaseAct<IPresenter>() {

    override fun initInjector(): IPresenter? = null

    /**
     * The empty body means the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    @BindLayout(R.layout.splash_act)
    private lateinit var layout: SplashActBinding

    /**
     * The single pending exit timer; countDown replaces it and finish/onDestroy cancel it.
     */
    private var exitTicker: CountDownTimer? = null
    private var adsSlots: List<AdsSlot> = emptyList()
    /**
     * Set by the first finishSplash call so that timer, listener and lifecycle paths cannot open
     * MainAct twice.
     */
    private val splashFinished: AtomicBoolean = AtomicBoolean(false)
    /**
     * Becomes true once the activity has stopped, so a later resume or ad dismissal finishes the
     * splash at once.
     */
    private var forceGoMain: Boolean = false


    /**
     * A failed ad request is retried while the counter is below this, so at most 11 requests are
     * made: the first plus 10 retries.
     */
    private val RETRY_REQUEST_ADS_COUNT_MAX = 10
    private val retryRequestAdsCount: AtomicInteger = AtomicInteger(0)
    private val REQ_PERM_STORAGE = 8012


    /**
     * Stopping means the user left the screen, for example through an ad click; flagging it makes
     * the next onResume route on.
     */
    override fun onStop() {
        super.onStop()
        forceGoMain = true
    }


    override fun onResume() {
        super.onResume()
        // On the first resume pageShowingCount is 0, so nothing happens; on a later resume the
        // count was either reset by onPause (then forceGoMain decides) or raised by onDismiss,
        // which deferred finishing to this point.
        if ((forceGoMain || pageShowingCount.get() > 0) && PrivacyChecker.getInstance().checkStatus()) {
            finishSplash()
        }
        pageShowingCount.incrementAndGet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, and the isFinishing check right after it handles the case
        // where the base class already ended the activity.
        super.checkBroughtToFront(true)
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        // A launcher intent that lands in an existing task, rather than starting it, just closes
        // this duplicate splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        AppConf.pageFromSplash = true

        // The skin's nav-bar colour is used when a skin is loaded, otherwise the theme's; the
        // placeholder is then tinted with that colour at 30% alpha.
        val navigationBarColor = if (SkinMgr.skinResources() == null) {
            ThemeUtil.navigationBarColor(this)
        } else {
            SkinMgr.getColor(this, SkinMgr.ResourcesName.nav_bar_bg)
        }

        layout.splashMain.setBackgroundColor(navigationBarColor)
        val glideRequest = Glide.with(this).load(R.drawable.ic_splash_holder)
        glideRequest.into(layout.splashHolder)
        layout.splashHolder.setColorFilter(ColorUtil.withAlpha(navigationBarColor, 0.3f))
    }

    /**
     * Skips ads and arms the 1 s exit when there is no network or the config load fails. For
     * example, a load that succeeds with sourceManual true, no prompt shown yet, no system source
     * and 0 sources also skips ads; any one of those four conditions flipping allows them.
     */
    private fun checkAdConfigThenRequestAd() {
        if (!NetworkUtil.isNetWorkAvailable()) {
            countDown(false)
            return
        }
        ConfMgr.loadConf(this, { b ->
            if (!b || !(AppConf.sourceManualPrompted || !AppConf.sourceManual || AppConf.sourceSystem || SourceRepo.countSource() != 0)) {
                countDown(false)
                return@loadConf
            }
            // The flag passed in is whether more than one activity is tracked. AdsMgr is
            // initialised even when no slot comes back.
            adsSlots = AdsHelper.getSplashSlots(ActMgr.getActivities().size > 1)
            AdsMgr.init(MApp.instance)
            if (adsSlots.isEmpty()) {
                countDown(false)
                return@loadConf
            }
            // Hands requestAds to the UI thread because it changes views.
            runOnUiThread { this.requestAds() }
        }, { AppConf.loadReadStyle() })
    }

    private val pageShowingCount: AtomicInteger = AtomicInteger(0)

    /**
     * Replaces any running timer. With waitAd it waits 10 s for an ad, otherwise it waits 1 s.
     * Ticks are ignored and only onFinish acts, by calling finishSplash.
     */
    private fun countDown(waitAd: Boolean) {
        exitTicker?.cancel()
        val duration = if (waitAd) 10000L else 1000L
        exitTicker = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                finishSplash()
            }
        }.start()
    }

    /**
     * Walks the tracked activities from last to first and finishes every one that is not an ActEx,
     * dropping it from ActMgr first. Any exception during this sweep is swallowed so that routing
     * still happens.
     */
    private fun finishSplash() {
        if (splashFinished.get()) {
            return
        }
        splashFinished.set(true)
        try {
            val actList = ActMgr.getActivities()
            for (index in actList.indices.reversed()) {
                val act = actList[index].get()
                if (act !is ActEx) {
                    if (act != null) {
                        ActMgr.remove(act)
                    }
                    act?.finish()
                }
            }
        } catch (_: Exception) {
        }

        // MainAct is started only when this activity roots the task and the caller did not pass
        // shouldJump=false; the splash finishes either way.
        val shouldJump = intent.getBooleanExtra("shouldJump", true)
        if (isTaskRoot && shouldJump) {
            startActivityByAnim(
                Intent(this, MainAct::class.java),
                R.anim.fade_in_main,
                R.anim.fade_out_main
            )
        }
        finish()
    }

    private fun initThirdSdk() {
        // Falls back to a fixed channel label when none can be read, and the same channel is
        // passed to both UMUtil and Bugly.
        val channel = AppUtil.getChannelName(this) ?: "内测"

        val umUtil = UMUtil
        umUtil.init(this, ConfKeys.UMENG_APPID, channel, false)
        umUtil.setPlatformWx("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        umUtil.setPlatformQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        val buglyAppId = ConfKeys.BUGLY_APPID
        val context = this
        // Bugly is configured with the channel, version name and package and has log upload turned
        // on.
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = channel
        strategy.appVersion = AppEx.getVerName()
        strategy.appPackageName = packageName
        strategy.isBuglyLogUpload = true
        CrashReport.initCrashReport(context, buglyAppId, true, strategy)
    }

    /**
     * forbidPlatType carries the platform that just failed so that AdsMgr can choose another one
     * on retry.
     */
    private fun requestAds(forbidPlatType: AdsPlatType? = null) {
        if (splashFinished.get()) {
            return
        }
        // If this check fails, or if AdsMgr returns no slot below, no ad is shown and the exit
        // timer already running is the only way out.
        if (!SoftUtil.checkApkSign(this)) {
            return
        }
        layout.skipView.alpha = 0f
        val realSlots = mutableListOf<AdsSlot>()
        // Slots marked wifi-only are dropped when not on Wi-Fi. For example, with two slots and
        // one of them wifi-only on mobile data, one slot remains; if none remain, the 1 s exit is
        // used.
        adsSlots.forEach {
            if (it.wifi == true && !NetworkUtil.isWifi(this)) return@forEach
            realSlots.add(it)
        }
        if (realSlots.isEmpty()) {
            countDown(false)
            return
        }
        val adsSlot = AdsMgr.getAdsSlot(AdsPage.Splash, realSlots, forbidPlatType) ?: return
        val adsPlat = AdsMgr.getAdsPlat(adsSlot)
        val listener: AdsListener = object : AdsListener {
            // A click cancels the exit timer so the timeout does not close the splash while the
            // user is in the ad.
            override fun onClick() {
                layout.skipView.alpha = 0f
                exitTicker?.cancel()
            }

            override fun onDismiss() {
                if (adsSlot.mute == true) {
                    AdsMgr.toggleVolume(this@SplashAct, false, adsSlot)
                }
                layout.skipView.alpha = 0f
                // Finishing is deferred, by bumping pageShowingCount for onResume to act on, while
                // privacy is unaccepted, or while a non-video splash is dismissed with the screen
                // paused and not yet stopped.
                if ((!forceGoMain && pageShowingCount.get() <= 0 && adsSlot.type != AdsSlotType.SplashVideo) || !PrivacyChecker.getInstance()
                        .checkStatus()
                ) {
                    pageShowingCount.incrementAndGet()
                } else {
                    adsPlat.clearListener()
                    adsPlat.destroy()
                    finishSplash()
                }
            }

            override fun onDownload() {
                finishSplash()
            }


            override fun onFailed(platType: AdsPlatType?) {
                layout.skipView.alpha = 0f
                // For a HuaWei slot with an enabled channel config that lists platforms, a failure
                // ends the splash after 200 ms without retrying.
                if (adsSlot.plat?.type == AdsPlatType.HuaWei) {
                    val channelConf = AppConf.adsChannelConf?.let {
                        ConfAdChannel.fromJson(it)
                    }
                    if (channelConf != null && channelConf.on && (channelConf.plats?.isNotEmpty() == true)) {
                        handler.postDelayed({
                            finishSplash()
                        }, 200L)
                        return
                    }
                }
                // Below the limit, the counter is increased and the request is retried excluding
                // the failed platform; at the limit, the splash ends after 200 ms.
                if (retryRequestAdsCount.get() >= RETRY_REQUEST_ADS_COUNT_MAX) handler.postDelayed(
                    {
                        finishSplash()
                    }, 200L
                )
                else {
                    retryRequestAdsCount.incrementAndGet()
                    runOnUiThread { requestAds(platType) }
                }
            }

            override fun onFilled() {
                super.onFilled()
            }

            override fun onRequest() {
                super.onRequest()
            }

            override fun onShowed(showed: Boolean) {
                super.onShowed(showed)
                // Muted slots toggle volume on show and again on dismiss, and the skip button is
                // visible only while an ad is actually showing.
                if (adsSlot.mute == true) {
                    AdsMgr.toggleVolume(this@SplashAct, true, adsSlot)
                }
                layout.skipView.alpha = if (showed) 1f else 0f
            }
        }
        adsPlat.showAd(
            this,
            adsSlot,
            listener,
            layout.splashContainer,
            layout.skipView,
            layout.appLogo,
            R.mipmap.ic_launcher
        )
    }

    /**
     * Location is requested only when phone-state or storage permission is also missing. If only
     * location is absent, no prompt appears and the app goes straight on.
     */
    private fun requestPermission() {
        val perms = mutableListOf<String>()
        val PERMS_PHONE_STATE = MApp.PERMS_PHONE_STATE
        if (!hasPermissions(PERMS_PHONE_STATE)) {
            perms.addAll(PERMS_PHONE_STATE)
        }
        val PERMS_STORAGE = MApp.PERMS_STORAGE
        if (!hasPermissions(PERMS_STORAGE)) {
            perms.addAll(PERMS_STORAGE)
        }
        if (perms.size == 0) {
            // With network, countDown(true) gives a 10 s budget, which a later countDown(false)
            // from the config path shortens to 1 s. Without network, both calls arm 1 s.
            checkAdConfigThenRequestAd()
            countDown(NetworkUtil.isNetWorkAvailable())
        } else {
            val PERMS_LOCATION = MApp.PERMS_LOCATION
            if (!hasPermissions(PERMS_LOCATION)) {
                perms.addAll(PERMS_LOCATION)
            }
            requirePermissions(
                REQ_PERM_STORAGE,
                perms.toTypedArray(),
                "需要获取定位、存储及读取手机状态权限，并为您提供更多服务"
            )
        }
    }

    override fun finish() {
        exitTicker?.cancel()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result carrying the permission request code resumes the same flow as a grant.
        if (requestCode == REQ_PERM_STORAGE) {
            checkAdConfigThenRequestAd()
            countDown(NetworkUtil.isNetWorkAvailable())
        }
    }

    override fun onDestroy() {
        exitTicker?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Zeroing here makes the next onResume depend on forceGoMain or on an onDismiss deferral.
        pageShowingCount.set(0)
    }

    override fun bindEvent() {
        super.bindEvent()
        val mPrivacyChecker = PrivacyChecker.getInstance()
        if (!mPrivacyChecker.checkStatus()) {
            mPrivacyChecker.pop(this@SplashAct, object : OnItemClickListener {
                override fun onChildClick(v: View?, position: Int) {
                    super.onChildClick(v, position)
                }

                override fun onClick(v: View?, position: Int) {
                    // Position 0 declines privacy and ends the process. Any other position accepts
                    // it, and only after that are the SDKs started and permissions asked.
                    if (position == 0) {
                        System.exit(0)
                        System.gc()
                    } else {
                        //执行第三方sdk初始化
                        initThirdSdk()
                        requestPermission()
                    }
                }

                override fun onLongClick(v: View?, position: Int): Boolean {
                    return super.onLongClick(v, position)
                }
            })
        } else {
            //执行第三方sdk初始化
            initThirdSdk()
            requestPermission()
        }
    }

    override fun bindView() {
        super.bindView()
        layout.skipView.background = UIDrawableUtil.getRippleDrawable(
            0,
            0,
            0x50D0DFE5,
            0x12000000,
            ScreenUtil.dp2px(15f)
        )
        // The skip button stays invisible until onShowed reports an ad on screen.
        layout.skipView.alpha = 0f
    }

    override fun initData() {
        KanbanService.resetKanbanLstCheckTime()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQ_PERM_STORAGE) {
            checkAdConfigThenRequestAd()
            countDown(NetworkUtil.isNetWorkAvailable())
        }
    }

    /**
     * A denial only shows a toast and then continues the same way as a grant, whatever the request
     * code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        toast("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
        checkAdConfigThenRequestAd()
        countDown(NetworkUtil.isNetWorkAvailable())
    }

}
