package com.rendalin.miiread.data.vmodel

import androidx.lifecycle.ViewModel

/** Base of the app's view models. */
open class BaseVModel : ViewModel() {
    override fun onCleared() {
        super.onCleared()
    }
}
