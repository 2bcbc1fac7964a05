/*
 * Stand-in for the BGA QR scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView), which needs a
 * camera. It is a plain FrameLayout: qr_scan_act inflates it and QrScanActBinding holds it, and no
 * code drives it yet.
 */
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ZXingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
