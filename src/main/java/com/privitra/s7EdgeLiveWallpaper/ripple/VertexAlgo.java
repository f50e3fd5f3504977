package com.privitra.s7EdgeLiveWallpaper.ripple;

public class VertexAlgo {
    /**
     * Five floats per vertex: x, y, z, u, v. The same array is overwritten and returned on every
     * call.
     */
    private float[] vertices = new float[51 * 51 * 5];

    public float[] getVertices(float[][] interpolated) {

        float u, v;
        float dx, dy;
        int _i = 0;
        for (int j = 0; j <= 50; j++) {
            for (int i = 0; i <=50; i++, _i += 5) {
                dx = dy = u = v = 0f;
                // Edge vertices get no offset, because they lack a neighbour on one side.
                if (i > 0 && i < 50 && j > 0 && j < 50) {
                    dx = interpolated[i - 1][j] - interpolated[i + 1][j];
                    dy = interpolated[i][j - 1] - interpolated[i][j + 1];
                }
                vertices[_i] = i;
                vertices[_i + 1] = j;
                vertices[_i + 2] = 0;
                //normalize for refraction
                u = ((float) i + dx);
                v = ((float) j + dy);
                vertices[_i + 3] = u * MOTION.INV_W;
                vertices[_i + 4] = v * MOTION.INV_H;
            }
        }
        return vertices;
    }
}
