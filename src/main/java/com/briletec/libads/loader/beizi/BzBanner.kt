/*
 * Implements AdsShower whose destroy performs no work and keeps no resources.
 */
package com.briletec.libads.loader.beizi

import com.briletec.libads.loader.AdsShower

class BzBanner : AdsShower {
    override fun destroy() {
    }
}
