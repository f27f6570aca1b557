package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkDayModel;
import com.evlalor.unifiedplatform.model.arrange.SourceNumModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * Scheduling callbacks in data-or-empty pairs for source numbers, one workday's times and the
 * workday list. It also declares a close result carrying the position as a string and a remaining
 * count for a service code.
 */
public interface ISouceNumManageView extends IBaseProgressView {
    void setSourceNum(List<SourceNumModel> sourceNumList);

    void setSourceNumTime(ArrangeWorkDayModel arrangeWorkDayModel);

    void setArrangeWork(List<ArrangeWorkDayModel> dataList);

    void setNoSourceNumTime();

    void setNoSourceNum();

    void setNoArrangeData();

    void closeSourceSuccess(String position);

    void setHasLeftSeviceCount(String serviceCode, int leftCount);
}
