/*
 * Builds a two-button confirmation dialog whose texts, colors, alignment and height are set
 * through chained setters before it is shown. The setters only store values, except
 * showNegativeButton, which also updates an already bound layout. onViewCreated then copies the
 * stored values onto the bound views and keeps the layout defaults wherever a value was not set. A
 * button click dismisses the dialog and then reports to the OnSubmitListener through onCancel or
 * the no-argument onSubmit.
 */
package com.briletec.libappshell.ui.dlgs

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import com.briletec.libapparch.ui.DialogEx
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasConfirmDialogBinding
import com.briletec.libappshell.ui.OnSubmitListener
import com.briletec.libapputil.ScreenUtil

class ConfirmDialog : DialogEx() {
    private var title: String? = null
    private var messageSimple: String? = null
    private var messageComplex: SpannableString? = null
    private var messageExtra: SpannableString? = null
    private var negativeName: String? = null
    private var positiveName: String? = null
    /**
     * Optional; with none set, both buttons only dismiss.
     */
    private var onSubmitListener: OnSubmitListener? = null
    private var fixHeight:Float?=null
    private var gravity: Int? = null
    /**
     * Bound in onCreate, so view access before that must check isInitialized, as
     * showNegativeButton does.
     */
    private lateinit var layout:LasConfirmDialogBinding
    /**
     * 0 means no color was set, and the layout's button color stays.
     */
    private var negativeColor = 0
    private var positiveColor = 0
    /**
     * Null leaves the cancel button's layout visibility unchanged.
     */
    private var showNegative: Boolean? = null
    private val viewEvent = object : ViewEvent {

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.cancel -> {
                    // dismiss runs first, so the callback runs after the dialog has been asked to
                    // close.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout=bindLayout(R.layout.las_confirm_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.viewEvent=viewEvent
        layout.lifecycleOwner=this
        layout.title.visibility=if(title==null)View.GONE else View.VISIBLE
        layout.title.text=title
        // The setMessage overloads clear each other, so at most one message kind is set. A plain
        // message centers by default; a span message aligns left and gets LinkMovementMethod so
        // clickable spans respond to taps.
        layout.message.text= if (messageSimple!=null){
            layout.message.gravity=(gravity ?: Gravity.CENTER)
            messageSimple
        }else if (messageComplex!=null){
            layout.message.gravity=(gravity ?: Gravity.LEFT)
            layout.message.movementMethod = LinkMovementMethod.getInstance()
            messageComplex
        }else null

        messageExtra?.let {
            layout.messageExtra.visibility = View.VISIBLE
            layout.messageExtra.text = it
        }

        negativeName?.let { layout.cancel.text=it }
        positiveName?.let { layout.submit.text=it }
        if(negativeColor!=0)layout.cancel.setTextColor(negativeColor)
        if(positiveColor!=0)layout.submit.setTextColor(positiveColor)
        showNegative?.let { layout.cancel.visibility = if (it) View.VISIBLE else View.GONE }

        fixHeight?.let {
            layout.scrollView.fixHeight(false)
            // The value is in dp and is converted to pixels for the scroll view's height, so the
            // same number gives the same size across screen densities.
            layout.scrollView.layoutParams.height=ScreenUtil.dp2px(it).toInt()
        }
    }

    fun setButtonColor(
        negativeColor:Int,
        positiveColor:Int,
    ):ConfirmDialog{
        this.negativeColor=negativeColor
        this.positiveColor=positiveColor
        return this
    }
    //设置按钮文本
    fun setButtonText(
        negativeName: String? = null,
        positiveName: String? = null,
    ):ConfirmDialog{
        // Both are overwritten, so leaving an argument out clears an earlier name and that button
        // keeps its layout text.
        this.negativeName=negativeName
        this.positiveName=positiveName
        return this
    }
    //固定内容高度
    fun setFixHeight(
        height:Float
    ):ConfirmDialog{
        fixHeight=height
        return this
    }
    //设置内容对齐方式
    fun setGravity(
        gravity:Int
    ):ConfirmDialog{
        this.gravity=gravity
        return this
    }
    //设置内容【文本】
    fun setMessage(
        message:String?
    ):ConfirmDialog{
        messageSimple=message
        messageComplex=null
        return this
    }
    //设置内容【特殊文本】
    fun setMessage(
        message:SpannableString?
    ):ConfirmDialog{
        messageComplex=message
        messageSimple=null
        return this
    }
    //设置额外内容
    fun setMessageExtra(
        message:SpannableString?
    ):ConfirmDialog{
        this.messageExtra=message
        return this
    }
    //设置回调
    fun setOnSubmitListener(
        listener:OnSubmitListener
    ):ConfirmDialog{
        onSubmitListener=listener
        return this
    }
    //设置标题
    fun setTitle(
        title: String?
    ):ConfirmDialog{
        this.title=title
        return this
    }

    fun showNegativeButton(isShow:Boolean):ConfirmDialog{
        showNegative = isShow
        // When the view is already bound the change shows at once; otherwise onViewCreated applies
        // the stored value.
        if (::layout.isInitialized) layout.cancel.visibility = if (isShow) View.VISIBLE  else View.GONE
        return this
    }

    companion object{
        fun newInstance(): ConfirmDialog {
            return ConfirmDialog()
        }
    }
}
