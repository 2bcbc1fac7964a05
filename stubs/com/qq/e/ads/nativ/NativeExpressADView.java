/*
 * Stand-in for NativeExpressADView of the Tencent GDT ad SDK, com.qq.e (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onNoAD with a "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one loaded template ad. Never handed out here, since no ad loads.
 */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
