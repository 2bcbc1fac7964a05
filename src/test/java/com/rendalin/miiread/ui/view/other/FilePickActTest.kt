/*
 * Checks the file picker that the source list's local import opens. A folder holding one JSON
 * array with a single book source, plus a plain text file, is prepared in storage. The test
 * reaches the picker through the source list's popup menu, enters the folder, and checks that both
 * files are listed in name order. Picking the JSON file must close the picker and leave that one
 * source stored in SourceRepo.
 */
package com.rendalin.miiread.ui.view.other

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.bookread.data.repo.SourceRepo
import com.rendalin.miiread.AppStart
import com.rendalin.miiread.AppTestRunner
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.view.source.SourceListAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The source list's local import opens the file picker, which lists a folder and hands back the file picked. */
@RunWith(AppTestRunner::class)
class FilePickActTest {
    @Test
    fun thePickerListsAFolderAndHandsThePickedFileToTheSourceImport() {
        val dir = File(Environment.getExternalStorageDirectory(), "sources").apply { mkdirs() }
        File(dir, "notes.txt").writeText("no sources here")
        // One JSON array holding a single source, so exactly one source name is expected after the
        // import.
        File(dir, "my.json").writeText("""[{"bookSourceUrl":"https://site.test","bookSourceName":"测试书源","ruleSearchUrl":"https://site.test/search?q=searchKey"}]""")
        AppStart.grantStorage()
        val main = AppStart.toMain()
        main.findViewById<View>(R.id.menu_source).performClick()
        val sources = AppStart.follow(main, SourceListAct::class.java)
        sources.findViewById<View>(R.id.menu_text).performClick()
        AppStart.pass(300)
        // The import action sits in the popup window that the source list's text menu opened.
        shadowOf(AppStart.app).latestPopupWindow.contentView.findViewById<View>(R.id.action_import_local).performClick()
        val picker = AppStart.follow(sources, FilePickAct::class.java)
        AppStart.waitFor { "sources" in AppStart.fileNames(picker.findViewById<RecyclerView>(R.id.file_lv)) }
        val files = picker.findViewById<RecyclerView>(R.id.file_lv)
        AppStart.clickRow(files, AppStart.fileNames(files).indexOf("sources"), R.id.ll_content)
        // The picker lists the folder's files in name order, with my.json before notes.txt.
        AppStart.waitFor { AppStart.fileNames(files) == listOf("my.json", "notes.txt") }
        assertEquals(listOf("my.json", "notes.txt"), AppStart.fileNames(files))

        // Row 0 is my.json; picking it hands the file to the source import.
        AppStart.clickRow(files, 0, R.id.ll_content)
        AppStart.waitFor { picker.isFinishing && SourceRepo.listSource()?.map { it.bookSourceName } == listOf("测试书源") }
        assertTrue("the picker closes", picker.isFinishing)
        assertEquals(listOf("测试书源"), SourceRepo.listSource()?.map { it.bookSourceName })
    }
}
