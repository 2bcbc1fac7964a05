/*
 * Implements AdsShower with a destroy that holds nothing and does nothing.
 */
package com.briletec.libads.loader.kuaishou

import com.briletec.libads.loader.AdsShower

/**
 * Description : 信息流视频
 */
class KsDrawVideo : AdsShower {
    override fun destroy() {

    }
}
