/*
 * Lets the user pick a micro-app group in the left list and one of its pages in the right list.
 * getdata loads all groups once through the presenter. The selected group is the one whose is flag
 * is set in alllistBeans, and clicking a group moves that flag and swaps the right list. Pages
 * coded GH_002, GH_003, FZ_002 or FZ_003 open a follow-up activity with the group and the page.
 * Any other non-blank code goes through a confirmation popup, is then posted on EventBus as a JSON
 * chat message, and the screen closes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QBCWeiYingYongActivity extends QBCCommonAppCompatActivity {
    RecyclerView recyclerView_1;
    RecyclerView recyclerView_2;
    QBCWyy_1Adapter qbcWyy_1Adapter;
    QBCWyy_2Adapter qbcWyy_2Adapter;
    QBCWeiYingYong_Presenter qbcWeiYingYong_presenter;
    /**
     * Holds the groups from the last load; the left adapter is given this same list, so adapter
     * positions index straight into it and flag changes made here show on redraw.
     */
    List<QBCWyyBean> alllistBeans;//所有的数据
    QBCWyyBean curQBCWyyBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcwei_ying_yong);
        initCreate();
    }

    @Override
    protected void init() {
        // Both fields are created here because getdata and the click handlers use them, so init
        // has to run before initData calls getdata.
        alllistBeans = new ArrayList<>();
        qbcWeiYingYong_presenter = new QBCWeiYingYong_Presenter(this);
    }

    @Override
    protected void initView() {
        recyclerView_1 = findViewById(R.id.wyy_recycleview_1);
        recyclerView_2 = findViewById(R.id.wyy_recycleview_2);
        qbcWyy_2Adapter = new QBCWyy_2Adapter(null);
        recyclerView_2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_2.setAdapter(qbcWyy_2Adapter);
        qbcWyy_2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final QBCWyyBean.PageListBean item = qbcWyy_2Adapter.getData().get(position);
                // Set on each page click. The loop keeps the last flagged group, and the group
                // click handler leaves exactly one flag set, so this is the selected group; if
                // nothing is flagged, it stays a fresh empty bean.
                curQBCWyyBean = new QBCWyyBean();
                for (int i = 0; i < alllistBeans.size(); i++) {
                    if (alllistBeans.get(i).isIs()) {
                        curQBCWyyBean = alllistBeans.get(i);
                    }
                }

                    // A page with a blank code does nothing on click.
                    if (StringUtils.isBlank(item.getCode())) {

                    } else if (item.getCode().equals("GH_002")) {
                        // These four codes are the ones QBCWyy_2Adapter marks by showing wyy_iv;
                        // each passes the selected group and the clicked page to its target, and
                        // FZ_002 and FZ_003 share one target.
                        QBCWyy_yuyuekeshiActivity.toActivitywithdata(QBCWeiYingYongActivity.this, QBCWyy_yuyuekeshiActivity.class, curQBCWyyBean, item);
                    } else if (item.getCode().equals("GH_003")) {
                        QBCWyy_yuyueyishengActivity.toActivitywithdata(QBCWeiYingYongActivity.this, QBCWyy_yuyueyishengActivity.class, curQBCWyyBean, item);
                    } else if (item.getCode().equals("FZ_002")) {
                        QBCWyy_pingtaiyishengActivity.toActivitywithdata(QBCWeiYingYongActivity.this, QBCWyy_pingtaiyishengActivity.class, curQBCWyyBean, item);
                    } else if (item.getCode().equals("FZ_003")) {
                        QBCWyy_pingtaiyishengActivity.toActivitywithdata(QBCWeiYingYongActivity.this, QBCWyy_pingtaiyishengActivity.class, curQBCWyyBean, item);
                    } else {
                        // Any other code asks for confirmation first; only the confirm button gets
                        // a handler here, so nothing is sent unless it is pressed.
                        QBCBasePop qbcBasePop = new QBCBasePop(QBCWeiYingYongActivity.this);
                        qbcBasePop.neirong.setText("确定发送该功能给患者?");
                        qbcBasePop.queding.setText("确定");
                        qbcBasePop.close.setText("取消");
                        qbcBasePop.showPopupWindow();
                        qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                QBCWyyIMBean mQBCWyyIMBean = new QBCWyyIMBean();
                                // The message text is the group alias in brackets, e.g. alias
                                // Booking gives [Booking]; the page's own fields are copied below.
                                mQBCWyyIMBean.setText("[" + curQBCWyyBean.getAlias() + "]");
                                mQBCWyyIMBean.setAppName(curQBCWyyBean.getAlias());
                                mQBCWyyIMBean.setAlias(item.getAlias());
                                mQBCWyyIMBean.setCode(item.getCode());
                                mQBCWyyIMBean.setCondition(item.getCondition());
                                mQBCWyyIMBean.setPathConfig(item.getPathConfig());
                                mQBCWyyIMBean.setNotice(item.getNotice());
                                String images = item.getImages();
                                String icon = "";
                                // images is read as a JSON object. getString throws when the icon
                                // key is absent, and that or malformed JSON is caught, leaving
                                // icon as an empty string.
                                try {
                                    JSONObject jsonObject = new JSONObject(images);
                                    icon = jsonObject.getString("icon");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mQBCWyyIMBean.setIcon(icon);

                                // The extent carries a doctor bean whose fields are all empty
                                // strings, because no doctor is picked on this path.
                                QBCWyyptDoctorBean.ListBean mQBCWyyptDoctorBean = new QBCWyyptDoctorBean.ListBean();
                                mQBCWyyptDoctorBean.setDeptName("");
                                mQBCWyyptDoctorBean.setDeptCode("");
                                mQBCWyyptDoctorBean.setStaffName("");
                                mQBCWyyptDoctorBean.setStaffNo("");
                                mQBCWyyptDoctorBean.setGender("");
                                mQBCWyyptDoctorBean.setTitleName("");
                                mQBCWyyptDoctorBean.setOrgName("");
                                mQBCWyyIMBean.setExtent(mQBCWyyptDoctorBean);

                                // The bean is serialised with Gson and posted with the tag qbcwyy,
                                // and then the screen closes.
                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCWyyIMBean), "qbcwyy"));
                                finish();
                            }
                        });

                    }
            }
        });
        qbcWyy_1Adapter = new QBCWyy_1Adapter(null);
        qbcWyy_1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one group
                // selected; e.g. clicking row 2 of 4 leaves only index 2 true.
                for (int i = 0; i < alllistBeans.size(); i++) {
                    alllistBeans.get(i).setIs(false);
                }
                alllistBeans.get(position).setIs(true);
                // The right list now shows that group's pages, and the left adapter is notified as
                // well so convert recolours both the old and the new selected rows.
                qbcWyy_2Adapter.setNewData(alllistBeans.get(position).getPageList());
                qbcWyy_2Adapter.notifyDataSetChanged();
                qbcWyy_1Adapter.notifyDataSetChanged();
            }
        });
        recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_1.setAdapter(qbcWyy_1Adapter);


    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on the main thread for any SendIMMSG event and closes this screen, whoever posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.SendIMMSG event) {
        finish();
    }

    @Override
    protected void initData() {
        getdata();
    }

    private void getdata() {
        qbcWeiYingYong_presenter.wyyall(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();

                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyyBean>>() {
                }.getType());
                // The result's string form is parsed as a JSON array of QBCWyyBean and filtered by
                // QBCChatActivity.guolvweiyingyong; the null check below allows that filter to
                // return null.
                alllistBeans = QBCChatActivity.guolvweiyingyong(datas);
                // The first group starts selected and its pages fill the right list; with a null
                // or empty result, the right list keeps whatever it had.
                if (alllistBeans != null && alllistBeans.size() > 0) {
                    alllistBeans.get(0).setIs(true);
                    qbcWyy_2Adapter.setNewData(alllistBeans.get(0).getPageList());
                    qbcWyy_2Adapter.notifyDataSetChanged();
                }
                // The adapter gets alllistBeans itself, not a copy, which is what lets the click
                // handlers index it by adapter position.
                qbcWyy_1Adapter.setNewData(alllistBeans);
                qbcWyy_1Adapter.notifyDataSetChanged();
            }
        });

    }

}
