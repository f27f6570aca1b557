// Stand-in for MPAndroidChart 3.x's ILineDataSet (com.github.mikephil.charting; not on Maven
// Central): a data set drawn as a line with circles on its points.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawFilledEnabled();

    int getFillColor();
}
