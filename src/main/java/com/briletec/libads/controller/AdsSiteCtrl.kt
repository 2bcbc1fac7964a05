/*
 * Picks which ad slot serves one site, balancing requests against slot weights. getAdsSlot drops
 * wifi-only slots when not on wifi, then rebuildAdsSlots keeps enabled, nonzero-weight slots and
 * sums their weights. A single slot is returned directly; with more, getAdsSlotInternal picks the
 * slot whose weight share most exceeds its share of requests in the current cycle. The chosen slot
 * and the site then both count the request, which steers the next pick.
 */
package com.briletec.libads.controller

import com.briletec.libads.AdsMgr
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.loader.AdsGdt
import com.briletec.libads.loader.AdsKuaiShou
import com.briletec.libads.loader.AdsLoader
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSite
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.NetworkUtil
import java.util.concurrent.locks.ReentrantReadWriteLock

class AdsSiteCtrl(
    private val adsSite: AdsSite,
    private val slots: List<AdsSlot>,
) {

    /**
     * The write lock covers rebuilding adsSlots and adsSlotWeightSum and the rate pass, which
     * writes slot.rate.
     */
    private val adsSlotsLock = ReentrantReadWriteLock()
    private val adsSlots = ArrayList<AdsSlot>()

    /**
     *  加权平均广告加载策略
     */
    private var adsSlotWeightSum = 0

    /**
     * Only called with two or more slots. Returns null if every slot has forbidPlatType, since
     * firstOrNull() finds nothing in an empty list.
     */
    private fun getAdsSlotInternal(forbidPlatType: AdsPlatType? = null): AdsSlot? {

        var adsSlotProc: AdsSlot? = null

        try {

            adsSlotsLock.writeLock().lock()

            val slotsCO = ArrayList<AdsSlot>()
            var totalCount = adsSite.requestCount
            // Once the site's count passes circleIndex a new cycle starts: site and slot counts
            // are cleared and totalCount becomes 1, so no division by zero follows.
            val isRefreshCycle = totalCount > adsSite.circleIndex
            if (isRefreshCycle) {
                adsSite.clearRequestCount()
            }
            totalCount = if (isRefreshCycle) {
                1
            } else {
                totalCount
            }

            /**
             *  广告请求比重
             */
            for (slot in adsSlots) {
                if (forbidPlatType != slot.plat) {
                    val rate = (slot.weight / adsSlotWeightSum.toFloat())
                    if (isRefreshCycle) {
                        slot.clearRequestCount(adsSite.code)
                    }
                    var reqRate = (slot.getRequestCount(adsSite.code) / totalCount.toFloat())
                    // Clamped so a slot's request share never exceeds 1.
                    if (reqRate > 1f) {
                        reqRate = 1f
                    }
                    // Example: weights 3 and 1 (sum 4), 4 requests, each slot requested 2 times:
                    // rates 0.75-0.5=0.25 and 0.25-0.5=-0.25, so the first wins.
                    slot.rate = (rate - reqRate)
                    slotsCO.add(slot)
                }
            }
            // Descending, so the largest rate is picked.
            slotsCO.sortWith { f1, f2 -> f2.rate.compareTo(f1.rate) }

            adsSlotProc = slotsCO.firstOrNull()
        } finally {
            adsSlotsLock.writeLock().unlock()
        }

        return adsSlotProc
    }

    /**
     * A slot is usable only when its platform's loader is initialized and supports the slot type;
     * a null or other platform is never usable.
     */
    private fun isSlotEnable(platType: AdsPlatType?, slotType: AdsSlotType): Boolean {
        return when (platType) {
            AdsPlatType.Gdt -> {
                AdsGdt.getInstance().let {
                    it.isInitialized() && it.isSupport(slotType)
                }
            }
            AdsPlatType.Csj -> {
                AdsCsj.getInstance().let {
                    it.isInitialized() && it.isSupport(slotType)
                }
            }
            AdsPlatType.KuaiShou -> {
                AdsKuaiShou.getInstance().let {
                    it.isInitialized() && it.isSupport(slotType)
                }
            }
            else -> false
        }
    }

    /**
     * Maps a platform to its singleton loader; any other platform throws.
     */
    private fun newAds(adsPlatType: AdsPlatType): AdsLoader {
        return when (adsPlatType) {
            AdsPlatType.Gdt -> {
                AdsGdt.getInstance()
            }
            AdsPlatType.Csj -> {
                AdsCsj.getInstance()
            }
            AdsPlatType.KuaiShou -> {
                AdsKuaiShou.getInstance()
            }
            else -> throw IllegalArgumentException("No loader for $adsPlatType")
        }
    }

    private fun rebuildAdsSlots(list: List<AdsSlot>) {
        try {
            adsSlotsLock.writeLock().lock()
            adsSlotWeightSum = 0
            adsSlots.clear()
            // Zero-weight or unusable slots are left out, so they never add to the weight sum.
            list.forEach { slot ->
                if (slot.weight != 0 && isSlotEnable(slot.plat, slot.type)) {
                    adsSlotWeightSum += slot.weight
                    adsSlots.add(slot)
                }
            }
            // Ascending weight; since the rate sort is stable, a tie in rate goes to the lighter
            // slot.
            adsSlots.sortWith { f1, f2 -> f1.weight.compareTo(f2.weight) }
        } finally {
            adsSlotsLock.writeLock().unlock()
        }
    }

    fun getAdsLoader(adsSlot: AdsSlot): AdsLoader {
        // plat!! throws on a null platform; slots from getAdsSlot always have a usable, non-null
        // one.
        return newAds(adsSlot.plat!!)
    }

    fun getAdsSlot(forbidPlatType: AdsPlatType? = null): AdsSlot? {

        val list = ArrayList<AdsSlot>()
        slots.forEach {
            // Slots with wifi set to true are kept only on wifi; null or false are always kept.
            if (it.wifi != true || NetworkUtil.isWifi(AdsMgr.context)) {
                list.add(it)
            }
        }
        rebuildAdsSlots(list)

        val proc: AdsSlot? = when (adsSlots.size) {
            0 -> null
            // A lone slot is returned without computing rates, and forbidPlatType is not applied.
            1 -> adsSlots[0]
            else -> getAdsSlotInternal(forbidPlatType)
        }
        if (proc == null) {
            return null
        }
        proc.increaseRequestCount(adsSite.code)
        adsSite.increaseRequestCount()

        return proc
    }

    fun getAdsSlotCount(): Int {
        return adsSlots.size
    }
}
