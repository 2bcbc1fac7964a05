/*
 * Lists the replace rules in a draggable ReplaceRegAdapter, while SourceReplacePresenter handles
 * imports, list saves and deletes. Clicks from the appbar, the popup menu, the layout and the
 * handbook link all go through one ViewEvent, dispatched by view id. Rules edited in the dialog
 * are written straight through SourceFilterMgr and then reloaded with refresh. Switches and order
 * changed in the list are stored through saveDataS. upDateSelectAll derives the select-all entry
 * and the visibility of the empty and intro views from the adapter's list.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.ItemTouchCallback
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.MenuSourceReplaceBinding
import com.rendalin.miiread.databinding.SourceFilterActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.source.ReplaceRegAdapter
import com.rendalin.miiread.ui.dlgs.DlgNormalHolder
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.SourceReplacePresenter
import com.rendalin.miiread.ui.presenter.contract.SourceReplaceContract
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.source.SourceFilter
import com.briletec.bookread.work.SourceFilterMgr
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libappshell.ui.view.HtmlAct

/**
 * Content replace rules (净化规则): list, enable, reorder by dragging, add/edit, delete, import
 * from a file or a URL. The rules live in table source_filter (SourceFilterMgr).
 */
class SourceFilterAct : BaseAct<SourceReplacePresenter>(), SourceReplaceContract.View {

    companion object {
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, SourceFilterAct::class.java))
        }
    }

    @BindAppbar(R.layout.appbar_text, navIcon = R.drawable.ic_nav_back, title = R.string.source_filter_title)
    private lateinit var appbar: AppbarTextBinding

    @BindLayout(R.layout.source_filter_act)
    private lateinit var layout: SourceFilterActBinding

    /**
     * Assigned in initView. Every method that reads it needs initView to have run first.
     */
    private lateinit var adapter: ReplaceRegAdapter

    /**
     * Built on first use in showMenuPopup, and its layout gets the same viewEvent.
     */
    private var menuPopup: MenuPopup<MenuSourceReplaceBinding>? = null

    /**
     * Attached through ItemTouchHelper in initView. Drag moves go to the adapter's listener.
     */
    private val itemTouchCallback = ItemTouchCallback()

    private val filePick = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // A cancelled pick gives null, which the presenter reports as "no file".
        mPresenter?.importDataSLocal(it?.toString())
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_text -> showMenuPopup()
                R.id.action_add_replace_rule -> {
                    menuPopup?.dismiss()
                    editReplaceRule(null)
                }
                R.id.action_select_all -> {
                    // All on turns everything off; otherwise everything is switched on.
                    val allOn = allEnabled()
                    // The switches are stored at once and the entry relabelled, while the popup
                    // stays open. For example, with 3 rules of which 2 are on, all three turn on
                    // and the entry then reads the inverse label.
                    adapter.dataList.forEach { it.enable = !allOn }
                    adapter.notifyDataSetChanged()
                    saveDataS()
                    upDateSelectAll()
                }
                R.id.action_import -> {
                    menuPopup?.dismiss()
                    filePick.launch("text/*")
                }
                R.id.action_import_on_line -> {
                    menuPopup?.dismiss()
                    DlgNormalHolder(this@SourceFilterAct).showInputBox(
                        getString(R.string.source_filter_hint_url),
                        null,
                        emptyArray()
                    ) {
                        // The typed address goes to the presenter for the online import.
                        mPresenter?.importDataS(it)
                    }
                }
                R.id.action_del_all -> {
                    menuPopup?.dismiss()
                    // An empty list gets a toast instead of a confirm dialog.
                    if (adapter.dataList.isEmpty()) {
                        toast(R.string.source_filter_empty)
                        return
                    }
                    DlgUtil.showConfirm(
                        this@SourceFilterAct, "删除全部", "确定删除全部净化规则吗？", "取消", "删除", {
                            // toList() gives the presenter a snapshot, not the adapter's live
                            // list.
                            mPresenter?.delData(adapter.dataList.toList())
                        })
                }
                R.id.guide_to_handbook -> {
                    // An empty or null handbook address shows a toast instead of opening the page.
                    val url = AppConf.appHandbookUrl
                    if (url.isNullOrEmpty()) {
                        toast("暂无使用手册")
                    } else {
                        HtmlAct.startThis(this@SourceFilterAct, getString(R.string.handbook), url)
                    }
                }
            }
        }
    }

    override fun initInjector(): SourceReplacePresenter = SourceReplacePresenter()

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.viewEvent = viewEvent
        appbar.toolbar.navigationIcon =
            getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))
        appbar.menuText.text = "管理"
        appbar.menuText.visibility = View.VISIBLE
        layout.viewEvent = viewEvent
        layout.intro.introduce.setText(R.string.source_filter_intro)
        layout.intro.guideToHandbook.setText(R.string.source_filter_handbook)
        layout.intro.guideToHandbook.setOnClickListener { viewEvent.onClick(it) }
        // If empty_text is not found in the empty layout, the ?. skips setting its text.
        layout.empty.root.findViewById<TextView>(R.id.empty_text)?.setText(R.string.source_filter_empty)

        adapter = ReplaceRegAdapter(this)
        layout.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        layout.recyclerView.adapter = adapter
        itemTouchCallback.setOnItemTouchCallbackListener(adapter.itemTouchCallbackListener)
        // Drag is switched on, and the moves reach the adapter through its listener.
        itemTouchCallback.setDragEnable(true)
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(layout.recyclerView)
    }

    override fun firstRequest() {
        super.firstRequest()
        // The rules load on the first request, after initView has built the adapter.
        refresh()
    }

    private fun showMenuPopup() {
        if (menuPopup == null) {
            menuPopup = MenuPopup(this, R.layout.menu_source_replace)
            menuPopup?.setOutsideTouchable(true)
            menuPopup?.setFocusable(true)
            menuPopup?.layout?.viewEvent = viewEvent
        }
        upDateSelectAll()
        // The !! holds because the block above creates the popup on the first call. The popup
        // drops down from the menu text, aligned to the end.
        PopupWindowCompat.showAsDropDown(menuPopup!!, appbar.menuText, 0, 0, Gravity.END or Gravity.TOP)
    }

    private fun allEnabled(): Boolean =
        adapter.dataList.isNotEmpty() && adapter.dataList.all { it.enable }

    /**
     * Keeps the menu's select-all entry in step with the list: "反选" when every rule is on.
     */
    fun upDateSelectAll() {
        val allOn = allEnabled()
        menuPopup?.layout?.actionSelectAll?.text =
            getString(if (allOn) R.string.source_menu_select_inverse else R.string.source_menu_select_all)
        menuPopup?.layout?.actionSelectAll?.setCompoundDrawables(
            getDrawableRes(if (allOn) R.drawable.ic_multi_checked else R.drawable.ic_multi_uncheck),
            null, null, null
        )
        val empty = adapter.dataList.isEmpty()
        // The empty view and the intro appear together, and only when there are no rules.
        layout.empty.root.visibility = if (empty) View.VISIBLE else View.GONE
        layout.intro.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Stores the list as shown (order and switches).
     */
    fun saveDataS() {
        // Hands over the adapter's live list, in the order it currently shows.
        mPresenter?.saveData(adapter.dataList)
    }

    fun delData(filter: SourceFilter?) {
        mPresenter?.delData(filter)
    }

    /**
     * Opens the rule form; a null [filter] adds a new rule, switched on.
     */
    fun editReplaceRule(filter: SourceFilter?) {
        // A fresh form is inflated for each call and filled from filter, or left empty when
        // adding.
        val form = layoutInflater.inflate(R.layout.source_filter_edit_dialog, null, false)
        val name = form.findViewById<EditText>(R.id.filter_name)
        val regex = form.findViewById<EditText>(R.id.filter_regex)
        val isRegex = form.findViewById<CheckBox>(R.id.filter_is_regex)
        val replacement = form.findViewById<EditText>(R.id.filter_replacement)
        val applyTo = form.findViewById<EditText>(R.id.filter_apply_to)
        name.setText(filter?.name)
        regex.setText(filter?.regex)
        // A new rule starts with the regex box ticked.
        isRegex.isChecked = filter?.isRegex ?: true
        replacement.setText(filter?.replacement)
        applyTo.setText(filter?.applyTo)
        val dialog = AlertDialog.Builder(this)
            .setTitle(if (filter == null) R.string.source_filter_add else R.string.source_filter_edit)
            .setView(form)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.btn_ok, null)
            .create()
        dialog.setOnShowListener {
            // Set here, not through the builder, so a form with missing fields stays open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // The name is trimmed but the pattern is not, so spaces at either end of a pattern
                // are kept.
                val nameText = name.text?.toString()?.trim().orEmpty()
                val regexText = regex.text?.toString().orEmpty()
                if (nameText.isEmpty()) {
                    name.error = getString(R.string.source_filter_hint_name)
                    return@setOnClickListener
                }
                if (regexText.isEmpty()) {
                    regex.error = getString(R.string.source_filter_hint_regex)
                    return@setOnClickListener
                }
                // The pattern is compiled only when the box is ticked; plain text patterns skip
                // this check.
                if (isRegex.isChecked && !validRegex(regexText)) {
                    regex.error = "正则表达式有误"
                    return@setOnClickListener
                }
                // Editing changes the passed filter object itself; a new rule is created switched
                // on.
                val rule = filter ?: SourceFilter(enable = true)
                rule.name = nameText
                rule.regex = regexText
                rule.isRegex = isRegex.isChecked
                rule.replacement = replacement.text?.toString().orEmpty()
                // An empty input gives an empty string here, not null.
                rule.applyTo = applyTo.text?.toString()?.trim()
                // Stored at once, then the whole list is reloaded from SourceFilterMgr.list().
                SourceFilterMgr.save(rule)
                refresh()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun validRegex(text: String): Boolean =
        try {
            // Any exception counts as invalid; for example, "a(b" has an unclosed group and fails
            // to compile.
            Regex(text)
            true
        } catch (e: Exception) {
            false
        }

    override fun refresh() {
        // Replaces the adapter's list with the stored rules.
        adapter.resetDataS(SourceFilterMgr.list())
    }

    override fun getSnackBar(msg: String?, length: Int): Snackbar? {
        // A null message gives no snackbar. The bar is anchored on llContent.
        msg ?: return null
        return Snackbar.make(layout.llContent, msg, length)
    }
}
