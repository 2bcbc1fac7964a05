/*
 * Base fragment for MVP screens that adds shared UI helpers on top of MvpFrag. It keeps one
 * loading dialog, guarded by a lock, and anchors snackbars on the root view cached in
 * onCreateView. Toasts go through ToastUtil on the UI thread, and it also starts activities with
 * animations. onResume and onPause set isPaused, which together with needHide decides whether
 * toasts are shown. onDestroy removes the cached root view from its parent.
 */
package com.rendalin.miiread.ui

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.MvpFrag
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.source.SourceListAct
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libapputil.ToastUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class BaseFrag<T : IPresenter> : MvpFrag<T>() {

    /**
     * The loading dialog that is currently shown. showLoading replaces it and hideLoading clears
     * it, and both do so while holding loadingDlgLock's write lock.
     */
    private var loadingDlg: Dialog? = null
    private val loadingDlgLock = ReentrantReadWriteLock()

    /**
     * One Snackbar reused by snack(String, Int). It is created on first use, and later calls only
     * change its text and duration.
     */
    private var snack: Snackbar? = null
    /*页面暂停时自动隐藏当前展示的toast，并不再展示新的toast*/
    var needHide = false

    /**
     * Root view cached in onCreateView. Every snackbar is anchored on it, and onDestroy removes it
     * from its parent.
     */
    private var mRootView: View? = null
    /**
     * Starts as true, so when needHide is set no toast is shown until the first onResume.
     */
    private val isPaused: AtomicBoolean = AtomicBoolean(true)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mRootView = getRootView()
        return view
    }

    override fun bindView() {
        super.bindView()
    }


    override fun onPause() {
        // The flag is set before super.onPause, so any toast asked for from here on is already
        // suppressed.
        isPaused.set(true)
        if (needHide) {
            hideToast()
        }
        super.onPause()
    }

    /**
    方法couldExitApp() --> BaseFrag
    fun couldExitApp(): Boolean
    描述此方法用于当前页面被销毁，是否执行app销毁操作（通常在MainAct中使用）
        @return 返回是否执行app销毁操作
     */
    open fun couldExitApp(): Boolean {
        return false
    }


    /**
     * 初始化分页刷新Frg的刷新控件
     */
    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        // A skin colour of 0 is treated as no skin value, and the theme's background attribute is
        // used instead.
        val bgClr = SkinMgr.getColor(context, SkinMgr.ResourcesName.pop_bg_clr)
        if (bgClr != 0)
            refreshLayout.setProgressBackgroundColorSchemeColor(bgClr)
        else
            refreshLayout.setProgressBackgroundColorSchemeColor(
                ThemeUtil.resolveColor(context, R.attr.background)
            )
        refreshLayout.setColorSchemeColors(UIDrawableUtil.getControlActiveColor(context))
    }

    override fun newSnack(msg: String?, length: Int): Snackbar? {
        if (msg == null) {
            return null
        }
        // Needs onCreateView to have run first. Unlike snack, this builds a new Snackbar on each
        // call and does not show it here.
        return Snackbar.make(mRootView!!, msg, length)
    }

    override fun snack(resId: Int, duration: Int) {
        snack(getString(resId), duration)
    }

    /*取消/开启等待展示对话框*/
    fun showLoading(cancelable: Boolean = true) {
        try {
            loadingDlgLock.writeLock().lock()
            // Returns early when the fragment is detached, and the finally block still releases
            // the write lock.
            context ?: return

            // Any earlier dialog is dismissed first, so at most one loading dialog is kept at a
            // time.
            loadingDlg?.let {
                it.dismiss()
                loadingDlg = null
            }
            loadingDlg =
                AlertDialog.Builder(requireContext(), R.style.loadingDialogTheme).setView(
                    layoutInflater.inflate(R.layout.dialog_loading, null, false)
                        .apply {
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                ).setCancelable(cancelable)
                    .create()
            loadingDlg?.show()
        } catch (ignore: Exception) {

        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    /*取消等待框*/
    fun hideLoading() {
        try {
            loadingDlgLock.writeLock().lock()
            loadingDlg?.let {
                it.dismiss()
                loadingDlg = null
            }
        } catch (ignore: Exception) {

        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }


    override fun snack(s: String?, duration: Int) {
        // Nothing is shown for a null message or before the root view has been cached.
        if (s == null || mRootView == null) {
            return
        }
        // Posted to the UI thread so callers may use it from any thread. If activity() is null,
        // the message is dropped.
        activity()?.runOnUiThread {
            // The first message fixes the Snackbar's anchor view, and later calls only update its
            // text and duration.
            if (snack == null) {
                snack = Snackbar.make(mRootView!!, s, duration)
            } else {
                snack?.setText(s)
                snack?.duration = duration
            }
            snack?.show()
        }
    }

    override fun toast(s: String?, duration: Int) {
        if (s == null) {
            return
        }
        // When needHide is set, toasts asked for while paused are dropped, not queued.
        if (needHide && isPaused.get()) {
            return
        }
        activity()?.runOnUiThread {
            // Any duration other than Toast.LENGTH_SHORT, such as LENGTH_LONG, shows a long toast.
            if (duration == Toast.LENGTH_SHORT) {
                ToastUtil.show(s)
            } else {
                ToastUtil.showLong(s)
            }
        }
    }

    override fun toast(@StringRes resId: Int, duration: Int) {
        if (needHide && isPaused.get()) {
            return
        }
        activity()?.runOnUiThread {
            if (duration == Toast.LENGTH_SHORT) {
                ToastUtil.show(resId)
            } else {
                ToastUtil.showLong(resId)
            }
        }
    }

    override fun context(): Context? {
        // Returns null when the fragment is not attached.
        return context
    }

    override fun hideToast() {
        activity()?.runOnUiThread {
            ToastUtil.hide()
        }
    }

    override fun hideSnack() {
        activity()?.runOnUiThread {
            snack?.dismiss()
        }
    }

    override fun onResume() {
        isPaused.set(false)
        super.onResume()
    }

    fun startActivityByAnim(intent: Intent?, animIn: Int, animOut: Int) {
        hideToast()
        startActivity(intent)
        // The transition override comes right after startActivity so that it applies to this
        // launch.
        requireActivity().overridePendingTransition(animIn, animOut)
    }

    fun startActivityByAnim(
        intent: Intent?,
        view: View,
        transitionName: String,
        animIn: Int,
        animOut: Int
    ) {
        hideToast()
        // From Lollipop on, a shared-element transition on view is used and animIn and animOut are
        // ignored. Older versions fall back to the two window animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(
                intent, ActivityOptions.makeSceneTransitionAnimation(
                    activity, view, transitionName
                ).toBundle()
            )
        } else {
            startActivityByAnim(intent, animIn, animOut)
        }
    }

    fun showSourceImportTips() {
        // Does nothing when the fragment is not attached to an activity.
        val activity = activity() ?: return
        DlgUtil.showConfirm(
            activity,
            "导入第三方书源",
            "书迷现兼容第三方书源格式，用户可以前往搜索引擎自行搜索并下载第三方提供的书源。" +
                    "您可前往书源管理页了解详情，您也可稍后通过侧边栏自行进入！",
            "忽略",
            "立即跳转",
            {
                hideToast()
                // Checks activity() again because the confirm action runs later, after the
                // fragment may have detached.
                activity()?.let {
                    startActivity(Intent(it, SourceListAct::class.java))
                }
            }
        )
    }

    override fun onDestroy() {
        // The cached root is removed from its parent so that it is not left attached to the old
        // container.
        mRootView?.let {
            if (it.parent is ViewGroup)
                (it.parent as ViewGroup).removeView(it)
        }
        super.onDestroy()
    }
}
