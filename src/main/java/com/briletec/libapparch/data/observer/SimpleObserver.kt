/*
 * RxJava observer base that stores the handle from onSubscribe. It disposes that handle on
 * completion, on error or on an explicit dispose call, and subclasses still supply onNext.
 */
package com.briletec.libapparch.data.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleObserver<T> : Observer<T> {

    var disposable: Disposable? = null

    fun dispose() {
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    override fun onComplete() {
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    override fun onError(e: Throwable) {
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }
}
