/*
 * Lets the user pick members to remove from a team and then submits the change. onCreate parses
 * the team passed as JSON under "DATA" and shows its name. Tapping del opens QBCMyDelDataActivity,
 * and its result fills IS_list (shown as names and rows) and list. Tapping off_tuandui asks for
 * confirmation naming IS_list, then modifyMYTuanDui sends list with the team and closes the screen
 * on success.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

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
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCOffChengYuanActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView;
    QBCOffChenYuanAdapter qbcOffChenYuanAdapter;
    TextView del_name, off_tuandui, t_name;
    AutoRelativeLayout del;
    QBCMyTeamBean qbcMyTeamBean;
    /**
     * Members picked in the selection screen; replaced whole on each result and sent back to that
     * screen as IS_data on every launch.
     */
    List<QBCMyyishengBean> IS_list = new ArrayList<>();

    /**
     * Second list from the selection result (extra "data_"); this, not IS_list, is what
     * modifyMYTuanDui submits.
     */
    List<QBCMyyishengBean> list = new ArrayList<>();

    @Override
    protected void init() {


    }

    @Override
    protected void initView() {

        del_name = (TextView) findViewById(R.id.del_name);
        off_tuandui = (TextView) findViewById(R.id.off_tuandui);
        del = (AutoRelativeLayout) findViewById(R.id.del);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcOffChenYuanAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(QBCOffChengYuanActivity.this, QBCMyDelDataActivity.class);
                intent.putExtra("teamId", qbcMyTeamBean.getId());
                intent.putExtra("IS_data", GsonUtils.getGson().toJson(IS_list));
                // 24123 is the code onActivityResult matches to pick up the selection.
                startActivityForResult(intent, 24123);
            }
        });

        off_tuandui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation is shown only when something is picked; a null or empty
                // selection gets a toast instead.
                if (IS_list != null && IS_list.size() > 0) {

                    String strdel = "";

                    for (int i = 0; i < IS_list.size(); i++) {

                        strdel = strdel + IS_list.get(i).getDoctorName() + "、";
                    }
                    // Drops the trailing separator, e.g. picks A and B give "A、B、" and then "A、B".
                    if (strdel.contains("、")) {

                        strdel = strdel.substring(0, strdel.length() - 1);
                    }

                    QBCBasePop qbcBasePop = new QBCBasePop(QBCOffChengYuanActivity.this);
                    qbcBasePop.showPopupWindow();

                    qbcBasePop.neirong.setText("确定将" + strdel + "移除您的团队吗？");
                    qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismisses the popup first so it is gone before the progress dialog
                            // appears.
                            qbcBasePop.dismiss();
                            modifyMYTuanDui();
                        }
                    });


                } else {

                    ToastCenterUtils.toastCentershow("请选择要移除人员");
                }


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcoff_cheng_yuan);

        if (getIntent().hasExtra("DATA")) {

            // Without the DATA extra qbcMyTeamBean stays null and no title is set.
            qbcMyTeamBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("DATA"), QBCMyTeamBean.class);

            t_name = (TextView) findViewById(R.id.t_name);

            t_name.setText(qbcMyTeamBean.getTeamName());

        }

        // Starts with no rows and shows the no-data view; rows come only from a selection result.
        qbcOffChenYuanAdapter = new QBCOffChenYuanAdapter(null);
        qbcOffChenYuanAdapter.setEmptyView(noDataView);

        initCreate();
    }

    public static void toActivity(@NonNull Context context, @NonNull Class<?> clazz, String Data) {

        Intent intent = new Intent(context, clazz);
        intent.putExtra("DATA", Data);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries an Intent is taken, whatever resultCode is.
        if (requestCode == 24123 && data != null) {

            String json = data.getStringExtra("data");
            if (IS_list != null) {
                IS_list.clear();
            }

            // A missing "data" extra or a JSON null leaves IS_list null, and the else branch then
            // clears the label and the adapter.
            IS_list = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCMyyishengBean>>() {
            }.getType());

            if (IS_list != null && IS_list.size() > 0) {

                qbcOffChenYuanAdapter.setNewData(IS_list);

                String str = "";

                for (int i = 0; i < IS_list.size(); i++) {

                    str = str + IS_list.get(i).getDoctorName() + "、";
                }
                // Same joining as the removal prompt; the result labels del_name.
                if (str.contains("、")) {

                    str = str.substring(0, str.length() - 1);
                }

                del_name.setText(str);

            } else {

                del_name.setText("");
                qbcOffChenYuanAdapter.setNewData(null);
            }

            list.clear();
            String json_ = data.getStringExtra("data_");
            // Replaces list outright; a missing "data_" extra leaves it null.
            list = GsonUtils.getGson().fromJson(json_, new TypeToken<List<QBCMyyishengBean>>() {
            }.getType());

        }
    }

    private void modifyMYTuanDui() {

        showProgressDialog();

        QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);

        // Both callbacks dismiss the progress dialog; only success finishes the activity, so on
        // error the user stays on this screen.
        qbcJiaQian_presenter.modifyMYTuanDui(list, qbcMyTeamBean, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {

                dismissProgressDialog();

                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object response) throws JSONException {

                dismissProgressDialog();

                ToastCenterUtils.toastCentershow("移除成功");

                finish();

            }
        });
    }

}
