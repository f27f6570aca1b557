/*
 * Single-button prompt that binds only queding and neirong. close is never assigned here, and no
 * view in this class is wired to dismiss, so the caller's queding click decides what happens.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 只有一个按钮的提示弹窗：内容 neirong，按钮 queding（由调用方设置文字和点击）
 */
public class QBCBasePop_one_bt extends QBCBasePop {

    public QBCBasePop_one_bt(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_base_one_bt);
        AutoUtils.auto(view);
        queding = (TextView) view.findViewById(R.id.queding);
        neirong = (TextView) view.findViewById(R.id.content);
        return view;
    }
}
