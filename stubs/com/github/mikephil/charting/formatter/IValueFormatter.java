// Stand-in for MPAndroidChart 3.x's IValueFormatter (com.github.mikephil.charting; not on Maven
// Central): turns an entry's value into the text drawn by it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
