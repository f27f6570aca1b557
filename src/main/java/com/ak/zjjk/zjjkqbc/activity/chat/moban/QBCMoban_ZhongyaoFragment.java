/*
 * Shows herbal-drug types as a two-column grid and opens
 * QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity for the tapped type. The static flag
 * QBCAppConfig.is_xianghe_zuhu chooses the data source. When it is true, types are fetched from
 * the network, filtered by getyaopinleixing with key "C" and mapped before display. When it is
 * false, the shared list QBCAppConfig.zhongyao_type_beans is shown directly. The same flag decides
 * whether a tap also records the selected type code and name in static QBCAppConfig fields.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMoban_ZhongyaoFragment extends QBCCommonFragment {

    public RecyclerView mRecyclerView;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_zhongyao, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);

        // A new empty list is created on each call, so in the network case the grid starts empty
        // until the reply arrives.
        datas = new ArrayList<>();
        if (QBCAppConfig.is_xianghe_zuhu) {
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {

                    String datajson = o.toString();
                    List<QBCZhongyao_Type_Bean> curdatas =  GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCZhongyao_Type_Bean>>(){}.getType());

                    // The fetched list is narrowed with key "C", whereas the western-drug fragment
                    // uses "A".
                    datas = QBCAppConfig.getyaopinleixing(curdatas,"C");
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).name = datas.get(i).deptTypeName;
                        // deptTypeClass is also copied into physicClass, so the bean handed to the
                        // list activity carries its class.
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    }
                    // This rebinds the grid once the reply arrives; the setNewData call below has
                    // already shown the empty list.
                    mQBCZhongyao_Type_Adapter.setNewData(datas);
                }
            });
        }else {

            // datas refers to the list held in QBCAppConfig itself, not a copy of it.
            datas = QBCAppConfig.zhongyao_type_beans;
        }
        mQBCZhongyao_Type_Adapter.setNewData(datas);

        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the flag is false, the static type code and name keep whatever values they
                // held before.
                if (QBCAppConfig.is_xianghe_zuhu) {
                    QBCAppConfig.QBC_Yaopin_Xianghe_Type = mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                    QBCAppConfig.QBC_Yaopin_Xianghe_Name = mQBCZhongyao_Type_Adapter.getData().get(position).name;
                }
                // The tapped bean itself and the literal "2" are passed to the list activity.
                QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.toActivitywithdata(getContext(), mQBCZhongyao_Type_Adapter.getData().get(position), "2");

            }
        });

    }

    /**
     * null until initData assigns it.
     */
    List<QBCZhongyao_Type_Bean> datas;

    @Override
    protected void initListener() {

    }
}
