/*
 * Implements the net disk operations against a WebDAV server through one shared OkHttpSardine
 * client. Each remote call builds its URL by appending purePath(path) to baseUrl, runs the
 * blocking sardine request inside an Rx Completable or Single composed with RxUtil's IO
 * transformers, and reports the outcome to the optional listener. Every subscription is kept in
 * compositeDisposable, so clearTask, which init also calls, can cancel the pending ones.
 * setBaseUrl and setAccount need to be called before any remote operation, since the URL and the
 * credentials come from them.
 */
package com.briletec.libnetdisk.controller

import android.content.Context
import com.briletec.libapparch.data.RxUtil
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.LoginUser
import com.briletec.libnetdisk.model.NetDiskFile
import com.briletec.libnetdisk.model.NetDiskUserNone
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import com.thegrizzlylabs.sardineandroid.DavResource
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.security.InvalidAlgorithmParameterException

/**
 * WebDAV operation class.
 */
class WebDAVCtrl : NetDiskCtrl() {

    /**
     * Lazily creates one shared controller with double-checked locking, while newInstance gives a
     * separate controller with its own client, credentials and task set.
     */
    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var instance: WebDAVCtrl? = null

        fun getInstance(): WebDAVCtrl = instance ?: synchronized(this) {
            instance ?: WebDAVCtrl().also { instance = it }
        }

        fun newInstance(): WebDAVCtrl = WebDAVCtrl()
    }

    /**
     * clear() is used rather than dispose(), so the container stays usable and accepts tasks added
     * after a clearTask call.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Part of http request base url.
     */
    private var baseUrl: String? = null

    /**
     * Directory named after the application.
     */
    private var rootPath: String? = null

    /**
     * HTTP utility class for WebDAV.
     */
    private val sardine: OkHttpSardine by lazy { OkHttpSardine() }


    /**
     * Ignores context and appName and only cancels pending tasks, so the app name has to be set
     * through setAppName.
     */
    override fun init(context: Context, appName: String?) {
        clearTask()
    }

    override fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    /**
     * For example, an appName of "notes" is stored as "/notes".
     */
    override fun setAppName(appName: String) {
        rootPath = "/$appName"
    }

    /**
     * Stored on the shared client, so the credentials apply to every later request of this
     * controller.
     */
    override fun setAccount(accessKey: String, secretKey: String) {
        sardine.setCredentials(accessKey, secretKey)
    }

    /**
     * No login request is made; success with a null user is reported at once on the caller's
     * thread.
     */
    override fun authLogin(context: Context, listener: OnNetDiskListener?) {
        listener?.onSuccess(null as LoginUser?)
    }

    override fun getUserInfo(listener: OnNetDiskListener?) {
        listener?.onSuccess(NetDiskUserNone())
    }

    override fun createPath(path: String?, listener: OnNetDiskListener?) {
        val task = Completable.create { emitter ->
            val pureNetPath = purePath(path)
            // A null path, "/" or "/dav/" reduces to an empty pure path, which means the root, so
            // it completes without a request.
            if (pureNetPath.isEmpty()) {
                emitter.onComplete()
                return@create
            }

            val fullPath = "$baseUrl$pureNetPath"
            // Checking existence first means an already existing directory counts as success
            // rather than a failure.
            if (!sardine.exists(fullPath)) {
                sardine.createDirectory(fullPath)
            }
            emitter.onComplete()
        }.compose(RxUtil.completableIO())
            .subscribe(
                {
                    listener?.onSuccess()
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    override fun deleteFile(path: String?, listener: OnNetDiskListener?) {
        val task = Single.create<Boolean> { emitter ->
            val pureNetPath = purePath(path!!)
            val fullPath = "$baseUrl$pureNetPath"
            sardine.delete(fullPath)
            // Always reports true; a failed delete arrives as an error instead.
            emitter.onSuccess(true)
        }.compose(RxUtil.singleIO())
            .subscribe(
                {
                    listener?.onSuccess(it)
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    override fun listFiles(path: String?, listener: OnNetDiskListener?) {
        val task = Single.create<List<DavResource>> { emitter ->
            val pureNetPath = purePath(path ?: "")
            val fullPath = "$baseUrl$pureNetPath"
            val results = mutableListOf<DavResource>()
            val resources: List<DavResource> = sardine.list(fullPath)
            for (r in resources) {
                // Exclude directory "/dav/" and the listed directory itself.
                if (r.href.path != "/dav/" && !(pureNetPath.isNotEmpty() && r.href.path.trimEnd('/') == URL(fullPath).path.trimEnd('/'))) {
                    results.add(r)
                }
            }
            emitter.onSuccess(results)
        }.compose(RxUtil.singleIO())
            .subscribe(
                {
                    // Directories keep NetDiskFile's default size, and the paths taken from the
                    // server keep their prefix, which purePath strips when they are passed back
                    // in.
                    val netDiskFiles = mutableListOf<NetDiskFile>()
                    for (r in it) {
                        val netDiskFile = NetDiskFile()
                        netDiskFile.isDir = r.isDirectory
                        netDiskFile.path = r.path
                        netDiskFile.name = r.name
                        if (!netDiskFile.isDir) {
                            netDiskFile.size = r.contentLength
                        }
                        netDiskFiles.add(netDiskFile)
                    }
                    listener?.onSuccess(netDiskFiles)
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    override fun existFile(path: String?, listener: OnNetDiskListener?) {
        val task = Single.create<Boolean> { emitter ->
            val pureNetPath = purePath(path!!)
            val fullPath = "$baseUrl$pureNetPath"
            // The boolean goes to the listener, and request failures go to onError.
            emitter.onSuccess(sardine.exists(fullPath))
        }.compose(RxUtil.singleIO())
            .subscribe(
                {
                    listener?.onSuccess(it)
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    override fun downloadFile(diskFile: NetDiskFile, file: File, listener: OnNetDiskListener?) {
        // Delegates by path, so a file obtained from listFiles can be passed straight back.
        downloadFile(diskFile.path, file, listener)
    }

    override fun downloadFile(netFilePath: String?, file: File, listener: OnNetDiskListener?) {
        val task = Completable.create { emitter ->
            if (netFilePath!!.endsWith("/")) {
                throw InvalidAlgorithmParameterException("The file path can not end with '/'.")
            }
            val pureNetPath = purePath(netFilePath)
            val fullPath = "$baseUrl$pureNetPath"
            // Creates the parent directories so that FileOutputStream can open the file.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
            }

            var outputStream: OutputStream? = null
            val inputStream: InputStream? = sardine.get(fullPath)
            try {
                outputStream = BufferedOutputStream(FileOutputStream(file))
                var read = 0
                val bytes = ByteArray(1024 * 8)
                // Copies in chunks of 8 KB until read returns -1. A null stream breaks out at once
                // and leaves the local file created but empty.
                while (read != -1) {
                    if (inputStream == null) {
                        break
                    }
                    read = inputStream.read(bytes, 0, 1024 * 8)
                    if (read != -1) {
                        outputStream.write(bytes, 0, read)
                        outputStream.flush()
                    }
                }
                // Both streams are closed before onComplete, so the file is fully written when the
                // listener hears of success. The finally block closes them again, and the
                // IOException from flushing a closed stream is swallowed.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    outputStream.flush()
                    outputStream.close()
                } catch (e: IOException) {
                }

                emitter.onComplete()

            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    outputStream?.flush()
                    outputStream?.close()
                } catch (e: IOException) {
                }
            }
        }.compose(RxUtil.completableIO())
            .subscribe(
                {
                    listener?.onSuccess()
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    override fun uploadFile(netFilePath: String?, file: File, listener: OnNetDiskListener?) {
        val task = Completable.create { emitter ->
            if (netFilePath!!.endsWith("/")) {
                throw InvalidAlgorithmParameterException("The file path can not end with '/'.")
            }
            val pureNetPath = purePath(netFilePath)
            val fullPath = "$baseUrl$pureNetPath"
            sardine.put(fullPath, file, "*/*")
            emitter.onComplete()
        }.compose(RxUtil.completableIO())
            .subscribe(
                {
                    listener?.onSuccess()
                },
                {
                    listener?.onError(it)
                }
            )
        compositeDisposable.add(task)
    }

    /**
     * Removes only one leading prefix: "/dav/docs/a.txt" becomes "docs/a.txt", "/docs" becomes
     * "docs", "docs" stays unchanged and null gives "". The result is appended directly to
     * baseUrl, so baseUrl has to end with "/".
     */
    override fun purePath(path: String?): String {
        if (path == null) {
            return ""
        }
        var pureNetPath = path
        //WebDAV specific.
        if (pureNetPath.startsWith("/dav/")) {
            pureNetPath = pureNetPath.substring(5)
        } else if (pureNetPath.startsWith("/")) {
            pureNetPath = pureNetPath.substring(1)
        }
        return pureNetPath
    }

    override fun clearTask() {
        // Disposes every pending task, so listeners of cancelled tasks get no callback, while the
        // controller stays usable for new calls.
        compositeDisposable.clear()
    }

}
