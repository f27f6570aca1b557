/*
 * Lets a staff member view and edit the skilled-diseases text of their profile. onCreate must call
 * init before initView and initData: init loads the cached staff record into mUserId and
 * mSkillContent, initView finds the views and makes the editor read-only for one app code, and
 * initData shows the loaded text and its length. Only after that does initListener attach the text
 * watcher, which keeps isModify and the save button in step with whether the text differs from the
 * loaded value. Saving goes through PersonalCtrl.staffSave and, on a valid response, replaces the
 * cached staff record and closes the page; both back paths go through showQuitSaveDialog.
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

/**
 * 擅长疾病 编辑页面
 */

public class ExpertDiseaseActivity extends BaseAppCompatActivity implements  View.OnClickListener,View.OnLayoutChangeListener {

    private View mCommonBack;
    private EditText mEdit_content;
    private TextView mTv_contentSize;
    private View mLay_outview;
    /**
     * 保存
     */
    private TextView mTv_save;
    /**
     * 数据是否有改动， 如果是：没点击保存就 返回上一页，弹框
     */
    private boolean isModify;
    /**
     * Minimum growth in pixels of a view's bottom edge that onLayoutChange reads as the soft
     * keyboard closing; initData sets it to a quarter of the screen height.
     */
    private int keyHeight = 0;
    /**
     * 用户 userId
     */
    private String mUserId;


    /**
     * 获取用户信息
     */
    private StaffModel mStaffInfo;
    /**
     * 擅长疾病内容
     */
    private String mSkillContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_disease);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        // With no cached staff record or an empty id, mUserId stays null and mSkillContent stays
        // the empty string, so the editor opens blank with a count of 0.
        mStaffInfo = MySpManger.getStaffInfoModel(this);
        if(mStaffInfo!=null && !StringUtils.isEmpty(mStaffInfo.getId())){
            mUserId = mStaffInfo.getId();
            mSkillContent = mStaffInfo.getSkill();
        }

    }

    @Override
    protected void initView() {
        //监听 软件盘收缩
        AndroidBug5497Workaround.assistActivity(this);
        setImmerseLayout();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);//标题
        mTitle.setText("擅长疾病");
        mEdit_content = (EditText) findViewById(R.id.edit_content);
        mTv_save = (TextView) findViewById(R.id.rightToolbarTtitle);
        // For this one app code the text is read-only and the save button is hidden; every other
        // code gets a visible save button, which setDataView then starts off disabled.
        if("ZJIH-HBSETYY-D-AN".equals(SConstant.appCode)){//不可编辑
            mTv_save.setText("保存");
            mEdit_content.setEnabled(false);
            mTv_save.setVisibility(View.GONE);
        }else{
            mTv_save.setText("保存");
            mTv_save.setVisibility(View.VISIBLE);
        }
        // The cursor stays hidden until the editor is tapped; onClick and onLayoutChange hide it
        // again.
        mEdit_content.setCursorVisible(false);
        mTv_contentSize = (TextView) findViewById(R.id.contentSize);
        mLay_outview = findViewById(R.id.lay_outview);

    }

    @Override
    protected void initData() {
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For example, a 1920-pixel-tall display gives a threshold of 480.
        keyHeight = screenHeight / 4;//弹起高度为屏幕高度的1/4
        setDataView();
    }

    private void setDataView() {
        // The text watcher is not attached yet when this runs, so setText below fires no change
        // callback; the disabled save state and the count are set here by hand instead.
        setUnEnabled();
        if (!StringUtils.isEmpty(mSkillContent)) {
            mEdit_content.setText(mSkillContent);
            // The count is the String length in UTF-16 units, so a loaded text "abc" shows 3.
            int size = mSkillContent.length();
            mTv_contentSize.setText(String.valueOf(size));
        } else {
            mTv_contentSize.setText("0");
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
        mLay_outview.setOnClickListener(this);

        //文本输入监听
        mEdit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing back to exactly the loaded text disables save again: with "abc" loaded,
                // typing "abcd" sets isModify and enables save, and deleting the d clears both.
                if (!StringUtils.isEmptyWithNullStr(s.toString())) {
                    if (s.toString().equals(mSkillContent)) {
                        isModify = false;
                        setUnEnabled();
                    } else {
                        isModify = true;
                        setEnabled();
                    }
                    int size = mEdit_content.getText().length();
                    mTv_contentSize.setText(String.valueOf(size));
                } else {
                    mTv_contentSize.setText("0");
                    isModify = false;
                    setUnEnabled();
                }
            }
        });

        //文本点击监听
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
        // Every click, including taps on the background layout that has no case below, first hides
        // the cursor and the soft keyboard.
        mEdit_content.setCursorVisible(false);
        hintKbTwo(this);

        switch (v.getId()) {
            //左上角标题 返回按钮
            case R.id.common_back:
                showQuitSaveDialog();
                break;
            //修改
            case R.id.rightToolbarTtitle:
                //专长疾病
                String skillStr = mEdit_content.getText().toString().trim();
                //提交到后台
                savePersonalIntroduce(skillStr);
                break;
            default:
                break;
        }

    }

    /**
     * 保存修改
     */
    private void savePersonalIntroduce(String skillStr) {
        //简介
        String introStr = "";
        // The introduction argument is always sent as an empty string; only the trimmed skill text
        // comes from the editor.
        PersonalCtrl.staffSave(mUserId, introStr, skillStr, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("修改用户资料 -- 擅长疾病--成功");
                //解决后台返回null 问题
                StaffModel staffModel = FastJsonUtil.getObject(data, StaffModel.class);
                // The page closes only when the response parses to a StaffModel with a non-empty
                // id, and the raw response string is then cached as the new staff record; any
                // other success response leaves the page open with no message.
                if (staffModel != null && !StringUtils.isEmpty(staffModel.getId())) {
                    MySpManger.saveStaffInfoModel(ExpertDiseaseActivity.this, data);
                    finish();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                // On failure the page stays open and isModify is unchanged, so leaving afterwards
                // still prompts.
                ToastUtil.showMessage("修改失败！" + msg);
            }
        });
    }

    /**
     * 退出 提示  保存
     */
    private void showQuitSaveDialog() {
        hintKbTwo(this);
        if (isModify) {//修改了，未保存
            // The dialog cannot be dismissed with back or outside taps, so the user must choose:
            // save, which closes the page only if the save succeeds, or cancel, which discards the
            // edit and closes.
            final CustomDialog customDialog = new CustomDialog(this, "", "擅长疾病已编辑，是否保存？", "保存", "取消", false, false);
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {

                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                        //专长疾病
                        String skillStr = mEdit_content.getText().toString().trim();
                        //提交到后台
                        savePersonalIntroduce(skillStr);
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                        finish();
                    }
                }

            });
            customDialog.show();
        }else{
            finish();
        }
    }

    /**
     * 拦截 返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish does not run;
        // showQuitSaveDialog decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //保存按钮 不可点击
    private void setUnEnabled() {
        // Greys out the save button and blocks clicks; used while the text is empty or equal to
        // the loaded value.
        mTv_save.setTextColor(ContextCompat.getColor(this,R.color.white30));
        mTv_save.setClickable(false);
        mTv_save.setEnabled(false);
    }


    /**
     * Restores white text and clickability once the text differs from the loaded value.
     */
    private void setEnabled() {
        mTv_save.setTextColor(ContextCompat.getColor(this,com.example.myim.R.color.white));
        mTv_save.setClickable(true);
        mTv_save.setEnabled(true);
    }

    /**
     * 软键盘 监听
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped so the first layout pass is ignored; growth beyond keyHeight,
        // for example a bottom moving from 1000 to 1600 with a threshold of 480, is read as the
        // keyboard closing.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            LogUtil.e("监听到软件盘关闭...");
            mEdit_content.setCursorVisible(false);
        }
    }

}
