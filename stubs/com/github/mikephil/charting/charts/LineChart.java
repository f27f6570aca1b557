// Stand-in for MPAndroidChart 3.x's LineChart (com.github.mikephil.charting; not on Maven
// Central): draws each data set as a line through its points, with circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < values.size(); j++) {
                // All sets are mapped through the left axis here, while the library uses the
                // transformer of each set's axis dependency, so a right-axis set is plotted on the
                // left scale.
                float x = mLeftAxisTransformer.xToPixel(values.get(j).getX());
                float y = mLeftAxisTransformer.yToPixel(values.get(j).getY());
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill reaches the bottom of the content area here, while the library fills to
                // the level its fill formatter gives: zero, or the axis limit nearest the data.
                float bottom = mViewPortHandler.getContentRect().bottom;
                fill.lineTo(mLeftAxisTransformer.xToPixel(values.get(values.size() - 1).getX()), bottom);
                fill.lineTo(mLeftAxisTransformer.xToPixel(values.get(0).getX()), bottom);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getFillColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
                mLinePaint.setAlpha(255);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(path, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float x = mLeftAxisTransformer.xToPixel(e.getX());
                float y = mLeftAxisTransformer.yToPixel(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mLinePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleRadius()), mLinePaint);
                }
                drawValue(canvas, set, i, e, x, y);
            }
        }
    }
}
