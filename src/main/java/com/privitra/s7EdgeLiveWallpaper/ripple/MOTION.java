/*
 * Holds shared static settings for the ripple and drop code: grid size and its reciprocals, ripple
 * strength, radius, step time and damping, plus user toggles. speed, size and type are read only
 * when a Drop is constructed, so changes reach new drops only.
 */
package com.privitra.s7EdgeLiveWallpaper.ripple;

public class MOTION {
    public static final int VIR_HGT = 50;
    public static final float INV_H = 1.0f / VIR_HGT;
    public static final int VIR_WIDTH = 50;
    public static final float INV_W = 1.0f / VIR_WIDTH;
    public static float DISP = -10;
    public static int RADIUS = 2;//for ripple
    public static final float ACCUM_TIME = 0.045f;
    public static final float DAMP = 0.9f;
    public static int VP_W = 0, VP_H = 0;
    public static final String SP_NAME = "technocraftS7Ripple";
    //background
    public static int bg=0;


    public static boolean sound=true;

    //ripple
    public static boolean ripple=true;
    public static int rippleDensity=2;

    //drop
    public static boolean drop=false;
    public static int density=10;
    public static int speed=1;
    public static int size=1;
    public static int type=1;
}
