package com.briletec.libapparch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** App-wide state of the base library: shared view models, the status bar height, start-up. */
object AppEx {
    /** A view model bound with singleton = true, and how many screens hold it. */
    class VMPair(val instance: ViewModel?, var counter: Int = 1)

    class AppModel {
        /** Posted once the application has finished its start-up work. */
        val appInitialized = MutableLiveData<Boolean>()
    }

    val vmStack = mutableMapOf<String, VMPair>()

    var statusBarHeight: Int? = null

    val appModel = AppModel()
}
