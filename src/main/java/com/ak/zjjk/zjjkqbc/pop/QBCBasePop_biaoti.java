/*
 * Titled prompt dialog. It inflates its layout, binds the close, confirm and content views into
 * the inherited fields, and makes close dismiss; the caller sets the text and the confirm click.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 带“提示”标题的弹窗：内容 neirong，取消 close（点了关闭），确定 queding
 */
public class QBCBasePop_biaoti extends QBCBasePop {

    public QBCBasePop_biaoti(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_base_biaoti);
        // Scales the inflated layout to the screen before the views are looked up.
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        neirong = (TextView) view.findViewById(R.id.content);
        setCloseDismiss(close);
        return view;
    }
}
