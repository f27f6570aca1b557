/*
 * A drawing view for a handwritten signature: each finger stroke is built as a smoothed path and,
 * when the finger lifts, painted into an off-screen bitmap that holds all finished strokes. onDraw
 * shows that bitmap plus the stroke still in progress. The bitmap is created in onSizeChanged, so
 * getPaintBitmap and save produce nothing before the view has a size, and every resize starts with
 * an empty bitmap.
 */
package com.ak.zjjk.zjjkqbc.utils.autograph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指画黑色笔迹，可清除、取图片、存为文件
 */
public class QBCGestureSignatureView extends View {

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float mX;
    private float mY;
    /**
     * 是否已经签过
     */
    private boolean isTouched = false;

    public QBCGestureSignatureView(Context context) {
        this(context, null);
    }

    public QBCGestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            cacheCanvas.drawColor(Color.TRANSPARENT);
            // A new size swaps in an empty bitmap, so earlier strokes are lost and the signed flag
            // is reset to match.
            isTouched = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, mPaint);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = x;
                mY = y;
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A tap with no movement leaves isTouched false, so it does not count as a
                // signature.
                isTouched = true;
                // Each segment curves to the midpoint of the last two points, with the previous
                // point as control, which smooths the line; from (0,0) to (10,0) the segment ends
                // at (5,0).
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (cacheCanvas != null) {
                    // The stroke is committed to the bitmap before the path is reset, so it stays
                    // visible afterwards.
                    cacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 签名图片（透明底）
     */
    public Bitmap getPaintBitmap() {
        if (cacheBitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(cacheBitmap);
    }

    /**
     * 清除签名
     */
    public void clear() {
        if (cacheCanvas != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * 签名存为 png 文件（覆盖原文件）
     */
    public void save(String path) throws IOException {
        // When the view was never sized, nothing is written and no file or folder is created.
        if (cacheBitmap == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG keeps the transparent background, and lossless PNG ignores the quality value of
            // 100.
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
