/*
 * Hosts the source list screen: a tab bar in the app bar is paired with a ViewPager whose pages
 * come from the shared pages list, and two listeners keep tab and page selection in step. The
 * second tab and page are added only when funcFinderEnable holds, which combines a local flag with
 * a remotely delivered config. The current page index and the manage-menu tap are written into
 * SourceListVModel. On destroy, a refresh event is posted on RxBus2.
 */
package com.rendalin.miiread.ui.view.source

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarTablayoutBinding
import com.rendalin.miiread.databinding.SourceListActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.presenter.SourceListPresenter
import com.rendalin.miiread.ui.presenter.contract.SourceListContract
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.work.vmodel.SourceListVModel
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ShellMgr
import com.briletec.libapputil.AppUtil

/**
 * 源列表页
 */
class SourceListAct : BaseAct<SourceListPresenter>(), SourceListContract.View {

    @BindAppbar(R.layout.appbar_tablayout, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarTablayoutBinding

    @BindLayout(R.layout.source_list_act)
    private lateinit var layout: SourceListActBinding

    /**
     * View model kept in this activity's ViewModelStore, so it lives across configuration changes.
     */
    private val sourceListVModel by ViewModelLazy(SourceListVModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    /**
     * Tab i maps to pages[i] by position, so this list must match the tab titles in count and
     * order.
     */
    private val pages = ArrayList<BaseFrag<*>>()

    /**
     * 控件点击回调类
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_text -> {
                    // Reports the manage-menu tap through moreAction; whatever observes that value
                    // performs the action.
                    sourceListVModel.moreAction.value = true
                }
            }
        }
    }

    /**
     * pager 适配器
     */
    inner class MyPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return pages.size
        }

        override fun getItem(position: Int): Fragment {
            return pages[position]
        }
    }

    /**
     * tab切换监听类
     */
    private val tabsSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Shows the selected tab as a styled TextView tinted with the skin's toolbar_widget
        // colour; clearing the old view first keeps a stale custom view from being reused.
        fun buildText(tab: TabLayout.Tab) {
            //自定义选中样式
            tab.customView = null
            val v = TextView(context)
            v.gravity = Gravity.CENTER
            v.setTextAppearance(context, R.style.TabLayout_Selected)
            v.text = tab.text
            v.setTextColor(SkinMgr.getColor(this@SourceListAct, "toolbar_widget"))
            tab.customView = v
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Dropping the custom view returns the tab to TabLayout's default unselected look.
            tab.customView = null
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            buildText(tab)
            layout.viewPager.currentItem = tab.position
        }
    }

    /**
     * Pager 切换监听类
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Mirrors a swipe back onto the tab bar and records the index so the view model knows the
        // visible page.
        override fun onPageSelected(position: Int) {
            val tab = appbar.tabLayout.getTabAt(position)
            tab?.select()
            sourceListVModel.tabIndex = position
        }
    }

    override fun initInjector(): SourceListPresenter {
        return SourceListPresenter()
    }

    /**
     * 发现功能是否有效
     */
    private val funcFinderEnable: Boolean
        get() {
            // Returns false only when the local flag is off, the remote switch is on, type is 2,
            // and both the channel and the version name are listed. For example, type 1 with both
            // matches, or type 2 with only the channel matching, both return true.
            if (!AppConf.funcFinderEnable) {
                if (ShellMgr.getConf()?.funcFinder?.on == true) {
                    val plat = containsPlat()
                    val verName = containsVerName()
                    val typeOne = ShellMgr.getConf()?.funcFinder?.type == 1
                    if (!(typeOne && plat && verName)) {
                        val typeTwo = ShellMgr.getConf()?.funcFinder?.type == 2
                        if (typeTwo && plat && verName) {
                            return false
                        }
                    }
                }
            }
            return true
        }

    private fun containsPlat(): Boolean {
        // A missing config, missing lists, or an unlisted channel all count as no match.
        return ShellMgr.getConf()?.funcFinder?.plats?.contains(AppUtil.getChannelCode(this)) ?: false
    }

    private fun containsVerName(): Boolean {
        return ShellMgr.getConf()?.funcFinder?.verNames?.contains(AppUtil.getVerName(this)) ?: false
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    /**
     * 页面控件初始化
     */
    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        layout.viewEvent = viewEvent
        appbar.let {
            it.viewEvent = viewEvent
            it.toolbar.navigationIcon =
                getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))

            it.menuText.text = "管理"
            it.menuText.visibility = View.VISIBLE
        }
        AppUtil.getVerName(this)
        val titles =
            if (funcFinderEnable) arrayOf("用户源", "官方站") else arrayOf("用户源")
        titles.forEach {
            val tab = appbar.tabLayout.newTab()
            tab.text = it
            appbar.tabLayout.addTab(tab)
        }

        // 准备好要展示的 fragment
        pages.add(SourceListImportFrag.newInstance())
        if (funcFinderEnable) {
            pages.add(SourceListReferFrag.newInstance())
        }

        //自定义选中样式
        appbar.tabLayout.addOnTabSelectedListener(tabsSelectedListener)
        // A limit of 2 keeps both pages alive while switching.
        layout.viewPager.offscreenPageLimit = 2
        layout.viewPager.addOnPageChangeListener(pageChangeListener)
        layout.viewPager.adapter = MyPagerAdapter(supportFragmentManager, 0)
        //默认选中第一个
        val one = appbar.tabLayout.getTabAt(0)
        // The first tab's selected style is built by hand, because its selection happened before
        // the listener was attached.
        one?.let { tabsSelectedListener.buildText(it) }
    }

    override fun onDestroy() {
        //更新书源列表界面
        RxBus2.post(RxBus2Tags.SourceRefresh())
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SourceListAct::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
