/*
 * Shows a two-column grid of medicine types and opens the quick-prescription list for the one
 * tapped. When QBCAppConfig.is_xianghe_zuhu is set, initData fills the grid from a network call
 * through QBCKaichufang_Presenter.getDrugsType, filtered by QBCAppConfig.getyaopinleixing with
 * "C". Otherwise it uses the shared QBCAppConfig.zhongyao_type_beans. If the screen was started
 * with an "id" extra, a tap first loads the prescriptions stored for that id through getSP and
 * refuses a type whose physicClass is already among them. The screen registers for EventBus in
 * init and closes itself when an UpdateYaopinChufang_Zhongyao event arrives.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCKaichufang_Zhongyao_KuaisuKaifangActivity extends QBCCommonAppCompatActivity {
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    public RecyclerView mRecyclerView;
    /**
     * Starts as an empty string, so without an id extra the duplicate-type check on tap is
     * skipped.
     */
    public String wz_id = "";
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Reassigned rather than refilled: in the fetched mode the callback replaces it with a new
     * list, and in the other mode it points at QBCAppConfig.zhongyao_type_beans itself, not a
     * copy.
     */
    List<QBCZhongyao_Type_Bean> datas;

    /**
     * Launches cls, which need not be this class, with id under the "id" extra that init reads
     * back into wz_id.
     */
    public static void toActivitywithid(@NonNull Context context,
                                        @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_qbckaichufang_kuaisukaifang);
        initCreate();
    }


    @Override
    protected void init() {
        eventBusRegister();
        // Without the extra, wz_id keeps its empty default.
        if (getIntent().hasExtra("id")) {
            wz_id = getIntent().getStringExtra("id");
        }
    }

    /**
     * Fills datas with the prescriptions saved for this consultation.
     */
    private void getSP(List<QBCZhongyao_ALLBean> datas) {
        // The preference name joins QBC_Kaifang_Type, QBC_Shuangtongdao_Type and
        // QBC_Yaopin_Xianghe_Type, and a tap can change the last of these, so lookups after a tap
        // read under the key of the newly selected type.
        String chufangRpList_str = (String) SPUtils.get(this,
                "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type +
                        QBCAppConfig.QBC_Shuangtongdao_Type +
                        QBCAppConfig.QBC_Yaopin_Xianghe_Type, wz_id, "");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str,
                new TypeToken<List<QBCZhongyao_ALLBean>>() {
                }.getType());
        // The caller's list is cleared in both branches, so nothing it held before survives, and a
        // null or empty result leaves it empty.
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            datas.clear();
        } else {
            datas.clear();
            datas.addAll(cun_chufangRpList);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.qbc_SmartRefreshLayout);
        // Pull-to-refresh and load-more are both off, so the grid is loaded only by initData.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // initData uses mRecyclerView, so initView must already have run.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        datas = new ArrayList<>();
        if (QBCAppConfig.is_xianghe_zuhu) {//自动获取
            showProgressDialog();
            QBCKaichufang_Presenter mKaichufang_Presenter = new QBCKaichufang_Presenter(this);
            mKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure only the dialog closes; datas is not reassigned, and the grid
                    // keeps the list last given to the adapter.
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(
                            datajson,
                            new TypeToken<List<QBCZhongyao_Type_Bean>>() {
                            }.getType());
                    datas = QBCAppConfig.getyaopinleixing(curdatas, "C");
                    // Fetched beans carry deptTypeName and deptTypeClass; copying them into name
                    // and physicClass is what lets the tap handler's physicClass comparison and
                    // its duplicate toast work in this mode.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).name = datas.get(i).deptTypeName;
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    }
                    mQBCZhongyao_Type_Adapter.setNewData(datas);
                }
            });
        } else {
            datas = QBCAppConfig.zhongyao_type_beans;
        }
        // Shows the current datas at once: the shared static list in the local mode, or the empty
        // list until the network callback sets the fetched one.
        mQBCZhongyao_Type_Adapter.setNewData(datas);
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean canadd = true;
                String type = "";
                if (!StringUtils.isBlank(wz_id)) {
                    //验证是否需要添加
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean = new ArrayList<>();
                    getSP(mQBCZhongyao_ALLBean);
                    if (mQBCZhongyao_ALLBean == null || mQBCZhongyao_ALLBean.size() == 0) {
                        //可以添加
                    } else {
                        //判断是否分类重复
                        QBCZhongyao_Type_Bean mQBCZhongyao_type_bean = mQBCZhongyao_Type_Adapter.getData().get(position);
                        String physicClass = mQBCZhongyao_type_bean.physicClass;
                        // Compares the tapped type's physicClass with that of each stored
                        // prescription, and the loop does not stop at a match. Example: with
                        // stored prescriptions of physicClass X and Y, tapping a type of class Y
                        // sets canadd to false and type to that type's name, so the toast reads
                        // that name followed by 已添加.
                        for (int i = 0; i < mQBCZhongyao_ALLBean.size(); i++) {
                            QBCZhongyao_ALLBean allBean = mQBCZhongyao_ALLBean.get(i);
                            String physicClass1 = allBean.mQBCZhongyao_Type_Bean.physicClass;
                            if (physicClass.equals(physicClass1)) {
                                canadd = false;
                                type = mQBCZhongyao_type_bean.name;
                            }
                        }
                    }
                }
                if (canadd) {
                    // In this mode the chosen deptTypeCode and name are written to QBCAppConfig
                    // statics before the list screen opens, so they outlast this screen and feed
                    // the key that getSP builds.
                    if (QBCAppConfig.is_xianghe_zuhu) {
                        QBCAppConfig.QBC_Yaopin_Xianghe_Type =
                                mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                        QBCAppConfig.QBC_Yaopin_Xianghe_Name =
                                mQBCZhongyao_Type_Adapter.getData().get(position).name;
                    }
                    // Passes the tapped bean and the literal "1" to the list screen.
                    QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifangActivity.this,
                            mQBCZhongyao_Type_Adapter.getData().get(position), "1");
                } else {
                    ToastCenterUtils.toastCentershow(type + "已添加");
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Runs on the main thread and closes this screen whenever an UpdateYaopinChufang_Zhongyao
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        try {
            finish();
        } catch (Exception e) {

        }
    }
}
