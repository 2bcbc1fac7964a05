/*
 * Toasts go through one shared slot. make cancels the toast still held before it shows a new one,
 * so quick calls don't queue up, and hide empties the slot. The overloads without a context use
 * the application context kept by init, so they need init first. Null text shows as an empty
 * toast.
 */
package com.briletec.libapputil

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short and long toasts; a new one replaces the one showing. */
object ToastUtil {
    private lateinit var appContext: Context
    private var toast: Toast? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private fun make(context: Context, text: CharSequence, duration: Int) {
        toast?.cancel()
        // The application context is used even when an activity is passed, so the toast is not
        // tied to that activity.
        toast = Toast.makeText(context.applicationContext, text, duration).also { it.show() }
    }

    fun show(text: String?) = make(appContext, text ?: "", Toast.LENGTH_SHORT)

    fun show(@StringRes resId: Int) = make(appContext, appContext.getString(resId), Toast.LENGTH_SHORT)

    fun show(context: Context, text: String?) = make(context, text ?: "", Toast.LENGTH_SHORT)

    fun show(context: Context, @StringRes resId: Int) = make(context, context.getString(resId), Toast.LENGTH_SHORT)

    fun showLong(text: String?) = make(appContext, text ?: "", Toast.LENGTH_LONG)

    fun showLong(@StringRes resId: Int) = make(appContext, appContext.getString(resId), Toast.LENGTH_LONG)

    fun showLong(context: Context, text: String?) = make(context, text ?: "", Toast.LENGTH_LONG)

    fun showLong(context: Context, @StringRes resId: Int) = make(context, context.getString(resId), Toast.LENGTH_LONG)

    fun hide() {
        toast?.cancel()
        toast = null
    }
}
