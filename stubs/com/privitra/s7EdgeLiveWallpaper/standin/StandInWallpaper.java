/*
 * Stand-in for the live wallpaper engine's GL surface, which does not exist under Robolectric.
 * The app's own onCreateApplication runs as the engine calls it; initialize, which would build
 * the GL surface, keeps the listener and config it is handed instead.
 */
package com.privitra.s7EdgeLiveWallpaper.standin;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.privitra.s7EdgeLiveWallpaper.service.Wallpaper;

public class StandInWallpaper extends Wallpaper {
    public ApplicationListener listener;
    public AndroidApplicationConfiguration config;

    @Override
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        this.config = config;
    }
}
