/*
 * Supplies, as a no-argument function, an RxJava Scheduler that runs work on a fixed thread pool.
 */
package com.rendalin.miiread.ui.adps.finder

import com.rendalin.miiread.AppConf

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object SchedulerFactory : Lambda<Scheduler>(0), Function0<Scheduler> {
    /**
     * Every call builds a new pool of AppConf.threadNum threads.
     */
    override fun invoke(): Scheduler =
        Schedulers.from(Executors.newFixedThreadPool(AppConf.threadNum))
}
