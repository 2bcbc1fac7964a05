/*
 * Supplies, as a no-argument function, a new empty Stack of Runnable tasks, distinct from the
 * TaskListFactory stack.
 */
package com.rendalin.miiread.ui.adps.finder

import java.util.Stack

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object TaskListPausedFactory : Lambda<Stack<Runnable>>(0), Function0<Stack<Runnable>> {
    override fun invoke(): Stack<Runnable> =
        Stack<Runnable>()
}
