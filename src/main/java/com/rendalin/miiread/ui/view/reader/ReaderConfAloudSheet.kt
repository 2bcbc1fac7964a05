/*
 * A bottom sheet with a cancel button, reached through one shared instance held in the companion.
 * newInstance always builds a new sheet and replaces that reference, while getInstance builds one
 * only when none is held. When the view is created, the bound layout gets this sheet as lifecycle
 * owner and the click handler. The menu colors from AppConf are then applied only if
 * useReadStyle(true) was called earlier.
 */
package com.rendalin.miiread.ui.view.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.ReaderConfAloudSheetBinding
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent

class ReaderConfAloudSheet : SheetEx() {
    private var useReadStyle = false
    @BindLayout(R.layout.reader_conf_aloud_sheet)
    private lateinit var layout: ReaderConfAloudSheetBinding

    companion object {
        /**
         * Only newInstance sets this and nothing here clears it, so the companion's dismiss() acts
         * on the last sheet built.
         */
        private var instance: ReaderConfAloudSheet? = null

        @Synchronized
        fun getInstance(): ReaderConfAloudSheet {
            if (null == instance) {
                instance = newInstance()
            }
            return instance!!
        }

        @Synchronized
        fun newInstance() = ReaderConfAloudSheet().apply {
            instance = this
        }

        fun dismiss() {
            instance?.dismiss()
        }
    }

    private fun menuThemeUpdate() {
        if (!useReadStyle)
            return
        val mTextColor = AppConf.menuTextColor
        val mBg = AppConf.menuPageColor
        val mBgEt = AppConf.menuHintColor

        layout.btnArea.setBackgroundColor(mBg)
        layout.cancel.setTextColor(mTextColor)
        layout.divider.setBackgroundColor(mBgEt)
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.cancel -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent
        // This reads useReadStyle, so that flag must be set before the view is created.
        menuThemeUpdate()
        return root
    }

    fun useReadStyle(use: Boolean): ReaderConfAloudSheet {
        useReadStyle = use
        return this
    }
}
