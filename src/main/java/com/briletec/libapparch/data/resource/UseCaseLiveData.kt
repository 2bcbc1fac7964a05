package com.briletec.libapparch.data.resource

import com.briletec.libapparch.data.RxUtil
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class UseCaseLiveData<T> : ResourceLiveData<T>(), UseCase<T> {

    private var disposable: Disposable? = null

    /**
     * When there are no observers that are watching this LiveData,
     * usecase should not be executing.
     */
    override fun onInactive() {
        super.onInactive()
        // Clears the handle after disposing. The work is not restarted when observers return; call
        // start again.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * @return Single<T> that [start] executes in the background.
     */
    override fun run(): Single<T> {
        // Subclasses override this. The default never emits, so start() would stay pending.
        return Single.never()
    }

    /**
     * @return Single<T> triggers the UseCase similar to [start] but returns
     * the [Single] instance, setting the data to result.
     */
    open fun runWithResult(): Single<T> {
        // postValue lets the result be set from a background thread. Errors pass through without
        // changing the value.
        return run()
            .doOnSuccess {
                postValue(
                    Resource.success(
                        it
                    )
                )
            }
    }

    /**
     * @param force runs the use case even while it is still loading.
     * @return this instance.
     */
    open fun start(force: Boolean = false): UseCaseLiveData<T> {
        // While a load is in progress a second start is ignored and returns this instance unless
        // force is true.
        if (!force && value?.isLoading == true) {
            return this
        }
        // Runs on RxUtil.singleIO and feeds the result into this LiveData through
        // ResourceSingleObserver.
        disposable?.dispose()
        disposable = run().compose(
            RxUtil.singleIO()
        ).subscribeWith(
            ResourceSingleObserver(
                this
            )
        )
        return this
    }
}
