package com.briletec.libfirewall.model

/** The result of one crack check. */
class AppCrackStatus {
    /** A checked property differs from the expected value. */
    var appCracked: Boolean = false

    /** The handle of the first conf rule that matched; null when no rule matched. */
    var crackHandle: AppCrackHandle? = null

    /** The matched rule already holds this build's fingerprint, so data.json is not uploaded again. */
    var hasCollected: Boolean = false

    /** The app runs on the Google Play channel. */
    var googlePlay: Boolean = false
}
