/*
 * Builds random six-digit request ids and sends analytics events whose key embeds a platform code.
 */
package com.briletec.libads.util

import android.content.Context

import com.briletec.libads.model.AdsPlatType
import com.briletec.libapputil.UMUtil

import java.util.Random

object Util {

    fun requestId(): String {
        val random = Random()
        // Values run from 0 to 999998, so 42 becomes "000042".
        return String.format("%06d", random.nextInt(999999))
    }

    fun umEvent(context: Context, platType: AdsPlatType, key: String) {
        val format = String.format(key, platType.code)
        UMUtil.onEvent(context, format)
    }
}
