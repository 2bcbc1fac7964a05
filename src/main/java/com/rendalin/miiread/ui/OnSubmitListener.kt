package com.rendalin.miiread.ui

/** What the app's prompt and confirm dialogs report: submit or cancel (every method optional). */
interface OnSubmitListener {
    fun onSubmit() {}
    fun onCancel() {}
}
