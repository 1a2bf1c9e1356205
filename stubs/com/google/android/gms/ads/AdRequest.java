// Stand-in for Google Mobile Ads' AdRequest and its Builder (AAR only): nothing is fetched, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * No real ad is served to any device, so test devices need no list.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
