/*
 * Shows a book's details and lets the user edit them. It loads a shelf entry by the note URL in
 * the intent; without one, it takes a serialized search result and shows it read-only. initData
 * picks the source and sets transcodeOff, and initView reads that flag, bookShelf and the lazily
 * derived url to choose between the form and a web view of the book's http page. Every cover
 * change writes coverLocal first, then initCover reloads the image. Saving writes the fields back
 * through BookMgr, posts a group update and closes the screen.
 */
package com.rendalin.miiread.ui.view.book

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebViewClient

import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.BookInfoActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgNormalHolder
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.ScreenDirection
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.KanbanImpl
import com.rendalin.miiread.ui.view.helper.WebViewHelper
import com.rendalin.miiread.utils.BookCoverUtil
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.bookread.work.BookMgr
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.perm.PermKeys
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapputil.FileUtils
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ScreenUtil

import java.io.File

/**
 * 更新书架中的图书信息
 */
class BookInfoAct : BaseAct<IPresenter>() , KanbanImpl{

    /**
     * Request code for the image picker started by selectCover and matched in onActivityResult. It
     * must stay distinct from 9712, which the storage permission request uses.
     */
    private val ResultSelectCover = 103

    override fun initInjector(): IPresenter? = null

    @BindAppbar(R.layout.appbar_icon, navIcon = R.drawable.ic_nav_back, title = R.string.book_info)
    private lateinit var appbar: AppbarIconBinding
    @BindLayout(R.layout.book_info_act)
    private lateinit var layout: BookInfoActBinding

    private var dlgNormalHolder: DlgNormalHolder? = null
    /**
     * initData fills at most one of bookShelf and bookSearch: the shelf when noteUrl is non-empty,
     * otherwise the search result.
     */
    private var bookShelf:BookShelf? = null
    private var bookSearch:BookSearch? = null
    /**
     * initData overwrites this only when the intent extra is non-empty, so a value restored in
     * onCreate is otherwise kept.
     */
    private var noteUrl:String? = null
    /**
     * True while the web view of url is in view instead of the form. For a shelf book it is the
     * inverse of the stored transcodeOn, and initData never sets it true for a local book.
     */
    private var transcodeOff:Boolean = false

    /**
     * Lazy, so the first read fixes it; a read before bookShelf is assigned would leave it false
     * for good.
     */
    private val localBook: Boolean by lazy {
        bookShelf?.tag == BookShelf.LOCAL_TAG
    }
    /**
     * Prefers the shelf's note URL over the search result's and keeps it only if it starts with
     * http, so any other value gives null. Being lazy, it is computed once from whichever source
     * was set at the first read.
     */
    private val url: String? by lazy {
        val bookUrl: String? = bookShelf?.noteUrl ?: bookSearch?.noteUrl
        if (bookUrl?.startsWith("http") == true) bookUrl else null
    }

    /**
     * One listener shared by the form and appbar bindings, dispatching on the clicked view's id.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.menu_icon1 -> saveInfo()
                R.id.menu_icon2 -> changeTranscode()
                // Hands url to an external browser through a chooser; nothing happens when url is
                // null or empty.
                R.id.link_jump -> {
                    if (url.isNullOrEmpty()) return
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    context.startActivity(Intent.createChooser(intent,"请选择浏览器"))
                }
            }
        }
    }

    /**
     * Switching from the form to the web page is refused while offline, because the web view then
     * loads url; switching back to the form is always allowed.
     */
    private fun changeTranscode() {
        if (url.isNullOrEmpty()) return
        val netOff = !NetworkUtil.isNetWorkAvailable()
        if (netOff && !transcodeOff) {
            toast("暂无网络，请稍后重试转码")
            return
        }
        transcodeOff = !transcodeOff
        // For a shelf book the new state is persisted as transcodeOn, the inverse of transcodeOff,
        // before the screen changes.
        bookShelf?.let {shelf ->
            shelf.transcodeOn = !transcodeOff
            BookRepo.updateShelf(shelf)
        }
        // Web page mode locks the screen to portrait; form mode returns to the default
        // orientation.
        val direction = if (transcodeOff) ScreenDirection.Portrait else ScreenDirection.Default
        setOrientation(direction)
        toast(if (transcodeOff) "转码模式已关闭" else "转码模式已开启")
        appbar.menuIcon1.visibility = if (!transcodeOff && bookShelf != null) VISIBLE else GONE
        layout.webView.visibility = if (transcodeOff) VISIBLE else GONE
        layout.scrollView.visibility = if (transcodeOff) GONE else VISIBLE
        if (transcodeOff) {
            layout.webView.loadUrl(url ?: "")
        }
        // Only shelf books notify the reader, posting url with the new transcodeOn value; for a
        // search result only this screen changes.
        bookShelf?.let {
            it.transcodeOn = !transcodeOff
            RxBus2.post(RxBus2Tags.UpdateReaderTranscodeChange(url,!transcodeOff))
        }
    }

    /**
     * Picks the cover source. An empty coverLocal loads the URL BookCoverUtil derives from
     * bookInfo, an http value loads as a URL, and any other value loads as a file path. Returns
     * early while finishing, and does nothing for a search result because bookShelf is null.
     */
    private fun initCover(){
        if (isFinishing) return
        bookShelf?.let {shelf ->
            if (TextUtils.isEmpty(shelf.coverLocal)) {
                Glide.with(this)
                    .load(BookCoverUtil.getCoverUrl(shelf.bookInfo))
                    .apply(RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.drawable.ic_book_cover))
                    .into(layout.ivCover)
            }else{
                val cover = shelf.coverLocal!!
                if (cover.startsWith("http")) {
                    Glide.with(this)
                        .load(shelf.coverLocal)
                        .apply(RequestOptions().dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(R.drawable.ic_book_cover))
                        .into(layout.ivCover)
                }else {
                    Glide.with(this)
                        .load(File(cover))
                        .apply(RequestOptions().dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(R.drawable.ic_book_cover))
                        .into(layout.ivCover)
                }
            }
        }
    }

    /**
     * The save icon is shown only when bookShelf is set, and the !! calls here rely on that.
     */
    private fun saveInfo() {
        // A null bookInfo leaves name, author and introduce untouched, while coverLocal is still
        // overwritten.
        bookShelf!!.bookInfo?.name = layout.tieBookName.text.toString()
        bookShelf!!.bookInfo?.author = layout.tieBookAuthor.text.toString()
        bookShelf!!.bookInfo?.introduce = layout.tieBookJj.text.toString()
        // An empty cover field makes initCover fall back to the derived cover URL.
        bookShelf!!.coverLocal = layout.tieCoverUrl.text.toString()
        initCover()
        BookMgr.saveShelf(bookShelf)
        RxBus.get().post("UPDATE_GROUP", -1024L)
        // Hides the keyboard while the focused view still exists, before finish.
        SoftInputUtil.hideIMM(currentFocus)
        finish()
    }

    /**
     * Offers any openable image; the result comes back in onActivityResult under
     * ResultSelectCover.
     */
    private fun selectCover() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, ResultSelectCover)
    }

    /**
     * With a non-empty noteUrl, it loads the shelf entry into the editable form. Otherwise it
     * shows the serialized search result read-only, with the cover buttons hidden. If the chosen
     * source is missing, the activity finishes.
     */
    override fun initData() {
        dlgNormalHolder = DlgNormalHolder(this)
        if (!TextUtils.isEmpty(intent.getStringExtra("noteUrl"))) {
            noteUrl = intent.getStringExtra("noteUrl")
        }
        if (!TextUtils.isEmpty(noteUrl)) {
            bookShelf = BookMgr.getShelf(noteUrl!!)
            bookShelf?.let {
                layout.tieBookName.setText(it.bookInfo?.name)
                layout.tieBookAuthor.setText(it.bookInfo?.author)
                layout.tieBookJj.setText(it.bookInfo?.introduce)
                if (TextUtils.isEmpty(it.coverLocal)) {
                    layout.tieCoverUrl.setText(BookCoverUtil.getCoverUrl(it.bookInfo))
                }else {
                    layout.tieCoverUrl.setText(it.coverLocal)
                }
                initCover()
                // Local books always start on the form. A remote shelf book with transcodeOn false
                // starts on the web page, since transcodeOff becomes true.
                transcodeOff = !localBook && !it.transcodeOn
            }?: finish()
        } else {
            // as? yields null for an absent or wrong-typed extra, which leads to finish.
            bookSearch = intent.getSerializableExtra("searchBook") as? BookSearch
            bookSearch?.let {
                layout.tieBookName.setText(it.name)
                layout.tieBookAuthor.setText(it.author)
                layout.tieBookJj.setText(it.introduce)
                layout.tieCoverUrl.setText(it.coverUrl)
                Glide.with(this)
                    .load(it.coverUrl)
                    .apply(RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.drawable.ic_book_cover))
                    .into(layout.ivCover)
                layout.tieBookName.isEnabled = false
                layout.tieBookAuthor.isEnabled = false
                layout.tieCoverUrl.isEnabled = false
                layout.tieBookJj.isEnabled = false
                layout.tvChangeCover.visibility = GONE
                layout.tvRefreshCover.visibility = GONE
                layout.tvSelectCover.visibility = GONE
                // A search result with an http url opens on the web page; without one, the form is
                // shown.
                transcodeOff = !url.isNullOrEmpty()
            } ?: finish()
        }
    }

    override fun initEvent() {
        super.initEvent()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        // Asks for storage permission under code 9712; the grant path in onPermissionsGranted or
        // onActivityResult then calls selectCover.
        layout.tvSelectCover.setOnClickListener{
            requirePermissions(9712, PermKeys.PERMS_STORAGE, R.string.bg_image_per)
        }
        layout.tvChangeCover.setOnClickListener{
            // The cover chosen on the source screen returns through the BookSourceChangeCover
            // subscription below.
            BookSourceAct.start(context, bookShelf!!, true)
        }
        // Applies whatever is typed in the cover field to the preview without saving; only
        // saveInfo persists it.
        layout.tvRefreshCover.setOnClickListener{
            bookShelf!!.coverLocal = layout.tieCoverUrl.text.toString()
            initCover()
        }
        // The subscription is bound to this activity and released in onDestroy.
        RxBus2.subscribe(this, RxBus2Tags.BookSourceChangeCover::class.java) {
            layout.tieCoverUrl.setText(it.bookSearch.coverUrl)
            bookShelf!!.coverLocal = it.bookSearch.coverUrl
            initCover()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        layout.viewEvent = viewEvent
        appbar.viewEvent = viewEvent
        appbar.toolbar.navigationIcon =
                getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this,"toolbar_widget"))
        appbar.menuIcon1.setImageResource(R.drawable.ic_save)
        appbar.menuIcon1.visibility = if (bookShelf != null) VISIBLE else GONE
        layout.tvSelectCover.background = UIDrawableUtil.getDlgBtnBg(this,true)
        layout.tvChangeCover.background = UIDrawableUtil.getDlgBtnBg(this,true)
        layout.tvRefreshCover.background = UIDrawableUtil.getDlgBtnBg(this,true)
        layout.tilBookName.hint = resources.getString(R.string.book_name)
        layout.tilBookAuthor.hint = resources.getString(R.string.author)
        layout.tilCoverUrl.hint = resources.getString(R.string.cover_path)
        layout.tilBookJj.hint = resources.getString(R.string.book_intro)
        // The transcode toggle appears only for a non-local book with an http url; changeTranscode
        // itself also returns early without url.
        appbar.menuIcon2.visibility = if (!url.isNullOrEmpty() && !localBook) VISIBLE else GONE
        appbar.menuIcon2.setImageResource(R.drawable.ic_transcode)
        // This later assignment is the one that decides the save icon. It is shown only when there
        // is a shelf book and the form, not the web page, is in view.
        appbar.menuIcon1.visibility = if (bookShelf != null && (url.isNullOrEmpty() || !transcodeOff)) VISIBLE else GONE
        // These two visibilities are complementary, so exactly one of the web view and the form
        // shows. For example, a null url shows the form whatever transcodeOff is.
        layout.webView.visibility = if (!url.isNullOrEmpty() && transcodeOff) VISIBLE else GONE
        layout.scrollView.visibility = if (url.isNullOrEmpty() || !transcodeOff) VISIBLE else GONE
        if (transcodeOff) {
            layout.webView.loadUrl(url ?: "")
        }

        // The link bar uses fixed colours rather than the skin colour used for the navigation
        // icon.
        val textColor = Color.parseColor("#333333")
        val normalColor = Color.parseColor("#EEEEEE")
        layout.linkBar.setAddrTextColor(textColor)
        layout.linkBar.setMenuTextColor(textColor)
        layout.linkBar.setMenuPageColor(Color.TRANSPARENT)
        layout.linkBar.linkIcon1.setImageResource(R.drawable.ic_browser_back)
        layout.linkBar.linkJump.background = UIDrawableUtil.getNormalStrokeRoundRectDrawable(
            Color.TRANSPARENT,
            ScreenUtil.dp2px(18f),
            Color.TRANSPARENT,
            normalColor,
        )
        layout.linkBar.linkAddr.text = url

        // The web view is set up only when there is an http url. A plain WebViewClient keeps link
        // navigation inside this view instead of handing it to a browser.
        if (!url.isNullOrEmpty()) {
            WebViewHelper.init(this, layout.webView)
            layout.webView.webViewClient = object : WebViewClient() {}
        }
    }

    /**
     * A picked image's content URI is converted to a path by FileUtils.getPath and applied like a
     * typed cover; cancelled or empty picks change nothing. Code 9712 re-checks storage permission
     * before calling selectCover.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ResultSelectCover) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    layout.tieCoverUrl.setText(FileUtils.getPath(this, data.data))
                    bookShelf!!.coverLocal = layout.tieCoverUrl.text.toString()
                    initCover()
                }
            }
        } else if (requestCode == 9712) {
            if (!hasPermissions(PermKeys.PERMS_STORAGE)) {
                toast(R.string.bg_image_per)
            } else {
                selectCover()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores noteUrl so a recreated activity reloads the same shelf entry;
        // onSaveInstanceState writes it.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("noteUrl"))) {
            noteUrl = savedInstanceState.getString("noteUrl")
        }
    }

    override fun onDestroy() {
        RxBus2.unsubscribe(this)
        SoftInputUtil.hideIMM(currentFocus)
        // dlgNormalHolder is created in initData, and the !! relies on that having run.
        dlgNormalHolder!!.dismiss()
        super.onDestroy()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // A denied cover permission only shows a message.
        if (requestCode == 9712) {
            toast(R.string.bg_image_per)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 9712) {
            selectCover()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("noteUrl",noteUrl)
    }

    companion object{

        /**
         * Entry point for shelf mode. A null or empty noteUrl sends initData down the search path,
         * and this launcher supplies no searchBook extra, so the screen then finishes.
         */
        @JvmStatic
        fun startThis(context: Context, noteUrl: String?){
            val starter = Intent(context, BookInfoAct::class.java).apply {
                putExtra("noteUrl", noteUrl)
            }
            context.startActivity(starter)
        }
    }

}
