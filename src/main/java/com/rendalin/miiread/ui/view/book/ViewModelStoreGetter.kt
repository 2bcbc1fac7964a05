/*
 * Wraps an activity as a no-argument function that returns its ViewModelStore, read at each call.
 */
package com.rendalin.miiread.ui.view.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter constructor(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
