/*
 * Reports a finished configuration load to AdsMgr when loadLocal is true; when it is false, both
 * callbacks do nothing.
 */
package com.briletec.libads

import com.briletec.libapparch.data.observer.SingleSimpleObserver

class ConfLoaderChannelObserver(val loadLocal: Boolean) : SingleSimpleObserver<Any>() {
    override fun onSuccess(value: Any) {
        if (this.loadLocal) {
            AdsMgr.initialized = true
            AdsMgr.initCallback?.invoke()
        }
    }

    /**
     * An error still marks AdsMgr initialized, so its callback runs whether or not loading worked.
     */
    override fun onError(e: Throwable) {
        if (this.loadLocal) {
            AdsMgr.initialized = true
            AdsMgr.initCallback?.invoke()
        }
    }
}
