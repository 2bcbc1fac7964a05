/*
 * Implements AdsShower with a destroy that holds nothing and does nothing.
 */
package com.briletec.libads.loader.kuaishou

import com.briletec.libads.loader.AdsShower

/**
 * Description : 激励视频广告
 */
class KsRewardVideo : AdsShower {
    override fun destroy() {

    }
}
