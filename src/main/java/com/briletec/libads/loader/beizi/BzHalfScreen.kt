/*
 * Implements AdsShower with a destroy body that is empty and stateless.
 */
package com.briletec.libads.loader.beizi

import com.briletec.libads.loader.AdsShower

class BzHalfScreen : AdsShower {
    override fun destroy() {
    }
}
