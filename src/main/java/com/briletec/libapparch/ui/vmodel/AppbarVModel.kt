/*
 * Holds app bar search state as LiveData text and an action flag, plus a nullable view; clearText
 * sets the text to null.
 */
package com.briletec.libapparch.ui.vmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppbarVModel() : ViewModel() {
    var searchView: View? = null
    val searchText = MutableLiveData<String>()
    val searchAction = MutableLiveData<Boolean>()
    fun clearText() {
        searchText.value = null
    }
}
