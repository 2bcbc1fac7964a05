package com.rendalin.miiread

import org.robolectric.RobolectricTestRunner
import stubserver.LocalServer
import java.io.File

/**
 * Runs the app's tests with the local stand-in server up before the app starts: it serves a copy
 * of stubs/server/www (target/stub-www, which tests may change) and points the app at it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        val www = File("target/stub-www")
        if (!www.exists()) File("stubs/server/www").copyRecursively(www)
        System.setProperty("stubserver.www", www.path)
        LocalServer.start()
    }
}
