// Stand-in for MPAndroidChart 3.x's BarLineChartBase (com.github.mikephil.charting; not on Maven
// Central): a chart on x and y axes, with grid lines and labels, which can be zoomed and dragged
// sideways.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mYChartMin;
    protected float mYChartMax;
    protected float mXChartMin;
    protected float mXChartMax;
    private float mLastTouchX;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Zooms by these factors (1 = no change) around the point x, y. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix save = new Matrix(mViewPortHandler.getMatrixTouch());
        save.postScale(scaleX, scaleY, x, -y);
        mViewPortHandler.refresh(save, this, false);
        invalidate();
    }

    /** The least zoom the chart can have, e.g. 2 shows at most half the x range. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || !hasData()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(mViewPortHandler.getScaleX() > 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix save = new Matrix(mViewPortHandler.getMatrixTouch());
                save.postTranslate(event.getX() - mLastTouchX, 0f);
                mLastTouchX = event.getX();
                mViewPortHandler.refresh(save, this, true);
                return true;
            default:
                return true;
        }
    }

    /** The x range grows by this much on each side (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    private void calcMinMax() {
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float range = Math.abs(yMax - yMin);
        if (range == 0f) {
            yMax += 1f;
            yMin -= 1f;
            range = 2f;
        }
        // Only a custom minimum is read here, on this axis and on the x axis below, while
        // MPAndroidChart also honours a custom axis maximum.
        mYChartMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin - range * 0.1f;
        mYChartMax = yMax + range * 0.1f;
        if (mYChartMax <= mYChartMin) {
            mYChartMax = mYChartMin + 1f;
        }
        mXChartMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - xSpace();
        mXChartMax = mData.getXMax() + xSpace();
        if (mXChartMax <= mXChartMin) {
            mXChartMax = mXChartMin + 1f;
        }
    }

    /**
     * Labels are spread evenly from the lowest to the highest chart value, e.g. 0 to 10 with 6
     * labels gives 0, 2, 4, 6, 8, 10. MPAndroidChart instead rounds its interval to tidy steps.
     */
    private float[] yLabelValues() {
        int count = mAxisLeft.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = mYChartMin + (mYChartMax - mYChartMin) * i / (count - 1);
        }
        return values;
    }

    private float[] xLabelValues() {
        float range = mXChartMax - mXChartMin;
        int count = Math.max(2, Math.round(mXAxis.getLabelCount() * mViewPortHandler.getScaleX()));
        if (mXAxis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = mXChartMin + range * i / (count - 1);
            }
            return values;
        }
        float step = range / (count - 1);
        if (mXAxis.isGranularityEnabled() || step < mXAxis.getGranularity()) {
            step = Math.max(mXAxis.getGranularity(), (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity());
        }
        float first = (float) Math.ceil(mXChartMin / step) * step;
        int n = (int) Math.floor((mXChartMax - first) / step) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + step * i;
        }
        return values;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        mAxisPaint.setTextSize(Utils.convertDpToPixel(mAxisLeft.getTextSize()));
        float[] yValues = yLabelValues();
        float left = Utils.convertDpToPixel(10f + mExtraLeftOffset);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            float widest = 0f;
            for (float v : yValues) {
                widest = Math.max(widest, mAxisPaint.measureText(mAxisLeft.getFormattedLabel(v)));
            }
            left += widest + Utils.convertDpToPixel(mAxisLeft.getXOffset());
        }
        float top = Utils.convertDpToPixel(10f + mExtraTopOffset);
        float right = getWidth() - Utils.convertDpToPixel(10f + mExtraRightOffset);
        float bottom = getHeight() - legendHeight() - Utils.convertDpToPixel(mExtraBottomOffset);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= Utils.convertDpToPixel(mXAxis.getTextSize()) * 1.5f + Utils.convertDpToPixel(mXAxis.getXOffset());
        }
        mViewPortHandler.setContentRect(left, top, right, bottom);
        mViewPortHandler.limitTransAndScale();
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mXChartMax - mXChartMin, mYChartMax - mYChartMin, mYChartMin);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mXChartMax - mXChartMin, mYChartMax - mYChartMin, mYChartMin);
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        // Only the left axis is drawn, and mAxisRight never appears. In MPAndroidChart the right
        // axis is enabled and drawn by default.
        if (mAxisLeft.isEnabled()) {
            for (float v : yValues) {
                float y = mLeftAxisTransformer.yToPixel(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getTextColor());
                    String label = mAxisLeft.getFormattedLabel(v);
                    float x = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                            ? content.left - Utils.convertDpToPixel(mAxisLeft.getXOffset()) - mAxisPaint.measureText(label)
                            : content.left + Utils.convertDpToPixel(mAxisLeft.getXOffset());
                    canvas.drawText(label, x, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
                }
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && mYChartMin <= 0f && mYChartMax >= 0f) {
                mAxisPaint.setColor(mAxisLeft.getZeroLineColor());
                float y = mLeftAxisTransformer.yToPixel(0f);
                canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisPaint);
            }
        }

        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        mXAxisRenderer.renderAxis(canvas, xLabelValues());
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();

        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                : mAxisLeft.getFormattedLabel(e.getY());
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - Utils.convertDpToPixel(4f), mValuePaint);
    }
}
