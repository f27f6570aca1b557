/*
 * Shows the signed-in staff member's QR card. Name, title and first department come from models
 * stored locally by MySpManger, and the avatar and QR image are loaded with Glide. The QR image
 * URL is fetched from the server through PersonalCtrl. Three check boxes work as a single-choice
 * colour picker: the choice swaps the card backgrounds and is saved as "0", "1" or "2". initData
 * restores the saved choice by calling performClick, so it depends on initListener having run
 * first. A toolbar share entry renders the card view to a bitmap and opens a bottom popup.
 */
package com.evlalor.unifiedplatform.view.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.PersonalCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.DeptInfroModel;
import com.evlalor.unifiedplatform.model.login.LoginStatusModel;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.KeyboardUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 我的二维码
 */
public class QRCodeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    //标题栏
    private TextView share_qr;
    private View mCommonBack;
    /**
     * Colour options, stored as "1" for chk_f797af, "0" for chk_4785ff and "2" for chk_05ccac;
     * onClick keeps one of them checked at a time.
     */
    private CheckBox chk_f797af;
    private CheckBox chk_4785ff;
    private CheckBox chk_05ccac;
    /**
     * Its background is switched to the icon_qr_photo drawable that matches the selected colour.
     */
    private RelativeLayout rel_square;
    /**
     * The whole card; its background follows the colour choice, and it is the view rendered to a
     * bitmap when sharing.
     */
    private RelativeLayout rel_share_pic;
    private ImageView iv_qrCode;
    private ImageView img_headview;
    private TextView tv_doctorName, tv_position, tv_hospital;

    /**
     * Order matters: views must be found before listeners are attached. Listeners must be attached
     * before initData, or its performClick calls would only flip the checked state without
     * changing backgrounds or saving the choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        init();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        chk_05ccac = (CheckBox) findViewById(R.id.chk_05ccac);
        chk_4785ff = (CheckBox) findViewById(R.id.chk_4785ff);
        chk_f797af = (CheckBox) findViewById(R.id.chk_f797af);
        rel_square = (RelativeLayout) findViewById(R.id.rel_square);
        rel_share_pic = (RelativeLayout) findViewById(R.id.rel_share_pic);
        //分享
        share_qr = (TextView) findViewById(R.id.rightToolbarTtitle);
        // The share entry starts hidden, but its text and click listener are still set, so making
        // it visible is enough to reach the share popup in onClick.
        share_qr.setVisibility(View.GONE);
        share_qr.setText("分享");
        //返回
        mCommonBack = findViewById(R.id.common_back);
        //标题栏
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("我的二维码");
        iv_qrCode = (ImageView) findViewById(R.id.iv_qrCode);
        img_headview = (ImageView) findViewById(R.id.img_headview);
        tv_doctorName = (TextView) findViewById(R.id.tv_doctorName);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_hospital = (TextView) findViewById(R.id.tv_hospital);
    }

    @Override
    protected void initData() {
        // A missing staff model leaves name, title, department and avatar at their layout
        // defaults; the colour restore and QR request below still run.
        StaffModel staffModel = MySpManger.getStaffInfoModel(QRCodeActivity.this);
        if (staffModel != null) {
            tv_doctorName.setText(StringUtils.processNullStr(staffModel.getStaffName()));
            tv_position.setText(StringUtils.processNullStr(staffModel.getTitleName()));
            LoginStatusModel loginStatusModel = MySpManger.getLoginUserInfoModel(QRCodeActivity.this);
            if (loginStatusModel != null) {
                // Requires getDeptInfo() to return an array, and an empty one leaves the hospital
                // text untouched. Each element is a JSON string parsed into DeptInfroModel; only
                // index 0, the main department, is used, and an empty name shows as "".
                if (loginStatusModel.getDeptInfo().length > 0) {
                    //取第一个做为主科
                    DeptInfroModel deptInfroModel = FastJsonUtil.getObject(loginStatusModel.getDeptInfo()[0], DeptInfroModel.class);
                    if (deptInfroModel != null) {
                        tv_hospital.setText(StringUtils.isEmpty(deptInfroModel.getDeptName()) ? "" : deptInfroModel.getDeptName());
                    }
                }
            }

            // Without a photo path the bundled default avatar is shown; both branches apply the
            // same circle-crop options, so the avatar is shaped the same either way.
            if (StringUtils.isEmpty(staffModel.getPhoto())) {
                Glide.with(QRCodeActivity.this)
                        .load(R.drawable.defalut_doctorheadview)
                        .apply(GlideConfig.getOptionsWithCircleTransform(this))
                        .into(img_headview);
            } else {
                // The stored photo path is passed with SConstant.Internet_HOST through
                // NetUtils.Judgeurl before Glide loads it.
                Glide.with(QRCodeActivity.this)
                        .load(NetUtils.Judgeurl(staffModel.getPhoto(), SConstant.Internet_HOST))
                        .apply(GlideConfig.getOptionsWithCircleTransform(this))
                        .into(img_headview);
            }
        }

        // Restores the saved colour: performClick toggles the box and then runs onClick, which
        // sees it checked, applies the backgrounds and saves the value again. For example, "2"
        // clicks chk_05ccac, while an empty value or any other value such as "0" or "7" falls back
        // to chk_4785ff.
        String colorValue = MySpManger.getQrCodeColorValue(QRCodeActivity.this);
        if (!StringUtils.isEmptyWithNullStr(colorValue)) {
            if ("1".equals(colorValue)) {
                chk_f797af.performClick();
            } else if ("2".equals(colorValue)) {
                chk_05ccac.performClick();
            } else {
                chk_4785ff.performClick();
            }
        } else {
            chk_4785ff.performClick();
        }
        // Requested after the colour is applied; the QR image arrives asynchronously through the
        // callback.
        getMyQrCode();
    }

    /**
     * 获取我的二维码
     */

    private void getMyQrCode() {
        // The progress dialog is closed in both the success and the failure callback.
        showProgressDialog();
        PersonalCtrl.getMyQrCode(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                dismissProgressDialog();
                // The response data is used as an image path, passed with the host constant
                // through NetUtils.Judgeurl, and loaded into iv_qrCode.
                Glide.with(QRCodeActivity.this).load(NetUtils.Judgeurl(data, SConstant.Internet_HOST)).into(iv_qrCode);
            }

            @Override
            protected void onAPIFailure(String msg) {
                // The server's failure message is shown as a toast before the dialog closes.
                ToastUtil.showMessage(msg);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        share_qr.setOnClickListener(this);
        chk_f797af.setOnClickListener(this);
        chk_4785ff.setOnClickListener(this);
        chk_05ccac.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                onBackPressed();
                break;
            case R.id.rightToolbarTtitle:
                //分享二维码
                CommonMethod.viewToBitmap(rel_share_pic);
                LayoutInflater inflaterOver = LayoutInflater.from(QRCodeActivity.this);
                View contentView = inflaterOver.inflate(R.layout.activity_pup_share, null);
                // Full-screen popup; the final true makes it focusable, so it takes focus from the
                // activity while it is shown.
                final PopupWindow overPopupWindow = new PopupWindow(contentView,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, true);
                TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                ImageView iv_weixin = (ImageView) contentView.findViewById(R.id.iv_weixin);
                ImageView iv_friend = (ImageView) contentView.findViewById(R.id.iv_friend);

                // Each of the three popup buttons only dismisses the popup.
                iv_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overPopupWindow.dismiss();
                    }
                });

                iv_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overPopupWindow.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overPopupWindow.dismiss();

                    }
                });
                overPopupWindow.setTouchable(true);
                overPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Every touch inside the popup hides the soft keyboard; returning false lets the
                // touch continue to the popup's normal handling.
                overPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        KeyboardUtils.hideSoftKeyboard(QRCodeActivity.this, contentView);
                        return false;
                    }
                });
                // Gives the popup its translucent background; setBackgroundDrawable takes a
                // Drawable, so the colour resource is fetched through ContextCompat.
                overPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(QRCodeActivity.this, R.color.transparent80));
                View parent = getWindow().getDecorView();
                // Anchored to the decor view so it can open from this click, aligned to the bottom
                // with no offset.
                overPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.chk_f797af:
                // performClick has already toggled the box, so checked means it was just selected.
                // The other two are cleared and lose their left drawable, the photo1/bg1
                // backgrounds are applied, and "1" is saved.
                if (chk_f797af.isChecked()) {
                    chk_4785ff.setChecked(false);
                    chk_05ccac.setChecked(false);
                    chk_4785ff.setCompoundDrawables(null, null, null, null);
                    chk_05ccac.setCompoundDrawables(null, null, null, null);
                    rel_square.setBackgroundResource(R.drawable.icon_qr_photo1);
                    rel_share_pic.setBackgroundResource(R.drawable.icon_qr_bg1);
                    MySpManger.saveQrCodeColorValue(QRCodeActivity.this, "1");
                } else {
                    // Clicking the already-selected box unchecks it; re-checking it keeps one
                    // colour selected at all times, and nothing is saved because the choice is
                    // unchanged.
                    chk_f797af.setChecked(true);
                }
                // setCompoundDrawables draws nothing until bounds are set, so the bounds are sized
                // to the drawable's minimum width and height before it goes on the left of the
                // selected box.
                Drawable drawable = getResources().getDrawable(R.drawable.chk_selector_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                chk_f797af.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.chk_4785ff:
                // Same steps as the first colour, with the default backgrounds and stored value
                // "0", which is also the fallback used in initData.
                if (chk_4785ff.isChecked()) {
                    chk_f797af.setChecked(false);
                    chk_05ccac.setChecked(false);
                    chk_f797af.setCompoundDrawables(null, null, null, null);
                    chk_05ccac.setCompoundDrawables(null, null, null, null);
                    rel_square.setBackgroundResource(R.drawable.icon_qr_photo);
                    rel_share_pic.setBackgroundResource(R.drawable.icon_qr_bg);
                    MySpManger.saveQrCodeColorValue(QRCodeActivity.this, "0");

                } else {
                    chk_4785ff.setChecked(true);
                }
                Drawable drawable2 = getResources().getDrawable(R.drawable.chk_selector_white);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                chk_4785ff.setCompoundDrawables(drawable2, null, null, null);
                break;
            case R.id.chk_05ccac:
                // Same steps, with the photo2/bg2 backgrounds and stored value "2".
                if (chk_05ccac.isChecked()) {
                    chk_f797af.setChecked(false);
                    chk_4785ff.setChecked(false);
                    chk_f797af.setCompoundDrawables(null, null, null, null);
                    chk_4785ff.setCompoundDrawables(null, null, null, null);
                    rel_square.setBackgroundResource(R.drawable.icon_qr_photo2);
                    rel_share_pic.setBackgroundResource(R.drawable.icon_qr_bg2);
                    MySpManger.saveQrCodeColorValue(QRCodeActivity.this, "2");
                } else {
                    chk_05ccac.setChecked(true);
                }
                Drawable drawable3 = getResources().getDrawable(R.drawable.chk_selector_white);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                chk_05ccac.setCompoundDrawables(drawable3, null, null, null);
                break;
        }
    }
}
