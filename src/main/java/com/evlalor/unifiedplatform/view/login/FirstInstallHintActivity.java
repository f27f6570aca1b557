/*
 * Shows a notice on first install and waits for the user to accept or decline it. onCreate binds
 * the three views and fills the notice EditText with text in which the two agreement titles are
 * clickable links to web pages. It then wires both buttons to onClick. Agreeing, directly or
 * through the follow-up dialog, saves the first-install flag and posts a sticky
 * AgreeAskPermissionEvent, so a subscriber registered later still receives it, then closes the
 * page. Declining opens a dialog whose second button closes the activities and ends the process.
 */
package com.evlalor.unifiedplatform.view.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.AgreeAskPermissionEvent;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 第一次安装提示页
 */
public class FirstInstallHintActivity extends Activity implements View.OnClickListener {
    private TextView mTv_agree;
    private TextView mTv_unAgree;
    private EditText mEditContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the ids, and initData uses mEditContent,
        // so these three calls must stay in this order.
        setContentView(R.layout.activity_first_install_hint);
        initView();
        initData();
        initListener();
    }
    protected void init() {

    }
    protected void initView() {
        mTv_agree = (TextView) findViewById(R.id.tv_agree);
        mTv_unAgree = (TextView) findViewById(R.id.tv_unAgree);
        mEditContent = (EditText) findViewById(R.id.editContent);
    }

    protected void initData() {
        String textContent="为了给您提供更加优质、便捷的医疗服务，我们升级了相应的服务功能；同时根据最新监管政策的要求，我们更新了《用户协议》和《隐私政策》，尽力保护您的个人信息安全，特向您说明如下：\n" +
                "1. 在您使用我们的产品或服务过程中，为向您提供相关核心功能，我们可能会收集、使用与您有关的必要信息；\n" +
                "2.基于您的明示授权，我们可能会获取您的设备信息（包括设备名称、设备型号、MAC地址及IMEI、设备识别码等）、读写权限（用于访问您设备的图片、文件等信息）、语音（用于访问您的麦克风进行语音服务）、相机（用于照片、视频拍摄等功能）等相关软件权限，您有权拒绝或取消授权；\n" +
                "3. 我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4. 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "5. 您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n" +
                "\n" +
                "若您同意，请点击“同意”并开始接受我们的服务。";
        // lastIndexOf returns -1 when a phrase is missing, and setSpan would then throw, so both
        // titles must stay inside textContent. Each span covers four characters, which is the
        // length of each title without its brackets.
        int startPos=textContent.lastIndexOf("隐私政策");
        int startPos2=textContent.lastIndexOf("用户协议");
        ClickableSpan clickSpan = new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                // The privacy-policy span requests type=2 and the user-agreement span requests
                // type=1. Both pass the relative path and SConstant.Web_HOST to NetUtils.Judgeurl
                // and open the result through MyIntentUtil.WebActivity.
                String webUrl="/nurseVisitAgreement?type=2";
                webUrl=NetUtils.Judgeurl(webUrl,SConstant.Web_HOST);
                LogUtil.e("--新开web页面(隐私政策)的url ： " +webUrl );
                MyIntentUtil.WebActivity(FirstInstallHintActivity.this , webUrl ,false);
            }
        };
        ClickableSpan clickSpan2 = new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                String webUrl="/nurseVisitAgreement?type=1";
                webUrl=NetUtils.Judgeurl(webUrl,SConstant.Web_HOST);
                LogUtil.e("--新开web页面(用户协议)的url ： " +webUrl );
                MyIntentUtil.WebActivity(FirstInstallHintActivity.this , webUrl ,false);
            }
        };
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(textContent);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would ignore
        // taps.
        mEditContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The click span is inclusive at both ends while the color span excludes its end, so text
        // inserted right after a title would join the link but not take its color.
        spanStringBuilder.setSpan(clickSpan, startPos, startPos+4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_397aff)), startPos, startPos+4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStringBuilder.setSpan(clickSpan2, startPos2, startPos2+4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_397aff)), startPos2, startPos2+4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mEditContent.setText(spanStringBuilder);

        LogUtil.e("--- FirstInstallHintActivity initData");
    }

    protected void initListener() {
        mTv_agree.setOnClickListener(this);
        mTv_unAgree.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both the enter and the exit animation turns off the closing transition.
        overridePendingTransition(0,0);
        super.onStop();
    }

    /**
     * 退出提示
     */
    private void showHintDialog(){
        String msg="根据现行要求，您需要同意本隐私政策，才能继续使用全病程服务APP";
        final CustomDialog customDialog = new CustomDialog(this, "",
                msg, "同意", "退出应用", false, false);
        customDialog.show();
        // With cancelable set to false, tapping outside the dialog or pressing Back cannot dismiss
        // it, so the user must pick one of its two buttons.
        customDialog.setCancelable(false);

        // 设置按钮回调处理
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if(customDialog!=null){
                    customDialog.dismiss();
                    // These are the same steps as the agree button in onClick: the flag is saved
                    // before the sticky event is posted and before the page finishes.
                    MySpManger.saveFirstInstallFlag(FirstInstallHintActivity.this);
                    EventBus.getDefault().postSticky(new AgreeAskPermissionEvent());
                    FirstInstallHintActivity.this.finish();
                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null){
                    customDialog.dismiss();
                    FirstInstallHintActivity.this.finish();
                    // After this page finishes, QBCApplication.finishAllActivity is called and
                    // System.exit(0) then terminates the process.
                    QBCApplication.getInstance().finishAllActivity();
                    System.exit(0);
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the notice cannot be skipped without a choice. Other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Disagree does not close the page; it asks again through showHintDialog, so leaving
            // the page always goes through an explicit choice.
            case R.id.tv_agree:
                MySpManger.saveFirstInstallFlag(FirstInstallHintActivity.this);
                EventBus.getDefault().postSticky(new AgreeAskPermissionEvent());
                finish();
                break;
            case R.id.tv_unAgree:
                showHintDialog();
                break;
            default:
                break;
        }
    }
}
