/*
 * Static helpers that each start one activity from the given context: the app's store page, a
 * plain-text share through a system chooser, or the policy screen.
 */
package com.privitra.s7EdgeLiveWallpaper.others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privitra.s7EdgeLiveWallpaper.R;
import com.privitra.s7EdgeLiveWallpaper.activity.PolicyActivity;

public class Utils {

    /**
     * Opens this app's own store page.
     */
    public static void rateThisApp(Context context) {
        // The id comes from the context's package name, so the link follows whatever package is
        // installed, for example com.privitra.s7EdgeLiveWallpaper in the tests.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Shares a text that names the app and links its store page, through a chooser.
     */
    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // Wrapping the send intent in a chooser puts it under EXTRA_INTENT, which is where
        // SettingsTest reads the shared text back.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void openPolicy_page(Context context) {
        // An explicit intent, so it always opens this app's own PolicyActivity and never asks
        // another app.
        context.startActivity(new Intent(context, PolicyActivity.class));
    }
}
