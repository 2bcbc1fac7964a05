package com.briletec.bookread.data.gson

import com.briletec.bookread.data.model.ReadStyleMode

/** A [ReadStyleMode] as its Int value, as ReadStyleMode.valueOf(Int) reads it back; an unknown name reads as Custom. */
class ReadStyleModeAdapter : IntEnumAdapter<ReadStyleMode>(ReadStyleMode.values(), { it.value }, { ReadStyleMode.valueOf(it) }, ReadStyleMode.Custom)
