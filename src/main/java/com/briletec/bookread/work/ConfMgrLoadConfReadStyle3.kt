/*
 * Single observer that runs action after the base class handles success or error, so it fires
 * however the Single ends.
 */
package com.briletec.bookread.work

import com.briletec.libapparch.data.observer.SingleSimpleObserver

class ConfMgrLoadConfReadStyle3(private val action: () -> Unit) :
    SingleSimpleObserver<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        action()
    }

    override fun onSuccess(value: Any) {
        super.onSuccess(value)
        action()
    }
}
