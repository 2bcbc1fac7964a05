/*
 * Lists the apps held by AppWallMgr, styled from AppWallStyle, and turns clicks into actions. A
 * row click opens AppInfoActivity. A child click opens the item's detail URL in a browser, or else
 * installs a finished APK or starts a download through AppWallTask. When storage permission is
 * missing, the row is kept in two fields until a permission callback adds the download or drops
 * it. onCreate binds layout and appbar before styling and adapter setup, which both read those
 * bindings.
 */
package com.briletec.libappwall.ui.view

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.gyf.immersionbar.ImmersionBar
import com.briletec.libapparch.databinding.LaaAppbarBinding
import com.briletec.libapparch.perm.PermAct
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ToastUtil
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.AppWallStyle
import com.briletec.libappwall.AppWallTask
import com.briletec.libappwall.R
import com.briletec.libappwall.databinding.AppListActivityBinding
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.ui.adps.AppListAdapter
import java.io.File

class AppListActivity : PermAct() {

    @BindLayout
    lateinit var layout: AppListActivityBinding

    @BindAppbar
    private lateinit var appbar: LaaAppbarBinding
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // No view ids are matched, so clicks routed here through the binding have no effect.
            when (view?.id) {
            }
        }
    }

    /* 运行时 权限 临时数据 */
    private var permPosition: Int? = null
    /**
     * Set together only while a download waits for storage permission; both are cleared by the
     * grant or deep-denial callback.
     */
    private var permItem: AppInfo? = null

    /**
     * 设置样式
     */
    private fun applyAppWallStyle() {
        val style = AppWallStyle

        /* 背景图片需要适应顶部 */
        val appbarBackgroundImage = style.appbarBackgroundImage
        // An appbar image takes precedence; the colour is used only without an image and when
        // non-zero, since 0 leaves the layout's own background.
        if (appbarBackgroundImage != null) {
            // Posted rather than run inline, so the measured width and height are read after the
            // appbar has been laid out instead of during onCreate.
            layout.appbar.postDelayed({
                val w = layout.appbar.measuredWidth
                val h = layout.appbar.measuredHeight

                // Decoded at exactly the appbar size with centre cropping, so a 1080x300 appbar
                // gets a 1080x300 crop, with animation disabled.
                val reqAppbarBackgroundImage = Glide.with(this.context)
                    .load(appbarBackgroundImage)
                    .apply(
                        RequestOptions()
                            .dontAnimate()
                            .override(w, h).centerCrop()
                    )
                    .priority(Priority.IMMEDIATE)
                // preload() fills no view, so this listener is the only place the loaded image
                // reaches the appbar.
                reqAppbarBackgroundImage.addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        layout.appbar.background = resource
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean = false
                }).preload()
            }, 0)
        } else if (style.appbarBackgroundColor != 0) {
            layout.appbar.setBackgroundColor(style.appbarBackgroundColor)
        }
        // Title text and back icon are tinted with the same colour; zero leaves both untouched.
        if (style.appbarWidgetColor != 0) {
            appbar.title.setTextColor(style.appbarWidgetColor)
            appbar.toolbar.navigationIcon =
                getDrawableTint(R.drawable.ic_nav_back, style.appbarWidgetColor)
        }
        val backgroundImage = style.backgroundImage
        // Same precedence as the appbar: image first, then a non-zero colour, otherwise the
        // layout's background stays.
        if (backgroundImage != null) {
            layout.root.setBackgroundDrawable(backgroundImage)
        } else {
            if (style.backgroundColor != 0) {
                layout.root.setBackgroundColor(style.backgroundColor)
            }
        }

    }

    private fun initImmersionBar() {
        val ib = ImmersionBar.with(this)
            .transparentStatusBar()
        ib.statusBarDarkFont(AppWallStyle.statusFontDark)
        ib.init()
    }

    /**
     * The adapter and the click handlers share one list from AppWallMgr, so adapter positions
     * index the same list.
     */
    private fun setAdapter() {
        /* 要使用AppWallMgr中的数据 */
        val apps = AppWallMgr.apps
        val appListAdapter = AppListAdapter(this, apps)
        /* 文本颜色处理 */
        val style = AppWallStyle
        appListAdapter.textDefaultColor = style.textDefaultColor
        appListAdapter.textSummaryColor = style.textSummaryColor


        layout.appList.layoutManager = LinearLayoutManagerFixed(this)
        layout.appList.adapter = appListAdapter
        appListAdapter.onItemClickListener = object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                val intent = Intent(context, AppInfoActivity::class.java)
                // The detail screen receives both the index and the AppInfo itself, under the keys
                // index and bean.
                intent.putExtra("index", position)
                intent.putExtra("bean", apps[position])
                context.startActivity(intent)
            }

            override fun onChildClick(view: View?, position: Int) {
                /* 是否存在任务 */
                val appInfo = apps[position]
                val detailUrl = appInfo.detailUrl
                // A non-empty detailUrl always wins: the browser opens and no download or install
                // is attempted.
                if (detailUrl.isNullOrEmpty()) {
                    val task = AppWallTask.getTask(appInfo)
                    // Install when no task exists but the APK is on disk, or when the task reports
                    // progress 100; a task at progress 40 skips both branches and does nothing,
                    // while no task and no APK leads to a download.
                    if ((task == null && AppWallTask.existApk(appInfo)) ||
                        (task != null && task.progress == 100)
                    ) {
                        // 安装
                        AppWallMgr.installApk(
                            this@AppListActivity,
                            File(AppWallTask.getApkPath(appInfo) ?: "")
                        )
                    } else if (task == null) {
                        // With storage permission the task is added at once for this position.
                        if (hasPermissions(PermKeys.PERMS_STORAGE)) {
                            AppWallTask.add(position, appInfo)
                        } else {
                            // 申请权限
                            permPosition = position
                            permItem = appInfo
                            // Neither callback below checks this request code, so any grant or
                            // deep denial reaching them uses or clears the pending fields.
                            requirePermissions(
                                9712,
                                PermKeys.PERMS_STORAGE,
                                "下载文件需要存储权限",
                                true
                            )
                        }
                    } else {
                        // 任务进行中
                    }
                } else {

                    // 启动浏览器
                    val intent = Intent()
                    // ACTION_VIEW on the detail URL, wrapped in a chooser so the user picks the
                    // app that opens it.
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(appInfo.detailUrl)
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"))

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()

        val appListTitle = AppWallMgr.entryTitle ?: "应用列表"

        // Must precede applyAppWallStyle and setAdapter, which dereference the lateinit layout and
        // appbar.
        layout = bindLayout(R.layout.app_list_activity) as AppListActivityBinding

        appbar = bindAppbar(
            R.layout.laa_appbar,
            R.drawable.ic_nav_back,
            titleStr = appListTitle
        ) as LaaAppbarBinding

        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent

        // 根据样式来设置样式
        applyAppWallStyle()

        setAdapter()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // If either pending field is null, the !! throws and the grant adds nothing. Any exception
        // from add is also reported to the user with a toast.
        try {
            // 同意下载后, 添加下载任务
            AppWallTask.add(permPosition!!, permItem!!)
        } catch (e: Exception) {
            ToastUtil.show(this, "添加下载任务失败")
        }
        // Cleared whether or not the add succeeded, so a later grant cannot reuse a stale row.
        permPosition = null
        permItem = null
    }

    override fun onPermissionsDeniedDeep(requestCode: Int, perms: List<String>) {
        super.onPermissionsDeniedDeep(requestCode, perms)
        // Deep denial only reports the failure; the pending download is dropped, not retried.
        ToastUtil.show(this, "获取存储权限失败")
        permPosition = null
        permItem = null
    }
}
