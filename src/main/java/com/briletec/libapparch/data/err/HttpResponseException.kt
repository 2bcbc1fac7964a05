package com.briletec.libapparch.data.err

import java.lang.reflect.Type

/** A reply that failed: [error] is the server's code, [data] what came with it, [type] the type asked for. */
class HttpResponseException : Exception {
    var error: String = "unknown"
    var data: Any? = null
    var type: Type? = null

    constructor(message: String) : super(message)

    constructor(message: String, type: Type) : super(message) {
        this.type = type
    }

    constructor(cause: Throwable, type: Type) : super(cause.message, cause) {
        this.type = type
    }
}
