package com.briletec.bookread.work.model

import java.io.Serializable

/** One finder kind of a source: "kindName::kindUrl" of its ruleFindUrl. */
class FinderChild : Serializable {
    var sourceName: String? = null
    var sourceUrl: String? = null
    var kindName: String? = null
    var kindUrl: String? = null
}
