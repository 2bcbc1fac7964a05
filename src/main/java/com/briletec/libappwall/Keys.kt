/*
 * Holds internal string constants in pairs, a file key and a version key for each of three groups,
 * all sharing one prefix.
 */
package com.briletec.libappwall

object Keys {

    internal const val CONF_FILE = "LIB_APP_WALL_CONF_FILE"

    internal const val CONF_VER = "LIB_APP_WALL_CONF_VER"

    internal const val CONF_APP_WALL_FILE = "LIB_APP_WALL_APP_WALL_FILE"

    internal const val CONF_APP_WALL_VER = "LIB_APP_WALL_APP_WALL_VER"

    internal const val CONF_APP_STORE_FILE = "LIB_APP_WALL_APP_STORE_FILE"

    internal const val CONF_APP_STORE_VER = "LIB_APP_WALL_APP_STORE_VER"

}
