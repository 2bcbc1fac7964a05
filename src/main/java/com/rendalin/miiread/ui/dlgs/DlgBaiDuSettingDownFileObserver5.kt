package com.rendalin.miiread.ui.dlgs

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.InputStream

import kotlin.jvm.internal.Ref

/**
 * On completion moves the downloaded temp file to the yaya file and reports it;
 * once five files exist, reports that all are present.
 */
class DlgBaiDuSettingDownFileObserver5(
    private val setting: DlgBaiDuSetting,
    private val tempFile: File,
    private val f_yaya_FILENAME: File,
    private val checkListener: DlgBaiDuSetting.BdFileCheckListener,
    private val existCount: Ref.IntRef
) : Observer<InputStream> {
    override fun onComplete() {
        // If renameTo returns false, nothing is reported and the shared counter stays unchanged.
        if (tempFile.renameTo(f_yaya_FILENAME)) {
            checkListener.onFileExist(4, true)
            // The counter is shared, so four earlier successes plus this one reach 5 and fire
            // onFileExistAll.
            if (++existCount.element >= 5) {
                checkListener.onFileExistAll(true)
            }
        }
        tempFile.deleteOnExit()
    }

    override fun onSubscribe(d: Disposable) {
        // This observer has no onlyDownload flag, so the disposable is always stored.
        setting.yayaDisposable = d
    }

    override fun onNext(inputStream: InputStream) {
    }

    override fun onError(e: Throwable) {
    }
}
