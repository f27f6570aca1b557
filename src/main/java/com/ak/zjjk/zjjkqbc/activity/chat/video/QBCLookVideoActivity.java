/*
 * Hosts QBCLookVideoFragment in the window's content view, built from the QBCChatbean passed in
 * the "data" extra; no layout of its own is set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

/**
 * Full-screen player of a chat video message: shows the video fragment for the message given as
 * the "data" extra.
 */
public class QBCLookVideoActivity extends QBCCommonAppCompatActivity {

    QBCChatbean mQBCChatbean;

    /**
     * Uses startActivity without a result, and the extra key must match the one init reads.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCChatbean qbcChatbean) {
        Intent intent = new Intent(context, QBCLookVideoActivity.class);
        intent.putExtra("data", qbcChatbean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCreate();
    }

    @Override
    protected void init() {
        // A missing extra leaves this null, and the null is passed on to newInstance as is.
        mQBCChatbean = (QBCChatbean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        // Replacing android.R.id.content puts the fragment in the window's root content container.
        // This relies on init having read the bean first.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, QBCLookVideoFragment.newInstance(mQBCChatbean))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
