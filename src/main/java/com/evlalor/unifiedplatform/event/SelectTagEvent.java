/*
 * Same shape as SelectTagByManEvent: one ArrayList of TagListByStaffModel, kept by reference, so
 * receivers tell the two apart only by class.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.healthmanage.TagListByStaffModel;

import java.util.ArrayList;

//选择标签 TagListByStaffModel
public class SelectTagEvent {
    public ArrayList<TagListByStaffModel> dataList;

    public SelectTagEvent(ArrayList<TagListByStaffModel> dataList) {
        this.dataList = dataList;
    }
}
