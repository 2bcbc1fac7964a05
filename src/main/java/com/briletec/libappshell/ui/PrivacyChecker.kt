/*
 * Keeps one shared PrivacyChecker that reads and writes the privacy-agreed flag in ShellPref and
 * shows a modal agreement dialog. pop fills the dialog text from ShellMgr.initInfo and wires both
 * buttons. Each button click dismisses the dialog, stores the answer, then tells the caller's
 * listener 0 for disagree or 1 for agree.
 */
package com.briletec.libappshell.ui

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libappshell.R
import com.briletec.libappshell.ShellMgr
import com.briletec.libappshell.model.ShellPref

class PrivacyChecker private constructor() {
    companion object {
        private var checker: PrivacyChecker? = null
            get() {
                if (field == null) {
                    synchronized(PrivacyChecker::class.java) {
                        field = PrivacyChecker()
                    }
                }

                return field
            }

        @get:Synchronized
        val instance: PrivacyChecker?
            get() = checker

    }

    fun checkStatus(): Boolean {
        synchronized(PrivacyChecker::class.java) {
            return ShellPref.privacyAgreed
        }
    }

    fun agree() {
        synchronized(PrivacyChecker::class.java) {
            ShellPref.privacyAgreed = true
        }
    }

    fun disagree() {
        synchronized(PrivacyChecker::class.java) {
            ShellPref.privacyAgreed = false
        }
    }

    fun pop(context: Context, clickListenerTwo: OnItemClickListener) {
        /**
         * 下面是Dialog的代码
         */
        val dialog1 = arrayOfNulls<Dialog>(1)
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.las_privacy_dialog, null as ViewGroup?, false)
        val content = dialogView.findViewById<TextView>(R.id.content)
        val disagree = dialogView.findViewById<TextView>(R.id.no)
        val agree = dialogView.findViewById<TextView>(R.id.yes)
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = ShellMgr.initInfo?.splashPrivacyText
        disagree.setOnClickListener {
            dialog1[0]!!.dismiss()
            disagree()
            clickListenerTwo.onClick(it,0)
        }

        agree.setOnClickListener {
            dialog1[0]!!.dismiss()
            agree()
            clickListenerTwo.onClick(it, 1)
        }
        // Clicks can only come after show() returns, so the holder is filled when the lambdas use
        // it.
        dialog1[0] = AlertDialog.Builder(context, R.style.agreementDialogTheme).setView(dialogView).show()
        dialog1[0]?.setCanceledOnTouchOutside(false)
        // Returning true consumes every key, including back, so the user must press a button.
        dialog1[0]?.setOnKeyListener { dialogInterface, i, keyEvent -> true }
    }
}
