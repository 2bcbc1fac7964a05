package com.rendalin.miiread.utils.androidos

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/** Makes the bottom navigation keep every item's label and size steady. */
object BottomNavigationViewHelper {

    /** Every item shows its label, so the items do not shift when one is selected. */
    @JvmStatic
    fun disableShiftingMode(view: BottomNavigationView) {
        view.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    }

    /** The selected item's label keeps the size of the others, so nothing grows on selection. */
    @JvmStatic
    fun disableItemScale(view: BottomNavigationView) {
        view.isItemHorizontalTranslationEnabled = false
        val appearance = view.itemTextAppearanceInactive
        if (appearance != 0) view.itemTextAppearanceActive = appearance
    }
}
