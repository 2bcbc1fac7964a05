/*
 * Turns each Resource emitted through LiveData into ResourceListener callbacks for loading,
 * success or error. Subclasses must implement onSuccess, while onLoading and onError do nothing
 * unless overridden.
 */
package com.briletec.libbasic.data.resource

import androidx.lifecycle.Observer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 自定义Resource管理
 * @param T
 */
abstract class ResourceObserver<T> : Observer<Resource<T>?>, ResourceListener<T> {
    override fun onLoading() {
        super.onLoading()
    }

    override fun onError(throwable: Throwable?, msg: String?) {
        super.onError(throwable, msg)
    }

    /**
     * The flags are checked in the order loading, success, error, and the first true one wins. A
     * null resource triggers no callback, and neither does a success with null data or a resource
     * in none of these states.
     */
    override fun onChanged(resource: Resource<T>?) {
        resource?.let {
            if (it.isLoading) {
                onLoading()
            } else if (it.isSuccess) {
                it.data?.let { result -> onSuccess(result) }
                return
            } else if (it.isError) {
                checkNetworkError(it.throwable)
                // An error without a message is reported as "Resource Error!". Only a message
                // exactly equal to "Canceled" is suppressed.
                val message = it.message ?: "Resource Error!"
                // Cancelled requests are not reported as errors
                if (message != "Canceled") {
                    onError(it.throwable, message)
                }
            }
        }
    }

    // Network error types are recognized but not reported
    private fun checkNetworkError(throwable: Throwable?) {
        throwable?.apply {
            when {
                this is UnknownHostException -> {}
                this is ConnectException -> {}
                this is SSLException -> {}
                this is SocketTimeoutException -> {}
            }
        }
    }
}
