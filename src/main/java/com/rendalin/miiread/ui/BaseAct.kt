/*
 * Base activity for the app's screens: it applies the stored theme or a loaded skin before the
 * activity is created, colours the status and navigation bars to match, and rebuilds itself when
 * the theme changes. onCreate installs the skin inflater factory and theme before super.onCreate,
 * binds ThemeCheckService (and KanbanService when the screen is a KanbanImpl), and builds the
 * broadcast receivers that registerActions and unregisterActions attach and detach. Theme
 * broadcasts and user toggles write AppConf through holdThemeAction, which runs handleThemeAction
 * only while the screen is resumed. handleThemeAction then hands the change to a
 * ThemeChangeObserver or restarts the activity. The class also provides toast and snackbar helpers
 * gated by isPaused, a single lock-guarded loading dialog, animated start helpers, and a handler
 * that delivers Notify callbacks only while the activity is alive.
 */
package com.rendalin.miiread.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.LayoutInflaterCompat

import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MAppInitial
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.receiver.KanbanReceiver
import com.rendalin.miiread.receiver.ThemeCheckReceiver
import com.rendalin.miiread.service.KanbanService
import com.rendalin.miiread.service.ThemeCheckService
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.kanban.KanbanController
import com.rendalin.miiread.ui.extra.skin.SkinInflaterFactory
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ScreenDirection
import com.rendalin.miiread.ui.mvp.MvpAct
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.KanbanImpl
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.ui.view.other.AboutAct
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libfirewall.AppCrackMgr

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

@SuppressLint("SetTextI18n")
abstract class BaseAct<T : IPresenter> : MvpAct<T>() {

    /**
     * Set in onCreate only after the isFinishing check, so it is uninitialised if onCreate
     * returned early; initImmersionBar reads it.
     */
    lateinit var mImmersionBar: ImmersionBar

    /**
     * Built as a field initializer, so its no-argument Handler binds to the looper of the thread
     * constructing the activity; sendNotify, sendNotifyDelay, plainRestartSelf and onAppCracked
     * all post through it.
     */
    val handler: MHandler<T> = MHandler(this)

    @StyleRes
    var curThemeId: Int = 0

    /**
     * The skin file path in effect when this instance was created; a later difference from
     * AppConf.skinFilePath triggers a rebuild even when the theme id is unchanged.
     */
    var prevSkinPath: String? = ""
    private var themeCheckReceiver: ThemeCheckReceiver? = null
    private var kanbanReceiver: KanbanReceiver? = null
    private var themeChangeObserver: ThemeChangeObserver? = null
    var themeCheckService: ThemeCheckService? = null
    var kanbanService: KanbanService? = null
    private var themeCheckActionFilter: IntentFilter? = null
    private var kanbanActionFilter: IntentFilter? = null
    private var snackbar: Snackbar? = null
    private var loadingDlg: Dialog? = null
    private var themeCheckServiceConnection: ServiceConnection? = null
    private var kanbanServiceConnection: ServiceConnection? = null
    private var snack: Snackbar? = null
    /**
     * Only the write lock is ever taken, so it acts as a plain mutex serialising show, adjust and
     * hide of loadingDlg.
     */
    private val loadingDlgLock = ReentrantReadWriteLock()
    /**
     * Starts true, so before the first onResume holdThemeAction defers handleThemeAction and
     * toasts are dropped when needHide is set.
     */
    private val isPaused = AtomicBoolean(true)
    /**
     * When true, toasts requested while paused are discarded and onPause calls hideToast.
     */
    var needHide = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Whitelist of styles this base class accepts from AppConf.themeId; any other stored id
        // falls back to ThemeLightAbs.
        val themes = mutableListOf<Int>().apply {
            add(R.style.ThemeLightAbs)
            add(R.style.ThemeNightAbs)
            add(R.style.ThemeLight1)
            add(R.style.ThemeLight2)
            add(R.style.ThemeLight3)
            add(R.style.ThemeLight4)
            add(R.style.ThemeNight1)
            add(R.style.ThemeNight2)
            add(R.style.ThemeNight3)
            add(R.style.ThemeNight4)
        }

        val resources = SkinMgr.skinResources()
        // The factory is installed only when a skin is loaded and no factory2 exists yet, because
        // a LayoutInflater accepts a factory only once. It must precede super.onCreate, which may
        // install its own factory.
        if (resources != null && layoutInflater.factory2 == null)
            LayoutInflaterCompat.setFactory2(layoutInflater, SkinInflaterFactory.build(this))

        // setTheme has to run before super.onCreate so the window and views are created with this
        // style.
        curThemeId = AppConf.themeId
        if (themes.contains(curThemeId))
            this.setTheme(curThemeId)
        else
            this.setTheme(R.style.ThemeLightAbs)

        if (resources != null) {
            // With a skin active the real style id is replaced by the skinThemeId marker.
            // handleThemeAction then compares 200 with 200 and rebuilds only when the skin path
            // changes.
            curThemeId = skinThemeId
            prevSkinPath = AppConf.skinFilePath
        }

        // on API 26, reset the fixed orientation of translucent or floating activities
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating())
            // Runs before super.onCreate so the cached ActivityInfo already has an unspecified
            // orientation when creation continues.
            fixOrientation()

        super.onCreate(savedInstanceState)

        // Registered before the isFinishing return; onDestroy unregisters it in every case.
        RxBus.get().register(this)

        // When the activity is already finishing, no bars, services or receivers are set up. Later
        // cleanup then meets null fields, which its try block absorbs.
        if (isFinishing) return

        this.mImmersionBar = ImmersionBar.with(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS

        initImmersionBar()

        // The connection only captures the service instance from the binder. Disconnection leaves
        // the stale reference in themeCheckService.
        themeCheckServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder = service as ThemeCheckService.MBinder
                themeCheckService = binder.service
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }
        try {
            val intent = Intent(this, ThemeCheckService::class.java)
            // Bind failures are swallowed, leaving themeCheckService null.
            bindService(intent, themeCheckServiceConnection!!, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
        }

        // Night/day broadcasts go through toggleNightTheme, which also swaps skin paths. A plain
        // theme change goes through holdThemeAction with changed=false, so it also becomes the
        // remembered light theme.
        themeCheckReceiver = ThemeCheckReceiver(object : ThemeCheckReceiver.ThemeCheckCallback {
            override fun onThemeNightLightChange(night: Boolean) {
                this@BaseAct.toggleNightTheme(night)
            }

            override fun onThemeNormalChange(themeId: Int) {
                this@BaseAct.holdThemeAction(false, themeId)
            }
        })
        // The filter is only built here; registerActions is what attaches the receiver with it.
        themeCheckActionFilter = IntentFilter().also {
            it.addAction("ACTION_THEME_CHANGE_NIGHT")
            it.addAction("ACTION_THEME_CHANGE_LIGHT")
            it.addAction("ACTION_THEME_CHANGE_NORMAL")
        }

        // Kanban service, receiver and filter exist only for screens implementing KanbanImpl;
        // registerActions, unregisterActions and onDestroy repeat the same check.
        if (this is KanbanImpl) {
            kanbanServiceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    val binder = service as KanbanService.MBinder
                    kanbanService = binder.service
                }

                override fun onServiceDisconnected(name: ComponentName) {}
            }
            try {
                val intent = Intent(this, KanbanService::class.java)
                bindService(intent, kanbanServiceConnection!!, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
            }

            // Each kanban broadcast refreshes the view with requestKanban(false), which hides then
            // shows it again.
            kanbanReceiver = KanbanReceiver {
                requestKanban(false)
            }
            kanbanActionFilter = IntentFilter().also {
                it.addAction("ACTION_KANBAN")
            }
        }
    }

    /**
     * Each colour comes from the loaded skin when present, otherwise from the theme attributes.
     * Every bar call is wrapped so an ImmersionBar failure never breaks creation.
     */
    open fun initImmersionBar() {
        val resources = SkinMgr.skinResources()

        val toolbarBg = if (resources == null) ThemeUtil.statusBarColor(this)
        else SkinMgr.getColor(this, SkinMgr.ResourcesName.toolbar_bg)

        var navBarBg = if (resources == null) ThemeUtil.navigationBarColor(this)
        else SkinMgr.getColor(this, SkinMgr.ResourcesName.nav_bar_bg)

        val background = if (resources == null) ThemeUtil.background(this)
        else SkinMgr.getColor(this, SkinMgr.ResourcesName.background)

        try {
            // These two screens draw under a transparent status bar instead of the toolbar colour.
            if (this is AboutAct || this is BookReaderAct)
                mImmersionBar.transparentStatusBar()
            else
                mImmersionBar.statusBarColorInt(toolbarBg)
        } catch (e: Exception) {
        }

        try {
            // Either way the status bar gets dark icons with a 0.2 darkening factor whenever
            // toolbarBg is light, and light icons otherwise.
            if (AppConf.statusBarImmersion && ColorUtil.isColorLight(toolbarBg))
                mImmersionBar.statusBarDarkFont(true, 0.2f)
            else if (ColorUtil.isColorLight(toolbarBg)) mImmersionBar.statusBarDarkFont(true, 0.2f)
            else mImmersionBar.statusBarDarkFont(false)

            // Navigation bar colour and icon tone are touched only where the library reports dark
            // navigation icons as supported.
            if (ImmersionBar.isSupportNavigationIconDark()) {
                // Without a skin, every screen except MainAct gives the navigation bar its page
                // background colour instead of the theme's navigation bar colour.
                if (resources == null && this !is MainAct)
                    navBarBg = background
                mImmersionBar.navigationBarColorInt(navBarBg)
                mImmersionBar.navigationBarDarkIcon(ColorUtil.isColorLight(navBarBg))
            }
            // Nothing set on mImmersionBar takes effect until init is called, so it comes after
            // all colour settings.
            mImmersionBar.init()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // Colour 0 is fully transparent ARGB, which hides the divider line on API 28 and
                // above.
                this.window.navigationBarDividerColor = 0
        } catch (e: Exception) {
        }
    }

    fun initToolbar(toolbar: Toolbar) {
        // The back arrow is tinted with the skin's toolbar_widget colour, falling back to the
        // theme attribute. Tapping it closes the soft keyboard for the focused view before
        // finishing.
        toolbar.setNavigationIcon(getDrawableTint(R.drawable.ic_nav_back,
                SkinMgr.getColor(this, SkinMgr.ResourcesName.toolbar_widget, R.attr.toolbar_widget)))
        toolbar.setNavigationOnClickListener {
            SoftInputUtil.hideIMM(currentFocus)
            finish()
        }
    }

    /**
     * Registering can fail, for example when onCreate returned early and the receiver is null; any
     * exception is swallowed.
     */
    override fun registerActions() {
        super.registerActions()
        try {
            // Runs before the receivers are attached, so a theme change made while this screen was
            // in the background is applied first.
            handleThemeAction()
            registerReceiver(themeCheckReceiver, themeCheckActionFilter)
            if (this is KanbanImpl) registerReceiver(kanbanReceiver, kanbanActionFilter)
        } catch (e: Exception) {
        }
    }

    /**
     * With kanbanOnly true this toggles: OPEN hides it, any other state shows it on the decor
     * view. With false it always hides and re-shows, forcing a refresh.
     */
    fun requestKanban(kanbanOnly: Boolean) {
        val kanbanController = KanbanController.getInstance()
        if (kanbanOnly) {
            if (kanbanController.states == KanbanController.States.OPEN) {
                kanbanController.hideKanban()
            } else {
                kanbanController.showKanban(KanbanController.KanBanType.normal, window.decorView)
            }
        } else {
            kanbanController.hideKanban()
            kanbanController.showKanban(KanbanController.KanBanType.normal, window.decorView)
        }
    }

    fun isActive(): Boolean {
        // isDestroyed exists only from API 17, so below that only isFinishing decides.
        return !isFinishing && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) !isDestroyed
        else true
    }

    /**
     * 专门处理activity ui，以方便主题的动态切换
     */
    fun handleThemeAction() {
        // Example without a skin: created with ThemeLight1, then AppConf.themeId becomes
        // ThemeNightAbs; skinFlag differs from curThemeId, so skin resources are reset, the read
        // style reloaded and the screen rebuilt.
        val resources = SkinMgr.skinResources()

        val skinFlag = if (resources == null) AppConf.themeId
        else skinThemeId

        if (curThemeId != skinFlag || (resources != null && prevSkinPath != AppConf.skinFilePath)) {
            // A theme change with no skin resources loaded clears any stored skin path, so the
            // restarted screen does not pick up an old skin.
            if (skinFlag != skinThemeId) AppConf.skinFilePath = null
            SkinMgr.resetSkinRes()
            AppConf.loadReadStyle()
            // A registered observer updates the screen in place; otherwise the activity restarts
            // itself.
            themeChangeObserver?.onThemeChange() ?: plainRestartSelf()
        }

        // Runs on every call, whether or not a theme change was detected.
        MAppInitial.loadShellStyle(this)
    }

    /**
     * easy implement
     */
    fun plainRestartSelf() {
        // Starts a fresh instance of the same concrete class with a fade, then finishes this one
        // after the platform's long animation time, so the two screens cross-fade rather than
        // flash.
        startActivityByAnim(Intent(this, this::class.java), android.R.anim.fade_in, android.R.anim.fade_out)
        handler.postDelayed({ this.finish() },
                resources!!.getInteger(android.R.integer.config_longAnimTime).toLong())
    }

    @Synchronized
    fun onToggleNightLightByClick() {
        try {
            // Takes ThemeCheckService's shared write lock, and the method is synchronized on the
            // activity, while the auto-night flag and theme are changed.
            ThemeCheckService.themeCheckLock.writeLock().lock()
            // if user poke day/night theme through theme menu,
            //then theme check service will no longer work for auto day/night ui switch
            AppConf.autoNightEnable = false
            toggleNightTheme(!AppConf.isThemeNight)
        } finally {
            ThemeCheckService.themeCheckLock.writeLock().unlock()
        }
    }

    fun toggleThemeByTid(night: Boolean, themeId: Int) {
        // Night always uses ThemeNightAbs and ignores themeId; themeId is used only for day.
        holdThemeAction(night, if (night) R.style.ThemeNightAbs else themeId)
    }

    fun toggleNightTheme(night: Boolean) {
        // Going to night moves the current skin path aside into skinFilePathNight and clears it,
        // so night renders without a skin. Going back to day restores that saved path.
        if (night) {
            AppConf.skinFilePathNight = AppConf.skinFilePath
            AppConf.skinFilePath = null
        } else AppConf.skinFilePath = AppConf.skinFilePathNight
        // Passing night as the changed flag means a night switch leaves themeLightId alone, so
        // returning to day restores the last light theme.
        holdThemeAction(night, if (night) R.style.ThemeNightAbs else AppConf.themeLightId)
    }

    override fun toast(msg: String?, duration: Int) {
        if (msg == null) return
        // Dropped instead of queued when needHide is set and the screen is paused.
        if (needHide && isPaused.get()) return
        // Posted to the UI thread so the helpers can be called from background threads. Any
        // duration other than LENGTH_SHORT shows a long toast.
        runOnUiThread {
            if (duration == Toast.LENGTH_SHORT) ToastUtil.show(msg)
            else ToastUtil.showLong(msg)
        }
    }

    override fun toast(@StringRes resid: Int, duration: Int) {
        if (needHide && isPaused.get()) return
        runOnUiThread {
            if (duration == Toast.LENGTH_SHORT) ToastUtil.show(resid)
            else ToastUtil.showLong(resid)
        }
    }

    override fun hideToast() {}

    override fun snack(msg: String?, duration: Int) {
        if (msg == null) return
        runOnUiThread {
            // A single Snackbar is created lazily on the content view and reused, so repeated
            // calls replace the text and duration instead of stacking bars.
            if (this.snack == null) {
                this.snack = Snackbar.make(window.decorView.findViewById<View>(android.R.id.content), msg, duration)
            } else {
                snack?.setText(msg)
                snack?.duration = duration
            }
            snack?.show()
        }
    }

    /**
     * Resolves the string and goes through the String overload, so the lazy reuse applies here
     * too.
     */
    override fun snack(resId: Int, duration: Int) {
        snack(getString(resId), duration)
    }

    override fun hideSnack() {
        runOnUiThread {
            snack?.dismiss()
        }
    }

    /**
     * Unlike snack, the result is not stored, so hideSnack does not dismiss it and the caller must
     * show and manage it.
     */
    override fun newSnack(msg: String?, duration: Int): Snackbar? {
        msg ?: return null
        return Snackbar.make(window.decorView.findViewById<View>(android.R.id.content), msg, duration)
    }

    fun startActivityByAnim(intent: Intent?, enterAnim: Int, exitAnim: Int) {
        hideToast()
        startActivity(intent)
        // overridePendingTransition must follow startActivity directly to apply to that
        // transition.
        overridePendingTransition(enterAnim, exitAnim)
    }

    fun startActivityForResultByAnim(intent: Intent?, requestCode: Int, enterAnim: Int, exitAnim: Int) {
        hideToast()
        startActivityForResult(intent, requestCode)
        overridePendingTransition(enterAnim, exitAnim)
    }

    fun startActivityByAnim(intent: Intent) {
        startActivityByAnim(intent, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun startActivityByAnim(intent: Intent?, view: View, transitionName: String, enterAnim: Int, exitAnim: Int) {
        hideToast()
        // On API 21 and above a shared-element scene transition on view is used and the enter/exit
        // animations are ignored; older versions fall back to the animation overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val option = ActivityOptions.makeSceneTransitionAnimation(this,
                    view,
                    transitionName)
            startActivity(intent, option.toBundle())
        } else {
            startActivityByAnim(intent, enterAnim, exitAnim)
        }
    }

    fun sendNotify(obj: Notify?) {
        // Message.obtain takes a pooled message. MHandler runs obj.onNotify on the handler's
        // thread only if the activity is still alive when it is handled.
        val message = Message.obtain()
        message.obj = obj
        handler.sendMessage(message)
    }

    fun sendNotifyDelay(obj: Notify?, delay: Long) {
        val message = Message.obtain()
        message.obj = obj
        handler.sendMessageDelayed(message, delay)
    }

    /**
     * Only one observer is kept; a new one replaces the old, and null restores restart-on-change
     * in handleThemeAction and onNewIntent.
     */
    fun setThemeChangeObserver(themeChangeObserver: ThemeChangeObserver?) {
        this.themeChangeObserver = themeChangeObserver
    }

    /**
     * called when the app is found to be cracked
     */
    override fun onAppCracked() {
        // The dialog is posted through the handler so it shows on the handler's thread after the
        // rest of this method has run.
        this.handler.post { this.showAppCrackedTips() }
        // Switches the manual source setting to sourceHackOn, then clears all sources, runs the
        // source-only backup and posts "restoreBookSourceFromServer" with false. Resetting
        // sourceVerPrev to 0 comes last.
        AppConf.also { it.sourceManual = it.sourceHackOn }
        SourceRepo.removeAllSource()
        DataBackup.backupSourceOnly()
        RxBus.get().post("restoreBookSourceFromServer", false)
        AppConf.sourceVerPrev = 0
    }

    override fun showAppCrackedTips() {
        val title = getString(R.string.hack_apk_found_title)
        // A prompt from AppCrackMgr wins; the bundled hack_apk_found_tip text is only a fallback
        // when it returns null.
        val msg = AppCrackMgr.getPrompt() ?: getString(R.string.hack_apk_found_tip)
        val insistHack = getString(R.string.insist_hack)
        val resetHackOff = getString(R.string.hack_off_now)
        // The lambda given to showConfirm runs UpdateMgr.checkUpdate(this, false, true).
        DlgUtil.showConfirm(this, title, msg, insistHack, resetHackOff, {
            UpdateMgr.checkUpdate(this, false, true)
        })
    }

    fun holdThemeAction(changed: Boolean, @StyleRes newThemeId: Int) {
        // changed=false also stores the id as the light theme to return to. While paused, only
        // AppConf is written and handleThemeAction is skipped.
        AppConf.themeId = newThemeId
        if (!changed) AppConf.themeLightId = newThemeId
        if (!isPaused.get()) handleThemeAction()
    }

    /**
     * Replaces any open loading dialog with a plain one. The early return on a null context still
     * runs the finally block, so the lock is always released.
     */
    fun showLoading(cancelable: Boolean = true) {
        try {
            loadingDlgLock.writeLock().lock()
            if (context == null) return
            loadingDlg?.run {
                this.dismiss()
                loadingDlg = null
            }
            val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
            view.setBackgroundColor(Color.TRANSPARENT)
            loadingDlg = AlertDialog.Builder(this, R.style.loadingDialogTheme)
                    .setCancelable(cancelable)
                    .setView(view).create()
            loadingDlg?.show()
        } catch (e: Exception) {
        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    fun showBackgroundLoadingDlg(msg: String?) {
        // Example: showBackgroundLoadingDlg("Syncing") gives outsideCancel false and the
        // background layout, with "Syncing" shown as msg[0].
        showLoading(outsideCancel = false, bgRunEnable = true, msg)
    }

    /**
     * Only the first vararg message is used, and only in the background layout; with bgRunEnable
     * false every message is ignored.
     */
    fun showLoading(outsideCancel: Boolean, bgRunEnable: Boolean, vararg msg: String?) {
        try {
            loadingDlgLock.writeLock().lock()
            loadingDlg?.run {
                this.dismiss()
                loadingDlg = null
            }

            val view = if (!bgRunEnable) {
                layoutInflater.inflate(R.layout.dialog_loading, null, false).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                layoutInflater.inflate(R.layout.dialog_background_loading, null, false).apply {
                    background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                            0,
                            resources.getDimensionPixelSize(R.dimen.pop_dlg_radius).toFloat(),
                            0,
                            UIDrawableUtil.getNormalDialogBgClr(this@BaseAct))

                    // The bgRun button is the only way the user can close this dialog, since
                    // hideLoading is wired to it.
                    findViewById<TextView>(R.id.bgRun).apply {
                        UIDrawableUtil.getDlgBtnBg(this@BaseAct, false).run { background = this }
                        setOnClickListener {
                            hideLoading()
                        }
                    }

                    findViewById<TextView>(R.id.msg).apply {
                        if (msg.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = msg[0]
                        } else visibility = View.GONE
                    }
                }
            }
            loadingDlg = AlertDialog.Builder(this, R.style.loadingDialogTheme)
                    .setView(view).create()
            loadingDlg?.setCanceledOnTouchOutside(outsideCancel)
            // The key listener consumes every key, including Back, so the dialog cannot be
            // dismissed from the keyboard.
            loadingDlg?.setOnKeyListener { _, _, _ -> true }
            loadingDlg?.show()
        } catch (e: Exception) {
        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    /**
     * Moves the current loading dialog window by offset; nothing happens when there is no dialog
     * or no window.
     */
    fun adjustLoadingDlgXy(x: Int, y: Int) {
        try {
            loadingDlgLock.writeLock().lock()
            //调整
            loadingDlg ?: return
            loadingDlg!!.window ?: return
            val attr = loadingDlg!!.window!!.attributes.apply {
                this.x = x
                this.y = y
            }
            // The modified attributes are assigned back because editing the returned LayoutParams
            // alone does not make the window update.
            loadingDlg!!.window!!.attributes = attr
        } catch (e: Exception) {
        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    /**
     * Safe to call with no dialog showing. The write lock prevents it from interleaving with a
     * concurrent show.
     */
    fun hideLoading() {
        try {
            loadingDlgLock.writeLock().lock()
            loadingDlg?.run {
                this.dismiss()
                loadingDlg = null
            }
        } catch (e: Exception) {
        } finally {
            loadingDlgLock.writeLock().unlock()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Bar colours and modes are applied again after a configuration change such as rotation or
        // night-mode switch.
        ImmersionBar.with(this).init()
    }

    override fun onPause() {
        // Marked paused before super.onPause, so toasts and theme handling stop even during the
        // pause callback chain.
        isPaused.set(true)
        if (needHide) hideToast()
        super.onPause()
    }

    override fun onResume() {
        // Cleared before super.onResume, so theme actions triggered during resume run immediately.
        isPaused.set(false)
        super.onResume()
    }

    override fun initView() {
        super.initView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //图标着色
        for (i in 0 until menu.size()) {
            // Only items with an icon are tinted, with the theme's colorPrimary, before the menu
            // is inflated into the bar.
            val iconDrawable = menu.getItem(i).icon
            iconDrawable?.run {
                this.setColorFilter(ThemeUtil.colorPrimary(this@BaseAct), PorterDuff.Mode.SRC_ATOP)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 处理action bar上的icon和文字显示
     */
    @SuppressLint("PrivateApi")
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Only the platform menu builder, matched by simple class name, gets reflection. Any
        // reflection failure is printed and the menu opens unchanged.
        if (menu.javaClass.simpleName.equals("MenuBuilder", ignoreCase = true)) {
            try {
                // Forces icons to show next to overflow items, which the builder hides by default.
                val method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
                method.setAccessible(true)
                method.invoke(menu, true)
                //处理显示图标行不通的情况
                val declaredMethod = menu.javaClass.getDeclaredMethod("getNonActionItems")
                // Icons of the overflow items are tinted with the text_default attribute so they
                // match the text colour, unlike action-bar icons tinted with colorPrimary.
                val menuItems = declaredMethod.invoke(menu) as ArrayList<MenuItem>
                if (menuItems.isNotEmpty()) {
                    for (item in menuItems) {
                        val iconDrawable = item.icon
                        iconDrawable?.run {
                            this.setColorFilter(ThemeUtil.resolveColor(context(), R.attr.text_default), PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * A new intent delivered to this instance is treated as a theme refresh. The observer handles
     * it in place; otherwise a new instance is started with a fade and this one finished if still
     * alive.
     */
    override fun onNewIntent(intent: Intent) {
        try {
            super.onNewIntent(intent)
            themeChangeObserver?.onThemeChange()
                ?: run {
                    startActivityByAnim(Intent(this, this::class.java), android.R.anim.fade_in, android.R.anim.fade_out)
                    if (!isDestroyed && !isFinishing) super.finish()
                }
        } catch (e: Exception) {
        }
    }

    override fun unregisterActions() {
        super.unregisterActions()
        // Receivers that onCreate never created stay null and are skipped.
        themeCheckReceiver?.run {
            unregisterReceiver(this)
        }
        if (this is KanbanImpl)
            kanbanReceiver?.run {
                unregisterReceiver(this)
            }
    }

    override fun onDestroy() {
        try {
            // On an early onCreate return the connections are null; the resulting exception is
            // caught so RxBus unregistration and super.onDestroy still run.
            unbindService(themeCheckServiceConnection!!)
            if (this is KanbanImpl)
                unbindService(kanbanServiceConnection!!)
        } catch (e: Exception) {
        }
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    fun setUseTransTheme() {
        // Each known style maps to its _Trans variant; an id not listed leaves the current theme
        // untouched.
        when (AppConf.themeId) {
            R.style.ThemeLight1 -> super.setTheme(R.style.ThemeLight1_Trans)
            R.style.ThemeLight2 -> super.setTheme(R.style.ThemeLight2_Trans)
            R.style.ThemeLight3 -> super.setTheme(R.style.ThemeLight3_Trans)
            R.style.ThemeLight4 -> super.setTheme(R.style.ThemeLight4_Trans)
            R.style.ThemeLightAbs -> super.setTheme(R.style.ThemeLightAbs_Trans)

            R.style.ThemeNight1 -> super.setTheme(R.style.ThemeNight1_Trans)
            R.style.ThemeNight2 -> super.setTheme(R.style.ThemeNight2_Trans)
            R.style.ThemeNight3 -> super.setTheme(R.style.ThemeNight3_Trans)
            R.style.ThemeNight4 -> super.setTheme(R.style.ThemeNight4_Trans)
            R.style.ThemeNightAbs -> super.setTheme(R.style.ThemeNightAbs_Trans)

            R.style.ThemeTest -> super.setTheme(R.style.ThemeTestTrans)
        }
    }

    fun getBookGroupIcon(groupId: Long): Int {
        // Group ids 0, 1 and 2 have fixed icons; any other id returns -1, which callers must check
        // before using it as a drawable resource.
        return when (groupId) {
            0L -> R.drawable.ic_group_follow
            1L -> R.drawable.ic_group_ending
            2L -> R.drawable.ic_group_native
            else -> -1
        }
    }

    interface ThemeChangeObserver {
        fun onThemeChange()
    }

    interface Notify {
        fun onNotify()
    }

    /**
     * The activity is held only weakly, so pending delayed messages do not keep a destroyed screen
     * in memory.
     */
    class MHandler<I : IPresenter>(baseAct: BaseAct<I>) : Handler() {
        private val reference: WeakReference<BaseAct<I>> = WeakReference(baseAct)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = reference.get() ?: return
            // Messages arriving after the activity finished or was destroyed are dropped silently.
            if (activity.isDestroyed || activity.isFinishing) return

            // Only Notify objects are acted on; any other obj, including null, is ignored.
            when (val obj = msg.obj) {
                is Notify -> obj.onNotify()
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setOrientation(direction: ScreenDirection) {
        // Any direction other than the three handled leaves requestedOrientation unchanged.
        when (direction) {
            ScreenDirection.Default ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            ScreenDirection.Portrait ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenDirection.Landscape ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> {}
        }
    }

    /**
     * Reads the hidden Window styleable array by reflection, resolves it against this activity's
     * theme and asks ActivityInfo's hidden isTranslucentOrFloating method. Any reflection failure
     * yields false, so fixOrientation is skipped.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowValue = windowField[null] as IntArray
            val ta = obtainStyledAttributes(windowValue)
            try {
                val idx = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                idx.isAccessible = true
                isTranslucentOrFloating = idx.invoke(null, ta) as Boolean
                idx.isAccessible = false
            } finally {
                // The TypedArray is recycled in finally, even if the method lookup or invoke
                // fails.
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * Sets the orientation in the activity's private cached ActivityInfo to unspecified by
     * reflection. It returns true on success and false after printing any failure; the result is
     * not used by onCreate.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    companion object {
        private val TAG = BaseAct::class.java.simpleName
        private const val hideNavigationDivider = true
        /**
         * Marker stored in curThemeId when a skin is loaded; it is compared as an id but never
         * passed to setTheme.
         */
        const val skinThemeId = 200
    }
}
