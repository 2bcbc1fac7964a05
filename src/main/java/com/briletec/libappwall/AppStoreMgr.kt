package com.briletec.libappwall

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.briletec.libappwall.model.AppStore

/** "Rate us": opens the host app's page in an app store. */
object AppStoreMgr {

    /**
     * Opens `market://details?id=<host package>` in [store]; when that store can't take it, in
     * whichever store answers the market link.
     */
    fun jumpToStore(activity: Activity, store: AppStore) {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (!store.pkg.isNullOrEmpty()) intent.setPackage(store.pkg)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "未找到应用商店", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
