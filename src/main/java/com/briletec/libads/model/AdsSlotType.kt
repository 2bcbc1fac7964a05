package com.briletec.libads.model

import com.google.gson.annotations.SerializedName

/**
 * The kinds of ad slot; code names the kind in the ads config.
 */
enum class AdsSlotType(val code: String) {
    @SerializedName("splash")
    Splash("splash"),

    @SerializedName("splash_video")
    SplashVideo("splash_video"),

    @SerializedName("banner")
    Banner("banner"),

    @SerializedName("half_screen")
    HalfScreen("half_screen"),

    @SerializedName("full_screen")
    FullScreen("full_screen"),

    @SerializedName("news_feed")
    NewsFeed("news_feed"),

    @SerializedName("reward_video")
    RewardVideo("reward_video");

    companion object {
        /**
         * The slot type whose code is label, or null for an unknown or missing label.
         */
        fun labelOf(label: String?): AdsSlotType? = values().firstOrNull { it.code == label }
    }
}
