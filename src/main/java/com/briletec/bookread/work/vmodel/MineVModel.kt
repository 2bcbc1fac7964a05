package com.briletec.bookread.work.vmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the Mine tab: [showDivider] follows the list-divider setting. */
class MineVModel : ViewModel() {
    val showDivider: MutableLiveData<Boolean> = MutableLiveData()
}
