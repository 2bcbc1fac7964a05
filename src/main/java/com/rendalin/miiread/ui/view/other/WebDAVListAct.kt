/*
 * Shows the stored WebDAV accounts in a list and lets the user pick the active one, edit one, add
 * one, or switch WebDAV use on and off. initData builds the list adapter and its click handlers.
 * bindView puts that adapter into the RecyclerView and calls resetConfigUI, so it relies on
 * initData having run first. resetConfigUI reloads the accounts from WebDAVRepo and refreshes the
 * list, the empty view and the toggle icon. The on/off flag is kept under the preference key
 * pk_webdav_using. Each change posts a WEBDAV_CONFIG_CHANGE event, and configChange, subscribed to
 * that tag, refreshes the screen again.
 */
package com.rendalin.miiread.ui.view.other

import OooO0OO.OooO0O0.OooO00o.u780

import OooO0Oo.OooO00o.OoooO0O.OooO0Oo.u620
import OooO0Oo.OooO00o.Oooooo0.u790
import OooO0Oo.OooO00o.u799

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.OnItemClickListenerTwo
import com.rendalin.miiread.contoller.file.WebDAVMgr
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.WebdavListActBinding
import com.rendalin.miiread.ui.adps.setting.SettingWebDAVAddDlgAdapter
import com.rendalin.miiread.ui.adps.setting.WebDAVListAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.BaseAct
import com.rendalin.miiread.ui.widget.views.UIRecyclerView
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.base.ui.bind.BindAppbar
import com.briletec.base.ui.bind.BindLayout
import com.briletec.base.ui.bind.ViewEvent
import com.briletec.base.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.bookread.data.model.WebDAV
import com.briletec.bookread.data.repo.WebDAVRepo
import com.briletec.libutil.PrefUtil

import java.util.Collections

class WebDAVListAct : BaseAct<IPresenter>() {

    /**
     * Created in initData; every !! use below assumes initData has already run.
     */
    private var davLsAdapter: WebDAVListAdapter? = null

    @field:BindLayout(R.layout.webdav_list_act)
    private lateinit var layout: WebdavListActBinding
    @field:BindAppbar(value = R.layout.appbar_icon, navIcon = R.drawable.ic_nav_back, title = R.string.webdav_account_title)
    private lateinit var appbar: AppbarIconBinding

    override fun bindEvent() {
        super.bindEvent()
        layout.actionCover.setOnClickListener {
            handleAddWebDAVAction()
        }
        layout.fabUse.setOnClickListener {
            // Reads the old flag, stores its opposite, then picks the icon and toast from the old
            // value: if it was true, WebDAV is now off and the unuse icon is shown.
            val isUsingWebDAV = PrefUtil.getBoolean("pk_webdav_using", false)
            PrefUtil.put("pk_webdav_using", !isUsingWebDAV)
            if (isUsingWebDAV) {
                layout.fabUse.setImageResource(R.drawable.ic_webdav_unuse)
                toast(R.string.webdav_off)
            } else {
                layout.fabUse.setImageResource(R.drawable.ic_webdav_using)
                toast(R.string.webdav_on)
            }
            // Posted after the flag is saved, so any subscriber reading pk_webdav_using, including
            // configChange here, sees the new value.
            RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
        }

        // Each logo opens a provider web page in whatever app handles ACTION_VIEW.
        layout.jianguoyunLogo.setOnClickListener {
            val uri = Uri.parse("http://help.jianguoyun.com/?p=2064")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        layout.boxLogo.setOnClickListener {
            val uri = Uri.parse("https://www.box.com")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * No presenter is used; this screen calls WebDAVRepo and PrefUtil directly.
     */
    override fun initInjector(): IPresenter? {
        return null
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The colour is only applied once init() runs on the bar.
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initData() {
        davLsAdapter = WebDAVListAdapter(this)
        // A tap makes that account the one in use; a long press opens it for editing.
        davLsAdapter!!.setOnItemClickListenerTwo(object : OnItemClickListenerTwo {
            override fun onClick(itemView: View, position: Int) {
                val config: WebDAV = davLsAdapter!!.getItem(position)
                // The tapped account is marked in use and handed to WebDAVMgr before the storage
                // work starts, so WebDAVMgr holds it even if saving later fails.
                config.using = true
                WebDAVMgr.initWebDAVBean(config)
                u799.create<Boolean> { e ->
                    WebDAVRepo.update(config)
                    // A null result from the repository is treated as no accounts.
                    var webdavList: List<WebDAV>? = WebDAVRepo.list()
                    if (webdavList == null) webdavList = emptyList()
                    // every other account is switched off
                    for (cfg in webdavList) {
                        // Accounts are matched by uuid, so only the tapped one keeps using = true;
                        // with three stored accounts, the other two are saved with using = false.
                        // Both uuids must be non-null.
                        if (cfg.uuid!!.compareTo(config.uuid!!) == 0) continue
                        cfg.using = false
                        WebDAVRepo.update(cfg)
                    }
                    // Emits one true value and completes; an exception thrown above goes to the
                    // error callback instead.
                    e.onNext(true)
                    e.onComplete()
                }.subscribeOn(u790.OooO0Oo())
                    .observeOn(u620.OooO0OO())
                    .subscribe({
                        toast(R.string.webdav_switch_success)
                        // Reloading the list makes each row match what was just saved, and the
                        // event tells other subscribers the active account changed.
                        resetConfigUI()
                        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true)
                    }, {
                        toast(R.string.webdav_switch_failed)
                    })
            }

            override fun onLongClick(itemView: View, position: Int) {
                val item: WebDAV = davLsAdapter!!.getItem(position)
                startActivity(Intent(this@WebDAVListAct, WebDAVEditAct::class.java).apply {
                    // The account object itself is passed as an extra, so the edit screen starts
                    // from its stored values.
                    putExtra("webDAVBean", item)
                })
            }
        })
    }

    override fun bindView() {
        super.bindView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.setViewEvent(viewEvent)
        // The back icon is tinted with the skin colour named toolbar_widget.
        appbar.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))
        appbar.menuIcon1.setImageResource(R.drawable.ic_add)

        layout.actionCover.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)

        val linearLayoutManager = LinearLayoutManagerFixed(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        layout.recyclerView.layoutManager = linearLayoutManager
        layout.recyclerView.adapter = davLsAdapter
        // This decoration overrides nothing, so it adds no offsets or drawing.
        layout.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        if (PrefUtil.getBoolean("pk_webdav_using", false)) {
            layout.fabUse.setImageResource(R.drawable.ic_webdav_using)
        } else {
            layout.fabUse.setImageResource(R.drawable.ic_webdav_unuse)
        }

        resetConfigUI()
        initEmptyVs()
    }

    /**
     * Runs on the main thread for every WEBDAV_CONFIG_CHANGE post, including the ones this screen
     * sends itself; the Boolean payload is ignored.
     */
    @Subscribe(tags = [Tag("WEBDAV_CONFIG_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun configChange(change: Boolean?) {
        resetConfigUI()
    }

    private fun initEmptyVs() {
        // Loads the icon of each built-in type into its logo view.
        u780.Oooo00O(this).load(WebDAVMgr.WebDAVDefaultType.jianguoyun.icon)
            .into(layout.jianguoyunLogo)
        u780.Oooo00O(this).load(WebDAVMgr.WebDAVDefaultType.box.icon)
            .into(layout.boxLogo)
    }

    private val viewEvent: ViewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                // The appbar add icon reuses the actionCover click, so both open the same add
                // dialog.
                R.id.menu_icon1 -> {
                    layout.actionCover.performClick()
                }
            }
        }
    }

    private fun handleAddWebDAVAction() {
        // Declared before the dialog is built because the click handlers capture it; they can only
        // fire after show() at the end has assigned it.
        var dialog: Dialog? = null
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_webdav_add, null, false).apply {
                background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                    0,
                    resources.getDimensionPixelSize(R.dimen.pop_dlg_radius),
                    0,
                    UIDrawableUtil.getNormalDialogBgClr(this@WebDAVListAct)
                )
            }

        val tvCustomAdd = dialogView.findViewById<TextView>(R.id.other)
        val recyclerView = dialogView.findViewById<UIRecyclerView>(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManagerFixed(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val adapter = SettingWebDAVAddDlgAdapter(this)
        adapter.setOnItemClickListenerTwo(object : OnItemClickListenerTwo {
            override fun onClick(itemView: View, position: Int) {
                val type = adapter.getItem(position)
                startActivity(Intent(this@WebDAVListAct, WebDAVEditAct::class.java).apply {
                    // The chosen built-in type is passed to the edit screen, and the dialog is
                    // closed.
                    putExtra("webDAVType", type)
                })
                dialog!!.dismiss()
            }

            override fun onLongClick(itemView: View, position: Int) {}
        })
        // Every built-in type except invalid is offered, ordered by its index field; indexes 2, 0,
        // 1 would be listed as 0, 1, 2.
        val defaultWebDAVBeans = ArrayList<WebDAVMgr.WebDAVDefaultType>()
        for (value in WebDAVMgr.WebDAVDefaultType.values()) {
            if (value == WebDAVMgr.WebDAVDefaultType.invalid) continue
            defaultWebDAVBeans.add(value)
        }
        Collections.sort(defaultWebDAVBeans) { o1, o2 ->
            o1.index.compareTo(o2.index)
        }
        adapter.setWebDAVBeans(defaultWebDAVBeans)
        recyclerView.adapter = adapter

        tvCustomAdd.background = UIDrawableUtil.getNormalRippleBgMaskOnly(this, 0)
        tvCustomAdd.setOnClickListener {
            // The custom entry opens the edit screen with no extras.
            startActivity(Intent(this, WebDAVEditAct::class.java))
            dialog!!.dismiss()
        }

        dialog = AlertDialog.Builder(this, R.style.alertDialogTheme)
            .setView(dialogView)
            .show()
    }

    /**
     * Reloads all accounts from WebDAVRepo and brings the list, empty view, add icon and toggle
     * icon in line with storage and the preference flag.
     */
    private fun resetConfigUI() {
        var webdavList: List<WebDAV>? = WebDAVRepo.list()
        if (webdavList == null) {
            webdavList = emptyList()
        }
        // Sorted by server text so the order stays stable between reloads; each account must have
        // a non-null server.
        Collections.sort(webdavList) { o1, o2 -> o1.server!!.compareTo(o2.server!!) }

        davLsAdapter!!.setWebdavBeans(webdavList)
        // With no accounts the empty view is shown and the appbar add icon is hidden; otherwise
        // the reverse. fabUse also gets a different call in each case.
        if (webdavList.size == 0) {
            layout.emptyView.visibility = View.VISIBLE
            appbar.menuIcon1.visibility = View.GONE
            layout.fabUse.OooOOO()
        } else {
            layout.emptyView.visibility = View.GONE
            appbar.menuIcon1.visibility = View.VISIBLE
            layout.fabUse.OooOoO0()
        }
        // The toggle icon is set again from the flag, because a WEBDAV_CONFIG_CHANGE post can come
        // after the flag was changed somewhere else.
        if (PrefUtil.getBoolean("pk_webdav_using", false)) {
            layout.fabUse.setImageResource(R.drawable.ic_webdav_using)
        } else {
            layout.fabUse.setImageResource(R.drawable.ic_webdav_unuse)
        }
    }

}
