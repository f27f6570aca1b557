/*
 * Shows the doctor's schedule grouped by department. init creates the presenter, initView wires
 * the list with an empty view, and getData runs from initData and again on every pull-to-refresh.
 * On success it parses the response into departments and pads each one's days with blank header
 * cells for the five-column grid. It then replaces the adapter's data; on error it shows a toast.
 * Both callbacks dismiss the progress dialog and end the refresh animation.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

//排班界面
public class QBCSETPaiBanActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView;
    QBCMenZhen_Presenter qbcMenZhen_presenter;
    SmartRefreshLayout qbc_smartRefreshLayout;
    QBCPaiBanAdapter qbcPaiBanAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_apply);
        initCreate();
    }
    @Override
    protected void init() {

        qbcMenZhen_presenter=new QBCMenZhen_Presenter(this);

    }
    @Override
    protected void initView() {
        recyclerView=findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_smartRefreshLayout=findViewById(R.id.qbc_SmartRefreshLayout);


        // The adapter starts without data, so noDataView is shown until the first successful
        // response.
        qbcPaiBanAdapter=new QBCPaiBanAdapter(null);
        qbcPaiBanAdapter.setEmptyView(noDataView);
        recyclerView.setAdapter(qbcPaiBanAdapter);
    }
    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        showProgressDialog();

        qbcMenZhen_presenter.getXJlistData(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {


                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
                dismissProgressDialog();

                // The result object is turned to text with toString and parsed by Gson as a JSON
                // array of departments, so that text must be valid JSON in that shape.
                String datajson=o.toString();
                List<QBCPaiBanBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCPaiBanBean>>() {}.getType());


                for (int k=0;k<list.size();k++){
                    List<QBCPaiBanBean.DetailsBean> beans_new=new ArrayList<>();
                    // details must be non-null for every department, since size() is called on it.
                    List<QBCPaiBanBean.DetailsBean> beans=    list.get(k).getDetails();
                   // Example: seven days give header, d0 to d3, header, d4 to d6, which is ten
                   // cells, or two grid rows of five.
                   for (int i=0;i<beans.size();i=i+1){
                    // every row of the 5-column grid starts with an empty header cell
                    if (i%4==0){
                        QBCPaiBanBean.DetailsBean beans_f=   new QBCPaiBanBean.DetailsBean();
                       beans_new.add(beans_f);
                    }
                    beans_new.add(beans.get(i));
                }
                    // The padded list replaces the original on the bean, so the grid adapter sees
                    // the header cells.
                    list.get(k).setDetails(beans_new);
                }

                // setNewData swaps in the whole list, so each refresh replaces the earlier
                // departments instead of adding to them.
                qbcPaiBanAdapter.setNewData(list);



            }
        });
    }
}
