/*
 * Runs one book source through the rule engine in four chained steps and writes each result into a
 * text log on screen. The steps are: search a keyword, fetch the first hit's book info, fetch its
 * chapter list, then fetch the first chapter's text. verify builds the chain, and each step runs
 * on an IO thread and returns to the main thread, so it can append to the log. A new run disposes
 * the previous chain and clears the log, so only one check is shown at a time. The check runs once
 * on opening (firstRequest) with the keyword from the extra or the default. After that it runs
 * whenever the search box is submitted or the search button is tapped.
 */
package com.rendalin.miiread.ui.view.source

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SearchView
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarSearchBinding
import com.rendalin.miiread.databinding.SourceVerifyActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.model.NetBookModel
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.presenter.SourceListImportPresenter
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.model.book.BookSearch
import com.briletec.bookread.data.model.book.BookShelf
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Checks one source with the rule engine (NetBookModel) step by step and logs each step: search
 * for a keyword, the first result's book info, its chapter list, then the first chapter's text.
 * The keyword comes from the appbar's search box; the check starts once on opening with
 * [KEY_KEYWORD] or the default word.
 */
class SourceVerifyAct : BaseAct<IPresenter>() {

    /**
     * startThis never sets KEY_KEYWORD; it is public so other callers can add it to their own
     * intent.
     */
    companion object {
        private const val KEY_SOURCE_URL = "sourceUrl"
        const val KEY_KEYWORD = "keyword"

        /** How long each step may wait for the site. */
        private const val STEP_TIMEOUT_SECONDS = 30L

        fun startThis(activity: Activity, sourceUrl: String) {
            val intent = Intent(activity, SourceVerifyAct::class.java)
            intent.putExtra(KEY_SOURCE_URL, sourceUrl)
            activity.startActivity(intent)
        }
    }

    @BindAppbar(R.layout.appbar_search, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarSearchBinding

    @BindLayout(R.layout.source_verify_act)
    private lateinit var layout: SourceVerifyActBinding

    /**
     * Read in initData; if the repo finds no source for it, verify logs that and stops.
     */
    private var sourceUrl: String? = null
    /**
     * The running check; disposing it cancels pending network steps, both when a new run starts
     * and in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the whole log of the current run; appendLine sets the full text again after each line.
     */
    private val log = StringBuilder()

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                // The search button runs the check with whatever is in the search box.
                R.id.search_text -> verify(appbar.searchView.query?.toString())
            }
        }
    }

    override fun initInjector(): IPresenter? = null

    override fun initData() {
        sourceUrl = intent.getStringExtra(KEY_SOURCE_URL)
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
        appbar.toolbar.title = getString(R.string.source_verify_title)
        appbar.searchText.text = "校验"
        appbar.searchView.queryHint = getString(R.string.source_verify_hint)
        appbar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                verify(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        // A missing or blank extra falls back to the default verify keyword.
        val keyword = intent.getStringExtra(KEY_KEYWORD).takeUnless { it.isNullOrBlank() }
            ?: SourceListImportPresenter.VERIFY_KEYWORD
        // Passing false only fills the box without submitting; firstRequest starts the first run.
        appbar.searchView.setQuery(keyword, false)
        appbar.searchView.clearFocus()
    }

    override fun firstRequest() {
        super.firstRequest()
        // Runs the first check with the keyword that initView put into the box.
        verify(appbar.searchView.query?.toString())
    }

    private fun appendLine(line: String) {
        log.append(line).append('\n')
        layout.tvContent.text = log
    }

    /**
     * Copies the fields of a search hit into a BookShelf and BookInfo, which is the form
     * getBookInfo takes.
     */
    private fun shelfOf(book: BookSearch): BookShelf =
        BookShelf(noteUrl = book.noteUrl, tag = book.tag, variable = book.variable, lastChapter = book.lastChapter).apply {
            bookInfo = BookInfo(tag = book.tag, name = book.name, noteUrl = book.noteUrl, chapterUrl = book.chapterUrl,
                coverUrl = book.coverUrl, author = book.author, introduce = book.introduce, sourceName = book.sourceName)
        }

    /**
     * Hides the keyboard, cancels any earlier run and clears the log before starting again.
     */
    private fun verify(keywordInput: String?) {
        SoftInputUtil.hideIMM(appbar.searchView)
        disposable?.dispose()
        log.setLength(0)
        val source = SourceRepo.getSource(sourceUrl)
        if (source == null) {
            appendLine("书源不存在：${sourceUrl ?: ""}")
            return
        }
        appendLine("书源：${source.bookSourceName ?: ""}")
        appendLine("地址：${source.bookSourceUrl}")
        // A source without a search rule cannot start the chain, so the check stops before any
        // network call.
        if (source.ruleSearchUrl.isNullOrEmpty()) {
            appendLine("该书源没有搜索地址(ruleSearchUrl)，无法校验")
            return
        }
        // The input is trimmed, and empty input uses the default; "  abc " becomes "abc".
        val keyword = keywordInput?.trim().takeUnless { it.isNullOrEmpty() }
            ?: SourceListImportPresenter.VERIFY_KEYWORD
        val startTime = System.currentTimeMillis()
        appendLine("")
        appendLine("⇒ 搜索《$keyword》")
        layout.loading.visibility = View.VISIBLE
        layout.loading.start()
        // take(1) keeps only the first batch of search results. An error or timeout at any step
        // skips the remaining steps and goes to the error handler.
        disposable = NetBookModel.getInstance()
            .searchOtherBook(keyword, 1, source.bookSourceUrl)
            .take(1)
            .timeout(STEP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { list ->
                appendLine("搜索结果：${list.size} 本")
                // Only the first five hits are listed, but the count shows them all.
                list.take(5).forEachIndexed { i, book ->
                    appendLine("  ${i + 1}. ${book.name ?: ""} / ${book.author ?: ""}")
                }
                // An empty result list becomes an error, so the chain ends there with that
                // message.
                val first = list.firstOrNull()
                    ?: return@flatMap Observable.error<BookShelf>(Exception("没有搜索到书籍"))
                appendLine("")
                appendLine("⇒ 获取详情：${first.noteUrl}")
                NetBookModel.getInstance().getBookInfo(shelfOf(first))
                    .timeout(STEP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .flatMap { shelf ->
                val info = shelf.bookInfo
                // Missing info fields are logged as empty, and the introduction is cut to 80
                // characters.
                appendLine("书名：${info?.name ?: ""}")
                appendLine("作者：${info?.author ?: ""}")
                appendLine("简介：${info?.introduce?.trim()?.take(80) ?: ""}")
                appendLine("目录地址：${info?.chapterUrl ?: ""}")
                appendLine("")
                appendLine("⇒ 获取目录")
                NetBookModel.getInstance().getChapterList(shelf)
                    .timeout(STEP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .flatMap { shelf ->
                val chapters = shelf.chapterList ?: mutableListOf()
                appendLine("目录：${chapters.size} 章")
                chapters.take(3).forEach { appendLine("  ${it.chapterName ?: ""}") }
                // With 10 chapters the log shows chapters 1–3, "...", then chapter 10.
                if (chapters.size > 3) appendLine("  ...\n  ${chapters.last().chapterName ?: ""}")
                // No chapters ends the chain with an error, since there is no chapter whose text
                // could be fetched.
                val first = chapters.firstOrNull()
                    ?: return@flatMap Observable.error<String>(Exception("没有获取到目录"))
                appendLine("")
                appendLine("⇒ 获取正文：${first.chapterName ?: ""}")
                NetBookModel.getInstance().getBookContent(shelf, first)
                    .timeout(STEP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .firstOrError()
            .subscribe({ content ->
                appendLine("正文：${content.trim().take(80)}")
                // Content is logged trimmed and cut to 80 characters before the verdict.
                appendLine("")
                // A chain that succeeds but returns blank text still counts as a failure.
                if (content.isBlank()) {
                    appendLine("✘ 校验失败：没有获取到正文")
                } else {
                    // The time covers all four steps, from just before the search started.
                    appendLine("✔ 校验通过，耗时 ${System.currentTimeMillis() - startTime} ms")
                }
                // The spinner is stopped on both success and failure, but not on the early
                // returns, which never start it.
                stopLoading()
            }, { e ->
                appendLine("")
                // NoSuchElementException comes from firstOrError when a step completes without
                // emitting. Other errors show their message, or the class name if there is none.
                val reason = if (e is NoSuchElementException) "没有返回结果" else e.message ?: e.javaClass.simpleName
                appendLine("✘ 校验失败：$reason")
                stopLoading()
            })
    }

    /**
     * Stops the loading animation and hides the spinner.
     */
    private fun stopLoading() {
        layout.loading.stop()
        layout.loading.visibility = View.GONE
    }

    override fun onDestroy() {
        // Cancels any running check so no callback touches the views after the activity is gone.
        disposable?.dispose()
        super.onDestroy()
    }
}
