/*
 * Runs work on RxJava background schedulers and brings results back to the Android main thread.
 * The asyncTask and asyncWatcher helpers wrap a lambda and subscribe at once. observablePool gives
 * each subscription its own thread pool, and the transformer factories are meant for compose, each
 * pairing one subscribe scheduler with main-thread delivery. SearchSourceTask turns search results
 * into weight increases for the sources that produced them.
 */
package com.briletec.libapparch.data

import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

/**
 * Holds no state; every helper builds a fresh chain on each call.
 */
object RxUtil {
    /** Named background jobs, each run by [exec] on the calling thread. */
    object AsyncTask {
        /** A search's results credit their sources: each source that found a book rises one in weight. */
        class SearchSourceTask(private val list: List<BookSearch>) {
            fun exec() {
                // Tags are deduplicated before lookup, so a source that found 5 books still gains
                // only 1; null tags and tags that SourceRepo cannot resolve are dropped.
                val sources = list.mapNotNull { it.tag }.distinct().mapNotNull { SourceRepo.getSource(it) }
                sources.forEach { it.increaseWeight(1) }
                // SourceMgr.update receives the whole list in one call, after every weight has
                // been raised.
                SourceMgr.update(sources, false)
            }
        }
    }

    /**
     * 异步作业 启动
     */
    fun asyncTask(task: () -> Unit) {
        // Fire and forget: the Disposable is discarded, so the task cannot be cancelled, and with
        // no error callback a failure goes to RxJavaPlugins' global error handler.
        Completable.fromCallable(task).compose(completableIO()).subscribe()
    }

    /**
     * Unlike asyncTask, this returns the Disposable so the caller can cancel; the lambda's Unit
     * result is emitted on the main thread and ignored.
     */
    fun asyncWatcher(task: () -> Unit): Disposable  = Observable.fromCallable(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    fun <U> observablePool(poolNum: Int = 3): ObservableTransformer<U, U> =
        ObservableTransformer { obs ->
            Observable.defer {
                // defer builds a new fixed pool for each subscription, and doFinally shuts it down
                // on completion, error or disposal. A poolNum of 0 or less makes
                // newFixedThreadPool throw, which defer delivers as onError.
                val executor = Executors.newFixedThreadPool(poolNum)
                obs.subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread())
                        .doFinally { executor.shutdown() }
            }
        }


    /**
     * 异步作业
     */
    fun <U> asyncTask(task: () -> U,observer:SingleObserver<U>? = null) {
        // With no observer the result is dropped; otherwise the observer gets onSuccess or onError
        // on the main thread. A task returning null ends in a NullPointerException error, since
        // Single.fromCallable rejects null values.
        Single.fromCallable(task).compose(singleIO()).run {
            (if (observer==null) subscribe() else subscribe(observer))
        }
    }

    /**
     * CPU线程返回SingleTransformer
     */
    fun <U> singleCpu(): SingleTransformer<U, U> =
        SingleTransformer { single ->
            Schedulers.computation()
            // Every transformer below has this shape: subscribeOn picks where upstream work
            // starts, and observeOn moves all downstream signals to the main thread, so
            // subscribers' callbacks run there.
            single.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * IO线程返回SingleTransformer
     */
    fun <U> singleIO(): SingleTransformer<U, U> =
        SingleTransformer { single ->
            single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 新线程（newThread）返回SingleTransformer
     */
    fun <U> singleNew(): SingleTransformer<U, U> =
        SingleTransformer { single ->
            single.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 新线程（newThread）CompletableTransformer
     */
    fun completableNew(): CompletableTransformer =
        CompletableTransformer { complete ->
            complete.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     *  CPU线程（computation） 返回CompletableTransformer
     */
    fun completableCpu(): CompletableTransformer =
        CompletableTransformer { complete ->
            complete.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * IO线程（io）返回CompletableTransformer
     */
    fun completableIO(): CompletableTransformer =
        CompletableTransformer { complete ->
            complete.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 新线程（newThread）返回FlowableTransformer
     */
    fun <U> flowableNew(): FlowableTransformer<U, U> =
        FlowableTransformer { flowable ->
            flowable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * CPU线程（computation）返回FlowableTransformer
     */
    fun <U> flowableCpu(): FlowableTransformer<U, U> =
        FlowableTransformer { flowable ->
            flowable.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * IO线程（io）返回FlowableTransformer
     */
    fun <U> flowableIO(): FlowableTransformer<U, U> =
        FlowableTransformer { flowable ->
            flowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 新线程（newThread）线程返回ObservableTransformer
     */
    fun <U> observableNew(): ObservableTransformer<U, U> =
        ObservableTransformer { obs ->
            obs.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
        }


    /**
     * IO线程（io）线程返回ObservableTransformer
     */
    fun <U> observableIO(): ObservableTransformer<U, U> =
        ObservableTransformer { obs ->
            obs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * CPU线程（computation）线程返回ObservableTransformer
     */
    fun <U> observableCpu(): ObservableTransformer<U, U> =
        ObservableTransformer { obs ->
            obs.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * IO线程（io）返回MaybeTransformer
     */
    fun <U> maybeIo(): MaybeTransformer<U, U> =
        MaybeTransformer { maybe ->
            maybe.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }


    /** CPU线程（computation）返回MaybeTransformer*/
    fun <U> maybeCpu(): MaybeTransformer<U, U> =
        MaybeTransformer { maybe ->
            maybe.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 新线程（newThread）返回MaybeTransformer
     */
    fun <U> maybeNew(): MaybeTransformer<U, U> =
        MaybeTransformer { maybe ->
            maybe.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
        }
}
