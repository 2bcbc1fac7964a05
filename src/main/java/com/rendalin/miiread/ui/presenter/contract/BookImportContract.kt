/*
 * The presenter imports a nullable file list, and the view learns the outcome through addSuccess
 * or through addError with a nullable message.
 */
package com.rendalin.miiread.ui.presenter.contract

import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.mvp.impl.IView
import java.io.File

interface BookImportContract {

    interface Presenter : IPresenter {
        fun importBooks(files: List<File>?)
    }

    interface View : IView {
        fun addSuccess()
        fun addError(msg: String?)
    }

}
