/*
 * Shows a bottom-sheet dialog with one book's details. It opens either from the shelf, where it
 * starts from a stored BookShelf, or from search results, where it starts from a BookSearch. The
 * constructor inflates the binding and sets the starting book state, and init() must then be
 * called to show the sheet, fill the views, wire the buttons and listen for source-change events.
 * getBookShelfInfo and changeBookSource load book info and the chapter list from the network and
 * store the result in bookShelf, and updateView redraws everything from bookShelf and inBookShelf.
 * Those fields are written both inside Observable.create blocks and in the observers, and the
 * shelf-write subscriptions outlive the sheet while network fetches are cleared on dismiss.
 */
package com.rendalin.miiread.ui.dlgs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.BlurTransformation
import com.rendalin.miiread.databinding.DialogBookDetailBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.adps.BookGroupAdapter
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.view.book.BookInfoAct
import com.rendalin.miiread.ui.view.book.BookReaderAct
import com.rendalin.miiread.ui.view.book.BookSearchAct
import com.rendalin.miiread.ui.view.book.BookSourceAct
import com.rendalin.miiread.utils.BookCoverUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookGroup
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.model.book.IBook
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.ui.ActMgr
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapparch.ui.widget.recyclerview.manager.GridLayoutManagerFixed
import com.briletec.libapputil.ScreenUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * openFrom must be FROM_BOOKSHELF or FROM_SEARCH. bookBean is cast to BookShelf or BookSearch to
 * match it, so a mismatched pair fails with a ClassCastException.
 */
class DlgBookDetail(private val context: BaseAct<*>, private val openFrom:Int, bookBean:IBook?) {

    /**
     * isShowing reads a counter shared by every instance, so it stays true while any detail sheet
     * is open, not just this one.
     */
    companion object {
        const val FROM_BOOKSHELF = 1
        const val FROM_SEARCH = 2
        /**
         * Incremented in init() and decremented in the dismiss listener. It only returns to zero
         * if each init() is paired with one dismissal.
         */
        private val detailDlgCount = AtomicInteger(0)
        val isShowing: Boolean
            get() = detailDlgCount.get() > 0
    }

    /**
     * Receives the shelf add and remove writes and the info fetch. Nothing in this class clears
     * it.
     */
    private val compositeDisposable = CompositeDisposable()
    // Network fetches only; shelf writes stay in compositeDisposable and finish after a dismiss.
    private val fetches = CompositeDisposable()
    private val layout:DialogBookDetailBinding
    private val viewEvent: ViewEvent

    /**
     * Path or URL of the cover last handed to Glide. upImageView compares against it so that a
     * repeated updateView doesn't reload the same image.
     */
    private var coverPath: String? = null
    /**
     * Built in init() after bindEvent has already run. bindEvent therefore attaches null here, and
     * init() attaches the real listener afterwards.
     */
    private var updateCheckListener: CompoundButton.OnCheckedChangeListener? = null
    private var bookShelf: BookShelf? = null
    /**
     * Decides which action the left button performs and the labels of both buttons. It is set by
     * the add and remove writes and whenever getBookShelfInfo finds a stored copy.
     */
    private var inBookShelf = false
    private var searchBook: BookSearch? = null

    private var dlgNormalHolder:DlgNormalHolder? = null

    /**
     * Cached by updateView and init() so that the author click can start a search without reading
     * bookShelf again.
     */
    private var author:String? = null

    /**
     * Stays null until init(), so every handler that calls fragment!!.dismiss() relies on init()
     * having run first.
     */
    private var fragment: BottomSheetDialogFragmentEx? = null

    init {
        val inflater = LayoutInflater.from(context)
        this.layout = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_book_detail, null, false)
        // Reacts only to R.id.link_jump. It opens the book's noteUrl through an ACTION_VIEW
        // chooser, and a null or empty URL shows a toast instead.
        viewEvent = object : ViewEvent {
            override fun onClick(view: View?) {
                val id = view?.id
                if (id == R.id.link_jump){
                    val noteUrl = bookShelf?.noteUrl
                    if (noteUrl.isNullOrEmpty()){
                        context.toast("获取源站链接异常")
                        return
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val content_url = Uri.parse(noteUrl)
                    intent.data = content_url
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            }
        }

        // The shelf path needs a non-null BookShelf because of the !! calls. It copies noteUrl and
        // tag into a fresh BookSearch so that later code can treat both entry points alike.
        if (openFrom == FROM_BOOKSHELF) {
            this.bookShelf = bookBean as BookShelf?
            this.inBookShelf = true
            this.searchBook = BookSearch()
            this.searchBook!!.noteUrl = bookShelf!!.noteUrl
            this.searchBook!!.tag = bookShelf!!.tag
        } else {
            // The search path looks up any stored shelf copy and starts the network load straight
            // away, before init() has created the fragment.
            this.initBookFormSearch(bookBean as BookSearch?)
        }

    }

    /**
     * Saves bookShelf as a shelf entry. When groupId is 1 or 2, updates are switched off before
     * saving, so the checkbox can't keep them on for those groups. A null bookShelf does nothing.
     */
    private fun addToBookShelf() {
        if (null != bookShelf) {
            Observable.create { e: ObservableEmitter<Boolean> ->
                if (bookShelf!!.groupId == 2L || bookShelf!!.groupId == 1L
                ) {
                    bookShelf!!.updateAllow = false
                }
                BookMgr.saveShelf(bookShelf)
                // The flags change inside the emitter, before the observer runs, so updateView in
                // onNext already sees inBookShelf set to true.
                searchBook!!.currentSource = true
                inBookShelf = true
                e.onNext(true)
                e.onComplete()
            }
                .compose(RxUtil.observableIO())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // The parameter shadows the field. It is the emitted value, and the emitter
                    // only ever emits true, so the failure toast here is reached only through
                    // onError.
                    override fun onNext(inBookShelf: Boolean) {
                        if (inBookShelf) {
                            // Posts the book's own groupId on the "UPDATE_GROUP" tag, whereas
                            // removal and source changes post -1024L.
                            RxBus.get().post("UPDATE_GROUP", bookShelf!!.groupId)
                            updateView()
                        } else {
                            context.toast("放入书架失败!")
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        context.toast("放入书架失败!")
                    }

                    override fun onComplete() {}
                })
        }

    }



    /**
     * Shows the loading overlay with no retry click, then reruns the network load. On success
     * updateView hides the overlay, and on failure getBookShelfError hooks up a retry.
     */
    private fun refresh() {
        layout.rlLoading.visibility = View.VISIBLE
        layout.rlLoading.start()
        layout.rlLoading.setOnClickListener(null)
        this.getBookShelfInfo()
    }

    /**
     * On confirm, the removal is started first and the sheet is dismissed next. The removal
     * subscription sits in compositeDisposable, so the dismiss doesn't cancel it.
     */
    private fun showDeleteBookDlg() {
        DlgUtil.showConfirm(context, R.string.remove_from_bookshelf,
            R.string.sure_remove_from_bookshelf,
            R.string.btn_no, R.string.btn_yes, {
            removeFromBookShelf()
            fragment!!.dismiss()
        }, cancelEnableByTouch = true)
    }

    /**
     * Mirrors addToBookShelf: it deletes the stored entry, clears the flags, and redraws the sheet
     * so the left button becomes "add" again.
     */
    private fun removeFromBookShelf() {
        if (null != bookShelf) {
            Observable.create { e: ObservableEmitter<Boolean> ->
                BookMgr.removeShelf(bookShelf)
                searchBook!!.currentSource = false
                inBookShelf = false
                e.onNext(true)
                e.onComplete()
            }
                .compose(RxUtil.observableIO())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(inBookShelf: Boolean) {
                        if (inBookShelf) {
                            // Posts the fixed value -1024L, not a group id, because the book no
                            // longer belongs to any group.
                            RxBus.get().post("UPDATE_GROUP", -1024L)
                            updateView()
                        } else {
                            context.toast("删除书籍失败！")
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        context.toast("删除书籍失败！")
                    }

                    override fun onComplete() {}
                })
        }

    }

    /**
     * Hides both the update row and its checkbox for groups 1 and 2. For example, groupId 2 gives
     * GONE and groupId 3 gives VISIBLE.
     */
    private fun updateUpdateCheckView() {
        layout.bookEnableUpdate.visibility = if (bookShelf!!.groupId == 2L || bookShelf!!.groupId == 1L) View.GONE else View.VISIBLE
        layout.bookEnableUpdateCheck.visibility =
            if (bookShelf!!.groupId == 2L || bookShelf!!.groupId == 1L) View.GONE else View.VISIBLE
        // Detaches the listener before setting isChecked. Otherwise this programmatic change would
        // fire updateCheckListener, which saves the shelf, which calls updateView, which loops
        // back here.
        layout.bookEnableUpdateCheck.setOnCheckedChangeListener(null)
        layout.bookEnableUpdateCheck.isChecked = bookShelf!!.updateAllow
        layout.bookEnableUpdateCheck.setOnCheckedChangeListener(updateCheckListener)
    }

    /**
     * Wires the sheet's buttons. Each handler reads bookShelf when it is clicked, not when it is
     * bound, so later changes to bookShelf are picked up.
     */
    private fun bindEvent() {
        layout.ivBlurCover.setOnClickListener(null)
        layout.changeOrigin.setOnClickListener {
            BookSourceAct.start(context, bookShelf!!)
        }
        val readListener = View.OnClickListener {
            // Hands a clone to the reader so that later changes made in the sheet don't alter the
            // object the reader holds.
            val shelf = if (bookShelf != null) bookShelf!!.clone() else null
            BookReaderAct.startThis(context, shelf)
            fragment!!.dismiss()
        }
        layout.rightBtn.setOnClickListener(readListener)
        layout.bookReload.setOnClickListener { refresh() }
        layout.bookEditInfo.setOnClickListener { jumpBookInfoEdit() }
        layout.bookEnableUpdateCheck.setOnCheckedChangeListener(updateCheckListener)
        layout.bookEnableUpdate.setOnClickListener{
            // Calls the listener directly with the toggled value rather than toggling the
            // checkbox. The box itself is only re-synced when updateView runs after the save.
            updateCheckListener!!.onCheckedChanged(layout.bookEnableUpdateCheck,!layout.bookEnableUpdateCheck.isChecked)
        }
        layout.authorName.setOnClickListener{
            if (TextUtils.isEmpty(author)){
                return@setOnClickListener
            }
            // A search screen is only started when none exists, but the sheet is dismissed in
            // either case.
            if (!ActMgr.isExist(BookSearchAct::class.java)){
                BookSearchAct.start(context,author!!)
            }
            fragment!!.dismiss()
        }
    }

    /**
     * Only used in shelf mode. If BookMgr returns no shelf for the chosen result, the overlay that
     * the source-change handler showed stays up.
     */
    private fun changeBookSource(searchBook: BookSearch) {
        val targetShelf:BookShelf? = BookMgr.getShelf(searchBook)
        if (null == targetShelf) {
            return
        }
        // Carries the reading position (index, last chapter, chapter name, chapter index and page)
        // over to the new source before its info is fetched.
        targetShelf.index = bookShelf!!.index
        targetShelf.lastChapter = bookShelf!!.lastChapter
        targetShelf.chapterName = bookShelf!!.chapterName
        targetShelf.setChapterIndexFix(bookShelf!!.chapterIndex)
        targetShelf.setChapterPageFix(bookShelf!!.chapterPage)
        // The info fetch and the chapter-list fetch are chained. On error, updateView redraws the
        // old book and hides the overlay, and the stored shelf is left unchanged.
        NetBookModel.getInstance().getBookInfo(targetShelf).flatMap { newBookShelf ->
                NetBookModel.getInstance().getChapterList(newBookShelf)
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { fetches.add(it) }
            .subscribe(object : SimpleObserver<BookShelf>() {
                override fun onError(e: Throwable) {
                    updateView()
                    context.toast("换源失败！" + e.message)
                }

                override fun onNext(bookShelfBean: BookShelf) {
                    saveChangedBook(bookShelfBean)
                }
            })
    }

    /**
     * In shelf mode the edit screen receives only noteUrl. In search mode it receives the whole
     * BookSearch as the "searchBook" extra.
     */
    private fun jumpBookInfoEdit() {
        if (openFrom == FROM_BOOKSHELF) {
            BookInfoAct.startThis(context, bookShelf!!.noteUrl)
        } else {
            val intent = Intent(context, BookInfoAct::class.java)
            intent.putExtra("searchBook", searchBook)
            context.startActivity(intent)
        }
        fragment!!.dismiss()
    }

    /**
     * Replaces the stored book with the one from the new source. Cover, group and transcode flags
     * come from the old entry, and the chapter index is mapped across by BookMgr.getChapterIndex.
     */
    private fun saveChangedBook(newBookShelf: BookShelf) {
        Observable.create { o: ObservableEmitter<BookShelf> ->
            if (newBookShelf.chapterCountFix <= bookShelf!!.chapterCountFix) {
                // the new source has no more chapters than the old one
                newBookShelf.updateNewer = false
            }
            newBookShelf.coverLocal = bookShelf!!.coverLocal
            // This has to come before the getChapter call on the next line, which reads the
            // chapter name at the newly set index.
            newBookShelf.setChapterIndexFix(
                BookMgr.getChapterIndex(bookShelf, newBookShelf))
            newBookShelf.chapterName = newBookShelf.getChapter(newBookShelf.chapterIndex).chapterName
            newBookShelf.groupId = bookShelf!!.groupId
            newBookShelf.transcodeOn = bookShelf!!.transcodeOn
            newBookShelf.transcodePrompted = bookShelf!!.transcodePrompted
            // The old entry is removed before the new one is saved, and both happen on the io
            // thread inside the emitter.
            BookMgr.removeShelf(bookShelf)
            BookMgr.saveShelf(newBookShelf)
            o.onNext(newBookShelf)
            o.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<BookShelf>() {
                override fun onNext(bookShelfBean: BookShelf) {
                    RxBus.get().post("UPDATE_GROUP", -1024L)
                    bookShelf = bookShelfBean
                    updateView()
                    val tag = bookShelf!!.tag
                    try {
                        // Worked example: if the last switch was made 30000 ms ago for a book with
                        // the same name, the source picked then loses 450 weight. That previous
                        // source is saved whether or not it was lowered, and the new source is
                        // then recorded and raised.
                        val curTime = System.currentTimeMillis()
                        val bookName = bookShelf!!.bookInfo?.name
                        val savedBookSource = SourceRepo.getSource(tag)
                        // the same book switched again within a minute: lower the previously chosen source
                        if (DlgSourceChangeHolder.savedSource.bookSource != null && curTime - DlgSourceChangeHolder.savedSource.saveTime < 60000 && DlgSourceChangeHolder.savedSource.bookName == bookName) {
                            DlgSourceChangeHolder.savedSource.bookSource!!.increaseWeight(-450)
                        }
                        // Saves the previous selection, which may be null on the first switch. Any
                        // exception in this block is only printed, because the source switch has
                        // already been stored by this point.
                        SourceRepo.saveSource(DlgSourceChangeHolder.savedSource.bookSource)
                        DlgSourceChangeHolder.savedSource.bookName = bookName
                        DlgSourceChangeHolder.savedSource.saveTime = curTime
                        DlgSourceChangeHolder.savedSource.bookSource = savedBookSource
                        savedBookSource?.increaseWeightBySelection()
                        SourceRepo.saveSource(savedBookSource)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    updateView()
                    context.toast(e.message)
                }
            })
    }

    /**
     * A null result dismisses the fragment if one exists and leaves all state as it was.
     */
    private fun initBookFormSearch(bookBean: BookSearch?) {
        if (bookBean == null) {
            fragment?.dismiss()
            return
        }
        this.searchBook = bookBean
        val shelf = BookMgr.getShelf(bookBean)
        this.bookShelf = shelf
        this.getBookShelfInfo()
    }

    /**
     * Reloads from storage by noteUrl, then fetches info and the chapter list. Its disposable goes
     * into both sets, so a dismiss cancels it.
     */
    private fun getBookShelfInfo() {
        Observable.create { e: ObservableEmitter<BookShelf> ->
            val temp = BookMgr.getShelf(bookShelf?.noteUrl)
            // A stored copy takes priority, which is how a search result that is already on the
            // shelf switches the sheet into shelf mode.
            if (temp != null) {
                this.inBookShelf = true
                this.bookShelf = temp
            }
            // If nothing is stored and bookShelf is null, the !! throws inside create. RxJava then
            // routes the exception to onError, which shows the retry overlay.
            e.onNext(this.bookShelf!!)
            e.onComplete()
        }
            .flatMap { bookShelfBean ->
                NetBookModel.getInstance().getBookInfo(
                    bookShelfBean
                )
            }
            .flatMap { bookShelfBean ->
                NetBookModel.getInstance().getChapterList(
                    bookShelfBean
                )
            }
            .compose(RxUtil.observableIO())
            .subscribe(object : Observer<BookShelf> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    fetches.add(d)
                }

                override fun onNext(bookShelfBean: BookShelf) {
                    setGroupListV()
                    // In shelf mode the chapterIndex held before the fetch is put back onto the
                    // fetched object, so the network copy doesn't replace the reading position.
                    if (openFrom==FROM_BOOKSHELF&&bookShelf!=null){
                        val fix = bookShelf!!.chapterIndex
                        bookShelf = bookShelfBean
                        bookShelf!!.setChapterIndexFix(fix)
                    }else{
                        bookShelf = bookShelfBean
                    }
                    updateView()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    context.toast(e.localizedMessage)
                    getBookShelfError()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Leaves the overlay spinning and makes it tappable. The tap clears its own listener first so
     * that repeated taps start only one reload.
     */
    private fun getBookShelfError() {
        layout.rlLoading.visibility = View.VISIBLE
        layout.rlLoading.start()
        layout.rlLoading.setOnClickListener { v ->
            layout.rlLoading.setOnClickListener(null)
            getBookShelfInfo()
        }
    }

    /**
     * The loading overlay is hidden and the update row refreshed even when bookShelf is null.
     */
    private fun updateView() {
        if (bookShelf != null) {
            val bookInfo = bookShelf!!.bookInfo
            layout.bookName.text = bookInfo?.name
            author = bookInfo?.author
            layout.authorName.text = if(TextUtils.isEmpty(author)) "未知" else author
            // Both buttons and the left click action come from inBookShelf, so this must run again
            // after every add or remove.
            layout.leftBtn.setText(if (inBookShelf) R.string.remove_from_bookshelf else R.string.add_to_shelf)
            layout.rightBtn.setText(if (inBookShelf) R.string.continue_read else R.string.start_read)
            layout.leftBtn.setOnClickListener(
                if (inBookShelf) View.OnClickListener { this.showDeleteBookDlg() }
                else View.OnClickListener { this.addToBookShelf() })
            val sourceTag = bookInfo?.sourceNameFix
            if (!TextUtils.isEmpty(sourceTag)) {
                layout.bookSource.visibility = View.VISIBLE
                layout.bookSource.text = sourceTag
            } else {
                layout.bookSource.visibility = View.INVISIBLE
            }
            // A local cover path takes priority. Otherwise the URL comes from BookCoverUtil.
            upImageView(if (!TextUtils.isEmpty(bookShelf!!.coverLocal)) bookShelf!!.coverLocal
            else BookCoverUtil.getCoverUrl(bookInfo))
            if (!TextUtils.isEmpty(bookShelf!!.bookInfo?.introduce)) {
                layout.bookIntro.text = bookShelf!!.bookInfo?.introduce
                layout.bookIntro.setOnClickListener{
                    // forward the click to the expand container
                    layout.llExpand.performClick()
                }
            } else {
                // With no intro, the expand container loses its background and its click.
                layout.llExpand.background = ColorDrawable(Color.TRANSPARENT)
                layout.llExpand.setOnClickListener(null)
            }
            upChapterSizeTv()
        }
        layout.rlLoading.visibility = View.GONE
        layout.rlLoading.stop()
        layout.rlLoading.setOnClickListener(null)
        this.updateUpdateCheckView()
    }

    private fun upChapterSizeTv(){
    }

    /**
     * Loads one path into two targets: a centre-cropped cover into bookCover and a blurred copy
     * into ivBlurCover. It skips empty paths, a path already loaded, and a finishing activity.
     */
    private fun upImageView(coverPath: String?) {
        if (TextUtils.isEmpty(coverPath)) {
            return
        }
        // Compared before this.coverPath is updated. If one of the skips above fires, the old path
        // is kept.
        if (this.coverPath == coverPath) {
            return
        }
        if (context.isFinishing) {
            return
        }
        this.coverPath = coverPath
        // The "http" prefix also matches https URLs. Any other string is treated as a local file
        // path.
        if (coverPath!!.startsWith("http")) {
            val builder: RequestBuilder<Drawable> = Glide.with(context).load(this.coverPath)
            builder.apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(R.drawable.ic_book_cover)).into(layout.bookCover)
            Glide.with(context).load(this.coverPath)
                .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.drawable.img_cover_gs))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25))).into(layout.ivBlurCover)
        } else {
            val file = File(coverPath)
            val builder: RequestBuilder<Drawable> = Glide.with(context).load(file)
            builder.apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(R.drawable.ic_book_cover)).into(layout.bookCover)
            Glide.with(context).load(file)
                .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.drawable.img_cover_gs))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 25))).into(layout.ivBlurCover)
        }
    }

    /**
     * Builds the group picker from BookRepo.listGroup(), hiding some groups by gid and entry
     * point. A null list becomes empty.
     */
    private fun setGroupListV() {
        val groupList = BookRepo.listGroup()
        // Copied into a mutable list so that the removals below don't touch what BookRepo
        // returned.
        val groupBeanList: MutableList<BookGroup> = groupList?.toMutableList() ?: ArrayList()
        var freshRecGroup: BookGroup? = null
        var localGroup:BookGroup? = null
        when (openFrom) {
            FROM_SEARCH -> {
                for (groupBean in groupBeanList) {
                    if (groupBean.gid == 2L) {
                        freshRecGroup = groupBean
                        break
                    }
                }
                if (null != freshRecGroup) {
                    groupBeanList.remove(freshRecGroup)
                }
            }
            else -> {
                // local books hide groups 0 and 1, all other books hide group 2
                if (bookShelf!!.tag!!.compareTo("loc_book") == 0) {
                    for (groupBean in groupBeanList) {
                        if (groupBean.gid == 0L) {
                            localGroup = groupBean
                        }
                        if (groupBean.gid == 1L) {
                            freshRecGroup = groupBean
                        }
                        if (null != localGroup && null != freshRecGroup) break
                    }

                    if (null != localGroup) {
                        groupBeanList.remove(localGroup)
                    }

                    if (null != freshRecGroup) {
                        groupBeanList.remove(freshRecGroup)
                    }
                } else {
                    for (groupBean in groupBeanList) {
                        if (groupBean.gid == 2L) {
                            freshRecGroup = groupBean
                            break
                        }
                    }
                    if (null != freshRecGroup) {
                        groupBeanList.remove(freshRecGroup)
                    }
                }
            }
        }
        // Worked example: with gids [0,1,2,3], search mode shows [0,1,3], a "loc_book" tag shows
        // [2,3], and any other tag shows [0,1,3]. The span count equals the list size so all
        // groups share one row, and an empty list falls back to 1.
        val layoutManager: GridLayoutManagerFixed = GridLayoutManagerFixed(context, if (groupBeanList.size != 0) groupBeanList.size else 1)
        layout.grpRecyclerview.layoutManager = layoutManager
        val adapter = BookGroupAdapter(context, bookShelf!!, inBookShelf)
        adapter.setBookGroupBeans(groupBeanList)
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                if (openFrom == FROM_BOOKSHELF) {
                    RxBus.get().post("UPDATE_GROUP", -1024L)
                }
                // Recomputes updateAllow from groupId after a group is picked, then redraws the
                // update row so groups 1 and 2 hide it.
                bookShelf!!.updateAllow = bookShelf!!.groupId != 2L && bookShelf!!.groupId != 1L
                updateUpdateCheckView()
            }
        })
        layout.grpRecyclerview.adapter = adapter
    }

    /**
     * The content background starts transparent and gets the bottom-sheet background only when
     * SkinMgr.skinResources() returns null.
     */
    private fun setViewBg() {
        layout.rightBtn.setBackground(UIDrawableUtil.getDlgBtnBg(context, false))
        layout.leftBtn.setBackground(UIDrawableUtil.getDlgBtnBg(context, true))
        layout.iflContent.setBackground(ColorDrawable(Color.TRANSPARENT))
        if (SkinMgr.skinResources() == null) {
            layout.iflContent.setBackground(UIDrawableUtil.getBottomSheetBg(context))
        }
        layout.bookReload.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(context,Color.TRANSPARENT))
        layout.bookEnableUpdate.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(context,Color.TRANSPARENT))
        layout.bookEditInfo.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(context,Color.TRANSPARENT))
        layout.changeOrigin.setBackground(UIDrawableUtil.getDlgBtnBg(context,false))
        layout.bookReload.setBackground(UIDrawableUtil.getDlgBtnBg(context,false))
        layout.bookEditInfo.setBackground(UIDrawableUtil.getDlgBtnBg(context,false))
        CompoundButtonCompat.setButtonTintList(layout.bookEnableUpdateCheck, UIDrawableUtil.getCheckBoxBg(context))
    }


    /**
     * Must be called once after construction. It increments the counter, registers on RxBus and
     * shows the fragment before any views are filled.
     */
    fun init() {
        detailDlgCount.incrementAndGet()
        RxBus.get().register(this)
        val root: View = layout.root
        fragment = BottomSheetDialogFragmentEx()
        // Undoes each registration made in init(). fetches is cleared here, so in-flight network
        // loads stop while shelf writes continue.
        fragment!!.setDismissListener{
            dlgNormalHolder!!.dismiss()
            RxBus.get().unregister(this)
            RxBus2.unsubscribe(fragment!!)
            fetches.clear()
            detailDlgCount.decrementAndGet()
        }
        fragment!!.setContentView(root)
        fragment!!.show(context.supportFragmentManager, "tagId=2131492961")
        this.dlgNormalHolder = DlgNormalHolder(context)
        // In search mode the views are pre-filled from the BookSearch before the network result
        // arrives. A null searchBook returns early, which leaves the events and listeners below
        // unbound.
        if (openFrom == FROM_SEARCH){
            if (null == searchBook) {
                return
            }
            upImageView(searchBook!!.coverUrl)
            layout.bookName.text = searchBook!!.name
            author = searchBook!!.author
            layout.authorName.text = if(TextUtils.isEmpty(author)) "未知" else author
            val source = if (!searchBook!!.sourceName.isNullOrEmpty()) searchBook!!.sourceName else "未知"
            layout.bookSource.text = source
            layout.leftBtn.setText(R.string.add_to_shelf)
            layout.rightBtn.setText(R.string.start_read)
            layout.rightBtn.setOnClickListener{
            }
        }
        // updateView hides the loading overlay, and runs before the listeners and RxBus2
        // subscription are set up.
        this.updateView()
        this.setViewBg()
        this.bindEvent()
        this.setGroupListV()
        // Tied to the fragment, so RxBus2.unsubscribe(fragment) in the dismiss listener removes
        // it. Shelf mode swaps the stored book through changeBookSource, while search mode reloads
        // from the new result.
        RxBus2.subscribe(fragment, RxBus2Tags.BookSourceChange::class.java) { bookSourceChange: RxBus2Tags.BookSourceChange ->
            layout.bookSource.text = bookSourceChange.bookSearch.sourceName
            layout.rlLoading.visibility = View.VISIBLE
            layout.rlLoading.start()
            layout.rlLoading.setOnClickListener(null)
            if (openFrom == FROM_BOOKSHELF) {
                this.changeBookSource(bookSourceChange.bookSearch)
            } else {
                this.initBookFormSearch(bookSourceChange.bookSearch)
            }
        }
        // Writes the checkbox value into updateAllow. It persists the change only when the book is
        // on the shelf, and the save then forces false for groups 1 and 2.
        updateCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            bookShelf!!.updateAllow = isChecked
            if (this.inBookShelf) {
                this.addToBookShelf()
            }
        }
        layout.bookEnableUpdateCheck.setOnCheckedChangeListener(updateCheckListener)
        // Only the search path fetches here. The shelf path shows stored data until a reload or
        // source change.
        if (this.openFrom == FROM_SEARCH){
            this.getBookShelfInfo()
        }
        layout.viewEvent =viewEvent
        val addrColor = Color.parseColor("#333333")
        val dimColor = Color.parseColor("#eeeeee")
        layout.linkBar.setViewEvent(viewEvent)
        layout.linkBar.setAddrTextColor(addrColor)
        layout.linkBar.setMenuTextColor(addrColor)
        layout.linkBar.setMenuPageColor(Color.TRANSPARENT)
        layout.linkBar.linkIcon1.setImageResource(R.drawable.ic_browser_back)
        layout.linkBar.linkJump.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(Color.TRANSPARENT,ScreenUtil.dp2px(18f),Color.TRANSPARENT,dimColor)
        // Shows the book's source URL in the link bar. The jump button in it reads noteUrl again
        // when clicked.
        layout.linkBar.linkAddr.text =bookShelf?.noteUrl
    }

}
