/*
 * Defines what each loaded ad object gives callers. Only destroy must be implemented; the defaults
 * report no slot, no preload support and a preloadShow that returns true.
 */
package com.briletec.libads.loader

import android.app.Activity
import android.view.ViewGroup
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsSlot

interface AdsShower {
    fun getAdsSlot(): AdsSlot? = null
    fun isSupportPreload(): Boolean = false

    fun destroy()
    fun needShowPlus(): Boolean = false
    fun preloadShow(activity: Activity, container: ViewGroup? = null): Boolean = true
    fun resetListener(listener: AdsListener) {}
}
