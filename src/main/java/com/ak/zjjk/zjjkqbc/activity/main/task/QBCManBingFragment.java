/*
 * Sets up a list screen with pull-to-refresh and load-more. onCreateView inflates the layout,
 * finds the RecyclerView and the refresh layout, picks TYPE from the arguments, then calls
 * initCreate. Both gestures adjust the inherited pageIndex and then call getdata. A refresh starts
 * over at page 1, and each load-more asks for the next page.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class QBCManBingFragment extends QBCCommonFragment {

    RecyclerView qbc_wz_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    int TYPE;//0: "manbing_0" argument, 1: "manbing_1" argument

    public static QBCManBingFragment newInstance() {
        QBCManBingFragment fragment = new QBCManBingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_manbing, container, false);
        qbc_wz_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_wz_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Checks manbing_0 first, so a bundle holding both "0" and "1" gives TYPE 0. If neither
        // key matches, TYPE keeps the int default 0, which is what the empty bundle from
        // newInstance yields.
        if ("0".equals(getArguments().getString("manbing_0"))) {
            TYPE = 0;
        } else if ("1".equals(getArguments().getString("manbing_1"))) {
            TYPE = 1;
        }
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {


    }

    public void getdata() {
    }


    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before getdata so a refresh asks for the first page again; after pages 1
                // and 2 have loaded, a pull sets it back to 1, and the next load-more makes it 2.
                pageIndex = 1;
                getdata();

            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getdata();
            }
        });
    }

    QBCXvYueAdapter qbcXvYueAdapter;
    QBCXvYueQyAdapter qbcXvYueQyAdapter;

}
