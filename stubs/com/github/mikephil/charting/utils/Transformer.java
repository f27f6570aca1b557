// Stand-in for MPAndroidChart 3.x's Transformer (com.github.mikephil.charting; not on Maven
// Central): maps chart values to pixels in the content area, zoom and drag included.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    public float xToPixel(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + mViewPortHandler.getTransX()
                + (x - xMin) / xRange * content.width() * mViewPortHandler.getScaleX();
    }

    /**
     * The library applies the zoom/drag matrix to both axes, but here only xToPixel uses the view
     * port's scale and translation, and y values ignore them.
     */
    public float yToPixel(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / yRange * content.height();
    }

    /** Converts x, y value pairs in place to pixels. */}
