/*
 * Titled dialog with a corner X. Both the left button and the X dismiss, while the right button's
 * text and click come from the caller. Neither close button does anything else.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 带标题和右上角关闭(X)的弹窗：内容 neirong，左按钮 close、右按钮 queding（由调用方设置文字和点击），
 * X 关闭弹窗
 */
public class QBCBasePop_biaotiandx extends QBCBasePop {

    public QBCBasePop_biaotiandx(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_base_biaotiandx);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        neirong = (TextView) view.findViewById(R.id.content);
        setCloseDismiss(close);
        // The X is not kept in a field and is never given any other action. If the layout has no
        // btn_close, findViewById returns null and setCloseDismiss skips it.
        setCloseDismiss(view.findViewById(R.id.btn_close));
        return view;
    }
}
