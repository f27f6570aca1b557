/*
 * Reads the staff record saved locally through MySpManger, using the context given by setContext,
 * and tells the attached IMeView whether a usable record exists; no network call is involved.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;

import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.IView.IMeView;

public class MePresenter implements Presenter<IMeView> {
    IMeView IView;
    Context mContext;

    @Override
    public void attachView(IMeView view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    //读取本地保存的员工信息
    public void getStaffInfo(){
        if(IView != null){
            // The lookup uses whatever mContext holds, so setContext is expected to come first.
            StaffModel staffModel = MySpManger.getStaffInfoModel(mContext);
            // A stored record counts only if its id is non-empty, so a record saved without an id
            // shows the same no-staff state as a missing one.
            if(staffModel != null && !StringUtils.isEmpty(staffModel.getId())){
                IView.setStaffInfoView(staffModel);
            }else{
                IView.setNoStaffInfo();
            }
        }
    }

}
