package com.briletec.base.data

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * LiveData wrapper around a [UseCase]. Manages mutable data worked by this use case.
 * @param T the type of data held by this instance
 **/
abstract class UseCaseLiveData<T> : ResourceLiveData<T>(), UseCase<T> {
    private var disposable: Disposable? = null

    /**
     * The default never emits or fails, so subclasses override run to produce data.
     */
    override fun run(): Single<T> = Single.never()

    /**
     * Success is posted only once the caller subscribes; errors are not posted.
     */
    fun runWithResult(): Single<T> = run().doOnSuccess { postValue(Resource.success(it)) }

    override fun onInactive() {
        super.onInactive()
        disposable?.apply {
            if (!isDisposed) {
                dispose()
                disposable = null
            }
        }
    }

    /**
     * @param force Whether to execute this use case even while in loading state
     */
    fun start(force: Boolean = false): UseCaseLiveData<T> {
        // An unforced start while already loading keeps the current run and returns immediately.
        if (!force && value?.isLoading == true) return this
        disposable?.dispose()
        disposable = run().compose(RxUtil.singleNetworkIO()).subscribeWith(SingleResourceObserver(this))
        return this
    }
}
