/*
 * A mutable holder that pairs one StaffModel with one CommonOutPageModel. Both start null and
 * change only through the setters, which do not check the values they are given.
 */
package com.evlalor.unifiedplatform.model.home;

import com.evlalor.unifiedplatform.model.CommonOutPageModel;
import com.evlalor.unifiedplatform.model.me.StaffModel;

public class HomePageOutBean {

    private StaffModel staff;
    private CommonOutPageModel docList;

    public StaffModel getStaff() {
        return staff;
    }

    public void setStaff(StaffModel staff) {
        this.staff = staff;
    }

    public CommonOutPageModel getDocList() {
        return docList;
    }

    public void setDocList(CommonOutPageModel docList) {
        this.docList = docList;
    }
}
