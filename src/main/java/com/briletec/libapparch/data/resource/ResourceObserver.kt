/*
 * LiveData observer that reads a Resource's state and forwards it to the ResourceListener
 * callbacks. Loading calls onLoading, success calls onSuccess with the data, and error calls
 * onError with the throwable and a message.
 */
package com.briletec.libapparch.data.resource

import androidx.lifecycle.Observer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

abstract class ResourceObserver<T> : Observer<Resource<T>>, ResourceListener<T> {

    private fun checkNetworkError(e: Throwable?) {
        if (e == null) return
        if (e is UnknownHostException ||
            e is ConnectException ||
            e is SSLException ||
            e is SocketTimeoutException
        ) {
        }
    }

    override fun onChanged(t: Resource<T>) {
        if (t == null) return

        // The checks run in order, so a Resource flagged both loading and success only reaches
        // onLoading.
        when {

            t.isLoading -> {
                onLoading()
            }

            t.isSuccess -> {
                //result
                if (t.data != null)
                    // A success whose data is null calls nothing.
                    onSuccess(t.data!!)
            }

            t.isError -> {
                checkNetworkError(t.throwable)
                val msg = t.message ?: "Resource Error!"
                // An error whose message is exactly Canceled is dropped silently. A null message
                // becomes Resource Error! and is still reported.
                if (msg != "Canceled") {
                    onError(t.throwable, msg)
                }
            }
        }
    }
}
