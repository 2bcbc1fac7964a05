/*
 * Implements AdsShower with an empty destroy, holding no resources to free.
 */
package com.briletec.libads.loader.beizi

import com.briletec.libads.loader.AdsShower

class BzRewardVideo : AdsShower {
    override fun destroy() {
    }
}
