/*
 * An image view that carries one int position, read back through getmPosition by code that
 * receives the view, such as a click listener, to learn which row it sits in; mPosition is 0 until
 * setmPosition is first called.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片选择列表中的勾选框，记录所在的位置
 */
public class ItemImageView extends android.support.v7.widget.AppCompatImageView {

    /**
     * Keeps whatever value was set last, so a view that is reused for another row must be given
     * its new position when it is bound again.
     */
    private int mPosition;

    public ItemImageView(Context context) {
        super(context);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
