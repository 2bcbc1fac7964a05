/*
 * Binds search-history entries as rounded tags. Each tag is tinted with a colour drawn at random
 * from md_cls_array on every bind, so the same entry can change colour when it is rebound.
 */
package com.rendalin.miiread.ui.adps

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookSearchLogs
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ScreenUtil
import java.util.Random

class BookSearchLogsAdapter(data: List<BookSearchLogs>) :
    BaseQuickAdapter<BookSearchLogs, BaseViewHolder>(R.layout.item_search_history, data.toMutableList()) {

    /**
     * Loaded lazily on the first bind, when context is available. The array must not be empty, or
     * nextInt throws.
     */
    private val mdClrs: IntArray by lazy {
        context.resources.getIntArray(R.array.md_cls_array)
    }
    private val hisRandom: Random by lazy {
        Random()
    }

    override fun convert(holder: BaseViewHolder, item: BookSearchLogs) {
        val color = mdClrs[hisRandom.nextInt(mdClrs.size)]
        holder.getView<TextView>(R.id.name).apply {
            // The bound BookSearchLogs is stored on the view as its tag.
            tag = item
            text = item.content
            // A light colour gets a darkened text colour. A dark colour gets white blended with
            // its inverted colour.
            setTextColor(if (ColorUtil.isColorLight(color)) ColorUtil.darkenColor(color) else ColorUtil.blendColor(
                Color.WHITE,
                ColorUtil.invertColor(color)
            ))
            // Built from the text colour at 0.7 alpha and the drawn colour at 0.35 alpha, with
            // 32dp converted to pixels.
            background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                0, ScreenUtil.dp2px(32f), ColorUtil.adjustAlpha(
                    currentTextColor, 0.7f
                ), ColorUtil.adjustAlpha(
                    color, 0.35f
                )
            )
        }

    }

}
