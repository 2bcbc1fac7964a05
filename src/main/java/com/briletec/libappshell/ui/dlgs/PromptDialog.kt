/*
 * Builds a one-button prompt dialog. Callers chain setters on a new instance to store the title,
 * message forms, button text, gravity, height and submit listener. Then onViewCreated copies that
 * stored state into the bound layout once the view exists, so setters called after that point
 * change nothing on screen. Pressing the submit button dismisses the dialog and then notifies the
 * optional listener.
 */
package com.briletec.libappshell.ui.dlgs

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.briletec.libapparch.ui.DialogEx
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasPromptDialogBinding
import com.briletec.libappshell.ui.OnSubmitListener
import com.briletec.libapputil.ScreenUtil

class PromptDialog : DialogEx() {
    
    /**
     * Created in onCreate, so it is only usable from onCreate onward; onViewCreated depends on
     * that order.
     */
    private lateinit var layout : LasPromptDialogBinding

    private var title : String? = null
    private var buttonText : String? = null
    private var messageSimple : String? = null
    private var messageComplex : SpannableString? = null
    private var messageExtra: SpannableString? = null
    private var messageLayout : Int? = null
    private var messageLayoutView : View? = null
    private var fixHeight: Float? = null
    private var gravity : Int? = null
    private var onSubmitListener : OnSubmitListener? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = bindLayout(R.layout.las_prompt_dialog) as LasPromptDialogBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.setViewEvent(viewEvent)
        layout.lifecycleOwner = this

        layout.title.visibility = if (title == null) View.GONE else View.VISIBLE
        layout.title.text = title

        // Plain text takes priority over spannable text. The two text overloads of setMessage
        // clear each other, so at most one is set, and with neither the message text is null.
        layout.message.text = if (messageSimple != null) {
            // Plain text is centered unless setGravity supplied another value.
            layout.message.gravity = gravity ?: Gravity.CENTER
            messageSimple
        } else if (messageComplex != null) {
            layout.message.gravity = gravity ?: Gravity.LEFT
            // The movement method makes clickable spans in the spannable respond to taps; this
            // form is left-aligned by default.
            layout.message.movementMethod = LinkMovementMethod.getInstance()
            messageComplex
        } else {
            null
        }
        messageExtra?.let {
            layout.messageExtra.visibility = View.VISIBLE
            layout.messageExtra.text = it
        }

        // A layout resource and a ready View can both be given, and each is added into the same
        // messageLayout container alongside any message text.
        messageLayout?.let {
            LayoutInflater.from(context).inflate(it, layout.messageLayout, true)
        }

        messageLayoutView?.let {
            layout.messageLayout.addView(it)
        }

        buttonText?.let {
            layout.submit.text = it
        }
        fixHeight?.let {
            // replace the scroll view's own height handling with a fixed height in dp
            layout.scrollView.fixHeight(false)
            layout.scrollView.layoutParams.height = ScreenUtil.dp2px(it).toInt()
        }
    }

    /**
     * Returns the same instance so calls can be chained, as every setter here does.
     */
    fun setButtonText(buttonText: String) : PromptDialog {
        this.buttonText = buttonText
        return this
    }

    fun setFixHeight(height: Float) : PromptDialog {
        fixHeight = height
        return this
    }

    fun setGravity(gravity: Int) : PromptDialog {
        this.gravity = gravity
        return this
    }

    /**
     * Clears the spannable message so this plain one is the one shown.
     */
    fun setMessage(message: String) : PromptDialog {
        messageSimple = message
        messageComplex = null
        return this
    }

    fun setMessageExtra(message: SpannableString) : PromptDialog {
        this.messageExtra = message
        return this
    }

    fun setOnSubmitListener(listener: OnSubmitListener) : PromptDialog {
        this.onSubmitListener = listener
        return this
    }

    fun setTitle(title: String) : PromptDialog {
        this.title = title
        return this
    }

    fun setMessage(message: SpannableString) : PromptDialog {
        messageSimple = null
        messageComplex = message
        return this
    }

    /**
     * Unlike the text overloads, this and the View overload clear no other message form, so text
     * and custom content can appear together.
     */
    fun setMessage(layout: Int) : PromptDialog {
        messageLayout = layout
        return this
    }

    fun setMessage(layout: View) : PromptDialog {
        messageLayoutView = layout
        return this
    }

    private val viewEvent : ViewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            if (view?.id == R.id.submit) {
                // The dialog is dismissed before the listener runs; the state-loss variant avoids
                // an exception if the click arrives after state was saved.
                dismissAllowingStateLoss()
                onSubmitListener?.onSubmit()
            }
        }
    }

    companion object {
        @Synchronized
        fun newInstance() : PromptDialog {
            return PromptDialog()
        }
    }
}
