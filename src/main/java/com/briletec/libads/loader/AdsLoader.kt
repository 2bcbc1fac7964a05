/*
 * Declares what each ad loader provides: show an ad for a slot, report whether it is initialized
 * and which slot types it supports, and destroy itself. The shared showTicker counts down on an
 * optional skip label and reports dismissal to the listener.
 */
package com.briletec.libads.loader

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import java.util.Locale

abstract class AdsLoader {
    abstract fun showAd(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup? = null,
        skipView: TextView? = null,
        logoView: View? = null,
        @DrawableRes logoRes: Int? = null,
        isDarkTheme: Boolean = false,
    ): AdsShower?

    abstract fun isInitialized(): Boolean
    abstract fun isSupport(slotType: AdsSlotType): Boolean
    abstract fun destroy()

    internal fun showTicker(skipView: TextView?, duration: Long, listener: AdsListener?, finishCallback: (() -> Unit)? = null) {
        var tickerTask: CountDownTimer? = null
        // A skip click cancels the timer first, so the timer's onFinish cannot report a second
        // dismissal.
        skipView?.setOnClickListener {
            tickerTask?.cancel()
            listener?.onDismiss()
            finishCallback?.invoke()
        }
        // 显示广告计时
        tickerTask = object : CountDownTimer(duration.toLong(), 1000) {
            override fun onTick(l: Long) {
                // Rounds the remaining seconds up: with 4500 ms left, 4500/1000+1 shows 跳过 5.
                skipView?.text = String.format(Locale.US, "跳过 %d", l / 1000 + 1)
            }

            override fun onFinish() {
                listener?.onDismiss()
                // finishCallback runs on expiry only when a skip label exists, while onDismiss
                // fires either way.
                if (skipView != null) {
                    finishCallback?.invoke()
                }
            }
        }.start()
    }
}
