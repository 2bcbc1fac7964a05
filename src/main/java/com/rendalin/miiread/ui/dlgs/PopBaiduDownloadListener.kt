package com.rendalin.miiread.ui.dlgs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the state of the five Baidu speech files in the TTS sheet, by index 0 core, 1 xiaomei,
 * 2 xiaoyu, 3 xiaoyao, 4 yaya: a file on disk hides its download icon, clears its progress text
 * and enables its voice button; a missing or failed file shows the icon and disables the voice;
 * a running download shows its percentage. Reports may come from download threads, so every
 * change is posted to the views' thread.
 */
class PopBaiduDownloadListener(
    coreImage: AppCompatImageView, coreText: AppCompatTextView,
    dxiaomeiImage: AppCompatImageView, dxiaomei: AppCompatRadioButton, dxiaomeiText: AppCompatTextView,
    dxiaoyuImage: AppCompatImageView, dxiaoyu: AppCompatRadioButton, dxiaoyuText: AppCompatTextView,
    dxiaoyaoImage: AppCompatImageView, dxiaoyao: AppCompatRadioButton, dxiaoyaoText: AppCompatTextView,
    dyayaImage: AppCompatImageView, dyaya: AppCompatRadioButton, dyayaText: AppCompatTextView,
    private val context: Context
) : DlgBaiDuSetting.BdFileCheckListener {

    private val images = arrayOf(coreImage, dxiaomeiImage, dxiaoyuImage, dxiaoyaoImage, dyayaImage)
    private val texts = arrayOf(coreText, dxiaomeiText, dxiaoyuText, dxiaoyaoText, dyayaText)
    private val voices = arrayOf<AppCompatRadioButton?>(null, dxiaomei, dxiaoyu, dxiaoyao, dyaya)

    private fun onView(index: Int, block: () -> Unit) {
        val image = images.getOrNull(index) ?: return
        image.post(block)
    }

    override fun onFileFailed(index: Int) = onView(index) {
        images[index].visibility = View.VISIBLE
        texts[index].text = "下载失败"
        voices[index]?.isEnabled = false
    }

    override fun onFileExist(index: Int, exist: Boolean) = onView(index) {
        images[index].visibility = if (exist) View.GONE else View.VISIBLE
        texts[index].text = ""
        voices[index]?.isEnabled = exist
    }

    override fun onFileLoading(index: Int, progress: Int) = onView(index) {
        images[index].visibility = View.GONE
        texts[index].text = "$progress%"
        voices[index]?.isEnabled = false
    }
}
