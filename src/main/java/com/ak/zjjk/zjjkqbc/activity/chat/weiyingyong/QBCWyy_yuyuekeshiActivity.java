/*
 * Shows department classes in the left list and the departments of the selected class in the right
 * list, loaded once through the presenter when the screen starts. Loading converts each class's
 * untyped department list into typed beans in mqbcdatas, then selects the first class. Tapping a
 * class moves the selection and swaps the right list. Tapping a department opens a confirmation
 * popup; confirming builds a QBCWyyIMBean from the two extras given to toActivitywithdata, posts
 * it on EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing an appointment department to send into a chat: department classes on the
 * left, their departments on the right. The chosen department goes to the chat as a mini-app
 * message (tag "qbcwyy") and the screen closes.
 */
public class QBCWyy_yuyuekeshiActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView_1;
    RecyclerView recyclerView_2;
    QBCWyy_dept1Adapter qbcWyy_dept1Adapter;
    QBCWyy_dept2Adapter qbcWyy_dept2Adapter;
    QBCWeiYingYong_Presenter mQBCWeiYingYong_Presenter;
    /**
     * Shared by both lists: the left adapter shows it and selectClass reads each class's mqbcdatas
     * from it. It is replaced wholesale when the data arrive, so the left adapter is handed the
     * new list.
     */
    List<QBCWyydepthisBean> QBCWyydepthisBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcwei_ying_yong);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCWeiYingYong_Presenter = new QBCWeiYingYong_Presenter(this);
    }

    @Override
    protected void initView() {
        recyclerView_1 = findViewById(R.id.wyy_recycleview_1);
        recyclerView_2 = findViewById(R.id.wyy_recycleview_2);
        qbcWyy_dept1Adapter = new QBCWyy_dept1Adapter(null);
        recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_1.setAdapter(qbcWyy_dept1Adapter);
        qbcWyy_dept2Adapter = new QBCWyy_dept2Adapter(null);
        // The right list shows noDataView until a selected class has departments; both adapters
        // start with no data.
        qbcWyy_dept2Adapter.setEmptyView(noDataView);
        recyclerView_2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_2.setAdapter(qbcWyy_dept2Adapter);
    }

    @Override
    protected void initData() {
        // The dialog is closed in both the error and the success callback, so a failed load leaves
        // two empty lists rather than a blocked screen.
        showProgressDialog();
        mQBCWeiYingYong_Presenter.wyydepthis(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result's string form is parsed as a JSON array of classes.
                QBCWyydepthisBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCWyydepthisBean>>() {
                }.getType());
                // Each class carries its departments as an untyped list; it is read into beans
                // the same way the doctor screen reads it.
                for (int i = 0; i < QBCWyydepthisBeans.size(); i++) {
                    // Starts as an empty list, so a class without departments gives the right list
                    // an empty list rather than null.
                    QBCWyydepthisBeans.get(i).mqbcdatas = new ArrayList<>();
                    Object respList = QBCWyydepthisBeans.get(i).getConvenientHisDeptAppointConfigRecOneRespList();
                    if (respList != null && !StringUtils.isBlank(respList.toString())) {
                        // The untyped value is written back to JSON and read again with the
                        // concrete element type; this round trip turns it into typed beans.
                        QBCWyydepthisBeans.get(i).mqbcdatas = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(respList), new TypeToken<List<QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean>>() {
                        }.getType());
                    }
                }
                qbcWyy_dept1Adapter.setNewData(QBCWyydepthisBeans);
                // Fills the right list at once with the first class; with no classes, selectClass
                // returns without doing anything.
                selectClass(0);
            }
        });
    }

    /**
     * Marks one department class as chosen and lists its departments.
     */
    private void selectClass(int position) {
        // Guards an empty result and out-of-range positions, e.g. position 0 with 0 classes
        // returns without touching either adapter.
        if (QBCWyydepthisBeans == null || QBCWyydepthisBeans.size() <= position) {
            return;
        }
        // Leaves only the class at position flagged. notifyDataSetChanged redraws every row,
        // because both the old flag and the new one change.
        for (int i = 0; i < QBCWyydepthisBeans.size(); i++) {
            QBCWyydepthisBeans.get(i).setIs(i == position);
        }
        qbcWyy_dept1Adapter.notifyDataSetChanged();
        qbcWyy_dept2Adapter.setNewData(QBCWyydepthisBeans.get(position).mqbcdatas);
    }

    @Override
    protected void initListener() {
        qbcWyy_dept1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectClass(position);
            }
        });
        qbcWyy_dept2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes the right adapter's current data, which is the selected class's
                // mqbcdatas.
                final QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean dept = qbcWyy_dept2Adapter.getData().get(position);
                QBCBasePop qbcBasePop = new QBCBasePop(QBCWyy_yuyuekeshiActivity.this);
                qbcBasePop.neirong.setText("确定发送【" + dept.getConvenientHisDeptRecOneResp().getDeptName() + "】科室给患者?");
                qbcBasePop.queding.setText("确定");
                qbcBasePop.close.setText("取消");
                qbcBasePop.showPopupWindow();
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Precondition: the screen is started through toActivitywithdata, which
                        // puts both extras under these keys.
                        QBCWyyBean.PageListBean item = (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
                        QBCWyyBean curQBCWyyBean = (QBCWyyBean) getIntent().getSerializableExtra("curQBCWyyBean");

                        QBCWyyIMBean mQBCWyyIMBean = new QBCWyyIMBean();
                        // The text is the app alias in brackets, e.g. alias A gives "[A]". Alias,
                        // code, condition, pathConfig and notice come from the chosen page entry
                        // item.
                        mQBCWyyIMBean.setText("[" + curQBCWyyBean.getAlias() + "]");
                        mQBCWyyIMBean.setAppName(curQBCWyyBean.getAlias());
                        mQBCWyyIMBean.setAlias(item.getAlias());
                        mQBCWyyIMBean.setCode(item.getCode());
                        mQBCWyyIMBean.setCondition(item.getCondition());
                        mQBCWyyIMBean.setPathConfig(item.getPathConfig());
                        mQBCWyyIMBean.setNotice(item.getNotice());
                        String icon = "";
                        // images is read as a JSON object with an icon key. If it is absent or not
                        // JSON, the icon stays an empty string and the message is still sent.
                        try {
                            icon = new JSONObject(item.getImages()).getString("icon");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mQBCWyyIMBean.setIcon(icon);
                        // The department record itself, not the list-row wrapper, travels as
                        // extent.
                        mQBCWyyIMBean.setExtent(dept.getConvenientHisDeptRecOneResp());
                        // The message goes out as JSON text tagged "qbcwyy". The screen finishes
                        // right after posting, without waiting for the chat.
                        EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCWyyIMBean), "qbcwyy"));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Puts the app (curQBCWyyBean) and its chosen page entry (item) as serializable extras under
     * the keys the confirm handler reads; cls decides which activity is started.
     */
    public static void toActivitywithdata(@NonNull Context context, @NonNull Class<?> cls, QBCWyyBean curQBCWyyBean, QBCWyyBean.PageListBean item) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("curQBCWyyBean", curQBCWyyBean);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}
