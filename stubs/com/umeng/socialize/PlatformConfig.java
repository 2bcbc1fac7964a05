/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the UMeng share SDK (com.umeng.umsdk:share-
 * core, not served by any registry). It only keeps the keys of the share platforms that the app
 * sets.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
