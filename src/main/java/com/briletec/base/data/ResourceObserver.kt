/*
 * Routes each Resource received from an observed LiveData to the matching ResourceListener
 * callback: loading, success with its data, or error with a message.
 */
package com.briletec.base.data

import androidx.lifecycle.Observer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

abstract class ResourceObserver<T> : Observer<Resource<T>>, ResourceListener<T> {
    override fun onChanged(resource: Resource<T>?) {
        // A null resource is ignored, and the first matching flag wins, so loading takes priority
        // over success and error.
        resource?.apply {
            when {
                this.isLoading -> this@ResourceObserver.onLoading()
                // A success whose data is null triggers no callback at all.
                this.isSuccess -> if (this.data != null) this@ResourceObserver.onSuccess(
                    this.data
                )
                this.isError -> {
                    val error = this.throwable
                    checkNetworkError(error)
                    val msg = this.message ?: "Resource Error!"
                    // A missing message falls back to a default, and the message "Canceled"
                    // suppresses onError entirely.
                    if (msg != "Canceled") {
                        onError(error, msg)
                    }
                }
            }
        }
    }

    private fun checkNetworkError(error: Throwable?) {
        error ?: return
        if (error is UnknownHostException
            || error is ConnectException
            || error is SSLException
            || error is SocketTimeoutException
        ) {
        }
    }
}
