/*
 * Holds message types; UpdateApk carries one integer state value.
 */
package com.briletec.libappshell.model

object ShellMsgs {
    class UpdateApk(val state: Int)
}
