/*
 * Shows a fixed list of five tutorial videos and opens a player screen for the one whose cover is
 * tapped. initData builds the entries in code, each with a title, a cover image address and a
 * video address. It hands them to QBCShiPingAdapter and attaches that adapter to the RecyclerView
 * found in initView. A tap on a row's cover reaches the child-click listener, which copies that
 * entry into a QBCVideoBean and passes it to QBCShipinVideoActivity.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCShipinVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QBCShiPingActivity extends QBCCommonAppCompatActivity {

    RecyclerView shiping_RecyclerView;
    QBCShiPingAdapter qbcShiPingAdapter;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, such as the one in initView, or the
        // lookup finds no view.
        setContentView(R.layout.activity_qbcshi_ping);
        initCreate();
    }

    @Override
    protected void initView() {
        shiping_RecyclerView =findViewById(R.id.shiping_RecyclerView);
    }

    @Override
    protected void initData() {
        // Titles repeat (the first and fourth entries share one, the second and fifth another) and
        // the last two share a cover, so only list position tells entries apart.
        List<QBCShiPingBean> patientBeans = new ArrayList<>();
        QBCShiPingBean qbcShiPingBean1 = new QBCShiPingBean();
        qbcShiPingBean1.setName("手机端操作流程");
        qbcShiPingBean1.setUrl("https://media-cdn.example/video/disease/appcover001.jpg");
        qbcShiPingBean1.setShiping_url("https://media-cdn.example/video/disease/applogins.mp4");
        patientBeans.add(qbcShiPingBean1);


        QBCShiPingBean qbcShiPingBean2 = new QBCShiPingBean();
        qbcShiPingBean2.setName("电脑端操作流程");
        qbcShiPingBean2.setUrl("https://media-cdn.example/video/disease/pccover001.jpg");
        qbcShiPingBean2.setShiping_url("https://media-cdn.example/video/disease/pclogins.mp4");
        patientBeans.add(qbcShiPingBean2);


        QBCShiPingBean qbcShiPingBean22 = new QBCShiPingBean();
        qbcShiPingBean22.setName("管理路径库制作");
        qbcShiPingBean22.setUrl("https://media-cdn.example/video/disease/pccover002.jpg");
        qbcShiPingBean22.setShiping_url("https://media-cdn.example/video/disease/pcplans.mp4");
        patientBeans.add(qbcShiPingBean22);



        QBCShiPingBean qbcShiPingBean3 = new QBCShiPingBean();
        qbcShiPingBean3.setName("手机端操作流程");
        qbcShiPingBean3.setUrl("https://media-cdn.example/video/disease/appcover003.png");
        qbcShiPingBean3.setShiping_url("https://media-cdn.example/video/disease/app_yunzhenshi_new.mp4");
        patientBeans.add(qbcShiPingBean3);


        QBCShiPingBean qbcShiPingBean4 = new QBCShiPingBean();
        qbcShiPingBean4.setName("电脑端操作流程");
        qbcShiPingBean4.setUrl("https://media-cdn.example/video/disease/appcover003.png");
        qbcShiPingBean4.setShiping_url("https://media-cdn.example/video/disease/pc_yunzhenshi.mp4");
        patientBeans.add(qbcShiPingBean4);



        // The adapter keeps this list as its data, so the index reported on click maps straight
        // back to an entry built here.
        qbcShiPingAdapter = new QBCShiPingAdapter(patientBeans);
        qbcShiPingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data: tapping the third row's cover gives
                // position 2, the entry named 管理路径库制作, whose video and cover addresses are copied
                // below.
                QBCShiPingBean qbcShiPingBean = qbcShiPingAdapter.getData().get(position);
                QBCVideoBean qbcVideoBean = new QBCVideoBean();
                qbcVideoBean.setName(qbcShiPingBean.getName());
                // The player's url is the video address, while the list's own url field, the
                // cover, goes into pic_url.
                qbcVideoBean.setUrl(qbcShiPingBean.getShiping_url());
                qbcVideoBean.setPic_url(qbcShiPingBean.getUrl());
                QBCShipinVideoActivity.toActivitywithinfo(QBCShiPingActivity.this, qbcVideoBean);
            }
        });
        shiping_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shiping_RecyclerView.setAdapter(qbcShiPingAdapter);
    }



    @Override
    protected void initListener() {

    }



}
