/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the UMeng share SDK (com.umeng.umsdk:share-core,
 * not served by any registry). onActivityResult hands the share client's answer to the listener of
 * the share that opened it: onResult when the client returns OK, onCancel otherwise.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_SHARE = 10103;
    private static UMShareAPI instance;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void pending(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareListener l = listener;
        if (requestCode != REQUEST_SHARE || l == null) {
            return;
        }
        listener = null;
        if (resultCode == Activity.RESULT_OK) {
            l.onResult(platform);
        } else {
            l.onCancel(platform);
        }
    }
}
