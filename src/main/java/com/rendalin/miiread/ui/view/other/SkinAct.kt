/*
 * Shows downloaded skins in a three-column grid and built-in light and night themes in a
 * horizontal strip. initData creates the skin adapter, initEvent wires its click and long-press
 * handlers, and initView sets up the optional banner and both lists, asks the presenter for skins
 * and shows the loading state. The presenter answers through handleGetSkinListSuccess or
 * handleGetSkinListErr, and both hide the loading state. Skin files are deleted on an IO thread
 * and reported back through DeleteObserver, while theme clicks rewrite AppConf while holding
 * ThemeCheckService's write lock.
 */
package com.rendalin.miiread.ui.view.other

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.SkinActBinding
import com.rendalin.miiread.service.ThemeCheckService
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.readstyle.ThemeAdapter
import com.rendalin.miiread.ui.adps.setting.SkinAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.SkinPresenter
import com.rendalin.miiread.ui.presenter.contract.SkinContract
import com.rendalin.miiread.ui.widget.decorations.NormalGirdDecoration
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.AdsPage
import com.briletec.bookread.data.model.Skin
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ScreenUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class SkinAct : BaseAct<SkinPresenter>(), SkinContract.View {

    /**
     * Provides the banner container, the skin grid and the theme strip that initView configures.
     */
    @BindLayout(R.layout.skin_act)
    private lateinit var layout: SkinActBinding

    @BindAppbar(R.layout.appbar, title = R.string.skin, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarBinding

    /**
     * Created only when at least one source or shelf book exists, so it can stay null; onDestroy
     * clears it through a safe call.
     */
    private var bannerLoader: AdsHelper.BannerLoader? = null
    /**
     * Nullable, but initEvent, initView and the callbacks dereference it with !!, so initData must
     * have run before any of them.
     */
    var skinAdapter: SkinAdapter? = null
    var themeAdapter: ThemeAdapter? = null

    override fun initData() {
        skinAdapter = SkinAdapter(this)
    }

    override fun initEvent() {
        super.initEvent()
        skinAdapter!!.setItemClickListener(object : OnItemClickListener {
            override fun onChildClick(view: View?, index: Int) {
                super.onChildClick(view, index)
            }

            override fun onClick(view: View?, index: Int) {
                // putExtra only accepts a Skin here because Skin is Serializable or Parcelable;
                // SkinDetailAct reads it under the key "skinBean".
                val item: Skin = skinAdapter!!.getItem(index)!!

                startActivity(Intent(this@SkinAct, SkinDetailAct::class.java).apply {
                    putExtra("skinBean", item)
                })
            }

            override fun onLongClick(view: View?, index: Int): Boolean {
                // Returning true consumes the long press; a null item is tolerated because
                // popDeleteSkinFileMenu returns early on it.
                popDeleteSkinFileMenu(view!!, skinAdapter!!.getItem(index))
                return true
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).init()
    }

    override fun initInjector(): SkinPresenter { return SkinPresenter() }

    override fun initView() {
        super.initView()
        val skinMgr = SkinMgr

        // Either count being non-zero is enough, for example 0 sources and 2 shelf books still
        // loads the banner.
        if (SourceRepo.countSource() != 0 || BookRepo.countShelf() != 0) {
            val screenUtil = ScreenUtil
            // Leaves 32dp of horizontal margin, so on a 1080 px wide screen where dp2px(32) gives
            // 96, the banner is 984 px wide.
            val width = screenUtil.getScreenWidth(this) - screenUtil.dp2px(32)
            bannerLoader = AdsHelper.BannerLoader(
                this,
                AdsPage.SkinList.code,
                width,
                layout.adBanner
            )
            bannerLoader?.load()
        }

        // Tints the back icon with the active skin's "toolbar_widget" colour so it stays visible
        // on the themed toolbar.
        appbar.toolbar.setNavigationIcon(
            getDrawableTint(R.drawable.ic_nav_back,
                skinMgr.getColor(this, "toolbar_widget")
            )
        )
        val glm = GridLayoutManagerFixed(this, 3)
        layout.recyclerView.layoutManager = glm
        layout.recyclerView.adapter = skinAdapter
        // The decoration gets the same span count as the grid so its spacing matches the three
        // columns.
        layout.recyclerView.addItemDecoration(
            NormalGirdDecoration(0f, 6f, glm.spanCount)
        )
        // The result comes back through handleGetSkinListSuccess or handleGetSkinListErr, which
        // end the loading state shown at the end of this method.
        mPresenter!!.getSkinList()

        val llm = LinearLayoutManagerFixed(this)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        layout.themeLv.setLayoutManager(llm)
        // An entry is marked selected only when skinResources() is null and its style equals
        // AppConf.themeId, so while skin resources exist no theme is marked.
        val resources = skinMgr.skinResources()
        val themeId = AppConf.themeId
        // Thirteen slots hold the light "Abs" theme, four light themes, four night themes and the
        // night "Abs" theme, with null separators at 1, 6 and 11.
        val eles: Array<ThemeAdapter.ThemeEle?> = arrayOfNulls(13)

        eles[0] = ThemeAdapter.ThemeEle(this, R.style.ThemeLightAbs, resources == null && themeId == R.style.ThemeLightAbs)

        //这个是空的，占位而已
        eles[1] = null

        eles[2] = ThemeAdapter.ThemeEle(this, R.style.ThemeLight1, resources == null && themeId == R.style.ThemeLight1)

        eles[3] = ThemeAdapter.ThemeEle(this, R.style.ThemeLight2, resources == null && themeId == R.style.ThemeLight2)

        eles[4] = ThemeAdapter.ThemeEle(this, R.style.ThemeLight3, resources == null && themeId == R.style.ThemeLight3)

        eles[5] = ThemeAdapter.ThemeEle(this, R.style.ThemeLight4, resources == null && themeId == R.style.ThemeLight4)

        //这个是空的，占位而已
        eles[6] = null

        eles[7] = ThemeAdapter.ThemeEle(this, R.style.ThemeNight1, resources == null && themeId == R.style.ThemeNight1)

        eles[8] = ThemeAdapter.ThemeEle(this, R.style.ThemeNight2, resources == null && themeId == R.style.ThemeNight2)

        eles[9] = ThemeAdapter.ThemeEle(this, R.style.ThemeNight3, resources == null && themeId == R.style.ThemeNight3)

        eles[10] = ThemeAdapter.ThemeEle(this, R.style.ThemeNight4, resources == null && themeId == R.style.ThemeNight4)

        //这个是空的，占位而已
        eles[11] = null

        eles[12] = ThemeAdapter.ThemeEle(this, R.style.ThemeNightAbs, resources == null && themeId == R.style.ThemeNightAbs)

        themeAdapter = ThemeAdapter(this, eles)
        themeAdapter!!.setOnThemeActionItemClick(object : ThemeAdapter.OnThemeActionItemClick {
            override fun onItemClick(ele: ThemeAdapter.ThemeEle?, position: Int) {
                // Holding the write lock keeps other users of themeCheckLock waiting until AppConf
                // has been rewritten; the finally block releases it even if toggling throws.
                ThemeCheckService.themeCheckLock
                    .writeLock().lock()
                try {
                    // Picking ThemeNightAbs also turns auto-night off.
                    val nightAbsChosen = ele != null && ele.tid == R.style.ThemeNightAbs
                    if (nightAbsChosen) {
                        AppConf.autoNightEnable = false
                    }
                    // The current skin path is kept as the night path and then cleared, so the
                    // chosen built-in theme applies without a skin file.
                    AppConf.skinFilePathNight = AppConf.skinFilePath
                    AppConf.skinFilePath = null
                    toggleThemeByTid(nightAbsChosen, ele!!.tid)
                } finally {
                    ThemeCheckService.themeCheckLock
                        .writeLock().unlock()
                }

            }
        })

        layout.themeLv.setAdapter(themeAdapter)

        // Scrolls to the first non-null slot whose style equals themeId, for example ThemeNight2
        // gives position 8; if nothing matches, the strip is not scrolled.
        for (i in 0..12) {
            if (eles[i] != null && themeId == eles[i]!!.tid) {
                layout.themeLv.scrollToPosition(i)
                break
            }
        }

        showLoading(true, false)
    }

    /**
     * Shows a small popup with a single delete action under the pressed grid item; it returns
     * without showing anything when the skin is null.
     */
    private fun popDeleteSkinFileMenu(view: View, skin: Skin?) {
        if (skin == null) {
            return
        }

        val popBgColor: Int = UIDrawableUtil.getPopBgColor(context())
        // The ripple colour blended over the popup background becomes the pressed colour of the
        // delete row.
        val blendColor: Int = ColorUtil.blendColor(
            ThemeUtil.resolveColor(context(),
            R.attr.rippleColor), popBgColor)
        val popupWindow = PopupWindow(context())
        popupWindow.contentView = layoutInflater.inflate(
            R.layout.menu_delete_skin, null, false)
        // Elevation is only set on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.contentView.findViewById<View>(R.id.ll_content)
                .elevation = resources
                .getDimensionPixelSize(R.dimen.pop_context_menu_elevation).toFloat()
        }
        popupWindow.contentView.findViewById<View>(R.id.ll_content)
            .background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0, resources.getDimensionPixelSize(R.dimen.pop_context_menu_radius).toFloat(), Color.TRANSPARENT, popBgColor)
        val actionView = popupWindow.contentView.findViewById<TextView>(R.id.action_delete)
        actionView.setOnClickListener { v: View ->
            if (v.id == R.id.action_delete) {
                // Emits true after a successful delete and otherwise an error whose message
                // DeleteObserver shows as a toast; the onComplete that follows an onError is
                // ignored by RxJava.
                Observable.create(ObservableOnSubscribe { e: ObservableEmitter<Boolean> ->
                    val skinFile = File(skin.localPath)
                    if (skinFile.exists()) {
                        if (skinFile.delete()) {
                            e.onNext(true)
                        } else {
                            e.onError(Throwable("删除皮肤文件失败"))
                        }
                        e.onComplete()
                    } else {
                        e.onError(Throwable("皮肤文件不存在"))
                        e.onComplete()
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(DeleteObserver(this, skin))
            }
            // The popup closes right after the click, before the deletion has finished.
            popupWindow.dismiss()
        }
        actionView.background = UIDrawableUtil.getStateListBgColorDrawable(blendColor,
            popBgColor, UIDrawableUtil.getDialogItemRadiusArrayMiddle(resources
                .getDimensionPixelSize(R.dimen.pop_context_menu_radius).toFloat()))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        view.getGlobalVisibleRect(Rect())
        // Anchored below the pressed view but shifted 300 px upward, so it overlaps the item.
        PopupWindowCompat.showAsDropDown(popupWindow,
            view, 0, -300, Gravity.START or Gravity.BOTTOM)
    }

    override fun onDestroy() {
        bannerLoader?.clear()
        super.onDestroy()
    }

    /**
     * On failure the grid keeps whatever it showed before; only the loading state ends.
     */
    override fun handleGetSkinListErr(e: Throwable) {
        hideLoading()
    }

    override fun handleGetSkinListSuccess(skins: List<Skin>) {
        skinAdapter!!.setSkins(skins)
        hideLoading()
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [Tag("SKIN_FILE_DELETE_OK")]
    )
    /**
     * The path is ignored and every row is refreshed, for example 6 items give 6 notifyItemChanged
     * calls.
     */
    fun handleSkinDeleteOk(path: String?) {
        val itemCount = skinAdapter!!.itemCount
        for (i in 0 until itemCount) {
            skinAdapter!!.notifyItemChanged(i)
        }
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [Tag("SKIN_DOWNLOAD_OK")]
    )
    /**
     * Same whole-grid refresh as after a delete, triggered when a skin download finishes.
     */
    fun handleSkinDownloadOk(path: String?) {
        val itemCount = skinAdapter!!.itemCount
        for (i in 0 until itemCount) {
            skinAdapter!!.notifyItemChanged(i)
        }
    }

    /**
     * onNext calls handleSkinDeleteOk directly on the activity instead of posting the bus event;
     * onError only shows the toast.
     */
    private class DeleteObserver(private val act: SkinAct, private val skin: Skin) :
        SimpleObserver<Any>() {
        override fun onNext(o: Any) {
            act.handleSkinDeleteOk(skin.localPath)
        }

        override fun onError(e: Throwable) {
            act.toast(e.message)
        }
    }

}
