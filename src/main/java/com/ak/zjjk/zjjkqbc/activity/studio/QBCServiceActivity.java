/*
 * Lists the doctor's consultation services and lets the doctor switch each one on or off, toggle
 * its automatic continuation or open its reception schedule. The presenter loads the list into the
 * adapter. Every switch tap sends one change request through the presenter and, on success,
 * fetches the whole list again, so the rows show the server's state rather than a local edit. The
 * presenter is created in init and the adapter in initData, and both must exist before the first
 * onResume starts a load.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

/**
 * Service management: the consultation services the doctor may offer, each with its on/off switch;
 * the continuation service also has the automatic-continuation switch, and the reception-time
 * entries open the schedule of a service. The list is reloaded on every return to the screen.
 */
public class QBCServiceActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_RecyclerView;
    QBCFwglAdapter qbcFwglAdapter;
    QBCStudio_Presenter qbcStudio_presenter;

    /**
     * Takes the target class from the caller and adds no extras; the screen needs none, because it
     * loads everything itself.
     */
    public static void toActivityQBCServiceActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_service);
        initCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void init() {
        qbcStudio_presenter = new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
    }

    @Override
    protected void initData() {
        qbcFwglAdapter = new QBCFwglAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(qbcFwglAdapter);
    }

    @Override
    protected void initListener() {
        qbcFwglAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, so item is the row whose child was tapped; the
                // branches below choose only by the tapped view's id.
                QBCFtglBean item = qbcFwglAdapter.getData().get(position);
                if (view.getId() == R.id.fwgl_tw || view.getId() == R.id.fwgl_fz) {
                    // Service switch: modify_fwgl sends the opposite of the current flag.
                    showProgressDialog();
                    qbcStudio_presenter.modify_fwgl(item, reload());
                } else if (view.getId() == R.id.fwgl_zdxf) {
                    // Automatic continuation only applies while the service is on. modify_fzxf
                    // inverts both flags, so it is given the service as off to keep it on.
                    if (!"1".equals(item.getEnabledFlag())) {
                        // With the service off, the tap is ignored silently: no dialog, no request
                        // and no toast.
                        return;
                    }
                    // A Gson round trip gives an independent copy, so forcing its flag to "0"
                    // leaves the listed row untouched; if the request fails, the list still shows
                    // the service as on.
                    QBCFtglBean copy = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(item), QBCFtglBean.class);
                    copy.setEnabledFlag("0");
                    showProgressDialog();
                    qbcStudio_presenter.modify_fzxf(copy, reload());
                } else if (view.getId() == R.id.tv_jzsj_tw || view.getId() == R.id.tv_jzsj_fz) {
                    Intent intent = new Intent(QBCServiceActivity.this, QBCFwglJzsjActivity.class);
                    intent.putExtra("serviceCode", item.getServiceCode());
                    // The schedule screen gets both the raw code and the display name returned by
                    // servicename.
                    intent.putExtra("serviceName", servicename(item.getServiceCode()));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a fresh callback for each change request. Success dismisses the dialog and calls
     * getData, which shows the dialog again for the reload. Failure only shows a toast and leaves
     * the list as it was, so a failed switch keeps its previous state on screen.
     */
    private SubscriberNetWork<Object> reload() {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                getData();
            }
        };
    }

    /**
     * Fetches the full service list on each call; there is no paging, and setNewData replaces all
     * rows.
     */
    public void getData() {
        showProgressDialog();
        qbcStudio_presenter.uid_ffgl(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The TypeToken carries the generic List type that erasure would otherwise drop,
                // so Gson builds QBCFtglBean elements rather than maps; o.toString() is the JSON
                // text that gets parsed.
                List<QBCFtglBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCFtglBean>>() {
                }.getType());
                qbcFwglAdapter.setNewData(list);
            }
        });
    }

    /**
     * The service names the list shows, for the schedule screen's title.
     */
    private String servicename(String serviceCode) {
        // Matching is exact and case-sensitive, with the constant on the left so that a null code
        // falls through; a code not listed here, or null, gives an empty name and so a blank
        // title.
        if ("FAMILY_CONSULT".equals(serviceCode)) {
            return "家庭问诊";
        } else if ("GRAPHIC_CONSULT".equals(serviceCode)) {
            return "图文问诊";
        } else if ("VOICE_CONSULT".equals(serviceCode)) {
            return "语音问诊";
        } else if ("VIDEO_CONSULT".equals(serviceCode)) {
            return "视频问诊";
        } else if ("NURSE_CONSULT".equals(serviceCode)) {
            return "护理咨询";
        } else if ("CONTINUATION_CONSULT".equals(serviceCode)) {
            return "复诊续方";
        }
        return "";
    }
}
