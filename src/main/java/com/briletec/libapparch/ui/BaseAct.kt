/*
 * Sets the creation order for subclasses: after ActEx's annotation binding it sets the getLayout
 * view as content, then calls initArgs with the intent extras, then initView and fetchData.
 */
package com.briletec.libapparch.ui

import android.os.Bundle
import android.view.View

abstract class BaseAct : ActEx() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        initArgs(intent?.extras)
        initView()
        fetchData()
    }


    open fun initArgs(bundle: Bundle?) {}


    abstract fun getLayout(): View


    abstract fun initView()


    open fun fetchData() {}


}
