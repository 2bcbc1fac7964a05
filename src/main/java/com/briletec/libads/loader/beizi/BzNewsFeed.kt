/*
 * Implements AdsShower; destroy does nothing because the class holds no state.
 */
package com.briletec.libads.loader.beizi

import com.briletec.libads.loader.AdsShower

class BzNewsFeed : AdsShower {
    override fun destroy() {
    }
}
