/*
 * Base fragment that mirrors the screen base class but does not use the application's activity
 * list. onCreate reads the status bar height and inflates a detached empty-data view. initCreate
 * runs the four setup hooks in order and subscribes to EventBus, and onDestroy dismisses the
 * dialog and unsubscribes. Helpers that need a window go through the host activity and do nothing
 * while the fragment is detached.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ak.zjjk.zjjkqbc.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类：加载框、分页参数、空数据视图和状态栏高度。
 * 子类在 onCreateView 取得控件后调用 initCreate()，依次执行 init、initView、initData、initListener
 */
public abstract class QBCCommonFragment extends Fragment {

    /**
     * 分页：每页条数，以及“全部”列表的每页条数
     */
    public static final int PAGE_SIZE = 20;
    public static final int ALL_PAGE_SIZE = 100;

    /**
     * 当前页，从1开始
     */
    public int pageIndex = 1;

    /**
     * 列表的空数据视图
     */
    public View noDataView;

    /**
     * 状态栏高度(px)
     */
    public int statusBarHeight;

    private KProgressHUD progressDialog;

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment resources are available here because onCreate runs after attachment. A missing
        // system dimension leaves the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
    }

    protected void initCreate() {
        init();
        initView();
        initData();
        initListener();
        // Screens with @Subscribe methods get their events whether or not they call eventBusRegister themselves.
        eventBusRegister();
    }

    /**
     * 注册EventBus（onDestroy 时注销）
     */
    protected void eventBusRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (org.greenrobot.eventbus.EventBusException e) {
                // Some screens call this without @Subscribe methods of their own: nothing to register.
            }
        }
    }

    public void showProgressDialog() {
        // With no host, or a host that is finishing, there is no usable window for the dialog, so
        // the call is ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Created on first show and bound to the host activity attached at that moment.
            progressDialog = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(1)
                    .setDimAmount(0)
                    .setLabel("加载中");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 收起软键盘
     */
    public void hideKeyboard() {
        // Returns quietly when detached, because the focus, the window and the input manager all
        // come from the host.
        if (getActivity() == null) {
            return;
        }
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = getActivity().getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置所在窗口透明度（弹窗时变暗，1 为恢复）
     */
    public void backgroundAlpha(float bgAlpha) {
        if (getActivity() == null) {
            return;
        }
        // Dims the host's whole window, not just the fragment's area; for example 0.5f during a
        // popup and 1 to restore.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        // Unlike the screen base there is no application list to pop, so only the dialog and the
        // EventBus subscription are released.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
