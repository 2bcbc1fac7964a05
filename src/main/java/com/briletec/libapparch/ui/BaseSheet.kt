/*
 * Base for bottom sheets that mirrors the dialog base: subclasses supply the finished view through
 * layout, and once it exists initArgs, initView and fetchData run in that order.
 */
package com.briletec.libapparch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 底部抽屉
 */
abstract class BaseSheet : SheetEx() {
    /**
     * 获取布局
     */
    abstract val layout: View

    /**
     * 初始化参数
     */
    open fun initArgs(bundle: Bundle?) {}

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 获取数据
     */
    open fun fetchData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is null when none were set; the default initArgs ignores it.
        initArgs(arguments)
        initView()
        fetchData()
    }
}
