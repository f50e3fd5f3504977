/*
 * Turns a height grid into 51 by 51 vertices of five floats each: grid position x and y with z 0,
 * then texture coordinates shifted by the height slope for a refraction look. The same array is
 * returned and overwritten on every call.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

public class VertexAlgo {
    private float[] vertices = new float[51 * 51 * 5];

    public float[] getVertices(float[][] interpolated) {

        float dx, dy;
        int _i = 0;
        for (int j = 0; j <= MOTION.VIR_HGT; j++) {
            for (int i = 0; i <= MOTION.VIR_WIDTH; i++, _i += 5) {
                dx = dy = 0f;
                // Border vertices lack neighbours on both sides, so their coordinates stay
                // unshifted; an inner vertex at i 10 with dx 0.5 gets u 0.21.
                if (i > 0 && i < MOTION.VIR_WIDTH && j > 0 && j < MOTION.VIR_HGT) {
                    dx = interpolated[i - 1][j] - interpolated[i + 1][j];
                    dy = interpolated[i][j - 1] - interpolated[i][j + 1];
                }
                vertices[_i] = i;
                vertices[_i + 1] = j;
                vertices[_i + 2] = 0;
                //normalize for refraction
                vertices[_i + 3] = (i + dx) * MOTION.INV_W;
                vertices[_i + 4] = (j + dy) * MOTION.INV_H;
            }
        }
        return vertices;
    }
}
