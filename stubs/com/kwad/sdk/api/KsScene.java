/*
 * Stand-in for KsScene of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any registry): only
 * the members the app calls. The SDK starts but loads no ad: every load answers onError with a "no
 * fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

/**
 * An ad request for one position id.
 */
public class KsScene {
    private KsScene() {
    }

    public static class Builder {
        public Builder(long posId) {
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder needShowMiniWindow(boolean need) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
