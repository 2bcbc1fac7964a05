/*
 * Returns the ViewModelStore of whatever the producer yields; that value must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.rendalin.miiread.ui.view.host

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFragViewModelStore(private val ownerProducer: () -> Any?) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
