/*
 * Implements a pull-to-refresh header for the SmartRefreshLayout library that shows only an
 * inflated progress bar. The constructor tints the bar's indeterminate drawable and shows it. The
 * refresh layout then drives it through onStateChanged and onFinish, and those are the only
 * callbacks that change the bar. onStateChanged makes the bar visible. onFinish hides it and asks
 * the layout to wait before retracting.
 */
package com.rendalin.miiread.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.rendalin.miiread.R

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * The context parameter is nullable only for the Java overloads. A null context throws at the `!!`
 * before any view is built.
 */
class RefreshHeaderLinear @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context!!, attrs, defStyleAttr), RefreshHeader {

    /**
     * This is the only child view the callbacks touch. It is assigned once, from the inflated
     * layout.
     */
    private val mProg: ContentLoadingProgressBar

    init {
        // Inflating with `this` as the root attaches the layout's views to this ConstraintLayout.
        // That is why findViewById on the result finds the bar.
        LayoutInflater.from(context).inflate(R.layout.refresh_header_linear, this).run {
            mProg = findViewById(R.id.prog)
        }
        mProg.apply {
            isActivated = true
            // The colour filter with MULTIPLY applies to the drawable shared by every frame of the
            // indeterminate animation.
            indeterminateDrawable.setColorFilter(
                Color.parseColor("#000000"),
                PorterDuff.Mode.MULTIPLY
            )
            // The bar is asked to show at construction, so it appears before any refresh state has
            // been reported.
            show()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves along with the content as it is pulled instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mProg.visibility = View.INVISIBLE;
        // SmartRefreshLayout treats this value as a delay in milliseconds before the header
        // retracts. It is 300 whether the refresh succeeded or failed.
        return 300
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Each of the four listed states makes the bar visible. Any other state leaves it
        // unchanged, so after onFinish it stays hidden until one of these states comes again.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {
                mProg.visibility = View.VISIBLE
            }
            RefreshState.ReleaseToRefresh -> {
                mProg.visibility = View.VISIBLE
            }

            RefreshState.Refreshing -> {
                mProg.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

}
