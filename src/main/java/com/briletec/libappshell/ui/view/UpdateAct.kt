/*
 * Shows the details of an available app update, lets the user download and install the new
 * package, and styles itself from the app's theme settings. The launcher passes an UpdateInfo
 * through the intent. The screen reads the download state from UpdateService.isRunning and from
 * whether the package file already exists on disk. Progress arrives as ShellMsgs.UpdateApk events
 * on RxBus2, and each event refreshes the menu and the progress views. The subscription is tied to
 * this activity and released in onDestroy. Forced-update mode comes from ShellPref.appUpdateForce:
 * it blocks the back button, hides the ignore option and changes the title and navigation icon.
 */
package com.briletec.libappshell.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.briletec.libapparch.AppStyle
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.databinding.LaaAppbarTextBinding
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.R
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.databinding.LasUpdateActBinding
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libappshell.model.ShellMsgs
import com.briletec.libappshell.model.ShellPref
import com.briletec.libappshell.model.UpdateInfo
import com.briletec.libappshell.service.UpdateService
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ToastUtil
import com.briletec.libfirewall.AppCrackMgr
import com.briletec.libfirewall.FirewallMgr
import com.briletec.libfirewall.model.AppCrackStatus

import java.io.File

/**
 * Update screen activity. The layout and app bar bindings are assigned in onCreate, so every other
 * member that touches them must run after onCreate.
 */
class UpdateAct : ShellAct() {
    @BindLayout
    lateinit var layout: LasUpdateActBinding
    @BindAppbar
    private lateinit var appbar: LaaAppbarTextBinding
    /**
     * This holds the extra read in onCreate. It is null when the launcher passed no info, and
     * every later use checks for null before using it.
     */
    var updateInfo: UpdateInfo? = null
    /**
     * The check runs once, on first access, which happens in onCreate when deciding whether to
     * show the tip block. A null result is treated the same as "not cracked".
     */
    private val crackStatus: AppCrackStatus? by lazy {
        AppCrackMgr.checkCrack()
    }

    /**
     * Background priority is: an image over a colour for both the app bar and the root view. A
     * colour value of 0 means "not configured" and leaves the layout default in place. This runs
     * at the end of onCreate, so its colours override the ones set earlier there.
     */
    private fun applyStyle() {
        val backgroundImage = AppStyle.appbarBackgroundImage
        if (backgroundImage != null) {
            // The work is posted to the message queue so that it runs after layout. Only then are
            // measuredWidth and measuredHeight non-zero, and Glide can resize and crop the image
            // to the app bar's exact size.
            layout.appbar.postDelayed({
                val viewW = layout.appbar.measuredWidth
                val viewH = layout.appbar.measuredHeight

                Glide.with(context)
                    .load(backgroundImage)
                    .apply(RequestOptions().dontAnimate().override(viewW, viewH).centerCrop())
                    .priority(Priority.IMMEDIATE)
                    .addListener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning true tells Glide the resource was handled here. The
                            // drawable is applied by hand as the app bar background, because
                            // preload() has no view target to draw into.
                            layout.appbar.background = resource
                            return true
                        }

                    }).preload()

            }, 0)
        } else if (AppStyle.appbarBackgroundColor != 0) {
            layout.appbar.setBackgroundColor(AppStyle.appbarBackgroundColor)
        }
        if (AppStyle.appbarWidgetColor != 0) { // 设置标题栏控件颜色
            appbar.title.setTextColor(AppStyle.appbarWidgetColor)
            appbar.menuText.setTextColor(AppStyle.appbarWidgetColor)
            // This replaces the fixed dark tint set in onCreate. It uses the same
            // forced-versus-normal icon choice, so the icon matches the configured widget colour.
            appbar.toolbar.setNavigationIcon(getDrawableTint(if (ShellPref.appUpdateForce) R.drawable.ic_nav_force else R.drawable.ic_nav_back, AppStyle.appbarWidgetColor))
        }

        if (AppStyle.textDefaultColor != 0) {
            layout.downloadProgress.setTextColor(AppStyle.textDefaultColor)
            layout.downloadLabel.setTextColor(AppStyle.textDefaultColor)
            layout.tvInstallUpdate.setTextColor(AppStyle.textDefaultColor)
            layout.tvMarkdown.setTextColor(AppStyle.textDefaultColor)
            layout.ignoreVersion.setTextColor(AppStyle.textDefaultColor)
            layout.pbDownload.progressTintList = ColorStateList.valueOf(AppStyle.textDefaultColor)
            layout.tip.setTextColor(AppStyle.textDefaultColor)
        }
        val backgroundDrawable = AppStyle.backgroundImage
        if (backgroundDrawable != null) {
            layout.root.setBackgroundDrawable(backgroundDrawable)
        } else if (AppStyle.backgroundColor != 0) {
            layout.root.setBackgroundColor(AppStyle.backgroundColor)
        }
    }

    /**
     * Copies the text as plain clip data and shows a toast only when the clipboard service is
     * available. If the service is missing, nothing happens.
     */
    private fun copyName(name: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText(null, name)
        if (cmb != null) {
            cmb.setPrimaryClip(clipData)
            ToastUtil.show(this@UpdateAct, "已拷贝")
        }
    }

    private fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(AppStyle.statusFontDark)
        if (AppStyle.backgroundColor != 0) {
            bar.navigationBarColorInt(AppStyle.backgroundColor)
            val isLight = ColorUtil.isColorLight(AppStyle.backgroundColor)
            if (isLight) {
                bar.navigationBarDarkIcon(true)
            }
        }
        bar.init()
    }

    /**
     * The return value is inverted: false means the activity started, and true means starting it
     * threw, for example because no app handles the URI. Callers use true to fall back to copying
     * the key.
     */
    private fun joinQQGroupError(key: String): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
        return try {
            startActivity(intent)
            false
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Syncs the menu label and the download views with three states, checked in this order. A
     * running download shows progress. An existing file shows the install button and a re-download
     * label. Otherwise the screen offers a download.
     */
    private fun upMenu() {
        if (updateInfo != null) {
            val subName: String = updateInfo!!.apkUrl.substring(updateInfo!!.apkUrl.lastIndexOf("/"))
            val savePath = UpdateMgr.getSavePath(this@UpdateAct, subName)
            val apkFile = File(savePath)
            val isRun = UpdateService.isRunning
            if (isRun) {
                appbar.menuText.text = "取消下载"
                layout.llDownload.visibility = View.VISIBLE
                layout.pbDownload.visibility = View.VISIBLE
                layout.tvInstallUpdate.visibility = View.GONE
            } else if (apkFile.exists()) {
                appbar.menuText.text = "重新下载"
                layout.llDownload.visibility = View.GONE
                layout.pbDownload.visibility = View.GONE
                layout.tvInstallUpdate.visibility = View.VISIBLE
            } else {
                appbar.menuText.text = "下载更新"
                layout.llDownload.visibility = View.GONE
                layout.pbDownload.visibility = View.GONE
                layout.tvInstallUpdate.visibility = View.GONE
            }
        }
    }

    /**
     * In forced-update mode the back press is swallowed, so the user cannot leave this screen that
     * way.
     */
    override fun onBackPressed() {
        if (!ShellPref.appUpdateForce) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        layout = bindLayout(R.layout.las_update_act)
        appbar = bindAppbar(R.layout.laa_appbar_text, R.drawable.ic_nav_back, titleStr = "新版本")
        updateInfo = intent.getParcelableExtra(ARG_UPDATE_INFO)
        // Reports UpdateMgr.newestVerCode to the host's ignore callback, if one is registered, and
        // then closes the screen. This button is hidden in forced mode, where closing would be
        // blocked anyway.
        layout.ignoreVersion.setOnClickListener {
            ShellMgr.initInfo?.run {
                updateIgnoreSet?.invoke(UpdateMgr.newestVerCode)
            }
            onBackPressed()
        }

        // 更新进度
        RxBus2.subscribe(this, ShellMsgs.UpdateApk::class.java) {
            upMenu()
            // State is treated as a percentage. Zero and negative values only refresh the menu.
            // For example, state 42 sets the bar to 42 and shows "进度 42/100".
            if (it.state > 0) {
                layout.pbDownload.setProgress(it.state)
                layout.downloadProgress.setText(String.format("进度 %d/%d", it.state, 100))
            }
        }

        appbar.setViewEvent(viewEvent)

        // 强制更新时使用 ic_nav_force 图标
        val icon: Int = if (ShellPref.appUpdateForce) R.drawable.ic_nav_force else R.drawable.ic_nav_back
        val color = Color.parseColor("#333333")
        // This fixed dark tint is the default. applyStyle later overrides it when
        // AppStyle.appbarWidgetColor is configured.
        appbar.toolbar.setNavigationIcon(getDrawableTint(icon, color))
        if (ShellPref.appUpdateForce) {
            appbar.title.text = "新版本（强制更新）"
            layout.ignoreVersion.visibility = View.GONE
        }
        if (updateInfo != null) {
            val markdown = "# ${updateInfo!!.verName}\n${updateInfo!!.verNote}"
            // trimIndent removes common leading indentation and blank first or last lines. Span
            // offsets below are computed on this trimmed text, so they must use md and not
            // markdown.
            val md = markdown.trimIndent()
            val markdownStyle = SpannableString(md)
            val qqGroupKeys: List<String> = FirewallMgr.initInfo?.qqGroupKey ?: emptyList()
            val qqGroupValues: List<String> = FirewallMgr.initInfo?.qqGroupValue ?: emptyList()
            // Keys and values are paired by index. Each key is the text to find in the notes, and
            // its value is the key appended to the deep-link URI in joinQQGroupError.
            for (i in qqGroupKeys.indices) {
                val key = qqGroupKeys[i]
                val value = qqGroupValues[i]
                // Only the first occurrence of each key is made clickable, underlined and
                // recoloured. A key that is not in the text is skipped.
                val start = md.indexOf(key)
                if (start >= 0) {
                    val end = start + key.length
                    markdownStyle.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (joinQQGroupError(value)) {
                                copyName(key)
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    markdownStyle.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    markdownStyle.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Without this movement method, the ClickableSpan on the text view would never receive
            // taps.
            layout.tvMarkdown.movementMethod = LinkMovementMethod.getInstance()
            layout.tvMarkdown.text = markdownStyle
        }
        // Installs the file at the same save path that upMenu checks. Whether the file exists is
        // not checked here, but the button is only visible when upMenu found the file.
        layout.tvInstallUpdate.setOnClickListener {
            if (updateInfo != null) {
                val subName = updateInfo!!.apkUrl.substring(updateInfo!!.apkUrl.lastIndexOf("/"))
                val savePath = UpdateMgr.getSavePath(this@UpdateAct, subName)
                val apkFile = File(savePath)
                UpdateMgr.installApk(this@UpdateAct, apkFile)
            } else {
                ToastUtil.show(this@UpdateAct, "没有获取到更新地址")
            }
        }
        upMenu()
        layout.backup.visibility = if (ShellMgr.initInfo?.updateCouldBackup == true) View.VISIBLE else View.GONE
        // The tip block and the backup button handler are only set up when the check reports
        // cracked. Otherwise the block stays hidden and the button does nothing.
        if (crackStatus?.appCracked != true) {
            layout.hackTipLl.visibility = View.GONE
        } else {
            layout.hackTipLl.visibility = View.VISIBLE
            try {
                var tip = AppCrackMgr.getPrompt()
                if (tip.isNullOrEmpty()) {
                    tip = getString(R.string.app_crack_tips)
                }
                // If the prompt is null or empty, the text falls back to the app's string
                // resource. Any exception is swallowed and the tip text is left unchanged.
                layout.tip.text = "\t\t\t\t${tip}"
            } catch (e: Exception) {

            }
            // Runs the host's backup callback, hides the tip, resets the progress text to 0/100
            // and starts the download. It does not go through the storage-permission request that
            // the menu uses.
            layout.backup.setOnClickListener {
                if (updateInfo == null)
                    return@setOnClickListener
                ShellMgr.initInfo?.updateBackup?.invoke()
                layout.hackTipLl.visibility = View.GONE
                layout.downloadProgress.text = String.format("进度 %d/%d", 0, 100)
                UpdateService.startThis(this@UpdateAct, updateInfo)
            }
        }
        applyStyle()
    }

    override fun onDestroy() {
        // Releases the progress subscription made in onCreate. Otherwise events could reach this
        // activity's views after it is destroyed.
        RxBus2.unsubscribe(this)
        super.onDestroy()
    }

    /**
     * Handles app bar clicks, and only the menu text reacts. The menu toggles between cancelling a
     * running download and starting one.
     */
    private val viewEvent: ViewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            val id = v?.id
            if (id == R.id.menu_text) {
                if (UpdateService.isRunning) {
                    // 如果正在下载
                    UpdateService.stopThis(this@UpdateAct)
                } else {
                    // 9712 is the request code for the storage permission. On grant the progress
                    // text is reset to 0/100 and the download service starts. On denial a toast is
                    // shown.
                    requirePermissions(
                        9712, PermKeys.PERMS_STORAGE, "下载文件需要存储权限", true,
                        {
                            layout.downloadProgress.text = String.format("进度 %d/%d", 0, 100)
                            UpdateService.startThis(this@UpdateAct, updateInfo)
                        }, { ToastUtil.show(this@UpdateAct, "获取存储权限失败") }
                    )
                }
            }
        }
    }

    companion object {
        private const val ARG_UPDATE_INFO = "updateInfo"

        /**
         * Does nothing while SplashAct is still alive, so the update screen never opens over the
         * splash flow.
         */
        fun startThis(context: Context, info: UpdateInfo?) {
            if (ActMgr.isExist(SplashAct::class.java)) {
                return
            }
            val intent = Intent(context, UpdateAct::class.java)
            intent.putExtra(ARG_UPDATE_INFO, info)
            // NEW_TASK lets any Context start the activity, such as a service or the application
            // context, not only an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
