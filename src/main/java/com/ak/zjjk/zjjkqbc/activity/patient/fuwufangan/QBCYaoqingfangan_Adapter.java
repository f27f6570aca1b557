/*
 * Binds each plan of a QBCPlanusersimplelistBean list to a row that shows its scene name and a
 * round icon read from the plan's images JSON. Unlike the add-plan adapter, it shows no user
 * count.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class QBCYaoqingfangan_Adapter extends BaseQuickAdapter<QBCPlanusersimplelistBean.ListBean, AutoViewHolder> {

    public QBCYaoqingfangan_Adapter(List<QBCPlanusersimplelistBean.ListBean> data) {
        super(R.layout.qbc_yaoqingfangan_adapter_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPlanusersimplelistBean.ListBean item) {
        String fanganName = "";
        if (!StringUtils.isBlank(item.getSceneName())) {
            fanganName = item.getSceneName();
        }

        helper.setText(R.id.fangan_name, fanganName);
        //图标
        String canshu = item.getImages();
        String fanganIcon = "";
        try {
            // Only an "icon" key inside a valid JSON object sets the URL. Anything else, including
            // null images, leaves it empty for the image loader.
            JSONObject mObj = new JSONObject(canshu);
            if (mObj.has("icon")){
                fanganIcon = mObj.getString("icon");
            }
        } catch (Exception e) {
        }
        // 加载图片
        ImageView imageView = helper.getView(R.id.fuwufangan_iv);
        QBCGlideUtils.loadRoundCircleImage_fangan(mContext, fanganIcon, imageView);
    }
}
