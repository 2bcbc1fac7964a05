/*
 * A callback that shows the fragment's permission-failure string resource as a toast when invoked.
 */
package com.rendalin.miiread.ui.view.reader

import com.rendalin.miiread.R
import kotlin.jvm.functions.Function0

internal class AloudPermissionFailedAction(private val frag: ReaderConfAloudFrag) :
    Function0<Unit> {
    override fun invoke() {
        frag.toast(R.string.baidu_tts_setting_permission_failed)
    }
}
