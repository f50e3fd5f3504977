/*
 * Simulates the ripple surface as a 51 by 51 height grid and feeds it to the mesh. Touches and
 * drags are projected onto the z 0 plane and raise a bump in curr. updateRipple advances the wave
 * in fixed 0.045 s steps and swaps last and curr after each step. It then blends the two grids for
 * the leftover time and writes the vertices through VertexAlgo. The constructor makes this object
 * the input processor.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.InputProcessorLW;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

public class WaterAlgo implements InputProcessorLW {
    public float[][] last, curr, intp;
    public int rippleDivisor = 2;

    final Vector3 point = new Vector3();
    Plane plane = new Plane(new Vector3(), new Vector3(1, 0, 0),
            new Vector3(0, 1, 0));
    PerspectiveCamera cam;
    VertexAlgo vertexAlgo;
    Mesh mesh;
    float delta;
    Assets assets;

    public WaterAlgo(VertexAlgo vertexAlgo, Mesh mesh, PerspectiveCamera cam, Assets assets) {

        last = new float[51][51];
        curr = new float[51][51];
        intp = new float[51][51];
        this.cam = cam;
        this.vertexAlgo = vertexAlgo;
        this.mesh = mesh;
        this.assets = assets;
        Gdx.input.setInputProcessor(this);
    }


    /**
     * alpha weights last, which holds the newest step; a leftover of 0.018 s gives alpha 0.4, that
     * is 0.4 of last plus 0.6 of curr. Index 50 of intp is not written here and keeps its earlier
     * value.
     */
    private void interpolateWater(float alpha) {
        for (int i = 0; i < MOTION.VIR_WIDTH; i++) {
            for (int j = 0; j < MOTION.VIR_HGT; j++) {
                intp[i][j] = alpha * last[i][j] + (1 - alpha) * curr[i][j];
            }
        }
    }

    private void touchSurface(Vector3 point) {
        // The box spans the truncated point plus or minus RADIUS, with an exclusive end, clamped
        // to the grid; point (10.3, 20.7) with radius 2 covers x 8 to 11 and y 18 to 21.
        int stY = Math.max(0, (int) point.y - MOTION.RADIUS);
        int endY = Math.min(MOTION.VIR_HGT, (int) point.y + MOTION.RADIUS);
        int stX = Math.max(0, (int) point.x - MOTION.RADIUS);
        int endX = Math.min(MOTION.VIR_WIDTH, (int) point.x + MOTION.RADIUS);
        for (int i = stY; i < endY; i++) {
            for (int j = stX; j < endX; j++) {
                // The cosine falls from 1 at the touch to 0 at RADIUS away, and max keeps it from
                // going negative, so the centre gets the full DISP of -10 and the edge gets
                // nothing. curr is indexed x first.
                float v = curr[j][i] + (MOTION.DISP) * Math.max(0, (float) Math.cos((Math.PI / 2) * Math.sqrt(point.dst2(j, i, 0)) / MOTION.RADIUS));
                // clamp the displacement to [DISP, -DISP]
                if (v >= MOTION.DISP) {
                    if (v > -(MOTION.DISP) ) {
                        v = -(MOTION.DISP);
                    }
                } else {
                    v = (MOTION.DISP);
                }

                curr[j][i] = v;
            }
        }
    }

    /**
     * Each new height is the sum of four neighbours in last divided by rippleDivisor, minus the
     * height two steps back held in curr. For example, neighbours all 1 and curr 0 give 2, damped
     * to 1.8. Edge cells are only damped.
     */
    private void updateWater() {
        for (int j = 0; j < MOTION.VIR_WIDTH + 1; j++) {
            for (int i = 0; i < MOTION.VIR_HGT + 1; i++) {
                if (i > 0 && i < MOTION.VIR_HGT && j > 0 && j < MOTION.VIR_WIDTH) {

                    curr[i][j] = (last[i - 1][j] + last[i + 1][j] + last[i][j + 1] + last[i][j - 1]) / rippleDivisor - curr[i][j];
                }
                // Damping applies to every cell, border included, so waves fade, and border cells
                // never gain height from their neighbours.
                curr[i][j] *= MOTION.DAMP;
            }
        }
    }


    @Override
    public boolean keyDown(int i) {
        return false;
    }

    @Override
    public boolean keyUp(int i) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    void touchAlgo(int x, int y) {
        // The plane is z 0, where VertexAlgo places the vertices, and touchSurface reads the hit
        // point as grid coordinates.
        Ray ray = cam.getPickRay(x, y);
        Intersector.intersectRayPlane(ray, plane, point);
        touchSurface(point);
    }

    @Override
    public boolean touchDown(int i, int i1, int i2, int i3) {
        if (MOTION.ripple) {
            rippleDivisor = 2;
            touchAlgo(i, i1);
        }
        return false;
    }

    @Override
    public boolean touchUp(int i, int i1, int i2, int i3) {
        // Sound plays on release, once per touch, and only while both sound and ripple are on.
        if (MOTION.sound && MOTION.ripple) {
            assets.sound.play();
        }
        return false;
    }

    @Override
    public boolean touchDragged(int i, int i1, int i2) {
        if (MOTION.ripple) {
            touchAlgo(i, i1);
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int i, int i1) {
        return false;
    }

    @Override
    public boolean scrolled(int i) {
        return false;
    }

    @Override
    public void touchDrop(int x, int y) {

    }

    public void updateRipple() {
        delta += Gdx.graphics.getDeltaTime();
        // Fixed steps keep the wave speed independent of frame rate; a delta of 0.1 s runs two
        // steps, leaves 0.01 s and gives alpha of about 0.22.
        while (delta > MOTION.ACCUM_TIME) {
            updateWater();
            // After the swap, last holds the newest heights and curr the previous ones, which the
            // next updateWater overwrites.
            float temp[][] = curr;
            curr = last;
            last = temp;
            delta -= MOTION.ACCUM_TIME;
        }
        interpolateWater(delta / MOTION.ACCUM_TIME);
        mesh.setVertices(vertexAlgo.getVertices(intp));
    }

}
