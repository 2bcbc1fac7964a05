/*
 * Reads a QR code either live through QRCodeView or from a picked picture, and both paths end in
 * the same delegate. Decoded text is set as RESULT_OK and the screen finishes. A blank result
 * shows a message and, if camera permission is held, restarts live spotting. The camera starts
 * after the permission is granted in initView and again in each onStart, and it stops in onStop,
 * so it runs only while the screen is visible.
 */
package com.rendalin.miiread.ui.view.other

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarTextBinding
import com.rendalin.miiread.databinding.QrScanActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import io.reactivex.Single

/**
 * Reads a QR code with the camera, or from a picture picked with "相册", and returns its text to
 * the caller in the extra "result" (RESULT_OK). SourceListImportFrag imports the text as a book
 * source (a URL or the JSON itself).
 */
class QrScanAct : BaseAct<IPresenter>() {

    companion object {
        /**
         * Extra key under which the decoded text goes back to the caller.
         */
        const val EXTRA_RESULT = "result"
        private const val REQ_CAMERA = 9732
    }

    @BindAppbar(R.layout.appbar_text, navIcon = R.drawable.ic_nav_back, title = R.string.qr_scan_title)
    private lateinit var appbar: AppbarTextBinding

    @BindLayout(R.layout.qr_scan_act)
    private lateinit var layout: QrScanActBinding

    /**
     * Mirrors the last toggle made on this screen, not the hardware state. It is reset in onStop.
     */
    private var flashlightOn = false

    private val delegate = object : QRCodeView.Delegate {
        // Called both for live scans and for decodeQRCode on a picked picture.
        override fun onScanQRCodeSuccess(result: String?) {
            if (result.isNullOrBlank()) {
                toast("未识别到二维码")
                // Back to the camera after a picture without a code.
                if (hasPermissions(arrayOf(Manifest.permission.CAMERA))) layout.zxingview.startSpotAndShowRect()
                return
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
            finish()
        }

        override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
            // The darkness hint is suppressed while the light is marked on.
            if (isDark && !flashlightOn) snack("环境过暗，请打开闪光灯")
        }

        override fun onScanQRCodeOpenCameraError() {
            toast("打开相机出错")
        }
    }

    private val picturePick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        decodePicture(uri)
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                // Only images are offered by the content picker.
                R.id.menu_text -> picturePick.launch("image/*")
                R.id.fab_flashlight -> toggleFlashlight()
            }
        }
    }

    override fun initInjector(): IPresenter? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        appbar.viewEvent = viewEvent
        appbar.toolbar.navigationIcon =
            getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))
        appbar.menuText.setText(R.string.qr_scan_album)
        appbar.menuText.visibility = View.VISIBLE
        layout.fabFlashlight.setImageResource(R.drawable.ic_brightness)
        // The flashlight button goes through the same handler as the appbar, which dispatches by
        // view id.
        layout.fabFlashlight.setOnClickListener { viewEvent.onClick(it) }
        layout.zxingview.setDelegate(delegate)
        // Scanning waits for the grant. If permission is denied, the album path still works.
        requirePermissions(REQ_CAMERA, arrayOf(Manifest.permission.CAMERA), "扫码需要相机权限",
            onGranted = { startScan() },
            onDenied = { toast("未获得相机权限，可从相册选择二维码图片") })
    }

    private fun startScan() {
        // Skips a grant callback that arrives while the screen is closing.
        if (isFinishing) return
        layout.zxingview.startCamera()
        layout.zxingview.startSpotAndShowRect()
    }

    private fun toggleFlashlight() {
        if (flashlightOn) {
            layout.zxingview.closeFlashlight()
        } else {
            layout.zxingview.openFlashlight()
        }
        // The flag is flipped after the call, so it matches what was just requested.
        flashlightOn = !flashlightOn
    }

    /** Loads the picked picture off the main thread and hands it to the scanner's decoder. */
    private fun decodePicture(uri: Uri) {
        // Live spotting is paused so a camera hit cannot deliver a result while the picture is
        // being decoded.
        layout.zxingview.stopSpot()
        Single.fromCallable {
            // decodeStream gives null for data that is not an image, and openInputStream can give
            // null. Both cases become the exception below, which reaches onError as a toast.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalStateException("无法读取图片")
        }
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<Bitmap>() {
                override fun onSuccess(t: Bitmap) {
                    // The bitmap arrives after the background work, so a screen that is closing
                    // skips decoding.
                    if (!isFinishing) layout.zxingview.decodeQRCode(t)
                }

                override fun onError(e: Throwable) {
                    toast(e.message ?: "无法读取图片")
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Restarts the camera when returning to the screen. On the first start the permission may
        // not be held yet, and then the grant callback in initView starts it.
        if (hasPermissions(arrayOf(Manifest.permission.CAMERA))) startScan()
    }

    override fun onStop() {
        // The light is marked off because the camera stops right below.
        flashlightOn = false
        // isInitialized covers a stop that happens before the layout is bound.
        if (this::layout.isInitialized) layout.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        if (this::layout.isInitialized) layout.zxingview.onDestroy()
        super.onDestroy()
    }
}
