/*
 * Draws each micro-app group as a row showing its alias. When the group's is flag is set, the text
 * is blue on white; otherwise it is dark grey on light grey, so the selection made in
 * QBCWeiYingYongActivity shows on redraw. Only the onv view is registered for child clicks, and
 * that is where the activity's group listener fires.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微应用1级目录adapter
 */

public class QBCWyy_1Adapter extends BaseQuickAdapter<QBCWyyBean, BaseViewHolder> {

    public QBCWyy_1Adapter(@Nullable List<QBCWyyBean> data) {
        super(R.layout.qbc_wyy_1adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyyBean item) {
        helper.setText(R.id.wyy_tv_name, item.getAlias());
        if (item.isIs()) {
            helper.setTextColor(R.id.wyy_tv_name, Color.parseColor("#4785FF"));
            helper.setBackgroundColor(R.id.onv, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.wyy_tv_name, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.onv, Color.parseColor("#F5F6FA"));
        }
        // The bundled icon is loaded first so a recycled row never keeps the previous item's image
        // when this item has no usable icon.
        QBCGlideUtils.loadImage(mContext, R.mipmap.qbc_icon_function,
                (ImageView) helper.getView(R.id.wyy_iv_ok));

        String icon = "";
        try {
            JSONObject mJSONObject = new JSONObject(item.getImages());
            // has() guards getString, which throws on a missing key; malformed images JSON is
            // caught and leaves the default icon in place.
            if (mJSONObject.has("icon")) {
                icon = mJSONObject.getString("icon");
            }
            if (!StringUtils.isBlank(icon)) {
                QBCGlideUtils.loadImage(mContext, icon,
                        (ImageView) helper.getView(R.id.wyy_iv_ok));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        helper.addOnClickListener(R.id.onv);
    }
}
