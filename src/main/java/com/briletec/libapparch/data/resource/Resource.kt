/*
 * Describes one load's outcome for observers. The private constructor leaves the factories as the
 * only builders: loading carries nothing, success carries only data, and error carries the
 * throwable and its message.
 */
package com.briletec.libapparch.data.resource

/** The state of a load: loading, done with [data], or failed with [throwable]. */
class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val throwable: Throwable?,
    val message: String?
) {
    enum class Status { LOADING, SUCCESS, ERROR }

    val isLoading get() = status == Status.LOADING
    val isSuccess get() = status == Status.SUCCESS
    val isError get() = status == Status.ERROR

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        /**
         * message is copied from the throwable, so a null throwable gives a null message as well.
         */
        fun <T> error(throwable: Throwable?): Resource<T> = Resource(Status.ERROR, null, throwable, throwable?.message)
    }
}
