/*
 * Draws the live wallpaper through libGDX's fixed-function GL10 pipeline. Each frame, WaterAlgo
 * updates its ripple state, a grid mesh textured with the chosen background is drawn, and falling
 * drops are drawn on top when enabled. create builds the assets, camera, index and vertex data and
 * the mesh, and must run before render or dispose. Options come from MOTION's static fields, which
 * Settings writes; this class also writes the viewport size and the ripple radius and displacement
 * there.
 */
package com.privitra.s7EdgeLiveWallpaper.others;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.privitra.s7EdgeLiveWallpaper.ripple.Assets;
import com.privitra.s7EdgeLiveWallpaper.ripple.DropAlgo;
import com.privitra.s7EdgeLiveWallpaper.ripple.IndicesAlgo;
import com.privitra.s7EdgeLiveWallpaper.ripple.MOTION;
import com.privitra.s7EdgeLiveWallpaper.ripple.VertexAlgo;
import com.privitra.s7EdgeLiveWallpaper.ripple.WaterAlgo;
import com.privitra.s7EdgeLiveWallpaper.service.Wallpaper;

public class App implements ApplicationListener {
    Mesh mesh;
    PerspectiveCamera cam;

    IndicesAlgo indicesAlgo;
    VertexAlgo vertexAlgo;
    WaterAlgo waterAlgo;
    DropAlgo dropAlgo;
    Assets assets;

    Wallpaper wallpaper;

    public App(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void create() {
        // Allows textures whose width and height are not powers of two.
        Texture.setEnforcePotImages(false);
        assets = new Assets();
        dropAlgo = new DropAlgo(assets);
        // The viewport size is stored in MOTION before the algorithm objects below are built, and
        // resize refreshes it later.
        MOTION.VP_W = Gdx.graphics.getWidth();
        MOTION.VP_H = Gdx.graphics.getHeight();

        // Starts with a 90 degree field of view; resize and resume both replace it with 270.
        cam = new PerspectiveCamera(90.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        cam.position.set(25.0f, 25.0f, 25.0f);
        cam.near = 0.1f;
        cam.far = 1000.0f;

        indicesAlgo = new IndicesAlgo();
        vertexAlgo = new VertexAlgo();

        // Builds the mesh only once per App instance, keeping any existing one if create runs
        // again.
        if (mesh == null) {
            // position and texture coordinates
            VertexAttribute[] VAttribute = new VertexAttribute[2];
            VAttribute[0] = new VertexAttribute(Usage.Position, 3, "a_Position");
            VAttribute[1] = new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoords");
            // The capacity is 51*51 = 2601 vertices and 15000 indices, which is exactly 50*50*6,
            // enough for two triangles per cell of a 51 by 51 vertex grid.
            mesh = new Mesh(false, 51 * 51, 15000, VAttribute);
            mesh.setIndices(indicesAlgo.getIndices());
            waterAlgo = new WaterAlgo(vertexAlgo, mesh, cam, assets);
            // The first vertex upload uses waterAlgo.curr, so WaterAlgo must be constructed before
            // this line.
            mesh.setVertices(vertexAlgo.getVertices(waterAlgo.curr));
        }
    }

    float stateTime;

    @Override
    public void dispose() {
        // Frees the mesh, every background texture and the drop atlas.
        mesh.dispose();
        for (Texture texture : assets.tex) {
            texture.dispose();
        }
        assets.dropAtlas.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        GL10 gl10 = Gdx.graphics.getGL10();

        gl10.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Only the colour buffer is cleared; no depth buffer is cleared.
        gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);

        cam.update();

        gl10.glMatrixMode(GL10.GL_PROJECTION);
        // cam.combined already holds projection times view, so loading it here and the identity
        // into model-view sends mesh coordinates through the camera matrix alone.
        gl10.glLoadMatrixf(cam.combined.val, 0);

        gl10.glMatrixMode(GL10.GL_MODELVIEW);
        gl10.glLoadIdentity();

        // The ripple state is advanced before drawing, so each frame shows the latest step.
        waterAlgo.updateRipple();

        gl10.glEnable(GL10.GL_TEXTURE_2D);
        // MOTION.bg indexes assets.tex directly, so the value stored by Settings must fall inside
        // that array.
        assets.tex[MOTION.bg].bind();
        mesh.render(GL10.GL_TRIANGLES);

        // Drops are updated and drawn only while the drop switch is on, after the mesh so that
        // they appear over it.
        if (MOTION.drop) {
            dropAlgo.update();
            dropAlgo.render();
        }
        // Recomputed every frame, so a density change from Settings is picked up without
        // restarting.
        changeRipple();
    }

    @Override
    public void resize(int width, int height) {
        MOTION.VP_W = width;
        MOTION.VP_H = height;
        cam.viewportWidth = width;
        cam.viewportHeight = height;
        // Sets the same 270 degree field of view as invertedCamera.
        cam.fieldOfView = 270.0f;
    }

    @Override
    public void resume() {
        invertedCamera();
    }

    public void invertedCamera() {
        cam.fieldOfView = 270.0f;
    }

    public void changeRipple() {
        // Maps density 0, 1 and 2 to radius and displacement pairs (1, -5), (2, -7) and (2, -10);
        // any other value leaves the previous pair unchanged.
        switch (MOTION.rippleDensity) {
            case 0:
                MOTION.RADIUS = 1;
                MOTION.DISP = -5;
                break;
            case 1:
                MOTION.RADIUS = 2;
                MOTION.DISP = -7;
                break;
            case 2:
                MOTION.RADIUS = 2;
                MOTION.DISP = -10;
                break;
        }
    }
}
