/*
 * Item click listener whose onClick ignores both the view and the position.
 */
package com.briletec.libappwall.ui.view

import android.view.View
import com.briletec.libapparch.ui.widget.OnItemClickListener

class AppInfoItemClickListener : OnItemClickListener {
    override fun onClick(view: View?, position: Int) {
    }
}
