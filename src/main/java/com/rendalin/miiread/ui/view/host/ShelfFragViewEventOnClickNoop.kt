/*
 * A shared zero-argument callback that does nothing and returns Unit.
 */
package com.rendalin.miiread.ui.view.host

import kotlin.jvm.functions.Function0

internal object ShelfFragViewEventOnClickNoop: Function0<Unit> {
    override fun invoke()
        = Unit
}
