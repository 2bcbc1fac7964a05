package com.briletec.libapparch.data.err

/** A reply that parsed but carried no data. */
class DataErrorException(message: String) : Exception(message)
