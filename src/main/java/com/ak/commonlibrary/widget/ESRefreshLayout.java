/*
 * EasyRefreshLayout subclass that adds no behavior and only forwards the code and XML
 * constructors. The two-argument constructor is the one Android uses when inflating it from a
 * layout file.
 */
package com.ak.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ajguan.library.EasyRefreshLayout;

public class ESRefreshLayout extends EasyRefreshLayout {

    public ESRefreshLayout(Context context) {
        super(context);
    }

    public ESRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
