package com.briletec.libfirewall

import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.AppUtil
import com.briletec.libfirewall.model.InitInfo
import com.briletec.libfirewall.model.conf.FirewallConf

/**
 * The app's firewall: holds what the host app gave at start (InitInfo) and the remote conf that
 * switches the checks and lists the known cracked builds. The checks themselves are in
 * AppCrackMgr.
 */
object FirewallMgr {

    /** Set by init; every check returns at once while it is null. */
    var initInfo: InitInfo? = null
        private set

    /** The remote conf; null until it has loaded, which leaves every check on. */
    var conf: FirewallConf? = null
        private set

    /** The folder of this app version on the storage domain, without a trailing slash. */
    val verPath: String
        get() = initInfo?.verPath?.trimEnd('/') ?: ""

    /** The device id that names this device's crack report. */
    val oaid: String
        get() = initInfo?.context?.let { AppUtil.getOaid(it) } ?: ""

    fun init(initInfo: InitInfo) {
        this.initInfo = initInfo
        loadConf()
    }

    /** Loads the conf from InitInfo.confUrl; a failed load keeps the conf held before. */
    fun loadConf() {
        val url = initInfo?.confUrl
        if (url.isNullOrEmpty()) return
        Http.getJsonByGet<FirewallConf>(url)
            .compose(RxUtil.singleIO())
            .subscribe(object : SingleSimpleObserver<FirewallConf>() {
                override fun onSuccess(t: FirewallConf) {
                    conf = t
                    AppCrackMgr.conf = t.appCrack
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
