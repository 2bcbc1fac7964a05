/*
 * Implements AdsShower with an empty destroy, so cleanup calls have no effect.
 */
package com.briletec.libads.loader.baidu

import com.briletec.libads.loader.AdsShower

class BdRewardVideo : AdsShower {
    override fun destroy() {
    }
}
