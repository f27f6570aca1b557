/*
 * Item holder that runs the autolayout utility over its item view as soon as it is built, to
 * rescale it.
 */
package com.ak.commonlibrary.widget.autolayout;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Description: 自动布局的AutoViewHolder
 */
public class AutoViewHolder extends BaseViewHolder {
    public AutoViewHolder(View view) {
        super(view);
        AutoUtils.auto(view);
    }
}
