package com.briletec.libnetdisk.controller

import android.content.Context
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.NetDiskFile
import java.io.File

/**
 * Net data common operation.
 */
abstract class NetDiskCtrl {

    /**
     * Initialize the controller.
     */
    abstract fun init(context: Context, appName: String? = null)

    /**
     * Set base url if necessary.
     */
    abstract fun setBaseUrl(url: String)

    /**
     * Set application name if necessary.
     */
    abstract fun setAppName(appName: String)

    /**
     * Set service account if necessary.
     */
    abstract fun setAccount(key: String, secret: String)

    /**
     * Log in to the service.
     */
    abstract fun authLogin(context: Context, listener: OnNetDiskListener? = null)

    /**
     * Get user info.
     */
    abstract fun getUserInfo(listener: OnNetDiskListener?)

    /**
     * Create a path/directory in cloud.
     */
    abstract fun createPath(path: String?, listener: OnNetDiskListener? = null)

    /**
     * Delete a path/directory in cloud.
     */
    abstract fun deleteFile(path: String?, listener: OnNetDiskListener? = null)

    /**
     * Get a directory's file list.
     */
    abstract fun listFiles(path: String?, listener: OnNetDiskListener? = null)

    /**
     * Check a file whether exits.
     */
    abstract fun existFile(path: String?, listener: OnNetDiskListener? = null)

    /**
     * Download a file from the cloud.
     */
    abstract fun downloadFile(netFile: NetDiskFile, localFile: File, listener: OnNetDiskListener? = null)

    /**
     * Download a file from the cloud.
     *
     *
     * [netFilePath] net file path.
     */
    abstract fun downloadFile(netFilePath: String?, localFile: File, listener: OnNetDiskListener? = null)

    /**
     * Upload a local file to the cloud.
     *
     *
     * [netFilePath] Will be upload to.
     */
    abstract fun uploadFile(netFilePath: String?, localFile: File, listener: OnNetDiskListener? = null)

    /**
     * Clear all task.
     */
    abstract fun clearTask()

    /**
     * Get pure path, without the service specific leading part.
     */
    abstract fun purePath(path: String?): String

}
