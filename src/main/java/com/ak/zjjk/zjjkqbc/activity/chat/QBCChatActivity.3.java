package com.ak.zjjk.zjjkqbc.activity.chat;

import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONException;

/**
 * 聊天界面
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    List<QBCWenzhenlistBean.ListBean> buxielist;
    String dialoguleId = "";
    String chatpatientName = "";
    String patient_uid = "";
    QBCChatPresenter presenter;
    List<QBCMenuItemBean> QBCMenuItemBeans=new ArrayList<>();
    QBCChatMenuAdapter menuAdapter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ=new QBCGetdialogueBean();
    public String  jiedanorjiezhen="接单";
    public String zixunorjiuzhen="咨询";
    TextView zixuntime;
    AutoLinearLayout top_jiuzhenxinxily;
    QBCGetdialogueBean mQBCGetdialogueBean;
    boolean canbuxie = false;
    public long diff = 0L;
    List<QBCWyyBean> curlist = new ArrayList<>();


    /**
     * Loads the dialogue and decides the chat panel state. The fwdlist call runs first only to
     * fill buxielist and canbuxie; whichever way it ends, getdialogue is then requested, so the
     * two result handlers below must be kept in step when either is changed.
     */
    public void getdialogue() {
        // Reset before any request so a stale true from an earlier load cannot survive a failed or
        // empty fwdlist result.
        canbuxie=false;
        showProgressDialog();
        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // fwdlist failed, so canbuxie stays false here; the dialogue is still loaded so
                // the screen does not stay empty.
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        setChatShowView("1");
                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        dismissProgressDialog();
                        String datajson = result.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        if (mQBCGetdialogueBean!=null){
                            if (mQBCGetdialogueBean!=null) {
                                // getServiceCode() is called without a null check, so a dialogue
                                // with no service code throws here. These five consult codes
                                // switch the wording to the 接诊/问诊 pair; every other code falls
                                // back to 接单/咨询.
                                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") ||
                                        mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                                    jiedanorjiezhen="接诊";
                                    zixunorjiuzhen="问诊";
                                } else {
                                    jiedanorjiezhen="接单";
                                    zixunorjiuzhen="咨询";
                                }
                            }
                            top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads mQBCGetdialogueBean at click time, not at bind time,
                                    // so a later reload that replaces the field changes what this
                                    // listener opens.
                                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity",mQBCGetdialogueBean.getConsultNo());
                                }
                            });
                            // Only status "3" opens the input panel ("0") and starts the
                            // countdown; every other status, and a missing bean, shows panel "1".
                            if (mQBCGetdialogueBean.getConsultStatus().equals("3")){
                                patient_uid = mQBCGetdialogueBean.getApplyUid();
                                // patient_uid must be set before this call, because the call
                                // receives the value that getApplyUid just stored.
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                setChatShowView("0");

                                try {
                                    Date date = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime());
                                    // Remaining time is the end time minus the server timestamp,
                                    // not the device clock. For example, an end time of 10:30:00
                                    // and a timestamp of 10:00:00 give 1,800,000 ms. A blank or
                                    // unparsable value lands in the catch block, and diff = 0 then
                                    // makes the consult count as expired.
                                    diff = date.getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    diff = 0;
                                }
                                // A zero or negative diff means the consult has already ended, so
                                // the timer is stopped and the panel is switched back to "1" after
                                // it was set to "0" above.
                                if (diff>0) {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(diff));

                                    startTime();
                                }else{
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                    stopTime();
                                    setChatShowView("1");
                                }
                            }else{
                                setChatShowView("1");
                                // Status "2" additionally shows the accept popup, which needs both
                                // the dialogue id and the record id.
                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")){

                                    //待接诊
                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                    showJiezhenPop(mQBCJZHENSHIBean);

                                }
                            }
                        }else{
                            setChatShowView("1");
                        }
                    }
                });
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                try {
                    // Gson may return null for an empty body, so canbuxie becomes true only for a
                    // non-empty list.
                    buxielist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                    }.getType());

                    if(buxielist!=null&&buxielist.size()>0  ){
                        canbuxie=true;
                    }
                } catch (Exception e) {
                    // The finally block still runs after this return, so getdialogue is requested
                    // even when parsing fails.
                    return;

                }finally {
                    // This is the same handling as the error branch above, repeated so that a
                    // successful fwdlist result also leads to the dialogue load.
                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            setChatShowView("1");
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                            if (mQBCGetdialogueBean!=null){
                                if (mQBCGetdialogueBean!=null) {
                                    if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") ||
                                            mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                                        jiedanorjiezhen="接诊";
                                        zixunorjiuzhen="问诊";
                                    } else {
                                        jiedanorjiezhen="接单";
                                        zixunorjiuzhen="咨询";
                                    }
                                }
                                top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity",mQBCGetdialogueBean.getConsultNo());
                                    }
                                });
                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")){

                                    patient_uid = mQBCGetdialogueBean.getApplyUid();

                                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                    setChatShowView("0");

                                    try {
                                        Date date = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime());
                                        diff = date.getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        diff = 0;
                                    }
                                    if (diff>0) {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(diff));

                                        startTime();
                                    }else{
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                        stopTime();
                                        setChatShowView("1");
                                    }
                                }else{
                                    setChatShowView("1");
                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")){

                                        //待接诊
                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                        showJiezhenPop(mQBCJZHENSHIBean);

                                    }
                                }
                            }else{
                                setChatShowView("1");
                            }
                        }
                    });

                }
            }
        });
    }


    /**
     * Resolves the panel from the patient relationship: "2" when the patient is linked, "null"
     * otherwise. A blank patient_uid skips the request entirely.
     */
    private void hasChatprelationship() {
        if (StringUtils.isBlank(patient_uid)){
            setChatShowView("null");
            return;
        }
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                setChatShowView("null");


                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                QBCPmdprelationshipBean mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);
                // patient_uid is checked again because it may have been changed while the request
                // was in flight.
                if (StringUtils.isBlank(patient_uid)){
                    setChatShowView("null");
                }else if (mQBCPmdprelationshipBean == null || StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)) {

                    hasChatprelationship_jiaqian();

                } else {

                    // Either flag being "true" or "True" is enough. Other spellings, such as
                    // "TRUE", count as false and fall through to the second check.
                    if ("true".equals(mQBCPmdprelationshipBean.scanFlag)||"True".equals(mQBCPmdprelationshipBean.scanFlag)
                            ||"true".equals(mQBCPmdprelationshipBean.servicePlanFlag)||"True".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                            ) {
                        setChatShowView("2");
                    } else {

                        hasChatprelationship_jiaqian();
                    }
                }
            }
        });
    }

    /**
     * Second relationship check. The response body itself must be the literal text "true" or
     * "True"; any other body, or an error, gives "null".
     */
    private void hasChatprelationship_jiaqian() {
        if (StringUtils.isBlank(patient_uid)){
            setChatShowView("null");
            return;
        }
        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        showProgressDialog();
        mQBCPatientInfo_Presenter.jiaqianserviceRelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

                setChatShowView("null");
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson = result.toString();
                // The response body is compared as raw text, so a quoted JSON string or a JSON
                // object never matches here.
                if ("true".equals(datajson)||"True".equals(datajson)) {
                    setChatShowView("2");
                } else {
                    setChatShowView("null");
                }
            }
        });
    }


    /**
     * The menu is built only after getweiyingyong has run, so that curlist is filled before menu2
     * decides whether to add the 微应用 entry.
     */
    private void setmenu() {
        getweiyingyong();
    }

    /**
     * Appends menu entries to QBCMenuItemBeans without clearing it first, so calling this method
     * twice produces duplicate entries. Without a service object id, the id is fetched first and
     * the full menu is built only if that lookup returns an id.
     */
    private void menu2(){
        if (mQBCChatPatientBean_WJ_XJ==null
                ||StringUtils.isBlank(mQBCChatPatientBean_WJ_XJ.getServiceObjectId())){

              qbCfuwuzhongxin_presenter.getDanAnId(patient_uid, new SubscriberNetWork<Object>() {
                  @Override
                  public void showErrorInfo(String errorInfo) {

                      // When the id lookup fails, only 微应用 is added, and only if curlist is
                      // non-empty; the three health entries need the service object id.
                      if (menuAdapter!=null&&QBCMenuItemBeans!=null&&curlist!=null&&curlist.size()>0) {
                          QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                          menuAdapter.setNewData(QBCMenuItemBeans);
                      }
                  }

                  @Override
                  public void showNetResult(Object result) throws JSONException {
                      String datajson = result.toString();
                      if (!StringUtils.isBlank(datajson)) {
                          // getDanAnBean may be null here if the body is not a JSON object. A
                          // blank id leaves the menu unchanged.
                          GetDanAnBean getDanAnBean = GsonUtils.getGson().fromJson(datajson, GetDanAnBean.class);
                          if (menuAdapter!=null&&QBCMenuItemBeans!=null&&!StringUtils.isBlank(getDanAnBean.getId())){
                              try {
                                  // mQBCChatPatientBean_WJ_XJ may be null on this path (see the
                                  // check above). The catch block keeps a null bean from stopping
                                  // the menu from being built.
                                  mQBCChatPatientBean_WJ_XJ.setServiceObjectId(getDanAnBean.getId());
                              } catch (Exception e) {

                                  e.printStackTrace();
                              }
                              if (curlist!=null&&curlist.size()>0) {
                                  QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                              }
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷", "JIANKANGWENJUAN"));
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教", "JIANKANGXUANJIAO"));
                              QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒", "JIANKANGTIXING"));
                              menuAdapter.setNewData(QBCMenuItemBeans);
                          }
                }
                  }
              });
            return;
        }

                   // The service object id is already known, so the full menu is built without a
                   // request. 微应用 still depends on curlist being non-empty.
                   if (menuAdapter!=null&&QBCMenuItemBeans!=null) {
                       if (curlist!=null&&curlist.size()>0) {
                           QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong, "微应用", "WEIYINGYONG"));
                       }
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷", "JIANKANGWENJUAN"));
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教", "JIANKANGXUANJIAO"));
                       QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒", "JIANKANGTIXING"));
                       menuAdapter.setNewData(QBCMenuItemBeans);
                   }

    }

}
