package com.briletec.libnetdisk

import android.content.Context
import com.briletec.libapputil.AppUtil
import com.briletec.libnetdisk.controller.BdDiskCtrl
import com.briletec.libnetdisk.controller.NetDiskCtrl
import com.briletec.libnetdisk.controller.WebDAVCtrl
import com.briletec.libnetdisk.model.NetDiskType

/**
 * Hands out the controller of each kind of net disk: the Baidu pan controller for
 * [NetDiskType.BdDisk] and the WebDAV controller for every WebDAV type and custom server (null).
 * Both are shared instances, so every caller works on the same task list and account.
 *
 * Call [init] once at start-up with the application context. It gives the controllers the app
 * name (the Baidu pan keeps an app's files under "/apps/<app name>/") and the Baidu pan app key
 * that the sign-in page sends as client_id; there is no built-in key.
 */
object NetDiskMgr {

    private var appContext: Context? = null

    /** The name of the app's folder on the Baidu pan; the app's label unless [init] gets one. */
    var appName: String? = null
        private set

    /** The Baidu pan app key (OAuth client_id); null until [init] gets one. */
    var bdAppKey: String? = null
        private set

    /** The controllers already given their context and app name, so each is set up once. */
    private val prepared = mutableSetOf<NetDiskCtrl>()

    /**
     * Keeps the application context, the app name ([appName] or the app's label) and the Baidu
     * pan app key. Controllers already handed out are set up again on their next use.
     */
    @Synchronized
    fun init(context: Context, appName: String? = null, bdAppKey: String? = null) {
        appContext = context.applicationContext ?: context
        this.appName = appName ?: AppUtil.getAppName(context)
        this.bdAppKey = bdAppKey
        prepared.clear()
    }

    /**
     * The controller for [type]. The first time after [init] it is initialised (which drops tasks
     * it had pending) and given the app name; later calls return it as it is, so tasks running on
     * it go on. The caller sets the base URL and account.
     */
    @Synchronized
    fun getDiskCtrl(type: NetDiskType?): NetDiskCtrl {
        val ctrl: NetDiskCtrl = when (type) {
            NetDiskType.BdDisk -> BdDiskCtrl.getInstance()
            else -> WebDAVCtrl.getInstance()
        }
        val context = appContext
        if (context != null && prepared.add(ctrl)) {
            ctrl.init(context, if (ctrl is BdDiskCtrl) bdAppKey else appName)
            appName?.let { ctrl.setAppName(it) }
        }
        return ctrl
    }
}
