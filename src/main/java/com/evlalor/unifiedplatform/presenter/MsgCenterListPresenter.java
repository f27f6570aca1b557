/*
 * Handles the message center with three tasks: loading classified message summaries through
 * MessageCtrl, marking a category read on the server, and managing read flags of locally stored
 * ConsultationModel rows through greenDAO. getListForClassifyMsg turns a JSON object keyed by
 * category into a list of ClassifyValueBean values for the attached view. setAllHasRead and
 * getNewLocalUnreadData query local rows by inquiryRecId. After rows are marked read, a sticky
 * HasChangeIMDataStatusEvent is posted on EventBus for its subscribers. The DAO is fetched from
 * GreenDaoManager on each use rather than kept in a field.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.MessageCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.HasChangeIMDataStatusEvent;
import com.evlalor.unifiedplatform.greendao.gen.ConsultationModelDao;
import com.evlalor.unifiedplatform.greendaomanage.GreenDaoManager;
import com.evlalor.unifiedplatform.model.im.ConsultationModel;
import com.evlalor.unifiedplatform.model.message.ClassifyValueBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IMsgCenterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MsgCenterListPresenter implements Presenter<IMsgCenterListView> {
    IMsgCenterListView IView;
    Context mContext;

    @Override
    public void attachView(IMsgCenterListView view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void getListForClassifyMsg(String defaultTime,String readRec) {
        MessageCtrl.getListForClassifyMsg(defaultTime, readRec,new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("MsgCenterListPresenter"+"--获取分类消息数据-成功,data = " + data);
                // The top-level object is flattened into pairs of key and raw JSON string. The
                // keys are only logged and then discarded, so list order follows HashMap
                // iteration, not the server's key order.
                Map<String,String> stringMap = new HashMap<>();
                JSONObject jsonObject = JSON.parseObject(data);
                Set<String> keys = jsonObject.keySet();
                for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    Log.e("-getListForClassifyMsg-", "key: " + key);
                    stringMap.put(key,jsonObject.getString(key));
                }

                // Parsing runs even when the view is gone; only the delivery to the view is
                // guarded.
                if (IView != null) {
                    // An empty object such as {} yields no entries and shows the empty-message
                    // view.
                    if (stringMap.size() > 0) {
                        //去除{}转成bean
                        List<ClassifyValueBean> classifyMsgList = new ArrayList<>();
                        Iterator<Map.Entry<String, String>> iterator = stringMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            // Each value is parsed on its own, and the list gets one element per
                            // key. For example, an object with keys a and b gives two beans, and
                            // whatever getObject returns for a value is added as is.
                            ClassifyValueBean clssifyMsgBean = FastJsonUtil.getObject(entry.getValue(),ClassifyValueBean.class);
                            classifyMsgList.add(clssifyMsgBean);
                        }

                        IView.getClassifyMsgList(classifyMsgList);
                    }else{
                        IView.setNoMsgView();
                    }
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                if (IView != null) {
                    LogUtil.e("MsgCenterListPresenter"+"--获取分类消息数据----失败！" + msg);
                    IView.setNoMsgView();
                    ToastUtil.showMessage(msg, SConstant.LongToastTime);
                }
            }
        });
    }

    /**
     * Both outcomes are only logged, so neither the view nor the local database is updated here.
     */
    public void readForClassifyMsg(String classify) {
        MessageCtrl.readForClassifyMsg(classify,new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("readForClassifyMsg"+"--将分类消息设置为已读-成功,data = " + data);

            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("readForClassifyMsg"+"--将分类消息设置为已读---失败！" + msg);

            }
        });
    }

    //将该inquiryRecId下，所有的消息设置为已读
    public void setAllHasRead(String inquiryRecId){
        // Rows are loaded before the transaction; if none match, nothing is written and no event
        // is posted.
        final List<ConsultationModel> localMsglist = queryLocalMsgListBySamenquiryRecId(inquiryRecId);
        if(localMsglist != null && localMsglist.size() > 0){
            // runInTx groups all the row updates into one transaction, and the event is posted
            // from inside the transaction body after the loop has finished.
            getConsultationModelDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < localMsglist.size(); i++) {
                        ConsultationModel localItem = localMsglist.get(i);
                        localItem.setIsRead(true);
                        getConsultationModelDao().update(localItem);
                    }
                    // Sticky posting keeps this event for subscribers that register later.
                    EventBus.getDefault().postSticky(new HasChangeIMDataStatusEvent());
                    LogUtil.e("-----ChatRoomPresenter--- " + "把该inquiryRecId下的所有消息设置成 -- 已读ok，inquiryRecId = " + inquiryRecId);
                }
            });
        }
    }

    /**
     * Returns every row with the given inquiryRecId, whatever its read state.
     */
    public List<ConsultationModel> queryLocalMsgListBySamenquiryRecId(String inquiryRecId){
        return getConsultationModelDao().queryBuilder().where(ConsultationModelDao.Properties.InquiryRecId.eq(inquiryRecId)
        ).list();
    }

    /**
     * The count is the size of the loaded unread list. For example, three unread rows for the id
     * give 3, and a null list gives 0.
     */
    public int getNewLocalUnreadData(String inquiryRecId){
        int unreadCount = 0;
        List<ConsultationModel> msgList = queryLocalUnreadMsgByInquiryRecID(inquiryRecId);
        if(msgList != null){
            unreadCount = msgList.size();
        }
        return unreadCount;
    }

    /**
     * The two conditions are combined with AND: the same inquiryRecId and IsRead false.
     */
    private List<ConsultationModel> queryLocalUnreadMsgByInquiryRecID(String inquiryRecId) {
        return getConsultationModelDao().queryBuilder().where(ConsultationModelDao.Properties.InquiryRecId.eq(inquiryRecId),
                ConsultationModelDao.Properties.IsRead.eq(false)).list();
    }

    private ConsultationModelDao getConsultationModelDao() {
        return GreenDaoManager.getInstance().getDaoSession().getConsultationModelDao();
    }
}
