package com.briletec.libappshell.model

import android.app.Activity

/** What the app hands the shell at start: its id, the splash's look and steps, and update hooks. */
class ShellInitInfo(val applicationId: String) {
    var splashLauncher: Int? = null
    var splashHolder: Int? = null
    var splashPrivacyText: CharSequence? = null
    var splashContext: Activity? = null
    var splashMaybeShowAd: Boolean = true
    var shellStyleLoad: (() -> Unit)? = null
    var splashInitThird: (() -> Unit)? = null
    var splashTurnMain: ((Activity) -> Unit)? = null
    var updateCouldBackup: Boolean = false
    var updateBackup: (() -> Unit)? = null
    var updateIgnoreGet: ((Int) -> Boolean)? = null
    var updateIgnoreSet: ((Int) -> Unit)? = null
}
