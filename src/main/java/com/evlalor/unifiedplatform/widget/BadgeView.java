/*
 * Draws a count badge on top of the text view's own content. The setters only store values and
 * redraw calls invalidate, so onDraw reads the latest settings. With numbers on, the count is
 * drawn in a red pill sized to the text; with numbers off, a red dot fills the badge area.
 */
package com.evlalor.unifiedplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 未读数角标：红色圆形（数字较长时为圆角矩形）背景加白色数字；不显示数字时为红点
 */
public class BadgeView extends android.support.v7.widget.AppCompatTextView {

    //角标数字
    private int mBadgeNum;
    //数字的前缀，如超过 99 时的 "+"
    private String mBadgeNumPre = "";
    //是否显示数字
    private boolean mShowNum = true;
    //角标的偏移位置
    private int mBadgeX, mBadgeY;

    private Paint mBgPaint;
    private Paint mTextPaint;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.RED);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setBadgeNum(int badgeNum) {
        this.mBadgeNum = badgeNum;
    }

    public void setBadgeNumPre(String badgeNumPre) {
        this.mBadgeNumPre = badgeNumPre == null ? "" : badgeNumPre;
    }

    public void setShowNum(boolean showNum) {
        this.mShowNum = showNum;
    }

    public void setBadgeLocation(int x, int y) {
        this.mBadgeX = x;
        this.mBadgeY = y;
    }

    /**
     * 按当前设置重新绘制
     */
    public void redraw() {
        invalidate();
    }

    //显示的角标文字：超过 99 显示 99 加前缀
    private String getBadgeText() {
        // The prefix is appended whatever the count: 120 with "+" gives "99+", and 5 with "+"
        // gives "5+".
        return (mBadgeNum > 99 ? "99" : String.valueOf(mBadgeNum)) + mBadgeNumPre;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While numbers are shown, a count of zero or less draws nothing; with numbers off, the
        // dot is drawn for any count.
        if (mBadgeNum <= 0 && mShowNum) {
            return;
        }
        // The badge area runs from the offset to the view's right and bottom edges.
        float height = getHeight() - mBadgeY;
        float width = getWidth() - mBadgeX;
        if (mShowNum) {
            String text = getBadgeText();
            float textWidth = mTextPaint.measureText(text);
            // The width is at least the height, so short text gives a circle, and otherwise it is
            // the text width plus half the height, capped at the area width. With height 20 and
            // width 40, text 6 wide gives 20 (a circle) and text 18 wide gives 28.
            float bgWidth = Math.min(width, Math.max(height, textWidth + height / 2));
            RectF rect = new RectF(mBadgeX + (width - bgWidth) / 2, mBadgeY, mBadgeX + (width + bgWidth) / 2, mBadgeY + height);
            // A corner radius of half the height makes both ends fully round.
            canvas.drawRoundRect(rect, height / 2, height / 2, mBgPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // on the rectangle's middle line.
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, rect.centerX(), baseline, mTextPaint);
        } else {
            // The dot is the largest circle that fits the area, centred in it.
            float radius = Math.min(width, height) / 2;
            canvas.drawCircle(mBadgeX + width / 2, mBadgeY + height / 2, radius, mBgPaint);
        }
    }
}
