// Stand-in for MPAndroidChart 3.x's BarEntry (com.github.mikephil.charting; not on Maven Central):
// one bar, at x, of height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
