/*
 * Stand-in for RequestParameters of the Baidu mobads SDK, com.baidu.mobads.sdk.api (supplied by the
 * vendor, not served by any registry): only the members the app calls. The SDK starts but loads no
 * ad: a splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    private RequestParameters() {
    }

    public static class Builder {
        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
