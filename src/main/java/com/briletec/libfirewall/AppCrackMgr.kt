/*
 * Decides whether the running app has been repackaged or altered by comparing the identity that
 * Collect reads from the installed package against the expected values in FirewallMgr.initInfo.
 * The AppCrackLevel picks which of package name, MD5 signature, SHA1 signature, version code and
 * version name are compared. On a mismatch, entries in conf.data choose a handling mode and show
 * whether this build's fingerprint was already collected. If the caller asks for collection and
 * storage is "oss", the collected data is uploaded on a background task. checkTimerTask reuses one
 * lazily computed check to repeat a UI callback through a Handler.
 */
package com.briletec.libfirewall

import android.content.Context
import android.os.Environment
import android.os.Handler
import androidx.core.content.ContextCompat
import com.google.gson.GsonBuilder
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Oss
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.MD5Utils
import com.briletec.libfirewall.model.AppCrackHandle
import com.briletec.libfirewall.model.AppCrackLevel
import com.briletec.libfirewall.model.AppCrackStatus
import com.briletec.libfirewall.model.AppCrackType
import com.briletec.libfirewall.model.SignatureType
import com.briletec.libfirewall.model.conf.AppCrackConf
import com.briletec.libfirewall.util.SignatureUtil
import com.briletec.libfirewall.util.VersionUtil
import java.io.File
import java.io.RandomAccessFile

object AppCrackMgr {

    /**
     * While null, redirectUrl and getPrompt return null, checkCrack matches no entry and no upload
     * is attempted.
     */
    internal var conf: AppCrackConf? = null

    /** 检查应用是否经过破解、篡改
     * @return true-正常，false-被破解、篡改
     */
    fun checkSignature(): Boolean {
        // Without initInfo this returns false, the same result as a failed check.
        FirewallMgr.initInfo?.run {
            return SignatureUtil.checkingSignature(this.context, this.signatureMd5, this.signatureSha1)
        }
        return false
    }

    /** 检查应用版本号 */
    fun checkVersionCode(): Boolean {
        // Without initInfo this returns false; otherwise the installed version code is checked
        // against codeBaseline.
        FirewallMgr.initInfo?.run {
            val versionCode = AppUtil.getVerCode(context)
            return VersionUtil.checkingCode(versionCode, codeBaseline)
        }
        return false
    }

    /** 获取第三方Web页面 */
    val redirectUrl get() = conf?.redirectUrl

    /** 获取友好提示 */
    fun getPrompt() = conf?.prompt

    /** 检查应用是否被破解 */
    fun checkCrack(needCollect: Boolean = false): AppCrackStatus? {
        // A null FirewallMgr.conf or appCrack leaves checking on; only an explicit on == false
        // turns it off.
        if (FirewallMgr.conf?.on == false) return null
        if (FirewallMgr.conf?.appCrack?.on == false) return null
        val info = FirewallMgr.initInfo ?: return null
        val infos = conf?.data ?: listOf()
        val status = AppCrackStatus()
        status.googlePlay = VersionUtil.isChannelGoogle(info.context)
        // One snapshot of the live values serves every comparison, the entry lookup and the upload
        // paths.
        val cl = Collect(info.context)
        val pdn: Boolean
        val md5: Boolean
        val sha1: Boolean
        val vcode: Boolean
        val vname: Boolean
        // Normal compares package name and both signatures, Custom enables exactly the types in
        // hackTypes, and any other level enables all five.
        if (info.appCrackLevel == AppCrackLevel.Normal) {
            pdn = true
            md5 = true
            sha1 = true
            vcode = false
            vname = false
        } else if (info.appCrackLevel == AppCrackLevel.Custom) {
            pdn = info.hackTypes.contains(AppCrackType.PackageName)
            md5 = info.hackTypes.contains(AppCrackType.SignatureMd5)
            sha1 = info.hackTypes.contains(AppCrackType.SignatureSha1)
            vcode = info.hackTypes.contains(AppCrackType.VersionCode)
            vname = info.hackTypes.contains(AppCrackType.VersionName)
        } else {
            pdn = true
            md5 = true
            sha1 = true
            vcode = true
            vname = true
        }
        // The checks short-circuit: after the first failure the later ones are skipped and normal
        // stays false. String comparisons ignore case.
        var normal = true
        if (pdn)
            normal = run m@{
                return@m cl.packageName.equals(info.packageName, true)
            }
        if (normal && md5)
            normal = run m@{
                return@m cl.signatureMd5.equals(info.signatureMd5, true)
            }
        if (normal && sha1)
            normal = run m@{
                return@m cl.signatureSha1.equals(info.signatureSha1, true)
            }
        if (normal && vcode)
            normal = run m@{
                // A missing version code is checked as 0.
                return@m VersionUtil.checkingCode(cl.versionCode ?: 0, info.codeBaseline)
            }
        if (normal && vname)
            normal = run m@{
                // A missing name fails. For "2.1.0_beta", prei is 5 and suffix is "_beta"; outside
                // the internal channel, a non-null supportSuffix with no entry inside the suffix
                // (ignoring case) fails the check. Otherwise "2.1.0" goes to checkingName. A name
                // such as "_x" leaves an empty base and fails.
                var vname = cl.versionName ?: return@m false
                val prei = vname.indexOf("_")
                if (prei != -1) {
                    val suffix = vname.substring(prei)
                    if (!VersionUtil.isChannelInternal(info.context)) {
                        val rc = info.supportSuffix
                        if (rc != null && rc.none { suffix.lowercase().contains(it.lowercase()) })
                            return@m false
                    }
                    vname = vname.substring(0, prei)
                }
                return@m vname.isNotEmpty() && VersionUtil.checkingName(vname)
            }
        // appCracked is set only here, so the method returns a status only after a failed check.
        if (!normal) {
            status.appCracked = true
            // Shadows the outer info. Takes the first entry whose type is enabled and whose value
            // equals the collected value of that type, which need not be the check that failed.
            val info = infos.find {
                run m@{
                    return@m when (it.type) {
                        AppCrackType.PackageName -> pdn && it.value.equals(cl.packageName, true)
                        AppCrackType.SignatureMd5 -> md5 && it.value.equals(cl.signatureMd5, true)
                        AppCrackType.SignatureSha1 -> sha1 && it.value.equals(
                            cl.signatureSha1,
                            true
                        )
                        // The code is compared as text, so a null version code becomes "null".
                        AppCrackType.VersionCode -> vcode && it.value.equals(
                            cl.versionCode.toString(),
                            true
                        )
                        AppCrackType.VersionName -> vname && it.value.equals(cl.versionName, true)
                        else -> false
                    }
                }
            }
            // hasCollected becomes true when the entry's feature equals this build's fingerprint.
            // A missing handle becomes Prompt. With no matching entry, neither field is set here.
            info?.run {
                status.hasCollected = this.feature.equals(cl.encrypt(), true)
                status.crackHandle = this.handle ?: AppCrackHandle.Prompt
            }
        }
        if (!normal && needCollect) {
            val storageInfo = conf?.storageInfo
            val storageType = storageInfo?.storageType
            if (storageType == "oss") {
                try {
                    val storageHost = storageInfo?.storageHost
                    val accessKey = storageInfo?.accessKey
                    val secretKey = storageInfo?.secretKey
                    if (storageHost != null && accessKey != null && secretKey != null) {
                        val shi = storageHost.indexOf("://") + 3
                        // 取地址中 "://" 与第一个 "." 之间的空间名称
                        val bucket = storageHost.substring(shi, storageHost.indexOf("."))
                        // The object path is FirewallMgr.verPath plus "/appcrack/" plus the
                        // fingerprint, with info.domain followed by "/" removed.
                        val appPath = (FirewallMgr.verPath + "/appcrack/" + cl.encrypt()).replace(
                            info.domain + "/", ""
                        )
                        // data.json is shared by every device with the same fingerprint, while
                        // devPath is separate for each FirewallMgr.oaid.
                        val basePath = "$appPath/data.json"
                        val devPath = "$appPath/${FirewallMgr.oaid}"
                        // Uploads run off the calling thread. The shared data.json is skipped once
                        // the matching entry shows this fingerprint was collected.
                        RxUtil.asyncTask {
                            if (!status.hasCollected)
                                uploadCrackFile(
                                    cl,
                                    storageHost,
                                    bucket,
                                    accessKey,
                                    secretKey,
                                    basePath
                                )
                            uploadCrackFile(
                                cl,
                                storageHost,
                                bucket,
                                accessKey,
                                secretKey,
                                devPath
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return if (status.appCracked) status else null
    }

    /**
     * -1 means the callback has not fired yet.
     */
    internal var checkTimerLastTime: Long = -1L

    /**
     * The first access runs checkCrack with collection, once per process, so the interval never
     * changes afterwards. Prompt or Force handling gives promptInterval, or 120000 ms (two
     * minutes) when that is null. Any other result gives -1, which stops the timer.
     */
    internal val checkTimerInterval: Long by lazy {
        val status = checkCrack(true)
        if (status?.crackHandle == AppCrackHandle.Prompt
            || status?.crackHandle == AppCrackHandle.Force
        )
            conf?.promptInterval ?: 1000 * 60 * 2
        else -1
    }

    /**
     * The caller posts the runnable once. Each run fires the callback on the first pass, and after
     * that whenever at least interval ms have passed since the last call, and then posts itself
     * again. A negative interval ends it without posting again. The first run also triggers the
     * lazy check on the handler's thread.
     */
    fun checkTimerTask(handler: Handler, callback: () -> Unit): Runnable {
        return object : Runnable {
            override fun run() {
                val interval = checkTimerInterval
                if (interval < 0) return
                val now = System.currentTimeMillis()
                if (checkTimerLastTime == -1L || now - checkTimerLastTime >= interval) {
                    checkTimerLastTime = now
                    callback()
                }
                handler.postDelayed(this, interval)
            }
        }
    }

    /**
     * Reads the installed app's identity at construction. toJson serialises these five fields, and
     * encrypt passes that JSON to MD5Utils.strToMd5By32 to form the fingerprint used for matching
     * and for upload paths.
     */
    class Collect(context: Context) {

        var versionCode: Int? = AppUtil.getVerCode(context)
        var versionName: String? = AppUtil.getVerName(context)
        var packageName: String? = context.packageName
        var signatureMd5: String? = SignatureUtil.getSignature(context, SignatureType.Md5)
        var signatureSha1: String? = SignatureUtil.getSignature(context, SignatureType.Sha1)

        /**
         * The JSON holds field names as well as values, so renaming or adding a field changes
         * every fingerprint.
         */
        fun toJson() = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().setLenient()
            .create().toJson(this)

        fun encrypt() = MD5Utils.strToMd5By32(toJson())

    }

    /**
     * Writes a temporary file in the first app-specific external files directory, falling back to
     * the external storage root if that lookup throws. It uploads the file to the localPath key
     * and then deletes it.
     */
    private fun uploadCrackFile(
        collect: Collect,
        domain: String,
        bucket: String,
        accessKey: String,
        secretKey: String,
        localPath: String
    ) {
        // For ".../abc/data.json" this gives "data.json", which becomes the suffix of the
        // temporary file name after the millisecond timestamp.
        val remotePath = localPath.substring(localPath.lastIndexOf("/") + 1)
        val path = try {
            val file = ContextCompat.getExternalFilesDirs(FirewallMgr.initInfo!!.context, null)[0]
            file.absolutePath
        } catch (e: Exception) {
            Environment.getExternalStorageDirectory().path
        }
        val filepath = "$path/${System.currentTimeMillis()}_${remotePath}"
        // Errors while writing are swallowed, and the upload and delete below still run.
        try {
            val raf = RandomAccessFile(File(filepath), "rw")
            if (remotePath.endsWith(".json")) {
                raf.write(collect.toJson().toByteArray())
            } else {
                val oaid = ""
                raf.write(oaid.toByteArray())
            }
            raf.close()
        } catch (e: Exception) {
        }
        Oss.uploadFile(domain, bucket, accessKey, secretKey, true, localPath, filepath, null)
        // The temporary file is removed as soon as uploadFile returns.
        File(filepath).delete()
    }
}
