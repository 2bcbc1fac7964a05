package com.briletec.libfirewall.model.conf

/** The crack-check part of the firewall conf. */
class AppCrackConf {
    /** An explicit false switches the crack check off. */
    var on: Boolean? = null

    /** The message shown to a cracked app. */
    var prompt: String? = null

    /** Milliseconds between timer checks while a Prompt or Force rule matches. */
    var promptInterval: Long? = null

    /** The page (book-source list) a cracked app is sent to. */
    var redirectUrl: String? = null

    /** Known cracked builds: the first rule that matches decides the handle. */
    var data: List<AppCrackInfo>? = null

    /** Where crack reports are uploaded. */
    var storageInfo: StorageInfo? = null
}
