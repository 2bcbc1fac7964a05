/*
 * Shows the saved cloud disk accounts and lets the user add more. resetConfigUI reads the accounts
 * from NetDiskRepo and puts a Baidu row first, using a placeholder if none is saved or the saved
 * one has expired. It then appends a blank entry and feeds the list adapter. It runs from
 * initView, from the Baidu auth listener and on each WEBDAV_CONFIG_CHANGE event. addBdDisk starts
 * the Baidu login and addWebDAV opens a dialog of the other disk types. One shared ViewEvent opens
 * provider web pages from the logos, and its floating button flips AppConf.netDiskUsing and
 * broadcasts the change.
 */
package com.rendalin.miiread.ui.view.other

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.NetDiskListActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.setting.NetDiskAddAdapter
import com.rendalin.miiread.ui.adps.setting.NetDiskListAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.widget.views.UIRecyclerView
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.AdsPage
import com.briletec.bookread.data.model.NetDisk
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.NetDiskRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libapputil.ScreenUtil
import com.briletec.libnetdisk.NetDiskMgr
import com.briletec.libnetdisk.model.NetDiskType

class NetDiskListAct : BaseAct<IPresenter>() {

    @BindAppbar(
            value = R.layout.appbar,
            title = R.string.net_disk_account_title,
            navIcon = R.drawable.ic_nav_back
    )
    private lateinit var appbar: AppbarBinding

    @BindLayout(R.layout.net_disk_list_act)
    private lateinit var layout: NetDiskListActBinding

    /**
     * Set in initView only when a source or shelf book exists, so it stays null otherwise and
     * onDestroy clears it through a safe call.
     */
    private var bannerLoader: AdsHelper.BannerLoader? = null


    /**
     * Starts the Baidu login with this activity; the result goes to a BdDiskListener built with
     * the same controller.
     */
    internal fun addBdDisk() {
        val diskCtrl = NetDiskMgr.getDiskCtrl(NetDiskType.BdDisk)
        diskCtrl.authLogin(this, BdDiskListener(diskCtrl, this))
    }

    internal fun addWebDAV() {
        // holder so that the click listeners can dismiss the dialog shown afterwards
        val dialog = arrayOfNulls<Dialog>(1)
        val view = layoutInflater.inflate(R.layout.dialog_net_disk_add, null, false).apply {
            background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                    Color.TRANSPARENT, this@NetDiskListAct.resources.getDimensionPixelSize(R.dimen.pop_dlg_radius).toFloat(),
                    Color.TRANSPARENT, UIDrawableUtil.getNormalDialogBgClr(this@NetDiskListAct))
        }
        view.findViewById<TextView>(R.id.other).run {
            background = UIDrawableUtil.getNormalRippleBgMaskOnly(this@NetDiskListAct, Color.TRANSPARENT)
            setOnClickListener {
                val intent = Intent(this@NetDiskListAct, NetDiskEditAct::class.java)
                intent.putExtra("opt", "create")
                startActivity(intent)
                dialog[0]!!.dismiss()
            }
        }
        val recyclerView: UIRecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        val adapter = NetDiskAddAdapter(this)
        adapter.setOnItemClickListener(WebDavItemClickListener(adapter, this, dialog))
        // Every type except BdDisk and Oss is offered here; Baidu accounts are added through
        // addBdDisk instead.
        val list = NetDiskType.values().toMutableList().apply {
            remove(NetDiskType.BdDisk)
            remove(NetDiskType.Oss)
        }
        adapter.setData(list)
        recyclerView.adapter = adapter
        // The holder is filled right after show() and before any click can be handled on the main
        // thread, so the !! in the click listeners finds a dialog.
        dialog[0] = AlertDialog.Builder(this, R.style.alertDialogTheme)
                .setView(view).show()
    }


    /**
     * UI
     */

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
            when (view?.id) {
                R.id.bddisk_logo -> { // 百度网盘
                    startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://pan.baidu.com/")))
                }
                R.id.nutstore_logo -> { // 坚果云
                    startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("http://help.jianguoyun.com/?p=2064")))
                }
                R.id.box_logo -> { // box
                    startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.box.com")))
                }
                // The icon reflects the new state, so it is chosen from the flag before the flag
                // is flipped; both buses are then notified so subscribers such as configChange can
                // refresh.
                R.id.fab_use -> {
                    if (AppConf.netDiskUsing) {
                        layout.fabUse.setImageResource(R.drawable.ic_net_disk_unuse)
                        toast(R.string.net_disk_off)
                    } else {
                        layout.fabUse.setImageResource(R.drawable.ic_net_disk_using)
                        toast(R.string.net_disk_on)
                    }
                    AppConf.netDiskUsing = !AppConf.netDiskUsing
                    RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
                    RxBus2.post(RxBus2Tags.NetDiskChanged())
                }
            }
        }
    }

    private fun initEmptyVs() {
        layout.intro.run {
            bddiskLogo.setImageResource(R.drawable.ic_logo_baidu_netdisk)
            nutstoreLogo.setImageResource(R.drawable.ic_logo_jianguoyun)
            boxLogo.setImageResource(R.drawable.ic_logo_box)
        }
    }

    /**
     * 重置UI
     */
    internal fun resetConfigUI() {
        // A null result from the repo becomes an empty list.
        var list = NetDiskRepo.list()?.toMutableList() ?: mutableListOf()
        // BdDisk entries sort first and all others sort by server string. Two non-Baidu entries
        // with servers "b" and "a" end up as "a", "b". Any non-Baidu entry needs a non-null server
        // or the !! throws.
        list = list.sortedWith(Comparator { o1, o2 ->
            return@Comparator when {
                o1.server == NetDiskType.BdDisk.server -> -1
                o2.server == NetDiskType.BdDisk.server -> 1
                else -> {
                    o1.server!!.compareTo(o2.server!!)
                }
            }
        }).toMutableList()
        var bdDiskSaved = list.any { NetDiskType.serverOf(it.server) == NetDiskType.BdDisk }
        // Because BdDisk sorts first, list[0] is the saved Baidu account whenever bdDiskSaved is
        // true. An expireTime at or before now removes it from both the list and the repo.
        if (bdDiskSaved && list[0].expireTime <= System.currentTimeMillis()) {
            list.removeAt(0).run {
                NetDiskRepo.remove(pid)
            }
            bdDiskSaved = false
        }
        // Without a valid saved Baidu account, an unsaved placeholder carrying only name and
        // server goes first, so the list always starts with a Baidu row.
        if (!bdDiskSaved) {
            list.add(0, NetDisk().apply {
                name = NetDiskType.BdDisk.label
                server = NetDiskType.BdDisk.server
            })
        }
        // A blank NetDisk is always appended last, so the list has at least two entries from here
        // on.
        list.add(NetDisk())
        setAdapter(list)
        layout.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Rows are the Baidu row, the other saved accounts and the blank entry. Fewer than 6 rows
        // means at most three other accounts, so the intro logos show until a fourth is added.
        layout.intro.root.visibility = if (list.size < 6) View.VISIBLE else View.GONE
        if (list.isEmpty()) {
            layout.fabUse.hide()
        } else {
            layout.fabUse.show()
        }
        layout.fabUse.setImageResource(if (AppConf.netDiskUsing) R.drawable.ic_net_disk_using else R.drawable.ic_net_disk_unuse)
    }

    /**
     * The first call creates the adapter, layout manager, spacing decoration and click listener;
     * later calls only replace the data. The cast expects the adapter set here.
     */
    private fun setAdapter(list: List<NetDisk>?) {
        if (layout.recyclerView.adapter != null) {
            (layout.recyclerView.adapter as NetDiskListAdapter).setData(list ?: emptyList())
        } else {
            val adapter = NetDiskListAdapter(this)
            layout.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
            layout.recyclerView.adapter = adapter
            layout.recyclerView.addItemDecoration(ItemSpacingDecoration())
            adapter.setOnItemClickListener(NetDiskItemClickListener(adapter, this))
            adapter.setData(list ?: emptyList())
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("WEBDAV_CONFIG_CHANGE")]
    )
    /**
     * Runs on the main thread for the WEBDAV_CONFIG_CHANGE tag posted by this screen and by the
     * Baidu auth listener; the Boolean payload is ignored.
     */
    fun configChange(change: Boolean?) {
        resetConfigUI()
    }

    /**
     * 初始化
     */

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        val sourceCount = SourceRepo.countSource()
        // The banner width is the screen width minus 32 dp in pixels, e.g. 1080 − 96 = 984 px at
        // density 3.
        if (sourceCount != 0 || BookRepo.countShelf() != 0) {
            bannerLoader = AdsHelper.BannerLoader(
                    this, AdsPage.DiskList.code,
                    ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(32),
                    layout.adBanner
            ).apply { load() }
        }

        appbar.apply {
            viewEvent = this@NetDiskListAct.viewEvent
            toolbar.setNavigationIcon(getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this@NetDiskListAct, "toolbar_widget")))
        }
        layout.apply {
            viewEvent = this@NetDiskListAct.viewEvent
            fabUse.setImageResource(if (AppConf.netDiskUsing) R.drawable.ic_net_disk_using else R.drawable.ic_net_disk_unuse)
        }
        // This runs after both bindings get the viewEvent and the button icon, and before
        // initEmptyVs sets the intro logos.
        resetConfigUI()
        initEmptyVs()
    }

    override fun onDestroy() {
        // The banner is cleared before the base class tears the activity down.
        bannerLoader?.clear()
        super.onDestroy()
    }

    override fun initInjector(): IPresenter? {
        // No presenter is used by this screen.
        return null
    }
}
