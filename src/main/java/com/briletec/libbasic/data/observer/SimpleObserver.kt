/*
 * A base RxJava observer that keeps the subscription's Disposable so it can be released on
 * completion, on error or on demand through dispose(). Subclasses supply onNext.
 */
package com.briletec.libbasic.data.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleObserver<T> : Observer<T> {

    /**
     * This stays null until onSubscribe runs, so calling dispose() earlier does nothing.
     */
    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onComplete() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    override fun onError(e: Throwable) {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }
}
