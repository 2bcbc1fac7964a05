/*
 * Runs a block on the IO dispatcher, either fire-and-forget from a new Default-dispatcher scope
 * (runAsync) or blocking the caller until it finishes (runAwait).
 */
package com.briletec.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun runAsync(runner: () -> Unit) {

    CoroutineScope(Dispatchers.Default).launch {
        val task = async(Dispatchers.IO) {
            runner()
        }
        task.await()
    }

}

fun runAwait(runner: () -> Unit) {

    runBlocking {
        val task = async(Dispatchers.IO) {
            runner()
        }
        task.await()
    }

}
