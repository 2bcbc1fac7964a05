/*
 * A function object that shows a fixed toast through mainAct when invoked.
 */
package com.rendalin.miiread.ui.view

//定位权限处理
internal class MainActOnClickLocationToast(private val mainAct: MainAct) : () -> Unit {
    override fun invoke() {
        mainAct.toast("看板功能需要定位权限")
    }
}
