/*
 * Serves a tabbed ViewPager from a fragment list and a parallel title list. Position i gives both
 * the fragment and its tab title. Each setter swaps in a new list, treats null as empty and
 * notifies the pager.
 */
package com.rendalin.miiread.ui.adps

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class TabFragmentPageAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {
    private var mFragmentList: List<Fragment> = ArrayList()
    private var mTitleList: List<String> = ArrayList()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Titles are indexed by the same position as fragments, so the title list must be at least as
     * long as the fragment list or this throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitleList[position]
    }

    fun setFragmentList(list: List<Fragment>?) {
        mFragmentList = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setmTitleList(list: List<String>?) {
        mTitleList = list ?: ArrayList()
        notifyDataSetChanged()
    }
}
