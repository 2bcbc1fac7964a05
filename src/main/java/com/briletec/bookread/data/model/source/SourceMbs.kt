package com.briletec.bookread.data.model.source

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A book source in the old rule format (table source_mbs). A source of the new format is shown
 * through this class too (SourceLgd.convertToMbs); it then carries that row in [sourceLgd].
 */
@Entity(tableName = "source_mbs")
data class SourceMbs(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String? = null,
    internal var bookSourceGroup: String? = null,
    var lastUpdateTime: Long? = null,
    var serialNumber: Int = 0,
    var weight: Int = 0,
    var enable: Boolean = true,
    var blocked: Boolean = false,
    var finderUnable: Boolean = false,
    var loginUrl: String? = null,
    var httpUserAgent: String? = null,
    var ruleFindUrl: String? = null,
    var ruleSearchUrl: String? = null,
    var ruleSearchList: String? = null,
    var ruleSearchName: String? = null,
    var ruleSearchAuthor: String? = null,
    var ruleSearchKind: String? = null,
    var ruleSearchCoverUrl: String? = null,
    var ruleSearchLastChapter: String? = null,
    var ruleSearchNoteUrl: String? = null,
    var ruleBookUrlPattern: String? = null,
    var ruleBookName: String? = null,
    var ruleBookAuthor: String? = null,
    var ruleBookKind: String? = null,
    var ruleIntroduce: String? = null,
    var ruleCoverUrl: String? = null,
    var ruleBookLastChapter: String? = null,
    var ruleChapterUrl: String? = null,
    var ruleChapterUrlNext: String? = null,
    var ruleChapterList: String? = null,
    var ruleChapterName: String? = null,
    var ruleContentUrl: String? = null,
    var ruleContentUrlNext: String? = null,
    var ruleBookContent: String? = null
) {
    @Ignore
    @Transient
    var sourceLgd: SourceLgd? = null

    /** Raises (or, with a negative [increase], lowers) the source's weight in the source order. */
    fun increaseWeight(increase: Int) {
        weight += increase
    }

    /**
     * A user picked this source for a book: it moves up by [SELECTION_WEIGHT]. A source dropped
     * again within a minute is lowered by 450, so it ends up a little above where it was.
     */
    fun increaseWeightBySelection() {
        increaseWeight(SELECTION_WEIGHT)
    }

    /** Writes the fields a user changes on the list (name, group, order, switches) back into [sourceLgd]. */
    fun updateLgd() {
        sourceLgd?.let {
            it.bookSourceName = bookSourceName
            it.bookSourceGroup = bookSourceGroup
            it.lastUpdateTime = lastUpdateTime
            it.customOrder = serialNumber
            it.weight = weight
            it.enabled = enable
            it.blocked = blocked
        }
    }

    /** Adds [group] to the group list unless it is there already. */
    fun addGroup(group: String) {
        if (!containsGroup(group)) bookSourceGroup = if (bookSourceGroup.isNullOrBlank()) group else "$bookSourceGroup,$group"
    }

    /** Whether the group list (split by , ; or spaces) holds one of [groups]. */
    fun containsGroup(vararg groups: String): Boolean {
        val own = bookSourceGroup?.split(Regex("[,;，；\\s]+")) ?: return false
        return groups.any { it in own }
    }
    companion object {
        const val SELECTION_WEIGHT = 500
    }
}
