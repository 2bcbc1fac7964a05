/*
 * Builds reusable stream transformers that each take an upstream source, set the scheduler it
 * subscribes on and the one it delivers results on, then return the rewired source. Five stream
 * kinds (u797, u8a3, u787, u79f, u78f) get three variants each, and the variants differ only in
 * which u790 scheduler is chosen for subscription. All fifteen deliver on u620.OooO0OO(), which
 * the existing comments mark as the UI thread. observablePool does the same for u79f, with a
 * scheduler built from a fixed-size thread pool. The object holds no fields, so calls share no
 * state.
 */
package com.briletec.libbasic.data

import OooO0o0.OooO00o.u787
import OooO0o0.OooO00o.u78f
import OooO0o0.OooO00o.u797
import OooO0o0.OooO00o.u79f
import OooO0o0.OooO00o.u8a3
import OooO0o0.OooO00o.Oooooo0.u790
import OooO0o0.OooO00o.OoooO0O.OooO0Oo.u620

import java.util.concurrent.Executors

object RxUtil {
    /**
     * The same two-step pattern repeats in every function below. The first call takes the
     * subscription scheduler, which is the only thing that varies, and the second always takes
     * u620.OooO0OO().
     */
    fun <U> maybeCPU(): u797<U, U> = u797 { upstream ->
        upstream.o000Ooo(u790.OooO00o())
                .o0000(u620.OooO0OO())//主线程操作UI
    }

    fun <U> maybeIO(): u797<U, U> = u797 { upstream ->
        upstream.o000Ooo(u790.OooO0Oo())
                .o0000(u620.OooO0OO())//主线程操作UI
    }

    fun <U> maybeNEW(): u797<U, U> = u797 { upstream ->
        upstream.o000Ooo(u790.OooO0o0())
                .o0000(u620.OooO0OO())//主线程操作UI
    }

    fun <U> singleCPU(): u8a3<U, U> = u8a3 { upstream ->
        upstream.o0000Oo(u790.OooO00o())
                .o00000O0(u620.OooO0OO())//主线程操作UI

    }

    fun <U> singleIO(): u8a3<U, U> = u8a3 { upstream ->
        upstream.o0000Oo(u790.OooO0Oo())
                .o00000O0(u620.OooO0OO())//主线程操作UI

    }

    fun <U> singleNEW(): u8a3<U, U> = u8a3 { upstream ->
        upstream.o0000Oo(u790.OooO0o0())
                .o00000O0(u620.OooO0OO())//主线程操作UI

    }

    /**
     * Completable transformers take no type parameter, unlike the other four kinds.
     */
    fun completableCPU(): u787 = u787 { upstream ->
        upstream.o00000OO(u790.OooO00o())
                .o00Oo0(u620.OooO0OO())//主线程操作UI
    }

    fun completableIO(): u787 = u787 { upstream ->
        upstream.o00000OO(u790.OooO0Oo())
                .o00Oo0(u620.OooO0OO())//主线程操作UI
    }

    fun completableNEW(): u787 = u787 { upstream ->
        upstream.o00000OO(u790.OooO0o0())
                .o00Oo0(u620.OooO0OO())//主线程操作UI
    }

    /**
     * These are the only variants whose two calls have readable names; the other kinds follow the
     * same order with differently named methods.
     */
    fun <U> observableCPU(): u79f<U, U> = u79f { upstream ->
        upstream.subscribeOn(u790.OooO00o())
                .observeOn(u620.OooO0OO())//主线程操作UI
    }

    fun <U> observableIO(): u79f<U, U> = u79f { upstream ->
        upstream.subscribeOn(u790.OooO0Oo())
                .observeOn(u620.OooO0OO())//主线程操作UI
    }

    fun <U> observableNEW(): u79f<U, U> = u79f { upstream ->
        upstream.subscribeOn(u790.OooO0o0())
                .observeOn(u620.OooO0OO())//主线程操作UI
    }

    fun <U> flowableCPU(): u78f<U, U> = u78f { upstream ->
        upstream.o00oooo(u790.OooO00o())
                .o00OoOoo(u620.OooO0OO())//主线程操作UI
    }

    fun <U> flowableIO(): u78f<U, U> = u78f { upstream ->
        upstream.o00oooo(u790.OooO0Oo())
                .o00OoOoo(u620.OooO0OO())//主线程操作UI
    }

    fun <U> flowableNEW(): u78f<U, U> = u78f { upstream ->
        upstream.o00oooo(u790.OooO0o0())
                .o00OoOoo(u620.OooO0OO())//主线程操作UI
    }

    //pool
    fun <U> observablePool(poolNum: Int = 3): u79f<U, U> = u79f { upstream ->
        val factory = u790.OooO0O0(Executors.newFixedThreadPool(poolNum))//线程池
        // A new pool of poolNum threads is created each time this transformer is applied to an
        // upstream, so two applications give two separate pools. A poolNum of zero or less makes
        // Executors.newFixedThreadPool throw IllegalArgumentException.
        try {
            upstream.subscribeOn(factory)
                    .observeOn(u620.OooO0OO())//主线程操作UI
        } finally {
            //关闭调度器
            factory.OooO0oo()
        }
    }
}
