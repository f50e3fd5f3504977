/*
 * Keeps the list of drops for the falling-drop layer. The constructor seeds 25 drops; update adds
 * at most one every half second while the count is below MOTION.density, then moves each drop and
 * removes the dead ones; render draws each drop with its atlas region. All input callbacks return
 * false, so they consume no events.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import com.badlogic.gdx.backends.android.InputProcessorLW;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;

public class DropAlgo implements InputProcessorLW {

    ArrayList<Drop> drops = new ArrayList<Drop>();
    OrthographicCamera cam;
    Drop dropOb;
    SpriteBatch batcher;
    int tempDropId;
    long current = System.currentTimeMillis(), elapsed = System.currentTimeMillis();
    Assets assets;

    public DropAlgo(Assets asset) {
        assets = asset;
        batcher = new SpriteBatch();
        // A 400 by 640 view centred at (200, 320) covers world x 0 to 400 and y 0 to 640, the
        // range that Drop spawns and culls against.
        cam = new OrthographicCamera(400, 640);
        cam.position.set(200f, 320f, 0);

        for (int i = 0; i < 25; i++) {
            drops.add(new Drop(true));
        }

    }

    public void render() {
        // The camera is updated before its matrix is taken, so the first frame already uses the
        // position set in the constructor.
        cam.update();
        batcher.setProjectionMatrix(cam.combined);
        batcher.enableBlending();
        batcher.begin();
        for (Drop drp : drops) {
            tempDropId = drp.getId();
            // Each drop is drawn at dim size, which is half the region, with its origin at half of
            // that, and then scaled; a 64 by 128 region becomes 32 by 64 with origin (16, 32)
            // before scaling.
            batcher.draw(assets.drop[tempDropId], drp.pos.x, drp.pos.y, assets.dropDim[tempDropId].x/2.0f, assets.dropDim[tempDropId].y/2.0f, assets.dropDim[tempDropId].x, assets.dropDim[tempDropId].y, drp.scale, drp.scale, 0);
        }
        batcher.end();

    }

    public void update() {
        current = System.currentTimeMillis();
        // elapsed resets only when a drop is added, so once the list has room a new drop follows
        // immediately. The 25 seeded drops exceed the default density of 10, so no drops are added
        // until enough have fallen out.
        if (current > elapsed + 500) {
            if (drops.size() < MOTION.density) {
                drops.add(new Drop());
                elapsed = current;
            }
        }
        for (Iterator<Drop> iter = drops.iterator(); iter.hasNext(); ) {
            dropOb = iter.next();
            dropOb.update();
            if (!dropOb.life) {
                // Removing through the iterator is what allows dead drops to be deleted while the
                // loop walks the list.
                iter.remove();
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

    @Override
    public boolean touchDown(int i, int i1, int i2, int i3) {
        return false;
    }

    @Override
    public boolean touchUp(int i, int i1, int i2, int i3) {
        return false;
    }

    @Override
    public boolean touchDragged(int i, int i1, int i2) {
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
    public void touchDrop(int i, int i1) {

    }
}
