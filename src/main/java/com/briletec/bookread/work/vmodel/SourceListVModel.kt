package com.briletec.bookread.work.vmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by SourceListAct and its two tabs (SourceListImportFrag at index 0, SourceListReferFrag
 * at index 1): the activity owns the "管理" button and the pager, the fragments own the menus.
 */
class SourceListVModel : ViewModel() {

    /**
     * Index of the tab currently shown; the fragment whose index matches answers [moreAction].
     */
    var tabIndex: Int = 0

    /**
     * A tap on "管理". Setting true reaches every active observer once and the value then falls
     * back to false, so a fragment whose view is created later (page recreated, configuration
     * change) does not open its menu again from the stored value.
     */
    val moreAction: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>(false) {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) super.setValue(false)
        }
    }
}
