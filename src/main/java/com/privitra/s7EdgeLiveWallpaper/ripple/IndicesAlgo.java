/*
 * Builds the index buffer for a 50 by 50 cell grid over 51 by 51 vertices; each cell adds two
 * triangles, which is 6 indices and 15000 in all.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

public class IndicesAlgo {

    public IndicesAlgo() {
    }

    public short[] getIndices() {
        short[] indices = new short[MOTION.VIR_WIDTH * MOTION.VIR_HGT * 6];
        int _i = 0;
        for (int j = 0; j < MOTION.VIR_HGT; j++) { // Y
            // Row j starts at vertex j*51, so cell (0,1) gives 51, 52, 102 and 52, 103, 102.
            short index0 = (short) (j * 51);
            for ( int i = 0; i < MOTION.VIR_WIDTH ; i++, index0++, _i += 6) { // X0
                indices[_i] = index0;
                indices[_i + 1] = (short) (index0+1);
                indices[_i + 2] = (short) (index0+MOTION.VIR_WIDTH+1);

                indices[_i + 3] = (short) (index0+1);
                indices[_i + 4] = (short) (index0+1+MOTION.VIR_WIDTH+1);
                indices[_i + 5] = (short) (index0+MOTION.VIR_WIDTH+1);
            }
        }
        return indices;
    }
}
