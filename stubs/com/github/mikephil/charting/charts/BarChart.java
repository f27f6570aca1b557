// Stand-in for MPAndroidChart 3.x's BarChart (com.github.mikephil.charting; not on Maven Central):
// draws each entry as a bar up from the axis, with its value on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2f;
    }

    /**
     * Unlike MPAndroidChart, this draws no stacked segments, bar shadows or highlights, and every
     * value label sits at the bar's upper edge, where the library puts a negative bar's value
     * below it.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = mLeftAxisTransformer.yToPixel(Math.max(mYChartMin, 0f));
        List<IBarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            List<BarEntry> values = set.getValues();
            for (int j = 0; j < values.size(); j++) {
                BarEntry e = values.get(j);
                float left = mLeftAxisTransformer.xToPixel(e.getX() - half);
                float right = mLeftAxisTransformer.xToPixel(e.getX() + half);
                float top = mLeftAxisTransformer.yToPixel(e.getY());
                mBarPaint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mBarPaint);
                drawValue(canvas, set, i, e, (left + right) / 2f, Math.min(top, base));
            }
        }
    }
}
