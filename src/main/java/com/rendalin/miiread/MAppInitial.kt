/*
 * Builds one ShellInitInfo whose fields are mostly callbacks the shell runs later, such as the
 * splash steps, the style load and the update backup and ignore hooks, and then starts the shell,
 * Http, the firewall, ads, the app wall and the net disk one after another. privacyText is
 * computed once, when initLibrary runs, so the consent text holds the resources of that moment.
 * loadShellStyle copies theme colours into the shared AppStyle, so it has to run again with a
 * themed activity whenever the theme changes.
 */
package com.rendalin.miiread

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.briletec.bookread.data.Urls
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.libapparch.AppStyle
import com.briletec.libads.AdsMgr
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.net.ServerHost
import com.briletec.libappwall.AppWallMgr
import com.briletec.libfirewall.FirewallMgr
import com.briletec.libfirewall.model.AppCrackLevel
import com.briletec.libfirewall.model.InitInfo
import com.briletec.libnetdisk.NetDiskMgr
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.model.ShellInitInfo
import com.briletec.libappshell.model.UpdateIgnore
import com.briletec.libappshell.ui.view.HtmlAct
import com.rendalin.miiread.contoller.file.DataBackup
import com.rendalin.miiread.ui.view.MainAct
import com.rendalin.miiread.utils.ui.ThemeUtil

/** Hands the app's parts to the shell library: the splash steps, the privacy text, update hooks and its look. */
object MAppInitial {
    fun initLibrary(app: MApp) {
        val info = ShellInitInfo(app.packageName).apply {
            splashLauncher = R.mipmap.ic_launcher
            splashHolder = R.drawable.ic_splash_holder
            splashPrivacyText = privacyText(app)
            splashInitThird = ThirdSdkInit(app)
            splashTurnMain = { act -> act.startActivity(Intent(act, MainAct::class.java)) }
            // Does nothing while splashContext is null, so the library colours are only taken once
            // a splash context exists.
            shellStyleLoad = { splashContext?.let { loadShellStyle(it) } }
            updateCouldBackup = true
            updateBackup = { DataBackup.backupAutomatic() }
            // A version counts as ignored when AppRepo holds at least one ignore record for its
            // code, so a duplicate record saved by the next line changes nothing.
            updateIgnoreGet = { verCode -> AppRepo.countIgnore(verCode) > 0 }
            updateIgnoreSet = { verCode -> AppRepo.saveIgnore(UpdateIgnore(verCode)) }
        }
        // The update URL is posted before ShellMgr.init runs.
        ShellMgr.updateUrl.postValue(Urls.URL_UPDATE)
        // The shell and the app wall use ServerHost.root when it is set and Urls.DOMAIN otherwise,
        // while Http below always uses Urls.DOMAIN.
        ShellMgr.init(app, info, ServerHost.root ?: Urls.DOMAIN)
        Http.init(Urls.DOMAIN)
        // The genuine build's signature digests are not part of the source; with none given the
        // signature comparison keeps failing closed (AppCrackMgr), as the check is meant to.
        FirewallMgr.init(
            InitInfo(
                context = app,
                packageName = app.packageName,
                signatureMd5 = null,
                signatureSha1 = null,
                codeBaseline = MApp.CODE_BASELINE,
                appCrackLevel = AppCrackLevel.Normal,
                domain = Urls.DOMAIN.trimEnd('/'),
                verPath = Urls.DOMAIN + Urls.PATH_VERSION,
                confUrl = Urls.URL_CONF_HACK,
                qqGroupKey = app.resources.getStringArray(R.array.qq_group_names).toList(),
                qqGroupValue = app.resources.getStringArray(R.array.qq_group_keys).toList()
            )
        )
        AdsMgr.init(app)
        AppWallMgr.init(app, ServerHost.root ?: Urls.DOMAIN)
        NetDiskMgr.init(app)
    }

    /** The consent text, its three documents in the accent colour and opening their pages. */
    private fun privacyText(app: MApp): CharSequence {
        val content = app.getString(R.string.agreement_content)
        val text = SpannableString(content)
        val color = ContextCompat.getColor(app, R.color.agreement_control_clr)
        arrayOf(
            R.string.agreement_unit_privacy to Urls.URL_PRIVACY,
            R.string.agreement_unit_agr to Urls.URL_AGREEMENT,
            R.string.agreement_unit_rights to Urls.URL_RIGHTSAPPEAL
        ).forEach { (unit, url) ->
            val word = app.getString(unit)
            // Only the first match of each word gets spans. Every unit string must occur in
            // agreement_content: indexOf gives -1 otherwise, and setSpan rejects a negative start.
            // For example, a word of length 14 found at index 9 is spanned from 9 to 23.
            val start = content.indexOf(word)
            val end = start + word.length
            text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour span and the click span cover the same range, so the highlighted word is
            // also the part that can be tapped.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens HtmlAct with the tapped word and the URL paired with it above.
                    HtmlAct.startThis(widget.context, word, url)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** Gives the library screens the colours of the current theme. */
    fun loadShellStyle(activity: Activity) {
        AppStyle.textDefaultColor = ThemeUtil.resolveColor(activity, R.attr.text_default)
        AppStyle.backgroundColor = ThemeUtil.resolveColor(activity, R.attr.background)
        AppStyle.appbarBackgroundColor = ThemeUtil.resolveColor(activity, R.attr.toolbar_bg)
        // The app bar widgets reuse the default text colour.
        AppStyle.appbarWidgetColor = ThemeUtil.resolveColor(activity, R.attr.text_default)
        // Dark status bar icons are used in the day theme and light ones in the night theme.
        AppStyle.statusFontDark = !AppConf.isThemeNight
    }
}
