/*
 * Declares an operation whose result is produced as an RxJava Single.
 */
package com.briletec.base.data

import io.reactivex.Single

interface UseCase<T> {
    fun run(): Single<T>
}
