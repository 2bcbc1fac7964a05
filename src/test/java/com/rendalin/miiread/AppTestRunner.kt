package com.rendalin.miiread

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.briletec.bookread.data.db.Db
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.ui.view.ShellAct
import com.rendalin.miiread.service.KanbanService
import com.rendalin.miiread.service.ThemeCheckService
import com.rendalin.miiread.service.TtsService
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import stubserver.LocalServer
import java.io.File
import java.lang.reflect.Method

/**
 * A test's changes to the served files: pairs of a path under stubs/server/www and its new text
 * (an empty text removes the file).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Served(vararg val pathsAndTexts: String)

/**
 * Runs the app's tests with the local stand-in server up before the app starts: it serves a fresh
 * copy of stubs/server/www (target/stub-www, with the test's [Served] changes) and points the app
 * at it. Before each test the services every screen binds are created, so a bind hands back their
 * binder, as Android does; after it the open screens, the shell config, the last update check,
 * the file provider's roots (of that test's folders) and the stored rows the process held are
 * dropped, as a new process would start without them.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private val www = File("target/stub-www")

    init {
        System.setProperty("stubserver.www", www.path)
        LocalServer.start()
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        www.deleteRecursively()
        File("stubs/server/www").copyRecursively(www)
        File("target/stub-skin/www").takeIf { it.isDirectory }?.copyRecursively(www, overwrite = true) // the built skin (scripts/stub-skin.sh)
        method.getAnnotation(Served::class.java)?.pathsAndTexts?.toList()?.chunked(2)?.forEach { (path, text) ->
            val file = File(www, path)
            if (text.isEmpty()) file.delete() else file.writeText(text)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = BoundServices::class.java

    class BoundServices : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            listOf(ThemeCheckService::class.java, KanbanService::class.java, TtsService::class.java).forEach { bind(it) }
        }

        override fun afterTest(method: Method) {
            AppStart.closeAll()
            ShellMgr.conf = null
            ShellAct::class.java.getDeclaredField("checkAppUpdateLastTime").apply { isAccessible = true }.setLong(null, -1L)
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            Db.getInstance().clearAllTables()
            super.afterTest(method)
        }

        private fun bind(cls: Class<out Service>) {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }
}
