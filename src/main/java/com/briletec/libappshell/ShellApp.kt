package com.briletec.libappshell

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libappshell.model.ShellPref

/** The shell's application: opens the shell's own settings before the app's start-up runs. */
open class ShellApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ShellPref.init(this)
        registerActivityLifecycleCallbacks(ActTracker)
    }

    /** Keeps ActMgr's list of open activities, which the splash, the update check and read aloud ask. */
    private object ActTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActMgr.add(activity)
        override fun onActivityDestroyed(activity: Activity) = ActMgr.remove(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
