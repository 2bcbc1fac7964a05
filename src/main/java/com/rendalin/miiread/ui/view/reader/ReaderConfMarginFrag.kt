/*
 * Lets the reader adjust its top, left, right and bottom margins in fixed steps and shows a small
 * preview of the result. Each step button moves one AppConf padding percentage to its next larger
 * or smaller SizePercent. It then refreshes that side's percentage label, rescales the preview
 * icon from AppConf's padding values, and posts UpdateReaderMargin so the reading page re-lays
 * out. The fragment also listens for UpdateReaderReadStyle to recolor itself, and stops listening
 * in onDestroyView.
 */
package com.rendalin.miiread.ui.view.reader

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfMarginFragBinding
import com.rendalin.miiread.ui.BaseFrag
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent

/**
 * 阅读器配置 -- 边距
 */
class ReaderConfMarginFrag : BaseFrag<IPresenter>() {

    /**
     * Generated binding for the margin panel. It is lateinit, so it must not be read before
     * bindView runs.
     */
    @BindLayout(R.layout.reader_conf_margin_frag)
    private lateinit var layout: ReaderConfMarginFragBinding

    companion object {
        fun newInstance(): ReaderConfMarginFrag {
            return ReaderConfMarginFrag()
        }
    }

    /**
     * Returning null means this panel has no presenter; every action goes straight to AppConf and
     * RxBus2.
     */
    override fun initInjector(): IPresenter? {
        return null
    }

    /**
     * Receives the panel's clicks once bindView assigns it to the binding. Each margin branch
     * follows the same order: store the new value in AppConf, update the label, redraw the
     * preview, then notify the reader.
     */
    private val viewEvent = object : ViewEvent{
        @SuppressLint("SetTextI18n")
        override fun onClick(view: View?) {
            // A null view or an id not listed here falls through and does nothing.
            when (view?.id) {
                R.id.cover -> {
                    // 遮罩
                    // 通知阅读主菜单取消显示
                    RxBus2.post(RxBus2Tags.UpdateReaderMenuPageOut())
                }
                R.id.top_increase -> {
                    // 调整上边距
                    AppConf.apply {
                        // bigger returns SizePercent.invalid when there is no larger step, so
                        // pressing increase at the largest value changes nothing.
                        val sizePercent = paddingTopPercent.bigger
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingTopPercent = sizePercent
                            // The label is the fraction times 100, rounded; a percent of 0.125
                            // gives 12.5, which rounds to "13%".
                            layout.topPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.left_decrease -> {
                    // 调整左边距
                    AppConf.apply {
                        // AppConf.apply is inline, so this return leaves onClick entirely. At p0
                        // nothing is stored and no UpdateReaderMargin is posted.
                        if(paddingLeftPercent == AppConf.SizePercent.p0) return
                        val sizePercent = paddingLeftPercent.smaller
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingLeftPercent = sizePercent
                            layout.leftPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.left_increase -> {
                    // 调整左边距
                    AppConf.apply {
                        val sizePercent = paddingLeftPercent.bigger
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingLeftPercent = sizePercent
                            layout.leftPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.top_decrease -> {
                    // 调整上边距
                    AppConf.apply {
                        if(paddingTopPercent == AppConf.SizePercent.p0) return
                        val sizePercent = paddingTopPercent.smaller
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingTopPercent = sizePercent
                            layout.topPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.right_decrease -> {
                    // 调整右边距
                    AppConf.apply {
                        if(paddingRightPercent == AppConf.SizePercent.p0) return
                        val sizePercent = paddingRightPercent.smaller
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingRightPercent = sizePercent
                            layout.rightPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.right_increase -> {
                    // 调整右边距
                    AppConf.apply {
                        val sizePercent = paddingRightPercent.bigger
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingRightPercent = sizePercent
                            layout.rightPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.bottom_increase -> {
                    // 调整底边距
                    AppConf.apply {
                        val sizePercent = paddingBottomPercent.bigger
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingBottomPercent = sizePercent
                            layout.bottomPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
                R.id.bottom_decrease -> {
                    // 调整底边距
                    AppConf.apply {
                        if(paddingBottomPercent == AppConf.SizePercent.p0) return
                        val sizePercent = paddingBottomPercent.smaller
                        if(sizePercent != AppConf.SizePercent.invalid) {
                            paddingBottomPercent = sizePercent
                            layout.bottomPaddingTxt.text = "${Math.round(sizePercent.percent * 100)}%"
                            updatePaddingViewer()
                            updateMargin()
                        }
                    }
                }
            }
        }
    }

    /**
     * The subscription is keyed on this fragment, which lets onDestroyView remove it with one
     * unsubscribe call.
     */
    override fun bindEvent() {
        super.bindEvent()
        RxBus2.subscribe(this, RxBus2Tags.UpdateReaderReadStyle::class.java) {
            menuThemeUpdate()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView() {
        super.bindView()
        layout.run {
            lifecycleOwner = this@ReaderConfMarginFrag
            viewEvent = this@ReaderConfMarginFrag.viewEvent
            AppConf.apply {
                topPaddingTxt.text = "${Math.round(paddingTopPercent.percent * 100)}%"
                leftPaddingTxt.text = "${Math.round(paddingLeftPercent.percent * 100)}%"
                bottomPaddingTxt.text = "${Math.round(paddingBottomPercent.percent * 100)}%"
                rightPaddingTxt.text = "${Math.round(paddingRightPercent.percent * 100)}%"
            }
        }
        // The icon may not be measured yet at this point, in which case updatePaddingViewer defers
        // its work to the first layout pass.
        updatePaddingViewer()
        menuThemeUpdate()
    }

    private fun menuThemeUpdate() {
        AppConf.apply {
            // The colors are copied into locals first because inside layout.run the names
            // menuTextColor and menuPageColor resolve to the binding's properties, not AppConf's.
            val textColor = menuTextColor
            val pageColor = menuPageColor
            layout.run {
                menuTextColor = textColor
                menuPageColor = pageColor
            }
        }
    }

    /**
     * Unsubscribing before super stops a late UpdateReaderReadStyle event from calling
     * menuThemeUpdate on a view that is being torn down.
     */
    override fun onDestroyView() {
        RxBus2.unsubscribe(this)
        super.onDestroyView()
    }

    /**
     * 发送给阅读页面更新边距
     */
    private fun updateMargin() {
        // Posted once per accepted step, never when a step is rejected, so the reader only re-lays
        // out on a real change.
        RxBus2.post(RxBus2Tags.UpdateReaderMargin())
    }

    /**
     * 更新padding位置视图
     */
    private fun updatePaddingViewer() {
        AppConf.apply {
            // These padding values are subtracted from the icon's pixel size below, so they are
            // treated as pixels, not percentages. They are captured now, so a deferred layout
            // callback uses the values from this call.
            val left = paddingLeft
            val right = paddingRight
            val top = paddingTop
            val bottom = paddingBottom
            layout.run {
                // With the pivot at the top-left corner, scaling shrinks the icon toward that
                // corner. The translation then shifts it right by left and down by top.
                paddingIconInside.pivotX = 0f
                paddingIconInside.pivotY = 0f
                val w = paddingIconInside.width.toFloat()
                val h = paddingIconInside.height.toFloat()
                if(w != 0f && h != 0f) {
                    paddingIconInside.translationX = left.toFloat()
                    paddingIconInside.translationY = top.toFloat()
                    // Example: w = 200, left = 20, right = 30 gives 150 / 200 = 0.75. The scaled
                    // icon spans x = 20 to 170, leaving 30 on the right.
                    paddingIconInside.scaleX = (w - left - right) / w
                    paddingIconInside.scaleY = (h - top - bottom) / h
                }else {
                    // A zero width or height means the icon has not been laid out yet. Dividing by
                    // it would give NaN or infinity, so the same math waits for the next global
                    // layout.
                    paddingIconInside.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            // The listener removes itself first so it runs only once; otherwise
                            // every later layout pass would reapply the old captured values.
                            paddingIconInside.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Measured size is read here. If it is still zero, the icon is left
                            // unscaled.
                            val w = paddingIconInside.measuredWidth.toFloat()
                            val h = paddingIconInside.measuredHeight.toFloat()
                            if(w != 0f && h != 0f) {
                                paddingIconInside.scaleX = (w - left - right) / w
                                paddingIconInside.scaleY = (h - top - bottom) / h
                                paddingIconInside.translationX = left.toFloat()
                                paddingIconInside.translationY = top.toFloat()
                            }
                        }
                    })
                }
            }
        }
    }

}
