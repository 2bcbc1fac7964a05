/*
 * Zero-argument producer that always returns the fragment it was built with.
 */
package com.rendalin.miiread.ui.view.host

import androidx.fragment.app.Fragment

class MineFragOwnerFragment(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
