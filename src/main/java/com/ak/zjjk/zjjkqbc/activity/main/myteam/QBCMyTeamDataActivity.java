/*
 * Shows one team's header and member list, starting from the QBCMyTeamBean passed as JSON under
 * DATA. onCreate parses the bean before initCreate, and init fills the header from it. getdata
 * uses the bean's id to fetch members on every onResume. The duizhengquanxian section is visible
 * only when the bean's leadFlag is "2". The zj action queries the team list again before opening
 * QBCZhuanJIeActivity.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCMyTeamDataActivity extends QBCCommonAppCompatActivity {

    QBCJiaQian_Presenter qbcJiaQian_presenter;
    RecyclerView recyclerView;
    QBCMyTeramDataAdapter qbcMyTeramDataAdapter;
    TextView namecount, zhiwei;
    ImageView iv_teamicon;
    QBCMyTeamBean qbcMyTeamBean;
    AutoLinearLayout duizhengquanxian;
    /**
     * These are the click targets wired in initListener. add and del open the member add and
     * remove screens, cz opens the operation-note page, and zj runs the transfer check.
     */
    AutoLinearLayout add, del, cz, zj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcmy_team_data);
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        // Without DATA the bean stays null, yet init, getdata and the cz handler all read it.
        // Callers must therefore come through toActivity with a serialized bean.
        if (getIntent().hasExtra("DATA")) {
            qbcMyTeamBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("DATA"), QBCMyTeamBean.class);
        }
        initCreate();
    }

    @Override
    protected void init() {
        duizhengquanxian = findViewById(R.id.duizhengquanxian);
        add = findViewById(R.id.add_cy);
        del = findViewById(R.id.del_cy);

        cz = findViewById(R.id.cz_cy);
        zj = findViewById(R.id.zj_cy);

        recyclerView = findViewById(R.id.recycleview);
        // The list starts empty and is filled by getdata on resume; noDataView shows while the
        // list is empty.
        qbcMyTeramDataAdapter = new QBCMyTeramDataAdapter(null);
        qbcMyTeramDataAdapter.setEmptyView(noDataView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcMyTeramDataAdapter);

        namecount = findViewById(R.id.namecount);
        zhiwei = findViewById(R.id.zhiwei);
        iv_teamicon = findViewById(R.id.iv_teamicon);
        namecount.setText(qbcMyTeamBean.getTeamName() + "(" + qbcMyTeamBean.getMemberCount() + "人)");
        // The same zhiwei view id that the list row uses for the role label shows the team
        // introduction here.
        zhiwei.setText(qbcMyTeamBean.getIntroduction());
        ImageLoaderUtil.getInstance().loadImage(this, ImageLoaderUtil.getCircleBuilder(qbcMyTeamBean.getTeamIcon(), iv_teamicon, R.mipmap.icon_touxiang_tuandui));

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only a non-null bean with leadFlag exactly "2" shows the section; anything else hides
        // it.
        if (qbcMyTeamBean != null && "2".equals(qbcMyTeamBean.getLeadFlag())) {
            duizhengquanxian.setVisibility(View.VISIBLE);
        } else {
            duizhengquanxian.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen receives the original team JSON unchanged, plus the members
                // loaded at click time serialized as a JSON array.
                QBCAddchengyuanActivity.toActivity(QBCMyTeamDataActivity.this, QBCAddchengyuanActivity.class, getIntent().getStringExtra("DATA"), GsonUtils.getGson().toJson(qbcMyTeramDataAdapter.getData()));
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remove screen gets only the team JSON. onResume reloads the member list on
                // return, so any changes show up.
                QBCOffChengYuanActivity.toActivity(QBCMyTeamDataActivity.this, QBCOffChengYuanActivity.class, getIntent().getStringExtra("DATA"));

            }
        });
        zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISZhuanJie();
            }
        });
        cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> urlMap = new HashMap<>();
                // The team id is passed as a parameter to the operation-note H5 page.
                urlMap.put("teamId", qbcMyTeamBean.getId());
                QBCUrlH5Config.toBrowser(QBCMyTeamDataActivity.this, "/doctor/operation-note", urlMap);
            }
        });
    }

    /**
     * DATA must be a QBCMyTeamBean serialized with Gson, as QBCMyTeamActivity sends it.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String DATA) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", DATA);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current after returning from the add or remove
        // screens.
        getdata();
    }

    /**
     * 获取团队成员列表
     */
    private void getdata() {
        // Loads the members of the team whose id came in the bean. On failure the server message
        // is toasted and the previous list stays on screen.
        showProgressDialog();
        qbcJiaQian_presenter.getMemberList(qbcMyTeamBean.getId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The untyped result's toString is parsed as a JSON array of
                // QBCMyTuanDuiYIshengBean, and setNewData then replaces the list.
                String json = o.toString();
                Type type = new TypeToken<List<QBCMyTuanDuiYIshengBean>>() {
                }.getType();
                List<QBCMyTuanDuiYIshengBean> beanList = GsonUtils.getGson().fromJson(json, type);

                qbcMyTeramDataAdapter.setNewData(beanList);
            }
        });
    }


    /**
     * 是否有移交权限
     */
    private void ISZhuanJie() {
        showProgressDialog();
        // Permission comes from a fresh gettuandui call, the same request QBCMyTeamActivity uses,
        // not from the bean held here.
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                Type type = new TypeToken<List<QBCQueryTeamInfoByDoctorIdBean.ListBean>>() {
                }.getType();
                List<QBCQueryTeamInfoByDoctorIdBean.ListBean> list = GsonUtils.getGson().fromJson(o.toString(), type);
                // is turns true if any returned team, whichever it is, has leadFlag "2". For
                // example, flags ["1","2"] open the transfer screen, while ["1","1"] show the
                // leader-only toast.
                boolean is = false;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!StringUtils.isEmpty(list.get(i).getLeadFlag())) {
                            if (list.get(i).getLeadFlag().equals("2")) {
                                is = true;
                            }
                        }
                    }
                    if (is) {
                        Intent intent = new Intent(QBCMyTeamDataActivity.this, QBCZhuanJIeActivity.class);
                        // The transfer screen is started with Type "1" and this screen's team bean
                        // serialized under DATA_TuanDui.
                        intent.putExtra("Type", "1");
                        intent.putExtra("DATA_TuanDui", GsonUtils.getGson().toJson(qbcMyTeamBean));
                        startActivity(intent);
                    } else {
                        ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                    }
                } else {
                    // A null or empty list gets the same message as a doctor who leads no team.
                    ToastCenterUtils.toastCentershow("家庭医生团队长有权访问");
                }
            }
        });
    }


}
