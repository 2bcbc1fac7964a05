/*
 * Holds the fourteen values a DlgBaiDuSetting.checkFileDownFile call needs and makes that call
 * when invoked as a no-argument function. The values pass through unchanged, and the class adds
 * only the trailing index 4.
 */
package com.rendalin.miiread.ui.dlgs

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Starts the download of file index 4 (yaya) through [DlgBaiDuSetting].
 */
class DlgBaiDuSettingCheckFileLambda5(
    private val core_FILENAME: String,
    private val xiaomei_FILENAME: String,
    private val xiaoyu_FILENAME: String,
    private val xiaoyao_FILENAME: String,
    private val yaya_FILENAME: String,
    private val checkListener: DlgBaiDuSetting.BdFileCheckListener,
    private val onlyDownload: Boolean,
    private val setting: DlgBaiDuSetting,
    private val f_core_FILENAME: File,
    private val existCount: Ref.IntRef,
    private val f_xiaomei_FILENAME: File,
    private val f_xiaoyu_FILENAME: File,
    private val f_xiaoyao_FILENAME: File,
    private val f_yaya_FILENAME: File,

    ) : () -> Unit {
    /**
     * Nothing runs until a caller invokes this function value, and each invoke repeats the same
     * call with the same captured values.
     */
    override fun invoke() = downFile()

    private fun downFile() {
        // Arguments are positional, so their order must match checkFileDownFile's parameters.
        // existCount is a shared Ref.IntRef, so any change made through it is seen by every holder
        // of that same box.
        DlgBaiDuSetting.checkFileDownFile(
            core_FILENAME, xiaomei_FILENAME, xiaoyu_FILENAME,
            xiaoyao_FILENAME, yaya_FILENAME, checkListener,
            onlyDownload, setting, f_core_FILENAME, existCount,
            f_xiaomei_FILENAME, f_xiaoyu_FILENAME,
            f_xiaoyao_FILENAME, f_yaya_FILENAME, 4
        )
    }

}
