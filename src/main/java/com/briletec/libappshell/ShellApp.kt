package com.briletec.libappshell

import android.app.Application
import com.briletec.libappshell.model.ShellPref

/** The shell's application: opens the shell's own settings before the app's start-up runs. */
open class ShellApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ShellPref.init(this)
    }
}
