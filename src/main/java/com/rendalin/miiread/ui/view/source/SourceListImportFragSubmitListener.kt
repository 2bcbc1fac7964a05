/*
 * When a menu popup item is picked, puts that text into the app bar search field, submits the
 * query and closes the popup.
 */
package com.rendalin.miiread.ui.view.source

import com.rendalin.miiread.ui.model.OnSubmitListener
import com.rendalin.miiread.ui.view.popup.MenuListPopup

class SourceListImportFragSubmitListener(val frag: SourceListImportFrag, val popup: MenuListPopup) :
    OnSubmitListener<String> {
    override fun onSubmit(item: String) {
        frag.layout.appbar.searchView.setQuery(item, true)
        popup.dismiss()
    }

}
