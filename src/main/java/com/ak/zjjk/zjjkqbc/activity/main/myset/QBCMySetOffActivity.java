/*
 * Account-deletion screen. The user must first tick an agreement icon, whose state is kept in the
 * icon's view tag: "1" means not agreed and "2" means agreed. Only then does the delete button
 * send the presenter's logoff request. On success it opens the login screen and asks the
 * application helper to finish the other activities. The notice text opens the protocol page with
 * protocolType "4".
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCMySetOffActivity extends QBCCommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_set_off);
        // The presenter is built before initCreate so that it already exists when the listeners
        // set up there can fire.
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        initCreate();
    }

    QBCMySet_Presenter qbcMySet_presenter;
    TextView zhuxiaoxuzhi;//注销需知
    ImageView off_iv;//同意协议点击

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        zhuxiaoxuzhi = (TextView) findViewById(R.id.zhuxiaoxuzhi);
        off_iv = (ImageView) findViewById(R.id.off_iv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        off_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This relies on the layout giving off_iv an initial tag. A null tag would throw
                // here. Each tap flips the tag between "1" and "2" and swaps the icon to match.
                if (off_iv.getTag().toString().equals("1")) {
                    off_iv.setImageResource(R.mipmap.qbc_icon_cf_ok);
                    off_iv.setTag("2");
                } else {
                    off_iv.setImageResource(R.mipmap.qbc_icon_cf_off);
                    off_iv.setTag("1");
                }
            }
        });
        zhuxiaoxuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> stringObjectMap_zh = new HashMap<>();
                stringObjectMap_zh.put("protocolType", "4");
                QBCUrlH5Config.toBrowser(QBCMySetOffActivity.this, "/protocol", stringObjectMap_zh);
            }
        });
        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only tag "2" lets the request go out. Any other tag shows the reminder toast and
                // sends nothing.
                if (off_iv.getTag().toString().equals("2")) {
                    showProgressDialog();
                    // The progress dialog shown just before is dismissed in both the error path
                    // and the success path, so it never stays open after the request ends.
                    qbcMySet_presenter.logoff(new SubscriberNetWork<Object>(){
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            // The login activity is started before the others are finished, so the
                            // user is moved to login before the stack is cleared.
                            QBCLoginActivity.toActivity(QBCMySetOffActivity.this, QBCLoginActivity.class);
                            QBCApplicationHelper.getInstance().finishAllActivityButMain(QBCLoginActivity.class);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("请阅读并同意《用户注销须知》");
                }
            }
        });
    }
    /**
     * The target class comes from the caller. This helper only wraps it in a plain Intent, with no
     * extras or flags.
     */
    public static void toActivityQBCMySetOffActivity(@NonNull Context mContext,@NonNull Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }
}
