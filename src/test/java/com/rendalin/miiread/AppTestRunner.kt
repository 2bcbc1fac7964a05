package com.rendalin.miiread

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.rendalin.miiread.service.KanbanService
import com.rendalin.miiread.service.ThemeCheckService
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import stubserver.LocalServer
import java.io.File
import java.lang.reflect.Method

/**
 * Runs the app's tests with the local stand-in server up before the app starts: it serves a copy
 * of stubs/server/www (target/stub-www, which tests may change) and points the app at it. Before
 * each test the services every screen binds are created, so a bind hands back their binder, as
 * Android does.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        val www = File("target/stub-www")
        if (!www.exists()) File("stubs/server/www").copyRecursively(www)
        System.setProperty("stubserver.www", www.path)
        LocalServer.start()
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = BoundServices::class.java

    class BoundServices : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            listOf(ThemeCheckService::class.java, KanbanService::class.java).forEach { bind(it) }
        }

        private fun bind(cls: Class<out Service>) {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }
}
