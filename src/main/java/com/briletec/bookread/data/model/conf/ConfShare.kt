package com.briletec.bookread.data.model.conf

/** The served share texts and links of the app. */
class ConfShare {
    var title: String? = null
    var subtitle: String? = null
    var msg: String? = null
    var shareUrl: String? = null
    var thumbUrl: String? = null
    var thumbLocal: Boolean = true
}
