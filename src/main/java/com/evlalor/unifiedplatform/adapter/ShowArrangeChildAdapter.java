/*
 * Adds no behaviour: the list of strings goes unchanged to ArrangeSourceAdapter's constructor.
 */
package com.evlalor.unifiedplatform.adapter;

import java.util.List;

/**
 * 显示排班中某一天的固定班次（时间段），与排班号源时间段的显示相同
 */
public class ShowArrangeChildAdapter extends ArrangeSourceAdapter {

    public ShowArrangeChildAdapter(List<String> data) {
        super(data);
    }
}
