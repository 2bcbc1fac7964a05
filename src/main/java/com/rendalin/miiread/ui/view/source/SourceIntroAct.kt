/*
 * Shows a help screen about book sources as one TextView whose text is built from fixed paragraphs
 * plus optional ones driven by AppConf. The text is assembled first. Phrases are then located in
 * it with indexOf and given ClickableSpans that either open a browser chooser or copy text to the
 * clipboard, so every span offset depends on the exact wording of the assembled string.
 * LinkMovementMethod is set last so the spans react to taps, and no presenter is attached.
 */
package com.rendalin.miiread.ui.view.source

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.databinding.SourceIntroActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.conf.Conf
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapputil.ToastUtil

class SourceIntroAct : BaseAct<IPresenter>() {
    @BindLayout(R.layout.source_intro_act)
    private lateinit var layout: SourceIntroActBinding

    @BindAppbar(
        navIcon = R.drawable.ic_nav_back,
        title = R.string.title_source_intro,
        value = R.layout.appbar
    )
    private lateinit var appbar: AppbarBinding

    /**
     * Wrapping the VIEW intent in a chooser makes the user pick a browser for the URL instead of
     * it going straight to a default handler.
     */
    private fun openBrowser(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        startActivity(Intent.createChooser(intent, "请选择浏览器"))
    }

    override fun initData() {}

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        // Tints the back icon with the skin's toolbar widget colour so it matches the active skin.
        appbar.toolbar.navigationIcon = getDrawableTint(
            R.drawable.ic_nav_back,
            SkinMgr.getColor(this, "toolbar_widget")
        )
        val conf = AppConf
        // Both config values are JSON strings parsed into Conf.Version; a null config value gives
        // null here, which leaves out the matching paragraph and its spans.
        val wxPublic = conf.appWxOA?.let { Conf.Version.fromJson(it) }
        val thirdRepo = conf.sourceRepo?.let { Conf.Version.fromJson(it) }
        var wxPublicTips: String
        // The public-account paragraph is added only when a name exists, because that name is
        // embedded in the text and later searched for to place its span.
        if (wxPublic?.name == null) {
            wxPublicTips = ""
        } else {
            wxPublicTips =
                "\t\t\t\t用户可关注“${wxPublic.name}”公众号，查找需要的书源链接，「复制链接」后回到用户源管理页点击右上角“管理”->“网络导入”即可。\n\n"
        }
        // The paragraphs run in this order: compatibility note, optional repository paragraph,
        // optional public-account paragraph, troubleshooting advice, and finally the search
        // phrases.
        var text: String = ("\t\t\t\t书迷兼容「第三方2.0书源」规则以及「第三方3.0书源」的搜索规则（暂不支持发现规则），"
                + "现仍建议优先使用「2.0书源」，支持新建书源、本地导入和网络导入等多种方式。\n\n"
                + (if (thirdRepo == null) "" else "\t\t\t\t用户可点击“第三方仓库”H5链接，选择需要的书源并生成书源链接，「复制链接」后回到用户源管理页点击右上角“管理”->“网络导入”即可。\n若打开的浏览器提示网址无法使用，请“手动拷贝”链接并在其他浏览器中粘贴打开。\n\n")
                + wxPublicTips
                + "\t\t\t\t当您在使用过程中，搜索、试读与书源相关功能存在搜不到、耗时长等问题时，"
                + "请使用「用户源」->「管理」->「校验书源」功能，当校验完成后移除所有「失效」书源（搜索栏输入「失效」即可）。\n\n"
                + "\t\t\t\t如需了解第三方书源的更多信息，用户可自行百度相关资源：书源下载、书源编写。\n\n")
        val toSpan = SpannableString(text)

        // These spans are added under the same null check that inserted the repository paragraph,
        // so both searched phrases are present; the lengths 5 and 4 are the character counts of
        // those phrases.
        if (thirdRepo != null) {
            val idxFirst = toSpan.indexOf("第三方仓库")
            toSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openBrowser(thirdRepo.url!!)
                }
            }, idxFirst, idxFirst + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // This copy span is the fallback the text offers when a browser cannot open the page,
            // and it puts the same repository URL on the clipboard.
            val idxSecond = toSpan.indexOf("手动拷贝")
            toSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val cmb =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText(null, thirdRepo.url!!))
                    ToastUtil.show("已拷贝，请在其他浏览器中粘贴打开")
                }
            }, idxSecond, idxSecond + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (wxPublic != null) {
            wxPublic.name?.let {
                // The span starts at the name's first occurrence in the text and covers exactly
                // the name's length.
                val idx = toSpan.indexOf(it)
                toSpan.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val cmb =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText(null, it))
                        ToastUtil.show("已拷贝，请微信中粘贴搜索")
                    }
                }, idx, idx + it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        // This last paragraph is always present, and each 4-character phrase opens a search
        // results page with a fixed query.
        val idxDown = toSpan.indexOf("书源下载")
        toSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.baidu.com/s?wd=%E4%B9%A6%E6%BA%90%E4%B8%8B%E8%BD%BD")
            }
        }, idxDown, idxDown + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val idxWrite = toSpan.indexOf("书源编写")
        toSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.baidu.com/s?wd=%E4%B9%A6%E6%BA%90%E7%BC%96%E5%86%99")
            }
        }, idxWrite, idxWrite + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        layout.intro.text = toSpan
        // Without this movement method the ClickableSpans are drawn but never receive clicks.
        layout.intro.movementMethod = LinkMovementMethod()
    }

    /**
     * Returning null leaves this screen without a presenter.
     */
    override fun initInjector(): IPresenter? {
        return null
    }
}
