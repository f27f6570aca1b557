/*
 * A pager page of the prescription screen. It sets up a one-row list and a popup for adding tests,
 * and it has a button that moves the host pager back to page 0. onCreateView looks up every view
 * before calling super.initCreate(). initData and initListener then use those fields: initData
 * sets the adapter and builds the popup, and initListener wires the two clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_KaiJianYanPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCAddJianyanFragment extends QBCCommonFragment {
    TextView shangyibu_tv, add_jc_EditText;

    AutoLinearLayout rl_top;
    RecyclerView qbc_RecyclerView;
    QBCAddJianyanAdapter qbcAddJianyanAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the fragment for events through the base class before the view is built.
        super.eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_fragment_addjianyan, container, false);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        List<String> list = new ArrayList<>();
        list.add("111");
        qbcAddJianyanAdapter = new QBCAddJianyanAdapter(list);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        add_jc_EditText = view.findViewById(R.id.add_jc_EditText);
        rl_top = view.findViewById(R.id.rl_top);
        super.initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Needs qbc_RecyclerView to have been found in onCreateView already, otherwise this line
        // throws a NullPointerException.
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcAddJianyanAdapter);
        // The popup is created once per initData call and is reused by every click on
        // add_jc_EditText. That click fails if the popup has not been built yet.
        qbcChufang_kaiJianYanPop = new QBCChufang_KaiJianYanPop(getActivity(), new QBCChufang_KaiJianYanPop.IonStrData() {
        @Override
            public void getData(String str) {


            }
        });
    }

    QBCChufang_KaiJianYanPop qbcChufang_kaiJianYanPop;

    @Override
    protected void initListener() {
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QBCKaichufangActivity) (getActivity())).setVpitem(0);
            }
        });

        add_jc_EditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to rl_top, so it is positioned relative to the top bar
                // rather than the clicked view.
                qbcChufang_kaiJianYanPop.showPopupWindow(rl_top);
            }
        });
    }

}
