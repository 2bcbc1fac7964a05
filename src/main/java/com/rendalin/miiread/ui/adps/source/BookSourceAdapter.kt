/*
 * Binds each BookSearch result to a book_source_item row, loading its cover through Glide and
 * filling in the source name. The changeCover flag picks one of two layouts in the row: a large
 * cover with the name only, or a compact cover with the name, latest chapter and a check mark for
 * the current source.
 */
package com.rendalin.miiread.ui.adps.source

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.RequestOptions

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.libapputil.ScreenUtil

class BookSourceAdapter(
    data: MutableList<BookSearch>,
    val changeCover: Boolean = false
) : BaseQuickAdapter<BookSearch, BaseViewHolder>(R.layout.book_source_item, data) {

    override fun convert(holder: BaseViewHolder, item: BookSearch) {
        holder.setVisible(R.id.divider, AppConf.listDividerEnable)
        // Built on each bind. The corner radius is 3dp converted to pixels for the current screen,
        // and the book cover drawable shows until the image loads.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop()
            .transform(RoundedCorners(ScreenUtil.dp2px(3)))
            .placeholder(R.drawable.ic_book_cover)
        // Exactly one of the two content blocks stays in the layout. When changeCover is true,
        // content is hidden and content_large is shown.
        holder.setGone(R.id.content, changeCover)
        holder.setGone(R.id.content_large, !changeCover)
        if (changeCover) {
            Glide.with(context)
                .load(item.coverUrl)
                .apply(options)
                .into(holder.getView<ImageView>(R.id.cover_large))
            holder.setText(R.id.source_name_large, item.sourceName)
        } else {
            Glide.with(context)
                .load(item.coverUrl)
                .apply(options)
                .into(holder.getView<ImageView>(R.id.cover))
            holder.setText(R.id.source_name, item.sourceName)
            // A null or empty lastChapter falls back to the no_last_chapter string.
            holder.setText(R.id.last_chapter, item.lastChapter.let {
                if (it.isNullOrEmpty()) {
                    context.resources.getString(R.string.no_last_chapter)
                } else it
            })
            // The check mark is kept only for the source marked as current.
            holder.setGone(R.id.checked, !item.isCurrentSource)
        }
    }

}
