package com.briletec.libads.plat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot

/**
 * A platform that shows a slot straight into a container (the splash platforms: Baidu, Huawei,
 * Sigmob, and GDT/KuaiShou splash). Each platform is one shared instance, so the listener of the
 * latest showAd receives the events.
 */
abstract class AdsPlat {
    protected var adsListener: AdsListener? = null

    abstract fun showAd(
        context: Context,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup,
        skipView: TextView? = null,
        logoView: View? = null,
        @DrawableRes logoRes: Int? = null,
    )

    abstract fun destroy()

    /**
     * One entry of the ads config's "plats" list: the platform and the app's keys on it.
     */
    class Plat {
        var type: AdsPlatType? = null
        var appId: String? = null
        var appKey: String? = null
    }
}
