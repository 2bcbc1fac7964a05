/*
 * Shows the details of one skin passed in the intent, and moves a single action button between
 * download, update, use and reboot states. initData reads the Skin and builds the download and use
 * listeners. initView fills in the views and picks the button's first state from three checks:
 * whether the skin file parses as a package, whether it is the active skin file, and whether its
 * MD5 matches. The presenter reports download progress, errors and success through the handle
 * methods, and each one posts its view changes to the main thread through sendNotify. Using a skin
 * swaps the skin resources under the theme-check write lock and then reopens this screen with a
 * fade.
 */
package com.rendalin.miiread.ui.view.other

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.SkinDetailActBinding
import com.rendalin.miiread.service.ThemeCheckService
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.setting.SkinDetailBannerAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.SkinDetailPresenter
import com.rendalin.miiread.ui.presenter.contract.SkinDetailContract
import com.rendalin.miiread.ui.widget.decorations.NormalLinearHorizontalDecoration
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.Skin
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.MD5Utils
import com.briletec.libapputil.ScreenUtil

import java.io.File
import java.util.Locale

import kotlin.concurrent.withLock

class SkinDetailAct : BaseAct<SkinDetailPresenter>(), SkinDetailContract.View,
    BaseAct.ThemeChangeObserver {

    @BindAppbar(R.layout.appbar, title = R.string.skin_detail, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarBinding

    @BindLayout(R.layout.skin_detail_act)
    lateinit var layout: SkinDetailActBinding

    /**
     * Set only in initView, when this skin is the one in use and its file's MD5 differs from the
     * expected one. It makes a successful download offer a restart instead of applying the skin in
     * place.
     */
    private var skinOnUseHasUpdate = false
    private var skin: Skin? = null
    /**
     * Both listeners stay null until initData builds them, and passing null to setOnClickListener
     * leaves the button with no handler.
     */
    private var downloadAction: View.OnClickListener? = null
    private var useSkinAction: View.OnClickListener? = null
    private var bannerAdapter: SkinDetailBannerAdapter? = null

    /**
     * Hides the bar and puts the button back into its download state, so a tap retries through
     * downloadAction.
     */
    override fun handleDownloadSkinErr() {
        runOnUiThread {
            sendNotify(object : BaseAct.Notify {
                override fun onNotify() {
                    layout.progress.visibility = View.GONE
                    toast(R.string.skin_download_err)
                }
            })
            layout.action.setOnClickListener(downloadAction)
            layout.action.text = resources.getString(R.string.skin_download)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun handleDownloadSkinProgress(progress: Int) {
        runOnUiThread {
            sendNotify(object : BaseAct.Notify {
                override fun onNotify() {
                    if (layout.progress.visibility == View.GONE) {
                        layout.progress.visibility = View.VISIBLE
                    }
                    // The bar is stretched horizontally by the percentage, so 45 gives a scale of
                    // 0.45 and 100 gives full width.
                    layout.progress.scaleX = progress / 100.0f
                    // The same as progress < 100. At 100 the label already reads as "use", but the
                    // click handler only changes when success arrives.
                    if (progress - 100 < 0) {
                        layout.action.text = "下载中... $progress%"
                    } else {
                        layout.action.text =
                            resources.getString(R.string.skin_to_use)
                    }
                }
            })
        }
    }

    override fun handleDownloadSkinSuccess(savedPath: String) {
        // Like the progress, this arrives off the main thread: it is queued after the progress
        // updates already sent, so the last one does not show the bar again.
        runOnUiThread {
            sendNotify(object : BaseAct.Notify {
                override fun onNotify() {
                    layout.progress.visibility = View.GONE
                    // The file in use has just been replaced, so the button restarts the app
                    // through MApp.reboot and shows a toast asking for a manual restart if that
                    // call returns false.
                    if (skinOnUseHasUpdate) {
                        layout.action.text = resources.getString(R.string.skin_to_reboot_use)
                        layout.action.setOnClickListener {
                            if (!MApp.getInstance().reboot()) toast("自动重启应用失败，请手动停止应用并重启")
                        }
                    } else {
                        layout.action.text = resources.getString(R.string.skin_to_use)
                        layout.action.setOnClickListener(useSkinAction)
                    }
                }
            })
        }
    }

    override fun initData() {
        // If the extra is missing, the screen backs out and returns before any of the later skin!!
        // uses in this method run.
        skin = intent.getParcelableExtra<Skin>("skinBean")
        if (null == skin) {
            onBackPressed()
            return
        }
        bannerAdapter = SkinDetailBannerAdapter(this, skin!!.banners)
        downloadAction = View.OnClickListener {
            // Starts the download in the presenter built by initInjector, which then reports back
            // through the handle methods.
            mPresenter!!.downloadSkin(skin)
        }
        useSkinAction = View.OnClickListener {
            // The skin swap happens while holding ThemeCheckService's write lock, so code that
            // takes the read lock never sees resources that are only half switched.
            ThemeCheckService.themeCheckLock.writeLock().withLock {
                layout.action.text = resources.getString(R.string.skin_on_use)
                // Applying a chosen skin turns automatic night mode off.
                AppConf.autoNightEnable = false
                SkinMgr.setSkinResources(skin!!.localPath)
                SkinMgr.resetSkinRes()
                AppConf.loadReadStyle()
                // Reopens this screen so it is drawn again with the new resources.
                onThemeChange()
            }
        }
        setThemeChangeObserver(this)
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        run {
            appbar.toolbar.navigationIcon = getDrawableTint(
                R.drawable.ic_nav_back,
                SkinMgr.getColor(this, "toolbar_widget")
            )
        }
        // The cover has no size until its first layout pass. The listener removes itself so it
        // runs only once, then loads the image at the view's exact pixel size, and skips loading
        // if either side is zero.
        layout.cover.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layout.cover.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (layout.cover.width > 0 && layout.cover.height > 0) {
                    // load cover.
                    Glide.with(this@SkinDetailAct)
                        .load(skin!!.cover)
                        .apply(
                            RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(layout.cover.width, layout.cover.height)
                                .centerCrop()
                                .placeholder(R.drawable.ic_book_cover)
                        )
                        .into(layout.cover)
                }
            }
        })
        layout.name.text = skin!!.name
        layout.size.text = skin!!.size
        layout.tip.text = skin!!.tip
        layout.desc.text = skin!!.desc
        // A rounded rectangle with a 32dp radius and a translucent dark fill serves as the
        // progress bar's background.
        layout.progress.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0, ScreenUtil.dp2px(32f), 0,
            Color.parseColor("#36000000")
        )
        // The ripple background is built from theme attributes only when no skin resources are
        // loaded; otherwise the layout's own background is kept.
        if (SkinMgr.skinResources() == null) {
            layout.action.background = UIDrawableUtil.getRippleDrawable(
                0, 0,
                ThemeUtil.resolveColor(this, R.attr.colorControlActivated),
                ThemeUtil.resolveColor(this, R.attr.divider),
                ScreenUtil.dp2px(32),
            )
        }
        layout.recyclerView.layoutManager =
            LinearLayoutManagerFixed(this).also { it.orientation = LinearLayoutManager.HORIZONTAL }
        layout.recyclerView.addItemDecoration(
            NormalLinearHorizontalDecoration(
                12f,
                9f
            )
        )
        layout.recyclerView.adapter = bannerAdapter
        // A null result from getPackageArchiveInfo means the file is missing or cannot be parsed
        // as a package, so the button falls through to the download state.
        if (null != packageManager.getPackageArchiveInfo(skin!!.localPath, PackageManager.GET_ACTIVITIES)) {
            if (skin!!.localPath == AppConf.skinFilePath) {
                layout.action.text = resources.getString(R.string.skin_on_use)
                layout.action.setOnClickListener(null)
                // Both hashes are lowercased before comparing, so case does not matter. A null md5
                // on the skin never equals the file hash, so it always leads to the update state.
                if (MD5Utils.getFileMD5(File(skin!!.localPath)).lowercase(Locale.ROOT) !=
                    skin!!.md5?.lowercase(Locale.ROOT)) {
                    layout.action.text = resources.getString(R.string.skin_to_update)
                    layout.action.setOnClickListener(downloadAction)
                    skinOnUseHasUpdate = true
                }
            } else {
                layout.action.text = resources.getString(R.string.skin_to_use)
                layout.action.setOnClickListener(useSkinAction)
            }
        } else {
            layout.action.text = resources.getString(R.string.skin_download)
            layout.action.setOnClickListener(downloadAction)
        }
    }

    /**
     * Clears the cached skin ids and resources, starts a fresh copy of this screen with the same
     * skin, and finishes this one after the long animation time so the fades can play.
     */
    override fun onThemeChange() {
        SkinMgr.clearSkinResIdAndRes()
        startActivityByAnim(
            Intent(this@SkinDetailAct, SkinDetailAct::class.java)
                .putExtra("skinBean", skin),
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        handler!!.postDelayed(
            { finish() },
            resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    /**
     * Gives BaseAct the presenter that serves as mPresenter.
     */
    override fun initInjector(): SkinDetailPresenter {
        return SkinDetailPresenter()
    }
}
