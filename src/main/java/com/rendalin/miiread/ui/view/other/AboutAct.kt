/*
 * Lays out the About screen. Its rows all send their clicks to one ViewEvent, which shares, checks
 * for updates, lists the QQ groups or opens an agreement page in HtmlAct. The group keys and names
 * are read again from FirewallMgr.initInfo on every access. They are paired by index: showQQGroups
 * lists the names, and joinGroup opens QQ with the chosen key. If QQ can't be opened, joinGroup
 * copies the matching group number to the clipboard instead.
 */
package com.rendalin.miiread.ui.view.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.rendalin.miiread.R
import com.rendalin.miiread.contoller.ShareCtrl
import com.rendalin.miiread.databinding.AboutActBinding
import com.rendalin.miiread.databinding.AppbarBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.BottomSheetDialogFragmentEx
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.widget.dlg.view.NormalView
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.Urls
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.logic.UpdateMgr
import com.briletec.libappshell.ui.view.HtmlAct
import com.briletec.libapputil.AppUtil
import com.briletec.libfirewall.FirewallMgr

/**
 * About the app: version, share, update check, the QQ groups to join (from the firewall's init
 * info) and the agreement pages (opened in HtmlAct).
 */
class AboutAct : BaseAct<IPresenter>() {

    companion object {
        fun startThis(context: Context) {
            context.startActivity(Intent(context, AboutAct::class.java))
        }
    }

    @BindAppbar(R.layout.appbar, title = R.string.about, navIcon = R.drawable.ic_nav_back)
    private lateinit var appbar: AppbarBinding

    @BindLayout(R.layout.about_act)
    private lateinit var layout: AboutActBinding

    /** The join keys of the QQ groups, in the order the sheet lists them. */
    val allQQ: List<String>
        get() = FirewallMgr.initInfo?.qqGroupValue ?: emptyList()

    /** The group numbers shown for [allQQ] (same order). */
    private val allQQNames: List<String>
        get() = FirewallMgr.initInfo?.qqGroupKey ?: emptyList()

    /**
     * The binding gets this handler, and each clickable row gets it as its listener further down.
     * Ids not listed here are ignored.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.l_share -> ShareCtrl.handleShareBottomSheet(supportFragmentManager, this@AboutAct, null)
                R.id.l_checkupdate -> UpdateMgr.checkUpdate(this@AboutAct, true)
                R.id.l_qq -> showQQGroups()
                R.id.l_disclaimer -> HtmlAct.startThis(this@AboutAct, getString(R.string.about_disclaimer), Urls.URL_DISCLAIMER)
                R.id.l_rights_appeal -> HtmlAct.startThis(this@AboutAct, getString(R.string.about_rights_appeal), Urls.URL_RIGHTSAPPEAL)
                R.id.l_privacy -> HtmlAct.startThis(this@AboutAct, getString(R.string.about_privacy), Urls.URL_PRIVACY)
                R.id.l_agreement -> HtmlAct.startThis(this@AboutAct, getString(R.string.about_agreement), Urls.URL_AGREEMENT)
            }
        }
    }

    override fun initView() {
        initToolbar(appbar.toolbar)
        layout.viewEvent = viewEvent
        // A null version name shows as an empty version.
        layout.tvVersion.text = getString(R.string.about_version, AppUtil.getVerName(this) ?: "")
        layout.tvAppSummary.text = getString(R.string.app_slogan)
        layout.shareLabel.setText(R.string.about_share)
        layout.upgradeLabel.setText(R.string.about_check_update)
        layout.qqGroupLabel.setText(R.string.about_qq_group)
        layout.emailLabel.setText(R.string.about_email)
        layout.disclaimerLabel.setText(R.string.about_disclaimer)
        layout.rightsAppealLabel.setText(R.string.about_rights_appeal)
        layout.privacyLabel.setText(R.string.about_privacy)
        layout.agreementLabel.setText(R.string.about_agreement)
        // The app names no contact address, so the e-mail entry stays hidden; the QQ entry shows
        // only when the app was given groups to join.
        layout.lEmail.visibility = View.GONE
        // This is checked only once, here. Because allQQ is read again on each access,
        // showQQGroups repeats the empty check.
        layout.lQq.visibility = if (allQQ.isEmpty()) View.GONE else View.VISIBLE
        // lEmail is left out on purpose: it is hidden, so it gets no listener.
        arrayOf(layout.lShare, layout.lCheckupdate, layout.lQq, layout.lDisclaimer,
            layout.lRightsAppeal, layout.lPrivacy, layout.lAgreement).forEach {
            it.setOnClickListener(viewEvent)
        }
    }

    private fun showQQGroups() {
        val keys = allQQ
        if (keys.isEmpty()) {
            toast(getString(R.string.about_qq_none))
            return
        }
        val names = allQQNames
        // Example: keys [k1, k2] with names [n1] gives the labels [n1, k2], so a key stands in for
        // a missing name.
        val labels = keys.indices.map { names.getOrNull(it) ?: keys[it] }
        val sheet = BottomSheetDialogFragmentEx()
        val view = NormalView(this)
        view.background = UIDrawableUtil.getBottomSheetBg(this)
        // The keys are passed as the item values and the labels as the text shown, in the same
        // order.
        view.showSimpleList(keys.toTypedArray(), AboutActQqClickListener(this, sheet), *labels.toTypedArray())
        sheet.setContentView(view)
        sheet.show(supportFragmentManager, "AboutQQGroups")
    }

    /** Opens QQ on the group with join key [key]; without QQ the key is copied instead. */
    fun joinGroup(key: String) {
        // The key is added unescaped to the end of the already-encoded URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))
        // The NEW_TASK flag starts QQ in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app handles the URI, startActivity throws and the fallback below runs.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // An unknown key gives index -1, so getOrNull returns null and the key itself is
            // copied.
            val index = allQQ.indexOf(key)
            val name = allQQNames.getOrNull(index) ?: key
            (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("QQ", name))
            // The toast follows the copy to tell the user that QQ could not be opened.
            toast(getString(R.string.about_qq_failed))
        }
    }
}
