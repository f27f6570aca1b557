/*
 * Base activity that the app's screens extend. It gives them helpers for the status bar and
 * immersive layout, a way to hide the soft keyboard, and one progress dialog per activity that is
 * created lazily and then reused. Shows and dismissals of that dialog are posted to the UI thread.
 * onCreate adds the activity to QBCApplication's list, and onDestroy unregisters it from EventBus
 * and removes it from that list, so subclasses must call super in both. Subclasses fill in four
 * setup hooks and call them themselves.
 */
package com.evlalor.unifiedplatform.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.baidu.ocr.ui.R;
import com.evlalor.unifiedplatform.utils.AndroidWorkaround;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StatusBarUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.widget.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

	/**
	 * Built on first use by initProgressDialog and then reused, so later calls with different text
	 * never change its message.
	 */
	protected CustomProgressDialog progressDialog;

	public void failRefresh(String msg){
		ToastUtil.showMessage(msg);
	}

	/**
	 * 布局充满全屏，并且不遮挡statusBar ，并且适配有虚拟按键手机屏幕的高度
	 */
	protected void setImmerseLayout() {

		StatusBarUtil.transparencyBar(this);
		// The content view is adjusted only when AndroidWorkaround reports a navigation bar on the
		// device.
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
			AndroidWorkaround.assistActivity(
					findViewById(android.R.id.content));
		}

	}

	/**
	 * 设置StatusBar颜色并使用深色状态栏文字
	 */
	protected void setStatusBarTextColor_Black(){
		setStatusBarView(R.color.colorPrimary);
		// The type returned by the one-argument call is passed straight to the two-argument
		// overload.
		int type = StatusBarUtil.StatusBarLightMode(this);
		StatusBarUtil.StatusBarLightMode(this, type);
	}

	protected void setStatusBarTransparent(){
		setStatusBarView(com.example.myim.R.color.transparent);
		int type = StatusBarUtil.StatusBarLightMode(this);
		StatusBarUtil.StatusBarLightMode(this, type);
	}


	/**
	 * 沉浸设置，布局延伸到状态栏下方
	 */
	protected void setBottomBar(){
		View decorView = getWindow().getDecorView();
		// Only this flag is set, so it replaces any other system UI flags already on the decor
		// view.
		int uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		decorView.setSystemUiVisibility(uiOptions);
	}

	/**
	 * 设置StatusBar背景颜色
	 */
	public void setStatusBarView(int color){
		StatusBarUtil.setStatusBarColor(this, color);
	}



	/**
	 * 设置底部导航栏
	 */
	public void setAutoBottomView(){

		Window window = getWindow();
		// On 5.0 and up the window draws a black status bar itself while the layout extends
		// beneath it. On 4.4 both bars become translucent instead. Below 4.4 nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.BLACK);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

	}

	/**
	 * The context is used only to get the input service; the focused view comes from this
	 * activity. Nothing happens when no view has focus or the focused view has no window token.
	 */
	public void hintKbTwo(Context context) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void initProgressDialog(String showContent) {
		// Returns without change when the dialog already exists. Otherwise it builds the dialog
		// with the custom animation on a fully transparent window background.
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(this, showContent,
					com.ak.zjjk.zjjkqbc.R.drawable.customprogress_dialog_anim);
			ColorDrawable colorDrawable = new ColorDrawable(Color
					.argb(0, 0, 0, 0));
			progressDialog.getWindow().setBackgroundDrawable(colorDrawable);
		}
	}

	/**
	 * The isShowing check runs on the calling thread and the show is posted to the UI thread. An
	 * exception from show is logged, not thrown.
	 */
	public void showProgressDialog() {
		if (progressDialog == null) {
			initProgressDialog("加载中...");
		}
		if (!progressDialog.isShowing()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						progressDialog.show();
						progressDialog.setCanceledOnTouchOutside(false);
					} catch (Exception e) {
						LogUtil.e(e.getMessage());
					}
				}
			});
		}
	}

	/**
	 * The given text is used only if this call creates the dialog; an existing dialog keeps its
	 * first text.
	 */
	public void showProgressDialog(final String showContent) {
		if (progressDialog == null) {
			initProgressDialog(showContent);
		}
		if (!progressDialog.isShowing()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						progressDialog.show();
						progressDialog.setCanceledOnTouchOutside(false);
					} catch (Exception e) {
						LogUtil.e(e.getMessage());
					}
				}
			});
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			// Does nothing if the dialog was never created or is already hidden; the check runs
			// on the UI thread, after a show posted before it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					} catch (Exception e) {
						LogUtil.e(e.getMessage());
					}
				}
			});
		}
	}

	/**
	 * 各个实现类中初始化一些数据
	 */
	protected abstract void init();
	/**
	 * 实现类中进行子控件的绑定
	 */
	protected abstract void initView();
	/**
	 * 各个实现类中初始化一些数据
	 */
	protected abstract void initData();
	/**
	 * 对初始化后的各个子控件，加入监听器
	 */
	protected abstract void initListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with popActivity in onDestroy.
		QBCApplication.getInstance().addActivity(this);
		LogUtil.e("onCreate --- "+this.getLocalClassName());
	}

	/**
	 * Each call resets the configuration to defaults. For example, a system font scale of 1.3
	 * becomes 1.0, so text sizes ignore the user's setting.
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		// 新建一个Configuration
		Configuration configuration = new Configuration();
		// 将Configuration设置为手机默认的状态
		configuration.setToDefaults();
		// 将当前的资源按照默认的状态来显示
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The unregister happens for every subclass, registered or not.
		EventBus.getDefault().unregister(this);
		QBCApplication.getInstance().popActivity(this);

	}
}
