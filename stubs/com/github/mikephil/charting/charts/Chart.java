// Stand-in for MPAndroidChart 3.x's Chart (com.github.mikephil.charting; not on Maven Central): a
// view that holds chart data and draws it, or a "no data" text when it has none, with a legend and
// a description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected Description mCustomDescription;
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected Entry[] mIndicesToHighlight;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after the data changed; the next draw reads it anew. */
    public void notifyDataSetChanged() {
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Description getDescription() {
        return mCustomDescription != null ? mCustomDescription : mDescription;
    }

    public void setDescription(Description desc) {
        mCustomDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * The value is stored but never read by drawing or touch handling here. In MPAndroidChart it
     * slows the chart after a fling.
     */
    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Marks these entries; null clears the marks. */
    public void highlightValues(Entry[] highs) {
        // Highlights are stored but never drawn, and they are entries rather than MPAndroidChart's
        // Highlight objects.
        mIndicesToHighlight = highs;
        invalidate();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Draws the data in the area the chart leaves after its legend and offsets. */
    protected abstract void drawChart(Canvas canvas);

    /**
     * Legend space is always taken from the bottom, even for a legend aligned to the top, unlike
     * MPAndroidChart, which offsets the top in that case.
     */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null) {
            return 0f;
        }
        return Utils.convertDpToPixel(mLegend.getTextSize()) * 1.6f + Utils.convertDpToPixel(mLegend.getXOffset());
    }

    /**
     * Every data set gets one square of its getColor() colour in a single row, whatever the legend
     * form. MPAndroidChart instead draws circles or lines for those forms and wraps long legends.
     */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float textSize = Utils.convertDpToPixel(mLegend.getTextSize());
        mLegendPaint.setTextSize(textSize);
        float formSize = textSize;
        float gap = Utils.convertDpToPixel(8f);
        float total = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            total += formSize + gap / 2 + mLegendPaint.measureText(label) + gap;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total;
                break;
            default:
                x = Utils.convertDpToPixel(mLegend.getXOffset());
                break;
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? textSize * 1.3f : getHeight() - textSize * 0.5f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            mLegendPaint.setColor(set.getColor());
            canvas.drawRect(x, y - formSize, x + formSize, y, mLegendPaint);
            x += formSize + gap / 2;
            mLegendPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mLegendPaint);
            x += mLegendPaint.measureText(label) + gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        Description description = getDescription();
        if (!description.isEnabled() || description.getText() == null || description.getText().length() == 0) {
            return;
        }
        mDescPaint.setColor(description.getTextColor());
        mDescPaint.setTextSize(Utils.convertDpToPixel(description.getTextSize()));
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - Utils.convertDpToPixel(description.getXOffset()),
                getHeight() - legendHeight() - Utils.convertDpToPixel(5f), mDescPaint);
    }
}
