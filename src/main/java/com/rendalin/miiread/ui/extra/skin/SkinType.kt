package com.rendalin.miiread.ui.extra.skin

/** A kind of resource a skin package overrides; [value] is its resource type name. */
enum class SkinType(val value: kotlin.String) {
    Color("color"),
    Drawable("drawable"),
    String("string"),
    Bool("bool")
}
