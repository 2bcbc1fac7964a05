/*
 * Declares what a presenter can ask of its view: a nullable context, snackbars and toasts from a
 * string resource or from text, a Snackbar it returns unshown, and dismissal of each.
 */
package com.rendalin.miiread.ui.mvp.impl

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

interface IView {
    fun context(): Context?

    fun snack(@StringRes resId: Int, length: Int = Snackbar.LENGTH_SHORT)

    fun snack(msg: String?, length: Int = Snackbar.LENGTH_SHORT)

    fun newSnack(msg: String?, length: Int = Snackbar.LENGTH_SHORT): Snackbar?

    fun hideSnack()

    fun toast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT)

    fun toast(msg: String?, length: Int = Toast.LENGTH_SHORT)

    fun hideToast()
}
