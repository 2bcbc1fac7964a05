package com.rendalin.miiread.ui.dlgs

/*
 * The completion handlers of the five Baidu speech-file downloads (0 core, 1 xiaomei, 2 xiaoyu,
 * 3 xiaoyao, 4 yaya) that DlgBaiDuSetting.checkFileDownFile hands to DownloadUtil: each moves its
 * temp file into place, reports it, and keeps the download's Disposable on the dialog.
 */
typealias CheckFileDownload1 = DlgBaiDuSettingDownFileObserver1
typealias CheckFileDownload2 = DlgBaiDuSettingDownFileObserver2
typealias CheckFileDownload3 = DlgBaiDuSettingDownFileObserver3
typealias CheckFileDownload4 = DlgBaiDuSettingDownFileObserver4
typealias CheckFileDownload5 = DlgBaiDuSettingDownFileObserver5
