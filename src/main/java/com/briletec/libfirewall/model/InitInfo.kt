package com.briletec.libfirewall.model

import android.content.Context

/**
 * What the host app gives FirewallMgr.init: the values of its genuine build, which the checks
 * compare the installed app against, and where the firewall's remote conf lives.
 *
 * @param domain the storage domain that verPath starts with (no trailing slash).
 * @param verPath the folder of this app version on that domain; crack reports go to
 *   `<verPath>/appcrack/<fingerprint>/`.
 * @param confUrl the URL of the firewall conf JSON (FirewallConf); null loads none.
 */
class InitInfo(
    val context: Context,
    val packageName: String?,
    val signatureMd5: String?,
    val signatureSha1: String?,
    val codeBaseline: Int,
    val appCrackLevel: AppCrackLevel,
    val hackTypes: List<AppCrackType> = emptyList(),
    val supportSuffix: List<String>? = null,
    val domain: String,
    val verPath: String,
    val confUrl: String? = null,
    val qqGroupKey: List<String> = emptyList(),
    val qqGroupValue: List<String> = emptyList()
)
