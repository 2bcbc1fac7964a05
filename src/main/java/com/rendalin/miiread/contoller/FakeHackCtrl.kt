/*
 * Blocks use of the app behind a share dialog that cannot be dismissed, but only on channels that
 * SoftUtil flags. requestFakeHack checks the channel and isFakeDone, then for the share type shows
 * the dialog built by umengShare. Each share that starts increments AppConf.fakeShareCount. A
 * single listener, shared by both buttons, rechecks after a result, error or cancel, and either
 * updates the remaining count or dismisses the dialog once three shares are recorded. Progress is
 * read from AppConf rather than held here.
 */
package com.rendalin.miiread.contoller

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.work.SoftUtil
import com.briletec.libapputil.ScreenUtil
import com.briletec.libapputil.UMUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

object FakeHackCtrl {

    /**
     * The type decides which condition isFakeDone checks and which action requestFakeHack runs.
     */
    enum class FakeType {
        share,//需要分享
        qqJoin,//需要QQ加群
    }

    /**
     * Share from the start, as the older FakeHackController sets it when created; nothing sets
     * qqJoin, so requestFakeHack never takes that branch.
     */
    private var fakeType: FakeType? = FakeType.share

    /**
     * Takes the third entry of qq_group_keys, so the array needs at least three items or indexing
     * throws. If no app handles the intent, startActivity throws and the error is ignored.
     */
    private fun qqJoin(context: Context) {
        val qqGroupKeys = context.resources.getStringArray(R.array.qq_group_keys)
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKeys[2])
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * For example, fakeShareCount 2 gives false and 3 gives true. A null type counts as done, so
     * nothing is shown.
     */
    fun isFakeDone(): Boolean {
        return when (fakeType) {
            FakeType.share -> {
                AppConf.fakeShareCount >= 3
            }

            FakeType.qqJoin -> {
                AppConf.fakeQQJoin
            }

            else -> {
                true
            }
        }
    }

    private fun umengShare(act: BaseAct<*>) {
        // A one-element holder lets the listener, created before show() returns, reach the dialog
        // later to dismiss it.
        val dialog = arrayOfNulls<Dialog>(1)
        val r24 = ScreenUtil.dp2px(12)
        val rootView =
            act.layoutInflater.inflate(R.layout.dialog_fake_hack, null, false).also {
                it.findViewById<View>(R.id.ll_main).background = UIDrawableUtil.getRippleDrawable(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    0x00000000.inv(),
                    0x00000000.inv(),
                    r24
                )
            }
        val title = rootView.findViewById<TextView>(R.id.title)
        val tip = rootView.findViewById<TextView>(R.id.tip)
        val qq = rootView.findViewById<TextView>(R.id.qq)
        val wx = rootView.findViewById<TextView>(R.id.wx)
        qq.background = UIDrawableUtil.getRippleDrawable(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            0xFF1954CC.toInt(),
            0x42FFFFFF,
            floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, r24.toFloat(), r24.toFloat())
        )
        wx.background = UIDrawableUtil.getRippleDrawable(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            0xFF1954CC.toInt(),
            0x42FFFFFF,
            floatArrayOf(0F, 0F, 0F, 0F, r24.toFloat(), r24.toFloat(), 0F, 0F)
        )
        // setCompoundDrawables only draws a drawable that has bounds, so each icon is sized to
        // 24dp square first.
        act.resources.getDrawable(R.drawable.umeng_socialize_qq).apply {
            setBounds(0, 0, ScreenUtil.dp2px(24), ScreenUtil.dp2px(24))
            qq.setCompoundDrawables(this, null, null, null)
        }
        act.resources.getDrawable(R.drawable.umeng_socialize_wechat).apply {
            setBounds(0, 0, ScreenUtil.dp2px(24), ScreenUtil.dp2px(24))
            wx.setCompoundDrawables(this, null, null, null)
        }
        tip.background =
            UIDrawableUtil.getNormalStrokeRoundRectDrawable(Color.TRANSPARENT, r24.toFloat(), Color.TRANSPARENT, 0x08000000)
        // The remaining count is 3 minus the shares so far; a count of 1 shows 2.
        title.text = String.format("剩余 %s 次分享！", 3 - AppConf.fakeShareCount)
        val cancel = rootView.findViewById<View>(R.id.cancel)
        cancel.background = UIDrawableUtil.getRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, 0x78FFFFFF, 0x12000000, ScreenUtil.dp2px(100))
        // Cancel finishes the whole activity rather than closing the dialog, so the user leaves
        // the screen.
        cancel.setOnClickListener {
            act.finish()
        }

        // Both QQ and WeChat use this one listener, so shares on either add to the same count.
        val umShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                // Counting happens on start, so a share that is later cancelled or fails still
                // counts toward the three.
                AppConf.fakeShareCount++
            }

            // Example: the count goes from 2 to 3 on start, then onResult calls recheck,
            // isFakeDone returns true and the dialog closes. Below three, only the title text
            // changes.
            fun recheck() {
                if (!isFakeDone()) {
                    title.text = String.format("剩余 %s 次分享！", 3 - AppConf.fakeShareCount)
                } else {
                    dialog[0]!!.dismiss()
                }
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                recheck()
            }

            // Errors recheck too, since the share was already counted at start.
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                recheck()
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                recheck()
            }
        }
        qq.setOnClickListener {
            // The show callbacks are empty, so only umShareListener changes state.
            ShareCtrl.doShareUmeng(act, "分享破解版书迷给朋友", act.resources.getString(R.string.app_slogan), imgObj = null, object : UMUtil.OnShowCallBack {
                override fun onDismiss() {
                }

                override fun onShow() {

                }
            }, type = ShareCtrl.ShareType.QQ_CARD, listener = umShareListener)
        }
        // This is the same flow as the QQ button but as a WeChat card, sharing the same listener
        // and count.
        wx.setOnClickListener {
            ShareCtrl.doShareUmeng(act, "分享破解版书迷给朋友", act.resources.getString(R.string.app_slogan), imgObj = null, object : UMUtil.OnShowCallBack {
                override fun onDismiss() {
                }

                override fun onShow() {

                }
            }, type = ShareCtrl.ShareType.WX_CARD, listener = umShareListener)
        }
        // The dialog is assigned here, before any button can be clicked, so the listener's
        // dialog[0]!! is set by the time a share callback runs.
        dialog[0] = AlertDialog.Builder(act, R.style.alertDialogThemeR12)
            .setView(rootView).show().apply {
                // swallow all keys so the dialog cannot be dismissed with back
                setOnKeyListener { dialogInterface, i, keyEvent -> true }
                // With keys swallowed and outside touches ignored, the dialog only closes after
                // three shares or when cancel finishes the activity.
                setCanceledOnTouchOutside(false)
            }
    }

    fun requestFakeHack(act: BaseAct<*>) {
        // Unflagged channels never see the dialog.
        if (!SoftUtil.isChannelFakeHack(act)) {
            return
        }
        // Once the condition is met, nothing is shown again.
        if (isFakeDone()) {
            return
        }
        // A null type falls through without doing anything.
        when (fakeType) {
            FakeType.share -> umengShare(act)
            FakeType.qqJoin -> {
                qqJoin(act)
            }

            else -> {}
        }
    }
}
