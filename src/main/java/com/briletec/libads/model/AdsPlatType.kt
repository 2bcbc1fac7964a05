package com.briletec.libads.model

import com.google.gson.annotations.SerializedName

/**
 * The ad platforms. code names a platform in the ads config and in the statistics events
 * (c_ads_<code>_show); appId and appKey come from the config's plats list.
 */
enum class AdsPlatType(val code: String) {
    @SerializedName("gdt")
    Gdt("gdt"),

    @SerializedName("csj")
    Csj("csj"),

    @SerializedName("kuaishou")
    KuaiShou("kuaishou"),

    @SerializedName("huawei")
    HuaWei("huawei"),

    @SerializedName("baidu")
    Baidu("baidu"),

    @SerializedName("sigmob")
    Sigmob("sigmob");

    var appId: String? = null
    var appKey: String? = null

    companion object {
        /**
         * The platform whose code is label, or null for an unknown or missing label.
         */
        fun labelOf(label: String?): AdsPlatType? = values().firstOrNull { it.code == label }
    }
}
