/*
 * Models one falling drop: a position and a downward velocity, a scale chosen from MOTION.size and
 * a sprite index chosen from MOTION.type, all picked at construction. update moves the drop one
 * step and clears life once it leaves the area, which DropAlgo uses to remove it.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Drop {

    boolean life;
    int id;
    float scale;
    Vector2 pos, vel;

    public int getId() {
        return id;
    }

    public Drop() {
        pos = new Vector2(MathUtils.random(5, 400), MathUtils.random(500, 640));
        // Only y varies, and update subtracts vel, so a positive y speed moves the drop down; with
        // speed 1 it falls 0.5 to 1 unit per update.
        vel = new Vector2(0.0f,MathUtils.random(MOTION.speed-0.5f,MOTION.speed));
        switch (MOTION.size) {
            case 0:
                scale = MathUtils.random(0.1f, 0.5f);
                break;
            case 1:
                scale = MathUtils.random(0.5f, 1.0f);
                break;
            case 2:
                scale = MathUtils.random(0.7f, 1.2f);
                break;
            case 3:
                scale = MathUtils.random(0.8f, 1.4f);
                break;

        }
        // Type 3 mixes sprites, since MathUtils.random(2) is inclusive and gives 0, 1 or 2. A size
        // or type outside these cases leaves scale at 0 or id at 0.
        switch (MOTION.type){
            case 0:
                id=0;
                break;
            case 1:
                id=1;
                break;
            case 2:
                id=2;
                break;
            case 3:
                id=MathUtils.random(2);
                break;
        }
        life=true;
    }

    /**
     * Spawns across a taller band, y 300 to 640, so the seeded set fills more of the view than
     * drops added later.
     */
    public Drop(boolean firstBatch) {
        pos = new Vector2(MathUtils.random(5, 400), MathUtils.random(300, 640));
        vel = new Vector2(0.0f, MathUtils.random(MOTION.speed-0.5f,MOTION.speed));
        switch (MOTION.size) {
            case 0:
                scale = MathUtils.random(0.1f,0.5f);
                break;
            case 1:
                scale = MathUtils.random(0.5f,1.0f);
                break;
            case 2:
                scale = MathUtils.random(0.7f,1.2f);
                break;
            case 3:
                scale = MathUtils.random(0.8f,1.4f);
                break;
        }
        switch (MOTION.type){
            case 0:
                id=0;
                break;
            case 1:
                id=1;
                break;
            case 2:
                id=2;
                break;
            case 3:
                id=MathUtils.random(2);
                break;
        }

        life = true;
    }

    public void update() {
        pos.sub(vel);
        // A drop dies when it is more than 50 units past either side or below the bottom of the
        // 400 by 640 area.
        if (pos.x < -50 || pos.x > 450) {
            life = false;
        }
        if (pos.y < -50) {
            life = false;
        }
    }


}
