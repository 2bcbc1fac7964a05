/*
 * Supplies, as a no-argument function, a new ReentrantReadWriteLock on each call.
 */
package com.rendalin.miiread.ui.adps.finder

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object TaskLockFactory : Lambda<ReentrantReadWriteLock>(0),
    Function0<ReentrantReadWriteLock> {

    /**
     * The default constructor makes it non-fair; many readers or one writer may hold it.
     */
    override fun invoke(): ReentrantReadWriteLock =
        ReentrantReadWriteLock()

}
