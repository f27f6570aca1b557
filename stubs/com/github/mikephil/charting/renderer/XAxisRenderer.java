// Stand-in for MPAndroidChart 3.x's XAxisRenderer (com.github.mikephil.charting; not on Maven
// Central): draws the x axis's line, grid lines and labels; drawLabel() draws one label.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /** Draws the axis for labels at these x values. */
    public void renderAxis(Canvas c, float[] labelValues) {
        // Unlike the library, which draws this in three calls (renderAxisLabels, renderGridLines
        // and renderAxisLine) at positions taken from the axis's computed entries, this stub does
        // it all in one call for the x values it is given.
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mGridPaint.setColor(mXAxis.getGridColor());
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float value : labelValues) {
            float x = mTrans.xToPixel(value);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                c.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                // The gap between the content edge and the labels comes from getXOffset here,
                // while the library's x-axis renderer uses getYOffset.
                float y = bottom ? content.bottom + Utils.convertDpToPixel(mXAxis.getXOffset())
                        : content.top - Utils.convertDpToPixel(mXAxis.getXOffset()) - mAxisLabelPaint.getTextSize();
                drawLabel(c, mXAxis.getFormattedLabel(value), x, y, MPPointF.getInstance(0.5f, 0f), 0f);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            c.drawLine(content.left, y, content.right, y, mAxisLinePaint);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
