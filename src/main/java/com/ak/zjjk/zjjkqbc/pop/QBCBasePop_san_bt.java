/*
 * Prompt with three stacked buttons and a close control. Only close is wired here, to dismiss. The
 * caller must set the text and clicks of queding, queding2 and queding3.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 三个按钮上下排列的提示弹窗：内容 neirong，按钮 queding、queding2、queding3（由调用方设置），
 * 右上角 close 关闭
 */
public class QBCBasePop_san_bt extends QBCBasePop {

    /**
     * Public so the caller can set the text and clicks of the second and third stacked buttons;
     * both stay null until onCreatePopupView has run.
     */
    public TextView queding2;
    public TextView queding3;

    public QBCBasePop_san_bt(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_base_san_bt);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        queding2 = (TextView) view.findViewById(R.id.queding2);
        queding3 = (TextView) view.findViewById(R.id.queding3);
        neirong = (TextView) view.findViewById(R.id.content);
        setCloseDismiss(close);
        return view;
    }
}
