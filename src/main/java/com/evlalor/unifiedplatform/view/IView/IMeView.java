package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

/**
 * Profile callbacks: show staff info from StaffModel, or the empty state instead.
 */
public interface IMeView extends IBaseProgressView {
    void setStaffInfoView(StaffModel data);

    void setNoStaffInfo();
}
