/*
 * Shows every SourceMbs field as a labelled input and turns the inputs back into a source for
 * saving, verifying or logging in. The fields list is the only place that links an input to its
 * getter and setter: initView fills inputs through it and bookSource reads them back through it.
 * sourceMbs holds the stored row the form started from; it sets the title and decides which row a
 * changed address replaces. saveSource checks and stores the source inside an Observable that the
 * menu handlers subscribe through RxUtil.observableIO(). A KeyboardHelpPop follows the focused
 * field and inserts its keys' text at the cursor.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.SourceEditActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.widget.dlg.view.KeyboardHelpPop
import com.rendalin.miiread.ui.widget.views.UITextInputLayout
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SourceMgr
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import io.reactivex.Observable

/**
 * Edits one book source (table source_mbs): its address, name, group, UA, login URL and every
 * rule. The appbar saves (menu 1), saves and verifies (menu 2, SourceVerifyAct) and opens the
 * source's login page (menu 3, SourceLoginAct). Without a source URL in the intent it adds a new
 * source.
 */
class SourceEditAct : BaseAct<IPresenter>() {

    companion object {
        /**
         * Intent key for the address of the source to edit. An absent or empty value means a new
         * source.
         */
        private const val KEY_SOURCE_URL = "sourceUrl"

        /**
         * Only the address is passed, and initData loads the row again, so the form shows the
         * stored source rather than the caller's object.
         */
        fun startThis(activity: Activity, sourceMbs: SourceMbs) {
            val intent = Intent(activity, SourceEditAct::class.java)
            intent.putExtra(KEY_SOURCE_URL, sourceMbs.bookSourceUrl)
            activity.startActivity(intent)
        }
    }

    @BindAppbar(R.layout.appbar_icon, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarIconBinding

    @BindLayout(R.layout.source_edit_act)
    private lateinit var layout: SourceEditActBinding

    /**
     * The stored source being edited, null while adding one. Set again after each save, so a
     * later save with a changed address still knows the row it replaces.
     */
    var sourceMbs: SourceMbs? = null

    /**
     * Created on the first focus, reused afterwards, and dismissed in onDestroy.
     */
    private var keyboardHelp: KeyboardHelpPop? = null

    /** One rule field: its label, its input, and how it reads and writes the source. */
    private class Field(
        val label: String,
        val til: UITextInputLayout,
        val tie: EditText,
        val get: (SourceMbs) -> String?,
        val set: (SourceMbs, String?) -> Unit
    )

    /**
     * Built on first use because layout is a lateinit binding that is not ready at construction.
     * The address setter turns null into "", while every other setter stores the null. Adding a
     * rule to the form needs one entry here and one input in the layout.
     */
    private val fields: List<Field> by lazy {
        listOf(
            Field("书源地址(bookSourceUrl)", layout.tilBookSourceUrl, layout.tieBookSourceUrl, { it.bookSourceUrl }, { s, v -> s.bookSourceUrl = v ?: "" }),
            Field("书源名称(bookSourceName)", layout.tilBookSourceName, layout.tieBookSourceName, { it.bookSourceName }, { s, v -> s.bookSourceName = v }),
            Field("书源分组(bookSourceGroup)", layout.tilBookSourceGroup, layout.tieBookSourceGroup, { it.bookSourceGroup }, { s, v -> s.bookSourceGroup = v }),
            Field("搜索地址(ruleSearchUrl)", layout.tilRuleSearchUrl, layout.tieRuleSearchUrl, { it.ruleSearchUrl }, { s, v -> s.ruleSearchUrl = v }),
            Field("搜索列表(ruleSearchList)", layout.tilRuleSearchList, layout.tieRuleSearchList, { it.ruleSearchList }, { s, v -> s.ruleSearchList = v }),
            Field("搜索书名(ruleSearchName)", layout.tilRuleSearchName, layout.tieRuleSearchName, { it.ruleSearchName }, { s, v -> s.ruleSearchName = v }),
            Field("搜索作者(ruleSearchAuthor)", layout.tilRuleSearchAuthor, layout.tieRuleSearchAuthor, { it.ruleSearchAuthor }, { s, v -> s.ruleSearchAuthor = v }),
            Field("搜索分类(ruleSearchKind)", layout.tilRuleSearchKind, layout.tieRuleSearchKind, { it.ruleSearchKind }, { s, v -> s.ruleSearchKind = v }),
            Field("搜索最新章节(ruleSearchLastChapter)", layout.tilRuleSearchLastChapter, layout.tieRuleSearchLastChapter, { it.ruleSearchLastChapter }, { s, v -> s.ruleSearchLastChapter = v }),
            Field("搜索封面(ruleSearchCoverUrl)", layout.tilRuleSearchCoverUrl, layout.tieRuleSearchCoverUrl, { it.ruleSearchCoverUrl }, { s, v -> s.ruleSearchCoverUrl = v }),
            Field("搜索书籍地址(ruleSearchNoteUrl)", layout.tilRuleSearchNoteUrl, layout.tieRuleSearchNoteUrl, { it.ruleSearchNoteUrl }, { s, v -> s.ruleSearchNoteUrl = v }),
            Field("书籍地址正则(ruleBookUrlPattern)", layout.tilRuleBookUrlPattern, layout.tieRuleBookUrlPattern, { it.ruleBookUrlPattern }, { s, v -> s.ruleBookUrlPattern = v }),
            Field("书名(ruleBookName)", layout.tilRuleBookName, layout.tieRuleBookName, { it.ruleBookName }, { s, v -> s.ruleBookName = v }),
            Field("作者(ruleBookAuthor)", layout.tilRuleBookAuthor, layout.tieRuleBookAuthor, { it.ruleBookAuthor }, { s, v -> s.ruleBookAuthor = v }),
            Field("分类(ruleBookKind)", layout.tilRuleBookKind, layout.tieRuleBookKind, { it.ruleBookKind }, { s, v -> s.ruleBookKind = v }),
            Field("简介(ruleIntroduce)", layout.tilRuleIntroduce, layout.tieRuleIntroduce, { it.ruleIntroduce }, { s, v -> s.ruleIntroduce = v }),
            Field("封面(ruleCoverUrl)", layout.tilRuleCoverUrl, layout.tieRuleCoverUrl, { it.ruleCoverUrl }, { s, v -> s.ruleCoverUrl = v }),
            Field("最新章节(ruleBookLastChapter)", layout.tilRuleBookLastChapter, layout.tieRuleBookLastChapter, { it.ruleBookLastChapter }, { s, v -> s.ruleBookLastChapter = v }),
            Field("目录地址(ruleChapterUrl)", layout.tilRuleChapterListUrl, layout.tieRuleChapterListUrl, { it.ruleChapterUrl }, { s, v -> s.ruleChapterUrl = v }),
            Field("目录下一页(ruleChapterUrlNext)", layout.tilRuleChapterListUrlNext, layout.tieRuleChapterListUrlNext, { it.ruleChapterUrlNext }, { s, v -> s.ruleChapterUrlNext = v }),
            Field("目录列表(ruleChapterList)", layout.tilRuleChapterList, layout.tieRuleChapterList, { it.ruleChapterList }, { s, v -> s.ruleChapterList = v }),
            Field("章节名称(ruleChapterName)", layout.tilRuleChapterName, layout.tieRuleChapterName, { it.ruleChapterName }, { s, v -> s.ruleChapterName = v }),
            Field("章节地址(ruleContentUrl)", layout.tilRuleContentUrl, layout.tieRuleContentUrl, { it.ruleContentUrl }, { s, v -> s.ruleContentUrl = v }),
            Field("正文(ruleBookContent)", layout.tilRuleBookContent, layout.tieRuleBookContent, { it.ruleBookContent }, { s, v -> s.ruleBookContent = v }),
            Field("正文下一页(ruleContentUrlNext)", layout.tilRuleContentUrlNext, layout.tieRuleContentUrlNext, { it.ruleContentUrlNext }, { s, v -> s.ruleContentUrlNext = v }),
            Field("发现规则(ruleFindUrl)", layout.tilRuleFindUrl, layout.tieRuleFindUrl, { it.ruleFindUrl }, { s, v -> s.ruleFindUrl = v }),
            Field("登录地址(loginUrl)", layout.tilLoginUrl, layout.tieLoginUrl, { it.loginUrl }, { s, v -> s.loginUrl = v }),
            Field("浏览器标识(httpUserAgent)", layout.tilHttpUserAgent, layout.tieHttpUserAgent, { it.httpUserAgent }, { s, v -> s.httpUserAgent = v })
        )
    }

    /**
     * The source as the form shows it: a copy of the stored one (keeping its order, weight and
     * switches) with every field taken from the inputs. Blank inputs become null, and the address
     * loses surrounding blanks and trailing slashes, as SourceMgr.save stores it.
     */
    val bookSource: SourceMbs
        get() {
            val old = sourceMbs
            // Reading starts from the stored source, so properties without an input keep their
            // stored values, while the fields are written onto the result of copy().
            val source = old?.copy() ?: SourceMbs()
            fields.forEach { f ->
                val text = f.tie.text?.toString()
                // Blank means whitespace only, so an input of "  " clears that rule to null.
                f.set(source, if (text.isNullOrBlank()) null else text)
            }
            source.bookSourceUrl = source.bookSourceUrl.trim().replace("/+$".toRegex(), "")
            // A source of the new format is written back through its own row while its address
            // stays the same.
            if (old != null && old.bookSourceUrl == source.bookSourceUrl) {
                source.sourceLgd = old.sourceLgd
            }
            return source
        }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_icon1 -> {
                    SoftInputUtil.hideIMM(currentFocus)
                    // bookSource is read right away on this thread. The checks and the store run
                    // when the Observable is subscribed.
                    saveSource().compose(RxUtil.observableIO()).subscribe(SaveSourceObserver(this@SourceEditAct))
                }
                R.id.menu_icon2 -> {
                    SoftInputUtil.hideIMM(currentFocus)
                    // Runs the same save as menu 1; only the observer differs.
                    saveSource().compose(RxUtil.observableIO()).subscribe(VerifySourceObserver(this@SourceEditAct))
                }
                R.id.menu_icon3 -> {
                    // Uses the form's values, so an unsaved login URL can be opened. Nothing is
                    // saved by this action.
                    val source = bookSource
                    val loginUrl = source.loginUrl
                    if (loginUrl.isNullOrEmpty()) {
                        toast("该书源没有登录地址")
                    } else {
                        SourceLoginAct.startThis(this@SourceEditAct, source.bookSourceUrl, loginUrl)
                    }
                }
            }
        }
    }

    override fun initInjector(): IPresenter? = null

    override fun initData() {
        val url = intent.getStringExtra(KEY_SOURCE_URL)
        // An address with no stored row leaves sourceMbs null, and the screen then adds a new
        // source.
        sourceMbs = if (url.isNullOrEmpty()) null else SourceRepo.getSource(url)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.viewEvent = viewEvent
        appbar.toolbar.navigationIcon =
            getDrawableTint(R.drawable.ic_nav_back, SkinMgr.getColor(this, "toolbar_widget"))
        appbar.title.setText(if (sourceMbs == null) R.string.source_add_title else R.string.source_edit_title)
        val widgetColor = SkinMgr.getColor(this, "toolbar_widget")
        appbar.menuIcon1.setImageDrawable(getDrawableTint(R.drawable.ic_save, widgetColor))
        appbar.menuIcon2.setImageDrawable(getDrawableTint(R.drawable.ic_check_black_24dp, widgetColor))
        appbar.menuIcon3.setImageDrawable(getDrawableTint(R.drawable.ic_nav_user, widgetColor))
        appbar.menuIcon1.visibility = View.VISIBLE
        appbar.menuIcon2.visibility = View.VISIBLE
        appbar.menuIcon3.visibility = View.VISIBLE

        val source = sourceMbs
        fields.forEach { f ->
            f.til.hint = f.label
            // For a new source every input starts empty, and a null from a getter also shows as
            // empty text.
            f.tie.setText(source?.let { f.get(it) })
            // The quick-input keys follow whichever rule field has the focus.
            f.tie.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showKeyboardHelp() }
        }
    }

    private fun showKeyboardHelp() {
        if (keyboardHelp == null) {
            // The callback feeds insertText, which writes into whichever field has focus at the
            // moment of the click.
            keyboardHelp = KeyboardHelpPop(this) { insertText(it) }
        }
        // Posted so the window has its token when the first field takes focus during start-up.
        layout.llContent.post {
            val pop = keyboardHelp ?: return@post
            // Skips when the screen is going away, the pop is already showing, or the window has
            // no token yet. A field that gains focus later tries again.
            if (isFinishing || isDestroyed || pop.isShowing || layout.llContent.windowToken == null) return@post
            pop.showAtLocation(layout.llContent, Gravity.BOTTOM, 0, 0)
        }
    }

    /** Puts a quick-input key's text at the cursor of the focused field (replacing a selection). */
    private fun insertText(text: String) {
        // Text goes only to a focused EditText; otherwise the key press is dropped.
        val edit = currentFocus as? EditText ?: return
        val editable = edit.text ?: return
        // With no cursor the selection ends are -1, and coerceAtLeast(0) then inserts at the
        // start. Ordering the ends handles a selection made backwards: start 7 and end 3 replace
        // the range 3 to 7.
        val start = edit.selectionStart.coerceAtLeast(0)
        val end = edit.selectionEnd.coerceAtLeast(0)
        editable.replace(minOf(start, end), maxOf(start, end), text)
    }

    /**
     * Checks the form, stores the source through SourceMgr (which refuses forbidden sites and
     * keeps a stored source's switches) and drops the old row when the address was changed.
     */
    private fun saveSource(): Observable<Boolean> {
        // The form is read before the Observable is created, because views must be read on the
        // main thread, not inside the subscribed work.
        val source = bookSource
        val old = sourceMbs
        return Observable.create { emitter ->
            when {
                // The checks run in order, and the first failure ends the stream with its message,
                // so an address that fails a check is never stored.
                source.bookSourceName.isNullOrBlank() ->
                    emitter.onError(Exception("书源名称不能为空"))
                !(source.bookSourceUrl.startsWith("http://") || source.bookSourceUrl.startsWith("https://")) ->
                    emitter.onError(Exception("书源地址需以 http:// 或 https:// 开头"))
                !SourceMgr.save(source) ->
                    emitter.onError(Exception("保存失败"))
                else -> {
                    // The old row is removed only after the new one is stored. If SourceMgr.save
                    // fails, the old source stays in place.
                    if (old != null && old.bookSourceUrl != source.bookSourceUrl) {
                        SourceRepo.removeSource(old)
                    }
                    SourceMgr.refresh()
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissed so the pop does not outlive the window it was shown on.
        keyboardHelp?.dismiss()
        keyboardHelp = null
        super.onDestroy()
    }
}
