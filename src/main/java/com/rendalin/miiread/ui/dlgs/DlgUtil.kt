/*
 * Shows one styled confirm dialog with a cancel and a submit button, built from a custom layout.
 * The resource-id overload resolves its strings and hands off to the string overload. That
 * overload refuses to stack a second dialog, makes each button dismiss before calling the caller's
 * listener, and clears its showing flag from the dismiss listener.
 */
package com.rendalin.miiread.ui.dlgs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import java.lang.ref.WeakReference

object DlgUtil {
    /**
     * Only one confirm dialog may show at a time. The flag is cleared when the dialog is
     * dismissed, and is ignored once the activity that showed it is finishing or destroyed.
     */
    @Volatile
    private var confirmShowing = false
    /**
     * A weak reference keeps this singleton from holding a finished activity alive. Once it is
     * collected, the guard treats no dialog as showing.
     */
    private var confirmActivity: WeakReference<Activity>? = null
    fun showConfirm(
        activity: Activity, @StringRes title: Int?, @StringRes message: Int,
        @StringRes cancelText: Int, @StringRes submitText: Int,
        submitListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
        cancelEnableByTouch: Boolean = false
    ) {
        // A null title stays null instead of being looked up.
        showConfirm(
            activity, title?.run { activity.getString(this) },
            activity.getString(message), activity.getString(cancelText),
            activity.getString(submitText), submitListener, cancelListener,
            dismissListener, cancelEnableByTouch
        )
    }

    fun showConfirm(
        activity: Activity, title: String?, message: String,
        cancelText: String, submitText: String,
        submitClick: View.OnClickListener? = null,
        cancelClick: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
        enableTouchCancel: Boolean = false
    ) {
        // This returns early only when the flag is set and the activity that showed the last
        // dialog is still alive. It checks that earlier activity, not the one passed in.
        if (confirmShowing && confirmActivity?.get()?.run { !isFinishing && !isDestroyed } == true) return
        // This is declared before the click lambdas so they can capture it. It is assigned once
        // the dialog is built.
        var dialog: AlertDialog? = null
        val view = activity.layoutInflater.inflate(R.layout.dialog_normal_confirm, null, false)
        view.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            0,
            activity.resources.getDimensionPixelSize(R.dimen.pop_dlg_radius).toFloat(),
            0, UIDrawableUtil.getNormalDialogBgClr(activity)
        )
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.msg_tv).text = message
        val cancel = view.findViewById<TextView>(R.id.cancel)
        val submit = view.findViewById<TextView>(R.id.confirm)
        cancel.text = cancelText
        submit.text = submitText
        cancel.background = UIDrawableUtil.getDlgBtnBg(activity, true)
        submit.background = UIDrawableUtil.getDlgBtnBg(activity, false)
        // The dialog is dismissed whether or not a cancel listener was given.
        cancel.setOnClickListener {
            dialog?.dismiss()
            cancelClick?.onClick(it)
        }
        submit.setOnClickListener {
            dialog?.dismiss()
            submitClick?.onClick(it)
        }
        dialog = AlertDialog.Builder(activity, R.style.alertDialogTheme)
            .setView(view)
            .create()
        // With touch cancel off, every key including back is consumed and outside touches are
        // ignored, so only the two buttons close the dialog.
        if (!enableTouchCancel) {
            // swallow key events (including back) so the dialog cannot be dismissed that way
            dialog.setOnKeyListener { _, _, _ -> true }
            dialog.setCanceledOnTouchOutside(false)
        }
        // This is the only place the flag is cleared, and every way of dismissing the dialog
        // passes through it.
        dialog.setOnDismissListener {
            confirmShowing = false
            dismissListener?.onDismiss(it)
        }
        dialog.show()
        // These are set only after show() returns, so if show() throws, the flag stays false.
        confirmActivity = WeakReference(activity)
        confirmShowing = true
    }
}
