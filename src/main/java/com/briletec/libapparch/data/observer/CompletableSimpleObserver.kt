/*
 * Stores the handle from onSubscribe in disposable so a holder can cancel the work later, and
 * subclasses override only the outcome they care about.
 */
package com.briletec.libapparch.data.observer

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/** A CompletableObserver whose callbacks do nothing unless overridden. */
open class CompletableSimpleObserver : CompletableObserver {
    var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
