/*
 * Provides a certificate management screen whose rows each start one action (download, update,
 * reset PIN, stamp setup, view info, keep or clear the saved PIN) by passing this activity to a
 * static method of YwqUtils. The remove row asks for confirmation in a popup first. After
 * confirmation it clears the certificate, shows a toast and closes the screen. onCreate sets the
 * layout before initCreate, so that the views initView looks up come from that layout. Those views
 * must exist before initListener attaches the click handlers. init only reads the SDK's current
 * server environment and logs it.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.values.EnvType;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class YwqActivity extends QBCCommonAppCompatActivity {
    QBCTitleView titleView;
    AutoRelativeLayout llXiazaizhengshu;
    AutoRelativeLayout llZhengshugengxin;
    AutoRelativeLayout llChongzhimima;
    AutoRelativeLayout llQianzhangpeizhi;
    AutoRelativeLayout llZhengshuxinxi;
    AutoRelativeLayout llYichuzhengshu;
    AutoRelativeLayout ll_zhengshumainmi;
    AutoRelativeLayout ll_zhengshumainmi_off;
    ImageView iv;
    /**
     * Static so the confirm listener can reach the popup created in the same click. Each tap on
     * the remove row builds a new popup and replaces the reference held here.
     */
    public static QBCBasePop zjjkPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initCreate, because the findViewById calls in initView search this
        // layout.
        setContentView(R.layout.qbc_activity_ywq_beijing);
        initCreate();
    }


    @Override
    protected void init() {
        // 读取当前服务环境
        EnvType serverEnvType = BJCASDK.getInstance().getServerEnvType();
        // The environment is only logged; nothing on this screen branches on it.
        Log.e("YwqActivity", "init: " + serverEnvType);

    }

    @Override
    protected void initView() {
        // findViewById returns null for an id missing from the layout, and the matching
        // setOnClickListener in initListener would then throw a NullPointerException.
        titleView = findViewById(R.id.title_view);
        iv = findViewById(R.id.iv);
        llXiazaizhengshu = findViewById(R.id.ll_xiazaizhengshu);
        llZhengshugengxin = findViewById(R.id.ll_zhengshugengxin);
        llChongzhimima = findViewById(R.id.ll_chongzhimima);
        llQianzhangpeizhi = findViewById(R.id.ll_qianzhangpeizhi);
        llZhengshuxinxi = findViewById(R.id.ll_zhengshuxinxi);
        llYichuzhengshu = findViewById(R.id.ll_yichuzhengshu);
        ll_zhengshumainmi = findViewById(R.id.ll_zhengshumainmi);
        ll_zhengshumainmi_off = findViewById(R.id.ll_zhengshumainmi_off);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // 证书下载
        llXiazaizhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row hands the activity to YwqUtils as its context; the result of the
                // certificate operation is handled there, not here.
                YwqUtils.certDown(YwqActivity.this);
            }
        });
        // 证书更新
        llZhengshugengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YwqUtils.certUpdate(YwqActivity.this);
            }
        });
        // 重置密码
        llChongzhimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YwqUtils.certResetPin(YwqActivity.this);
            }
        });
        // 签章配制
        llQianzhangpeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YwqUtils.drawStamp(YwqActivity.this);
            }
        });
        // 证书信息
        llZhengshuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YwqUtils.showCert(YwqActivity.this);
            }
        });
        // 移除证书
        llYichuzhengshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is set before the popup is wired. The buttons are configured
                // afterward, while it is already showing.
                zjjkPop = new QBCBasePop(YwqActivity.this);
                zjjkPop.neirong.setText("是否确定清除本地证书");
                zjjkPop.showPopupWindow();
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before finish so it is not left attached to the
                        // closing activity. The clear, the toast and the finish then run in that
                        // order.
                        zjjkPop.dismiss();
                        YwqUtils.clearCert(YwqActivity.this);
                        ToastCenterUtils.toastCentershow(YwqActivity.this, "证书清除成功");
                        YwqActivity.this.finish();
                    }
                });
                zjjkPop.queding.setText("确定");
                // Only the cancel button's label is set here; what it does on tap comes from
                // QBCBasePop.
                zjjkPop.close.setText("取消");
                zjjkPop.showPopupWindow();
            }
        });
        // These two rows form a pair: one keeps the certificate PIN, the other clears the locally
        // kept PIN.
        ll_zhengshumainmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保持证书密码
                YwqUtils.keepPin(YwqActivity.this);
            }
        });
        ll_zhengshumainmi_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除本地证书密码
                YwqUtils.clearPin(YwqActivity.this);

            }
        });
    }

}
