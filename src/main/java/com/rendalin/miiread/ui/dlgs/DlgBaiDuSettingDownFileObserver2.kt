package com.rendalin.miiread.ui.dlgs

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.InputStream

import kotlin.jvm.internal.Ref

/**
 * On completion moves the downloaded temp file to the xiaomei file and reports it;
 * once five files exist, reports that all are present.
 */
class DlgBaiDuSettingDownFileObserver2(
    private val onlyDownload: Boolean,
    private val setting: DlgBaiDuSetting,
    private val tempFile: File,
    private val f_xiaomei_FILENAME: File,
    private val checkListener: DlgBaiDuSetting.BdFileCheckListener,
    private val existCount: Ref.IntRef,
) : Observer<InputStream> {
    override fun onComplete() {
        // If renameTo returns false, nothing is reported and the shared counter stays unchanged.
        if (tempFile.renameTo(f_xiaomei_FILENAME)) {
            checkListener.onFileExist(1, true)
            // The counter is shared, so four earlier successes plus this one reach 5 and fire
            // onFileExistAll.
            if (++existCount.element >= 5) {
                checkListener.onFileExistAll(true)
            }
        }
        tempFile.deleteOnExit()
    }

    override fun onSubscribe(d: Disposable) {
        // The disposable is kept on the dialog only when onlyDownload is false.
        if (!onlyDownload) {
            setting.xiaomeiDisposable = d
        }
    }

    override fun onNext(inputStream: InputStream) {
    }

    override fun onError(e: Throwable) {
    }
}
