/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the UMeng share SDK (com.umeng.umsdk:share-core,
 * not served by any registry). With no share client present no share activity ever returns a
 * result, so onActivityResult has nothing to hand on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
