/*
 * Lets the user choose which backend interface address and web (H5) address the app connects to,
 * either by typing them or by picking one of three preset environments. initData loads the saved
 * pair from SPUtils into the static SConstant.Internet_HOST and Web_HOST fields and shows it in
 * the two edit fields. Submitting validates the typed pair on a worker thread, while a preset
 * skips validation. Both routes end in showHintDialog, which on confirmation persists both
 * addresses plus a status string, then finishes every activity and exits the process so the next
 * launch reads the new values.
 */
package com.evlalor.unifiedplatform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.CustomDialog;
import com.evlalor.unifiedplatform.widget.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomSetIpTestActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View                 mCommonBack;
    private EditText             mEdit_ipInterface , mEdit_ip_web;
    private TextView             mTv_submit , mTv_outView;
    /**
     * These are the scheme markers used by checkData. An address passes if it contains either one
     * anywhere, not only at its start.
     */
    private String               HostHead1 = "http://" , HostHead2 = "https://";
    private View                 mLay_otherSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_set_ip_test);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();
        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("App接口地址配置");
        mEdit_ipInterface = (EditText) findViewById(R.id.edit_ip_interface);
        mEdit_ip_web = (EditText) findViewById(R.id.edit_ip_web);
        // Both cursors start hidden. Clicking a field shows its cursor, and tapping tv_outView
        // hides both again and closes the keyboard.
        mEdit_ipInterface.setCursorVisible(false);
        mEdit_ip_web.setCursorVisible(false);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_outView = (TextView) findViewById(R.id.tv_outView);
        mLay_otherSwitch = findViewById(R.id.lay_otherSwitch);
    }

    @Override
    protected void initData() {
        // When nothing has been saved this falls back to the test gateway. The result is written
        // into the shared static host, so the rest of the app sees the same value this screen
        // shows.
        SConstant.Internet_HOST = (String) SPUtils.get(CustomSetIpTestActivity.this, SConstant.File_Connect_Url, SConstant.Key_Connect_Url, "https://test-gateway.health-platform.example/"); // 给后台接口前缀
        // File_Connect_WebUrl is used as both the file name and the key here, matching the put in
        // showHintDialog. Reads and writes must keep using that same pair or the saved web address
        // will not be found.
        SConstant.Web_HOST = (String) SPUtils.get(CustomSetIpTestActivity.this, SConstant.File_Connect_WebUrl, SConstant.File_Connect_WebUrl, "https://test-web.health-platform.example");
        mEdit_ipInterface.setText(SConstant.Internet_HOST);
        mEdit_ip_web.setText(SConstant.Web_HOST);
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
        mTv_submit.setOnClickListener(this);
        mTv_outView.setOnClickListener(this);
        mLay_otherSwitch.setOnClickListener(this);
        mEdit_ipInterface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit_ipInterface.setCursorVisible(true);
            }
        });
        mEdit_ip_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit_ip_web.setCursorVisible(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                hintKbTwo(this);
                onBackPressed();
                break;
            case R.id.tv_submit:
                ToastUtil.showMessage("正在检查地址的有效性，请稍后...", 600);
                showProgressDialog();
                // Validation runs off the UI thread. checkData only yields a boolean, and the
                // progress dialog is dismissed on the UI thread whichever way it turns out.
                new Thread(){
                    @Override
                    public void run() {
                        final String ip_InterfaceStr = mEdit_ipInterface.getText().toString().trim();
                        final String ip_webStr = mEdit_ip_web.getText().toString().trim();
                        if (checkData(ip_InterfaceStr, ip_webStr)) {
                            // On success the confirmation appears after a fixed 1500 ms delay
                            // posted through the view. The status "0" marks a manually entered
                            // pair.
                            mEdit_ipInterface.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    showHintDialog(ip_InterfaceStr, ip_webStr, "0");
                                }
                            }, 1500);
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                }.start();
                break;
            case R.id.tv_outView:
                mEdit_ipInterface.setCursorVisible(false);
                mEdit_ip_web.setCursorVisible(false);
                hintKbTwo(this);
                break;
            case R.id.lay_otherSwitch:
                selectOtherIp();
                break;
        }
    }

    /**
     * libStatus is stored as given alongside the addresses: "0" comes from the manual submit, and
     * "1" to "3" come from preset positions 0 to 2. Nothing is written unless the user confirms.
     * Cancel only dismisses, leaving the stored values and SConstant untouched.
     */
    private void showHintDialog(final String ip_InterfaceStr, final String ip_webStr, final String libStatus) {
        final CustomDialog customDialog = new CustomDialog(this, "", "\n切换环境需要重启app，是否\n确定切换？", "确定", "取消", false, false);
        customDialog.setCancelable(false);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();

                    // The fields are refreshed first so that a preset choice is visible during the
                    // delay before the process ends.
                    mEdit_ipInterface.setText(ip_InterfaceStr);
                    mEdit_ip_web.setText(ip_webStr);
                    SPUtils.put(CustomSetIpTestActivity.this, SConstant.File_Connect_Url, SConstant.Key_Connect_Url, ip_InterfaceStr);
                    SPUtils.put(CustomSetIpTestActivity.this, SConstant.File_Connect_WebUrl, SConstant.File_Connect_WebUrl, ip_webStr);

                    SPUtils.put(CustomSetIpTestActivity.this, SConstant.Key_Connect_Lib, SConstant.Key_Connect_Lib, libStatus);

                    hintKbTwo(CustomSetIpTestActivity.this);
                    //结束所有界面
                    mEdit_ipInterface.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QBCApplication.getInstance().finishAllActivity();
                            System.exit(0);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, 1000);

                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    private boolean checkData(String ip_interfaceStr, String ip_webStr) {
        boolean isOk = false;
        if (!StringUtils.isEmptyWithNullStr(ip_interfaceStr) && !StringUtils.isEmptyWithNullStr(ip_webStr)) {
            if (ip_interfaceStr.contains(HostHead1) || ip_interfaceStr.contains(HostHead2)) { // 可能含有http://
                if (ip_webStr.contains(HostHead1) || ip_webStr.contains(HostHead2)) { // 可能含有http://
                    isOk = true;
                } else {
                    isOk = false;
                    ToastUtil.showMessage("请检查H5输入地址的有效性");
                }
            } else {
                isOk = false;
                ToastUtil.showMessage("请检查平台接口输入地址的有效性");
            }
        } else {
            isOk = false;
            ToastUtil.showMessage("输入的地址不能为空");
        }
        return isOk;
    }

    private void selectOtherIp() {
        List<String> list = new ArrayList<>();
        list.add("正式库");
        list.add("test测试库");
        list.add("dev开发库");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position follows the order of the list built above, and any other position
                // does nothing. Presets go straight to the confirmation dialog without passing
                // through checkData.
                switch (position){
                    case 0: // 正式库
                        final String ip_InterfaceStr1 = "https://p-gateway.health-platform.example/";
                        final String ip_webStr1 = "https://medical-web.health-platform.example";
                        showHintDialog(ip_InterfaceStr1, ip_webStr1, "1");
                        break;
                    case 1: // test测试库
                        final String ip_InterfaceStr2 = "https://test-gateway.health-platform.example/";
                        final String ip_webStr2 = "https://test-web.health-platform.example";
                        showHintDialog(ip_InterfaceStr2, ip_webStr2, "2");
                        break;
                    case 2: // dev开发库
                        final String ip_InterfaceStr3 = "http://dev-gateway.health-platform.example/";
                        final String ip_webStr3 = "https://dev-h5.health-platform.example";
                        showHintDialog(ip_InterfaceStr3, ip_webStr3, "3");
                        break;
                }
            }
        }, list);
    }

    /**
     * 选择对话框
     *
     * @param listener 选中监听
     * @return SelectDialog
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is shown at once. selectOtherIp does not use the returned reference.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        dialog.show();
        return dialog;
    }
}
