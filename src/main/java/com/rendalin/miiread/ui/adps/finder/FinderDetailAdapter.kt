/*
 * Shows book search results in a RecyclerView, keeping them in an in-memory list guarded by a
 * read-write lock. addAll appends a page and reports only the inserted range, while replaceAll
 * swaps the whole list and refreshes every row. Each bind reads its row through getItem, styles it
 * with skin colours resolved once at construction, and sizes the cover from a width measured on
 * the first bound row and then shared by all rows. Row and search-icon clicks are passed to an
 * optional OnItemClickListener along with the position and item captured at bind time.
 */
package com.rendalin.miiread.ui.adps.finder

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerViewAdapter
import com.rendalin.miiread.ui.widget.views.UIBookCoverImgView
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.book.BookKind
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ScreenUtil

import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The activity is held only weakly, so a cleared or finishing activity makes binding a no-op
 * instead of touching dead views.
 */
class FinderDetailAdapter(activity: Activity) :
    RefreshRecyclerViewAdapter(true) {

    /**
     * Guards searchBooks: the mutators take the write lock, and the size and item readers take the
     * read lock.
     */
    private val lock = ReentrantReadWriteLock()

    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val inflater: LayoutInflater = activity.layoutInflater
    private val searchBooks: MutableList<BookSearch> = ArrayList()
    private var itemClickListener: OnItemClickListener? = null
     /**
      * Drawable resource id that Glide shows when a cover fails to load.
      */
     internal val errHolder: Int
    private val defTxtClr: Int
    /**
     * A var because init may replace a zero skin colour with the theme's activated control colour.
     */
    private var ctrClr: Int
    private val sumTxtClr: Int
    /**
     * Computed in init as 32 dp converted to pixels.
     */
    private val defErrHolderSize: Int
    /**
     * -1 means the cover has not been measured yet; the first layout pass sets it, and every later
     * bind reuses it.
     */
    internal var coverWidth: Int = -1
    /**
     * Placeholder shown while a cover loads, filled with the skin's divider colour.
     */
    internal val coverHolder: ColorDrawable

    /**
     * Looks up each child view once per inflated row, so rebinding does not repeat findViewById.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCover: UIBookCoverImgView = itemView.findViewById(R.id.cover)
        var tvName: TextView = itemView.findViewById(R.id.name)
        var tvState: TextView = itemView.findViewById(R.id.state)
        var tvWords: TextView = itemView.findViewById(R.id.word_count)
        var tvAuthor: TextView = itemView.findViewById(R.id.author)
        var icSearch: AppCompatImageView = itemView.findViewById(R.id.search)
        var tvKind: TextView = itemView.findViewById(R.id.kind)
        var tvOrigin: TextView = itemView.findViewById(R.id.source_name)
        var tvLasted: TextView = itemView.findViewById(R.id.chapter_last)
        var divider: View = itemView.findViewById(R.id.divider)
    }

    /**
     * Skin colours are read once here, so rows bound later keep these values.
     */
    init {
        val skinMgr = SkinMgr
        this.coverHolder = ColorDrawable(skinMgr.getColor(activity, SkinMgr.ResourcesName.divider))
        this.defTxtClr = skinMgr.getColor(activity, SkinMgr.ResourcesName.text_default)
        this.sumTxtClr = skinMgr.getColor(activity, SkinMgr.ResourcesName.text_summary)
        this.defErrHolderSize = ScreenUtil.dp2px(32)
        this.errHolder = R.drawable.ic_book_cover
        this.ctrClr = skinMgr.getColor(activity, SkinMgr.ResourcesName.control_active_clr)
        // A zero result from the skin is treated as missing, and the theme colour is used instead.
        if (this.ctrClr == 0) {
            this.ctrClr = ThemeUtil.colorControlActivated(activity)
        }
    }

    /**
     * Null or empty input changes nothing and sends no notification.
     */
    fun addAll(list: List<BookSearch>?) {
        if (!list.isNullOrEmpty()) {
            try {
                this.lock.writeLock().lock()
                // Taken before appending so the inserted range starts at the old size: with 10
                // rows and 5 new ones this notifies (10, 5). ReentrantReadWriteLock lets the
                // write-lock holder also take the read lock inside getICount.
                val iCount = getICount()
                if (list.size > 0) {
                    this.searchBooks.addAll(list)
                }
                notifyItemRangeInserted(iCount, list.size)
            } finally {
                this.lock.writeLock().unlock()
            }
        }
    }

    override fun getICount(): Int {
        try {
            this.lock.readLock().lock()
            return this.searchBooks.size
        } finally {
            this.lock.readLock().unlock()
        }
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException from the list.
     */
    fun getItem(index: Int): BookSearch {
        return try {
            this.lock.readLock().lock()
            this.searchBooks[index]
        } finally {
            this.lock.readLock().unlock()
        }
    }

    /**
     * Returns the backing list itself, not a copy; the read lock covers only fetching the
     * reference.
     */
    fun getSearchBooks(): MutableList<BookSearch> {
        try {
            this.lock.readLock().lock()
            return this.searchBooks
        } finally {
            this.lock.readLock().unlock()
        }
    }

    /**
     * Binding happens only while the activity is alive and not finishing.
     */
    override fun onBindIViewHolder(holder:RecyclerView.ViewHolder, i:Int) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val searchBookBean = this.getItem(i) ?: return
            val holder1 = holder as MyViewHolder
            // The last row never shows a divider.
            holder1.divider.visibility = if (AppConf.listDividerEnable && i != this.itemCount - 1) View.VISIBLE else View.GONE
            val layoutParams = holder1.ivCover.layoutParams
            // Worked example: a cover laid out 200 px tall gets 200 × 0.7 = 140 px wide.
            if (this.coverWidth == -1) {
                // Cover width is derived from the laid-out cover height once, then reused
                holder1.ivCover.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the callback runs only once for this registration.
                        holder1.ivCover.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        coverWidth = (holder1.ivCover.height * 0.7f).toInt()
                        layoutParams.width = coverWidth
                        Glide.with(activity).load(searchBookBean.coverUrl)
                            .apply(
                                RequestOptions().dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(coverHolder)
                                    .error(errHolder)
                                    .centerCrop()
                            )
                            .into(holder1.ivCover)
                    }
                })
            } else {
                layoutParams.width = this.coverWidth
            }
            if (!activity.isFinishing) {
                Glide.with(activity).load(searchBookBean.coverUrl)
                    .apply(
                        RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(this.coverHolder).error(this.errHolder).centerCrop()
                    )
                    .into(holder1.ivCover)
            }
            val name = searchBookBean.name
            holder1.tvName.text = name
            // Each of the kind, word-count and state labels is hidden with GONE when its part of
            // the parsed BookKind is empty.
            var kind = BookKind(searchBookBean.kind)
            if (TextUtils.isEmpty(kind.kind)) {
                holder1.tvKind.visibility = View.GONE
            } else {
                holder1.tvKind.visibility = View.VISIBLE
                holder1.tvKind.text = kind.kind
            }
            if (TextUtils.isEmpty(kind.words)) {
                holder1.tvWords.visibility = View.GONE
            } else {
                holder1.tvWords.visibility = View.VISIBLE
                holder1.tvWords.text = kind.words
            }
            if (TextUtils.isEmpty(kind.state)) {
                holder1.tvState.visibility = View.GONE
            } else {
                holder1.tvState.visibility = View.VISIBLE
                holder1.tvState.text = kind.state
            }


            val author = searchBookBean.author
            // A null or whitespace-only author hides the label with INVISIBLE, which keeps its
            // space in the layout, unlike the GONE labels.
            if (author != null && author.trim().isNotEmpty()){
                holder1.tvAuthor.visibility = View.VISIBLE
                holder1.tvAuthor.text = String.format("作者：%s", author)            }

            else
                holder1.tvAuthor.visibility = View.INVISIBLE


            var desc:String? =""
            // The description wins; without one, the last chapter name is shown, and with neither
            // the text is set to empty.
            if (searchBookBean.desc.isNullOrEmpty()) {
                if (searchBookBean.lastChapter.isNullOrEmpty()) {
                    desc = ""
                } else {
                    desc = searchBookBean.lastChapter
                }
                holder1.tvLasted.text = desc

            }
            else{
                holder1.tvLasted.text = searchBookBean.desc
            }


            val sourceName = searchBookBean.sourceName
            // A null or empty source name removes the line; otherwise it is formatted through the
            // origin_format string resource.
            if (sourceName == null || sourceName.isEmpty()) {
                holder1.tvOrigin.visibility = View.GONE
            } else {
                holder1.tvOrigin.visibility = View.VISIBLE
                holder1.tvOrigin.text = activity.getString(R.string.origin_format, searchBookBean.sourceName)
            }
            // Outlined rounded badge: a 0.3 dp stroke, a 3 dp corner radius and the summary text
            // colour.
            holder1.tvState.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                ScreenUtil.dp2px(0.3f).toInt(),
                ScreenUtil.dp2px(3.0f).toFloat(),
                this.sumTxtClr,
                0
            )
            holder1.tvKind.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                ScreenUtil.dp2px(0.3f).toInt(),
                ScreenUtil.dp2px(3.0f).toFloat(),
                ColorUtil.adjustAlpha(this.sumTxtClr, 0.75f),
                0
            )
            // The kind badge stroke, the kind text and the search-icon tint all use the same blend
            // of the control and summary colours at 0.75, so they match.
            holder1.tvKind.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                ScreenUtil.dp2px(0.3f).toInt(),
                ScreenUtil.dp2px(3.0f).toFloat(),
                ColorUtil.blendColors(
                    this.ctrClr,
                    this.sumTxtClr,
                    0.75f
                ),
                0
            )
            holder1.tvKind.setTextColor(
                ColorUtil.blendColors(
                    this.ctrClr,
                    this.sumTxtClr,
                    0.75f
                )
            )
            DrawableCompat.setTintList(
                holder1.icSearch.getDrawable(), ColorStateList.valueOf(
                    ColorUtil.blendColors(
                        this.ctrClr,
                        this.sumTxtClr,
                        0.75f
                    )
                )
            )
            // Visibility and enabled state are reset on every bind because a recycled row keeps
            // whatever state it had before.
            holder1.icSearch.visibility = View.VISIBLE
            holder1.icSearch.isEnabled = true
            holder1.itemView.background = UIDrawableUtil.getNormalRippleBgMaskOnly(activity, 0)
            // The listener is read at click time, so one set after binding still gets clicks, and
            // a null listener makes clicks do nothing. The position and item are the ones captured
            // at bind time.
            holder1.itemView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.clickItem(holder1.ivCover, i, searchBookBean);
                }
            }
            holder1.icSearch.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.clickAddShelf(holder1.icSearch, i, searchBookBean);
                }
            }
        }
    }

    /**
     * Every row uses the same layout, which matches the single view type returned by getIViewType.
     */
    override fun onCreateIViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.book_search_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Clears before adding, so null or empty input leaves an empty list; the full refresh is sent
     * while the write lock is still held.
     */
    fun replaceAll(list: List<BookSearch>?) {
        try {
            this.lock.writeLock().lock()
            this.searchBooks.clear()
            if (!list.isNullOrEmpty()) {
                this.searchBooks.addAll(list)
            }
            notifyDataSetChanged()
        } finally {
            this.lock.writeLock().unlock()
        }
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * All rows share view type 0.
     */
    override fun getIViewType(position: Int): Int {
        return 0
    }
    /**
     * clickItem receives the cover view and clickAddShelf receives the search icon, along with the
     * bound position and item.
     */
    interface OnItemClickListener {
        fun clickItem(view: View, position: Int, searchBook: BookSearch)
        fun clickAddShelf(view: View, position: Int, searchBook: BookSearch)
    }


}
