/*
 * Shows the unblocked book sources in a searchable, sortable list and lets the user toggle,
 * reorder, pin, verify, delete and import them. The single viewEvent object takes clicks from the
 * fragment layout, the app bar and the menu popup, and sends imports, verification and removal to
 * the presenter, which reports back through onUiRefreshList and onUiVerifyFinish. onUiRefreshList
 * reads the search query and AppConf.sourceSortMode, fetches rows from SourceRepo or SourceMgr,
 * and hands them to setAdapter. Sources can be imported from a typed or clipboard URL, a QR scan,
 * a file returned by FilePickAct over RxBus2, or the system content picker. Storage-permission
 * request codes link requirePermissions to the callbacks that open the file or QR screens.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.callback.ItemTouchCallback
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.databinding.MenuSourceListImportBinding
import com.rendalin.miiread.databinding.SourceListImportFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.adps.source.SourceListImportAdapter
import com.rendalin.miiread.ui.dlgs.DlgNormalHolder
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.SourceListImportPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListImportContract
import com.rendalin.miiread.ui.view.helper.SearchViewHelper
import com.rendalin.miiread.ui.view.other.FilePickAct
import com.rendalin.miiread.ui.view.other.QrScanAct
import com.rendalin.miiread.ui.view.popup.MenuListPopup
import com.rendalin.miiread.ui.view.popup.MenuPopup
import com.rendalin.miiread.utils.ACache
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.SourceSortMode
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.vmodel.SourceListVModel
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.StringUtils

class SourceListImportFrag : BaseFrag<SourceListImportPresenter>(),
        SourceListImportContract.View {

    companion object {

        /**
         * Request code for QrScanAct; onActivityResult reads its "result" extra only when the scan
         * returns RESULT_OK.
         */
        private const val REQ_IMPORT_QR = 1

        fun newInstance(): SourceListImportFrag {
            return SourceListImportFrag()
        }
    }

    @BindLayout(R.layout.source_list_import_frag)
    lateinit var layout: SourceListImportFragBinding

    /**
     * Built on the first showMenuPopup call and then reused; every menu update goes through safe
     * calls, so before that first show the updates do nothing.
     */
    private var menuPopup: MenuPopup<MenuSourceListImportBinding>? = null

    /**
     * Shared view model obtained through ViewModelLazy with the store and factory lambdas; its
     * moreAction and tabIndex decide when this fragment opens its menu popup.
     */
    private val sourceListVModel: SourceListVModel by ViewModelLazy(SourceListVModel::class, SourceListImportFragActivityStoreLambda(this), SourceListImportFragActivityFactoryLambda(this))

    /**
     * One instance serves every setAdapter call; dragging is allowed only while the sort mode is
     * Manual, and the sort branch of viewEvent switches it when the mode changes.
     */
    private val itemTouchCallback = ItemTouchCallback()


    /**
     * Registered when the fragment is constructed, as the activity-result API requires. A
     * cancelled pick gives a null Uri, which becomes a null path and shows the empty-file message
     * instead of starting an import.
     */
    private val filePickSystem = registerForActivityResult(ActivityResultContracts.GetContent()){
        val path = it?.toString()
        if (path.isNullOrEmpty()) {
            snack(R.string.source_msg_file_empty)
        } else {
            mPresenter?.importSourceLocal(path)
        }
    }

    private val viewEvent = object : ViewEvent {

        // State of the select-all toggle. refreshPopupSelectAll sets it to true whenever at least
        // one shown row is enabled, so the next press writes the opposite of it into every row.
        var selectAll = true

        // Each query edit reloads the list through onUiRefreshList, which filters by the typed
        // text; returning false leaves the SearchView's default handling in place.
        override fun onQueryTextChange(newText: String?): Boolean {
            onUiRefreshList()
            return false
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.source_intro,
                R.id.fab_question -> {
                    SoftInputUtil.hideIMM(layout.appbar.searchView)
                    startActivity(Intent(requireContext(), SourceIntroAct::class.java))
                }

                // Group popup: stops with a toast when SourceMgr has no groups, otherwise lists
                // them in a drop-down under menuIcon1, raised by 50 px and aligned to the end.
                R.id.menu_icon1 -> {
                    SoftInputUtil.hideIMM(layout.appbar.searchView)
                    val groups = SourceMgr.listGroup()
                    if (groups.isNullOrEmpty()) {
                        toast(R.string.source_msg_group_empty)
                        return
                    }
                    val context = context() ?: return
                    val menuPopup = MenuListPopup(context)
                    menuPopup.setOutsideTouchable(true)
                    menuPopup.setFocusable(true)
                    menuPopup.setData(SourceMgr.listGroup())
                    menuPopup.setListener(SourceListImportFragSubmitListener(this@SourceListImportFrag, menuPopup))
                    PopupWindowCompat.showAsDropDown(menuPopup, layout.appbar.menuIcon1, 0, -50, Gravity.END or Gravity.TOP)
                }

                // Example: with 3 of 10 rows enabled, selectAll is true, so all 10 rows become
                // disabled, the hint shows 0 and the popup label flips. The whole list is then
                // saved in one SourceMgr.update call.
                R.id.action_select_all -> {
                    val adapter = layout.recyclerView.adapter as? SourceListImportAdapter ?: return
                    adapter.data.forEach {
                        it.enable = !selectAll
                    }
                    selectAll = !selectAll
                    adapter.notifyDataSetChanged()
                    val selectData = (layout.recyclerView.adapter as SourceListImportAdapter).selectData()
                    layout.appbar.searchView.queryHint = getString(R.string.source_hint_search_count, selectData.size)
                    SourceMgr.update(adapter.data, true)
                    refreshPopupSelectAll()
                }

                R.id.action_sort_manual,
                R.id.action_sort_auto,
                R.id.action_sort_pinyin -> {
                    // Maps the clicked item to a mode; the manual item takes the else branch.
                    val sourceSortMode: SourceSortMode = when (view?.id) {
                        R.id.action_sort_auto -> {
                            SourceSortMode.Intelligent
                        }

                        R.id.action_sort_pinyin -> {
                            SourceSortMode.Pinyin
                        }

                        else -> {
                            SourceSortMode.Manual
                        }
                    }
                    // Saved first because onUiRefreshList and later setAdapter calls read the mode
                    // from AppConf, not from the adapter.
                    AppConf.sourceSortMode = sourceSortMode
                    val adapter = layout.recyclerView.adapter as? SourceListImportAdapter
                    adapter?.sortMode = sourceSortMode
                    itemTouchCallback.setDragEnable(sourceSortMode == SourceSortMode.Manual)
                    SourceMgr.refresh()
                    onUiRefreshList()
                    // Repaints the three sort items so that only the chosen mode shows the checked
                    // icon.
                    menuPopup?.layout?.actionSortManual
                            ?.setCompoundDrawables(getDrawableRes(if (sourceSortMode == SourceSortMode.Manual)
                                R.drawable.ic_multi_checked
                            else
                                R.drawable.ic_multi_uncheck), null, null, null)
                    menuPopup?.layout?.actionSortAuto
                            ?.setCompoundDrawables(getDrawableRes(if (sourceSortMode == SourceSortMode.Intelligent)
                                R.drawable.ic_multi_checked
                            else
                                R.drawable.ic_multi_uncheck), null, null, null)
                    menuPopup?.layout?.actionSortPinyin
                            ?.setCompoundDrawables(getDrawableRes(if (sourceSortMode == SourceSortMode.Pinyin)
                                R.drawable.ic_multi_checked
                            else
                                R.drawable.ic_multi_uncheck), null, null, null)
                }

                // Verification runs only when at least one unblocked source exists; the presenter
                // signals the end through onUiVerifyFinish.
                R.id.action_verify -> {
                    menuPopup?.dismiss()
                    val sources = SourceMgr.listUnblock()
                    if (sources.isNullOrEmpty()) {
                        snack(R.string.source_msg_empty)
                    } else {
                        mPresenter?.verifySource()
                    }
                }

                R.id.action_add -> {
                    menuPopup?.dismiss()
                    val act = activity() ?: return
                    val intent = Intent(act, SourceEditAct::class.java)
                    startActivityForResult(intent, 1101)
                }

                // The code passed here comes back in onPermissionsGranted, onPermissionsDenied or
                // onActivityResult, each of which opens the local file picker for it.
                R.id.action_import_local -> {
                    menuPopup?.dismiss()
                    requirePermissions(
                        9712,
                        PermKeys.PERMS_STORAGE,
                        "本地导入需要存储权限"
                    )
                }

                // Offers the first clipboard item as a suggestion only when its text begins with
                // "http". Any other text, or an empty clipboard, gives a null suggestion and an
                // empty suggestion array.
                R.id.action_import_cloud -> {
                    menuPopup?.dismiss()
                    val clip = (activity()
                            ?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                            ?.primaryClip
                    val clipText = if (clip == null
                            || clip.itemCount == 0) {
                        null
                    } else {
                        clip.getItemAt(0)
                                ?.text
                                ?.toString()
                                ?.takeIf { it.startsWith("http") }
                    }
                    val act = activity() ?: return
                    DlgNormalHolder(act).showInputBox(
                            resources.getString(R.string.source_hint_url),
                            clipText,
                            if (clipText.isNullOrEmpty()) {
                                emptyArray()
                            } else {
                                arrayOf(clipText)
                            }) {
                        // The trimmed input is cached under "sourceUrl" in ACache before the
                        // presenter starts the import.
                        val result = StringUtils.trim(it)
                        // The activity is looked up again because it may be gone by the time the
                        // user confirms the dialog.
                        val currentAct = activity() ?: return@showInputBox
                        ACache.get(currentAct).put("sourceUrl", result)
                        mPresenter?.importSource(result)
                    }
                }

                // QR import also asks for storage permission, under its own code, and opens
                // QrScanAct once it is granted.
                R.id.action_import_qr -> {
                    menuPopup?.dismiss()
                    requirePermissions(
                        9722,
                        PermKeys.PERMS_STORAGE,
                        "二维码导入需要存储权限"
                    )
                }

                R.id.action_clear_select -> {
                    menuPopup?.dismiss()
                    val adapter = layout.recyclerView.adapter as? SourceListImportAdapter
                            ?: return
                    // Only the rows returned by selectData are removed; when none are returned, a
                    // snackbar appears and no dialog opens.
                    val removeList = adapter.selectData()
                    if (removeList.isEmpty()) {
                        snack(R.string.source_remove_msg_nothing)
                    } else {
                        val act = activity() ?: return
                        DlgUtil.showConfirm(act,
                                R.string.source_remove_title,
                                R.string.source_remove_desc, 
                                R.string.btn_no,
                                R.string.btn_delete, {
                            // A backup of the sources is written before the presenter removes the
                            // rows.
                            DataBackup.backupSourceOnly()
                            mPresenter?.removeSources(removeList)
                        // Intro text and help button are exclusive: the intro shows in manual mode
                        // with no groups, the button in manual mode with groups, and neither
                        // outside manual mode.
                        layout.sourceIntro.visibility =
                            if (AppConf.sourceManual && SourceMgr.listGroup().isEmpty()) View.VISIBLE else View.GONE
                        layout.fabQuestion.visibility =
                            if (AppConf.sourceManual && SourceMgr.listGroup().isNotEmpty()) View.VISIBLE else View.GONE
                        }, null, null, true)
                    }
                }
            }
        }

    }

    /**
     * Does nothing until setAdapter has created the adapter. If any shown row is enabled, it sets
     * selectAll to true and shows the inverse-selection label with a checked icon; otherwise it
     * shows select-all with an unchecked icon.
     */
    private fun refreshPopupSelectAll() {
        val adapter = layout.recyclerView.adapter
                as? SourceListImportAdapter
                ?: return
        val selecting = adapter.data.find {
            it.enable
        } != null
        viewEvent.selectAll = selecting
        menuPopup?.layout?.actionSelectAll?.text = if (selecting)
            getString(R.string.source_menu_select_inverse)
        else
            getString(R.string.source_menu_select_all)
        menuPopup?.layout?.actionSelectAll?.setCompoundDrawables(
                getDrawableRes(
                        if (selecting)
                            R.drawable.ic_multi_checked
                        else
                            R.drawable.ic_multi_uncheck),
                null,
                null,
                null)

    }

    /**
     * Returns without change when no activity is attached. The first call builds the adapter,
     * layout manager, 140f bottom spacing, drag helper and row listeners; later calls only swap in
     * a mutable copy of the list, so these are never added twice.
     */
    private fun setAdapter(list: List<SourceMbs>) {
        val act = activity() ?: return
        layout.recyclerView.adapter?.apply {
            this as SourceListImportAdapter
            setNewInstance(list.toMutableList())
            notifyDataSetChanged()
        } ?: run {
            val adapter = SourceListImportAdapter(list.toMutableList(),
                    act)
            layout.recyclerView.adapter = adapter
            layout.recyclerView.layoutManager = LinearLayoutManagerFixed(requireContext())
            layout.recyclerView
                    .addItemDecoration(BottomSpaceDecoration
                            .newInstance(140f))
            itemTouchCallback.setOnItemTouchCallbackListener(SourceListImportFragSetAdapterListener(adapter, this))
            ItemTouchHelper(itemTouchCallback)
                    .attachToRecyclerView(layout.recyclerView)
            val sourceSortMode = AppConf.sourceSortMode
            adapter.sortMode = sourceSortMode
            itemTouchCallback.setDragEnable(sourceSortMode == SourceSortMode.Manual)
            adapter.setOnItemChildClickListener { _, view, position ->
                val mbs = adapter.data[position]
                when (view.id) {
                    R.id.finder_switch -> {
                        // A checked switch means the finder is on, so the stored finderUnable flag
                        // is the inverse of the switch.
                        mbs.finderUnable = !(view as SwitchCompat).isChecked
                        SourceMgr.update(mbs)
                        RxBus2.post(RxBus2Tags.FinderRefresh())
                    }

                    // Saves the row's checked state, redraws that row, updates the search hint
                    // count and the popup label, and asks the finder to refresh.
                    R.id.source_check -> {
                        mbs.enable = (view as CheckBox).isChecked
                        adapter.notifyItemChanged(position)
                        val selectData = adapter.selectData()
                        layout.appbar.searchView
                                .queryHint = getString(R.string.source_hint_search_count, selectData.size)
                        SourceMgr.update(mbs)
                        RxBus2.post(RxBus2Tags.FinderRefresh())
                        refreshPopupSelectAll()
                    }

                    R.id.source_edit -> {
                        val act = activity() ?: return@setOnItemChildClickListener
                        SourceEditAct.startThis(act, mbs)
                    }

                    // Manual mode only moves the source to the top of the order. Intelligent mode
                    // first lifts its weight above the current maximum, e.g. a maximum of 7 gives
                    // 8. Pinyin mode changes no stored data and only moves the shown row.
                    R.id.source_top -> {
                        if (adapter.sortMode == SourceSortMode.Manual) {
                            SourceMgr.serialTop(mbs)
                        } else if (adapter.sortMode == SourceSortMode.Intelligent) {
                            mbs.weight = SourceMgr.maxWeight() + 1
                            SourceMgr.serialTop(mbs)
                        }
                        // The row is moved to index 0 with remove and insert notifications, so the
                        // list animates without reloading.
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.data.add(0, mbs)
                        adapter.notifyItemInserted(0)
                    }
                }
            }
        }

        // Runs on both the create and the update path, so the popup label always matches the new
        // data.
        refreshPopupSelectAll()
    }

    
    /**
     * Maps a checked flag to the icon used by the sort items.
     */
    private fun checkedDrawable(isChecked: Boolean): Int {
        return if (isChecked) R.drawable.ic_multi_checked
        else R.drawable.ic_multi_uncheck
    }

    
    /**
     * Creates the popup once and binds viewEvent to it. Each show then reapplies, from AppConf,
     * the visibility of the add and import items and the sort icons. It is shown under popupHolder
     * only while isAlive reports the fragment usable.
     */
    private fun showMenuPopup() {
        if (menuPopup == null) {
            context()?.apply {
                menuPopup = MenuPopup(this, R.layout.menu_source_list_import)
                menuPopup?.setOutsideTouchable(true)
                menuPopup?.setFocusable(true)
                menuPopup?.layout?.setViewEvent(viewEvent)
            }
        }
        menuPopup?.layout?.actionAdd?.visibility = if (AppConf.sourceManual) View.VISIBLE else View.GONE
        menuPopup?.layout?.actionImportLocal?.visibility = if (AppConf.sourceManual) View.VISIBLE else View.GONE
        menuPopup?.layout?.actionImportCloud?.visibility = if (AppConf.sourceManual) View.VISIBLE else View.GONE
        menuPopup?.layout?.actionImportQr?.visibility = if (AppConf.sourceManual) View.VISIBLE else View.GONE
        refreshPopupSelectAll()
        val sort = AppConf.sourceSortMode
        menuPopup?.layout?.actionSortManual?.setCompoundDrawables(getDrawableRes(checkedDrawable(sort == SourceSortMode.Manual)), null, null, null)
        menuPopup?.layout?.actionSortAuto?.setCompoundDrawables(getDrawableRes(checkedDrawable(sort == SourceSortMode.Intelligent)), null, null, null)
        menuPopup?.layout?.actionSortPinyin?.setCompoundDrawables(getDrawableRes(checkedDrawable(sort == SourceSortMode.Pinyin)), null, null, null)
        if (isAlive()) {
            PopupWindowCompat.showAsDropDown(menuPopup!!, layout.popupHolder, 0, 0, Gravity.END or Gravity.TOP)
        }
    }

    /**
     * Subscriptions are registered under this fragment and are removed in onDestroyView.
     */
    override fun bindEvent() {
        super.bindEvent()
        RxBus2.subscribe(this, RxBus2Tags.SourceRefresh::class.java) {
            onUiRefreshList()
        }
        RxBus2.subscribe(this, RxBus2Tags.FilePickPath::class.java) {
            // Only paths tagged IMPORT_FILE_LOCAL are imported; openFilePick passes this same tag
            // to FilePickAct.
            if (it.tag == "IMPORT_FILE_LOCAL"
                    && it.path != null) {
                mPresenter?.importSourceLocal(it.path!!)
            }
        }
        RxBus2.subscribe(this, RxBus2Tags.FilePickSystem::class.java) {
            if (it.tag == "SELECT_FILE_SYS") {
                // Opens the system picker filtered to text MIME types; filePickSystem receives the
                // result.
                filePickSystem.launch("text/*")
            }
        }
    }

    override fun bindView() {
        super.bindView()
        layout.viewEvent = viewEvent
        layout.appbar.viewEvent = viewEvent
        layout.appbar.menuIcon1.setImageResource(R.drawable.ic_group)
        layout.appbar.searchView.queryHint = getString(R.string.source_hint_search_empty)
        layout.appbar.searchView.clearFocus()
        layout.appbar.searchView.setOnQueryTextListener(viewEvent)
        SearchViewHelper.init(requireContext(), layout.appbar.searchView)
        // Sets the starting visibility of the intro or the help button; onUiRefreshList keeps it
        // current after this.
        if (AppConf.sourceManual) {
            if (SourceMgr.listGroup().isEmpty()) {
                layout.sourceIntro.visibility = View.VISIBLE
            } else {
                layout.fabQuestion.visibility = View.VISIBLE
            }
        }
        // Observed with the view's lifecycle; the popup opens only when moreAction is true and
        // this fragment's tab (index 0) is selected.
        sourceListVModel.moreAction.observe(viewLifecycleOwner) {
            if (it == true
                    && sourceListVModel.tabIndex == 0) {
                showMenuPopup()
            }
        }

        // The default floating-button background is applied only when no skin resources are
        // loaded.
        if (SkinMgr.skinResources() == null) {
            layout.fabQuestion.background = UIDrawableUtil.getFloatBtnBg(context)
        }
    }

    override fun firstRequest() {
        super.firstRequest()
        // Initial load of the list, which also creates the adapter through setAdapter.
        onUiRefreshList()
    }

    // 返回结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return for a permission request code, the permission is checked again and, if it is
        // now held, the matching picker opens.
        when (requestCode) {
            9712 -> {
                if (hasPermissions(PermKeys.PERMS_STORAGE)) {
                    openFilePick()
                }
            }

            9722 -> {
                if (hasPermissions(PermKeys.PERMS_STORAGE)) {
                    openQrCode()
                }
            }

            REQ_IMPORT_QR -> {
                if (resultCode != Activity.RESULT_OK) return
                val qrResult = data?.getStringExtra("result")
                if (qrResult.isNullOrEmpty()) {
                    toast("二维码扫码未获取到有用数据")
                } else {
                    mPresenter?.importSource(qrResult)
                }
            }
        }
    }

    /**
     * Hides the keyboard and drops every RxBus2 subscription before the view is torn down, so no
     * event reaches a destroyed layout.
     */
    override fun onDestroyView() {
        SoftInputUtil.hideIMM(layout.appbar.searchView)
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    // 权限回调
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a denied local-import request shows a toast; a denied QR request does nothing here.
        super.onPermissionsDenied(requestCode, perms)
        when (requestCode) {
            9712 -> toast("获取存储权限失败")
        }
    }

    // 权限回调
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            9712 -> openFilePick()
            9722 -> openQrCode()
        }
    }

    /**
     * A non-empty query goes to SourceRepo with the sort value and a LIKE pattern, e.g. "abc"
     * becomes "%abc%". An empty query uses SourceMgr's unblocked list, or an empty list when that
     * is null. Afterwards it updates the hint count and the intro and help-button visibility.
     */
    override fun onUiRefreshList() {
        val sortMode = AppConf.sourceSortMode
        val sort = sortMode.value
        val query = layout.appbar.searchView.query.toString()
        val list = if (query.isNotEmpty()) {
            SourceRepo.listSourceUnblock(sort, "%$query%")
        } else {
            SourceMgr.listUnblock() ?: ArrayList()
        }
        setAdapter(list)
        val selectData = (layout.recyclerView.adapter as SourceListImportAdapter).selectData()
        layout.appbar.searchView
                .queryHint = getString(R.string.source_hint_search_count, selectData.size)
        layout.sourceIntro.visibility = if (AppConf.sourceManual && SourceMgr.listGroup().isEmpty())
            View.VISIBLE 
        else 
            View.GONE
        layout.fabQuestion.visibility = if (AppConf.sourceManual && SourceMgr.listGroup().isNotEmpty())
            View.VISIBLE 
        else 
            View.GONE
    }

    override fun onUiVerifyFinish() {
        snack(R.string.source_msg_verify_finish)
    }

    override fun initInjector(): SourceListImportPresenter = SourceListImportPresenter()

    private fun openFilePick() {
        val act = activity() ?: return
        val intent = Intent(act, FilePickAct::class.java)
        // Single-top launch; the tag tells FilePickAct which RxBus2 tag to attach to the chosen
        // path, which the bindEvent subscription matches.
        intent.putExtra("rxbusTag", "IMPORT_FILE_LOCAL")
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun openQrCode() {
        // The scan result comes back in onActivityResult under REQ_IMPORT_QR.
        startActivityForResult(Intent(requireContext(),
                QrScanAct::class.java), REQ_IMPORT_QR)
    }
}
