/*
 * Searches a remote decision-support service for drugs or diseases and lists the matches.
 * toActivity passes a type and a keyword as extras; init reads them and sets the title, initView
 * attaches an empty adapter, initData posts the keyword with a matching context, and the async
 * reply fills the adapter. The steps depend on that order: initData needs type and name from init,
 * and initListener needs the adapter from initView. Tapping a row opens the detail screen with
 * that row's item.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QBCFuzhujueceListActivity extends QBCCommonAppCompatActivity{
    /**
     * Base address of the search service, used as the Retrofit base URL in initData.
     */
    public static String YaopinUrl = " https://cdss.example:9004";
    QBCTitleView titleView;
    RecyclerView listRv;
    QBCFuzhujueceAdapter adapter;
    /**
     * "0" means a drug search and "1" a disease search; init replaces this default with the launch
     * extra.
     */
    String type = "0";
    String name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhujuece_list);
        initCreate();
    }


    @Override
    protected void init() {
        titleView = findViewById(R.id.title_view);
        listRv = findViewById(R.id.list_rv);
        // These extras come from toActivity. A type other than "0" or "1" leaves the title
        // unchanged.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        if(type.equals("0")){
            titleView.getTvTitle().setText("药品名称");
        }else if(type.equals("1")){
            titleView.getTvTitle().setText("查询结果");

        }
    }

    @Override
    protected void initView() {
        // The adapter starts with no data and gets rows only when a successful reply arrives in
        // initData.
        adapter = new QBCFuzhujueceAdapter(null);
        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(OrientationHelper.VERTICAL);
        listRv.setLayoutManager(infoManager);
        listRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit("" + YaopinUrl);
        QBCIServiceAPI iServiceAPI = retrofit.create(QBCIServiceAPI.class);
        // The header map begins with the app-code entry and no session header, because no token is
        // passed. The institution and channel headers are added next.
        Map<String, Object> map = QBCHttpUtil.getNewParamMap();
        map.put("institution-id", "YOUR_INSTITUTION_ID");
        map.put("channel-id", "YOUR_CHANNEL_ID");
        QBCYaopinListBody mYaopinListBody = new QBCYaopinListBody();
        mYaopinListBody.setKeywords(name);
        // The context decides what the keyword is matched against: "0" gives "drug", "1" gives
        // "disease", and any other type leaves it unset.
        if(type.equals("0")){
            mYaopinListBody.setContext("drug");
        }else if(type.equals("1")){
            mYaopinListBody.setContext("disease");
        }
        Call<QBCYaopinListBean> repos = iServiceAPI.offlineSearch(map, mYaopinListBody);
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread. That is why the adapter can be touched directly inside them.
        repos.enqueue(new retrofit2.Callback<QBCYaopinListBean>() {
            @Override
            public void onResponse(Call<QBCYaopinListBean> call, Response<QBCYaopinListBean> response) {
                // The progress dialog is closed on both the response path and the failure path, so
                // it never stays open.
                dismissProgressDialog();
                try {
                    // Only a body whose retCode equals this exact code fills the list; any other
                    // code leaves it as it was. The empty view is set before the data, so an empty
                    // infos list shows the no-data layout.
                    if (response.body().getRetCode().equals("999999")) {
                        QBCYaopinListBean mYaopinListBean = response.body();
                        View view = View.inflate(QBCFuzhujueceListActivity.this, R.layout.qbc_common_nodata, null);
                        adapter.setEmptyView(view);
                        adapter.setNewData(mYaopinListBean.getData().getInfos());
                    }
                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<QBCYaopinListBean> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item is taken from the adapter's own data at that position and
                // passed to the detail screen.
                QBCYaopinListBean.DataBean.InfosBean item = (QBCYaopinListBean.DataBean.InfosBean)adapter.getData().get(position);
                QBCFuzhujueceDetialActivity.toActivity(QBCFuzhujueceListActivity.this,QBCFuzhujueceDetialActivity.class,item);
            }
        });
    }

    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String type,String name) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
