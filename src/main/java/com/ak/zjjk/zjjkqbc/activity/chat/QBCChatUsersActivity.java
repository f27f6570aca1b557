/*
 * Shows the members bound to a dialogue in a vertical list, with the service object added as the
 * first row. The QBCPlanuserlistbdBean arrives as a serializable extra under "data", which
 * toActivitywithdata puts there. init reads that bean, initView finds the RecyclerView and
 * initData fills the adapter, so initData depends on both earlier steps having run.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.List;

/**
 * 聊天成员列表
 */

public class QBCChatUsersActivity extends QBCCommonAppCompatActivity {
    RecyclerView  qbc_RecyclerView;
    QBCChatUsersAdapter mQBCChatUsersAdapter;
    QBCPlanuserlistbdBean curQBCPlanuserlistbdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_chat_users);
        initCreate();
    }

    @Override
    protected void init() {
        // Without the "data" extra the bean stays null and initData throws NullPointerException,
        // so the screen must be opened through toActivitywithdata.
        if (getIntent().hasExtra("data")) {
            curQBCPlanuserlistbdBean = (QBCPlanuserlistbdBean) getIntent().getSerializableExtra("data");
         }
    }


    @Override
    protected void initView() {
        qbc_RecyclerView=( RecyclerView)findViewById(R.id.qbc_RecyclerView);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, and setNewData below supplies the rows.
        mQBCChatUsersAdapter=new QBCChatUsersAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCChatUsersAdapter);
        // The service-object row is a new DialogueDoctorListBean inserted at index 0 of the list
        // the bean returns, so it appears above the doctors. That list itself gains the row, and a
        // null list would throw at add.
        List<QBCPlanuserlistbdBean.DialogueDoctorListBean>dialogueDoctorList=
                curQBCPlanuserlistbdBean.getDialogueDoctorList();
        QBCPlanuserlistbdBean.DialogueDoctorListBean mDialogueDoctorListBean
                =new QBCPlanuserlistbdBean.DialogueDoctorListBean();
        mDialogueDoctorListBean.setLabel("服务对象");
        mDialogueDoctorListBean.setDoctorName(curQBCPlanuserlistbdBean.getServiceObjectName());
        dialogueDoctorList.add(0,mDialogueDoctorListBean);
        mQBCChatUsersAdapter.setNewData(dialogueDoctorList);
    }

    @Override
    protected void initListener() {

    }
    /**
     * @param context  上下文
     * @param mQBCPlanuserlistbdBean 对话绑定人数据
     */
    public static void toActivitywithdata(@NonNull Context context,QBCPlanuserlistbdBean mQBCPlanuserlistbdBean) {
        Intent intent = new Intent(context, QBCChatUsersActivity.class);
        intent.putExtra("data",mQBCPlanuserlistbdBean);
        context.startActivity(intent);
    }



}
