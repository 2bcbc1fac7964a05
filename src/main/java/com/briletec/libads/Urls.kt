/*
 * Holds relative request paths; confRoot ends with a slash and checkConfRoot does not.
 */
package com.briletec.libads

object Urls {
    val checkConfRoot = "/config/conf"
    val confRoot = "/config/ads/conf/"
}
