/*
 * Sends a screen's actions to an interstitial ad and to store pages. load_admobInterstitial
 * attaches a listener and requests the first ad. When a shown ad is closed, the listener requests
 * the next ad and opens the Settings screen for a result. startIntent and startDeveloperIntent
 * build a view intent for an app page or a developer page, and launch it only when some installed
 * activity can handle it.
 */
package com.privitra.s7EdgeLiveWallpaper.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.privitra.s7EdgeLiveWallpaper.activity.MainActivity;
import com.privitra.s7EdgeLiveWallpaper.activity.Settings;

import java.util.List;

public class MainPresenter {

        private AppCompatActivity mActivity;
        /**
         * Public and set by the caller. It must be assigned before load_admobInterstitial runs,
         * because that method calls setAdListener on it without a null check.
         */
        public InterstitialAd mInterstitialAd_admob;
        public MainPresenter(AppCompatActivity activity){
            mActivity=activity;
        }

    public void load_admobInterstitial() {

        mInterstitialAd_admob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                loadAdmobAd();
                // Settings opens only after the ad is dismissed, using
                // MainActivity.REQUEST_SETTINGS as the request code for the returned result.
                Intent i = new Intent(mActivity, Settings.class);
                mActivity.startActivityForResult(i, MainActivity.REQUEST_SETTINGS);
            }
        });
        loadAdmobAd();
    }
    private void loadAdmobAd(){
        AdRequest admobAdRequest = new AdRequest.Builder()
                .build();
        if(mInterstitialAd_admob!=null)
            mInterstitialAd_admob.loadAd(admobAdRequest);
    }

    public void startIntent(String app_package_name){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="
                        + app_package_name));
        PackageManager manager = mActivity.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Starting an intent that no activity resolves would throw, so the launch is skipped when
        // the query finds none and the tap then does nothing.
        boolean isIntentSafe = info.size() > 0;
        if (isIntentSafe) {
            mActivity.startActivity(intent);
        }
    }

    public void startDeveloperIntent(String developerName){
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id="
                        + developerName));
        PackageManager manager = mActivity.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = info.size() > 0;
        if (isIntentSafe) {
            mActivity.startActivity(intent);
        }
    }
}
