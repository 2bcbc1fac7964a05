/*
 * On success, copies the edited source onto the activity, sets RESULT_OK and opens SourceVerifyAct
 * for its URL without finishing; errors only show a toast.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import com.briletec.libapparch.data.observer.SimpleObserver

class VerifySourceObserver(val act: SourceEditAct) : SimpleObserver<Boolean>() {
    override fun onNext(t: Boolean) {
        act.sourceMbs = act.bookSource
        act.setResult(Activity.RESULT_OK)
        SourceVerifyAct.startThis(act, act.bookSource.bookSourceUrl)
    }

    override fun onError(e: Throwable) {
        act.toast(e.localizedMessage)
    }
}
