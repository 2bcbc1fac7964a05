package com.briletec.libfirewall.model.conf

import com.briletec.libfirewall.model.AppCrackHandle
import com.briletec.libfirewall.model.AppCrackType

/**
 * One known cracked build: it matches when the collected property of the given type equals
 * value (ignoring case). feature is the MD5 of the build's collected JSON once it was reported.
 */
class AppCrackInfo {
    var type: AppCrackType? = null
    var value: String? = null
    var feature: String? = null
    var handle: AppCrackHandle? = null
}
