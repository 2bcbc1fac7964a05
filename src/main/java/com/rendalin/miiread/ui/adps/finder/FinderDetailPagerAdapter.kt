/*
 * Supplies one FinderDetailFrag page for each FinderChild in datas, and uses that entry's kindName
 * as the page's tab title.
 */
package com.rendalin.miiread.ui.adps.finder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import com.rendalin.miiread.ui.view.book.FinderDetailFrag
import com.briletec.bookread.work.model.FinderChild

class FinderDetailPagerAdapter(fm: FragmentManager, behavior: Int, private val datas: List<FinderChild>) :
    FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount(): Int {
        return datas.size
    }

    /**
     * The same position indexes both the fragment and its title, so the list order decides which
     * page each tab shows.
     */
    override fun getItem(position: Int): Fragment {
        return FinderDetailFrag.newInstance(datas.get(position))
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return datas.get(position).kindName
    }
}
