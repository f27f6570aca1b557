package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.consult.InquiryBean;
import com.evlalor.unifiedplatform.model.im.ConsultationModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * Callbacks for the in-service inquiry list: an empty state, the InquiryBean list, and new unread
 * messages paired with an inquiry id string.
 */
public interface IServingView extends IBaseProgressView {
    void setNoDataView();

    void setHasDataShowView(List<InquiryBean> serviceData);

    void backNewUnReadMsg(String inquiryId_OP, List<ConsultationModel> sendMsgItemData);
}
