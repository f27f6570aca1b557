/*
 * Builds and sends one group message from a single screen: the user picks recipients, writes up to
 * 150 characters of text, and may attach one education item, one questionnaire or one image.
 * Recipients arrive either as EventBus events (a patient list, a label group or a plan's scene
 * list) or through onActivityResult, and each path rewrites QBCPatientInfolist and the summary
 * shown in qbc_qf_Tv1. The shared field Type records the attachment kind, decides how qf_ok
 * validates, and becomes the messageType that is sent. sendtype and massType choose between the
 * presenter's addmass call with per-patient receivers and massplansave with a
 * sendMessagePatientReq block; images are first uploaded to COS by cstp and then sent by qffs_img.
 * On success every send path opens the confirmation screen, posts UpdateOff and finishes this
 * activity.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJListDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qf;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.fenlaza.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCQungSendActivity extends QBCCommonAppCompatActivity {

    AutoLinearLayout qbc_qf_xzrq;
    TextView qbc_qf_Tv1,numtv;
    RecyclerView qf_RecyclerView;
    EditText editText;
    TextView zishu, qf_ok;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    /**
     * Current recipients. It is created once in onCreate and then cleared and refilled in place by
     * each selection path. In plan mode its entries are scenes rather than patients, with the
     * scene id stored as both uid and archive id.
     */
    List<QBCPatientInfo> QBCPatientInfolist;
    QBCWJQfLsAdapter qbcwjMyDataDetailsAdapter;
    QBCXJQfLsAdapter qbcxjMyDataDetailsAdapter;
    QBCTitleView qbcTitleView;
    /**
     * Attachment kind: 0 plain text, 1 education item, 2 questionnaire, 3 image. It is sent as
     * messageType, gates the attachment popup (shown only at 0) and selects the validation branch
     * in qf_ok.
     */
    int Type = 0;
    /**
     * Recipient mode copied into sendMessagePatientReq: "1" after a patient-list event, "3" after
     * a label-group event. "3" also lets qf_ok skip the empty-recipient check for attachments and
     * forces sends onto the massplansave path.
     */
    String massType = "1";
    /**
     * Set to "1" by SendFanganList and back to "0" by a non-label SendMyHuanZhe event; any value
     * other than "0" routes sends to massplansave.
     */
    public String sendtype = "0";//0 正常查询   1方案
    AutoRelativeLayout imgR,qf_data_2;
    ImageView qf_data_off, qf_data_off_img, imageView;
    /**
     * Picked image waiting for upload. It is set together with Type 3 in the 1603 result and
     * cleared by qf_data_off_img, and qf_ok refuses to upload while it is null.
     */
    File mfile_img;
    /**
     * Label-group selection from the last type "3" event. Its manage level and label codes are
     * copied into plan requests only while massType is "3".
     */
    QBCMbSLBean qbcMbSLBean;
    /**
     * Toggle pair for the recipient summary. Handlers show at most one of them: expandLayout
     * reveals all names, and collapseLayout shrinks the summary back to a short single line.
     */
    AutoLinearLayout collapseLayout,expandLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcqung_send);
        // The list and presenter are built before initCreate, so code reached from it and the
        // later event handlers find them non-null.
        QBCPatientInfolist = new ArrayList<QBCPatientInfo>();
        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(this);//初始化presenter
        initCreate();
    }


    @Override
    protected void init() {

    }
    @Override
    protected void initView() {
        numtv =  (TextView) findViewById(R.id.numtv);
       expandLayout = (AutoLinearLayout) findViewById(R.id.qb_zk);
       collapseLayout = (AutoLinearLayout) findViewById(R.id.qb_sq);
        qf_data_off = (ImageView) findViewById(R.id.qf_data_off);
        qf_data_2 =  (AutoRelativeLayout) findViewById(R.id.qbc_qf_data_2);
        qbc_qf_xzrq = (AutoLinearLayout) findViewById(R.id.qbc_qf_xzrq);
        qbc_qf_Tv1 = (TextView) findViewById(R.id.qbc_qf_Tv1);
        qf_RecyclerView = (RecyclerView) findViewById(R.id.qf_RecyclerView);
        editText = (EditText) findViewById(R.id.editText);
        zishu = (TextView) findViewById(R.id.zishu);
        qf_ok = (TextView) findViewById(R.id.qf_ok);
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        imageView = (ImageView) findViewById(R.id.qf_img);
        qf_data_off_img = (ImageView) findViewById(R.id.qf_data_off_iv);
        imgR =  (AutoRelativeLayout) findViewById(R.id.qf_img_AutoRelativeLayout);
        // Both adapters start empty; onActivityResult gives whichever one is chosen a single item.
        qbcxjMyDataDetailsAdapter = new QBCXJQfLsAdapter(this, null);//我的数据
        qbcwjMyDataDetailsAdapter = new QBCWJQfLsAdapter(null);//我的数据
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The attachment tile hides the keyboard and drops focus from the text box before offering
        // the three attachment kinds.
        qf_data_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                editText.clearFocus();
                QBCBootom_qf qbcBootom_qf = new QBCBootom_qf(QBCQungSendActivity.this, new QBCBootom_qf.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(int tag) {
                        // Tags 1 and 2 open the education and questionnaire lists with the ISQF
                        // extra under request codes 1601 and 1602, which onActivityResult maps to
                        // Type 1 and Type 2. Tag 3 asks for camera permission first.
                        if (tag == 1) {
                            Intent intent = new Intent(QBCQungSendActivity.this, QBCXuanJiaoActivity.class);
                            intent.putExtra("ISQF", "ISQF");
                            startActivityForResult(intent, 1601);
                        } else if (tag == 2) {
                            Intent intent = new Intent(QBCQungSendActivity.this, QBCWJActivity.class);
                            intent.putExtra("ISQF", "ISQF");
                            startActivityForResult(intent, 1602);
                        } else if (tag == 3) { //选择图片
                            RxPermissionsUtil.requestCamera(QBCQungSendActivity.this, new RxPermissionsUtil.CameraObserver(QBCQungSendActivity.this) {
                                @Override
                                public void granted() {
                                    // Single-image pick with no camera shortcut; the result
                                    // returns under request code 1603 and the picker caches into
                                    // QBCFileManager.rootDirectoryPath_zanjia_Pic.
                                    new ImagePicker()
                                            .pickType(ImagePickType.SINGLE)
                                            .maxNum(1)
                                            .needCamera(false)
                                            .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                                            .displayer(new QBCGlideImagePickerDisplayer2())
                                            .start(QBCQungSendActivity.this, 1603);
                                }
                            });
                        }
                    }
                });
                // The popup is built on every tap but shown only while Type is 0, so once an
                // attachment is set the user must remove it before choosing another.
                if (Type == 0) {
                    qbcBootom_qf.showPopupWindow();
                }
            }
        });

        qbc_qf_xzrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so onActivityResult receives nothing from this
                // launch.
                QBCSendPatientActivity.toActivity(QBCQungSendActivity.this, QBCSendPatientActivity.class);

            }
        });
        qf_data_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes an education or questionnaire attachment. Both adapters are emptied
                // because either may be the attached one, the list hides, the tile's background
                // returns to its default, and Type goes back to 0 so the popup can open again.
                if (qbcxjMyDataDetailsAdapter != null) {
                    qbcxjMyDataDetailsAdapter.setNewData(null);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                }
                if (qbcwjMyDataDetailsAdapter != null) {
                    qbcwjMyDataDetailsAdapter.setNewData(null);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                }
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                Type = 0;

            }
        });
        // Removes the image attachment. Dropping mfile_img matters because qf_ok checks it before
        // uploading; Type 0 reopens the popup.
        qf_data_off_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type = 0;
                mfile_img = null;
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                imgR.setVisibility(View.GONE);
            }
        });
        // Drives the zishu counter and trims input back to keepWords (150) characters.
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords, selectionStart, selectionEnd;
            private final int keepWords = 150;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // The counter reads typed length over the limit, so 37 characters show "37/150".
                zishu.setText(content.length() + "/" + keepWords);
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = keepWords - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // At 151 characters the character just before the cursor is removed: with the
                // cursor at 151, delete(150, 151) leaves 150. Resetting the text moves the cursor,
                // so the old end is restored, capped at the length of the shortened text.
                if (enterWords.length() > keepWords) {
                    ToastUtils.showToast(QBCQungSendActivity.this, "达到字数上限");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText fires this watcher once more; that nested pass sees 150 characters,
                    // so it neither toasts nor trims again.
                    editText.setText(s);
                    editText.setSelection(Math.min(tempSelection, editText.getText().length()));
                }
            }
        });
        qf_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation depends on the attachment. Education or questionnaire needs at least
                // one recipient unless a label group (massType "3") is chosen, plain text needs
                // non-blank content, and an image must have been picked. Images go through cstp,
                // all other kinds through qffs.
                if (Type == 1 || Type == 2) {
                    if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                        qffs();
                    } else {
                        if("3".equals(massType)){
                            qffs();
                        }else {
                            ToastCenterUtils.toastCentershow("请选择发送人群");
                        }
                    }
                } else if (Type == 0){
                    // Only the trimmed text is tested for emptiness; qffs still sends the
                    // untrimmed text.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ToastCenterUtils.toastCentershow("请填写发送内容");
                    } else {
                        qffs();
                    }
                }else if(Type == 3){
                    if(mfile_img!=null){
                        cstp(mfile_img);
                    }else{

                        ToastCenterUtils.toastCentershow("当前图片未获取");
                    }
                }
            }
        });

        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows every recipient name joined by commas, with the trailing comma dropped,
                // across up to 100 lines, then swaps in the collapse control. With no recipients
                // it does nothing.
                if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                    String name = "";
                    for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                        name += QBCPatientInfolist.get(i).patientName + ",";
                    }
                    name = name.substring(0, name.length() - 1);
                    qbc_qf_Tv1.setText(name);
                    qbc_qf_Tv1.setMaxLines(100);
                    expandLayout.setVisibility(View.GONE);
                    collapseLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        collapseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds a short summary: names are appended until the joined text passes 12
                // characters, then the trailing comma is removed. With three-letter names the
                // length grows 4, 8, 12, 16, so the loop stops after the fourth and shows
                // "AAA,BBB,CCC,DDD".
                String name = "";
                if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                    for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                        name += QBCPatientInfolist.get(i).patientName + ",";
                        if (name.length() > 12){
                            break;
                        }
                    }
                    name = name.substring(0, name.length() - 1);
                    name += "";
                    qbc_qf_Tv1.setText(name);
                }
                // The toggles swap and the label is capped to one line even when the list is
                // empty.
                collapseLayout.setVisibility(View.GONE);
                expandLayout.setVisibility(View.VISIBLE);
                qbc_qf_Tv1.setMaxLines(1);

            }
        });
    }

    /**
     * 跳转
     */
    public static void toActivityQBCQungSendActivity(@NonNull Context context, @NonNull Class<?> cls) {
        // Opens cls with a bare intent; none of this screen's state is passed along.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Handles a recipient choice on the main thread. Type "3" carries label-group JSON: massType
     * becomes "3" and the summary lists each label with its count, or the total when there are no
     * labels. Any other type carries a JSON patient array that replaces QBCPatientInfolist and
     * returns to the ordinary send path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMyHuanZhe(QBCEvent.SendMyHuanZhe event) {
        if ("3".equals(event.getType())){
            massType = "3";
            qbcMbSLBean = GsonUtils.getGson().fromJson(event.getMsg(),QBCMbSLBean.class);
            String s = "";
            if(qbcMbSLBean.getServiceList()!=null&&qbcMbSLBean.getServiceList().size()>0){
                qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));
                for (int i = 0; i <qbcMbSLBean.getServiceList().size() ; i++) {
                    // Labels A with 5 and B with 7 give "A(5)  B(7)  " plus a newline. numtv shows
                    // the bean's total count, not the sum of the label counts.
                    s =s+qbcMbSLBean.getServiceList().get(i).getLabelName()+"("+qbcMbSLBean.getServiceList().get(i).getCount()+")"+"  ";
                }
                s=s+"\n";
            }else {
                s ="共计"+qbcMbSLBean.getTotalCount()+"人";
            }
            numtv.setText(""+qbcMbSLBean.getTotalCount());
            qbc_qf_Tv1.setText(s);

        }else{
             // Resetting both modes here means a patient list chosen after a plan or label group
             // is sent through addmass again.
             sendtype = "0";
             massType = "1";
            String datajson = event.getMsg();
            List<QBCPatientInfo> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCPatientInfo>>() {
            }.getType());
            // The old recipients are cleared before the new ones are added, so repeated events
            // never accumulate duplicates.
            QBCPatientInfolist.clear();
            collapseLayout.setVisibility(View.GONE);
            if (listBean!=null){
                // numtv shows the list size, including 0, but keeps its old value when the JSON
                // parses to null.
                numtv.setText(""+listBean.size());
            }
            if (listBean != null && listBean.size() > 0) {
                qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));

                String name = "";
                for (int i = 0; i < listBean.size(); i++) {
                    name += listBean.get(i).patientName + ",";
                }
                name = name.substring(0, name.length() - 1);
                // Over 12 characters of joined names, the label is limited to one line and the
                // expand control appears. "AAA,BBB,CCC" is 11 characters, so it shows in full with
                // no toggle.
                if (name.length() > 12) {
                    qbc_qf_Tv1.setMaxLines(1);
                    expandLayout.setVisibility(View.VISIBLE);
                } else {
                    qbc_qf_Tv1.setMaxLines(100);
                    expandLayout.setVisibility(View.GONE);
                }
                qbc_qf_Tv1.setText(name);
                QBCPatientInfolist.addAll(listBean);
            } else {
                qbc_qf_Tv1.setText("请选择群发对象");
                QBCPatientInfolist.clear();
                expandLayout.setVisibility(View.GONE);
                collapseLayout.setVisibility(View.GONE);
            }
        }
    }
        /**
         * Plan counts and request body from the last SendFanganList event. When present, the
         * body's dept, doctor and org codes are copied into every massplansave request.
         */
        QBCsendfangancountBean curQBCsendfangancountBean;
        QBCsendfangancountBody curQBCsendfangancountBody;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendFanganList(QBCEvent.SendFanganList event) {
        sendtype = "1";
        String datajson = event.bean1;
        String datajson2 = event.bean2;
        List<QBCPatientInfo> listBean = new ArrayList<QBCPatientInfo>();
        try {
            curQBCsendfangancountBean = GsonUtils.getGson().fromJson(datajson, QBCsendfangancountBean.class);
            curQBCsendfangancountBody = GsonUtils.getGson().fromJson(datajson2, QBCsendfangancountBody.class);
        }catch (Exception e){
            e.toString();
        }

        int Numtv = 0;
        // If parsing above threw, the fields keep their previous values, or null on the first
        // event.
        List<QBCsendfangancountBean.ServiceListBean> serviceList =  curQBCsendfangancountBean.getServiceList();

        for (int i = 0; i <serviceList.size() ; i++) {
            String hold = serviceList.get(i).getSceneName()+ "(" + serviceList.get(i).getCount()+ "人)";
            String holdid = serviceList.get(i).getSceneId() + "";
            QBCPatientInfo mQBCPatientInfo = new QBCPatientInfo();
            mQBCPatientInfo.patientName = hold;
            mQBCPatientInfo.setPatientUid(holdid);
            mQBCPatientInfo.setPatientArchiveId(holdid);
            listBean.add(mQBCPatientInfo);
            // A count that Integer.parseInt cannot read throws here and ends the handler before
            // the recipients are replaced.
            Numtv = Numtv+Integer.parseInt(serviceList.get(i).getCount());
        }
        numtv.setText(""+Numtv);
        // Recipients are replaced only after the whole service list has been converted.
        QBCPatientInfolist.clear();
        collapseLayout.setVisibility(View.GONE);
        if (listBean != null && listBean.size() > 0) {
            qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));

            String name = "";
            for (int i = 0; i < listBean.size(); i++) {
                name += listBean.get(i).patientName + ",";
            }
            name = name.substring(0, name.length() - 1);
            if (name.length() > 12) {
                qbc_qf_Tv1.setMaxLines(1);
                expandLayout.setVisibility(View.VISIBLE);
            } else {
                qbc_qf_Tv1.setMaxLines(100);
                expandLayout.setVisibility(View.GONE);
            }
            qbc_qf_Tv1.setText(name);
            QBCPatientInfolist.addAll(listBean);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled screen leaves the current state as it
        // was. Code 1600 returns a JSON patient array under the Data extra, and a missing or empty
        // extra clears the recipients.
        if (requestCode == 1600 && resultCode == RESULT_OK) {
            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                List<QBCPatientInfo> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCPatientInfo>>() {
                }.getType());
                QBCPatientInfolist.clear();
                collapseLayout.setVisibility(View.GONE);
                if (listBean != null && listBean.size() > 0) {
                    qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));

                    String name = "";
                    for (int i = 0; i < listBean.size(); i++) {
                        name += listBean.get(i).patientName + ",";
                    }
                    name = name.substring(0, name.length() - 1);
                    // The short form here goes by count rather than length: more than four
                    // patients show only the first three names plus the expand control, so
                    // patients A to E display "A,B,C". Four or fewer show all names.
                    if (listBean.size() > 4) {
                        String Name_1 = "";
                        for (int i = 0; i < 3; i++) {
                            Name_1 += listBean.get(i).patientName + ",";
                        }
                        Name_1 = Name_1.substring(0, Name_1.length() - 1);
                        Name_1 = Name_1 + "";
                        qbc_qf_Tv1.setText(Name_1);
                        expandLayout.setVisibility(View.VISIBLE);
                    } else {
                        expandLayout.setVisibility(View.GONE);
                        qbc_qf_Tv1.setText(name);
                    }
                    QBCPatientInfolist.addAll(listBean);
                } else {
                    qbc_qf_Tv1.setText("请选择群发对象");
                    QBCPatientInfolist.clear();
                    expandLayout.setVisibility(View.GONE);
                    collapseLayout.setVisibility(View.GONE);
                }
            } else {
                QBCPatientInfolist.clear();
                qbc_qf_Tv1.setText("请选择群发对象");
                expandLayout.setVisibility(View.GONE);
                collapseLayout.setVisibility(View.GONE);
            }
        } else if (requestCode == 1601 && resultCode == RESULT_OK) { //1601宣教
            // The shared RecyclerView is pointed at the education adapter each time, since it may
            // last have held the questionnaire adapter.
            qf_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            qf_RecyclerView.setAdapter(qbcxjMyDataDetailsAdapter);
            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                // The result is one item. It is wrapped in a one-element list because qffs reads
                // getData().get(0).
                QBCXJListDataBean.ListBean Bean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.ListBean.class);
                if (Bean != null) {
                    List<QBCXJListDataBean.ListBean> listBeans = new ArrayList<QBCXJListDataBean.ListBean>();
                    listBeans.add(Bean);
                    qbcxjMyDataDetailsAdapter.setNewData(listBeans);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.VISIBLE);
                    qf_RecyclerView.setVisibility(View.VISIBLE);
                    qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                    Type = 1;
                } else {
                    // A null parse, like a missing extra below, clears the attachment view but
                    // leaves Type unchanged.
                    qbcxjMyDataDetailsAdapter.setNewData(null);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.GONE);
                    qf_RecyclerView.setVisibility(View.GONE);
                    qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                }
            } else {
                qbcxjMyDataDetailsAdapter.setNewData(null);
                qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
            }
        } else if (requestCode == 1602 && resultCode == RESULT_OK) { //1602问卷
            // Same flow as 1601 but for a questionnaire, with the RecyclerView switched to the
            // questionnaire adapter.
            qf_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            qf_RecyclerView.setAdapter(qbcwjMyDataDetailsAdapter);
            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                QBCWJDataBean.ListBean Bean = GsonUtils.getGson().fromJson(datajson, QBCWJDataBean.ListBean.class);
                if (Bean != null) {
                    List<QBCWJDataBean.ListBean> listBeans = new ArrayList<QBCWJDataBean.ListBean>();
                    listBeans.add(Bean);
                    qbcwjMyDataDetailsAdapter.setNewData(listBeans);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.VISIBLE);
                    qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                    qf_RecyclerView.setVisibility(View.VISIBLE);
                    Type = 2;
                } else {
                    qbcwjMyDataDetailsAdapter.setNewData(null);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.GONE);
                    qf_RecyclerView.setVisibility(View.GONE);
                    qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                }
            } else {
                qbcwjMyDataDetailsAdapter.setNewData(null);
                qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
            }
        }else if (requestCode == 1603 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            if (data == null) {
                return;
            }
            // The picker returns its selection under ImageBeans; only the first entry is used,
            // matching the single-pick setup.
            ArrayList<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");

            File mfile = new File(resultList.get(0).getImagePath());
            if (resultList != null && mfile != null) {
                qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                imgR.setVisibility(View.VISIBLE);
                QBCGlideUtils.loadRoundCircleImage(this, resultList.get(0).getImagePath(), imageView);
                mfile_img = mfile;
                // Type 3 makes qf_ok upload mfile_img instead of calling qffs, and it keeps the
                // attachment popup closed.
                Type = 3;

                // Tapping the thumbnail previews the same local path as a one-item list.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> stringList = new ArrayList<>();
                        stringList.add(resultList.get(0).getImagePath());
                        QBCPreviewImageActivityList.toActivitywithdata(QBCQungSendActivity.this, stringList);
                    }
                });
            } else {
                qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                imgR.setVisibility(View.GONE);
                mfile_img = null;
                Type = 0;
            }
        }

    }

    /**
     * Uploads the picked image and, on success, passes the upload's access URL to qffs_img, which
     * sends it. The progress dialog covers only the upload, since qffs_img opens its own for the
     * send. On failure a toast is posted through runOnUiThread and nothing is sent.
     */
    private void cstp(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(QBCQungSendActivity.this).sendfilenew(file, 4, "1");//图片
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        dismissProgressDialog();
                        String accessUrl = result.accessUrl;
                        qffs_img(accessUrl);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        dismissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastCenterUtils.toastCentershow(QBCQungSendActivity.this, "图片上传失败，请检查网络环境!");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds and posts the message; qf_ok calls it only for Type 0, 1 or 2. Both branches fill the
     * same head: doctor name and uid from QBCUserInfoBean, messageType as the Type digit (Type 2
     * sends "2"), and eduId from the attached item's id, or empty for text.
     */
    private void qffs() {
        // Ordinary mode: each recipient goes into receivers with name, uid and archive id, and the
        // body is posted to addmass. Plan mode (sendtype "1") or label mode (massType "3") goes to
        // massplansave instead.
        if (sendtype.equals("0") && !"3".equals(massType)){
                QBCAddMassBody qbcAddMassBody;
                if (Type == 1) {
                    // Reads the one item stored by the 1601 result; Type 1 is set only after that
                    // item is in the adapter.
                    QBCXJListDataBean.ListBean qbcwjDataBean = qbcxjMyDataDetailsAdapter.getData().get(0);//宣教
                    qbcAddMassBody = new QBCAddMassBody();
                    qbcAddMassBody.eduId = qbcwjDataBean.getId();//educationId
                    qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                    qbcAddMassBody.messageType = "" + Type;
                    qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
                } else if (Type == 2) { //问卷类型
                    QBCWJDataBean.ListBean qbcwjDataBean = qbcwjMyDataDetailsAdapter.getData().get(0);//问卷
                    qbcAddMassBody = new QBCAddMassBody();
                    qbcAddMassBody.eduId = qbcwjDataBean.getId();//educationId
                    qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                    qbcAddMassBody.messageType = "" + Type;
                    qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
                } else if (Type == 0) {  //文本
                    qbcAddMassBody = new QBCAddMassBody();
                    qbcAddMassBody.eduId = "";
                    qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                    qbcAddMassBody.messageType = "" + Type;
                    qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
                } else {
                    qbcAddMassBody = new QBCAddMassBody();
                }

                List<QBCAddMassBody.bean> list = new ArrayList<QBCAddMassBody.bean>();
                for (int i = 0; i < QBCPatientInfolist.size(); i++) {  //病人列表
                    QBCAddMassBody.bean bean1 = new QBCAddMassBody.bean();
                    bean1.receiverName = QBCPatientInfolist.get(i).getPatientName();//病人名字
                    bean1.receiverUid = QBCPatientInfolist.get(i).getPatientUid();//病人场景ID
                    bean1.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();//病人场景ID
                    list.add(bean1);
                }

            qbcAddMassBody.content = editText.getText().toString();
            qbcAddMassBody.receivers = list;
            showProgressDialog();
            // On success the confirmation screen opens, UpdateOff is posted and this screen
            // finishes. On error the message is toasted, and the screen keeps its state for
            // another attempt.
            qbCfuwuzhongxin_presenter.addmass(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();

                }

                @Override
                public void showNetResult(Object s) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });

        }else{
            QBCAddMassBody qbcAddMassBody;
            if (Type == 1) {
                QBCXJListDataBean.ListBean qbcwjDataBean = qbcxjMyDataDetailsAdapter.getData().get(0);//宣教
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcwjDataBean.getId();//educationId
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                qbcAddMassBody.messageType = "" + Type;
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
            } else if (Type == 2) { //问卷类型
                QBCWJDataBean.ListBean qbcwjDataBean = qbcwjMyDataDetailsAdapter.getData().get(0);//问卷
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcwjDataBean.getId();//educationId
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                qbcAddMassBody.messageType = "" + Type;
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
            } else if (Type == 0) {  //文本
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = "";
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
                qbcAddMassBody.messageType = "" + Type;
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
            } else {
                qbcAddMassBody = new QBCAddMassBody();
            }
            qbcAddMassBody.content = editText.getText().toString();
            // sendMessagePatientReq carries the targeting instead of receivers: plan codes from
            // curQBCsendfangancountBody when a plan was chosen, the mass type, and label codes in
            // label mode.
            qbcAddMassBody.sendMessagePatientReq = new QBCAddMassBody.bean2();
            if(curQBCsendfangancountBody!=null) {
                qbcAddMassBody.sendMessagePatientReq.deptCode = curQBCsendfangancountBody.deptCode;
                qbcAddMassBody.sendMessagePatientReq.doctorUid = curQBCsendfangancountBody.doctorUid;
                qbcAddMassBody.sendMessagePatientReq.orgCode = curQBCsendfangancountBody.orgCode;
            }
            qbcAddMassBody.sendMessagePatientReq.massType = massType;
            if("3".equals(massType)&&qbcMbSLBean!=null){
                qbcAddMassBody.sendMessagePatientReq.manageLevel = qbcMbSLBean.getManageLevel();
                qbcAddMassBody.sendMessagePatientReq.labelCode = qbcMbSLBean.getLabelCode();//标签code
                qbcAddMassBody.sendMessagePatientReq.labelGroupCode = qbcMbSLBean.getLabelGroupCode();//标签分组code
            }

            // sceneIdList takes each entry's uid, which in plan mode is the scene id set in
            // SendFanganList. In label mode the recipient list may be empty, giving an empty
            // sceneIdList.
            qbcAddMassBody.sendMessagePatientReq.sceneIdList = new ArrayList<String>();
            for (int i = 0; i < QBCPatientInfolist.size(); i++) {  //病人列表
                qbcAddMassBody.sendMessagePatientReq.sceneIdList.add(QBCPatientInfolist.get(i).getPatientUid());//病人uid
            }

            showProgressDialog();
            // Same success and error handling as addmass above.
            qbCfuwuzhongxin_presenter.massplansave(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();

                }

                @Override
                public void showNetResult(Object s) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });

        }


    }


    /**
     * Sends an uploaded image, split between addmass and massplansave by the same mode test as
     * qffs. The COS access URL goes into the image field, and messageType comes from Type, which
     * qf_ok only routes here with Type 3.
     */
    private void qffs_img(String image) {

        QBCAddMassBody qbcAddMassBody;
        if (sendtype.equals("0")&&!"3".equals(massType)){
        qbcAddMassBody = new QBCAddMassBody();
        qbcAddMassBody.eduId = "";
        qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
        qbcAddMassBody.messageType = "" + Type;
        qbcAddMassBody.image = image;
        qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();

        // Receivers are built from the current recipient list at send time, so changes made during
        // the upload are included.
        List<QBCAddMassBody.bean> list = new ArrayList<QBCAddMassBody.bean>();
        for (int i = 0; i < QBCPatientInfolist.size(); i++) {  //病人列表
            QBCAddMassBody.bean bean1 = new QBCAddMassBody.bean();
            bean1.receiverName = QBCPatientInfolist.get(i).getPatientName();//病人名字
            bean1.receiverUid = QBCPatientInfolist.get(i).getPatientUid();//病人场景ID
            bean1.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();//病人场景ID
            list.add(bean1);
        }

        qbcAddMassBody.content = editText.getText().toString();
        qbcAddMassBody.receivers = list;
        showProgressDialog();
        qbCfuwuzhongxin_presenter.addmass(qbcAddMassBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                QBCQungSendActivity.this.finish();
            }
        });

        }else{
        // Unlike qffs, the plan branch here fills receivers as well as sendMessagePatientReq
        // before calling massplansave.
        qbcAddMassBody = new QBCAddMassBody();
        qbcAddMassBody.eduId = "";
        qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
        qbcAddMassBody.messageType = "" + Type;
        qbcAddMassBody.image = image;
        qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();

        List<QBCAddMassBody.bean> list = new ArrayList<QBCAddMassBody.bean>();
        for (int i = 0; i < QBCPatientInfolist.size(); i++) {  //病人列表
            QBCAddMassBody.bean bean1 = new QBCAddMassBody.bean();
            bean1.receiverName = QBCPatientInfolist.get(i).getPatientName();//病人名字
            bean1.receiverUid = QBCPatientInfolist.get(i).getPatientUid();//病人uid
            bean1.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();//病人场景ID
            list.add(bean1);
        }
        qbcAddMassBody.content = editText.getText().toString();
        qbcAddMassBody.sendMessagePatientReq = new QBCAddMassBody.bean2();
        if(curQBCsendfangancountBody!=null) {
            qbcAddMassBody.sendMessagePatientReq.deptCode = curQBCsendfangancountBody.deptCode;
            qbcAddMassBody.sendMessagePatientReq.doctorUid = curQBCsendfangancountBody.doctorUid;
            qbcAddMassBody.sendMessagePatientReq.orgCode = curQBCsendfangancountBody.orgCode;
        }
        qbcAddMassBody.sendMessagePatientReq.massType = massType;
        if("3".equals(massType)&&qbcMbSLBean!=null){
            qbcAddMassBody.sendMessagePatientReq.manageLevel = qbcMbSLBean.getManageLevel();
            qbcAddMassBody.sendMessagePatientReq.labelCode = qbcMbSLBean.getLabelCode();//标签code
            qbcAddMassBody.sendMessagePatientReq.labelGroupCode = qbcMbSLBean.getLabelGroupCode();//标签分组code
        }
        // As in qffs, each uid becomes a scene id, and in plan mode these are the scene ids from
        // SendFanganList.
        qbcAddMassBody.sendMessagePatientReq.sceneIdList = new ArrayList<String>();
        for (int i = 0; i < QBCPatientInfolist.size(); i++) {  //病人列表
            qbcAddMassBody.sendMessagePatientReq.sceneIdList.add(QBCPatientInfolist.get(i).getPatientUid());//病人uid
        }

        showProgressDialog();
        // Success opens the confirmation screen, posts UpdateOff and finishes; errors are toasted
        // and leave the screen as it was.
        qbCfuwuzhongxin_presenter.massplansave(qbcAddMassBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                QBCQungSendActivity.this.finish();
            }
        });

        }

    }

}
