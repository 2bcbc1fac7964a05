/*
 * Builds a share bottom sheet and sends each choice either to a share SDK web card or to sending
 * the app's APK file. Card buttons call the public doShareUmeng. It waits for ConfMgr to load the
 * share config, then calls the overload that checks storage permission, builds a UMWeb card with a
 * thumbnail and starts ShareAction for the mapped platform. The APK button downloads the file on a
 * worker thread into a .temp file, renames it when done and hands it to shareApk. The single
 * apkDisposable is shared by that download and the sheet's dismiss listener, which calls dispose
 * on it.
 */
package com.rendalin.miiread.contoller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.BottomSheetDialogFragmentEx
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.utils.androidos.PermissionUtils
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.Urls
import com.briletec.bookread.work.ConfMgr
import com.briletec.libapparch.data.download.DownloadUtil
import com.briletec.libapparch.data.download.JsListener
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libapputil.UMUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.File
import java.io.IOException
import java.io.InputStream

object ShareCtrl {
  /**
   * Holds the current APK download's disposable. A non-null value that is not disposed makes
   * checkApkFileToShare return at once, and the sheet's dismiss listener disposes it.
   */
  private var apkDisposable: Disposable? = null

  /**
   * One entry per button in the share sheet. APK is handled by download-and-send, and the
   * seven-argument doShareUmeng returns early on it.
   */
  enum class ShareType {
    QQ_CARD, WX_CARD, QZONE_CARD, WCIRCLE_CARD, APK
  }

  /**
   * Deletes any earlier APK at the save path, then downloads Urls.URL_SHARE_APK into a sibling
   * .temp file. Progress is shown in logTv as a percentage, so a progress of 42 shows "42%". The
   * file is sent and the sheet ex is dismissed only after the temp file has been renamed into
   * place.
   */
  private fun checkApkFileToShare(act: BaseAct<*>, logTv: TextView, ex: BottomSheetDialogFragmentEx) {
    // a download is still running
    if (apkDisposable?.isDisposed == false) {
      return
    }

    val saveApk = File(UpdateMgr.getSavePath(act, File.separator + "MiiRead.apk"))
    // Removing the old file first means shareApk can only find a file left by a completed rename.
    saveApk.delete()
    val downloadUtil = DownloadUtil("https://github.com", object : JsListener {
      override fun onFail(errorInfo: String) {
        act.toast(R.string.get_data_error, Toast.LENGTH_SHORT)
      }

      override fun onProgress(progress: Int) {
        // The download runs on a plain worker thread, so the TextView update is posted to the UI
        // thread.
        act.runOnUiThread { logTv.text = "$progress%" }
      }

      override fun onStartDownload(length: Long) {}
    })
    val tempSaveApk = File(saveApk.absolutePath + ".temp")
    try {
      // If the temp file cannot be created, an IOException is thrown and the catch below only logs
      // it and shows a toast.
      tempSaveApk.createNewFile()
      // Marks the download as running until the real disposable arrives in onSubscribe.
      apkDisposable = Disposables.empty()
      // The download runs on its own thread so the click handler returns at once.
      Thread {
        downloadUtil.download(Urls.URL_SHARE_APK, tempSaveApk, object : Observer<InputStream> {
          override fun onComplete() {
            // renameTo returns false if the move fails, and then nothing is shared and the sheet
            // stays open.
            if (tempSaveApk.renameTo(saveApk)) {
              shareApk(act)
              ex.dismiss()
            }
            tempSaveApk.deleteOnExit()
          }

          override fun onError(e: Throwable) {
          }

          override fun onNext(t: InputStream) {}

          override fun onSubscribe(d: Disposable) {
            // Replaces the empty placeholder so that a later dismiss disposes the real
            // subscription.
            apkDisposable = d
          }
        })
      }.start()
    } catch (e: IOException) {
      e.printStackTrace()
      act.toast(R.string.get_data_error, Toast.LENGTH_SHORT)
    }
  }

  /**
   * Wraps back in a UMShareListener: onStart maps to onShow, and cancel, error and result each map
   * to onDismiss. The actual share waits until ConfMgr.loadConfShare reports back.
   */
  fun doShareUmeng(
    act: Activity, title: String?, message: String?, imgObj: Any?,
    back: UMUtil.OnShowCallBack?,
    type: ShareType?
  ) {
    val shareListener = object : UMShareListener {
      override fun onCancel(platform: SHARE_MEDIA) {
        if (null != back) back.onDismiss()
      }

      override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        "umeng share err: ${t.message}"
        if (null != back) back.onDismiss()
      }

      override fun onResult(platform: SHARE_MEDIA) {
        if (null != back) back.onDismiss()
      }

      override fun onStart(platform: SHARE_MEDIA) {
        if (null != back) back.onShow()
      }
    }
    // share once the share config is loaded, whether loading succeeded or not
    ConfMgr.loadConfShare(object : SimpleObserver<Any>() {
      override fun onNext(t: Any) {
        doShare()
      }

      override fun onError(e: Throwable) {
        doShare()
      }

      // Both outcomes go through here, so the same arguments, including shareListener, reach the
      // seven-argument overload.
      fun doShare() {
        doShareUmeng(act, title, message, imgObj, back, type, shareListener)
      }
    })
  }

  /**
   * Inflates the share layout into a BottomSheetDialogFragmentEx and gives each button a ripple
   * background. Each card button reports its type to listener, starts a share with empty show and
   * dismiss callbacks, then closes the sheet. The APK button leaves the sheet open so
   * tv_download_progress can show the download.
   */
  fun handleShareBottomSheet(manager: FragmentManager?, act: BaseAct<*>, listener: ShareTypeListener?) {
    val rootV = act.layoutInflater.inflate(R.layout.dialog_bottom_share, null, false)
    val topShadowV = rootV.findViewById<View>(R.id.top_shadow)
    topShadowV.setBackgroundColor(UIDrawableUtil.getDialogDividerClr(act))

    // The default bottom-sheet background is set only when no skin resources are loaded, so a skin
    // keeps its own background.
    if (SkinMgr.skinResources() == null) {
      rootV.background = UIDrawableUtil.getBottomSheetBg(act)
    }
    val ex = BottomSheetDialogFragmentEx()
    ex.setContentView(rootV)
    val cardQQ = rootV.findViewById<View>(R.id.share_card_qq)
    val cardWx = rootV.findViewById<View>(R.id.share_card_wx)
    val shareApk = rootV.findViewById<View>(R.id.share_apk)
    val cardQzone = rootV.findViewById<View>(R.id.share_card_qzone)
    val cardWcircle = rootV.findViewById<View>(R.id.share_card_wxcircle)
    val downloadProgress = rootV.findViewById<TextView>(R.id.tv_download_progress)
    cardQQ.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act, 0)
    cardWx.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act, 0)
    shareApk.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act, 0)
    cardQzone.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act, 0)
    cardWcircle.background = UIDrawableUtil.getNormalRippleBgMaskOnly(act, 0)
    // Title and message are read once when the sheet opens, so all four card buttons share the
    // same values.
    val shareTitle = AppConf.getShareTitle()
    val shareMessage = AppConf.getShareMessage()
    cardQQ.setOnClickListener {
      listener?.onSelected(ShareType.QQ_CARD)
      doShareUmeng(act, shareTitle, shareMessage, null,
        object : UMUtil.OnShowCallBack {
          override fun onShow() {}
          override fun onDismiss() {}
        },
        ShareType.QQ_CARD
      )
      ex.dismiss()
    }
    cardWx.setOnClickListener {
      listener?.onSelected(ShareType.WX_CARD)
      doShareUmeng(act, shareTitle, shareMessage, null,
        object : UMUtil.OnShowCallBack {
          override fun onShow() {}
          override fun onDismiss() {}
        },
        ShareType.WX_CARD
      )
      ex.dismiss()
    }
    shareApk.setOnClickListener {
      listener?.onSelected(ShareType.APK)
      // The sheet is not dismissed here; checkApkFileToShare dismisses it after the rename
      // succeeds.
      checkApkFileToShare(act, downloadProgress, ex)
    }
    cardQzone.setOnClickListener {
      listener?.onSelected(ShareType.QZONE_CARD)
      doShareUmeng(act, shareTitle, shareMessage, null,
        object : UMUtil.OnShowCallBack {
          override fun onShow() {}
          override fun onDismiss() {}
        },
        ShareType.QZONE_CARD
      )
      ex.dismiss()
    }
    cardWcircle.setOnClickListener {
      listener?.onSelected(ShareType.WCIRCLE_CARD)
      doShareUmeng(act, shareTitle, shareMessage, null,
        object : UMUtil.OnShowCallBack {
          override fun onShow() {}
          override fun onDismiss() {}
        },
        ShareType.WCIRCLE_CARD
      )
      ex.dismiss()
    }
    // Any way of closing the sheet calls dispose on the stored download disposable, including the
    // dismiss after a finished download.
    ex.setDismissListener {
      apkDisposable?.dispose()
    }
    // manager must be non-null; if it is null, the !! throws a NullPointerException.
    ex.show(manager!!, "tagId=2131492972")
  }

  /**
   * Sends the downloaded APK through an ACTION_SEND intent; if the file does not exist, nothing
   * happens.
   */
  fun shareApk(act: Activity) {
    val saveApk = File(UpdateMgr.getSavePath(act, File.separator + "MiiRead.apk"))
    if (!saveApk.exists()) {
      return
    }
    val intent = Intent()
    intent.action = (Intent.ACTION_SEND)
    intent.type = "*/*"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val contentUri = FileProvider.getUriForFile(act, "com.rendalin.miiread.fileprovider", saveApk)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra(Intent.EXTRA_STREAM, contentUri)
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra(
        Intent.EXTRA_STREAM,
        Uri.fromFile(saveApk)
      )
    }
    act.startActivity(intent)
  }

  /**
   * Returns without sharing for a null or APK type. Without WRITE_EXTERNAL_STORAGE it only asks
   * for the permission and returns, so the user must tap again after granting it.
   */
  fun doShareUmeng(
    act: Activity, title: String?, message: String?, imgObj: Any?,
    back: UMUtil.OnShowCallBack?,
    type: ShareType?,
    listener: UMShareListener?
  ) {
    if (type == null || type == ShareType.APK) {
      return
    }
    if (!PermissionUtils.checkPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE")) {
      PermissionUtils.requestPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE", 9712)
      return
    }
    val webUrl = AppConf.getShareUrl()
    val umWeb = UMWeb(webUrl)
    val hasThumb: Boolean
    var thumbImg: UMImage? = null
    // The thumbnail comes from imgObj when it is a String or a Bitmap. Any other type, or null,
    // falls back to the launcher share icon when getShareThumbLocal is true, and otherwise to the
    // configured thumbnail URL. The sheet always passes null, so its cards always use this
    // fallback.
    if (null != imgObj) {
      if (imgObj is String) {
        thumbImg = UMImage(act, imgObj as String?)
        hasThumb = true
      } else if (imgObj is Bitmap) {
        thumbImg = UMImage(act, imgObj as Bitmap?)
        hasThumb = true
      } else {
        hasThumb = false
      }
    } else {
      hasThumb = false
    }
    if (!hasThumb) {
      if (AppConf.getShareThumbLocal()) {
        val icShare = act.resources.getDrawable(R.mipmap.ic_launcher_share)
        val iconDr = icShare as BitmapDrawable
        thumbImg = UMImage(act, iconDr.bitmap)
      } else {
        thumbImg = UMImage(act, AppConf.getShareThumbUrl())
      }
    }
    // Every branch above assigns thumbImg, so the non-null assertion holds here.
    thumbImg!!.compressStyle = UMImage.CompressStyle.QUALITY
    umWeb.title = title
    umWeb.description = message
    umWeb.setThumb(thumbImg)
    var target: SHARE_MEDIA? = null
    // APK would leave target null, but it was already rejected at the top.
    when (type) {
      ShareType.QQ_CARD -> target = SHARE_MEDIA.QQ
      ShareType.QZONE_CARD -> target = SHARE_MEDIA.QZONE
      ShareType.WX_CARD -> target = SHARE_MEDIA.WEIXIN
      ShareType.WCIRCLE_CARD -> target = SHARE_MEDIA.WEIXIN_CIRCLE
      else -> {}
    }
    ShareAction(act).withMedia(umWeb)
      .withText("")
      .setPlatform(target)
      .setCallback(listener)
      .share()
    // back is told as soon as the share is requested, separately from the listener's onStart.
    if (null != back) back.onShow()
  }

  /**
   * Lets the sheet's caller learn which button was pressed before any share or download starts.
   */
  interface ShareTypeListener {
    fun onSelected(type: ShareType?)
  }
}
