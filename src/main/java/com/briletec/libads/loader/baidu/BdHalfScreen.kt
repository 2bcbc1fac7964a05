/*
 * Implements AdsShower with a destroy that has nothing to release.
 */
package com.briletec.libads.loader.baidu

import com.briletec.libads.loader.AdsShower

class BdHalfScreen : AdsShower {
    override fun destroy() {
    }
}
