/*
 * Base Activity for MVP screens. onCreate sets the optional layout, creates the presenter through
 * initInjector and attaches this view to it. It then runs the subclass hooks in a fixed order:
 * initData, initArgs, initView, initEvent, firstRequest. onDestroy marks the view unavailable and
 * detaches the presenter before platform teardown.
 */
package com.rendalin.miiread.ui.mvp

import android.content.Context
import android.os.Bundle
import android.view.View

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.libappshell.ui.view.ShellAct

abstract class MvpAct<T : IPresenter?> : ShellAct(), IView {

    /**
     * Set true in onCreate and false in onDestroy, and gates context().
     */
    private var available = false
    var mPresenter: T? = null
    internal var isRecreate = false
    var savedInstanceState: Bundle? = null

    open fun getLayout(): View? {
        return null
    }

    open fun initInjector(): T? {
        return null
    }

    open fun initView() {}

    open fun firstRequest() {}

    open fun fetchData() {}

    open fun initArgs(args: Bundle?) {}

    open fun initEvent() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An activity that is already finishing returns here, so no presenter is created and no
        // hook runs.
        if (isFinishing) return
        val layout = getLayout()
        layout?.let { setContentView(it) }
        available = true
        //初始化presenter (添加绑定view)
        mPresenter = initInjector()
        // Attaching happens before the init hooks, so any hook that uses mPresenter finds it
        // already bound to this view.
        attachView()
        this.savedInstanceState = savedInstanceState
        // Read from the extra that recreate() puts on the intent. It is false on a normal launch.
        isRecreate = intent?.getBooleanExtra("isRecreate", false) ?: false
        initData()
        initArgs(intent?.extras)
        initView()
        initEvent()
        firstRequest()
    }

    public override fun onDestroy() {
        available = false
        //解绑view
        detachView()
        super.onDestroy()
    }

    private fun attachView() {
        if (null != mPresenter) {
            mPresenter!!.attachView(this)
        }
    }

    /**
     * 初始化数据
     */
    open fun initData() {}

    private fun detachView() {
        if (null != mPresenter) {
            mPresenter!!.detachView()
        }
    }

    /**
     * Presenters get null outside the onCreate–onDestroy window.
     */
    override fun context(): Context? {
        return if (!available) null else this
    }

    override fun recreate() {
        // The flag is set before super.recreate() so the rebuilt activity reads isRecreate as true
        // in onCreate.
        intent.putExtra("isRecreate", true)
        super.recreate()
    }
}
