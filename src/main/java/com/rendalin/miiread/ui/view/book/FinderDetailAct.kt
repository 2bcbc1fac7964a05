/*
 * Builds a paged finder for one book source. initData reads the source's ruleFindUrl and turns
 * each usable "name::url" entry into a FinderChild. initView then places that same children list
 * behind both the pager and the overlay list of kinds, so row N and page N are always the same
 * kind, and it expects initData to have filled the list first. isTagLvOpen is the one flag shared
 * by the title click, openTags, closeTags and the back key, and it decides whether each of them
 * opens or closes the list.
 */
package com.rendalin.miiread.ui.view.book

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentStatePagerAdapter
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.model.FinderChild
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.FinderDetailActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.finder.FinderDetailPagerAdapter
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A user source's finder: one tab per kind of its ruleFindUrl ("name::url", split by && or new
 * lines), each a FinderDetailFrag. Tapping the title opens the list of kinds to jump to (over a dim
 * area that closes it).
 * Extras: sourceUrl, sourceName.
 */
class FinderDetailAct : BaseAct<IPresenter>() {

    @BindLayout(R.layout.finder_detail_act)
    lateinit var layout: FinderDetailActBinding

    @BindAppbar(R.layout.appbar, navIcon = R.drawable.ic_nav_back)
    lateinit var appbar: AppbarBinding

    /** Whether the list of kinds is open (also while it opens). */
    val isTagLvOpen = AtomicBoolean(false)
    var openTagAnimator: Animator? = null

    private val children = ArrayList<FinderChild>()

    override fun initData() {
        val sourceUrl = intent.getStringExtra("sourceUrl")
        val sourceName = intent.getStringExtra("sourceName")
        val source = SourceRepo.getSource(sourceUrl)
        // Example: "A::u1&&B::u2\n\nC" splits into "A::u1", "B::u2" and "C". The + folds repeated
        // separators into one, and "C" is dropped because it has no "::" part. A null source or
        // rule adds nothing, which leads to the empty toast in initView.
        source?.ruleFindUrl?.split(Regex("(&&|\n)+"))?.forEach { entry ->
            val parts = entry.trim().split("::")
            // An entry with a blank url, such as "D::  ", is skipped too. A leading separator
            // yields an empty entry, which fails the size check.
            if (parts.size >= 2 && parts[1].isNotBlank()) {
                children.add(FinderChild().apply {
                    // The sourceName extra, when given, wins over the name stored on the source.
                    this.sourceName = sourceName ?: source.bookSourceName
                    this.sourceUrl = source.bookSourceUrl
                    kindName = parts[0].trim()
                    kindUrl = parts[1].trim()
                })
            }
        }
    }

    override fun initView() {
        super.initView()
        initToolbar(appbar.toolbar)
        appbar.title.text = intent.getStringExtra("sourceName") ?: ""
        appbar.title.setOnClickListener { if (isTagLvOpen.get()) closeTags() else openTags() }
        // With no kinds the pager stays empty and openTags refuses to open the list.
        if (children.isEmpty()) toast(R.string.finder_kind_empty)
        // With this behavior only the page on screen is moved to the resumed state; the pages next
        // to it stay started.
        layout.vPager.adapter = FinderDetailPagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, children
        )
        layout.catoLv.layoutManager = LinearLayoutManagerFixed(this)
        layout.catoLv.adapter = object : BaseQuickAdapter<FinderChild, BaseViewHolder>(android.R.layout.simple_list_item_1, children) {
            override fun convert(holder: BaseViewHolder, item: FinderChild) {
                holder.setText(android.R.id.text1, item.kindName)
            }
        }.apply {
            // The position doubles as the pager index because both adapters share children.
            setOnItemClickListener { _, _, position ->
                layout.vPager.currentItem = position
                closeTags()
            }
        }
        // Starts hidden to match isTagLvOpen being false.
        layout.catoLvParent.isVisible = false
        layout.closeV.setOnClickListener { closeTags() }
    }

    private fun openTags() {
        // compareAndSet turns a second tap while the list is open or fading in into a no-op.
        if (children.isEmpty() || !isTagLvOpen.compareAndSet(false, true)) return
        layout.catoLvParent.isVisible = true
        // The alpha is set to 0 before the animation so the fade starts from fully transparent.
        layout.catoLvParent.alpha = 0f
        openTagAnimator = ObjectAnimator.ofFloat(layout.catoLvParent, View.ALPHA, 0f, 1f).apply {
            duration = 200
            addListener(ToggleTagsAnimatorListener(this@FinderDetailAct))
            start()
        }
    }

    /**
     * Cancels a running fade first so it stops acting on a view that is being hidden. Calling this
     * while the list is already closed changes nothing.
     */
    private fun closeTags() {
        openTagAnimator?.cancel()
        openTagAnimator = null
        isTagLvOpen.set(false)
        layout.catoLvParent.isVisible = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The back key closes an open list of kinds before it leaves the screen.
        if (isTagLvOpen.get()) closeTags() else super.onBackPressed()
    }
}
