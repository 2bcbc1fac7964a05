/*
 * Callback that hands a submitted item of type T to its listener.
 */
package com.rendalin.miiread.ui.model

interface OnSubmitListener<T> {

    fun onSubmit(item: T)
}
