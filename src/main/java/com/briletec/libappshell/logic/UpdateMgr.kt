/*
 * Decides whether the running app should be offered an update and helps carry the update out.
 * checkUpdate(context, observer) fetches the update config from ShellMgr.updateUrl and maps it
 * into an UpdateInfo. It sets ShellPref.appUpdateForce and newestVerCode, then calls the
 * observer's onNext and onComplete, or onError. checkMd5 and getSavePath find and verify an APK
 * downloaded earlier, while installApk and launchAppDetail hand off to the package installer or an
 * app store. The Activity overload wraps the check with toasts and opens UpdateAct when an update
 * is due.
 */
package com.briletec.libappshell.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.model.ConfUpdate
import com.briletec.libappshell.model.ShellPref
import com.briletec.libappshell.model.UpdateInfo
import com.briletec.libappshell.ui.view.UpdateAct
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.MD5Utils
import com.briletec.libapputil.ToastUtil
import com.briletec.libfirewall.AppCrackMgr
import com.briletec.libfirewall.model.AppCrackHandle
import com.briletec.libfirewall.util.VersionUtil
import io.reactivex.Observer
import java.io.File
import java.util.Locale

object UpdateMgr {

    /*** 获取最新版本号*/
    @JvmStatic
    var newestVerCode = -1
        private set

    /*** APK的MD5码是否匹配*/
    @JvmStatic
    fun checkMd5(context: Context, updateInfo: UpdateInfo?): Boolean {
        updateInfo ?: return false
        // Takes everything from the URL's last "/" onward as the file name.
        val saveFileName = updateInfo.apkUrl.substring(updateInfo.apkUrl.lastIndexOf("/"))
        val path = getSavePath(context, saveFileName)
        val file = File(path)
        // Returns false when no downloaded file exists, without touching disk.
        return if (!file.exists()) {
            false
        } else {
            val md5 = MD5Utils.getFileMD5(file).lowercase(Locale.ROOT) ?: run {
                file.delete()
                return false
            }
            // Both sides are lowercased, so hex case alone never causes a mismatch; any mismatch
            // deletes the file so a stale or partial download is not reused.
            val defMd5 = updateInfo.apkMd5.lowercase(Locale.ROOT)
            if (md5.compareTo(defMd5) == 0) {
                return true
            }
            file.delete()
            false
        }
    }

    @JvmStatic
    fun getSavePath(context: Context, fileName: String): String {
        return try {
            // Uses the first of the app-specific download directories; any exception falls back to
            // the public download directory.
            ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DOWNLOADS)[0].absolutePath + "/" + fileName
        } catch (e: Exception) {
            Environment.getExternalStoragePublicDirectory("download").path + fileName
        }
    }

    fun checkUpdate(context: Context, observer: Observer<UpdateInfo>) {
        // With no update URL configured, the observer is never called.
        val url = ShellMgr.updateUrl.value ?: return
        val json = Http.newInstance(url).getJsonBySingle(url)
        json.map {
            if (ConfUpdate::class.java.name == String::class.java.name) {
                it.data as ConfUpdate
            } else {
                Gson().fromJson(it.data, ConfUpdate::class.java) as ConfUpdate
            }
        }.doOnSuccess {
            // Reset before each evaluation so an earlier forced state does not linger.
            ShellPref.appUpdateForce = false
            val updateInfo = UpdateInfo()
            val verCode = AppUtil.getVerCode(context)
            newestVerCode = it.verCode
            updateInfo.apkUrl = it.apkUrl
            updateInfo.verName = it.verName
            updateInfo.verNote = it.verNote
            updateInfo.apkMd5 = it.apkMD5
            // A missing or mismatching local APK clears updateNow, but every branch below except
            // the cracked one sets it again.
            if (!checkMd5(context, updateInfo)) {
                updateInfo.updateNow = false
            }
            // Order of priority: a Prompt or Force crack handle wins first. A cracked app with any
            // other handle skips all version rules. Only after that are forbidden ranges and newer
            // versions checked.
            val crackInfo = AppCrackMgr.checkCrack(true)
            if (arrayOf(
                    AppCrackHandle.Prompt, AppCrackHandle.Force
                ).contains(crackInfo?.crackHandle)
            ) {
                ShellPref.appUpdateForce = crackInfo?.crackHandle == AppCrackHandle.Force
                updateInfo.updateNow = true
            } else if (crackInfo?.appCracked == true) {
            } else {
                // A range with no max covers only its min. For example, with min 10 and max null
                // only verCode 10 is forced; with min 5 and max 8, verCode 7 is forced.
                val forceUpdate = it.verForbid.orEmpty().any { verForBid ->
                    val max = verForBid.max ?: verForBid.min
                    verForBid.min <= verCode && verCode <= max
                }
                ShellPref.appUpdateForce = forceUpdate
                if (forceUpdate) {
                    updateInfo.updateNow = true
                } else if (it.verCode > verCode && AppCrackMgr.checkVersionCode()) {
                    ShellMgr.initInfo?.updateIgnoreGet.run {
                        // If the ignore callback returns true for this version, the update is
                        // suppressed; with no callback or no initInfo, the update is offered.
                        updateInfo.updateNow = !(this?.invoke(it.verCode) ?: false)
                    }
                } else {
                    updateInfo.updateNow = false
                }
            }
            // The observer is called from inside the Rx chain, on whichever thread it delivers
            // results.
            observer.onNext(updateInfo)
            observer.onComplete()
        }.doOnError {
            // Fetch or parse failures reach the observer through onError.
            observer.onError(it)
        }.compose(
            RxUtil.singleIO()
        ).subscribe(SingleSimpleObserver<ConfUpdate>())
    }

    /*** 安装Apk*/
    fun installApk(activity: Activity, apkFile: File) {
        // A missing file is ignored silently.
        if (!apkFile.exists()) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 onward, a FileProvider URI with a read grant replaces the raw file
            // URI; initInfo must be set by then, or this line throws.
            val initInfo = ShellMgr.initInfo!!
            val contentUri = FileProvider.getUriForFile(
                activity,
                initInfo.applicationId + ".fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        // 执行意图进行安装
        try {
            // Failures such as having no installer activity are swallowed.
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun launchAppDetail(activity: Activity, appPkg: String, marketPkg: String?) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            // Any store app that handles the market scheme can open this; a non-empty marketPkg
            // pins one store.
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测更新，采用已自定义的UI
     */
    fun checkUpdate(activity: Activity, showMsg: Boolean, updateNow: Boolean = false) {
        // Builds for the Google channel skip the check entirely and get no callback or toast.
        if (VersionUtil.isChannelGoogle(activity)) {
            return
        }
        UpdateMgr.checkUpdate(activity, object : SimpleObserver<UpdateInfo>() {
            // Callbacks may arrive off the main thread, so toasts are posted with runOnUiThread.
            override fun onError(e: Throwable) {
                if (showMsg) {
                    activity.runOnUiThread {
                        ToastUtil.show(activity, "检测新版本出错")
                    }
                }
            }

            override fun onNext(updateInfo: UpdateInfo) {
                // Passing updateNow as true opens UpdateAct even when the config does not call for
                // an update.
                if (updateNow || updateInfo.updateNow == true) {
                    UpdateAct.startThis(activity, updateInfo)
                } else {
                    if (showMsg) {
                        activity.runOnUiThread {
                            ToastUtil.show(activity, "已是最新版本")
                        }
                    }
                }
            }
        })
    }
}
