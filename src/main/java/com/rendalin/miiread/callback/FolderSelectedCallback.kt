package com.rendalin.miiread.callback

import java.io.File

/** A folder was tapped in a file picker (list, grid or path bar): the picker opens it. */
interface FolderSelectedCallback {
    fun onSelected(selectedFolder: File)
}
