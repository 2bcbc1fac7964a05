/*
 * Feeds a ViewPager from a list of title and BaseFrag pairs. Replacing the whole list or one entry
 * calls notifyDataSetChanged. getItemPosition then keeps a fragment that is still in the list at
 * its current index, and returns POSITION_NONE for one that is gone, so the pager rebuilds that
 * page.
 */
package com.rendalin.miiread.ui.adps

import android.util.Pair

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.rendalin.miiread.ui.BaseFrag

class MainPagerAdapter(
    fm: FragmentManager,
    behavior: Int
) :
    FragmentStatePagerAdapter(fm, behavior) {
    var fragments: MutableList<Pair<String, BaseFrag<*>>> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return fragments.size
    }

    fun updateIndex(i: Int, newFrg: Pair<String, BaseFrag<*>>) {
        fragments[i] = newFrg
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): BaseFrag<*> {
        return fragments[position].second
    }

    override fun getItemPosition(`object`: Any): Int {
        // Matching uses identity (===), so a new but equal fragment instance does not keep the old
        // page's position.
        val index = fragments.indexOfFirst { it.second === `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }
}
