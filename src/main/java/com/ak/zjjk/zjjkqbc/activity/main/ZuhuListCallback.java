/*
 * Receives the tenant list that ZuhuClickListener requested. It marks the tenant matching the
 * logged-in uid as selected and shows the list in a dropdown popup under the fragment's
 * yisheng_keshi view, dimming the background while the popup is open. A row tap goes to
 * ZuhuItemClickListener, and closing the popup goes to ZuhuDismissListener. A null or empty list,
 * or a failed request, only closes the progress dialog.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;

import java.util.List;

import org.json.JSONException;

class ZuhuListCallback extends SubscriberNetWork<Object> {
    final ZuhuClickListener clickListener;

    ZuhuListCallback(ZuhuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void showErrorInfo(String s) {
        clickListener.fragment.dismissProgressDialog();
        ToastCenterUtils.toastCentershow(s);
    }

    @Override
    public void showNetResult(Object o) throws JSONException {
        String datajson = o.toString();
        // ZuhuListTypeToken supplies the generic List<QBCListTenantBean> type, so Gson builds
        // typed beans rather than maps.
        List<QBCListTenantBean> listBeans = GsonUtils.getGson().fromJson(datajson, new ZuhuListTypeToken(this).getType());
        // Sets or clears issel on every entry, so exactly the tenants whose uid equals the stored
        // user's uid show the tick.
        for (int i = 0; listBeans != null && i < listBeans.size(); i++) {
            if (listBeans.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(clickListener.fragment.getActivity()).getUid())) {
                listBeans.get(i).issel = true;
            } else {
                listBeans.get(i).issel = false;
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            clickListener.fragment.dismissProgressDialog();

            View contentView = LayoutInflater.from(clickListener.fragment.getActivity()).inflate(R.layout.qbc_pop_shouye_zuhulist, null, false);
            // Passing true makes the popup focusable, so it can take key events such as back.
            PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background drawable is set so that back presses and outside taps can
            // close the window.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));//响应back等按键
            window.setOutsideTouchable(true);// 点击外部可关闭
            window.setTouchable(true);
            // The popup is shown first and the background dimmed afterwards. The dismiss listener
            // set next resets the alpha to 1.
            window.showAsDropDown(clickListener.fragment.yisheng_keshi, 0, 0);
            clickListener.fragment.backgroundAlpha(0.7f);
            window.setOnDismissListener(new ZuhuDismissListener(this));
            contentView.findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });

            RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(clickListener.fragment.getActivity()));
            QBCHome_Zuhu_Adapter mQBCHome_Zuhu_Adapter = new QBCHome_Zuhu_Adapter(listBeans);
            mRecyclerView.setAdapter(mQBCHome_Zuhu_Adapter);

            // The listener gets the window, so it can close the popup, and the same list as the
            // adapter, so positions line up.
            mQBCHome_Zuhu_Adapter.setOnItemChildClickListener(new ZuhuItemClickListener(this, window, listBeans));


        } else {
            clickListener.fragment.dismissProgressDialog();
        }
    }
}
