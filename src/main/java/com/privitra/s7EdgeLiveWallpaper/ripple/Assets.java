/*
 * Loads all wallpaper media once, in the constructor: five background textures with linear
 * filtering, three drop regions from one atlas along with their half sizes, and a tap sound. Other
 * code reads the public arrays by index, for example drop[id] together with dropDim[id].
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    public Texture tex[];
    public TextureAtlas dropAtlas;
    public TextureAtlas.AtlasRegion drop[];
    public Dim dropDim[];
    public Sound sound;

    public Assets() {
        tex=new Texture[5];
        drop=new TextureAtlas.AtlasRegion[3];
        dropDim=new Dim[3];

        tex[0] = new Texture(Gdx.files.internal("image01.jpg"));
        tex[1] = new Texture(Gdx.files.internal("image02.jpg"));
        tex[2] = new Texture(Gdx.files.internal("image03.jpg"));
        tex[3] = new Texture(Gdx.files.internal("image04.jpg"));
        tex[4] = new Texture(Gdx.files.internal("image05.jpg"));
        for (Texture tx : tex) {
            tx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        initDrops();

        sound = Gdx.audio.newSound(Gdx.files.internal("sound.mp3"));

    }

    /**
     * Holds half of a region's pixel size, so a 64 by 128 region gives x 32 and y 64.
     */
    public class Dim {
        public final float x, y;

        Dim(TextureRegion reg) {
            x = reg.getRegionWidth() /2.0f;
            y = reg.getRegionHeight() /2.0f;
        }
    }


    private void initDim() {
        for (int i = 0; i < dropDim.length; i++) {
            dropDim[i] = new Dim(drop[i]);
        }
    }

    private void initDrops() {
        dropAtlas = new TextureAtlas(Gdx.files.internal("drop"));
        drop[0] = dropAtlas.findRegion("dropA");
        drop[1] = dropAtlas.findRegion("dropB");
        drop[2] = dropAtlas.findRegion("dropC");
        // Must run after the three lookups, because each Dim reads its region's size; a region
        // name missing from the atlas leaves null in that slot.
        initDim();
    }
}
