/*
 * Turns the configuration check response into a call to AdsMgr.ConfLoader.loadVersion: it passes
 * the remote ads version when that can be read, and otherwise falls back to loadLocal = true.
 */
package com.briletec.libads

import com.google.gson.JsonParser
import com.briletec.libapparch.data.observer.SingleSimpleObserver

class ConfLoaderLoadObserver : SingleSimpleObserver<String>() {

    override fun onError(e: Throwable) {
        AdsMgr.ConfLoader.loadVersion(loadLocal = true)
    }

    override fun onSuccess(value: String) {
        try {
            val jsonObj = JsonParser.parseString(value).asJsonObject
            // For example, {"ads":3} leads to loadVersion(3, false); a non-object value or a
            // missing or non-numeric key throws and takes the catch branch.
            val ads = jsonObj.get("ads").asInt
            AdsMgr.ConfLoader.loadVersion(ads, false)
        } catch (e: Exception) {
            AdsMgr.ConfLoader.loadVersion(loadLocal = true)
        }
    }
}
