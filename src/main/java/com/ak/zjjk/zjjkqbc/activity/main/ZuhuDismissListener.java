/*
 * Restores the fragment's background alpha to 1 when the tenant popup closes, which undoes the 0.7
 * dimming that ZuhuListCallback applies.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import razerdp.basepopup.BasePopupWindow;

class ZuhuDismissListener extends BasePopupWindow.OnDismissListener {

    final ZuhuListCallback callback;

    ZuhuDismissListener(ZuhuListCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.clickListener.fragment.backgroundAlpha(1f);
    }
}
