/*
 * A patient tag that extends SelectedBean and holds the tag name plus the patients under it as a
 * list of strings, which is null until filled.
 */
package com.evlalor.unifiedplatform.model.healthmanage;

import com.evlalor.unifiedplatform.model.base.SelectedBean;
import java.util.List;

/**
 * 医生的患者标签
 */
public class TagListByStaffModel extends SelectedBean {
    private String tagName;//标签名称
    private List<String> patientList;//标签下的患者

    public String getTagName() {
        return tagName;
    }

    public List<String> getPatientList() {
        return patientList;
    }

}
