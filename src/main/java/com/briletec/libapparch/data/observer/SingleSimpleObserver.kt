package com.briletec.libapparch.data.observer

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** A SingleObserver whose callbacks do nothing unless overridden; keeps the handle to cancel. */
open class SingleSimpleObserver<T> : SingleObserver<T> {
    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(t: T) {}

    override fun onError(e: Throwable) {}
}
