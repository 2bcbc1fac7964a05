/*
 * Implements AdsShower; destroy holds no state and does nothing when called.
 */
package com.briletec.libads.loader.baidu

import com.briletec.libads.loader.AdsShower

class BdNewsFeed : AdsShower {
    override fun destroy() {
    }
}
