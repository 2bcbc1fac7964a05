/*
 * A base activity that sets a transparent status bar with dark icons and, while a screen is in
 * front, runs two repeating tasks on one Handler: an app update check and a crack check that can
 * show a prompt dialog. onCreate builds each task only when its ShellPref switch is on. onResume
 * posts the tasks through registerActions and onPause removes them through unregisterActions, so
 * they run only for visible screens other than UpdateAct, SplashAct and HtmlAct. onResume also
 * measures how long the app was away and may open SplashAct to show a resume ad.
 */
package com.briletec.libappshell.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsSlot
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.perm.PermAct
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libappshell.R
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libappshell.model.AdsPage
import com.briletec.libappshell.model.ShellPref
import com.briletec.libappshell.ui.OnSubmitListener
import com.briletec.libappshell.ui.dlgs.PromptDialog
import com.briletec.libapputil.NetworkUtil
import com.briletec.libfirewall.AppCrackMgr
import com.briletec.libfirewall.model.AppCrackHandle
import com.briletec.libfirewall.util.VersionUtil

import io.reactivex.Observable

open class ShellAct : PermAct() {
    private var checkAppCrackTask: Runnable? = null
    private var checkAppUpdateTask: Runnable? = null
    private val handler by lazy { Handler() }

    companion object {
        private const val checkAppUpdateInterval = (1000 * 60 * 10).toLong() // 10分钟的时间间隔
        /**
         * Lives in the companion, so all ShellAct screens share one last-check time; -1 means no
         * check has run yet in this process.
         */
        private var checkAppUpdateLastTime = -1L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        if (ShellPref.checkAppUpdate) {
            checkAppUpdateTask = object : Runnable {
                override fun run() {
                    // Runs when no check has run yet, when an update is forced, or when more than
                    // 600000 ms have passed; e.g. a check at t and a rerun at t+300000 skips the
                    // work but still reschedules.
                    if (-1L == checkAppUpdateLastTime || ShellPref.appUpdateForce || (System.currentTimeMillis() - checkAppUpdateLastTime) > checkAppUpdateInterval) {
                        if (!VersionUtil.isChannelGoogle(this@ShellAct) && !ShellMgr.getUpdateUrl().value.isNullOrEmpty() && !ActMgr.isExist(
                                SplashAct::class.java
                            )
                        ) {
                            UpdateMgr.checkUpdate(this@ShellAct, false)
                        }
                        checkAppUpdateLastTime = System.currentTimeMillis()
                    }
                    // 每10分钟检查一次
                    handler.postDelayed(this, checkAppUpdateInterval)
                }
            }
        }
        if (ShellPref.checkAppCrack) {
            // The returned Runnable is kept so registerActions and unregisterActions can post and
            // remove it.
            checkAppCrackTask = AppCrackMgr.checkTimerTask(handler) {
                // No scheduler is set, so the check runs on the thread that calls this block and
                // the Observable never emits.
                Observable.create<Any> {
                    val crackStatus = AppCrackMgr.checkCrack()
                    // Only Prompt and Force statuses raise the dialog; a null status matches
                    // neither.
                    if (arrayOf(
                            AppCrackHandle.Prompt, AppCrackHandle.Force
                        ).contains(crackStatus?.crackHandle)
                    ) {
                        onAppCracked()
                    }
                }.subscribe()
            }
        }
    }

    private fun initImmersionBar() {
        with(ImmersionBar.with(this)) {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Stores the time the screen left, which onResume reads as the start of the away gap.
     */
    override fun onPause() {
        unregisterActions()
        super.onPause()
        ShellPref.appUsedLastTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        registerActions()
        var appUsedLastTime = ShellPref.appUsedLastTime
        val nowTime = System.currentTimeMillis()
        ShellPref.appUsedLastTime = nowTime
        if (this@ShellAct !is SplashAct) {
            if (ShellMgr.getInitInfo()?.splashMaybeShowAd == true && NetworkUtil.isNetWorkAvailable()
                && !VersionUtil.isChannelGoogle(this)
                && !ShellPref.pageFromSplash
                && ShellPref.adsOn
                && ShellPref.adsSplashResumeOn
                && (nowTime - appUsedLastTime) > ShellPref.adsSplashResumeInterval
            ) {
                loadSplashResume()
            } else {
                // Clears the flag so a later resume can show the ad again.
                ShellPref.pageFromSplash = false
            }
        }
    }

    /**
     * 暂停检查更新的定时器
     */
    fun pauseCheckAppUpdateRunnable() {
        // When update checking was off in onCreate the task is null and nothing is removed.
        if (null != handler && null != checkAppUpdateTask) {
            handler.removeCallbacks(checkAppUpdateTask!!)
        }
    }

    /**
     * 恢复检查更新的定时器
     */
    fun resumeCheckAppUpdateRunnable() {
        if (null != handler && null != checkAppUpdateTask) {
            handler.post(checkAppUpdateTask!!)
        }
    }

    open fun registerActions() {
        // These screens never post or remove the timer tasks.
        if (this is UpdateAct || this is SplashAct || this is HtmlAct) {
            return
        }
        if (ShellPref.checkAppUpdate) {
            // Relies on onCreate having built the task under the same switch.
            handler.post(checkAppUpdateTask!!)
        }
        if (ShellPref.checkAppCrack) {
            handler.post(checkAppCrackTask!!)
        }
    }

    open fun unregisterActions() {
        if (this is UpdateAct || this is SplashAct || this is HtmlAct) {
            return
        }
        if (ShellPref.checkAppUpdate) {
            handler.removeCallbacks(checkAppUpdateTask!!)
        }
        if (ShellPref.checkAppCrack) {
            handler.removeCallbacks(checkAppCrackTask!!)
        }
    }

    open fun onAppCracked() {
        // Posted to the handler because the crack check may call this off the main thread.
        handler.post {
            PromptDialog.newInstance()
                .setTitle(getString(R.string.app_crack_title))
                .setMessage(AppCrackMgr.getPrompt() ?: "")
                .setGravity(Gravity.LEFT)
                .setButtonText(getString(R.string.app_crack_update))
                .setOnSubmitListener(object : OnSubmitListener {
                    override fun onSubmit() {
                        UpdateMgr.checkUpdate(this@ShellAct, false, true)
                    }
                }).show(supportFragmentManager)
        }
    }

    /**
     * Empty hook for subclasses.
     */
    open fun showAppCrackedTips() {}

    private fun loadSplashResume() {
        // Hands the shower to SplashAct through DataHolder under the key "adsShower"; shouldJump
        // is set to false.
        fun jump2AdPage(shower: AdsShower?) {
            DataHolder.getInstance().putData("adsShower", shower)
            val intent = Intent(this@ShellAct, SplashAct::class.java)
            intent.putExtra("shouldJump", false)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main)
        }

        // Declared before the load call so the listener can capture it; that callback only reads
        // it after the assignment.
        var shower: AdsShower? = null
        shower = AdsHelper.SplashLoader(this@ShellAct, AdsPage.SplashResume.code)
            .load(object : AdsListener {
                override fun onPreloadCached(adsSlot: AdsSlot, nativeAdView: View?) {
                    jump2AdPage(shower)
                }
            })
        // 在无缓存或者不支持预加载的情况下，不会有 onPreloadCached 通知结果，直接跳转去显示
        if (null == shower || !shower.isSupportPreload()) {
            jump2AdPage(shower)
        }
    }
}
