/*
 * Posted events go through one shared publish subject to each live subscriber whose requested
 * class matches, and nothing is replayed to subscribers who join later. subscribe filters events
 * by type, delivers them on the main thread and files the observer under its owner's class, so
 * that unsubscribe can dispose all of that owner's observers in one call.
 */
package com.briletec.libapparch.data

import com.briletec.libapparch.data.observer.SimpleObserver

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RxBus2 {
    /**
     * Serialized so that post may be called from several threads.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>()
        .toSerialized()

    /**
     * 是否存在订阅者
     */
    fun hasObservers(): Boolean = bus.hasObservers()

    /**
     * 发送一个 event
     *
     * @param obj 任意对象
     *
     * @throws NullPointerException 传入的 event 对象为 null
     */
    fun post(obj: Any) {
        bus.onNext(obj)
    }

    /**
     * 订阅 -> 传入 订阅者对象，事件对应的 class 对象，收到事件时的回调，在主线程回调
     *
     * @param o        订阅者（观察者）对象，也可以是订阅者的 class 对象
     * @param clazz    事件对应的 class 对象
     * @param method   收到事件时调用的回调
     */
    fun <T> subscribe(
        o: Any?,
        clazz: Class<T>,
        method: (t: T) -> Unit
    ) = subscribe(o, clazz, method, AndroidSchedulers.mainThread())

    /**
     * 以 Observable 对象形式，将事件转换为数据流，用来发射我们的事件
     */
    fun toObservable(): Observable<Any> = bus

    /**
     * 解除订阅
     */
    fun unsubscribe(owner: Any) {
        // Keyed by the owner's runtime class, so observers filed by any instance of that class are
        // disposed; an owner that never subscribed does nothing.
        ownerObservers.remove(owner.javaClass)?.apply {
            forEach {
                it.dispose()
            }
        }
    }

    /**
     * 订阅者所属类到其观察者列表的映射
     */
    private val ownerObservers: MutableMap<Class<*>, MutableList<SimpleObserver<*>>> =
        LinkedHashMap()

    private fun <T> subscribe(
        o: Any?,
        c: Class<T>,
        method: (t: T) -> Unit,
        scheduler: Scheduler = Schedulers.computation()
    ) {
        // ofType keeps only instances of c: posting a String reaches String and Any subscribers
        // but not Integer ones.
        val observable = bus.ofType(c)
            .observeOn(scheduler)
        val observer = object : SimpleObserver<T>() {
            override fun onNext(t: T) {
                method(t)
            }
        }
        // A Class counts as the owner directly and any other object by its class; with null the
        // observer is never filed, so unsubscribe cannot dispose it.
        var owner: Class<*>? = null
        if (o is Class<*>) {
            owner = o
        } else if (o != null) {
            owner = o.javaClass
        }
        if (owner != null) {
            val list = ownerObservers[owner]
            if (list != null) {
                list.add(observer)
            } else {
                ownerObservers[owner] = mutableListOf<SimpleObserver<*>>(observer)
            }
        }
        observable.subscribe(observer)
    }

    /**
     * There is no observeOn here, so events arrive on whichever thread called post.
     */
    fun <T> toObservable(clazz: Class<T>): Observable<T> =
        bus.ofType(clazz)
}
