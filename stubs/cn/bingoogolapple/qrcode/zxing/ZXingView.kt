/*
 * Stand-in for the BGA QR scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView): the ZXing
 * flavour of QRCodeView (see that stand-in for what it keeps and reports). qr_scan_act inflates
 * it and QrScanAct drives it. A picture handed to it is read with the ZXing decoder
 * (com.google.zxing:core); one without a code yields null to the delegate.
 */
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer

open class ZXingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QRCodeView(context, attrs, defStyleAttr) {

    override fun processBitmapData(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8"))
        }
        // The hybrid binarizer suits pictures of screens and prints; the histogram one is the
        // fallback for evenly lit, low-contrast pictures.
        for (binary in listOf(BinaryBitmap(HybridBinarizer(source)), BinaryBitmap(GlobalHistogramBinarizer(source)))) {
            try {
                return reader.decodeWithState(binary).text
            } catch (e: ReaderException) {
                reader.reset()
            }
        }
        return null
    }
}
