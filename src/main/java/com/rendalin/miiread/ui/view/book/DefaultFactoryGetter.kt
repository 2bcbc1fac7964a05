/*
 * Wraps an activity as a no-argument function that returns its default ViewModel factory, read
 * afresh on every call rather than captured once.
 */
package com.rendalin.miiread.ui.view.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter constructor(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
