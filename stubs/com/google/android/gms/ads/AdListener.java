/*
 * Stand-in for AdMob's AdListener: AdMob is not served. InterstitialAd calls these as the real
 * service would; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
