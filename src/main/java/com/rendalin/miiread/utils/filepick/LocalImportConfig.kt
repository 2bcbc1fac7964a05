package com.rendalin.miiread.utils.filepick

/**
 * The modes of the local file pickers (BookImportLocalAct, FilePickAct). Their [value]s are what
 * AppConf.importLocalViewMode / importLocalChoiceMode store (0, the stored default, is list and
 * normal).
 */
object LocalImportConfig {
    /** How the files are shown: a list with details, or a grid of icons. */
    enum class ViewMode(val value: Int) {
        list(0),
        grid(1)
    }

    /** How files are chosen: by browsing folders (normal), or from the scanned book files (auto). */
    enum class ChoiceMode(val value: Int) {
        normal(0),
        auto(1)
    }
}
