/*
 * Satisfies AdsShower with an empty destroy(), so destroying it releases nothing.
 */
package com.briletec.libads.loader.sigmob

import com.briletec.libads.loader.AdsShower

class SmHalfScreen : AdsShower {
    override fun destroy() {
    }

}
