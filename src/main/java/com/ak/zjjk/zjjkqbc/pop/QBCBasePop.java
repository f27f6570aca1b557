/*
 * Base for the centred prompt dialogs. Subclasses inflate their own layout, bind the inherited
 * text views, and pass any view that should only close the dialog to setCloseDismiss.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.view.View;

import com.ak.commonlibrary.utils.pop.ZJJKPop;

/**
 * 居中的提示弹窗：内容 neirong，取消 close（点了关闭），确定 queding（由调用方设置点击）
 */
public class QBCBasePop extends ZJJKPop {

    public QBCBasePop(Activity context) {
        super(context);
    }

    /**
     * 点击该控件关闭弹窗
     */
    protected void setCloseDismiss(View view) {
        // A null view is ignored, so a subclass can pass a view its layout may lack.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so a tap that arrives after the dialog has closed does nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
