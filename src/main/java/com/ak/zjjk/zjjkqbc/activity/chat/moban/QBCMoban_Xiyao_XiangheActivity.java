/*
 * Hosts QBCMoban_XiyaoFragment inside content_ly. It forwards the "yuanType" value it received in
 * its starting intent into that fragment's arguments. init must read the extra before initData
 * builds the arguments, or the fragment gets the default "0". The static toActivitywithdata helper
 * is how callers start an activity with that extra.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class QBCMoban_Xiyao_XiangheActivity extends QBCCommonAppCompatActivity {

    private FragmentManager fragmentManager;
    AutoRelativeLayout contently;

    /**
     * The default "0" stays when the intent carries no "yuanType" extra.
     */
    public String yuanType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before initCreate, so content_ly exists when it is looked up and used
        // as the fragment container.
        setContentView(R.layout.activity_qbcxianghe_xiyao);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("yuanType")){
            yuanType = getIntent().getStringExtra("yuanType");
        }
    }

    @Override
    protected void initView() {
        contently = (AutoRelativeLayout) findViewById(R.id.content_ly);

    }

    @Override
    protected void initData() {


        // A fresh fragment receives yuanType through its argument Bundle rather than through a
        // direct field.
        QBCMoban_XiyaoFragment mf1 = new QBCMoban_XiyaoFragment();
        Bundle args0 = new Bundle();
        args0.putString("yuanType", yuanType);
        mf1.setArguments(args0);

        //得到FragmentManager实例
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //调用add()方法，第一个参数：容器的ID，第二个参数：创建的实例，得到FragmentTransaction实例
        fragmentTransaction.add(R.id.content_ly, mf1);
        //调用commit()方法，提交事务
        fragmentTransaction.commit();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds an explicit intent for whatever class the caller passes and attaches yuanType under
     * the same key that init reads.
     */
    public static void toActivitywithdata(@NonNull Context context, @NonNull Class<?> cls, String yuanType){
        Intent intent = new Intent(context, cls);
        intent.putExtra("yuanType", yuanType);
        context.startActivity(intent);
    }
}
