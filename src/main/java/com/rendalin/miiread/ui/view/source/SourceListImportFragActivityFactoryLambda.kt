/*
 * Hands back the hosting activity's default view-model factory each time it is called.
 */
package com.rendalin.miiread.ui.view.source

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class SourceListImportFragActivityFactoryLambda(val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
