package com.briletec.libapparch.data.err

/** A request that could not be made (no base url). */
class HttpRequestException(message: String) : Exception(message)
