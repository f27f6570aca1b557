/*
 * Carries an ArrayList of TagListByStaffModel; its field and constructor match SelectTagEvent
 * exactly, so the two differ only by class.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.healthmanage.TagListByStaffModel;

import java.util.ArrayList;

//选择标签 TagListByStaffModel
public class SelectTagByManEvent {
    public ArrayList<TagListByStaffModel> dataList;

    public SelectTagByManEvent(ArrayList<TagListByStaffModel> dataList) {
        this.dataList = dataList;
    }
}
