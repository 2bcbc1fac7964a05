/*
 * Shows a confirmation dialog whose title, message, button labels and height are set through
 * chained setters that only store values; onViewCreated later copies them into the bound layout.
 * Callers create it with newInstance, chain setters and show it, and those setters take effect
 * only if they run before the view is created. showNegativeButton is the exception: it writes to
 * the lateinit layout at once, so it works only after that field is set. Both buttons dismiss the
 * dialog and then notify the stored listener.
 */
package com.rendalin.miiread.ui.dlgs

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ConfirmDialogBinding
import com.rendalin.miiread.ui.BaseDialog
import com.rendalin.miiread.ui.OnSubmitListener
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent

class ConfirmDialog : BaseDialog() {

    @BindLayout(R.layout.confirm_dialog)
    private lateinit var layout: ConfirmDialogBinding

    private var negativeName: String? = null
    private var positiveName: String? = null

    /**
     * Overrides the message alignment for either kind of message; null keeps each kind's own
     * default.
     */
    private var gravity: Int? = null
    private var title: String? = null

    /**
     * The two setMessage overloads each clear the other field, so whichever was called last is the
     * one shown.
     */
    private var messageSimple: String? = null
    private var messageComplex: SpannableString? = null
    private var messageExtra: SpannableString? = null

    private var onSubmitListener: OnSubmitListener? = null

    /**
     * Height in dp; null leaves the scroll view's layout height untouched.
     */
    private var fixHeight: Float? = null

    companion object {
        fun newInstance(): ConfirmDialog {
            return ConfirmDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wires the click handler into the binding so taps on cancel and submit reach onClick
        // below.
        layout.viewEvent = this.viewEvent
        layout.lifecycleOwner = this

        layout.title.visibility = if (title == null) android.view.View.GONE else android.view.View.VISIBLE
        layout.title.text = title

        // Stays null when neither message was set, which leaves the message view empty.
        var message: CharSequence? = null

        // Plain text is centered by default; spanned text is left-aligned and may contain links
        messageSimple?.let { content ->
            layout.message.gravity = gravity ?: Gravity.CENTER
            message = content
        } ?: messageComplex?.let { content ->
            layout.message.gravity = gravity ?: Gravity.LEFT
            layout.message.movementMethod = LinkMovementMethod.getInstance()
            message = content
        }

        layout.message.text = message

        // The extra message view is only made visible here, never hidden, so without a value it
        // keeps its layout-defined visibility.
        messageExtra?.let {
            layout.messageExtra.visibility = android.view.View.VISIBLE
            layout.messageExtra.text = it
        }

        negativeName?.let {
            layout.cancel.text = it
        }

        positiveName?.let {
            layout.submit.text = it
        }

        // The stored value is converted from dp to pixels before it becomes the scroll view's layout height.
        fixHeight?.let {
            layout.scrollView.fixHeight(false)
            // toInt truncates, so a converted 400.75 px becomes 400 px.
            layout.scrollView.layoutParams.height = dp2pxf(it).toInt()
        }
    }

    /**
     * Both default to null, and onViewCreated only replaces labels that are non-null, so a null
     * keeps the layout's own label.
     */
    fun setButtonText(negativeName: String? = null, positiveName: String? = null): ConfirmDialog {
        this.negativeName = negativeName
        this.positiveName = positiveName
        return this
    }

    fun setGravity(gravity: Int): ConfirmDialog {
        this.gravity = gravity
        return this
    }

    fun setTitle(title: String?): ConfirmDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String?): ConfirmDialog {
        this.messageSimple = message
        this.messageComplex = null
        return this
    }

    fun setMessageExtra(message: SpannableString?): ConfirmDialog {
        this.messageExtra = message
        return this
    }

    fun setMessage(message: SpannableString?): ConfirmDialog {
        this.messageSimple = null
        this.messageComplex = message
        return this
    }

    fun showNegativeButton(isShow: Boolean): ConfirmDialog {
        layout.cancel.visibility = if (isShow) android.view.View.VISIBLE else android.view.View.GONE
        return this
    }

    fun setFixHeight(height: Float): ConfirmDialog {
        this.fixHeight = height
        return this
    }

    fun setOnSubmitListener(listener: OnSubmitListener): ConfirmDialog {
        this.onSubmitListener = listener
        return this
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: android.view.View?) {
            // Any other id is ignored; dismiss runs before the callback, so the listener always
            // sees a dialog that is already closing.
            when (view?.id) {
                R.id.cancel -> {
                    dismiss()
                    onSubmitListener?.onCancel()
                }
                R.id.submit -> {
                    dismiss()
                    onSubmitListener?.onSubmit()
                }
            }
        }
    }

}
