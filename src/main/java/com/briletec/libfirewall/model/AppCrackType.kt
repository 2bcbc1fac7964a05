package com.briletec.libfirewall.model

/** One property of the installed app that the crack check compares. */
enum class AppCrackType {
    PackageName,
    SignatureMd5,
    SignatureSha1,
    VersionCode,
    VersionName
}
