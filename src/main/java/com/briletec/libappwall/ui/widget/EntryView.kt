/*
 * Shows the app wall's entry apps either as one banner image or as a grid of app tiles, whichever
 * the constructor picks from how many apps AppWallMgr.getEntryApps() returns and whether the first
 * one has a banner URL. The constructor reads the styled attributes into fields, picks and
 * inflates a layout, then calls initView, which applies those fields, so the attributes must be
 * read before initView runs. Taps open AppInfoActivity for one app or AppListActivity for the full
 * list. applyAppWallStyle can later replace the title and text colors from AppWallStyle. The view
 * hides itself when there are no entry apps or when the banner image fails to load or has zero
 * size.
 */
package com.briletec.libappwall.ui.widget

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.AppWallStyle
import com.briletec.libappwall.R
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.model.EntryType
import com.briletec.libappwall.ui.adps.EntryAdapter
import com.briletec.libappwall.ui.view.AppInfoActivity
import com.briletec.libappwall.ui.view.AppListActivity

class EntryView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers below right after the super call and before this body,
     * so the attribute values assigned here are not reset to their defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EntryView)
        evElevation = ta.getDimension(R.styleable.EntryView_ev_elevation, 0.0f)
        evCornerRadius = ta.getDimension(R.styleable.EntryView_ev_cornerRadius, 0.0f)
        evShowPadding = ta.getBoolean(R.styleable.EntryView_ev_showPadding, false)
        evTitleSize = ta.getDimension(R.styleable.EntryView_ev_titleSize, 0.0f)
        evTitleColor = ta.getColor(R.styleable.EntryView_ev_titleColor, 0)
        evTextSize = ta.getDimension(R.styleable.EntryView_ev_textSize, 0.0f)
        evTextColor = ta.getColor(R.styleable.EntryView_ev_textColor, 0)
        evBackgroundColor = ta.getColor(R.styleable.EntryView_ev_backgroundColor, 0)
        evBackgroundImage = ta.getResourceId(R.styleable.EntryView_ev_backgroundImage, 0)
        ta.recycle()

        val entryApps = AppWallMgr.getEntryApps()
        val first = entryApps.firstOrNull()
        val bannerUrl = first?.bannerUrl
        // More than 5 apps gives RowTwo, exactly one app with a non-empty bannerUrl gives Banner,
        // and anything else gives RowOne. For example, 6 apps give RowTwo, while one app without a
        // banner gives RowOne. An empty list also gets RowOne before it is hidden below.
        entryType = if (entryApps.size > 5) {
            EntryType.RowTwo
        } else if (entryApps.size == 1 && !bannerUrl.isNullOrEmpty()) {
            EntryType.Banner
        } else {
            EntryType.RowOne
        }
        // With no apps the constructor returns before inflating anything, so initView never runs
        // and entryAdapter stays null.
        if (entryApps.isEmpty()) {
            visibility = View.GONE
            return
        }
        // RowOne and RowTwo share the grid layout and differ only in the span count worked out in
        // initView.
        val layoutId = if (entryType == EntryType.Banner) {
            R.layout.entry_view_banner
        } else {
            R.layout.entry_view_row_grid
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        initView()
    }

    private val rowMaxCount: Int = 5
    private var evElevation: Float = 0f
    private var evCornerRadius: Float = 0f
    private var evShowPadding: Boolean = false
    private var evTitleSize: Float = 0f
    private var evTitleColor: Int = 0
    private var evTextSize: Float = 0f
    private var evTextColor: Int = 0
    private var evBackgroundColor: Int = 0
    private var evBackgroundImage: Int = 0
    private var entryType: EntryType? = null
    private var entryAdapter: EntryAdapter? = null

    @SuppressLint("CheckResult")
    private fun initView() {
        val container = findViewById<CardView>(R.id.container)
        if (evCornerRadius > 0) {
            container.radius = evCornerRadius
        }
        if (evElevation > 0) {
            container.elevation = evElevation
        }

        val entryMore = findViewById<ImageView>(R.id.app_next)
        // The more arrow is shown only when AppWallMgr reports more apps. A text color of 0 counts
        // as unset, so the arrow keeps its own tint.
        entryMore.visibility = if (AppWallMgr.hasEntryMore()) View.VISIBLE else View.GONE
        if (AppWallMgr.hasEntryMore()) {
            if (evTextColor != 0) {
                entryMore.imageTintList = ColorStateList.valueOf(evTextColor)
            }
            entryMore.setOnClickListener {
                jump2ListPage()
            }
        }
        // Tapping the banner opens the full list when there are more apps, and otherwise the
        // detail page of the only entry app.
        if (entryType == EntryType.Banner) {
            container.setOnClickListener {
                if (AppWallMgr.hasEntryMore()) {
                    jump2ListPage()
                } else {
                    jump2InfoPage(AppWallMgr.getEntryApps().first())
                }
            }

            val info = AppWallMgr.getEntryApps().first()
            val banner = findViewById<ImageView>(R.id.banner)
            val bannerUrl = AppWallMgr.buildUrl(info.code, info.bannerUrl)
            // The request uses preload(), so Glide binds nothing to the ImageView. The listener
            // sets the drawable itself and returns true to mark the result as handled. On failure
            // it returns false, which leaves the default handling to Glide.
            Glide.with(banner)
                .load(bannerUrl)
                .priority(Priority.IMMEDIATE)
                .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop())
                .addListener(object : RequestListener<Drawable?> {
                    @SuppressLint("CheckResult")
                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // A null resource or one with no intrinsic size reads as 0, and the whole
                        // entry view is then hidden.
                        val srcWidth = resource?.intrinsicWidth ?: 0
                        val srcHeight = resource?.intrinsicHeight ?: 0
                        if (srcWidth == 0 || srcHeight == 0) {
                            this@EntryView.visibility = View.GONE
                            return false
                        }
                        // Multiplying before dividing keeps integer precision. For example, a
                        // 600x200 source on a view measured at 1080 wide gives a height of
                        // 1080*200/600 = 360.
                        val width = banner.measuredWidth
                        // keep the image's aspect ratio at the view's width
                        val height = width * srcHeight / srcWidth
                        val params = ConstraintLayout.LayoutParams(width, height)
                        banner.layoutParams = params
                        banner.setImageDrawable(resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable?>?, isFirstResource: Boolean
                    ): Boolean {
                        this@EntryView.visibility = View.GONE
                        return false
                    }
                })
                .preload()
            // Banner setup ends here, so everything in the else branch applies only to the grid
            // layouts.
            return
        } else {
            // 12dp is turned into pixels. The title gets no bottom padding and the list no top
            // padding, so only the outer edges of the block grow.
            if (evShowPadding) {
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    context.resources.displayMetrics
                ).toInt()
                findViewById<TextView>(R.id.app_title).setPadding(padding, padding, padding, 0)
                findViewById<RecyclerView>(R.id.app_list).setPadding(padding, 0, padding, padding)
            }

            val background = findViewById<View>(R.id.background)
            // A background color takes priority over a background image. The image is used only
            // when no color was set, and 0 serves as the unset value for both.
            if (evBackgroundColor != 0) {
                background.setBackgroundColor(evBackgroundColor)
            } else {
                if (evBackgroundImage != 0) {
                    background.setBackgroundResource(evBackgroundImage)
                }
            }

            val title = findViewById<TextView>(R.id.app_title)
            // When the title is null or empty, its TextView is hidden.
            title.visibility = if (AppWallMgr.entryTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            title.text = AppWallMgr.entryTitle
            if (evTitleSize != 0f) {
                // getDimension already returned pixels, so the size goes straight to the paint
                // without a unit conversion.
                title.paint.textSize = evTitleSize
            }
            if (evTitleColor != 0) {
                title.setTextColor(evTitleColor)
            }

            val appList = findViewById<RecyclerView>(R.id.app_list)
            val apps = AppWallMgr.getEntryApps()
            // Up to 5 apps fill a single row. Above 5, an even count is split into two equal rows
            // and an odd count wraps at 5 columns. For example, 8 apps give 4 columns, 12 give 6,
            // and 7 give 5 columns with 2 apps on the second row.
            val spanCount = if (apps.size > rowMaxCount) {
                if (apps.size % 2 == 0) {
                    apps.size / 2
                } else {
                    rowMaxCount
                }
            } else {
                apps.size
            }

            entryAdapter = EntryAdapter(context, apps)
            entryAdapter!!.textSize = evTextSize
            entryAdapter?.setTextColor(evTextColor)
            appList.layoutManager = GridLayoutManagerFixed(context, spanCount)
            appList.adapter = entryAdapter
        }
    }

    /**
     * The position is used as an index into getEntryApps(), so it only matches the right app when
     * the list has the same order as the one given to the adapter.
     */
    internal var itemListener: OnItemClickListener = object : OnItemClickListener {
        override fun onClick(v: View?, position: Int) {
            val app = AppWallMgr.getEntryApps()[position]
            jump2InfoPage(app)
        }
    }

    /**
     * The "index" extra is the app's position in the full AppWallMgr.apps list, not in the entry
     * list, and it is -1 when indexOf does not find the app.
     */
    fun jump2InfoPage(bean: AppInfo) {
        val intent = Intent(context, AppInfoActivity::class.java)
        intent.putExtra("index", AppWallMgr.apps.indexOf(bean))
        intent.putExtra("bean", bean)
        context.startActivity(intent)
    }

    private fun jump2ListPage() {
        val intent = Intent(context, AppListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Both colors are stored even for a banner, which then returns early because it has no title
     * or grid to recolor. A color of 0 is skipped, so whatever is currently shown stays.
     * notifyDataSetChanged rebinds the grid items so they pick up the new text color.
     */
    fun applyAppWallStyle() {
        evTextColor = AppWallStyle.getEntryTextColor()
        evTitleColor = AppWallStyle.getEntryTitleColor()

        if (entryType == EntryType.Banner) {
            return
        }
        evTitleColor.takeIf { it != 0 }?.let {
            findViewById<TextView>(R.id.app_title)?.setTextColor(evTitleColor)
        }
        evTextColor.takeIf { it != 0 }?.let {
            entryAdapter?.setTextColor(evTextColor)
            entryAdapter?.notifyDataSetChanged()
            if (AppWallMgr.hasEntryMore()) {
                findViewById<ImageView>(R.id.app_next).imageTintList = ColorStateList.valueOf(evTextColor)
            }
        }
    }

    /**
     * Replaces the default listener, which opens the detail page.
     */
    fun setOnEntryClickListener(listener: OnItemClickListener) {
        this.itemListener = listener
    }
}
