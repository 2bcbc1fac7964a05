/*
 * Builds the "mine" tab: a fragment whose rows open settings, skin, source and cache screens, run
 * local or cloud backup and restore, show cloud-disk and handbook status, and host an app-wall
 * entry and an ad banner. On view creation it wires the click handler, copies skin colours into
 * the shared AppWallStyle and may start a banner; bindView fills every status row from AppConf and
 * the repositories. bindEvent subscribes to RxBus2 tags so later changes re-run the matching
 * refresh method. Backup and restore go through a confirmation dialog, then either DataBackup's
 * local methods or its cloud methods with a net-disk picked by NetDiskHelper.
 */
package com.rendalin.miiread.ui.view.host

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.RequestOptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.ShareCtrl
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.databinding.MineFragBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.book.BookCacheAct
import com.rendalin.miiread.ui.view.other.AboutAct
import com.rendalin.miiread.ui.view.other.NetDiskListAct
import com.rendalin.miiread.ui.view.other.SettingAct
import com.rendalin.miiread.ui.view.other.SkinAct
import com.rendalin.miiread.ui.view.source.SourceFilterAct
import com.rendalin.miiread.ui.view.source.SourceListAct
import com.rendalin.miiread.utils.NetDiskHelper
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.AdsPage
import com.briletec.bookread.data.model.conf.Conf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SoftUtil
import com.briletec.bookread.work.vmodel.MineVModel
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libappshell.ui.view.HtmlAct
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ScreenUtil
import com.briletec.libappwall.AppStoreMgr
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.AppWallStyle
import com.briletec.libappwall.ui.dlgs.AppStoreSheet
import com.briletec.libnetdisk.model.NetDiskStatus
import com.briletec.libnetdisk.model.NetDiskType

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineFrag : BaseFrag<IPresenter>() {
    @BindLayout(R.layout.mine_frag)
    private lateinit var layout: MineFragBinding
    /**
     * Created on first access, which is in bindView or in the divider-change subscription, not at
     * construction.
     */
    private val mineVModel by lazy {
        val owner = MineFragOwnerFragment(this)
        ViewModelProvider(MineFragViewModelStore(owner)(), MineFragViewModelFactory(owner, this)())[MineVModel::class.java]
    }
    /**
     * Set only when onViewCreated finds at least one source or shelf book; onDestroyView clears it
     * if present.
     */
    private var bannerLoader: AdsHelper.BannerLoader? = null

    /**
     * Single click handler bound through the layout's viewEvent variable; ids not listed fall
     * through and do nothing.
     */
    private val viewEvent: ViewEvent = object: ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.data_backup -> {
                    activity() ?: return
                    // The same dataBackup lambda is passed for both callback slots, so whichever
                    // one requirePermissions invokes leads to the same confirmation dialog.
                    requirePermissions(9713, PermKeys.PERMS_STORAGE, "本地备份需要存储权限", true, { dataBackup() }, { dataBackup() })
                }
                R.id.data_restore -> {
                    activity() ?: return
                    requirePermissions(9714, PermKeys.PERMS_STORAGE, "本地恢复需要存储权限", true, { dataRestore() }, { dataRestore() })
                }
                R.id.item_night_mode -> {
                    val act = requireActivity() as BaseAct<*>
                    // The switch and icon are set from the inverted current flag before the
                    // activity toggles the theme, so they show the state the toggle moves to.
                    layout.nightMode.isChecked = !AppConf.isThemeNight
                    layout.nightModeIcon.setImageResource(if (!AppConf.isThemeNight) R.drawable.ic_daytime_24dp else R.drawable.ic_brightness)
                    act.onToggleNightLightByClick()
                }
                R.id.item_skin_style -> {
                    activity()?.run {
                        this@MineFrag.startActivity(Intent(this, SkinAct::class.java))
                    }
                }
                R.id.item_source_mgr -> {
                    activity()?.run {
                        SourceListAct.start(this)
                    }
                }
                R.id.item_source_filter -> {
                    activity()?.run {
                        SourceFilterAct.startThis(this)
                    }
                }
                R.id.item_cache_task -> {
                    activity()?.also {
                        BookCacheAct.startThis(it)
                    }
                }
                R.id.item_cloud_backup -> {
                    val act = activity() ?: return
                    startActivity(Intent(act, NetDiskListAct::class.java))
                }
                R.id.item_app_star -> {
                    // A store matching the system is opened directly; otherwise the picker sheet
                    // is shown only when a store list exists, and nothing happens when neither is
                    // found.
                    val storeSystem = AppWallMgr.getStoreEqualSystem(requireContext())
                    if (null != storeSystem) {
                        AppStoreMgr.jumpToStore(requireActivity(), storeSystem)
                    } else if (AppWallMgr.getStores(requireContext()) != null) {
                        AppStoreSheet.newInstance().setCanceledOnTouchOutside(true).show(childFragmentManager)
                    }
                }
                R.id.item_share -> {
                    val act = activity() as? BaseAct<*> ?: return
                    ShareCtrl.handleShareBottomSheet(childFragmentManager, act, null)
                }
                R.id.item_website -> {
                    activity() ?: return
                    // When no installed app can view the URL, the resulting
                    // ActivityNotFoundException is swallowed and the click has no effect.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConf.appWebsite)))
                    } catch (e: android.content.ActivityNotFoundException) {

                    }
                }
                // Storing the config version as the last seen one and clearing the label removes
                // the update badge bindView shows when ver.v exceeds appHandbookVerPrev. A parse
                // failure is ignored and the page still opens if bindView already stored a URL.
                R.id.item_handbook -> {
                    try {
                        val ver = Conf.Version.fromJson(AppConf.appHandbookConf!!)
                        AppConf.appHandbookVerPrev = ver.v
                        layout.handbook.text = null
                    } catch (e: Exception) {
                    }
                    if (!AppConf.appHandbookUrl.isNullOrEmpty()) {
                        HtmlAct.startThis(context!!, context!!.getString(R.string.handbook), AppConf.appHandbookUrl!!)
                    }
                }
                R.id.item_settings -> {
                    activity()?.run {
                        SettingAct.startThis(this)
                    }
                }
                R.id.item_about -> {
                    activity()?.run {
                        AboutAct.startThis(this)
                    }
                }
            }
        }
    }

    /**
     * The dialog's first button callback runs doBackup and its second runs cloudBackup; touching
     * outside cancels it.
     */
    internal fun dataBackup() {
        val act = activity() ?: return
        DlgUtil.showConfirm(act, R.string.backup_confirmation, R.string.backup_message,
                R.string.backup_to_web, R.string.backup_to_local, { _ -> doBackup() }, { _ -> cloudBackup() }, cancelEnableByTouch = true)
    }

    /**
     * The loading indicator is shown before subscribing; nothing in this method hides it.
     */
    private fun doBackup() {
        showLoading()
        DataBackup.backup(false).subscribe(BackupLocalObserver(this))
    }

    /**
     * Checks run in order: no disk configured, disk offline, no network, and only then the upload.
     * The disk!! relies on any status other than None or Offline coming with a non-null disk.
     */
    private fun cloudBackup() {
        activity() ?: return
        val (status, disk) = NetDiskHelper.getEnableWithStatus(AppConf.netDiskUsing)
        if (status == NetDiskStatus.None) {
            toast(R.string.net_disk_toast_config_ask)
        } else if (status == NetDiskStatus.Offline) {
            toast((getResources().getString(R.string.net_disk_off) + "  "
                    + getResources().getString(R.string.net_disk_toast_config_ask)))
        } else {
            if (!NetworkUtil.isNetWorkAvailable()) {
                toast(R.string.network_connection_unavailable)
            } else {
                showLoading()
                DataBackup.cloudBackup(disk!!, BackupWebListener(this))
            }
        }
    }

    internal fun dataRestore() {
        val act = activity() ?: return
        DlgUtil.showConfirm(act, R.string.restore_confirmation, R.string.restore_message,
                R.string.restore_from_web, R.string.restore_from_local,
                { _ ->
                    showLoading()
                    // DataBackup.restore runs on the io scheduler and its Boolean result reaches
                    // RestoreLocalObserver on the main thread; an exception thrown inside create
                    // is delivered to the observer as onError.
                    Observable.create { emitter: ObservableEmitter<Boolean> ->
                        emitter.onNext(DataBackup.restore())
                        emitter.onComplete()
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RestoreLocalObserver(this))
                },
                { _ -> cloudRestore() }, cancelEnableByTouch = true)
    }

    /**
     * Same status and network checks as cloudBackup, ending in a cloud restore instead of an
     * upload.
     */
    private fun cloudRestore() {
        activity() ?: return
        val (status, disk) = NetDiskHelper.getEnableWithStatus(AppConf.netDiskUsing)
        if (status == NetDiskStatus.None) {
            toast(R.string.net_disk_toast_config_ask)
        } else if (status == NetDiskStatus.Offline) {
            toast((getResources().getString(R.string.net_disk_off) + "  "
                    + getResources().getString(R.string.net_disk_toast_config_ask)))
        } else {
            if (!NetworkUtil.isNetWorkAvailable()) {
                toast(R.string.network_connection_unavailable)
            } else {
                showLoading()
                DataBackup.cloudRestore(disk!!, RestoreWebListener(this))
            }
        }
    }

    /**
     * Copies the current skin's colours into the process-wide AppWallStyle object. The image
     * fields are written only when the skin supplies a drawable, so otherwise whatever value they
     * held before is kept.
     */
    private fun loadAppWallStyle() {
        AppWallStyle.let {
            var clr = SkinMgr.getColor(context(), SkinMgr.ResourcesName.toolbar_bg, R.attr.toolbar_bg)
            it.statusFontDark = ColorUtil.isColorLight(clr)
            it.appbarBackgroundColor = clr
            var drawable = SkinMgr.getDrawable(context(), SkinMgr.ResourcesName.toolbar_bg)
            if (null != drawable)
                it.appbarBackgroundImage = drawable
            it.appbarWidgetColor = SkinMgr.getColor(context(), SkinMgr.ResourcesName.toolbar_widget, R.attr.toolbar_widget)
            it.backgroundColor = SkinMgr.getColor(context(), SkinMgr.ResourcesName.background, R.attr.background)
            drawable = SkinMgr.getDrawable(context(), SkinMgr.ResourcesName.main_content_bg)
            if (null != drawable)
                it.backgroundImage = drawable
            clr = SkinMgr.getColor(context(), SkinMgr.ResourcesName.text_default, R.attr.text_default)
            it.textDefaultColor = clr
            clr = SkinMgr.getColor(getContext(), SkinMgr.ResourcesName.text_summary, R.attr.text_summary)
            it.textSummaryColor = clr
            // Entry title and text reuse the default and summary text colours set just above.
            it.entryTitleColor = it.textDefaultColor
            it.entryTextColor = it.textSummaryColor
            // The style is pushed to the app-wall view only when a skin resource set is loaded.
            if (SkinMgr.skinResources() != null) {
                layout.appWall.applyAppWallStyle()
            }
        }
    }

    /**
     * With no disk or status None the row is reset to its placeholder text and icon and the method
     * returns early.
     */
    private fun setCloudBackup() {
        val (status, disk) = NetDiskHelper.getEnableWithStatus(AppConf.netDiskUsing)
        if (null == disk || status == NetDiskStatus.None) {
            layout.cloudBackupIcon.setImageDrawable(null)
            layout.cloudBackupDesc.text = getString(R.string.net_disk_set_not_yet)
            layout.cloudBackupLabel.text = "云备份"
            return
        }
        if (null != disk.avatarUrl) {
            // The avatar is decoded into a 20 dp square, cropped, and given rounded corners of
            // radius 20 passed to RoundedCorners.
            val options = RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .override(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20))
                .transform(RoundedCorners(20))
            Glide.with(layout.cloudBackupIcon)
                .load(disk.avatarUrl)
                .apply(options)
                .into(layout.cloudBackupIcon)
        } else {
            // Without an avatar the logo comes from the NetDiskType whose label matches the disk
            // name; when none matches, the icon is left unchanged.
            var llType: NetDiskType? = null
            if (null != NetDiskType.labelOf(disk.name).also { llType = it }) {
                layout.cloudBackupIcon.setImageResource(llType!!.logoRes)
            }
        }
        layout.cloudBackupLabel.text = "${disk.name}（云备份）"
        // Both descriptions are formatted with the disk's accessKey; only the paused or running
        // wording differs.
        if (status == NetDiskStatus.Offline) {
            layout.cloudBackupDesc.text = getString(R.string.net_disk_pausing, disk.accessKey)
        } else {
            layout.cloudBackupDesc.text = getString(R.string.net_disk_running, disk.accessKey)
        }
    }

    /**
     * An empty or null skin path means no skin file is in use, so a swatch is drawn from the
     * theme's foreground and background_clone colours and the name label is cleared.
     */
    private fun setSkinStyle() {
        val needPureCustomStyle = AppConf.skinFilePath.isNullOrEmpty()
        layout.skinStylePure.visibility = if (needPureCustomStyle) View.VISIBLE else View.GONE

        if (needPureCustomStyle) {
            val themeId = AppConf.themeId
            val iconClr = ThemeUtil.resolveColorByTheme(requireContext(), themeId, R.attr.foreground, 0)
            val bgClr = ThemeUtil.resolveColorByTheme(requireContext(), themeId, R.attr.background_clone, 0)
            // The swatch uses a 2 dp stroke and 16 dp corners, and the same drawable serves both
            // states of the state list.
            val normalState = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                ScreenUtil.dp2px(2),
                ScreenUtil.dp2px(16f),
                iconClr,
                bgClr
            )
            layout.skinStylePure.background = UIDrawableUtil.getStateListBgDrawable(normalState, normalState)
            layout.skinStyle.text = null
        } else {
            // Drops everything up to the last '/' and everything from the first '.' after it. For
            // example, "/files/skin/ocean.skin" becomes "ocean".
            layout.skinStyle.text = AppConf.skinFilePath?.let {
                val filename = it.substring(it.lastIndexOf("/") + 1)
                filename.substring(0, filename.indexOf("."))
            }
        }
    }

    /**
     * The hint appears only when the filter count is zero; any other count leaves the label empty.
     */
    private fun setSourceFilter() {
        layout.sourceFilter.text = let {
            val cnt = SourceRepo.countFilter()
            if (0 == cnt) "您还未导入规则" else ""
        }
    }

    /**
     * Same rule as setSourceFilter, driven by the source count.
     */
    private fun setSourceMgr() {
        layout.sourceMgr.text = let {
            val cnt = SourceRepo.countSource()
            if (0 == cnt) "您还未导入书源" else ""
        }
    }

    override fun initInjector(): IPresenter? = null

    override fun couldExitApp(): Boolean = true

    /**
     * Each subscription is registered against this fragment and re-runs one refresh. SourceRefresh
     * updates only the source-manager row, not the filter row.
     */
    override fun bindEvent() {
        super.bindEvent()
        RxBus2.let {
            it.subscribe(this, RxBus2Tags.NetDiskChanged::class.java) {
                setCloudBackup()
            }
            it.subscribe(this, RxBus2Tags.SourceRefresh::class.java) {
                setSourceMgr()
            }
            it.subscribe(this, RxBus2Tags.ListDividerEnabled::class.java) {
                mineVModel.showDivider.postValue(AppConf.listDividerEnable)
            }
        }
    }

    /**
     * Runs the initial fill of every row. It has to follow view binding, because it reads the
     * layout and assigns the view model.
     */
    override fun bindView() {
        super.bindView()
        layout.viewModel = mineVModel
        mineVModel.showDivider.postValue(AppConf.listDividerEnable)
        setCloudBackup()
        setSkinStyle()
        setSourceMgr()
        setSourceFilter()
        if (AppConf.appWebsite.isNullOrEmpty()) {
            layout.itemWebsite.visibility = View.GONE
        } else {
            layout.itemWebsite.visibility = View.VISIBLE
        }
        if (AppConf.appHandbookConf.isNullOrEmpty()) {
            layout.itemHandbook.visibility = View.GONE
        } else {
            layout.itemHandbook.visibility = View.VISIBLE
            // The handbook URL is stored here for the click handler. The badge appears when the
            // config version is newer than the last one opened; malformed JSON is ignored and
            // leaves the row visible without a badge.
            try {
                val ver = Conf.Version.fromJson(AppConf.appHandbookConf!!)
                AppConf.appHandbookUrl = ver.url
                if (ver.v > AppConf.appHandbookVerPrev)
                    layout.handbook.text = "有更新"
            } catch (e: Exception) {
            }
        }
        layout.dataBackupBtn.background = UIDrawableUtil.getDlgBtnBg(activity, true)
        layout.dataRestoreBtn.background = UIDrawableUtil.getDlgBtnBg(activity, true)
        layout.itemWebsite.visibility = if (SoftUtil.isChannelGoogle(requireContext())) View.GONE else View.VISIBLE
        layout.nightMode.isChecked = AppConf.isThemeNight
        layout.nightModeIcon.setImageResource(if (AppConf.isThemeNight) R.drawable.ic_daytime_24dp else R.drawable.ic_brightness)
        DrawableCompat.setTintList(layout.nightMode.trackDrawable, UIDrawableUtil.getSwitchTrackClrList(requireContext()))
        DrawableCompat.setTintList(layout.nightMode.thumbDrawable, UIDrawableUtil.getSwitchThumbClrList(requireContext()))

        AppConf.appWebsite.let {
            if (it.isNullOrEmpty()) {
                layout.itemWebsite.visibility = View.GONE
            } else {
                layout.website.text = it.replace("https://", "").replace("http://", "")
            }
        }
        // Visibility is recomputed on every readyStore emission using the same store rules as the
        // click handler.
        AppWallMgr.readyStore.observe(this) {
            val visibility = if (null != AppWallMgr.getStoreEqualSystem(requireContext()) || AppWallMgr.getStores(requireContext()) != null) View.VISIBLE else View.GONE
            layout.itemAppStar.visibility = visibility
        }
    }

    override fun onDestroyView() {
        // The banner is cleared before the superclass tears down the view it was loaded into.
        bannerLoader?.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent
        loadAppWallStyle()
        // A banner is requested only when at least one source or shelf book exists. Its width is
        // the screen width minus 32 dp; for example, a 1080 px screen where 32 dp is 96 px gives
        // 984 px.
        if (SourceRepo.countSource() != 0 || BookRepo.countShelf() != 0) {
            bannerLoader = AdsHelper.BannerLoader(requireActivity(),
                    AdsPage.Mine.code, ScreenUtil.getScreenWidth(requireContext()) - ScreenUtil.dp2px(32), layout.adBanner)
            bannerLoader!!.load()
        }
    }
}
