/*
 * Holds relative server paths; the two directory paths end with a slash.
 */
package com.briletec.libappwall

internal object Urls {

    val checkConfRoot = "/config/conf"

    val confRoot = "/config/appwall/conf/"

    val apksRoot = "/config/appwall/apks/"

}
