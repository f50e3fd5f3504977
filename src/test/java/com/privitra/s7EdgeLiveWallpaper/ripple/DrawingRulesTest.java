/*
 * Plain JUnit tests, with no Android runtime, of the drawing math. IndicesAlgo must give two
 * triangles for each cell of a 50×50 grid, which has 51×51 vertices. VertexAlgo must give five
 * floats per vertex, x, y, z, u and v, shifting u and v by the height slope. Drop must take its
 * scale, type, spawn height and death from MOTION's settings.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class DrawingRulesTest {

    @Test
    public void indicesMakeTwoTrianglesForEachOfThe50x50Cells() {
        short[] indices = new IndicesAlgo().getIndices();
        // 50 × 50 cells × 2 triangles × 3 indices = 15000.
        assertEquals(15000, indices.length);
        // Column 3 of row 7 is cell 7·50+3 = 353, whose six indices start at 353·6 = 2118; its
        // top-left vertex is k = 7·51+3 = 360, and the triangles are (k, k+1, k+51) and (k+1,
        // k+52, k+51).
        int cell = (7 * 50 + 3) * 6;
        short k = 7 * 51 + 3;
        assertArrayEquals(new short[]{k, (short) (k + 1), (short) (k + 51), (short) (k + 1), (short) (k + 52), (short) (k + 51)},
                Arrays.copyOfRange(indices, cell, cell + 6));
        // The last cell has k = 49·51+49 = 2548, its indices start at 14994, and index 14998 is
        // its k+52 = 2600.
        assertEquals(2600, indices[14998]);
    }

    @Test
    public void verticesTakeTheGridAndShiftTheirTextureByTheSlopeExceptAtTheEdges() {
        float[][] heights = new float[51][51];
        // Cloned so the flat values stay put even if the second call writes into the same array.
        float[] flat = new VertexAlgo().getVertices(heights).clone();
        // The vertex at x 19 and y 30 starts at float (30·51+19)·5 = 7745; on flat water u and v
        // are x·INV_W and y·INV_H, and z is 0.
        int vertex = (30 * 51 + 19) * 5;
        assertArrayEquals(new float[]{19, 30, 0, 19 * MOTION.INV_W, 30 * MOTION.INV_H},
                Arrays.copyOfRange(flat, vertex, vertex + 5), 0);

        // The heights are indexed [x][y]. Raising x 20 beside vertex (19, 30) gives a slope of 1
        // along x, which moves u back one column to 18·INV_W and leaves v alone. Raising (1, 10)
        // beside the edge vertex (0, 10) must leave that vertex's u at 0.
        heights[20][30] = 1;
        heights[1][10] = 1;
        float[] shifted = new VertexAlgo().getVertices(heights);
        assertEquals(18 * MOTION.INV_W, shifted[vertex + 3], 1e-6f);
        assertEquals(30 * MOTION.INV_H, shifted[vertex + 4], 1e-6f);
        int edge = (10 * 51) * 5;
        assertEquals(0, shifted[edge + 3], 0);
    }

    @Test
    public void dropsTakeTheirSizeAndTypeFromTheSettings() {
        // The scale range for each MOTION.size from 0 to 3, by index.
        float[][] scales = {{0.1f, 0.5f}, {0.5f, 1.0f}, {0.7f, 1.2f}, {0.8f, 1.4f}};
        for (int size = 0; size < 4; size++) {
            MOTION.size = size;
            Drop drop = new Drop();
            assertTrue(drop.scale >= scales[size][0] && drop.scale <= scales[size][1]);
        }
        for (int type = 0; type < 3; type++) {
            MOTION.type = type;
            assertEquals(type, new Drop().getId());
        }
        // A type of 3 picks one of types 0 to 2 at random.
        MOTION.type = 3;
        int id = new Drop().getId();
        assertTrue(id >= 0 && id <= 2);
    }

    @Test
    public void dropsStartAtTheTopFallAndDieBelowTheScreen() {
        // At speed 1 a new drop spawns with y between 500 and 640, and Drop(true) spawns at 300 or
        // higher. One update moves it down by at most 1. From y −49.9, one update is enough to end
        // its life, and so is an x of 451.
        MOTION.speed = 1;
        Drop drop = new Drop();
        assertTrue(drop.pos.y >= 500 && drop.pos.y <= 640);
        assertTrue(new Drop(true).pos.y >= 300);
        float y = drop.pos.y;
        drop.update();
        assertTrue(drop.pos.y < y && drop.pos.y >= y - 1);
        drop.pos.y = -49.9f;
        drop.update();
        assertFalse(drop.life);
        Drop aside = new Drop();
        aside.pos.x = 451;
        aside.update();
        assertFalse(aside.life);
    }
}
