/*
 * Plain JUnit tests of WaterAlgo with Mockito: Gdx.input, Gdx.graphics, the mesh, the camera and
 * the assets are mocks, so touches and ripple steps run without GL. A touch is staged by stubbing
 * the camera's pick ray for screen point (240, 400). The heights are checked in WaterAlgo's two
 * buffers, curr and last, and the vertices through what reaches mesh.setVertices.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class WaterAlgoTest {
    private final Mesh mesh = mock(Mesh.class);
    private final PerspectiveCamera cam = mock(PerspectiveCamera.class);
    private final Assets assets = mock(Assets.class);
    private WaterAlgo water;

    @Before
    public void setUp() {
        // MOTION's fields are static and other tests change them, so each test sets them again: a
        // touch radius of 2 and a push of −10.
        MOTION.ripple = true;
        MOTION.sound = true;
        MOTION.RADIUS = 2;
        MOTION.DISP = -10;
        Gdx.input = mock(Input.class);
        Gdx.graphics = mock(Graphics.class);
        // One and a half ACCUM_TIME per frame, the same delta Start gives.
        when(Gdx.graphics.getDeltaTime()).thenReturn(MOTION.ACCUM_TIME * 1.5f);
        assets.sound = mock(Sound.class);
        // The constructor must register the water as Gdx.input's processor, which the first test
        // checks.
        water = new WaterAlgo(new VertexAlgo(), mesh, cam, assets);
    }

    /** A touch at the screen's centre whose pick ray meets the grid at (x, y). */
    private void touchAt(float x, float y) {
        // The ray starts at z 25 and points along −z, so it meets the z 0 grid at (x, y).
        when(cam.getPickRay(240, 400)).thenReturn(new Ray(new Vector3(x, y, 25), new Vector3(0, 0, -1)));
        water.touchDown(240, 400, 0, 0);
    }

    /** The largest height, up or down, in the water's two buffers. */
    static float highest(WaterAlgo water) {
        float highest = 0;
        for (float[][] heights : new float[][][]{water.curr, water.last}) {
            for (float[] row : heights) {
                for (float height : row) {
                    highest = Math.max(highest, Math.abs(height));
                }
            }
        }
        return highest;
    }

    @Test
    public void aTouchDisturbsTheHeightsAroundItsPointWithinRadius() {
        verify(Gdx.input).setInputProcessor(water);
        touchAt(10.5f, 20.5f);
        for (int x = 0; x <= 50; x++) {
            for (int y = 0; y <= 50; y++) {
                // With the touch at (10.5, 20.5) and radius 2, only x 8–11 and y 18–21 may move,
                // and only downward to DISP. The centre (10, 20) sinks below −8, while the corner
                // (8, 18), about 3.5 away, stays 0.
                boolean near = x >= 8 && x < 12 && y >= 18 && y < 22;
                assertTrue(near || water.curr[x][y] == 0);
                assertTrue(water.curr[x][y] >= MOTION.DISP && water.curr[x][y] <= 0);
            }
        }
        assertTrue(water.curr[10][20] < -8);
        assertEquals(0, water.curr[8][18], 0);
    }

    @Test
    public void stepsSpreadAndDampTheWavesAndShiftTheVertices() {
        touchAt(25, 25);
        float touched = highest(water);
        for (int i = 0; i < 3; i++) {
            water.updateRipple();
        }
        // After three steps the wave has spread to (25, 29), four cells from the touch.
        assertNotEquals(0, water.last[25][29], 0);
        ArgumentCaptor<float[]> vertices = ArgumentCaptor.forClass(float[].class);
        verify(mesh, times(3)).setVertices(vertices.capture());
        // The vertex at x 24 and y 25; its u must leave the flat value 24·INV_W. getValue gives
        // the array from the last of the three setVertices calls.
        int vertex = 25 * 51 + 24;
        assertNotEquals(24 * MOTION.INV_W, vertices.getValue()[vertex * 5 + 3], 1e-4f);
        // After 103 steps in all, the highest point must drop below a tenth of what the touch
        // made, so the steps damp the waves.
        for (int i = 0; i < 100; i++) {
            water.updateRipple();
        }
        assertTrue(highest(water) < touched / 10);
    }

    @Test
    public void liftingPlaysTheSoundOnlyWithSoundAndRippleOn() {
        // The first lift plays, the second has sound off and the third ripple off, so play must
        // run exactly once across all three.
        water.touchUp(0, 0, 0, 0);
        verify(assets.sound).play();
        MOTION.sound = false;
        water.touchUp(0, 0, 0, 0);
        MOTION.sound = true;
        MOTION.ripple = false;
        water.touchUp(0, 0, 0, 0);
        verify(assets.sound, times(1)).play();
    }

    @Test
    public void rippleOffLeavesTheWaterFlat() {
        MOTION.ripple = false;
        touchAt(25, 25);
        water.touchDragged(240, 400, 0);
        // With ripple off neither touch asks the camera for a pick ray, so the heights stay 0.
        verify(cam, never()).getPickRay(any(Float.class), any(Float.class));
        assertEquals(0, highest(water), 0);
    }
}
