/*
 * Declares KanbanImpl as an interface with no members for other types to implement.
 */
package com.rendalin.miiread.ui.view

interface KanbanImpl
