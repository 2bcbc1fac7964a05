/*
 * A LiveData that subscribes to run() when start() is called and delivers states through
 * ResourceSingleObserver. It cancels the request when its last active observer goes away.
 */
package com.briletec.libbasic.data.resource

import com.briletec.libbasic.data.RxUtil
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * 用例管理，需要重写run()方法
 * @param T
 */
abstract class UseCaseLiveData<T> : ResourceLiveData<T>(), UseCase<T> {

    private var disposable: Disposable? = null

    override fun onInactive() {
        super.onInactive()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * 重写此方法返回网络请求
     * @return never
     */
    override fun run(): Single<T> {
        return Single.never()
    }

    open fun runWithResult(): Single<T> {
        return run().doOnSuccess {
            postValue(Resource.success(it))
        }
    }

    /**
     * 发起请求
     * @param force true时即使正在加载也重新请求
     */
    open fun start(force: Boolean = false): UseCaseLiveData<T> {
        // A request starts only when forced, when there is no value yet, or when the current value
        // is not loading. Any earlier subscription is disposed first, so at most one request is
        // held.
        if (force || value == null || !value!!.isLoading) {
            disposable?.dispose()
            disposable = run().compose(RxUtil.singleIO())
                .subscribeWith(ResourceSingleObserver(this))
        }
        return this
    }
}
