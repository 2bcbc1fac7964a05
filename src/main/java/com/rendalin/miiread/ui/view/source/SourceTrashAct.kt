/*
 * Shows the book sources that are currently blocked, lets the user filter them by a typed query or
 * a group name, and restores them, with a timed undo that blocks them again. initData creates the
 * adapter, and initView attaches it to the list and fills it. The adapter is dereferenced with !!,
 * so initData must already have run. Each change of the query text sets isSearch and reloads the
 * list from SourceRepo through refreshBookSource. actionSnack holds the snackbar for the latest
 * restore, and closing the screen posts a SourceRefresh event on RxBus2.
 */
package com.rendalin.miiread.ui.view.source

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.PopupWindowCompat
import com.google.android.material.snackbar.Snackbar
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.SourceTrashActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.source.BookSourceTrashAdapter
import com.rendalin.miiread.ui.adps.source.BookSourceTrashAdapter.OnItemBlockListener
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.helper.SearchViewHelper
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.recyclerview.decoration.BottomSpaceDecoration
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ScreenUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class SourceTrashAct : BaseAct<IPresenter>() {

    @BindLayout(R.layout.source_trash_act)
    private lateinit var layout: SourceTrashActBinding

    private var adapter: BookSourceTrashAdapter? = null
    private var isSearch = false
    /**
     * Holds the undo snackbar of the latest restore, or null. Each new restore dismisses the
     * previous one first, so only one undo action is live at a time.
     */
    private val actionSnack = AtomicReference<Snackbar?>(null)

    private var mSearchAutoComplete: SearchView.SearchAutoComplete? = null

    @SuppressLint("InflateParams")
    private fun popGroupMenu() {
        // With no groups the method shows a message and returns without building a popup.
        // upGroupMenu also hides the button that opens it in that case.
        if (SourceMgr.listGroup().isEmpty()) {
            snack("没有找到书源信息")
            return
        }
        val backgroundColor = UIDrawableUtil.getPopBgColor(context())
        // The pressed-state colour is the theme's ripple colour blended over the popup background,
        // so a row stays readable while touched.
        val clickColor =
            ColorUtil.blendColor(ThemeUtil.resolveColor(context(), R.attr.rippleColor), backgroundColor)
        val popupWindow = PopupWindow(this)
        popupWindow.contentView = layoutInflater.inflate(R.layout.menu_empty, null, false)
        // View elevation only exists from API 21, so older devices get the popup without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.contentView!!.findViewById<LinearLayout>(R.id.ll_content).elevation =
                resources.getDimensionPixelSize(R.dimen.pop_bar_menu_elevation).toFloat()
        }
        popupWindow.contentView!!.findViewById<LinearLayout>(R.id.ll_content)
            .background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            Color.TRANSPARENT,
            resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat(),
            Color.TRANSPARENT,
            backgroundColor,
        )
        for (i in SourceMgr.listGroup().indices) {
            val text = SourceMgr.listGroup()[i]
            val menuText = TextView(this)
            menuText.layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.pop_bar_menu_width),
                resources.getDimensionPixelOffset(R.dimen.pop_bar_menu_height),
            )
            menuText.setPadding(ScreenUtil.dp2px(12), 0, ScreenUtil.dp2px(4), 0)
            menuText.gravity = Gravity.CENTER_VERTICAL
            menuText.text = text
            menuText.setTextColor(UIDrawableUtil.getDialogTxtDefaultClr(this))
            menuText.setOnClickListener {
                // Submitting the group name as the query fires onQueryTextChange. That sets
                // isSearch and filters the list by the name as a substring, and the popup is then
                // closed.
                layout.caption.searchView.setQuery(text, true)
                popupWindow.dismiss()
            }
            // The corner shape depends on the row's place. With three groups, index 0 gets the top
            // radius array, index 2 the bottom one, and index 1 the middle array with radius 0. A
            // single group gets the middle array built with the full radius.
            if (SourceMgr.listGroup().size == 1) {
                menuText.background = UIDrawableUtil.getStateListBgColorDrawable(
                    clickColor,
                    backgroundColor,
                    UIDrawableUtil.getDialogItemRadiusArrayMiddle(
                        resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat()
                    )
                )
            } else if (i == 0) {
                menuText.background = UIDrawableUtil.getStateListBgColorDrawable(
                    clickColor,
                    backgroundColor,
                    UIDrawableUtil.getDialogItemRadiusArrayTop(
                        resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat()
                    )
                )
            } else if (i == SourceMgr.listGroup().size - 1) {
                menuText.background = UIDrawableUtil.getStateListBgColorDrawable(
                    clickColor, backgroundColor,
                    UIDrawableUtil.getDialogItemRadiusArrayBottom(
                        resources.getDimensionPixelSize(R.dimen.pop_bar_menu_radius).toFloat()
                    )
                )
            } else {
                menuText.background = UIDrawableUtil.getStateListBgColorDrawable(
                    clickColor, backgroundColor,
                    UIDrawableUtil.getDialogItemRadiusArrayMiddle(0f)
                )
            }
            popupWindow.contentView!!.findViewById<LinearLayout>(R.id.ll_content)
                .addView(menuText)
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // The popup is anchored to action1 at its end edge, with a y offset of -50 px that pulls
        // it up over the anchor.
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            layout.caption.action1,
            0,
            -50,
            Gravity.TOP or Gravity.END
        )
    }

    override fun initData() {
        adapter = BookSourceTrashAdapter(this)

        // The adapter calls back here after it tries to restore an item: unTrashErr on failure,
        // unTrash on success.
        adapter!!.onItemBlockListener = (object : OnItemBlockListener {
            override fun unTrashErr(position: Int, err: Throwable?) {
                err?.printStackTrace()
                snack(err?.localizedMessage ?: "恢复书源失败")
            }

            override fun unTrash(position: Int, mbs: SourceMbs?) {
                // The search hint is rebuilt from SourceRepo's current blocked count, so it
                // reflects the restore just made.
                upSearchView(SourceRepo.countBlocked().toInt())

                // Any earlier undo snackbar is dismissed and cleared before the new one replaces
                // it.
                val actionSnackRef = actionSnack.get()
                if (actionSnackRef != null) {
                    actionSnack.get()!!.dismiss()
                    actionSnack.set(null)
                }
                actionSnack.set(
                    Snackbar.make(
                        layout.llContent,
                        String.format(resources.getString(R.string.un_block_success), mbs!!.bookSourceName),
                        Snackbar.LENGTH_LONG
                    )
                        .setAction(R.string.re_block) {
                            // Undo marks the source blocked again and reinserts it at its old
                            // position, clamped to the current item count. For example, position 5
                            // with 3 items left inserts at index 3, the end. The change is then
                            // saved with SourceMgr.update on an io thread, and the emitted value
                            // is not used.
                            mbs.blocked = true
                            adapter!!.insertData(minOf(position, adapter!!.itemCount), mbs)
                            Observable.create { emitter: ObservableEmitter<Boolean?> ->
                                SourceMgr.update(mbs, true)
                                emitter.onNext(true)
                                emitter.onComplete()
                            }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                            // The snackbar dismisses itself after the action and clears the
                            // reference, so the next restore finds nothing to dismiss.
                            actionSnack.get()!!.dismiss()
                            actionSnack.set(null)
                        }
                )
                actionSnack.get()!!.show()
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        layout.caption.action1.setOnClickListener {
            popGroupMenu()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))

        mSearchAutoComplete =
            layout.caption.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        SearchViewHelper.init(this, layout.caption.searchView)
        // Expanding the action view keeps the search field open permanently. clearFocus then stops
        // it from taking focus when the screen opens.
        layout.caption.searchView.onActionViewExpanded()
        layout.caption.searchView.clearFocus()
        layout.caption.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query switches back to the full blocked list. Any other text switches
                // to filtered mode, and both cases reload at once.
                isSearch = !TextUtils.isEmpty(newText)
                refreshBookSource()
                // Returning false leaves any further handling of text changes and submits to the
                // SearchView itself.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        layout.recyclerView.layoutManager = LinearLayoutManagerFixed(this)
        layout.recyclerView.adapter = adapter
        layout.recyclerView.addItemDecoration(
            BottomSpaceDecoration.newInstance(142f)
        )

        // The group button is shown only when groups exist, then the first load fills the list
        // with every blocked source.
        upGroupMenu()
        refreshBookSource()
    }

    override fun onBackPressed() {
        // The soft keyboard is hidden before the activity finishes, so it does not linger over the
        // previous screen.
        SoftInputUtil.hideIMM(layout.caption.searchView)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Subscribers on RxBus2 are sent a SourceRefresh event as this screen is destroyed.
        RxBus2.post(RxBus2Tags.SourceRefresh())
        super.onDestroy()
    }

    override fun initInjector(): IPresenter? {
        return null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While a query is active, back clears the text instead of leaving. Clearing fires
        // onQueryTextChange, which resets isSearch and reloads the full list, so the next back
        // press closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearch) {
            try {
                mSearchAutoComplete!!.setText("")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun refreshBookSource() {
        if (isSearch) {
            // The query is wrapped in % on both sides, the LIKE wildcard form. For example, "abc"
            // becomes "%abc%" and matches any name containing it.
            val key = "%" + layout.caption.searchView.query + '%'
            with(SourceRepo.listSourceBlocked(key)) {
                adapter!!.resetDataS(this)
            }
        } else {
            adapter!!.resetDataS(SourceRepo.listSourceBlocked())
        }
    }

    /**
     * The group button's visibility follows whether SourceMgr lists any groups.
     */
    fun upGroupMenu() {
        if (SourceMgr.listGroup().isEmpty()) {
            layout.caption.action1.visibility = View.GONE
        } else {
            layout.caption.action1.visibility = View.VISIBLE
        }
    }

    fun upSearchView(num: Int) {
        // The count num is inserted into the hint string, so the empty field shows how many
        // sources are in the trash.
        layout.caption.searchView.queryHint = resources.getString(R.string.source_hint_search_trash, num)
    }
}
