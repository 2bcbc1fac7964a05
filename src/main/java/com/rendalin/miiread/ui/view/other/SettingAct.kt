/*
 * Builds the settings screen as one always-expanded group of toggle rows, each seeded from an
 * AppConf value, and shows them in an expandable RecyclerView driven by SettingAdapter. initView
 * applies the background, may start a banner ad, calls setPresData to build the rows and adapter,
 * and then tints the toolbar icon. A tap on a checkable row flips it, and if its CheckBox is
 * visible the new state is written to the AppConf value matched by row title; some rows also post
 * a bus event. The thread-count row instead opens a NumberPicker dialog that writes
 * AppConf.threadNum on every change. onDestroy releases the banner.
 */
package com.rendalin.miiread.ui.view.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog

import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.SettingsActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.setting.SettingAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.widget.recycler.expandable.OnRecyclerViewListener
import com.rendalin.miiread.ui.widget.recycler.expandable.ele.RecyclerViewData
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.AdsPage
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.model.SettingChildBean
import com.briletec.bookread.work.model.SettingGrpBean
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.SystemUtil

class SettingAct : BaseAct<IPresenter>() {

    companion object {
        fun startThis(context: Context) {
            context.startActivity(Intent(context, SettingAct::class.java))
        }
    }

    @BindLayout(R.layout.settings_act)
    private lateinit var layout: SettingsActBinding

    @BindAppbar(value = R.layout.appbar, title = R.string.setting, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarBinding
    var adapter: SettingAdapter? = null
    /**
     * These row beans are assigned in setPresData and must not be read before it runs; the click
     * handler compares a tapped row's title against them to decide which AppConf value to write.
     */
    private lateinit var wifiOnly: SettingChildBean
    private lateinit var autoBackupAtRun: SettingChildBean
    private lateinit var kanban: SettingChildBean
    private lateinit var kanbanClick: SettingChildBean
    private lateinit var listShelfShowRefreshT: SettingChildBean
    private lateinit var threadControl: SettingChildBean
    private lateinit var localEnable: SettingChildBean
    private lateinit var listDividerEnableBean: SettingChildBean


    // Disabled only when the finder config is on, matches this channel and version, and has type 2
    private val baseFuncFinderEnable: Boolean
        get() {
            val funcFinder = ShellMgr.conf?.funcFinder
            // Every clause must hold to return false; a null config, a switched-off finder, a
            // missing plats or verNames list, or any other type returns true.
            return !(funcFinder != null
                    && funcFinder.on
                    && funcFinder.plats != null
                    && funcFinder.plats!!.contains(AppUtil.getChannelCode(this))
                    && funcFinder.verNames != null
                    && funcFinder.verNames!!.contains(AppUtil.getVerName(this))
                    && funcFinder.type == 2)
        }

    /**
     * Stays null unless initView started a banner, so onDestroy uses a safe call.
     */
    private var  bannerLoader: AdsHelper.BannerLoader? = null

    /**
     * This screen has no presenter.
     */
    override fun initInjector(): IPresenter? {
        return null
    }

    override fun initEvent() {
        super.initEvent()

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))

        // A banner is loaded only when at least one source or one shelf book exists; with 0
        // sources and 0 shelf books bannerLoader stays null.
        if ( SourceRepo.countSource() != 0 || BookRepo.countShelf() != 0) {
            // The width is the screen minus 32dp; for example, a 1080px-wide screen at density 3
            // gives 1080 - 96 = 984px.
            val adWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(32)
            bannerLoader = AdsHelper.BannerLoader(this, AdsPage.Setting.code, adWidth, layout.adBanner)
            bannerLoader!!.load()
        }

        setPresData()

        // Replaces the plain back icon with one tinted by the skin's toolbar_widget colour, so it
        // matches the active skin.
        appbar.toolbar.setNavigationIcon(getDrawableTint(R.drawable.ic_nav_back,
                SkinMgr.getColor(this, "toolbar_widget")))

        // Starts the page at the top after the list has been filled.
        layout.scrollView.scrollTo(0, 0)
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Releases the banner before the activity is torn down.
        bannerLoader?.clear()
        super.onDestroy()
    }

    private fun setPresData() {
        // Each row's initial state is read from AppConf once, when the screen is built; later
        // outside changes are not reflected until the screen is opened again.
        val dataList = ArrayList<RecyclerViewData<SettingGrpBean, SettingChildBean>>()

        /*
         *普通设置
         */
        dataList.add(RecyclerViewData(SettingGrpBean(getString(R.string.normal_setting)),
            ArrayList<SettingChildBean>().apply {
                listShelfShowRefreshT = SettingChildBean(getString(R.string.list_shelf_show_refresh_time),
                    getString(R.string.list_shelf_show_refresh_time_tip), "", true,
                    AppConf.shelfShowLastUpdate, "")
                add(listShelfShowRefreshT)
                autoBackupAtRun = SettingChildBean(getString(R.string.auto_backup_at_run),
                    getString(R.string.auto_backup_at_run_tip), "", true,
                    AppConf.autoDataBackup, "")
                add(autoBackupAtRun)
                kanban = SettingChildBean(getString(R.string.kanban),
                    getString(R.string.kanban_tip), "", true,
                    AppConf.kanbanSwitch, "")
                add(kanban)
                kanbanClick = SettingChildBean(getString(R.string.kanban_click),
                    getString(R.string.kanban_click_open), getString(R.string.kanban_long_click_tip), true,
                    AppConf.kanbanClickable, "")
                add(kanbanClick)
                // The title shows the current count; because the picker rewrites the title on this
                // same bean object, the title comparison in the click handler keeps matching after
                // a change.
                threadControl = SettingChildBean(String.format(getString(R.string.threads_num), AppConf.threadNum),
                    getString(R.string.update_search_threads_num), "", false, false, "")
                add(threadControl)
                wifiOnly = SettingChildBean(getString(R.string.wifi_only_setting),
                    getString(R.string.wifi_only_setting_desc), "", true,
                    AppConf.downloadWifiOnly, "")
                add(wifiOnly)
                localEnable = SettingChildBean(getString(R.string.enable_local_book_setting),
                    getString(R.string.enable_local_book_setting_desc), "", true,
                    AppConf.localPdfTxtEnable, "")
                add(localEnable)
                listDividerEnableBean = SettingChildBean(getString(R.string.enable_list_divider),
                    getString(R.string.enable_list_divider_desc), "", true,
                    AppConf.listDividerEnable, "")
                add(listDividerEnableBean)
            }, true))


        layout.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        layout.recyclerView.addItemDecoration(BottomSpaceDecoration.newInstance(142F))
        adapter = SettingAdapter(this, dataList)
        layout.recyclerView.adapter = adapter
        adapter!!.apply {
            // Keeps the single group open so its rows always show.
            setAlwaysExpandGrp(true)
            setOnItemClickListener(object : OnRecyclerViewListener.OnItemClickListener {
                override fun onGroupItemClick(flatPosition: Int, groupPosition: Int, itemView: View) {

                }

                override fun onChildItemClick(flatPosition: Int, groupPosition: Int,
                                              childPosition: Int, itemView: View) {
                    // The bean is fetched from the adapter's data by group and child index, so it
                    // is the same object that is stored in the row fields.
                    val child = adapter!!.getAllDatas()[groupPosition].getChild(childPosition) as SettingChildBean
                    // The bean flag flips first; if the row has no visible CheckBox, only the bean
                    // changes and no AppConf value is written.
                    if (child.isCheckable) {
                        child.isChecked = !child.isChecked
                        val checkBox = itemView.findViewById<CheckBox>(R.id.check)
                        if (checkBox != null && checkBox.visibility == View.VISIBLE) {
                            checkBox.isChecked = child.isChecked
                            // Rows are identified by title equality (compareTo returning 0 is
                            // plain string equality), so the first branch whose stored row has the
                            // same title wins.
                            if (child.title.compareTo(wifiOnly.title) == 0) {
                                AppConf.downloadWifiOnly = checkBox.isChecked
                            } else if (child.title.compareTo(localEnable.title) == 0) {
                                AppConf.localPdfTxtEnable = checkBox.isChecked
                            } else if (child.title.compareTo(kanban.title) == 0) {
                                AppConf.kanbanSwitch = child.isChecked
                            }  else if (child.title.compareTo(kanbanClick.title) == 0) {
                                AppConf.kanbanClickable = child.isChecked
                            } else if(child.title.compareTo(autoBackupAtRun.title) == 0){
                                AppConf.autoDataBackup = child.isChecked
                            } else if(child.title.compareTo(listShelfShowRefreshT.title) == 0){
                                AppConf.shelfShowLastUpdate = child.isChecked
                                // Besides saving the value, this notifies listeners through RxBus
                                // under a string tag, passing the new flag.
                                RxBus.get().post("LIST_SHELF_REFRESH_TIME_CHECK", child.isChecked)
                            } else if(child.title == listDividerEnableBean.title){
                                AppConf.listDividerEnable = child.isChecked
                                // The divider setting is broadcast through RxBus2 with a typed
                                // event instead, carrying no value.
                                RxBus2.post(RxBus2Tags.ListDividerEnabled())
                            }
                        }
                    } else if (child.title.compareTo(threadControl.title) == 0) {//线程数
                        setThreadNum(flatPosition, groupPosition, childPosition)
                    }
                }
            })
        }
    }

    private fun setThreadNum(flatPosition: Int, groupPosition: Int, childPosition: Int) {
        // The view is inflated without a parent because the dialog hosts it.
        val view: View = layoutInflater.inflate(R.layout.dialog_number_picker, null, false)
        view.setBackgroundColor(UIDrawableUtil.getNormalDialogBgClr(this))
        val numberPickerEx = view.findViewById<NumberPicker>(R.id.number_picker)
        // Each user scroll immediately saves the new count and refreshes that row's title; there
        // is no confirm step.
        numberPickerEx.setOnValueChangedListener { _, _, newVal ->
            val title = String.format(getString(R.string.threads_num), newVal.toString())
            (adapter!!.getAllDatas()[groupPosition].getChild(childPosition) as SettingChildBean).title = title
            adapter!!.notifyItemChanged(flatPosition)
            AppConf.threadNum = newVal
        }
        // The listener is attached before the value is set, but NumberPicker does not call it for
        // programmatic setValue, so only user changes are saved.
        numberPickerEx.minValue = 1
        // The allowed range runs from 1 up to SystemUtil.maxThreadNum.
        numberPickerEx.maxValue = SystemUtil.maxThreadNum
        numberPickerEx.value = AppConf.threadNum

        val clr: Int
        val skinMgr = SkinMgr
        // Uses the theme's default text colour when no skin resources are loaded, and otherwise
        // the skin's popup text colour.
        clr = if (skinMgr.skinResources() == null) {
            ThemeUtil.resolveColor(this, R.attr.text_default)
        } else {
            SkinMgr.getColor(this, SkinMgr.ResourcesName.pop_text_default_clr)
        }
        // NumberPicker.setTextColor exists only from API 29, so older versions go through the
        // UIDrawableUtil helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPickerEx.setTextColor(clr)
        } else {
            UIDrawableUtil.setNumberPickerTextColor(numberPickerEx, clr)
        }

        val dialog: AlertDialog =  AlertDialog.Builder(this, R.style.alertDialogTheme)
            .setView(view).create()
        // On any dismissal the thread row's bean is marked checked and redrawn, whatever value was
        // picked.
        dialog.setOnDismissListener {
            (adapter!!.getAllDatas()[groupPosition].getChild(childPosition) as SettingChildBean).isChecked = true
            adapter!!.notifyItemChanged(flatPosition)
        }
        dialog.show()
    }
}
