/*
 * On a successful save, copies the edited source back onto the activity, shows a toast, sets
 * RESULT_OK and finishes it; errors only show a toast.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import com.briletec.libapparch.data.observer.SimpleObserver

class SaveSourceObserver(val act: SourceEditAct) : SimpleObserver<Boolean>() {
    override fun onNext(t: Boolean) {
        act.sourceMbs = act.bookSource
        act.toast("保存成功")
        act.setResult(Activity.RESULT_OK)
        act.finish()
    }

    override fun onError(e: Throwable) {
        act.toast(e.localizedMessage)
    }
}
