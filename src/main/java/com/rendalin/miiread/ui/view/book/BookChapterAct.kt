/*
 * Shows a book's chapter list and bookmarks as two tabs in a pager, with an appbar search box that
 * filters both tabs. The shelf is not put in the intent itself: startThis stores it in DataHolder
 * under a millisecond timestamp key and puts only that key in the intent. initData reads the entry
 * and removes it, and onSaveInstanceState stores it again under a new key so a recreated activity
 * can find it. initView first installs an empty pager, then initEvent replaces it with the real
 * fragments. Search mode is tracked by which appbar views are visible.
 */
package com.rendalin.miiread.ui.view.book

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarChapterBinding
import com.rendalin.miiread.databinding.BookChapterActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.TabFragmentPageAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.KanbanImpl
import com.rendalin.miiread.ui.view.helper.SearchViewHelper
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.libapparch.data.DataHolder
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNCHECKED_CAST")
class BookChapterAct : BaseAct<IPresenter>(), KanbanImpl {

  @BindLayout(R.layout.book_chapter_act)
  private lateinit var layout: BookChapterActBinding

  @BindAppbar(navIcon = R.drawable.ic_nav_back, value = R.layout.appbar_chapter)
  private lateinit var appbar: AppbarChapterBinding

  /**
   * Null when the DataHolder entry for the intent key is missing; the setter is private and only
   * initData assigns it.
   */
  var bookShelf: BookShelf? = null
    private set

  /**
   * After initEvent, index 0 is the BookChapterFrag and index 1 the BookChapterMarkFrag, and
   * onQueryTextChange casts by these positions.
   */
  var mFragmentList: List<Fragment>? = null
  private var mTitleList: List<String>? = null
  var tabFragmentPageAdapter: TabFragmentPageAdapter? = null

  /**
   * Set true when the search icon is tapped and false when search is closed or the search text is
   * tapped.
   */
  private val isInSearch = AtomicBoolean()

  override fun initInjector(): IPresenter? {
    return null
  }

  override fun initData() {
    val dataKey = intent.getStringExtra("data_key")
    this.bookShelf = DataHolder.getInstance().getData(dataKey) as BookShelf?
    DataHolder.getInstance().cleanData(dataKey)
    if (bookShelf == null) {
      toast(R.string.book_chapter_err)
      // With a null shelf, onBackPressed goes straight to finish().
      onBackPressed()
    }
  }

  override fun initView() {
    super.initView()
    // The lists built here are empty, so the pager has no pages until initEvent calls
    // setUpTabLayoutLazy.
    this.setUpTabLayout()

    window.decorView.setBackgroundColor(ThemeUtil.background(this))
    appbar.setViewEvent(viewEvent)

    appbar.apply {
      toolbar.apply {
        navigationIcon = getDrawableTint(R.drawable.ic_nav_back,
            SkinMgr.getColor(this@BookChapterAct, "toolbar_widget"))
      }
    }

    appbar.apply {
      searchView.apply {
        queryHint = getString(R.string.search_chapter_key)  // 搜索章节名
      }
    }
    context.let {
      SearchViewHelper.init(it, appbar.searchView)
    }
  }

  override fun initEvent() {
    super.initEvent()
    appbar.apply {
      searchView.apply {
        // Lets the expanded search view take the full screen width instead of a narrow default.
        maxWidth = resources.displayMetrics.widthPixels
        setOnSearchClickListener {
          appbar.tabLayout.visibility = View.GONE
        }
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
          override fun onQueryTextSubmit(query: String): Boolean {
            // Filtering happens on every text change, so submit adds nothing and returning false
            // leaves it to the default handling.
            return false
          }

          // Runs on each keystroke. A null text becomes "", which is sent to both tabs so their
          // lists stay in step with the box.
          override fun onQueryTextChange(newText: String?): Boolean {
            (mFragmentList!![1] as BookChapterMarkFrag).startSearch(
                newText ?: "")
            (mFragmentList!![0] as BookChapterFrag).startSearch(
                newText ?: "")
            return false
          }
        })
        setOnCloseListener {
          isInSearch.set(false)
          searchView.visibility = View.GONE
          appbar.tabLayout.visibility = View.VISIBLE
          appbar.searchIcon.visibility = View.VISIBLE
          // Returning false lets SearchView finish its own close handling after the views are
          // swapped back.
          false
        }
      }
    }
    // Runs after initData, so the bookmark tab gets the shelf's noteUrl. It gets null if the shelf
    // was missing.
    setUpTabLayoutLazy(createTabFragmentsLazy(), createTabTitlesLazy())
  }

  public override fun onCreate(bundle: Bundle?) {
    // Orientation is set before super.onCreate so the layout is created in the configured
    // direction.
    super.setOrientation(AppConf.screenDirection)
    super.onCreate(bundle)
  }

  override fun initImmersionBar() {
    super.initImmersionBar()
    mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
    mImmersionBar.init()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (bookShelf != null) {
      // A new timestamp key is written into the intent, so initData reads this entry when the
      // activity is recreated.
      val time = System.currentTimeMillis().toString()
      intent.putExtra("data_key", time)
      DataHolder.getInstance().putData(time, bookShelf)
    }

  }

  @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("SEARCH_VIEW_COLLAPSE")])
  fun closeSearchV(expand: Boolean) {
    // A true value closes the whole screen; false only shows the tabs again.
    if (expand) {
      finish()
    } else {
      searchViewCollapsed()
    }
  }

  private fun setUpTabLayout() {
    mFragmentList = createTabFragments()
    mTitleList = createTabTitles()
    checkParamsIsRight()
    tabFragmentPageAdapter = TabFragmentPageAdapter(
        supportFragmentManager, 0x000000)
    tabFragmentPageAdapter!!.setmTitleList(mTitleList)
    tabFragmentPageAdapter!!.setFragmentList(mFragmentList)
    layout.tabVp.adapter = tabFragmentPageAdapter
    // The limit is above the two tabs, so both fragments stay alive and the search calls always
    // reach an existing fragment.
    layout.tabVp.offscreenPageLimit = 3
    appbar.tabLayout.setupWithViewPager(layout.tabVp)
  }

  fun createTabFragments(): MutableList<Fragment> {
    val fragments: MutableList<Fragment> = ArrayList()
    return fragments
  }

  fun createTabTitles(): MutableList<String> {
    val titles = arrayListOf<String>()
    return titles
  }

  private fun checkParamsIsRight() {
    // Both lists must be non-null and the same length. For example, 2 fragments with 2 titles
    // passes, but 2 with 1 throws.
    if (mFragmentList == null || mTitleList == null)
      throw IllegalArgumentException(
          "fragmentList or titleList doesn't have null")
    if (mFragmentList!!.size != mTitleList!!.size) {
      throw IllegalArgumentException("fragment and title size must equal")
    }
  }

  /**
   * 刷新
   */
  fun setUpTabLayoutLazy(mFragmentList: List<Fragment>?, mTitleList: List<String>?) {
    // This replaces the whole adapter rather than adding pages to the current one.
    this.mFragmentList = mFragmentList
    this.mTitleList = mTitleList
    checkParamsIsRight()
    tabFragmentPageAdapter = TabFragmentPageAdapter(
        supportFragmentManager, 0x000000)
    tabFragmentPageAdapter!!.setmTitleList(this.mTitleList)
    tabFragmentPageAdapter!!.setFragmentList(this.mFragmentList)
    layout.tabVp.adapter = tabFragmentPageAdapter
    layout.tabVp.offscreenPageLimit = 3
    appbar.tabLayout.setupWithViewPager(layout.tabVp)
  }

  private fun createTabFragmentsLazy(): List<Fragment> {
    val chapterListFrag = BookChapterFrag()
    val bookmarkFrag = BookChapterMarkFrag(bookShelf?.noteUrl)
    // This order must match the indexes used in onQueryTextChange.
    return Arrays.asList(chapterListFrag, bookmarkFrag)
  }

  private fun createTabTitlesLazy(): List<String> {
    return Arrays.asList(resources.getString(R.string.chapter_list),
        resources.getString(R.string.bookmark))
  }

  override fun onBackPressed() {
    if (bookShelf == null) {
      finish()
      return
    }

    // A hidden tab row means search mode is on, so back leaves search first and a second press
    // finishes.
    if (appbar.tabLayout.visibility != View.VISIBLE) {
      // Leaves search as tapping the search text does.
      viewEvent.onClick(appbar.searchText)
      return
    }
    finish()
  }

  fun searchViewCollapsed() {
    appbar.tabLayout.visibility = View.VISIBLE
  }

  private val viewEvent = object : ViewEvent {
    /**
     * 点击事件
     */
    override fun onClick(view: View?) {
      val id = view?.id
      // Entering search hides the tabs and the icon, shows the field and the search text, and
      // expands the field so it takes focus.
      if (id == R.id.search_icon) {
        isInSearch.set(true)
        appbar.tabLayout.visibility = View.GONE
        appbar.searchIcon.visibility = View.GONE
        appbar.searchView.visibility = View.VISIBLE
        appbar.searchText.visibility = View.VISIBLE
        appbar.searchView.onActionViewExpanded()
      } else if (id != null) {
        // Tapping the search text undoes every visibility change made on entry and hides the
        // keyboard.
        if (id == R.id.search_text) {
          isInSearch.set(false)
          appbar.tabLayout.visibility = View.VISIBLE
          appbar.searchIcon.visibility = View.VISIBLE
          appbar.searchView.visibility = View.GONE
          appbar.searchText.visibility = View.GONE
          SoftInputUtil.hideIMM(appbar.searchView)
        }
      }
    }
  }

  companion object {
    fun startThis(activity: BaseAct<*>, bookShelf: BookShelf?) {
      val chapterList = bookShelf?.chapterList
      // Nothing is started for a null shelf or one without chapters.
      if (chapterList.isNullOrEmpty()) {
        return
      }
      val intent = Intent(activity, BookChapterAct::class.java)
      val time = System.currentTimeMillis().toString()
      intent.putExtra("data_key", time)
      // The timestamp string is both the intent extra and the DataHolder key, and initData removes
      // the entry once it is read.
      DataHolder.getInstance().putData(time, bookShelf?.clone())
      activity.startActivity(intent)
    }
  }
}
