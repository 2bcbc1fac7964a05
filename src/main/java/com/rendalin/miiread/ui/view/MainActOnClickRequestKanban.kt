/*
 * A function object that calls mainAct.requestKanban with true when invoked.
 */
package com.rendalin.miiread.ui.view

//请求看板
internal class MainActOnClickRequestKanban(private val mainAct: MainAct) : () -> Unit {
    override fun invoke() {
        mainAct.requestKanban(true)
    }
}
