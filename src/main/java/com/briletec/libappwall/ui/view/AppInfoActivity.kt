/*
 * Shows the detail screen for one app-wall entry passed in the launch intent, in one of two modes.
 * If the entry has a detail URL, the screen shows the page in a WebView, and once loading finishes
 * the bottom action hands that URL to a browser chooser. Otherwise a native view shows the icon,
 * metadata, screenshots and notes, and the action downloads or installs the APK through
 * AppWallTask. In native mode a task listener, registered in onCreate and removed in onDestroy,
 * rewrites the action label on each download change. onCreate must set appInfo before anything
 * reads hasDetailUrl, and AppWallStyle colors of zero mean the layout defaults are kept.
 */
package com.briletec.libappwall.ui.view

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.briletec.libapparch.databinding.LaaAppbarBinding
import com.briletec.libapparch.perm.PermAct
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ToastUtil
import com.briletec.libapputil.WebViewHelper
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.AppWallStyle
import com.briletec.libappwall.AppWallTask
import com.briletec.libappwall.R
import com.briletec.libappwall.databinding.AppInfoActivityBinding
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.ui.adps.ImageListAdapter
import com.briletec.libappwall.util.Util

import java.io.File

/**
 * Builds on PermAct for the storage permission check, the request and the grant or deny callbacks
 * used by the download path.
 */
internal class AppInfoActivity : PermAct() {
    private var appInfo: AppInfo? = null
    /**
     * Stays -1 when the intent has no "index" extra, and is passed unchanged to AppWallTask.add.
     */
    private var appIndex: Int = -1

    /**
     * Only onPageFinished sets this, and until then a tap on the action shows a wait toast instead
     * of opening a browser.
     */
    private var urlPageLoaded = false

    @BindLayout
    lateinit var layout: AppInfoActivityBinding

    @BindAppbar
    private lateinit var appbar: LaaAppbarBinding

    /**
     * The value is computed on first read and then fixed, so it must not be read before onCreate
     * assigns appInfo; a null entry or an empty URL gives false.
     */
    private val hasDetailUrl by lazy { !appInfo?.detailUrl.isNullOrEmpty() }
    /**
     * Keeps the label in step with the download, using the same rule as the click handler so the
     * label always names what a tap will do.
     */
    private val onTaskListener = object : AppWallTask.OnTaskListener {
        override fun onChanged(index: Int) {
            val installAction = layout.installAction
            val text = if (hasDetailUrl) {
                "浏览器"
            } else {
                val task = AppWallTask.getTask(appInfo!!)
                // For example, no task with a saved APK gives the install word, a task at 100 also
                // gives install, no task and no APK gives the download word, and a task at 37
                // gives "37%".
                if ((task == null && AppWallTask.existApk(appInfo!!)) || (task != null && task.progress == 100)) {
                    "安装"
                } else if (task == null) {
                    "下载"
                } else {
                    task.progress.toString() + "%"
                }
            }
            // Task changes arrive on the download thread; the word is set on the main thread.
            runOnUiThread { installAction.text = text }
        }
    }
    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            // A null view gives a null id, which never matches the action id, so the tap is
            // ignored.
            val i = if (v != null) v.id else null
            val actionId = R.id.install_action
            if (i != null && i == actionId) {
                val info = appInfo!!
                if (hasDetailUrl) {
                    if (!urlPageLoaded) {
                        Toast.makeText(this@AppInfoActivity, "网页正在加载，请您耐心等待...", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(info.detailUrl)
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                } else {
                    val task = AppWallTask.getTask(info)
                    // A task that exists but is below 100 matches neither branch, so tapping
                    // during a download does nothing and never queues a second task for the same
                    // entry.
                    if ((task == null && AppWallTask.existApk(info)) || (task != null && task.progress == 100)) {
                        val apkPath = AppWallTask.getApkPath(info)
                        AppWallMgr.installApk(this@AppInfoActivity, File(apkPath ?: ""))
                    } else if (task == null) {
                        // Without storage permission the download is deferred, and
                        // onPermissionsGranted starts it once the user allows access.
                        if (hasPermissions(PermKeys.PERMS_STORAGE)) {
                            AppWallTask.add(appIndex, info)
                        } else {
                            requirePermissions(9712,
                                PermKeys.PERMS_STORAGE, "下载文件需要存储权限", true)
                        }
                    }
                }
            }
        }
    }

    private fun applyAppWallStyle() {
        // Web mode ignores the AppWallStyle appbar settings and uses a fixed dark title and the H5
        // back icon, which fits the dark status bar font chosen in initImmersionBar.
        if (hasDetailUrl) {
            val color = Color.parseColor("#333333")
            appbar.title.setTextColor(color)
            appbar.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_nav_back_h5)
        } else {
            val appbarBgImage = AppWallStyle.appbarBackgroundImage
            if (appbarBgImage != null) {
                // Posting the load defers it past the current message, so it runs after layout has
                // been scheduled and the measured size read in preloadAppbarBackground reflects
                // the laid-out appbar.
                layout.appbar.postDelayed({ preloadAppbarBackground(this, appbarBgImage) }, 0)
            } else if (AppWallStyle.appbarBackgroundColor != 0) {
                layout.appbar.setBackgroundColor(AppWallStyle.appbarBackgroundColor)
            }

            if (AppWallStyle.appbarWidgetColor != 0) {
                appbar.title.setTextColor(AppWallStyle.appbarWidgetColor)
                appbar.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, AppWallStyle.appbarWidgetColor)
            }
        }

        // The page background applies in both modes, and an image takes precedence over a color.
        val bgImage = AppWallStyle.backgroundImage
        if (bgImage != null) {
            layout.root.setBackgroundDrawable(bgImage)
        } else if (AppWallStyle.backgroundColor != 0) {
            layout.root.setBackgroundColor(AppWallStyle.backgroundColor);
        }
    }

    // Loads the appbar background image scaled to the appbar's measured size
    private fun preloadAppbarBackground(act: AppInfoActivity, drawable: Drawable) {
        val width = act.layout.appbar.measuredWidth
        val height = act.layout.appbar.measuredHeight

        // The request is a preload with no view target, so Glide never draws the image itself; the
        // listener below puts the result onto the appbar.
        Glide.with(act.context)
            .load(drawable)
            .apply(RequestOptions().dontAnimate().override(width, height).centerCrop())
            .priority(Priority.IMMEDIATE)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide finish its normal failure handling, and the
                    // appbar keeps whatever background it already had.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Returning false afterwards tells Glide the event was not consumed, so it
                    // proceeds as usual after the background is set.
                    act.layout.appbar.background = resource
                    return false
                }
            })
            .preload()
    }

    private fun initImmersionBar() {
        // The status bar is made transparent so content draws under it; in web mode the statusBar
        // spacer in initWeb fills that strip.
        val immersionBar = ImmersionBar.with(this)
            .transparentStatusBar()
        if (hasDetailUrl) {
            immersionBar.statusBarDarkFont(true)
        } else {
            immersionBar.statusBarDarkFont(AppWallStyle.statusFontDark)
        }
        immersionBar.init()
    }

    private fun initView() {
        // The icon URL is built from the entry code and icon name, and the icon is cached on disk
        // in both original and transformed form.
        val iconUrl = AppWallMgr.buildUrl(appInfo?.code, appInfo?.icon)
        Glide.with(layout.icon)
            .load(iconUrl)
            .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())
            .into(layout.icon)
        layout.name.text = appInfo?.name
        layout.owner.text = appInfo?.owner
        layout.rating.text = appInfo?.rating?.toString()
        layout.install.text = appInfo?.install?.toString()
        layout.size.text = appInfo?.version?.size?.toLong()?.let { Util.getFileSize(it) }
        layout.versionName.text = "版本名称：" + appInfo?.version?.name
        layout.updateTime.text = "更新时间：" + appInfo?.version?.updateTime?.toLong()?.let { Util.getUpdateTime(it)}
        layout.updateInfo.text = appInfo?.version?.updateInfo
        // Joins the short description and the longer introduction with a line break between them.
        layout.introduce.text = StringBuilder()
            .append(appInfo?.desc)
            .append('\n')
            .append(appInfo?.intro)
            .toString()

        // A zero style color means unset, so the colors from the layout stay in place.
        if (AppWallStyle.textDefaultColor != 0) {
            layout.name.setTextColor(AppWallStyle.textDefaultColor)
            layout.rating.setTextColor(AppWallStyle.textDefaultColor)
            layout.install.setTextColor(AppWallStyle.textDefaultColor)
            layout.size.setTextColor(AppWallStyle.textDefaultColor)
            layout.versionName.setTextColor(AppWallStyle.textDefaultColor)
            layout.updateTime.setTextColor(AppWallStyle.textDefaultColor)
            layout.updateInfoLabel.setTextColor(AppWallStyle.textDefaultColor)
            layout.updateInfo.setTextColor(AppWallStyle.textDefaultColor)
            layout.introduceLabel.setTextColor(AppWallStyle.textDefaultColor)
            layout.introduce.setTextColor(AppWallStyle.textDefaultColor)
        }

        if (AppWallStyle.textSummaryColor != 0) {
            layout.owner.setTextColor(AppWallStyle.textSummaryColor)
            layout.ratingLabel.setTextColor(AppWallStyle.textSummaryColor)
            layout.installLabel.setTextColor(AppWallStyle.textSummaryColor)
            layout.sizeLabel.setTextColor(AppWallStyle.textSummaryColor)
            layout.divider1.setBackgroundColor(AppWallStyle.textSummaryColor)
            layout.divider2.setBackgroundColor(AppWallStyle.textSummaryColor)
        }
    }

    private fun initWeb() {
        // Sizes the spacer to the real status bar height, so the web content starts below the
        // transparent status bar rather than under it.
        layout.statusBar.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this))
        WebViewHelper.init(this, layout.webView)
        layout.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                urlPageLoaded = true
                // The label changes only after the page finishes, which matches the moment clicks
                // start opening the browser.
                layout.installAction.text = "打开浏览器"
                super.onPageFinished(view, url)
            }
        }
        layout.webView.loadUrl(appInfo?.detailUrl ?: "")
    }

    private fun setAdapter() {
        appInfo?.apply {
            // A non-local return leaves setAdapter when there are no image URLs, so the list keeps
            // its layout visibility and no adapter is attached.
            val imageUrlList = images
                ?: return

            layout.imageList.visibility = View.VISIBLE

            val imageList = ImageListAdapter(this@AppInfoActivity, this.code, imageUrlList)
            // The screenshots scroll horizontally in one row.
            layout.imageList.layoutManager = LinearLayoutManagerFixed(this@AppInfoActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            layout.imageList.adapter = imageList
            imageList.setOnItemClickListener(object : ImageListAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the position and the entry from the launch intent, and both must be set before the
        // lazy hasDetailUrl is read below.
        appIndex = intent.getIntExtra("index", -1)
        appInfo = intent.getParcelableExtra("bean")
        // The binding must exist before viewEvent, the style and the later setup steps touch any
        // view.
        layout = bindLayout(R.layout.app_info_activity)
        appbar = bindAppbar(R.layout.laa_appbar, R.drawable.ic_nav_back)
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent
        applyAppWallStyle()
        initImmersionBar()
        // Only one mode's content is visible, either the WebView or the native scroll view.
        layout.webView.visibility = if (hasDetailUrl) View.VISIBLE else View.GONE
        layout.scrollView.visibility = if (hasDetailUrl) View.GONE else View.VISIBLE

        // Sets the starting label; in native mode the task listener replaces it with its shorter
        // words on the first task change.
        layout.installAction.text = if (hasDetailUrl) "网页加载中" else {
            val task = AppWallTask.getTask(appInfo!!)
            if ((task == null && AppWallTask.existApk(appInfo!!))
                || (task != null && task.progress == 100)) "立即安装" else "立即下载"
        }

        if (hasDetailUrl) {
            initWeb()
        } else {
            initView()
            setAdapter()
            // The listener is added only in native mode, because web mode never shows download
            // progress.
            AppWallTask.addTaskListener(onTaskListener)
        }
    }

    override fun onDestroy() {
        // Removing the listener here stops callbacks into a destroyed screen; in web mode it was
        // never added.
        AppWallTask.removeTaskListener(onTaskListener)
        super.onDestroy()
    }

    override fun onPermissionsDeniedDeep(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Tells the user why the download did not start after storage access was refused for good.
        ToastUtil.show(this@AppInfoActivity, "获取存储权限失败")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // The request code is not checked, so any grant starts the download for the entry shown on
        // this screen.
        AppWallTask.add(appIndex, appInfo!!)
    }
}
