/*
 * Lets the signed-in user change the password by entering the old one and a new one twice. A tap
 * on the submit text first checks that both new fields are filled and equal. JiaoYan then asks the
 * server to rate the new password's strength, and only a rating other than weak leads to setMiMa,
 * which sends the old and new passwords and closes the screen on success. Each eye icon toggles
 * its own field between masked and plain text and keeps its state in the view tag. A separate link
 * switches to the verification-code flow instead.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;

import org.json.JSONException;

/**
 * 修改密码主页
 * */
public class QBCMYSetMiMaActivity extends  QBCCommonAppCompatActivity{
    QBCMySet_Presenter qbcMySet_presenter;
    EditText editText_old;
    EditText editText_mima1;
    EditText editText_mima2;
    TextView textView_zh;
    TextView tv_xgmima;
    ImageView imageView_old;
    ImageView imageView_mm1;
    ImageView imageView_mm2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmyset_mi_ma);
        // Created before initCreate because every request the listeners start goes through it.
        qbcMySet_presenter=new QBCMySet_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        textView_zh=findViewById(R.id.mima_tv_1);
        editText_old=findViewById(R.id.mima_et_old);
        editText_mima1=findViewById(R.id.mima_et_new_1);
        editText_mima2=findViewById(R.id.mima_et_new_2);
        tv_xgmima=findViewById(R.id.tv_xgmima);
        imageView_old=findViewById(R.id.MiMa_old);
        imageView_mm1=findViewById(R.id.MiMa_1);
        imageView_mm2=findViewById(R.id.MiMa_2);

        // All three eye icons start with the closed-eye image tinted in the main color, to match
        // masked fields.
        imageView_old.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_off,R.color.qbc_main));
        imageView_mm1.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_off,R.color.qbc_main));
        imageView_mm2.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_off,R.color.qbc_main));
    }

    @Override
    protected void initData() {
        // Shows the phone number from the stored user info.
        textView_zh.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCMYSetMiMaActivity.this).getPhone());
    }

    @Override
    protected void initListener() {

        findViewById(R.id.yzmxg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "0" to the code-based screen and closes this one, so pressing back does
                // not return here.
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCMYSetMiMaActivity.this,  QBCMYSetMiMaYZmActivity.class,"0");
                finish();
            }
        });
        tv_xgmima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two new fields are checked here, and the old password is sent as typed,
                // whether empty or not.
                if (   !TextUtils.isEmpty(editText_mima1.getText().toString())&&  !TextUtils.isEmpty(editText_mima2.getText().toString())){
                    // The fields are compared untrimmed, so "abc " and "abc" count as different.
                    if (editText_mima1.getText().toString().equals(editText_mima2.getText().toString())){
                        JiaoYan();
                    }else {
                        InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                        ToastCenterUtils.toastCentershow("密码不一致");
                    }
                }else {
                    InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                    ToastCenterUtils.toastCentershow("请输入密码");
                }

            }
        });
        imageView_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmima(editText_old,imageView_old);
            }
        });
        imageView_mm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmima(editText_mima2,imageView_mm2);
            }
        });
        imageView_mm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmima(editText_mima1,imageView_mm1);
            }
        });
    }


    /**
     * Starts the given class with no extras, so the caller chooses the target screen.
     */
    public static void toActivityQBCMYSetMiMaActivity(@NonNull Context context, @NonNull Class<?> activityCls) {
        Intent intent = new Intent(context, activityCls);
        context.startActivity(intent);
    }


    private void setMiMa(){
        showProgressDialog();
        QBCMiMaupdateBody qbcMiMaupdateBody=new QBCMiMaupdateBody();
        qbcMiMaupdateBody.oldPassword=editText_old.getText().toString();
        // The second new field is sent as typed, while the strength check saw the first field with
        // surrounding spaces trimmed.
        qbcMiMaupdateBody.newPassword=editText_mima2.getText().toString();

        // Both callbacks dismiss the dialog shown above. Only success closes the screen, so after
        // an error the user can edit the fields and try again.
        qbcMySet_presenter.MiMaupdate(qbcMiMaupdateBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow(errorInfo);
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow("修改完成");
                finish();

            }
        });

    }

    /**
     * 显示或隐藏密码
     * @param editText
     * @param imageView
     */
    private void setmima(EditText editText, ImageView imageView){
        // The icon must already carry a tag whose text parses as an integer before its first
        // click. A tag of 1 means masked, so a tap on 1 reveals the text and stores 2, and any
        // other value masks the text and stores 1.
        int i = Integer.parseInt(imageView.getTag().toString());
        if (i==1){
            imageView.setTag(2);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_ok,R.color.qbc_main));
        }else {
            imageView.setTag(1);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_off,R.color.qbc_main));
        }
    }



    /**
     * 密码是否安全校验
     * */
    private void JiaoYan(){
        // The field is read when the tap happens, and the strength result decides whether the
        // update request is sent at all.
        qbcMySet_presenter.MIMA_jy(editText_mima1.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                MIMQJYBean mimqjyBean = GsonUtils.getGson().fromJson(o.toString(),MIMQJYBean.class);
                // Level "1" is the weak rating and stops the flow with a toast. Every other level,
                // including a null one, goes on to setMiMa.
                if ("1".equals(mimqjyBean.getLevel())){
                    //密码强度弱
                    InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                    ToastCenterUtils.toastCentershow("密码过弱，请输入数字、字母混合密码");
                }else {
                    setMiMa();
                }
            }
        });

    }




}
