/*
 * Starts the wallpaper service through StandInWallpaper, which keeps whatever onCreateApplication
 * passes to initialize. It then checks that the listener is App, that the config asks for GL 1.x
 * and touch events, and that each stored preference reaches MOTION. Every key is seeded with a
 * value other than its default, so each assertion shows a value that was read from the file.
 */
package com.privitra.s7EdgeLiveWallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.privitra.s7EdgeLiveWallpaper.others.App;
import com.privitra.s7EdgeLiveWallpaper.ripple.MOTION;
import com.privitra.s7EdgeLiveWallpaper.standin.StandInWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void startingGivesAnAppOnGl10WithTouchesAndTheStoredSettings() {
        // The tests run on Arm too, where libGDX has no native library; none of this needs it.
        GdxNativesLoader.disableNativesLoading = true;
        // Committed before the service starts, so onCreateApplication sees these values; the
        // strings must arrive as ints, for example "40" as density 40.
        RuntimeEnvironment.getApplication().getSharedPreferences("technocraftS7Ripple", 0).edit()
                .putString("bg", "4").putBoolean("ripple", false).putString("rippleDensity", "1")
                .putBoolean("sound", true).putBoolean("drop", true).putString("density", "40")
                .putString("dropSpeed", "3").putString("dropSize", "0").putString("dropType", "2").commit();

        StandInWallpaper wallpaper = Robolectric.setupService(StandInWallpaper.class);
        // setupService only runs onCreate, so onCreateApplication is called by hand, as the engine
        // would call it.
        wallpaper.onCreateApplication();

        assertTrue(wallpaper.listener instanceof App);
        assertFalse(wallpaper.config.useGL20);
        assertTrue(wallpaper.config.getTouchEventsForLiveWallpaper);
        assertEquals(4, MOTION.bg);
        assertFalse(MOTION.ripple);
        assertEquals(1, MOTION.rippleDensity);
        assertTrue(MOTION.sound && MOTION.drop);
        assertEquals(40, MOTION.density);
        assertEquals(3, MOTION.speed);
        assertEquals(0, MOTION.size);
        assertEquals(2, MOTION.type);
    }
}
