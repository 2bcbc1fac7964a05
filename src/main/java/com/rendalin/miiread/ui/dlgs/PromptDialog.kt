/*
 * Builds a configurable prompt dialog. Callers chain setters on an instance from newInstance to
 * store the title, message, extra text, button text, gravity and height, and onViewCreated copies
 * those stored values into the bound layout. Setters therefore take effect only if called before
 * the view is created; later calls change the fields but not the views already shown. Tapping the
 * submit button dismisses the dialog and then notifies the submit listener.
 */
package com.rendalin.miiread.ui.dlgs

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.PromptDialogBinding
import com.rendalin.miiread.ui.BaseDialog
import com.rendalin.miiread.ui.OnSubmitListener
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent

class PromptDialog() : BaseDialog() {

    companion object {
        @Synchronized
        fun newInstance(): PromptDialog {
            val promptDialog = PromptDialog()
            return promptDialog
        }
    }

    /**
     * A null field means the option was never set, so onViewCreated hides or skips the matching
     * view.
     */
    private var title: String? = null
    private var messageSimple: String? = null
    private var messageComplex: SpannableString? = null
    private var messageLayout: Int? = null
    private var messageExtra: SpannableString? = null
    private var buttonText: String? = null
    private var messageLayoutView: View? = null
    private var gravity: Int? = null
    private var fixHeight: Float? = null

    @BindLayout(R.layout.prompt_dialog)
    private lateinit var layout: PromptDialogBinding

    private var onSubmitListener: OnSubmitListener? = null

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // Clicks on any other view are ignored; the dialog is dismissed before the listener
            // runs.
            if (view?.id == R.id.submit) {
                dismissAllowingStateLoss()
                onSubmitListener?.onSubmit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.viewEvent = viewEvent
        layout.lifecycleOwner = this
        layout.title.visibility = if (title == null) View.GONE else View.VISIBLE
        layout.title.text = title
        // Plain text is centred by default; spannable text is left-aligned and keeps its links clickable
        layout.message.text = messageSimple?.also {
            layout.message.gravity = gravity ?: Gravity.CENTER
        } ?: messageComplex?.also {
            layout.message.gravity = gravity ?: Gravity.LEFT

            layout.message.movementMethod = LinkMovementMethod.getInstance()
        }

        messageExtra?.also {
            layout.messageExtra.visibility = View.VISIBLE
            layout.messageExtra.text = it
        }

        // A layout resource and a view may both be set; the inflated layout is attached first and
        // the view is added after it.
        messageLayout?.also {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(it, layout.messageLayout, true)
        }

        messageLayoutView?.also {
            layout.messageLayout.addView(it)
        }

        buttonText?.also {
            layout.submit.text = it
        }

        // The value is passed through dp2pxf and truncated to Int, so setFixHeight(120.5f) yields
        // the Int part of dp2pxf(120.5f) as the scroll view height.
        fixHeight?.also {
            layout.scrollView.fixHeight(false)
            layout.scrollView.layoutParams.height = dp2pxf(it).toInt()
        }
    }

    fun setGravity(gravity: Int): PromptDialog {
        this.gravity = gravity
        return this
    }

    fun setTitle(title: String): PromptDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): PromptDialog {
        this.messageSimple = message
        this.messageComplex = null
        return this
    }

    fun setMessage(message: SpannableString): PromptDialog {
        this.messageComplex = message
        this.messageSimple = null
        return this
    }

    /**
     * Unlike the text overloads, this leaves any text message in place, so the custom layout
     * appears alongside it.
     */
    fun setMessage(messageLayout: Int): PromptDialog {
        this.messageLayout = messageLayout
        return this
    }

    fun setMessage(messageLayout: View): PromptDialog {
        this.messageLayoutView = messageLayout
        return this
    }

    fun setMessageExtra(messageExtra: SpannableString): PromptDialog {
        this.messageExtra = messageExtra
        return this
    }

    fun setButtonText(buttonText: String): PromptDialog {
        this.buttonText = buttonText
        return this
    }

    fun setFixHeight(fixHeight: Float): PromptDialog {
        this.fixHeight = fixHeight
        return this
    }

    fun setOnSubmitListener(listener: OnSubmitListener): PromptDialog {
        this.onSubmitListener = listener
        return this
    }

}
