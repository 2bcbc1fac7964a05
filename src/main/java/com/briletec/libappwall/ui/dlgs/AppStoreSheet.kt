/*
 * Shows the stores returned by AppWallMgr as a horizontal, clickable list inside a BaseSheet.
 * initView tints the container and title from AppStyle and passes the same text colors to the
 * adapter. A tap on a row calls AppStoreMgr.jumpToStore with the entry at that position.
 */
package com.briletec.libappwall.ui.dlgs

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briletec.libapparch.AppStyle
import com.briletec.libapparch.ui.BaseSheet
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappwall.AppStoreMgr
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.databinding.LawAppStoreSheetBinding
import com.briletec.libappwall.ui.adps.AppStoreAdapter

class AppStoreSheet : BaseSheet() {

    /**
     * Inflated on first access of binding, so layoutInflater must be usable by then.
     */
    private val binding: LawAppStoreSheetBinding by lazy {
        LawAppStoreSheetBinding.inflate(layoutInflater)
    }

    override val layout: View
        get() = binding.root

    override fun initView() {
        AppStyle.apply {
            // A color of 0 counts as unset and leaves the layout's own color in place.
            if (backgroundColor != 0) binding.container.setBackgroundColor(backgroundColor)

            if (textDefaultColor != 0) binding.title.setTextColor(textDefaultColor)
        }

        // The !! turns a null store list into a NullPointerException while the sheet builds its
        // view.
        val list = AppWallMgr.getStores(requireContext())!!
        val adapter = AppStoreAdapter(requireContext(), list)
        binding.recyclerView.run {
            setAdapter(adapter)
            setLayoutManager(LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            })
        }

        adapter.apply {

            AppStyle.apply {
                setTextDefaultColor(textDefaultColor)
                setTextSummaryColor(textSummaryColor)
            }

            setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(view: View?, position: Int) {
                    // The tapped row's entry is read from adapter.data by its position.
                    AppStoreMgr.jumpToStore(requireActivity(), adapter.data[position])
                }
            })
        }
    }

    companion object {

        @Synchronized
        fun newInstance(): AppStoreSheet {
            return AppStoreSheet()
        }
    }
}
