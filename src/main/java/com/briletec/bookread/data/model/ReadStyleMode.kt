package com.briletec.bookread.data.model

/**
 * Kind of a read style. Stored as [value] by ReadStyleModeConverter; the remote style list names
 * the constants.
 */
enum class ReadStyleMode(val value: Int) {
    Light(0),
    Night(1),
    Skin(2),
    Custom(3);

    companion object {
        /** An unknown or missing value reads as Custom, the kind users make. */
        fun valueOf(value: Int?): ReadStyleMode {
            return values().firstOrNull { it.value == value } ?: Custom
        }
    }
}
