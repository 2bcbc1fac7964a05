package com.briletec.libapparch.data

/** Hands objects from one screen to the next by key, in memory. */
class DataHolder private constructor() {
    private val data = mutableMapOf<String, Any?>()

    @Synchronized
    fun putData(key: String, value: Any?) {
        data[key] = value
    }

    @Synchronized
    fun getData(key: String): Any? = data[key]

    @Synchronized
    fun cleanData(key: String) {
        data.remove(key)
    }

    companion object {
        private val instance = DataHolder()

        @JvmStatic
        fun getInstance(): DataHolder = instance
    }
}
