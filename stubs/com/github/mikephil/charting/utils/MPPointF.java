// Stand-in for MPAndroidChart 3.x's MPPointF (com.github.mikephil.charting; not on Maven Central):
// a point; as a text anchor, the fraction of the text's width and height it sits at.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // This stub makes a new point on every call, while the library takes points from a pool.
        return new MPPointF(x, y);
    }
}
