/*
 * Base for dialogs whose subclasses hand over a ready-made view through layout. Once the view
 * exists, three hooks run in a fixed order: arguments, then view setup, then data loading.
 */
package com.briletec.libapparch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 基础对话框
 */
abstract class BaseDialog : DialogEx() {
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
        // The framework inflater is ignored; the layout property is read each time the framework
        // asks for the view.
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs gets the arguments Bundle, which is null when none were set. initView runs next
        // and fetchData last, so fetchData can rely on views prepared in initView.
        initArgs(arguments)
        initView()
        fetchData()
    }

    fun inflateView(@LayoutRes layoutId: Int): View {
        return inflateView(layoutId, null)
    }

    fun inflateView(@LayoutRes layoutId: Int, root: ViewGroup?): View {
        // The view is attached to root only when a root is given; with null it is inflated without
        // parent layout params.
        return LayoutInflater.from(requireContext()).inflate(layoutId, root, root != null)
    }
}
