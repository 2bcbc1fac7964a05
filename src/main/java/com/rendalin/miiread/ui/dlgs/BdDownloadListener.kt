/*
 * Keeps five file rows of a settings dialog in step with callbacks from DlgBaiDuSetting's file
 * check. Each index from 0 to 4 owns a download icon and a percent label, and indices 1 to 4 also
 * own a radio button. Existence reports swap the icon, show or hide the label and enable or
 * disable the radio. Progress reports rewrite the label, and failures raise a toast. onFileExist
 * sets views directly while onFileLoading posts through the activity, so onFileExist has to be
 * called on the main thread.
 */
package com.rendalin.miiread.ui.dlgs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.BaseAct

/**
 * Index 0 has no radio button, so its row only ever changes icon and label. All views are held
 * strongly for as long as this listener lives.
 */
class BdDownloadListener(
    private val downloadCore: AppCompatImageView,
    private val progressCore: AppCompatTextView,
    private val downloadDXiaomei: AppCompatImageView,
    private val checkDXiaomei: AppCompatRadioButton,
    private val progressDXiaomei: AppCompatTextView,
    private val downloadDXiaoyu: AppCompatImageView,
    private val checkDXiaoyu: AppCompatRadioButton,
    private val progressDXiaoyu: AppCompatTextView,
    private val downloadDXiaoyao: AppCompatImageView,
    private val checkDXiaoyao: AppCompatRadioButton,
    private val progressDXiaoyao: AppCompatTextView,
    private val downloadDYaya: AppCompatImageView,
    private val checkDYaya: AppCompatRadioButton,
    private val progressDYaya: AppCompatTextView,

    private val context: BaseAct<*>
) : DlgBaiDuSetting.BdFileCheckListener {
    /**
     * A present file gets the check icon, a hidden label and an enabled radio, so it can be
     * chosen. A missing file gets the download icon, a visible label and a disabled radio. An
     * index outside 0 to 4 changes nothing.
     */
    override fun onFileExist(index: Int, isExist: Boolean) {
        when (index) {
            0 -> {
                if (isExist) {
                    downloadCore.setImageResource(R.drawable.ic_check_black_24dp)
                    // INVISIBLE rather than GONE keeps the label's space, so the row does not
                    // reflow.
                    progressCore.visibility = View.INVISIBLE
                } else {
                    downloadCore.setImageResource(R.drawable.ic_download)
                    progressCore.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (isExist) {
                    downloadDXiaomei.setImageResource(R.drawable.ic_check_black_24dp)
                    checkDXiaomei.isEnabled = true
                    progressDXiaomei.visibility = View.INVISIBLE
                } else {
                    downloadDXiaomei.setImageResource(R.drawable.ic_download)
                    checkDXiaomei.isEnabled = false
                    progressDXiaomei.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (isExist) {
                    downloadDXiaoyu.setImageResource(R.drawable.ic_check_black_24dp)
                    checkDXiaoyu.isEnabled = true
                    progressDXiaoyu.visibility = View.INVISIBLE
                } else {
                    downloadDXiaoyu.setImageResource(R.drawable.ic_download)
                    checkDXiaoyu.isEnabled = false
                    progressDXiaoyu.visibility = View.VISIBLE
                }
            }
            3 -> {
                if (isExist) {
                    downloadDXiaoyao.setImageResource(R.drawable.ic_check_black_24dp)
                    checkDXiaoyao.isEnabled = true
                    progressDXiaoyao.visibility = View.INVISIBLE
                } else {
                    downloadDXiaoyao.setImageResource(R.drawable.ic_download)
                    checkDXiaoyao.isEnabled = false
                    progressDXiaoyao.visibility = View.VISIBLE
                }
            }
            4 -> {
                if (isExist) {
                    downloadDYaya.setImageResource(R.drawable.ic_check_black_24dp)
                    checkDYaya.isEnabled = true
                    progressDYaya.visibility = View.INVISIBLE
                } else {
                    downloadDYaya.setImageResource(R.drawable.ic_download)
                    checkDYaya.isEnabled = false
                    progressDYaya.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The value is shown as given with a percent sign, so 42 becomes "42%". Nothing clamps it, so
     * 130 would show "130%". runOnUiThread lets this be called from any thread, and an unknown
     * index is dropped.
     */
    override fun onFileLoading(index: Int, progress: Int) {
        when (index) {
            0 -> {
                context.runOnUiThread { progressCore.text = "${progress}%" }
            }
            1 -> {
                context.runOnUiThread { progressDXiaomei.text = "${progress}%" }
            }
            2 -> {
                context.runOnUiThread { progressDXiaoyu.text = "${progress}%" }
            }
            3 -> {
                context.runOnUiThread { progressDXiaoyao.text = "${progress}%" }
            }
            4 -> {
                context.runOnUiThread { progressDYaya.text = "${progress}%" }
            }
        }
    }

    /**
     * The index is not used, so every failure shows the same toast. The row keeps whatever icon
     * and percent it last showed.
     */
    override fun onFileFailed(index: Int) {
        context.toast(R.string.get_data_error)
    }


}
