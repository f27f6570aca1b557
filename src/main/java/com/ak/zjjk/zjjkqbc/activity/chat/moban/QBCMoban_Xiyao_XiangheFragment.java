/*
 * Shows western-drug types as a two-column grid and starts QBCMoban_Xiyao_XiangheActivity when a
 * type is tapped. init takes yuanType from the arguments and creates the presenter, and initData
 * then binds the grid and requests the type list. On reply, the parsed beans are filtered by
 * getyaopinleixing with key "A", then given a display name and a common icon before rebinding the
 * adapter. A tap writes the chosen type code and name into static QBCAppConfig fields, which act
 * as state shared with whatever screen reads them, and passes yuanType on to the new activity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMoban_Xiyao_XiangheFragment extends QBCCommonFragment {

    public RecyclerView mRecyclerView;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;

    /**
     * The default "0" is kept when the arguments lack the key.
     */
    public String yuanType = "0";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_zhongyao, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // getArguments is dereferenced directly, so this fragment must be created with an argument
        // Bundle.
        if (getArguments().containsKey("yuanType")){
            yuanType = getArguments().getString("yuanType");
        }
        // Created here because initData uses it to fetch the drug types.
        mQBCKaichufang_Presenter= new QBCKaichufang_Presenter(getActivity());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        // The grid first shows the field's initial empty list and is filled only when the network
        // reply arrives.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);

        mQBCZhongyao_Type_Adapter.setNewData(datas);

        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped bean is read from the adapter's current data, so it is whichever list
                // was last passed to setNewData.
                QBCAppConfig.QBC_Yaopin_Xianghe_Type = mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                QBCAppConfig.QBC_Yaopin_Xianghe_Name = mQBCZhongyao_Type_Adapter.getData().get(position).name;


                // The fragment's own yuanType is forwarded to the activity, which passes it on to
                // the fragment it hosts.
                QBCMoban_Xiyao_XiangheActivity.toActivitywithdata(getContext(),QBCMoban_Xiyao_XiangheActivity.class, yuanType);

            }
        });

        mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                // The response object's string form is parsed as a JSON array of type beans.
                String datajson = o.toString();
                List<QBCZhongyao_Type_Bean> curdatas =  GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCZhongyao_Type_Bean>>(){}.getType());

                // datas now points at the filtered result, not the list bound earlier.
                datas = QBCAppConfig.getyaopinleixing(curdatas,"A");

                for (int i = 0; i<datas.size(); i++){
                    // deptTypeName is copied into name, which the click handler stores as the
                    // selected name, and every entry gets the same icon.
                    datas.get(i).name = datas.get(i).deptTypeName;
                    datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                }
                mQBCZhongyao_Type_Adapter.setNewData(datas);
            }
        });

    }

    /**
     * Initialised at construction so that the first setNewData call receives an empty list rather
     * than null.
     */
    List<QBCZhongyao_Type_Bean> datas = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    /**
     * Assigned in init, which must therefore run before initData uses it.
     */
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;

}
