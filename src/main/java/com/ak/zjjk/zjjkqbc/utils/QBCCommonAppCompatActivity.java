/*
 * Base screen for subclasses. onCreate adds the screen to the application's activity list, styles
 * the status bar, reads the font scale and status bar height, and inflates a detached empty-data
 * view. onDestroy reverses the list registration. Subclasses then call initCreate, which runs
 * their four setup hooks in a fixed order and subscribes the screen to EventBus. The progress
 * dialog is created the first time it is shown and dismissed on destroy.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类：入栈/出栈、白色状态栏、加载框、分页参数和空数据视图。
 * 子类在 setContentView 之后调用 initCreate()，依次执行 init、initView、initData、initListener
 */
public abstract class QBCCommonAppCompatActivity extends AppCompatActivity {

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
     * 状态栏高度(px)，全屏页面用它给顶部占位
     */
    public int statusBarHeight;

    /**
     * 系统字体缩放
     */
    public float fontScale;

    private KProgressHUD progressDialog;

    /**
     * 获取控件
     */
    protected abstract void init();

    /**
     * 设置控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QBCApplication.getInstance().addActivity(this);
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows(this);
        fontScale = getResources().getConfiguration().fontScale;
        // getIdentifier returns 0 when the system dimension is missing, which leaves
        // statusBarHeight at 0 instead of throwing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Inflated with no parent, so it can later be handed to a list adapter or added to any
        // container.
        noDataView = View.inflate(this, R.layout.qbc_common_nodata, null);
    }

    /**
     * 打开页面
     */
    public static void toActivity(Context mContext, Class<?> cls) {
        // Uses a plain explicit intent with no extras or flags.
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    protected void initCreate() {
        // Views are found in init before initView configures them; listeners are attached last,
        // after the first data request.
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

    protected void initProgressDialog() {
        progressDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0)
                .setLabel("加载中");
    }

    public void showProgressDialog() {
        // A finishing activity has no usable window for the dialog, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            initProgressDialog();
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
        View view = getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies this window's token, so the
            // keyboard can still be hidden.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置窗口透明度（弹窗时变暗，1 为恢复）
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to the whole window, for example 0.5f while a popup is shown and 1 to
        // restore it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog first keeps its window from outliving the activity. Unregistering
        // stops events from reaching a destroyed screen, and popActivity pairs with addActivity in
        // onCreate.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        QBCApplication.getInstance().popActivity(this);
        super.onDestroy();
    }
}
