/*
 * Merges bookshelf entries, search results and loaded ad views into one typed list that a
 * RecyclerView can show. setShelf, setSearch and the ad-loader callbacks change their own backing
 * list while holding dataLock, then call buildData. buildData rebuilds listData, inserts the ads,
 * indexes rows by noteUrl and posts a snapshot to the UI thread. Group-selection state is guarded
 * separately by groupSelectLock; its changes refresh only the affected rows through noteUrlIndices
 * and report over RxBus2. convert binds each item kind, but only while the activity is still
 * alive.
 */
package com.rendalin.miiread.ui.adps

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.view.book.BookSearchAct
import com.rendalin.miiread.ui.widget.views.UILoadingView
import com.rendalin.miiread.ui.widget.views.UISealView
import com.rendalin.miiread.utils.BookCoverUtil
import com.rendalin.miiread.utils.TimeUtils
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.AdsPage
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookKind
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libappshell.model.AdsHelper
import com.briletec.libapputil.ColorUtil
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.SpannableUtil
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlin.math.ceil
import kotlin.math.min

/**
 * listMode chooses the list or grid shelf layout, the ad page code and whether the divider and
 * list-only fields are bound; activate decides whether ads load at construction.
 */
class BookAdapter(
  private val activity: Activity,
  private val listMode: Boolean = true,
  private var activate: Boolean = true
) : BaseDelegateMultiAdapter<BookAdapter.Item, BaseViewHolder>() {

  /**
   * Read at each bind, so the shelf's refresh after the setting changes shows it.
   */
  private val showLastUpdate get() =
    AppConf.bookListInfoFormatType() == AppConf.BookListInfoFormatType.LastUpdate

  /**
   * Only setShelf updates this, and only when it gets a non-empty list. The value 2 turns off
   * group selection in onSelectClick.
   */
  private var shelfSortType = 0
  /**
   * Guards groupSelectModeOn and groupSelectMap, which is keyed by BookShelf.noteUrl. It is
   * separate from dataLock, so selection changes never wait on a list rebuild.
   */
  private val groupSelectLock = ReentrantReadWriteLock()
  private var groupSelectModeOn = false
  private var groupSelectMap = mutableMapOf<String, BookShelf>()

  /**
   * Maps a noteUrl to its row in listData as last built, with ads already counted. If a noteUrl
   * appears twice, the later row wins, so a search row with the same noteUrl as a shelf row
   * overrides it.
   */
  private val noteUrlIndices = mutableMapOf<String, Int>()

  /**
   * Guards listData, listShelf, listSearch and listAd. The lock is reentrant, so buildData can
   * take the write lock again inside callers that already hold it. A read lock cannot be upgraded
   * to a write lock, though.
   */
  private val dataLock = ReentrantReadWriteLock()
  private val listData = mutableListOf<Item>()
  private val listShelf = mutableListOf<BookShelf>()
  private val listSearch = mutableListOf<BookSearch>()
  private val listAd = mutableListOf<View>()

  init {
    // The view type of a row is simply Item.type, which matches the ItemType ids registered below.
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<Item>() {
      override fun getItemType(data: List<Item>, position: Int): Int {
        return data[position].type
      }
    })

    getMultiTypeDelegate()?.apply {
      addItemType(
        ItemType.Shelf.type, if (listMode) R.layout.shelf_item_list
        else R.layout.shelf_item_grid
      ).addItemType(ItemType.Search.type, R.layout.book_search_item)
        .addItemType(ItemType.Ad.type, R.layout.shelf_item_list_ad)
    }

    // Clicks on menu_more go to the adapter's child-click listener rather than the item-click
    // listener.
    addChildClickViewIds(R.id.menu_more)

    if (activate) {
      reloadAd()
    }
  }

  /**
   * Passing false only records the flag and keeps any ads already held. With onlyIfEmpty, an
   * active adapter reloads only when listAd is empty.
   */
  fun activate(activate: Boolean = true, onlyIfEmpty: Boolean = false) {
    this.activate = activate
    if (activate && (!onlyIfEmpty || listAd.isEmpty())) {
      reloadAd()
    }
  }

  /**
   * This method removes rows straight from the adapter's data and then notifies. listData and
   * noteUrlIndices are not rebuilt here, so they keep the old rows until the next buildData.
   */
  @Synchronized
  fun clearData(withShelf: Boolean = false) {
    try {
      dataLock.writeLock().lock()
      if (withShelf) {
        clearShelf()
      }
      clearSearch()
      notifyDataSetChanged()
    } finally {
      dataLock.writeLock().unlock()
    }
  }

  fun exitSelectMode() {
    try {
      groupSelectLock.writeLock().lock()
      // It iterates over a copy of the keys, so removing entries from the map does not disturb the
      // iteration. Each removed book's row is redrawn without its check mark.
      groupSelectMap.keys.toMutableList().asReversed().forEach {
        groupSelectMap.remove(it)
        refreshItem(it)
      }
      groupSelectModeOn = false
      RxBus2.post(RxBus2Tags.ShelfGroupEditor(false))
      RxBus2.post(RxBus2Tags.ShelfGroupSelected(0))
    } finally {
      groupSelectLock.writeLock().unlock()
    }
  }

  /**
   * This reads listData, which can be ahead of the adapter's data until the runOnUiThread block
   * posted by buildData has run.
   */
  fun getDataItem(position: Int): Item {
    try {
      dataLock.readLock().lock()
      return listData[position]
    } finally {
      dataLock.readLock().unlock()
    }
  }

  /**
   * This returns the backing list itself, not a copy. The read lock is released on return, so the
   * caller's later reads happen outside the lock.
   */
  fun getSearch(): List<BookSearch> {
    try {
      dataLock.readLock().lock()
      return listSearch
    } finally {
      dataLock.readLock().unlock()
    }
  }

  /**
   * This returns the live selection map, not a copy. Like getSearch, the caller reads it outside
   * the lock.
   */
  fun getSelectData(): Map<String, BookShelf> {
    try {
      groupSelectLock.readLock().lock()
      return groupSelectMap
    } finally {
      groupSelectLock.readLock().unlock()
    }
  }

  fun getShelf(): List<BookShelf> {
    try {
      dataLock.readLock().lock()
      return listShelf
    } finally {
      dataLock.readLock().unlock()
    }
  }

  fun inSelectMode(): Boolean {
    try {
      groupSelectLock.readLock().lock()
      return groupSelectModeOn
    } finally {
      groupSelectLock.readLock().unlock()
    }
  }

  /**
   * The first click turns select mode on with that book selected. Later clicks toggle books, and
   * removing the last one turns the mode off. For example: click A (mode on, count 1), click B
   * (count 2), click A (count 1), click B (empty, editor off, count 0).
   */
  fun onSelectClick(bookShelf: BookShelf) {
    // group selection is not available for sort type 2
    if (shelfSortType == 2) {
      return
    }
    try {
      groupSelectLock.writeLock().lock()
      if (!groupSelectModeOn) {
        groupSelectModeOn = true
        selectBook(bookShelf)
        RxBus2.post(RxBus2Tags.ShelfGroupEditor(true))
      } else {
        if (groupSelectMap.containsKey(bookShelf.noteUrl)) {
          unselectBook(bookShelf)
          if (groupSelectMap.isEmpty()) {
            groupSelectModeOn = false
            RxBus2.post(RxBus2Tags.ShelfGroupEditor(false))
          }
        } else {
          selectBook(bookShelf)
        }
      }
      refreshItem(bookShelf.noteUrl)
      RxBus2.post(RxBus2Tags.ShelfGroupSelected(groupSelectMap.size))
    } finally {
      groupSelectLock.writeLock().unlock()
    }
  }

  /**
   * Nothing happens when the noteUrl is null or has no row in the last build.
   */
  fun refreshItem(noteUrl: String?) {
    noteUrlIndices[noteUrl]?.let {
      notifyItemChanged(it)
    }
  }

  /**
   * An empty batch returns at once and keeps the current results.
   */
  fun setSearch(searchList: MutableList<BookSearch>, keyword: String) {
    if (searchList.isNullOrEmpty()) {
      return
    }
    // Merging runs off the calling thread, holding the lock from reading listSearch until it is
    // replaced, so two sources' batches merge one after the other and neither is lost.
    RxUtil.asyncTask {
      val list = mutableListOf<BookSearch>()
      dataLock.writeLock().lock()
      try {
        list.addAll(listSearch)

        // The incoming batch is passed to SearchSourceTask in a separate async task, not on the
        // thread doing the merge.
        RxUtil.asyncTask {
          RxUtil.AsyncTask.SearchSourceTask(searchList).exec()
        }

        // Names and authors are matched separately. A result is dropped when its name matches any
        // shelf book and its author matches any shelf book. For example, with a shelf holding (A,
        // x) and (B, y), the result (A, y) is dropped.
        val currShelfBookNames = listShelf.map { shelf -> shelf.bookInfo?.name }
        val currShelfBookAuthors = listShelf.map { shelf -> shelf.bookInfo?.author }
        val removeList = searchList.filter { search ->
          currShelfBookNames.contains(search.name) && currShelfBookAuthors.contains(search.author)
        }
        val shelfBooks = removeList.toMutableList()
        searchList.removeAll(shelfBooks)

        val trimmedList = mutableListOf<BookSearch>()
        // The first batch is taken whole. Results within one batch are never compared with each
        // other, only with the results already held.
        if (list.isEmpty()) {
          trimmedList.addAll(searchList)
        } else {
          for (i in searchList.indices) {
            val newer = searchList[i]
            var found = false
            for (j in list.indices) {
              val older = list[j]
              // A same-named older entry absorbs the newer one unless author, tag and sourceName
              // all differ. For example, older (N, a, t1, s1) and newer (N, a, t2, s2) share an
              // author, so t2 is added to older as an extra source. Newer (N, b, t2, s2) differs
              // in all three, so the scan moves on.
              if (older.name == newer.name) {
                if (older.author != newer.author && older.tag != newer.tag
                  && older.sourceName != newer.sourceName
                ) {
                  continue
                }
                older.addSourceUrl(newer.tag)
                found = true
                break
              }
            }
            if (!found) {
              trimmedList.add(newer)
            }
          }
        }
        // This caps only how many new entries are added. With a limit of 50, 45 held and 8 new,
        // count is 5 and the first 5 are added. At or over the limit, count is zero or less and
        // nothing is added, but merging into existing entries above still happens.
        val remain = AppConf.searchResultLimit - list.size
        val count = min(remain, trimmedList.size)
        if (count > 0) {
          val moreList = if (trimmedList.size > count) {
            trimmedList.subList(0, count)
          } else {
            trimmedList
          }
          list.addAll(moreList)
        }
        // The whole combined list is re-ordered against the keyword before it replaces listSearch.
        BookMgr.orderSearch(list, keyword)
        listSearch.clear()
        listSearch.addAll(list)
        buildData()
      } finally {
        dataLock.writeLock().unlock()
      }
    }
  }

  fun setShelf(list: MutableList<BookShelf>, sortType: Int = shelfSortType) {
    // Emptying a shelf that has books clears it right away on the calling thread. Every other case
    // is rebuilt on RxUtil.completableCpu's scheduler.
    if (list.isNullOrEmpty() && listShelf.isNotEmpty()) {
      dataLock.write {
        listShelf.clear()
        buildData()
      }
    } else {
      Completable.create {
        try {
          dataLock.writeLock().lock()
          listShelf.clear()
          if (list.isNotEmpty()) {
            shelfSortType = sortType
            // The copy is sorted so the caller's list keeps its order. When the incoming list is
            // empty, shelfSortType keeps its old value.
            val shelfList = list.toMutableList()
            BookMgr.order(shelfList, sortType.toString())
            listShelf.addAll(shelfList)
          }
          buildData()
        } finally {
          dataLock.writeLock().unlock()
        }
      }.compose(RxUtil.completableCpu())
        .subscribe(object : CompletableObserver {
          override fun onSubscribe(d: Disposable) {
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
          }
        })
    }
  }

  fun toggleSelect() {
    try {
      groupSelectLock.writeLock().lock()
      // Only the counts are compared. When every shelf book is selected, everything is cleared;
      // otherwise every shelf book is selected. Select mode itself is left as it is.
      if (groupSelectMap.size == listShelf.size) {
        groupSelectMap.keys.toMutableList().asReversed().forEach {
          groupSelectMap.remove(it)
          refreshItem(it)
        }
      } else {
        groupSelectMap.clear()
        listShelf.forEach {
          groupSelectMap[it.noteUrl] = it
          refreshItem(it.noteUrl)
        }
      }
      RxBus2.post(RxBus2Tags.ShelfGroupSelected(groupSelectMap.size))
    } finally {
      groupSelectLock.writeLock().unlock()
    }
  }

  override fun convert(holder: BaseViewHolder, item: Item) {
    val isFinishing = activity.isFinishing
    val isDestroyed = activity.isDestroyed
    // Glide.with throws for a destroyed activity, so binding is skipped once the activity is
    // finishing or destroyed.
    if (!isFinishing && !isDestroyed) {
      val options = RequestOptions()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .placeholder(R.drawable.ic_book_cover)
      when (item) {
        is Item.Shelf -> {
          val book = item.bean
          val bookInfo: BookInfo? = book.bookInfo
          val img = try {
            // The cover comes from the URL BookCoverUtil builds when there is no local cover. A
            // local value starting with "http" is loaded as a URL, and anything else is treated as
            // a file path.
            if (book.coverLocal.isNullOrEmpty()) {
              Glide.with(activity).load(BookCoverUtil.getCoverUrl(bookInfo))
            } else {
              if (book.coverLocal!!.startsWith("http")) {
                Glide.with(activity).load(book.coverLocal)
              } else {
                Glide.with(activity).load(File(book.coverLocal!!))
              }
            }
          } catch (e: Exception) {
            null
          }
          img?.apply(options)?.into(holder.getView<ImageView>(R.id.cover))
          holder.setText(R.id.name, bookInfo?.name)
          holder.getView<View>(R.id.menu_more).background =
            UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
          if (listMode) {
            holder.setText(R.id.author, bookInfo?.author)
            holder.setText(R.id.chapter_curr, book.chapterName)
            // When last-update mode is on, the chapter name is followed by the lastRefresh date in
            // the active colour, for example " (yyyy-MM-dd)". The span scales from the end of the
            // name to the end of the text, so only the date part is drawn at 0.8 size.
            if (!showLastUpdate) {
              holder.setText(R.id.chapter_last, book.lastChapter)
            } else if (!book.lastChapter.isNullOrEmpty()) {
              val refreshDesc = SpannableUtil.color(
                SkinMgr.getColor(activity, SkinMgr.ResourcesName.control_active_clr),
                " (${
                  TimeUtils.millis2String(
                    book.lastRefresh,
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                  )
                })"
              )
              holder.setText(R.id.chapter_last, SpannableStringBuilder(book.lastChapter).apply {
                append(refreshDesc)
                setSpan(
                  RelativeSizeSpan(0.8F), book.lastChapter!!.length, length,
                  Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
              })
            }
            // The divider is hidden on the last adapter row and whenever dividers are turned off.
            if (AppConf.listDividerEnable && holder.layoutPosition != data.lastIndex) {
              holder.setVisible(R.id.divider, true)
            } else {
              holder.setVisible(R.id.divider, false)
            }
            holder.itemView.background = UIDrawableUtil.getNormalRippleBgMaskOnly(context, 0)
          }
          // books in groups 1 and 2 get no unread marker
          val isUnreadVisible = book.updateNewer && !book.isLoading
              && !arrayOf(1L, 2L).contains(book.groupId)
          holder.setVisible(R.id.unread, isUnreadVisible)
          // Grid mode only toggles the text marker. List mode treats the unread view as a
          // UISealView with a count and highlight, and leaves it alone while the book is loading.
          if (!listMode) {
            holder.setVisible(R.id.unread_desc, isUnreadVisible)
          } else if (!book.isLoading) {
            holder.getView<UISealView>(R.id.unread).run {
              badgeCount = book.unreadChapterCount
              highlight = book.updateNewer
            }
          }
          holder.setVisible(R.id.loading, book.isLoading)
          // Views are recycled, so the animation is started or stopped on every bind to match this
          // book.
          if (book.isLoading) {
            holder.getView<UILoadingView>(R.id.loading).start()
          } else {
            holder.getView<UILoadingView>(R.id.loading).stop()
          }

          try {
            // Selection is read under the read lock. The check circle shows only for selected
            // books in select mode, and menu_more is hidden for every row in select mode.
            groupSelectLock.readLock().lock()
            holder.setVisible(
              R.id.select_circle,
              groupSelectModeOn && groupSelectMap.containsKey(book.noteUrl)
            )
            holder.setVisible(R.id.menu_more, if (groupSelectModeOn) false else true)

            if (groupSelectModeOn) {
              val checked = groupSelectMap.containsKey(book.noteUrl)
              with(holder.getView<ImageView>(R.id.select_check)) {
                when (checked) {
                  // A selected book gets the positive button colours. An unselected one gets the
                  // negative background at 35% alpha and the negative tint.
                  true -> setBackgroundColor(
                    SkinMgr.getColor(
                      activity,
                      SkinMgr.ResourcesName.pop_btn_pos_bg_clr
                    )
                  )
                  else -> setBackgroundColor(
                    ColorUtil.adjustAlpha(
                      SkinMgr.getColor(
                        activity,
                        SkinMgr.ResourcesName.pop_btn_nag_bg_clr
                      ), 0.35F
                    )
                  )
                }
                ImageViewCompat.setImageTintList(
                  this,
                  ColorStateList.valueOf(
                    SkinMgr.getColor(
                      activity,
                      if (checked) SkinMgr.ResourcesName.pop_btn_pos_txt_clr
                      else SkinMgr.ResourcesName.pop_btn_nag_txt_clr
                    )
                  )
                )
              }
            }
          } finally {
            groupSelectLock.readLock().unlock()
          }
        }
        is Item.Search -> {
          val book = item.bean
          // BookKind splits the raw kind value into kind, words and state. Each chip is hidden
          // when its part is empty.
          val bookKind = BookKind(book.kind)

          Glide.with(activity).load(book.coverUrl).apply(options)
            .into(holder.getView<ImageView>(R.id.cover))
          holder.setText(R.id.name, book.name)
          holder.setGone(R.id.kind, bookKind.kind.isNullOrEmpty())
          holder.setText(R.id.kind, bookKind.kind)
          holder.setGone(R.id.word_count, bookKind.words.isNullOrEmpty())
          holder.setText(R.id.word_count, bookKind.words)
          holder.setGone(R.id.state, bookKind.state.isNullOrEmpty())
          holder.setText(R.id.state, bookKind.state)
          holder.setGone(R.id.source_name, book.sourceName.isNullOrEmpty())
          holder.setText(
            R.id.source_name,
            book.sourceName?.let { activity.getString(R.string.origin_format, it) }
          )
          holder.setText(R.id.source_count, String.format("共%d个源", book.sourceNum))
          holder.setVisible(R.id.author, !book.author.isNullOrEmpty())
          holder.setText(
            R.id.author,
            book.author?.let { String.format("作者：%s", it) }
          )
          holder.setVisible(R.id.search, false)
          if (AppConf.listDividerEnable && holder.layoutPosition != data.lastIndex) {
            holder.setVisible(R.id.divider, true)
          } else {
            holder.setVisible(R.id.divider, false)
          }
          holder.itemView.background = UIDrawableUtil.getNormalRippleBgMaskOnly(holder.itemView.context, 0)
          // This shows the last chapter, falling back to the description, and sets null when both
          // are empty.
          holder.setText(
            R.id.chapter_last,
            if (!book.lastChapter.isNullOrEmpty()) book.lastChapter
            else if (!book.desc.isNullOrEmpty()) book.desc else null
          )

          // The state chip is outlined in the summary colour. The kind chip's outline and text,
          // and the source-count text, use a 0.75 blend of the active and summary colours.
          SkinMgr.getColor(activity, SkinMgr.ResourcesName.text_summary).let { text_summary ->
            SkinMgr.getColor(activity, SkinMgr.ResourcesName.control_active_clr)
              .let { control_active_clr ->
                holder.getView<View>(R.id.state).background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                  ScreenUtil.dp2px(0.3F).toInt(),
                  ScreenUtil.dp2px(3F),
                  text_summary,
                  0
                )
                holder.getView<View>(R.id.kind).background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                  ScreenUtil.dp2px(0.3F).toInt(),
                  ScreenUtil.dp2px(3F),
                  ColorUtil.blendColors(control_active_clr, text_summary, 0.75F),
                  0
                )
                holder.getView<TextView>(R.id.source_count)
                  .setTextColor(ColorUtil.blendColors(control_active_clr, text_summary, 0.75F))
                holder.getView<TextView>(R.id.kind)
                  .setTextColor(ColorUtil.blendColors(control_active_clr, text_summary, 0.75F))
              }
          }
        }
        is Item.Ad -> {
          holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"));
          (item.bean.parent as? ViewGroup)?.removeAllViews()
          holder.getView<ViewGroup>(R.id.container).run {
            removeAllViews()
            addView(item.bean)
          }
          holder.setVisible(R.id.divider, listMode && AppConf.listDividerEnable)
        }
      }
    }
  }

  /**
   * Rows go in this order: shelf, then search, then ads. Ad i goes to index 10*i+3 of the growing
   * list. It is skipped when the pre-ad count is below 10*i, and appended when that count is below
   * 10*i+4. For example, 25 rows and 3 ads put ads at indices 3, 13 and 23. With 5 rows, only ad 0
   * is placed, at 3. With 0 rows, ad 0 is appended alone.
   */
  private fun buildData() {
    try {
      dataLock.writeLock().lock()
      listData.clear()
      listShelf.forEach {
        listData.add(Item.Shelf(it))
      }
      listSearch.forEach {
        listData.add(Item.Search(it))
      }

      val dataSize = listData.size
      val adCount = listAd.size
      for (i in 0 until adCount) {
        val insertIndex = 10 * i
        if (dataSize < insertIndex) continue
        val ad = Item.Ad(listAd[i])
        if (dataSize < insertIndex + 4) {
          listData.add(ad) //小列表，数量不足时放到底部
        } else {
          listData.add(insertIndex + 3, ad)
        }
      }
      // The indices are built after the ads are inserted, so they match the positions the adapter
      // will show.
      noteUrlIndices.clear()
      val count = listData.size
      for (i in 0 until count) {
        val key = when (val item = listData[i]) {
          is Item.Search -> item.bean.noteUrl
          is Item.Shelf -> item.bean.noteUrl
          else -> continue
        }
        noteUrlIndices[key] = i
      }
      // The UI thread gets a copy, so later rebuilds of listData cannot change the list while it
      // is being applied.
      val snapshot = listData.toList()
      activity.runOnUiThread {
        data.clear()
        data.addAll(snapshot)
        notifyDataSetChanged()
      }
    } finally {
      dataLock.writeLock().unlock()
    }
  }

  /**
   * This only edits the adapter's data and does not notify. The caller must call
   * notifyDataSetChanged. The return value is the number of results cleared.
   */
  private fun clearSearch(): Int {
    try {
      dataLock.writeLock().lock()
      val clearCount = listSearch.size
      data.removeAll { it is Item.Search }
      listSearch.clear()
      return clearCount
    } finally {
      dataLock.writeLock().unlock()
    }
  }

  /**
   * This works like clearSearch but for shelf rows. The caller must notify.
   */
  private fun clearShelf(): Int {
    try {
      dataLock.writeLock().lock()
      val clearCount = listShelf.size
      data.removeAll { it is Item.Shelf }
      listShelf.clear()
      return clearCount
    } finally {
      dataLock.writeLock().unlock()
    }
  }

  private fun reloadAd() {
    // Grid mode always uses the shelf-grid code. In list mode, the code depends on whether the
    // host is the search screen.
    val code = when {
      !listMode -> AdsPage.ShelfGrid.code
      activity is BookSearchAct -> AdsPage.SearchList.code
      else -> AdsPage.ShelfList.code
    }
    val adWidth = ScreenUtil.getScreenWidth(activity)
    // The old ads are dropped without a rebuild, so listData still shows them until the first new
    // ad arrives or the data is rebuilt.
    dataLock.write { listAd.clear() }
    // One ad is requested per started block of ten rows, matching the spacing in buildData. For
    // example, 25 rows gives ceil(2.5) = 3, and an empty list gives 0. The row count here still
    // includes old ad rows.
    val adCount = ceil(listData.size / 10.0).toInt()
    val useLightTextColor = with(
      SkinMgr.getColor(activity, SkinMgr.ResourcesName.text_default, R.attr.text_default)
    ) {
      ColorUtil.isColorLight(this)
    }
    AdsHelper.loadNewsFeed(activity, code, adWidth, adCount, useLightTextColor,
      { adView ->
        dataLock.write {
          listAd.add(adView)
          buildData()
        }
      }, {
        // The second callback takes an ad view away. A null view is ignored, and a view not in
        // listAd leaves the list unchanged.
        if (it == null) return@loadNewsFeed
        dataLock.write {
          for (i in 0 until listAd.size) {
            if (listAd[i] == it) {
              listAd.removeAt(i)
              buildData()
              break
            }
          }
        }
      }
    )
  }

  /**
   * Callers such as onSelectClick already hold the write lock, and reentrancy lets this method
   * take it again.
   */
  private fun selectBook(bookShelf: BookShelf) {
    try {
      groupSelectLock.writeLock().lock()
      groupSelectMap[bookShelf.noteUrl] = bookShelf
      refreshItem(bookShelf.noteUrl)
    } finally {
      groupSelectLock.writeLock().unlock()
    }
  }

  private fun unselectBook(bookShelf: BookShelf) {
    try {
      groupSelectLock.writeLock().lock()
      groupSelectMap.remove(bookShelf.noteUrl)
      refreshItem(bookShelf.noteUrl)
    } finally {
      groupSelectLock.writeLock().unlock()
    }
  }

  /**
   * type is the view type returned by the delegate registered in init.
   */
  sealed class Item(val type: Int, var index: Int = 0) {

    class Shelf(val bean: BookShelf) : Item(ItemType.Shelf.type)

    class Search(val bean: BookSearch) : Item(ItemType.Search.type)

    class Ad(val bean: View) : Item(ItemType.Ad.type)
  }

  /**
   * These ids are the view types registered in init, each tied to its own layout.
   */
  enum class ItemType(val type: Int) {
    Shelf(0), Search(1), Ad(2)
  }

}
