/*
 * Shows the drug list of one prescription and lets the user pass that list back to the screen that
 * opened it. The launcher helpers put the prescription id, and optionally a TYPE flag, into the
 * intent. onCreate reads the id and builds the presenter before initCreate, which then drives
 * initView, initData and initListener. initData fetches the prescription detail, parses it into
 * beans, keeps them in curQBCLsyyBean and hands them to the adapter. Tapping the reuse button
 * turns that kept list into JSON, posts it on the EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCYyDataActivity extends QBCCommonAppCompatActivity {

    String id;
    RecyclerView recyclerView;
    QBCYyData_2Adapter qbcYyData_2Adapter;
    QBCLiShi_Presenter qbcLiShi_presenter;
    TextView fuyong;
    /**
     * Last list received from the server. It is null until the request succeeds, and it is the
     * source of the JSON that the reuse button posts.
     */
    List<QBCLsyyBean> curQBCLsyyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyy_data);

        // Read before initCreate so that getData has the id to send. It is null if the launcher
        // left it out.
        id = this.getIntent().getStringExtra("id");

        // The presenter must exist before initCreate, because initData calls getData, which uses
        // it.
        qbcLiShi_presenter = new QBCLiShi_Presenter(this);

        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        // The adapter starts empty, and rows appear only once getData calls setNewData.
        qbcYyData_2Adapter = new QBCYyData_2Adapter(null);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        fuyong = (TextView) findViewById(R.id.fuyong);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcYyData_2Adapter);

        // Only the presence of TYPE matters, not its value. When TYPE is present the reuse button
        // is hidden, so the list can only be read.
        if (getIntent().hasExtra("TYPE")) {

            fuyong.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        fuyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or not-yet-loaded list is posted as an empty string rather than as an
                // empty JSON array.
                String json = "";
                if (curQBCLsyyBean != null && curQBCLsyyBean.size() > 0) {
                    json = GsonUtils.getGson().toJson(curQBCLsyyBean);
                }
                EventBus.getDefault().post(new QBCEvent.FuyongXY(json, ""));
                finish();
            }
        });
    }

    public static void toActivityQBCYyDataActivity(@NonNull Context context, @NonNull Class<?> activityCls, String id) {
        Intent intent = new Intent(context, activityCls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * TYPE is stored even when it is null, and hasExtra still reports the key, so this launcher
     * always opens the screen without the reuse button.
     */
    public static void toActivityQBCYyDataActivity(@NonNull Context context, @NonNull Class<?> activityCls, String id, String TYPE) {
        Intent intent = new Intent(context, activityCls);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getData() {
        qbcLiShi_presenter.getPrescriptionDetail(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // The response's toString is parsed as a JSON array of drug beans. The same list
                // object is both kept for the reuse button and shown in the list.
                List<QBCLsyyBean> lsyyBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCLsyyBean>>() {
                }.getType());
                curQBCLsyyBean = lsyyBeans;
                qbcYyData_2Adapter.setNewData(lsyyBeans);
            }
        });
    }
}
