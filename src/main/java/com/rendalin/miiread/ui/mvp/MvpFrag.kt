/*
 * Base fragment that builds a presenter in onCreate, attaches itself to it, and on each view
 * creation runs the hooks initData, bindView, bindEvent and firstRequest in that fixed order.
 * onDestroyView detaches the presenter, and a flag lets the next onCreateView re-attach the same
 * presenter instance.
 */
package com.rendalin.miiread.ui.mvp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import com.briletec.libapparch.perm.PermFrg

abstract class MvpFrag<T : IPresenter> : PermFrg(), IView {
    var mView: View? = null
    var savedInstanceState: Bundle? = null

    @Volatile
    private var available: Boolean = false

    /**
     * Returns null when isAlive() is false, rather than letting requireActivity() throw.
     */
    fun activity(): Activity? {
        return if (!isAlive()) null else requireActivity()
    }

    override fun context(): Context? {
        return if (!isAlive()) null else requireContext()
    }

    open fun initData() {}

    abstract fun initInjector(): T?

    open fun bindView() {}

    open fun bindEvent() {}

    open fun firstRequest() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    internal var mPresenter: T? = null
    /**
     * Set by onCreate's attach, so the first onCreateView skips attaching; onDestroyView clears
     * it, so a recreated view attaches again.
     */
    private var presenterAttached: Boolean = false
    private fun attachView() {
        mPresenter?.attachView(this)
        presenterAttached = true
    }

    private fun detachView() {
        mPresenter?.detachView()
        presenterAttached = false
    }

    /**
     * The presenter is built once per fragment instance and attached before any view exists;
     * it is attached again whenever the view is recreated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mPresenter = initInjector()
        attachView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!presenterAttached) attachView()
        available = true
        this.savedInstanceState = savedInstanceState
        // The root is assigned before the hooks run, so each hook can already use mView.
        mView = getRootView()
        initData()
        bindView()
        bindEvent()
        firstRequest()
        return mView
    }

    override fun onDestroyView() {
        available = false
        detachView()
        super.onDestroyView()
    }
}
