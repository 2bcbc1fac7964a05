/*
 * Stand-in for KsVideoPlayConfig of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onError with a "no fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable;

    private KsVideoPlayConfig() {
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
