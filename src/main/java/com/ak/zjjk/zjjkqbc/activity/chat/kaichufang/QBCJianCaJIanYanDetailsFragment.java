/*
 * Shows one request form. It reads TYPE, ID and TYPENAME from the fragment arguments and fetches
 * the record for ID through QBCKaichufang_Presenter. The record is parsed into QBCGetJcJyBean, the
 * header labels are filled and the item rows go to QBCJianchajianyanAdapter. A second request
 * through QBCFaudit_Presenter, also keyed by ID, returns seal entries, and the picture of a
 * matching one is decoded into IV_CA. onCreateView assigns every view and presenter before it
 * calls initCreate, because the network callbacks write to those fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCDataurgetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

public class QBCJianCaJIanYanDetailsFragment extends QBCCommonFragment {
    RecyclerView jcjy_RecyclerView;
    QBCJianchajianyanAdapter qbcJianchajianyanAdapter;
    /**
     * Both are read from the arguments in onCreateView; TYPE is also given to the adapter, and ID
     * keys both network requests.
     */
    String TYPE;
    String ID;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * All twelve labels are looked up, but initData writes only to 2 through 7, 9 and 11; the
     * others keep their layout text.
     */
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    TextView textView10;
    TextView textView11;
    TextView textView12;

    TextView title_1;
    TextView title_2;

    QBCFaudit_Presenter mQBCFaudit_Presenter;
    ImageView IV_CA;

    /**
     * The Bundle is empty. onCreateView reads TYPE and ID from it and initData reads TYPENAME, so
     * callers must add those keys first; otherwise getString returns null for them.
     */
    public static QBCJianCaJIanYanDetailsFragment newInstance() {
        QBCJianCaJIanYanDetailsFragment fragment = new QBCJianCaJIanYanDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_activity_jiancajianyan_list, container, false);
        jcjy_RecyclerView = (RecyclerView) view.findViewById(R.id.jcjy_RecyclerView);
        TYPE = getArguments().getString("TYPE");
        ID = getArguments().getString("ID");
        // The adapter starts with no data and is filled by setNewData once the detail response
        // arrives.
        qbcJianchajianyanAdapter = new QBCJianchajianyanAdapter(null, TYPE);
        jcjy_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jcjy_RecyclerView.setAdapter(qbcJianchajianyanAdapter);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        textView1 = (TextView) view.findViewById(R.id.tv1);
        textView2 = (TextView) view.findViewById(R.id.tv2);
        textView3 = (TextView) view.findViewById(R.id.tv3);
        textView4 = (TextView) view.findViewById(R.id.tv4);
        textView5 = (TextView) view.findViewById(R.id.tv5);
        textView6 = (TextView) view.findViewById(R.id.tv6);
        textView7 = (TextView) view.findViewById(R.id.tv7);
        textView8 = (TextView) view.findViewById(R.id.tv8);
        textView9 = (TextView) view.findViewById(R.id.tv9);
        textView10 = (TextView) view.findViewById(R.id.tv10);
        textView11 = (TextView) view.findViewById(R.id.tv11);
        textView12 = (TextView) view.findViewById(R.id.tv12);
        title_1 = (TextView) view.findViewById(R.id.title_1);
        title_2 = (TextView) view.findViewById(R.id.title_2);
        IV_CA = (ImageView) view.findViewById(R.id.iv_CA);
        // Called last, after every view and presenter field is set, so code reached from it can
        // use them.
        initCreate();
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The response is parsed from o.toString(), so the object's text form must be the JSON of
        // a QBCGetJcJyBean.
        qbcKaichufang_presenter.getJCJY(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                // On failure the message is shown as a centred toast and the labels keep their
                // layout text.
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCGetJcJyBean qbcGetJcJyBean = GsonUtils.getGson().fromJson(o.toString(), QBCGetJcJyBean.class);
                qbcJianchajianyanAdapter.setNewData(qbcGetJcJyBean.getRecipeDetailRecOneResps());
                textView2.setText("姓名：" + qbcGetJcJyBean.getPatientName());
                textView3.setText("性别：" + QBCUserUtil.getsex(qbcGetJcJyBean.getPatientGender()));
                textView4.setText("年龄：" + QBCUserUtil.getage(qbcGetJcJyBean.getPatientAge()));
                textView5.setText("开单科室：" + qbcGetJcJyBean.getVisitDeptName());
                textView7.setText("诊断：" + qbcGetJcJyBean.getIcdName());
                // The time string is parsed into a Date and reformatted by QBCDateUtils before it
                // is shown.
                textView9.setText(QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(qbcGetJcJyBean.getRecipeTime())));
                textView11.setText(qbcGetJcJyBean.getVisitDoctorName());
                title_1.setText(qbcGetJcJyBean.getOrgName());
                // Skipped when the row list is null or empty, which leaves textView6 and title_2
                // unchanged. Both values come from row 0. For example, with rows for items A and
                // B, title_2 shows A's item name followed by TYPENAME and the form suffix.
                if (qbcGetJcJyBean.getRecipeDetailRecOneResps() != null && !qbcGetJcJyBean.getRecipeDetailRecOneResps().isEmpty()) {
                    textView6.setText("执行科室：" + qbcGetJcJyBean.getRecipeDetailRecOneResps().get(0).getExecDeptName());
                    title_2.setText(qbcGetJcJyBean.getRecipeDetailRecOneResps().get(0).getItemName() + getArguments().getString("TYPENAME") + "申请单");
                }
            }
        });


        // A second request, independent of the first and keyed by the same ID; its response is a
        // JSON array of QBCDataurgetBean.
        mQBCFaudit_Presenter.dataurget(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();

                // The TypeToken subclass gives Gson the element type of the List, which erasure
                // would otherwise hide.
                List<QBCDataurgetBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCDataurgetBean>>() {
                }.getType());

                // Every entry whose scene is viewport or laboratory sets the image, so when
                // several match, the last one decoded stays visible.
                for (int j = 0; j < list.size(); j++) {

                    if (list.get(j).getScene().equals("viewport") || list.get(j).getScene().equals("laboratory")) {
                        Bitmap curbp = null;
                        // The seal picture arrives as Base64 text and is decoded to a Bitmap by
                        // QBCGlideUtils before it is set on IV_CA.
                        curbp = QBCGlideUtils.base642bitmap(list.get(j).getSealInfo().getSealPicB64());
                        IV_CA.setImageBitmap(curbp);
                    }
                }

            }

            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message);
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
