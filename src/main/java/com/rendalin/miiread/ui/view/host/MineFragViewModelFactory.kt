/*
 * Chooses the ViewModel factory. It uses the owner's default factory when the owner supplies one,
 * and otherwise the given fragment's default factory.
 */
package com.rendalin.miiread.ui.view.host

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class MineFragViewModelFactory(
    private val ownerProducer: () -> Any?,
    private val thisViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The producer is called again on each invoke, not cached.
        val owner = ownerProducer()
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        } ?: thisViewModels.defaultViewModelProviderFactory
    }
}
