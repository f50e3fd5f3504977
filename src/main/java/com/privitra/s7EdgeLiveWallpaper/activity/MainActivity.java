/*
 * Builds the app's home screen: it inflates the layout, routes six buttons to one click handler
 * and, only when a network connection exists, creates and loads an interstitial ad kept on
 * MainPresenter and loads a banner ad. Clicks are dispatched by view id. They open the system live
 * wallpaper preview for the Wallpaper service, open Settings or show the interstitial instead,
 * rate the app, or pass package or developer names to MainPresenter's launch methods.
 * MainPresenter must exist before the ad block runs, because this class writes the interstitial
 * into the presenter's field and later reads it there.
 */
package com.privitra.s7EdgeLiveWallpaper.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.privitra.s7EdgeLiveWallpaper.R;
import com.privitra.s7EdgeLiveWallpaper.others.CommonClass;
import com.privitra.s7EdgeLiveWallpaper.others.Utils;
import com.privitra.s7EdgeLiveWallpaper.presenter.MainPresenter;
import com.privitra.s7EdgeLiveWallpaper.service.Wallpaper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    private LinearLayout btnSetWallpaper;
    private LinearLayout btnRate;
    private LinearLayout btnMoreApps;
    private LinearLayout btnSetting;
    private LinearLayout  btnApp1, btnApp2;

    private MainPresenter mMainPresenter;

    public static final int REQUEST_SETTINGS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the window's default background with a transparent one, so any area the layout
        // does not paint shows through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_main);

        // Created before initView and the ad block, because the ad code below stores the
        // interstitial in this presenter's field.
        mMainPresenter = new MainPresenter(this);

        initView();

          /**
             * interstitial ads for admob
             */


        if (CommonClass.isNetworkConnected(this)) {

            // Skipped when offline, so the Settings click guards this field with a null check
            // before using it.
            mMainPresenter.mInterstitialAd_admob = new InterstitialAd(this);


                /** For Admob Interstitial ad **/
            mMainPresenter.mInterstitialAd_admob.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
            // The ad unit id is set on the line above so the presenter loads the ad under that
            // unit.
            mMainPresenter.load_admobInterstitial();

            /** FOR admob Banner **/
            showAdmobBanner();
        }



    }

    private void initView() {
        // Each id must exist in activity_main; a missing one makes findViewById return null and
        // the matching setOnClickListener call below throw.
        btnSetWallpaper = findViewById(R.id.btnSetWallpaper);
        btnSetting = findViewById(R.id.btnSetting);
        btnMoreApps = findViewById(R.id.btnMoreApps);
        btnRate = findViewById(R.id.btnRateUs);
        btnApp1 = findViewById(R.id.btnApp1);
        btnApp2 = findViewById(R.id.btnApp2);


        btnRate.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
        btnSetWallpaper.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnApp1.setOnClickListener(this);
        btnApp2.setOnClickListener(this);
    }


    //ADMOB BANNER
    public void showAdmobBanner() {
        //Starts here... Admob Banner ad
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; the layout must contain an AdView with id
        // adView.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public void onClick(View v) {
        // All six buttons share this listener, so the clicked view's id selects the action; any
        // other id falls through and nothing happens.
        switch (v.getId()) {

            case R.id.btnSetWallpaper:
                // From API 16 the system can open the preview for one named wallpaper service;
                // older versions only offer the general chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        final Intent intent = new Intent();
                        final ComponentName componentName = new ComponentName(this, Wallpaper.class);
                        // These raw strings are the platform's change-live-wallpaper action and
                        // its component extra, naming this app's Wallpaper service; if no activity
                        // handles them, the exception is caught and the click has no effect.
                        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    // The general chooser lists every live wallpaper, so the toast asks the user
                    // to pick this one.
                    Toast.makeText(this, getResources().getString(R.string.choose_app), Toast.LENGTH_SHORT).show();
                    try {
                        final Intent intent = new Intent();
                        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;


            case R.id.btnSetting:


                try {
                    // While a loaded ad exists, this click shows it and does not start Settings;
                    // otherwise Settings opens with request code REQUEST_SETTINGS (2).
                    if (mMainPresenter.mInterstitialAd_admob != null
                            && mMainPresenter.mInterstitialAd_admob.isLoaded()) {
                        mMainPresenter.mInterstitialAd_admob.show();

                    } else {
                        Intent intent = new Intent(MainActivity.this, Settings.class);
                        startActivityForResult(intent, REQUEST_SETTINGS);
                    }
                } catch (ActivityNotFoundException ex) {

                }
                break;

            case R.id.btnRateUs:

                Utils.rateThisApp(MainActivity.this);
                break;

            case R.id.btnMoreApps:

                openMoreApps();
                break;

            case R.id.btnApp1:

                openApp1();
                break;

            case R.id.btnApp2:

                openApp2();
                break;


        }
    }


    /**
     * Each of these three helpers wraps its presenter call in a catch for
     * ActivityNotFoundException, so a missing target app leaves the user on this screen.
     */
    private void openMoreApps() {
        try {

            String developerName = "Techno Craft";
            mMainPresenter.startDeveloperIntent(developerName);
        } catch (ActivityNotFoundException e) {
        }


    }

    private void openApp1() {
        try {

            String app1pkgName = "com.privitra.s7livewallpaper";
            mMainPresenter.startIntent(app1pkgName);
        } catch (ActivityNotFoundException e) {
        }


    }

    private void openApp2() {
        try {

            String app2pkgName = "com.privitra.bassbooster";
            mMainPresenter.startIntent(app2pkgName);
        } catch (ActivityNotFoundException e) {
        }


    }


    @Override
    public boolean isInMultiWindowMode() {
        return super.isInMultiWindowMode();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
