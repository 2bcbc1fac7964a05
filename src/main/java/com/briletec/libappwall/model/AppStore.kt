package com.briletec.libappwall.model

/**
 * An app store the user can rate the host app in, as the app-store config file lists it.
 *
 * [pkg] is the store's package: a store counts only when it is installed. [brands] are the phone
 * makers (Build.BRAND / Build.MANUFACTURER, lower case) whose system store it is, e.g. "huawei"
 * and "honor" for the Huawei AppGallery.
 */
data class AppStore(
    var name: String? = null,
    var pkg: String? = null,
    var brands: List<String>? = null
)
