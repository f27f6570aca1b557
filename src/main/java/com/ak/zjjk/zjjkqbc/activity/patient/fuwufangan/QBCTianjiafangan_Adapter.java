/*
 * Binds one scene to each row of the add-plan list: its name, how many people use it, and a round
 * icon whose URL is read from the scene's images JSON. Blank fields fall back to fixed text before
 * binding.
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

public class QBCTianjiafangan_Adapter extends BaseQuickAdapter<QBCUserscenelistBean, AutoViewHolder> {

    public QBCTianjiafangan_Adapter(List<QBCUserscenelistBean> data) {
        super(R.layout.qbc_tianjiafangan_adapter_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCUserscenelistBean item) {
        String fanganName = "";
        // A blank name shows as empty and a blank count shows as 0, so such a row reads "(0人在用)".
        String fangannum = "0";
        if (!StringUtils.isBlank(item.getSceneName())) {
            fanganName = item.getSceneName();
        }
        if (!StringUtils.isBlank(item.getCount())) {
            fangannum = item.getCount();
        }

        helper.setText(R.id.fangan_name, fanganName);
        helper.setText(R.id.fangan_count, "(" + fangannum + "人在用)");
        //图标
        String canshu = item.getImages();
        String fanganIcon = "";
        // images is parsed as a JSON object, so {"icon":"x.png"} yields x.png. A null value,
        // malformed JSON or a missing icon key leaves the icon empty, and the empty string is
        // still passed to the image loader.
        try {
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
