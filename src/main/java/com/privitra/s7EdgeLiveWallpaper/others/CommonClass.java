/*
 * Reports whether the device's active network is connected, reading it from the system
 * connectivity service on each call.
 */
package com.privitra.s7EdgeLiveWallpaper.others;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonClass {

    /**
     * True when the active network is connected. MainActivity sets the ads up only then.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check must come
        // before isConnected, and no network reads as false.
        return info != null && info.isConnected();
    }
}
