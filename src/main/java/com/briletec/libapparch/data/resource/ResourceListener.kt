/*
 * Resource callbacks; only onSuccess must be implemented, the others do nothing.
 */
package com.briletec.libapparch.data.resource

interface ResourceListener<T> {

    fun onSuccess(result: T)

    fun onError(e: Throwable?, message: String?) {

    }

    fun onLoading() {

    }
}
