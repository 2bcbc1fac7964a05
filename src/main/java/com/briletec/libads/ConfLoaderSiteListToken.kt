/*
 * Subclasses TypeToken so that Gson can keep the generic List<AdsSlot> type when deserializing.
 */
package com.briletec.libads

import com.google.gson.reflect.TypeToken
import com.briletec.libads.model.AdsSlot

class ConfLoaderSiteListToken : TypeToken<List<AdsSlot>>()
