/*
 * Stand-in for com.umeng.socialize.ShareAction of the UMeng share SDK (com.umeng.umsdk:share-core,
 * not served by any registry). share() hands the card to the target's client (QQ or WeChat): when
 * the client is installed it reports onStart and opens the client with the card's link, whose
 * result UMShareAPI.onActivityResult reports; without it, it reports onError through the listener
 * on the main thread, as the SDK does on a phone without the client. A share without a target
 * platform reports nothing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null || p == null) {
            return;
        }
        final String client = p == SHARE_MEDIA.QQ || p == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.getPackageManager().getPackageInfo(client, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    l.onError(p, new IllegalStateException("没有安装应用: " + p.name()));
                    return;
                }
                l.onStart(p);
                UMShareAPI.get(activity).pending(p, l);
                activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage(client).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, web != null ? web.toUrl() : text), UMShareAPI.REQUEST_SHARE);
            }
        });
    }
}
