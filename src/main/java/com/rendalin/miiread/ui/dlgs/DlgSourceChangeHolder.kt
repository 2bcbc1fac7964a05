package com.rendalin.miiread.ui.dlgs

import com.briletec.bookread.data.model.source.SourceMbs

/**
 * Remembers the last source change made in the book detail sheet, so that switching the same
 * book again within a minute lowers the source picked before.
 */
object DlgSourceChangeHolder {

    class SavedSource {
        var bookName: String? = null
        var saveTime: Long = 0
        var bookSource: SourceMbs? = null
    }

    @JvmStatic
    val savedSource = SavedSource()
}
