package com.briletec.bookread.data.gson

import com.briletec.bookread.data.model.source.SourceType

/** A [SourceType] as its Int value, as the shelf restore reads it back through SourceType.valueOf(Int). */
class SourceTypeAdapter : IntEnumAdapter<SourceType>(SourceType.values(), { it.value }, { SourceType.valueOf(it) })
