/*
 * Subclass that adds nothing. It forwards only the XML-inflation constructor, so it can be
 * declared in layouts under this package name.
 */
package com.ak.zjjk.zjjkqbc.third.autograph;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加签页用的手写签名板，与 utils.autograph 里的签名板是同一个控件。
 */
public class QBCGestureSignatureView extends com.ak.zjjk.zjjkqbc.utils.autograph.QBCGestureSignatureView {

    public QBCGestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
