/*
 * Edits the signed-in staff member's introduction text. init loads the saved profile and keeps its
 * intro as the baseline. A text watcher compares each edit against that baseline to enable the
 * save button and update the character count, and saving sends the trimmed text to the server and
 * stores the returned profile. The isModify flag decides whether leaving through the toolbar back
 * button or the hardware back key asks to save first. For the one app code checked in initView,
 * the text is read-only and the save button is hidden.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.PersonalCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.AndroidBug5497Workaround;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.CustomDialog;

//编辑简介
public class EditIntroduceActivity extends BaseAppCompatActivity implements View.OnClickListener, View.OnLayoutChangeListener {
    private TextView mTv_save;
    private EditText mEdit_content;
    private TextView mTv_contentSize;
    private View mLay_outview;
    private View mCommonBack;
    /**
     * Holds the baseline text that the watcher compares against. It stays an empty string unless
     * init finds a profile with an id.
     */
    private String mIntroduce_original = "";
    private String mStaffId;

    /**
     * Set in initData to a quarter of the screen height. onLayoutChange treats a bottom edge that
     * grows by more than this as the keyboard closing.
     */
    private int keyHeight = 0;

    /**
     * True only while the field is non-empty and differs from the baseline. It decides whether
     * leaving the screen shows the save prompt.
     */
    private boolean isModify;
    private StaffModel mStaffInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_introduce);
        // init must run before initData because setDataView reads the baseline that init loads.
        init();
        initView();
        initData();
        initListener();

    }

    @Override
    protected void init() {
        mStaffInfo = MySpManger.getStaffInfoModel(this);
        if (mStaffInfo != null && !StringUtils.isEmpty(mStaffInfo.getId())) {
            mStaffId = mStaffInfo.getId();

            mIntroduce_original = mStaffInfo.getIntro();
        }
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        setImmerseLayout();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);

        mEdit_content = (EditText) findViewById(R.id.edit_content);
        mTv_save = (TextView) findViewById(R.id.rightToolbarTtitle);
        mTv_save.setText("保存");
        // For this app code the introduction is shown read-only under a different title, and the
        // save button is hidden.
        if ("ZJIH-HBSETYY-D-AN".equals(SConstant.appCode)) {
            mEdit_content.setEnabled(false);
            mTv_save.setVisibility(View.GONE);
            mTitle.setText("个人简介");
        } else {
            mTv_save.setVisibility(View.VISIBLE);
            mTitle.setText("编辑简介");
        }

        // The cursor stays hidden until the field is tapped. Clicks handled by onClick and a
        // detected keyboard close hide it again.
        mEdit_content.setCursorVisible(false);
        mTv_contentSize = (TextView) findViewById(R.id.contentSize);

        mLay_outview = findViewById(R.id.lay_outview);

    }

    @Override
    protected void initData() {
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920-pixel-high display gives a threshold of 480.
        keyHeight = screenHeight / 4;
        setDataView();

    }

    private void setDataView() {
        // Save starts disabled. Filling the field with the baseline fires the watcher, which keeps
        // save disabled because the text equals the baseline.
        setUnEnabled();
        if (!StringUtils.isEmpty(mIntroduce_original)) {
            mEdit_content.setText(mIntroduce_original);
            mTv_contentSize.setText(String.valueOf(mIntroduce_original.length()));
        } else {
            mTv_contentSize.setText("0");
        }

    }


    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);
        mEdit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison uses the untrimmed text, so adding only trailing spaces counts as
                // a change even though saving trims them. The count also uses the untrimmed
                // length, so "abc " shows 4.
                if (!StringUtils.isEmptyWithNullStr(s.toString())) {

                    if (s.toString().equals(mIntroduce_original)) {
                        isModify = false;
                        setUnEnabled();

                    } else {
                        isModify = true;
                        setEnabled();
                    }
                    mTv_contentSize.setText(String.valueOf(mEdit_content.getText().length()));
                } else {
                    mTv_contentSize.setText("0");
                    isModify = false;
                    setUnEnabled();

                }

            }
        });

        mEdit_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit_content.setCursorVisible(true);


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Every click routed here, including taps on the background layout, hides the cursor and
        // the keyboard before the switch runs.
        mEdit_content.setCursorVisible(false);

        hintKbTwo(this);

        switch (v.getId()) {
            case R.id.common_back:
                showQuitSaveDialog();
                break;

            case R.id.rightToolbarTtitle:
                String descriptStrs = mEdit_content.getText().toString().trim();
                savePersonalIntroduce(descriptStrs);

                break;

        }
    }

    //保存简介
    private void savePersonalIntroduce(String descriptStrs) {
        // The skill field is always sent empty from this screen.
        String skillStr = "";
        PersonalCtrl.staffSave(mStaffId, descriptStrs, skillStr, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("修改用户资料 -- 简介--成功,data = ", data);
                StaffModel staffModel = FastJsonUtil.getObject(data, StaffModel.class);
                // The raw response is stored and the screen closed only when it parses into a
                // profile with an id. Otherwise the screen stays open and shows no message.
                if (staffModel != null && !StringUtils.isEmpty(staffModel.getId())) {
                    MySpManger.saveStaffInfoModel(EditIntroduceActivity.this, data);
                    EditIntroduceActivity.this.finish();

                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                ToastUtil.showMessage(msg, SConstant.LongToastTime);

            }
        });

    }


    private void showQuitSaveDialog() {
        hintKbTwo(EditIntroduceActivity.this);

        if (isModify) {
            // The dialog cannot be cancelled with back, so the user must pick save or discard.
            final CustomDialog customDialog = new CustomDialog(this, "", "个人简介已编辑，是否保存？", "保存", "取消", false, false);
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {

                        customDialog.dismiss();
                        String descriptStrs = mEdit_content.getText().toString().trim();
                        // Confirm saves and leaves closing to the save callback. A failed save
                        // therefore keeps the screen open with the edit intact.
                        savePersonalIntroduce(descriptStrs);

                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                        // Cancel drops the edit and closes without saving.
                        finish();


                    }
                }
            });

            customDialog.show();

        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showQuitSaveDialog();
                // the dialog decides whether to close; don't let the default back handling finish first
                return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Greys out and disables the save button. setEnabled reverses all three settings.
     */
    private void setUnEnabled() {
        mTv_save.setTextColor(ContextCompat.getColor(this,R.color.white30));
        mTv_save.setClickable(false);
        mTv_save.setEnabled(false);
    }

    private void setEnabled() {
        mTv_save.setTextColor(ContextCompat.getColor(this,com.example.myim.R.color.white));
        mTv_save.setClickable(true);
        mTv_save.setEnabled(true);
    }

    /**
     * Both bottoms must be non-zero for a change to count. With keyHeight 480, a bottom moving
     * from 1000 to 1600 (a gain of 600) counts as the keyboard closing, while a gain of 300 does
     * not.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        /**
         *主要根据键盘弹出前后布局发生的变化进行判断
         *判断距离为布局上下移动的最小距离  （设备屏幕高度的四分之一）
         */
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

            //监听到软键盘关闭...
            LogUtil.e("监听到软件盘关闭...");
            mEdit_content.setCursorVisible(false);   //关闭软键盘时取消光标焦点
        }
    }
}
