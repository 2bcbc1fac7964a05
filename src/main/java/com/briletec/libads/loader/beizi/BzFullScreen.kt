/*
 * Implements AdsShower; calling destroy is a no-op with nothing to release.
 */
package com.briletec.libads.loader.beizi

import com.briletec.libads.loader.AdsShower

class BzFullScreen : AdsShower {
    override fun destroy() {
    }
}
