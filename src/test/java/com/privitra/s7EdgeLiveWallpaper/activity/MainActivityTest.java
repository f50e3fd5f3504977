/*
 * Robolectric tests of the home screen: each test builds a fresh MainActivity, clicks one button
 * and reads the intent that the shadow activity recorded as started. The AdMob stubs load ads at
 * once, and their show() closes the interstitial straight away, so the settings button can be
 * followed through the ad in one click. The interstitial is reached by reflection through the
 * activity's presenter. Offline is staged by clearing the shadow connectivity manager's active
 * network before the activity starts.
 */
package com.privitra.s7EdgeLiveWallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.privitra.s7EdgeLiveWallpaper.R;
import com.privitra.s7EdgeLiveWallpaper.presenter.MainPresenter;
import com.privitra.s7EdgeLiveWallpaper.service.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setupActivity takes the activity through create, start and resume, so the views exist
        // and the ads have been requested before any test reads them.
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static InterstitialAd interstitial(MainActivity activity) throws Exception {
        // The private field is read by name, so renaming mMainPresenter makes getDeclaredField
        // throw NoSuchFieldException. The result is null when the activity set no ads up, as the
        // offline test checks.
        Field presenter = MainActivity.class.getDeclaredField("mMainPresenter");
        presenter.setAccessible(true);
        return ((MainPresenter) presenter.get(activity)).mInterstitialAd_admob;
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started; the store-link test relies on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsSixButtonsWithWordsAndRequestsBothAds() throws Exception {
        MainActivity activity = start();
        int[] buttons = {R.id.btnSetWallpaper, R.id.btnSetting, R.id.btnRateUs, R.id.btnMoreApps, R.id.btnApp1, R.id.btnApp2};
        String[] words = {"Set wallpaper", "Settings", "Rate us", "More apps", "App 1", "App 2"};
        // The two arrays pair by index: the first child of the i-th button, taken to be a
        // TextView, must show the i-th word, for example btnRateUs and "Rate us".
        for (int i = 0; i < buttons.length; i++) {
            ViewGroup button = activity.findViewById(buttons[i]);
            assertEquals(words[i], ((TextView) button.getChildAt(0)).getText().toString());
        }
        // "Ad" is what the AdView stub's loadAd writes, so this text shows that the banner was
        // loaded; isLoaded shows the same for the interstitial.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void setWallpaperAsksForThisAppsLiveWallpaper() {
        MainActivity activity = start();
        Intent intent = click(activity, R.id.btnSetWallpaper);
        // These literals are the values of WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER and
        // EXTRA_LIVE_WALLPAPER_COMPONENT, and the component must name this app's Wallpaper
        // service.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName(activity, Wallpaper.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void settingsOnlineShowsTheLoadedInterstitialInsteadOfOpeningSettings() throws Exception {
        MainActivity activity = start();
        // A one-element array, because the anonymous listener can only capture an effectively
        // final local and still needs to record the call.
        final boolean[] closed = {false};
        // Replacing the listener means the stub's show() reaches only this one, so whatever the
        // app does on close never runs and nothing is started; the next test keeps the app's own
        // listener.
        interstitial(activity).setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        activity.findViewById(R.id.btnSetting).performClick();
        assertTrue(closed[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closingTheInterstitialReloadsItAndOpensSettings() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btnSetting).performClick();
        // The click is recorded as a start for result, so it has to be read with
        // getNextStartedActivityForResult; the request code that Settings is opened with is 2.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
        // The stub's show() sets loaded to false, so true here shows that the app's close handler
        // loaded the ad again.
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void settingsOfflineOpensSettingsAtOnceWithoutAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This must run before start(), because the activity checks the network while it is
        // created; offline, the banner keeps its empty text and the presenter's interstitial stays
        // null.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals("", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertNull(interstitial(activity));
        activity.findViewById(R.id.btnSetting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        Intent intent = click(start(), R.id.btnRateUs);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.privitra.s7EdgeLiveWallpaper"), intent.getData());
    }

    @Test
    public void storeLinksOpenOnlyWhenSomethingResolvesThem() {
        MainActivity activity = start();
        Uri app1 = Uri.parse("market://details?id=com.privitra.s7livewallpaper");
        // A resolver is registered only for ACTION_VIEW on app1's exact URI, so app2 and more apps
        // match nothing and start nothing. This shows the activity checks that something resolves
        // a link before starting it.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, app1), store);

        assertEquals(app1, click(activity, R.id.btnApp1).getData());
        assertNull(click(activity, R.id.btnApp2));
        assertNull(click(activity, R.id.btnMoreApps));
    }
}
