/*
 * Drives the Finder tab under Robolectric. Each test starts from openFinder, which puts the served
 * book site online, imports its source, waits for the official-site import, enables the one site,
 * switches to the tab and lays out the list. The first test checks the list's rows and the
 * source's preview books, then follows the source row into FinderDetailAct, where it checks the
 * kinds, the end of the paging and a book's sheet. The second test follows the site row's kind
 * button and title into SourceReferAct, then makes the site the aggregation page that FinderFrag
 * shows. rows and pageBooks turn adapter contents into plain strings for the assertions.
 */
package com.rendalin.miiread.ui.view.host

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.bookread.work.SourceReferMgr
import com.briletec.bookread.work.model.FinderRefer
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.BookSite
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.adps.finder.FinderAdapter
import com.rendalin.miiread.ui.adps.finder.FinderDetailAdapter
import com.rendalin.miiread.ui.model.ItemFinder
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.ui.view.book.FinderDetailAct
import com.rendalin.miiread.ui.view.book.FinderDetailFrag
import com.rendalin.miiread.ui.view.source.SourceReferAct
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Finder tab, a source's finder detail, and an official site's page. */
@RunWith(AppTestRunner::class)
class FinderTest {

    /**
     * MainAct with the served source imported and the served official site switched on (as its tab
     * in the source list does), on the Finder tab, its list laid out.
     */
    private fun openFinder(): Pair<MainAct, RecyclerView> {
        // The site goes online and its source is imported before MainAct starts, so the first
        // Finder load can already see both.
        BookSite.online()
        BookSite.importServedSource()
        val main = AppStart.toMain()
        // the official sites are imported at start (once per served version), which switches them all off
        AppStart.waitFor { AppConf.referVerCurr > 0 && AppConf.referVerPrev == AppConf.referVerCurr }
        // single() fails unless exactly one official site was imported. Enabling and saving it
        // lets a SourceRefer row appear in the Finder list.
        SourceReferMgr.list().single().let { it.enable = true; SourceReferMgr.save(it) }
        main.findViewById<View>(R.id.nav_finder).performClick()
        // Waits until FinderFrag exists and its adapter holds both a site row and a source row.
        // Either kind alone means the list is still loading.
        AppStart.waitFor { (main.supportFragmentManager.fragments.filterIsInstance<FinderFrag>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.finder_list)?.adapter as? FinderAdapter)?.data?.let { rows -> rows.any { it is ItemFinder.SourceRefer } && rows.any { it is ItemFinder.Source } } == true }
        val list = main.supportFragmentManager.fragments.filterIsInstance<FinderFrag>().single().view!!.findViewById<RecyclerView>(R.id.finder_list)
        // An exact 1080×1920 measure and layout make the RecyclerView bind view holders, which the
        // row clicks below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return main to list
    }

    /**
     * Labels each row by kind with a prefix, so one list assertion checks both order and kind. Any
     * other item becomes "?" and shows up as a mismatch.
     */
    private fun rows(list: RecyclerView) = (list.adapter as FinderAdapter).data.map {
        when (it) {
            is ItemFinder.Group -> "组:${it.name}"
            is ItemFinder.SourceRefer -> "站:${it.refer.name}"
            is ItemFinder.Source -> "源:${it.group.sourceName}"
            else -> "?"
        }
    }

    /** The books the finder detail's current page lists, once it lists some. */
    private fun pageBooks(act: FinderDetailAct): Pair<RefreshRecyclerView, List<String?>> {
        // The resumed FinderDetailFrag is the page the pager currently shows.
        val frag = act.supportFragmentManager.fragments.filterIsInstance<FinderDetailFrag>()
            .first { it.isResumed }
        val view = frag.view!!.findViewById<RefreshRecyclerView>(R.id.rfRv_search_books)
        // Polls up to 50 times 100 ms, about 5 s, and stops waiting as soon as the page has any
        // item. A page still empty after that gives an empty list.
        repeat(50) { if ((view.adapter?.getICount() ?: 0) == 0) AppStart.pass(100) }
        return view to (view.adapter as FinderDetailAdapter).getSearchBooks().map { it.name }
    }

    @Test
    fun theFinderListsTheSiteAndTheSourceWithAFindRuleWhoseKindsPageTheirBooks() {
        // A find rule with no separator cannot be parsed, so this source is expected to be marked
        // with an error group and left out of the list.
        val broken = SourceMbs(bookSourceUrl = "${BookSite.server}/broken", bookSourceName = "坏规则",
            ruleSearchUrl = "/broken?q=searchKey", ruleFindUrl = "没有分隔符的发现规则")
        SourceMgr.save(broken)
        SourceMgr.refresh()
        val (main, list) = openFinder()

        // The official group and its site come before the user group, and the broken source has no
        // row.
        assertEquals(listOf("组:官方站", "站:青简书屋", "组:用户源", "源:青简书屋"), rows(list))
        assertTrue(SourceRepo.getSource(broken.bookSourceUrl)!!.containsGroup("发现规则语法错误"))
        // Index 3 is the served source's row, whose preview books load after the row appears.
        val source = (list.adapter as FinderAdapter).data[3] as ItemFinder.Source
        // Up to 30 waits of 100 ms, about 3 s, for the preview books.
        repeat(30) { if (source.books.isEmpty()) AppStart.pass(100) }
        assertEquals(listOf("山海旧梦", "星河拾遗"), source.books.map { it.name })

        AppStart.clickRow(list, 3, R.id.title_item)
        val detail = AppStart.follow(main, FinderDetailAct::class.java) as FinderDetailAct
        val pager = detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.v_pager)
        // One pager page per kind of the served source's find rule, in this order.
        assertEquals(listOf("玄幻", "都市"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        val (page, books) = pageBooks(detail)
        assertEquals(listOf("山海旧梦", "星河拾遗"), books)
        // shown, the footer asks for the next page, which repeats these books: the list ends there
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.recyclerView.layout(0, 0, 1080, 1920)
        AppStart.waitFor { page.adapter?.loadMoreState == RefreshRecyclerViewAdapter.LOAD_MORE_NO_MORE }
        assertEquals(RefreshRecyclerViewAdapter.LOAD_MORE_NO_MORE, page.adapter!!.loadMoreState)
        // Still two items: the repeated page added no rows.
        assertEquals(2, page.adapter!!.getICount())

        // Row 1 is the second book, whose sheet is shown as a dialog fragment looked up by the tag
        // it was shown under.
        AppStart.clickRow(page.recyclerView, 1)
        val sheet = (detail.supportFragmentManager.findFragmentByTag("tagId=2131492961") as DialogFragment).dialog!!
        assertEquals("星河拾遗", sheet.findViewById<TextView>(R.id.book_name).text.toString())
        sheet.dismiss()
        // Moving to the second kind resumes that kind's fragment, which lists its own books.
        pager.currentItem = 1
        AppStart.pass(500)
        assertEquals(listOf("雨巷书声"), pageBooks(detail).second)
    }

    @Test
    fun anOfficialSiteOpensItsPageAndBecomesTheFindersAggregationPage() {
        val (main, list) = openFinder()
        // kind2 on row 1, the site row, opens SourceReferAct at the site's second category page
        // rather than its home page.
        AppStart.clickRow(list, 1, R.id.kind2)
        val kind = AppStart.nextStarted(main)!!
        assertEquals(SourceReferAct::class.java.name, kind.component!!.className)
        assertEquals(BookSite.url("sort/2.html"), kind.getParcelableExtra<FinderRefer>("KEY_REFER")!!.link)

        // The title opens the same activity at the site's index page, loaded in its WebView.
        AppStart.clickRow(list, 1, R.id.title_item)
        val refer = AppStart.follow(main, SourceReferAct::class.java)
        val site = BookSite.url("index.html")
        assertEquals(site, shadowOf(refer.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The menu icon asks to use the page as the aggregation page. Confirming stores the switch
        // and URL in AppConf, and FinderFrag shows the page in its referMaster WebView.
        refer.findViewById<View>(R.id.menu_icon1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        AppStart.pass(500)

        assertTrue(AppConf.referMasterOn)
        assertEquals(site, AppConf.referMasterUrl)
        val master = main.supportFragmentManager.fragments.filterIsInstance<FinderFrag>().single().layout.referMaster
        assertEquals(View.VISIBLE, master.visibility)
        assertEquals(site, shadowOf(master).lastLoadedUrl)
    }
}
