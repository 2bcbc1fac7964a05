package com.briletec.libappshell.model

/**
 * The served update info: the newest version and its APK, and the version ranges that must
 * update (verForbid: min..max, max open when absent).
 */
class ConfUpdate {
    class VerForbid(var min: Int = 0, var max: Int? = null)

    var verCode: Int = 0
    var verName: String? = null
    var verNote: String? = null
    var apkUrl: String = ""
    var apkMD5: String = ""
    var verForbid: List<VerForbid>? = null
}
