/*
 * Stand-in for AdMob's AdRequest: AdMob is not served, and an ad service is not rebuilt here.
 * A request carries nothing and goes to no network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
