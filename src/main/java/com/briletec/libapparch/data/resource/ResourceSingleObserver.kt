/*
 * Bridges an RxJava Single into a ResourceLiveData. It posts loading on subscribe, then one
 * success or error, and it doubles as the Disposable that cancels the upstream.
 */
package com.briletec.libapparch.data.resource

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Posts a Single's progress into [liveData]: loading on subscribe, then success or error. */
class ResourceSingleObserver<T>(private val liveData: ResourceLiveData<T>) : SingleObserver<T>, Disposable {
    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
        liveData.postValue(Resource.loading())
    }

    override fun onSuccess(t: T) {
        liveData.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        liveData.postValue(Resource.error(e))
    }

    override fun dispose() {
        disposable?.dispose()
    }

    /**
     * Before onSubscribe no handle exists yet, so this reports true.
     */
    override fun isDisposed(): Boolean = disposable?.isDisposed ?: true
}
