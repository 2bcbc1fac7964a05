package com.briletec.libapparch.data.net.model

/** A reply kept as its raw HTML text. */
class ResHtml(val data: String)
