package com.privitra.s7EdgeLiveWallpaper.ripple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.utils.IntArray;
import com.privitra.s7EdgeLiveWallpaper.activity.MainActivity;
import com.privitra.s7EdgeLiveWallpaper.standin.StandInRenderer;
import com.privitra.s7EdgeLiveWallpaper.standin.StandInWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app under Robolectric and prints what it shows: the home screen, then (on x86, where
 * libGDX's native library exists) the live wallpaper, run as libGDX's backend runs it, with the
 * renderer stand-in in place of the GL surface. Not part of the test run: the README says how to
 * start it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Kept in a field so that frame() can clear its call log and read it again.
     */
    private StandInRenderer renderer;

    @Test
    public void start() throws Exception {
        System.out.println("Home screen:");
        printTexts(Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content));

        // Only "amd64" goes on; any other architecture string prints the note and ends the run
        // after the home screen.
        if (!System.getProperty("os.arch").equals("amd64")) {
            System.out.println("Live wallpaper: libGDX's native library exists for x86 machines only");
            return;
        }
        System.out.println("Live wallpaper (background 3, sound and drops on):");
        Context context = RuntimeEnvironment.getApplication();
        // Written and committed before the service starts, so onCreateApplication reads these
        // values into MOTION.
        context.getSharedPreferences("technocraftS7Ripple", 0).edit().putString("bg", "2")
                .putBoolean("sound", true).putBoolean("drop", true).commit();
        StandInWallpaper service = Robolectric.setupService(StandInWallpaper.class);
        service.onCreateApplication();
        // A 480×800 screen and a delta of one and a half ACCUM_TIME per frame, the same delta
        // WaterAlgoTest uses.
        renderer = new StandInRenderer(480, 800, MOTION.ACCUM_TIME * 1.5f).install();
        // Set after install() and before create, so that create can load its assets and sound from
        // the service's files.
        Gdx.files = new AndroidFiles(service.getAssets(), service.getFilesDir().getAbsolutePath());
        Gdx.audio = new AndroidAudio(service, service.config);

        service.listener.create();
        service.listener.resize(480, 800);
        System.out.println("created: " + renderer.calls.stream().filter(c -> c[0].equals("glGenTextures")).count()
                + " textures (five backgrounds, then the drop atlas page)");
        frame(service);
        WaterAlgo water = (WaterAlgo) renderer.inputProcessor;
        System.out.println("water's highest point before the touch: " + WaterAlgoTest.highest(water));
        // (240, 400) is the centre of the 480×800 screen set above.
        water.touchDown(240, 400, 0, 0);
        System.out.println("touch at the screen's centre meets the grid at " + water.point);
        water.touchDragged(250, 410, 0);
        System.out.println("water's highest point after touch down and drag: " + WaterAlgoTest.highest(water));
        water.touchUp(250, 410, 0, 0);
        // streamIds is read by name from the sound's own class, and a non-empty list means play()
        // ran.
        Field streams = water.assets.sound.getClass().getDeclaredField("streamIds");
        streams.setAccessible(true);
        System.out.println("sound played on lift: " + (((IntArray) streams.get(water.assets.sound)).size > 0));
        for (int i = 1; i <= 3; i++) {
            frame(service);
            System.out.println("after frame " + i + ", highest point: " + WaterAlgoTest.highest(water));
        }
    }

    private void frame(StandInWallpaper service) {
        // Cleared first, so that only this frame's calls are counted.
        renderer.calls.clear();
        service.listener.render();
        // Entry 0 is the call's name, 1 its target and 2 the texture name; get() throws if the
        // frame binds no texture.
        Object[] bound = renderer.calls.stream().filter(c -> c[0].equals("glBindTexture")).findFirst().get();
        Object[][] draws = renderer.calls.stream().filter(c -> c[0].equals("glDrawElements")).toArray(Object[][]::new);
        // For glDrawElements entry 2 is the index count. The first draw is the water, and its
        // count divided by 3 gives triangles, for example 15000 / 3 = 5000. A second draw holds
        // the drops, counted at six indices each.
        System.out.println("frame: binds texture " + bound[2] + ", draws " + (Integer) draws[0][2] / 3
                + " water triangles" + (draws.length > 1 ? " and " + (Integer) draws[1][2] / 6 + " drops" : ""));
    }

    private static void printTexts(View view) {
        // Walks the view tree depth first and prints every TextView's text, buttons' labels
        // included.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
