/*
 * Supplies its work as a Single produced by run().
 */
package com.briletec.libbasic.data.resource

import io.reactivex.Single

interface UseCase<T> {
    fun run(): Single<T>
}
