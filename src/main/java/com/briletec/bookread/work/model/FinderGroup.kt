package com.briletec.bookread.work.model

import com.briletec.bookread.data.model.source.SourceMbs

/** A source in the finder, with its kinds. */
class FinderGroup {
    var source: SourceMbs? = null
    var sourceName: String? = null
    var sourceUrl: String? = null
}
