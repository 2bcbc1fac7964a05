package com.rendalin.miiread.ui.model

import com.briletec.bookread.data.model.ReadStyle

/** A row of the read-style list: the "new style" tile first, then one row per read style. */
sealed class ItemStyle(val type: Int) {

    enum class Type(val type: Int) {
        New(0),
        Item(1)
    }

    /** The tile that creates a new read style. */
    class New : ItemStyle(Type.New.type)

    /** One stored read style. */
    class Item(var style: ReadStyle) : ItemStyle(Type.Item.type)
}
