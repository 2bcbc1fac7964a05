/*
 * Stand-in for SdkConfig of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any registry):
 * only the members the app calls. The SDK starts but loads no ad: every load answers onError with a
 * "no fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

public class SdkConfig {
    private SdkConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
