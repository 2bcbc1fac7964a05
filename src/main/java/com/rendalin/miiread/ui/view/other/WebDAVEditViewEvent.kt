/*
 * Handles the two menu icons of the WebDAV edit screen. The first icon saves the current
 * webdavBean through the presenter, and the second deletes it.
 */
package com.rendalin.miiread.ui.view.other

import android.view.View

import com.rendalin.miiread.R
import com.briletec.base.ui.bind.ViewEvent

class WebDAVEditViewEvent(private val act: WebDAVEditAct) : ViewEvent {
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.menu_icon1 -> {
                // Saving needs non-empty server, port, account and password fields. Otherwise a
                // toast reports that the configuration is incomplete and nothing is saved.
                if (act.layout.serverVal.text.toString().isNotEmpty()
                        && act.layout.remotePortVal.text.toString().isNotEmpty()
                        && act.layout.accountVal.text.toString().isNotEmpty()
                        && act.layout.pswVal.text.toString().isNotEmpty()) {
                    act.mPresenter!!.insertWebDAV(act.webdavBean)
                }
                else{
                    act.toast(R.string.webdav_config_not_accomplish)
                }
            }

            R.id.menu_icon2 -> {
                act.mPresenter!!.deleteWebDAV(act.webdavBean)
            }
        }
    }
}
