package com.briletec.libappshell.model

import com.google.gson.annotations.SerializedName

/**
 * The shell's served config: the ad switches, whether screens check for updates and tampering,
 * where the update info is, and the finder switch (type 2 hides it on the listed channels and
 * versions).
 */
class ShellConf {
    class FuncFinder {
        var on: Boolean = false
        var type: Int = 0
        var plats: List<String>? = null
        var verNames: List<String>? = null
    }

    var adsOn: Boolean = false
    var adsSplashResumeOn: Boolean = false
    @SerializedName("adsSplashResumeInterval")
    var adsSplashResumeInterval: Long = 0
    var checkAppUpdate: Boolean = true
    var checkAppCrack: Boolean = true
    var updateUrl: String? = null
    var funcFinder: FuncFinder? = null
}
