/*
 * Holds string keys for the ads library's stored configuration and request counts, plus name
 * templates for ad statistics.
 */
package com.briletec.libads

object AdsKeys {
    const val ADS_CONF_VER = "LIB_ADS_CONF_VER"
    const val ADS_CONF_FILE = "LIB_ADS_CONF_FILE"
    const val ADS_REQUEST_COUNT_SITE = "LIB_ADS_REQUEST_COUNT_SITE"
    const val ADS_REQUEST_COUNT_SLOT = "LIB_ADS_REQUEST_COUNT_SLOT"

    // ads count
    const val STAT_ADS_REQUEST = "c_ads_%s_request"
    /**
     * Each STAT template takes one value through String.format, so a value of "x" turns this one
     * into c_ads_x_fill.
     */
    const val STAT_ADS_FILL = "c_ads_%s_fill"
    const val STAT_ADS_FAIL = "c_ads_%s_fail"
    const val STAT_ADS_SHOW = "c_ads_%s_show"
    const val STAT_ADS_SHOW_PLUS = "c_ads_%s_show_plus"
    const val STAT_ADS_CLICK = "c_ads_%s_click"
}
