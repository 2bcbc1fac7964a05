package com.briletec.bookread.data.model.conf

import com.briletec.bookread.data.model.Skin

/** The served skin list. */
class ConfSkin {
    var skins: List<Skin> = listOf()
}
