/*
 * Gathers the app's remote addresses in one singleton, as fixed compile-time constants and as
 * server resources built when the object is first initialised. Most server paths are built by
 * joining DOMAIN, a path prefix such as PATH_VERSION and a file name, so changing DOMAIN or a
 * prefix moves every address built from it. Some values pass through ServerHost.map, so their
 * final text depends on that mapping and not only on the literal. getBookSourceUrl is the only
 * function, and it picks the book source address at call time.
 */
package com.briletec.bookread.data

import com.briletec.libapparch.data.net.ServerHost
import com.briletec.libapputil.PrefUtil

object Urls {
    const val URL_BAIDU: String = "https://www.baidu.com/"
    const val URL_SHARE: String = "https://appgallery.cloud.huawei.com/uowap/index.html#/detailApp/YOUR_APP_ID?appId=YOUR_APP_ID&amp;source=appshare&amp;subsource=YOUR_APP_ID&amp;shareTo=weixin&amp;locale=zh_CN&amp;shareFrom=appmarket"

    /**
     * These mapped values are computed once when the object initialises and stored as plain
     * strings, so ServerHost.map must already give the intended result by then. A later change to
     * its mapping does not update them.
     */
    val URL_BAIDU_CORE: String = ServerHost.map("https://cdn.example/bd_etts_text.dat")
    val URL_BAIDU_DXIAOMEI: String = ServerHost.map("https://cdn.example/f7.dat")
    val URL_BAIDU_DXIAOYAO: String = ServerHost.map("https://cdn.example/m15.dat")
    val URL_BAIDU_DXIAOYU: String = ServerHost.map("https://cdn.example/as.dat")
    val URL_BAIDU_DYAYA: String = ServerHost.map("https://cdn.example/yyjw.dat")

    //own
    val BUCKET: String = "com-example-apprelease"
    /**
     * DOMAIN and both PATH_ prefixes end with a slash, so plain concatenation gives well-formed
     * paths, and dropping one would merge two segments. Object properties initialise in
     * declaration order, so every value built from DOMAIN or a prefix must stay declared after
     * them.
     */
    val DOMAIN: String = ServerHost.map("https://backup.cdn.example/")
    val PATH_AGREEMENT: String = "miiread/agreement/"
    val PATH_VERSION: String = "miiread/version/android/"
    val URL_RIGHTSAPPEAL: String = DOMAIN + PATH_AGREEMENT + "service_rightsappeal.html"
    val URL_AGREEMENT: String = DOMAIN + PATH_AGREEMENT + "service_agreement.html"
    val URL_DISCLAIMER: String = DOMAIN + PATH_AGREEMENT + "service_disclaimer.html"
    val URL_PRIVACY: String = DOMAIN + PATH_AGREEMENT + "service_privacy.html"
    val URL_SHARE_APK: String = DOMAIN + PATH_VERSION + "MiiRead.apk"
    val URL_SHARE_THUMB: String = DOMAIN + PATH_VERSION + "ic_launcher_share.jpg"

    val URL_SOURCE_RULE: String = DOMAIN + "miiread/sourcerule.html"
    val URL_SOURCE_DEFAULT: String = ServerHost.map("https://files.example/miiread/source/200731.json")
    val URL_SOURCE_PATCH_DEFAULT: String = DOMAIN + PATH_VERSION + "source_pack.txt"
    val URL_SOURCE_HACK: String = DOMAIN + PATH_VERSION + "source_275.txt"

    // When cracked, use the given redirect URL or fall back to the hack source; otherwise the saved preference.
    fun getBookSourceUrl(isCracked: Boolean = false, redirectUrl: String? = null): String? {
        if (isCracked) {
            // An empty redirect counts as missing, so the call returns the hack source rather than
            // an empty address.
            if (redirectUrl != null && redirectUrl.isNotEmpty()) {
                return redirectUrl
            }
            return URL_SOURCE_HACK
        }
        // When nothing is stored under this key, the default source address is returned. The
        // return type is nullable, so callers must handle a null result.
        return PrefUtil.getString("pk_book_source_url", URL_SOURCE_DEFAULT);
    }

    val URL_UPDATE: String = DOMAIN + PATH_VERSION + "checkupdate.json"
    val URL_CONF: String = DOMAIN + PATH_VERSION + "checkconfig.json"
    val URL_CONF_TEST: String = DOMAIN + PATH_VERSION + "test/conf.json"
    val URL_CONF_AD_SPLASH: String = DOMAIN + PATH_VERSION + "ads/conf_splash.json"
    val URL_CONF_AD_SPLASH_RESUME: String = DOMAIN + PATH_VERSION + "ads/conf_splash_resume.json"
    /**
     * Unlike the other config entries, this is a directory prefix ending in a slash, and a file
     * name has to be appended to reach a resource.
     */
    val URL_CONF_AD_CHANNEL: String = DOMAIN + PATH_VERSION + "ads/channel/"
    val URL_CONF_TTS: String = DOMAIN + PATH_VERSION + "apittsconfig_v1.json"
    val URL_CONF_READ_STYLE: String = DOMAIN + PATH_VERSION + "readbg_config.json"
    val URL_CONF_SHARE: String = DOMAIN + PATH_VERSION + "share.txt"
    val URL_CONF_SKIN: String = DOMAIN + PATH_VERSION + "skin_info.txt"
    val URL_CONF_HACK: String = DOMAIN + PATH_VERSION + "hack_info.txt"
    val URL_CONF_FORBID_BOOK: String = DOMAIN + PATH_VERSION + "forbid/conf_book.json"
    val URL_CONF_FORBID_SITE: String = DOMAIN + PATH_VERSION + "forbid/conf_site.json"
    val URL_CONF_STYLE_READ: String = DOMAIN + PATH_VERSION + "style/conf_read.json"

    //webdav cloud
    const val URL_BOX_HELP: String = "https://www.box.com"
    /**
     * The cloud-storage entries are plain constants that do not pass through ServerHost.map, so
     * they always resolve to the literal addresses.
     */
    const val URL_BOX_ICON_SIMPLE: String = "https://raw.githubusercontent.com/example-user/webdav/master/icons/simple/box.png"
    const val URL_BOX_LOGO: String = "http://www.yhz66.com/sites/all/themes/yhz66/images/article/box.png"

    const val URL_BDDISK_HELP: String = "https://pan.baidu.com/"

    const val URL_JIANGUOYUN_HELP: String = "http://help.jianguoyun.com/?p=2064"
    const val URL_JIANGUOYUN_ICON_SIMPLE: String = "https://raw.githubusercontent.com/example-user/webdav/master/icons/simple/jianguoyun.png"
    const val URL_JIANGUOYUN_LOGO: String = "https://www.jianguoyun.com/static/images/logo.png"

    const val URL_ONEDRIVE_HELP: String = "http://www.360doc.com/content/16/0628/23/21464170_571525015.shtml"
    const val URL_ONEDRIVE_ICON_SIMPLE: String = "https://raw.githubusercontent.com/example-user/webdav/master/icons/simple/onedrive.png"
    const val URL_ONEDRIVE_LOGO: String = "https://store-images.s-microsoft.com/image/apps.12016.9007199266242890.65e04bdd-4345-4361-b587-32a76407d265.06c837cf-a02a-4f59-ab28-702349a39cb6?background=%230358A7"

    const val URL_TERACLOUD_ICON_SIMPLE: String = "https://raw.githubusercontent.com/example-user/webdav/master/icons/simple/tera.png"
    const val URL_TERACLOUD_LOGO: String = "https://teracloud.jp/en/common_img/TeraCLOUD-logo.png"
}
