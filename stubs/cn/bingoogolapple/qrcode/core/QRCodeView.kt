/*
 * Stand-in for the BGA QR scanner's base view (cn.bingoogolapple.qrcode.core.QRCodeView), with the
 * calls QrScanAct makes. The real view drives the camera and decodes its frames; a camera is a
 * device this build does not have, so the stand-in keeps the states (camera started, spotting,
 * scan rect shown, flashlight on) and never reports a code from the camera. A picture handed to
 * decodeQRCode is read, and its result reaches the delegate the way the library reports one:
 * onScanQRCodeSuccess, with null when no code was found.
 */
package cn.bingoogolapple.qrcode.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import java.util.concurrent.Executors

abstract class QRCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** What the library reports to its host. */
    interface Delegate {
        /** A code was read; null when a decode ended without one. */
        fun onScanQRCodeSuccess(result: String?)

        /** The camera picture turned dark or bright (e.g. to offer the flashlight). */
        fun onCameraAmbientBrightnessChanged(isDark: Boolean)

        /** The camera could not be opened. */
        fun onScanQRCodeOpenCameraError()
    }

    private var scanDelegate: Delegate? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val decodeExecutor = Executors.newSingleThreadExecutor()

    var isCameraStarted = false
        private set
    var isSpotting = false
        private set
    var isScanRectShown = false
        private set
    var isFlashlightOn = false
        private set

    fun setDelegate(delegate: Delegate?) {
        scanDelegate = delegate
    }

    fun startCamera() {
        isCameraStarted = true
    }

    fun stopCamera() {
        stopSpotAndHiddenRect()
        closeFlashlight()
        isCameraStarted = false
    }

    /** Looks for codes in the camera frames (none come from the stand-in camera). */
    fun startSpot() {
        if (!isCameraStarted) startCamera()
        isSpotting = true
    }

    fun stopSpot() {
        isSpotting = false
    }

    fun showScanRect() {
        isScanRectShown = true
    }

    fun hiddenScanRect() {
        isScanRectShown = false
    }

    fun startSpotAndShowRect() {
        startSpot()
        showScanRect()
    }

    fun stopSpotAndHiddenRect() {
        stopSpot()
        hiddenScanRect()
    }

    fun openFlashlight() {
        if (isCameraStarted) isFlashlightOn = true
    }

    fun closeFlashlight() {
        isFlashlightOn = false
    }

    /** Decodes the picture at [picturePath] off the main thread; the result reaches the delegate. */
    fun decodeQRCode(picturePath: String?) {
        decodeExecutor.execute {
            val bitmap = picturePath?.let { BitmapFactory.decodeFile(it) }
            val result = bitmap?.let { processBitmapData(it) }
            mainHandler.post { scanDelegate?.onScanQRCodeSuccess(result) }
        }
    }

    /** Decodes [bitmap] off the main thread; the result reaches the delegate. */
    fun decodeQRCode(bitmap: Bitmap?) {
        decodeExecutor.execute {
            val result = bitmap?.let { processBitmapData(it) }
            mainHandler.post { scanDelegate?.onScanQRCodeSuccess(result) }
        }
    }

    /** The text of the code in [bitmap], or null when none is found. */
    protected abstract fun processBitmapData(bitmap: Bitmap): String?

    fun onDestroy() {
        stopCamera()
        scanDelegate = null
        mainHandler.removeCallbacksAndMessages(null)
        decodeExecutor.shutdownNow()
    }
}
