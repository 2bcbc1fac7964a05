package com.rendalin.miiread.ui.widget.recycler.expandable.ele

/**
 * One group of an expandable list: the group's own data, its children, and whether it is
 * expanded (its children shown).
 */
class RecyclerViewData<G, C> @JvmOverloads constructor(
    var groupData: G,
    childList: List<C> = emptyList(),
    var isExpand: Boolean = false
) {
    val childList: MutableList<C> = childList.toMutableList()

    val childCount: Int
        get() = childList.size

    fun getChild(childPosition: Int): C = childList[childPosition]
}
