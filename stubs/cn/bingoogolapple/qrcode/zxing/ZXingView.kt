/*
 * Stand-in for the BGA QR scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView): the ZXing
 * flavour of QRCodeView (see that stand-in for what it keeps and reports). qr_scan_act inflates
 * it and QrScanAct drives it. The ZXing decoder (com.google.zxing:core) is not in the build, so a
 * picture handed to it yields no code (null to the delegate), as a picture without a code does.
 */
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import cn.bingoogolapple.qrcode.core.QRCodeView

open class ZXingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QRCodeView(context, attrs, defStyleAttr) {

    override fun processBitmapData(bitmap: Bitmap): String? = null
}
