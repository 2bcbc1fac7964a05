package com.briletec.libapparch.data.net.model

/** A reply kept as its raw JSON text. */
class ResJson(val data: String)
