/*
 * Base fragment that adds view-level feedback to the MVP fragment: snackbars, toasts, a modal
 * loading dialog, refresh-layout colours and animated activity launches. onCreateView caches the
 * root view built by the superclass, and createView returns that cached view, so later view
 * creation reuses it; onDestroy detaches it from its parent. Snack, toast and hide calls run on
 * the UI thread through the hosting activity and do nothing when there is no activity. Showing and
 * dismissing the loading dialog share one write lock, and each show dismisses the previous dialog
 * first.
 */
package com.rendalin.miiread.ui.view

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.MvpFrag
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.rendalin.miiread.ui.view.source.SourceListAct
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.libutil.ToastUtil
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class BaseFrag<T : IPresenter> : MvpFrag<T>(), IView {
    private var mRootView: View? = null
    private var loadingDlg: Dialog? = null
    /**
     * Only the write lock is used, so show and dismiss of the loading dialog run one at a time.
     */
    private val loadingDlgLock = ReentrantReadWriteLock()

    override fun bindView() {
        super.bindView()
        ThemeUtil.fixShadowInView(mView, -1, -1)
    }

    /**
     * Returns null before the first onCreateView has cached a root view, and the cached view after
     * that.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return mRootView
    }

    /**
     * Any exception from dismiss is swallowed, and the finally block always releases the lock.
     */
    fun dismissLoadingDlg() {
        try {
            loadingDlgLock.writeLock().lock()
            loadingDlg?.let {
                it.dismiss()
                loadingDlg = null
            }
        } catch (e: Exception) {

        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    override fun hideSnack() {
        activity()?.runOnUiThread {
            snack?.dismiss()
        }
    }

    override fun hideToast() {
        activity()?.runOnUiThread {
            ToastUtil.hide()
        }
    }

    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        val color = SkinMgr.getColor(context, SkinMgr.ResourcesName.pop_bg_clr)
        // A colour of 0 is treated as the default skin, so the theme's background attribute is
        // used instead.
        if (color != 0) { // 非Default
            refreshLayout.setProgressBackgroundColorSchemeColor(color)
        } else {
            refreshLayout.setProgressBackgroundColorSchemeColor(
                    ThemeUtil.resolveColor(context, R.attr.background)
            )
        }
        refreshLayout.setColorSchemeColors(UIDrawableUtil.getControlActiveColor(context))
    }

    override fun newSnack(msg: String?, length: Int): Snackbar? {
        if (msg == null) return null
        // May only be called after onCreateView has cached the root view, or the non-null
        // assertion throws.
        return Snackbar.make(mRootView!!, msg, length)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Cached so that createView, newSnack and snack can reach the same root view later.
        mRootView = rootView
        return view
    }

    override fun onDestroy() {
        // Detach the cached root view so it can be reused by a later createView
        mRootView?.apply {
            // Android refuses to add a view that still has a parent, so the cached root must be
            // removed from its old container.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(mRootView)
            }
        }
        super.onDestroy()
    }

    fun showLoadingDlg() {
        try {
            loadingDlgLock.writeLock().lock()
            // Returning here still passes through finally, so the lock is released.
            if (context == null) return
            // Dismissing the previous dialog first keeps repeated calls from stacking dialogs.
            loadingDlg?.let {
                it.dismiss()
                loadingDlg = null
            }
            val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
            // Colour 0 is fully transparent in ARGB, so only the dialog theme's look shows behind
            // the content.
            view.setBackgroundColor(0)
            loadingDlg = AlertDialog.Builder(requireContext(), R.style.loadingDialogTheme)
                    .setView(view)
                    .create()
            loadingDlg?.show()

        } catch (e: Exception) {

        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    fun showSourceImportTips() {
        activity()?.let {
            DlgUtil.showConfirm(
                    it,
                    "导入第三方书源",
                    "书迷现兼容第三方书源格式，用户可以前往搜索引擎自行搜索并下载第三方提供的书源。您可前往书源管理页了解详情，您也可稍后通过侧边栏自行进入！",
                    "忽略",
                    "立即跳转",
                    View.OnClickListener {
                        activity()?.let {
                            startActivity(Intent(it, SourceListAct::class.java))
                        }
                    }
            )
        }
    }

    override fun snack(msg: String?, length: Int) {
        // Without a cached root view there is nothing to anchor a Snackbar to, so the call is
        // ignored.
        if (msg == null || mRootView == null) return
        activity()?.run {
            runOnUiThread {
                // One Snackbar is reused: later calls change its text and duration instead of
                // creating another, so a new message replaces the one showing.
                if (snack == null) {
                    snack = Snackbar.make(mRootView!!, msg, length)
                } else {
                    snack?.setText(msg)
                    snack?.setDuration(length)
                }
                snack?.show()
            }
        }
    }

    fun startActivityByAnim(intent: Intent?, animIn: Int, animExit: Int) {
        startActivity(intent)
        // Called right after startActivity so the transition applies to this launch.
        requireActivity().overridePendingTransition(animIn, animExit)
    }

    override fun toast(msg: String?, length: Int) {
        if (msg == null) return
        activity()?.runOnUiThread {
            // A length of 0 gives a short toast; any other value gives a long one.
            if (length == 0) {
                ToastUtil.show(requireContext(), msg)
            } else {
                ToastUtil.showLong(requireContext(), msg)
            }
        }
    }

    override fun toast(@StringRes resId: Int, length: Int) {
        activity()?.runOnUiThread {
            if (length == 0) {
                ToastUtil.show(requireContext(), resId)
            } else {
                ToastUtil.showLong(requireContext(), resId)
            }
        }
    }

    /**
     * Created lazily by snack and shared with hideSnack.
     */
    private var snack: Snackbar? = null
    override fun snack(resId: Int, length: Int) {
        snack(getString(resId), length)
    }

    fun startActivityByAnim(intent: Intent?, view: View, transitionName: String, animIn: Int, animExit: Int) {
        // Shared-element scene transitions need Lollipop or later; older versions fall back to the
        // plain enter and exit animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName)
            startActivity(intent, options.toBundle())
        } else {
            startActivityByAnim(intent, animIn, animExit)
        }
    }
}
