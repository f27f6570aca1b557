/*
 * Start-up screen that holds the app behind a one-time agreement prompt, then checks for an update
 * and routes to the main or login screen. onCreate sets up the window bars and calls init. When
 * the stored agreement flag is true, init runs initView, initData and initListener at once;
 * otherwise it shows the agreement popup 500 ms later and runs them only after the user agrees.
 * initView must run before initData, because setupdate uses the presenter and update manager it
 * creates. The version check ends in updateComplte unless the server reports status 1 or 2; in
 * that case the update manager's callback decides between an error popup that ends the process and
 * updateComplte.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUpdateManager;
import com.example.myim.QBCImSingleBean;
import com.github.fenlaza.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCIndexActivity extends QBCCommonAppCompatActivity {
    /**
     * Created in initView and used by setupdate, so it stays null until the agreement has been
     * accepted.
     */
    private QBCIndex_Presenter mQBCIndex_Presenter;
    /**
     * Last version-check response parsed in setupdate; stays null until a response with a
     * non-blank body arrives.
     */
    private QBCCheckUpdateBean checkUpdateBean = null;
    /**
     * Also created in initView; its callback handles download or permission failures and otherwise
     * continues to updateComplte.
     */
    private QBCUpdateManager mQBCUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_index);
        // Set on the shared IM singleton before the front-of-task check, so it runs even when this
        // activity finishes at once.
        QBCImSingleBean.getInstance().STATUS_NORMAL = 1;
        // When the launch only brought an existing task to the front, this copy closes instead of
        // repeating the agreement and update flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setbar();
        init();
    }
    /**
     * Makes the status bar white and draws the layout behind the status and navigation bars. API
     * 19–20 only get the translucent flags. From API 21 those flags are cleared again, because
     * setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
     * translucent status flag cleared.
     */
    public void setbar(){
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            //透明状态栏
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            //需要移除两个flag状态栏透明
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
            // 设置状态栏底色颜色
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION let content extend under both bars,
            // LAYOUT_STABLE keeps the insets fixed, and LIGHT_STATUS_BAR asks for dark icons so
            // they show on the white bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);//底色颜色
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void init() {
        // The flag lives in the qbcConfig preferences and defaults to false, so a first install or
        // cleared data always takes the popup branch; both agree buttons write it as true.
        if ((Boolean) SPUtils.get(this, "qbcConfig", "SP_FILE_Agreement", false)) {
            initView();
            initData();
            initListener();
        } else {
            // The Handler binds to the looper of the calling thread, here the main thread from
            // onCreate, and the 500 ms delay shows the popup after onCreate has returned rather
            // than inside it.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    final QBCBasePop basePop = new QBCBasePop(QBCIndexActivity.this);
                    basePop.showPopupWindow();
                    String content = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”，我们需要收集你的设备信息、操作日志等个入信息。你可以在我的-设置中查看管理你的授权。你可阅读《用户协议》，《隐私政策》了解详细信息。如你同意，请点击同意开始接受我们的服务。";

                    SpannableString mSpannableString = new SpannableString(content);
                    // Opens the /protocol page with protocolType 1 for the 《用户协议》 link; span2
                    // below does the same with 2 for 《隐私政策》. updateDrawState drops the underline
                    // the default link style adds.
                    ClickableSpan span1 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("protocolType", "1");
                            QBCUrlH5Config.toBrowser(QBCIndexActivity.this, "/protocol",map);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);// 去掉下划线
                        }
                    };
                    ClickableSpan span2 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("protocolType", "2");
                            QBCUrlH5Config.toBrowser(QBCIndexActivity.this, "/protocol",map);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);// 去掉下划线
                        }
                    };
                    // Each bracketed title is 6 chars long (two brackets plus four characters), so
                    // indexOf(...) + 6 ends the span just after the closing bracket. indexOf finds
                    // the 《》 forms, not the earlier “” quoted names, so only the later titles
                    // become links; if the text changes and a title is missing, indexOf gives -1
                    // and setSpan throws.
                    mSpannableString.setSpan(span1, content.indexOf("《用户协议》"), content.indexOf("《用户协议》") + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mSpannableString.setSpan(span2, content.indexOf("《隐私政策》"), content.indexOf("《隐私政策》") + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Separate ForegroundColorSpan objects are needed because one span object can
                    // be attached only once; calling setSpan again with the same object moves it.
                    ForegroundColorSpan blue = new ForegroundColorSpan(Color.BLUE);
                    mSpannableString.setSpan(blue, content.indexOf("《用户协议》"), content.indexOf("《用户协议》") + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan blue2 = new ForegroundColorSpan(Color.BLUE);
                    mSpannableString.setSpan(blue2, content.indexOf("《隐私政策》"), content.indexOf("《隐私政策》") + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    basePop.neirong.setText(mSpannableString);
                    // LinkMovementMethod is what makes the ClickableSpans respond to taps; the
                    // transparent highlight removes the colored box drawn over a link while it is
                    // pressed.
                    basePop.neirong.setMovementMethod(LinkMovementMethod.getInstance());
                    basePop.neirong.setHighlightColor(Color.TRANSPARENT);
                    basePop.close.setText("暂不使用");
                    basePop.queding.setText("同意");
                    // Declining does not exit straight away: it swaps in a second popup saying
                    // that agreement is required, which offers either exit or a last chance to
                    // agree.
                    basePop.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            basePop.dismiss();
                            final QBCBasePop basePop1 = new QBCBasePop(QBCIndexActivity.this);
                            basePop1.showPopupWindow();
                            String content = " 根据现行要求,您需要同意用户协议和隐私政策,才能继续使用咱家健康APP";
                            basePop1.neirong.setText(content);
                            basePop1.neirong.setMovementMethod(LinkMovementMethod.getInstance());
                            basePop1.neirong.setHighlightColor(Color.TRANSPARENT);
                            basePop1.close.setText("退出应用");
                            basePop1.queding.setText("同意");
                            basePop1.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePop1.dismiss();
                                    // finish closes this screen and System.exit(0) then ends the
                                    // whole process.
                                    QBCIndexActivity.this.finish();
                                    System.exit(0);
                                }
                            });
                            basePop1.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePop1.dismiss();
                                    // Saved before initialisation so later launches skip both
                                    // popups; this path runs the same three steps as the first
                                    // popup's agree button.
                                    SPUtils.put(QBCIndexActivity.this, "qbcConfig", "SP_FILE_Agreement", true);
                                    initView();
                                    initData();
                                    initListener();
                                }
                            });
                        }
                    });
                    basePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            basePop.dismiss();
                            SPUtils.put(QBCIndexActivity.this, "qbcConfig", "SP_FILE_Agreement", true);
                            initView();
                            initData();
                            initListener();
                        }
                    });
                    // Returning false lets the Handler's own handleMessage run too, which does
                    // nothing for a Handler built only from a callback.
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    protected void initView() {
        mQBCIndex_Presenter = new QBCIndex_Presenter(this);

        // The callback receives a status string. Any value containing "fail" shows an error popup:
        // "fail2" gives the download-failure message and every other failure gives the
        // storage-permission message. Any value without "fail" continues to updateComplte.
        mQBCUpdateManager = new QBCUpdateManager(QBCIndexActivity.this, new QBCUpdateManager.DownCallBackInterface() {
            @Override
            public void DownCallBackInterface(String params, Context mContext) {
                if (params.contains("fail")) {
                    final QBCBasePop mZJJKPop = new QBCBasePop(QBCIndexActivity.this);
                    mZJJKPop.showPopupWindow();
                    String neirong = "获取存储权限失败，不能安装更新";
                    if (params.equals("fail2")) {
                        neirong = "下载失败，请检查网络环境";
                    }
                    mZJJKPop.neirong.setText(neirong);
                    mZJJKPop.close.setText("关闭");
                    mZJJKPop.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mZJJKPop.dismiss();
                        }
                    });
                    // 去设置 opens this app's system details page and then dismisses the popup, which
                    // fires the dismiss listener below, so the process is killed right after the
                    // settings screen is launched.
                    mZJJKPop.queding.setText("去设置");
                    mZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If startActivity throws, the exception is swallowed and dismiss is
                            // skipped, so the popup stays open.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                mZJJKPop.dismiss();
                            } catch (Exception e) {

                            }

                        }
                    });
                    // Any dismissal, whether from 关闭 or after opening settings, kills the process,
                    // so an update failure always ends the app.
                    mZJJKPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            try {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    updateComplte();
                }
            }
        });
    }

    /**
     * 初始化版本
     */
    public void setupdate() {
        // The result arrives on the main thread because the presenter observes on
        // AndroidSchedulers.mainThread, so the UI calls below need no thread switch.
        mQBCIndex_Presenter.getVersionInfo(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Example: a response that parses to status "2" opens the update dialog. Any other
                // status, a blank status, a blank body or a network error goes straight to
                // updateComplte.
                String datajson = o.toString();
                if (!StringUtils.isBlank(datajson)) {
                    checkUpdateBean = GsonUtils.getGson().fromJson(datajson, QBCCheckUpdateBean.class);
                    if (checkUpdateBean != null&&!StringUtils.isBlank(checkUpdateBean.getStatus())) {
                        if (checkUpdateBean.getStatus().equals("1") || checkUpdateBean.getStatus().equals("2")) {
                            // This branch does not call updateComplte; moving on is left to the
                            // update manager, whose callback in initView either reports a failure
                            // or continues to updateComplte.
                            mQBCUpdateManager.openUpdateDialog(checkUpdateBean);
                        } else {
                            updateComplte();
                        }
                    } else {
                        updateComplte();
                    }
                } else {
                    updateComplte();
                }

            }

            @Override
            public void showErrorInfo(String s) {
                updateComplte();
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on initView having run first, since setupdate uses both objects it creates.
        setupdate();
    }

    @Override
    protected void initListener() {
        
    }

    /**
     * 跳转到主页或登录页
     */
    public void updateComplte() {
        // A zero delay still posts the routing to the end of the main-thread queue, so it runs
        // after the caller's current callback finishes rather than inside it.
        new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Logged-in users go to the main screen; everyone else goes to the login screen.
                if (QBCLoginStates.haslogin(QBCIndexActivity.this)){
                    goMain();
                }else {
                    QBCLoginActivity.toActivity(QBCIndexActivity.this,QBCLoginActivity.class);
                }
                return false;
            }
        }).sendEmptyMessageDelayed(0, 0);
    }
    public void goMain() {
        QBCMainActivity.toActivity(this, QBCMainActivity.class);
    }
}
