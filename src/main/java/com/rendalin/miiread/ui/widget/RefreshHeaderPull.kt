/*
 * Implements a pull-to-refresh header for SmartRefreshLayout from three inflated views: an arrow
 * icon, a progress bar and a text label. The refresh layout calls onStateChanged as the user
 * drags, and each handled state sets which of the icon and bar is visible, the icon's rotation and
 * the label text. onFinish then replaces the label with a success or failure message and hides
 * both indicators. The remaining callbacks are empty, so drag distance never affects the display.
 */
package com.rendalin.miiread.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalin.miiread.R

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * As in the linear header, a null context throws at the `!!` in the superclass call.
 */
class RefreshHeaderPull @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr), RefreshHeader {

    private val mIcon: ImageView
    private val mProg: ProgressBar
    private val mName: TextView

    init {
        // The three fields must exist in refresh_header_pull. Otherwise findViewById returns null
        // into a non-null field and construction fails.
        LayoutInflater.from(context).inflate(R.layout.refresh_header_pull, this).run {
            mIcon = findViewById(R.id.icon)
            mProg = findViewById(R.id.prog)
            mName = findViewById(R.id.name)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header slides in with the content rather than being revealed behind
        // it.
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

    /**
     * The message depends only on success. Both indicators become invisible, so only the text
     * shows during the 300 ms delay that the layout waits before retracting.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            mName.text = "刷新完成"
        } else {
            mName.text = "刷新失败"
        }
        mIcon.visibility = View.INVISIBLE;
        mProg.visibility = View.INVISIBLE;
        return 300
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // None shares this branch so that a reset puts the arrow back to 0° with the pull
            // prompt after the finished message.
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {
                mIcon.visibility = View.VISIBLE
                mProg.visibility = View.INVISIBLE
                // The rotation is animated, so moving between pull and release flips the arrow
                // smoothly between 0° and 180° instead of jumping.
                mIcon.animate().rotation(0f)
                mName.text = "下拉刷新"
            }
            RefreshState.ReleaseToRefresh -> {
                mIcon.visibility = View.VISIBLE
                mProg.visibility = View.INVISIBLE
                // Turning the arrow by 180° signals that letting go now will start the refresh.
                mIcon.animate().rotation(180f)
                mName.text = "释放刷新"
            }

            RefreshState.Refreshing -> {
                // The arrow is reset to 0° while hidden, so it points the pull direction when the
                // next pull shows it again.
                mIcon.animate().rotation(0f)
                mIcon.visibility = View.INVISIBLE
                mProg.visibility = View.VISIBLE
                mName.text = "拼命刷新中..."
            }
            else -> {}
        }
    }

}
