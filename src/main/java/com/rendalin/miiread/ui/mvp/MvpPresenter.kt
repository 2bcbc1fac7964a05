/*
 * Base presenter that holds the attached view and derives a Context, Resources and formatted
 * strings from it. Each helper returns null when no view is attached or the view reports no
 * Context.
 */
package com.rendalin.miiread.ui.mvp

import android.content.Context
import android.content.res.Resources

import androidx.annotation.StringRes

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView

abstract class MvpPresenter<T : IView> : IPresenter {

    var mView: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun attachView(iView: IView) {
        // Because T is erased, this cast is not checked here. A view of the wrong type fails only
        // where mView is used as T.
        mView = iView as T
    }

    fun context(): Context? {
        return if (mView != null) mView!!.context() else null
    }

    fun resources(): Resources? {
        if (mView != null) {
            val context = mView!!.context()
            if (context != null) {
                return context.resources
            }
        }
        return null
    }

    /**
     * Formats the string resource using key as the format arguments. It returns null when
     * resources() is null.
     */
    fun getString(@StringRes resId: Int, vararg key: Any): String? {
        val resources = resources()
        return resources?.getString(resId, *key)
    }

}
