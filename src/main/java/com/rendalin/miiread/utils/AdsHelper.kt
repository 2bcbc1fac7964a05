/*
 * Builds the splash ad slot list from AppConf. A global switch, a splash or resume-splash switch
 * and a JSON config must all be present, otherwise the list is empty. Platforms from the config
 * are filtered by an optional channel allow-list and keyed by name. Slots are kept only if they
 * have positive weight, a known type and a surviving platform.
 */
package com.rendalin.miiread.utils

import com.rendalin.miiread.AppConf
import com.briletec.bookread.data.model.conf.ConfAd
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libads.plat.AdsPlat

object AdsHelper {

    fun getSplashSlots(resume: Boolean = false): List<AdsSlot> {
        val adsOn = AppConf.adsOn
        if (!adsOn) {
            return emptyList()
        }

        // resume selects the resume-splash switch and config instead of the cold-start ones.
        val splashOn = if (resume) AppConf.adsSplashResumeOn else AppConf.adsSplashOn
        val splashConf = if (resume) AppConf.adsSplashResumeConf else AppConf.adsSplashConf
        val adsConf = if (splashConf == null) null else ConfAd.fromJson(splashConf)
        if (!splashOn || adsConf == null) {
            return emptyList()
        }

        // "a||b||" becomes [a, b]. A null setting or an empty result applies no channel filter.
        val channels = AppConf.adsChannelPlats?.split("||")
            ?.mapNotNull {
                if (it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
        val result = mutableListOf<AdsSlot>()
        val netSlots = adsConf.slots
        // Insertion-ordered by platform name; a repeated name overwrites the earlier entry.
        val plats = linkedMapOf<String, AdsPlat.Plat>()
        adsConf.plats.map {
            if (channels?.isNotEmpty() == true) {
                if (!channels.contains(it.name)) {
                    return@map
                }
            }

            // Platforms whose name has no AdsPlatType label are dropped.
            val plat = AdsPlatType.labelOf(it.name) ?: return@map
            plats[it.name] = AdsPlat.Plat().apply {
                type = plat
                appId = it.appId
                duration = it.duration
            }
        }
        // Counts only kept slots, so with weights 5, 0, 3 the two kept slots get indexes 0 and 1.
        var index = 0
        netSlots.map {
            if (it.weight <= 0) {
                return@map
            }

            val slotType = AdsSlotType.labelOf(it.type) ?: return@map
            // A slot whose platform was filtered out or unrecognised is skipped.
            val plat = plats[it.plat] ?: return@map
            val slot = AdsSlot().apply {
                this.index = index++
                this.plat = plat
                type = slotType
                slotId = it.slotId
                weight = it.weight
                // Duration falls back from the slot, to the platform, to the config-wide value.
                duration = it.duration ?: plat.duration ?: adsConf.duration
                fullScreen = it.fullScreen
                mute = it.mute
                wifi = it.wifi
                tick = it.tick
            }
            result.add(slot)
        }

        return result
    }
}
