/*
 * Chat room view callbacks on top of the progress base: patient data or its absence, message
 * lists, single-message refreshes, a hint about ending the inquiry, disturb-setting hints, and
 * status or invite updates. Every method returns void, so results travel only as arguments.
 */
package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.im.ConsultationModel;
import com.evlalor.unifiedplatform.model.im.OpenIMBean;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

public interface IChatRoomView extends IBaseProgressView {

    void setHasPatientDataView(OpenIMBean pData);

    void setNoPatientInfoView();

    void getReverse20DataList(String msgID, boolean hasNewMsg);

    void hintEndInquiry();

    /**
     * Both refresh variants take msgID, msgType, time, uId and isHuizhen. The other variant takes
     * headUrl and detailUrl where this one takes content and extra.
     */
    void toastRefleshLocalSingleItem(String msgID, String msgType, String time,String content,String extra,String uId, boolean isHuizhen);

    void toastRefleshLocalSingleItem_videoOrImg(String msgID, String msgType, String time, String headUrl, String detailUrl, String uId, boolean isHuizhen);

    void hintOpenNodisturb(boolean isQiangDisturb, boolean isOpen);

    void setNodataView();

    void closeLoadingView();

    void setHasSingleConsultDataView(List<ConsultationModel> hasSingleConsul, boolean isRefresh, boolean hasLocalMsg, boolean isHasMoreDate);

    void updateSendMsgItemData(ConsultationModel sendMsgItemData);

    void setManageStatus(String inquiryId_OP);

    void toSendHeightForm();

    void inviteSuccess();
}
