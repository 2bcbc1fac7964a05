/*
 * A unit of work that yields its single result as a Single.
 */
package com.briletec.libapparch.data.resource

import io.reactivex.Single

interface UseCase<T> {

    fun run(): Single<T>
}
