/*
 * Holds a format pattern taking a string and an integer.
 */
package com.briletec.libappshell.model

object Urls {
    val confRoot = "/apps/%s/conf/v%d"
}
