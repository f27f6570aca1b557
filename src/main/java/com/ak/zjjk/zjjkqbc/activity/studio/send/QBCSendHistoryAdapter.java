/*
 * Binds one history entry to a row and chooses which content block the row shows by messageType.
 * Type "1" shows an article-style block with title, optional text and an icon, "2" a form block,
 * "3" an image with an optional caption, and any other type plain text. Each branch sets the
 * visibility of all four blocks, so a reused row never keeps a block from the entry it showed
 * before.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCSendHistoryAdapter extends BaseQuickAdapter<QBCqfLslistBean.ListBean, BaseViewHolder> {

    /**
     * Used only as the context for image loading.
     */
    Context context;
    public QBCSendHistoryAdapter(Context context,@Nullable List<QBCqfLslistBean.ListBean> data) {
        super(R.layout.qbc_qflis_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCqfLslistBean.ListBean item) {
        // Registers R.id.onv for child clicks, which is what triggers the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.onv);

        helper.setText(R.id.qfjl_sj, item.getSendTime());
        helper.setText(R.id.qfjl_t_tv1,"信息已分别发送给["+item.getReceiverCount()+"]位患者");
        helper.setText(R.id.qfjl_t_tv2, item.getReceiverNames());

        // The constant-first equals makes a null messageType fall through to the plain-text
        // branch.
        if("1".equals(item.getMessageType())){

            helper.setGone(R.id.qf_img_AutoRelativeLayout,false);
            helper.setGone(R.id.qfls_wj,false);
            helper.setGone(R.id.qfjl_xj,true);
            helper.setGone(R.id.qf_lsjl_tvdata,false);
            helper.setText(R.id.xjdata_tv_1,item.getEduTitle());
            helper.setGone(R.id.img_TextView, true);

            if(!TextUtils.isEmpty(item.getContent())){
                helper.setGone(R.id.qfjk_xj_tv1,true);
                helper.setText(R.id.qfjk_xj_tv1,item.getContent());
            }else{
                helper.setGone(R.id.qfjk_xj_tv1,false);
            }
            // The extra JSON is parsed on every bind. The icon is loaded only when that JSON gives
            // a non-empty titleIcon.
            if(!TextUtils.isEmpty(item.getExtendJson())){
                QBCqfLslistBean.ExtendJsonBean extendJsonBean = GsonUtils.getGson().fromJson(item.getExtendJson(),QBCqfLslistBean.ExtendJsonBean.class);
                if(extendJsonBean != null && !TextUtils.isEmpty(extendJsonBean.getTitleIcon())){
                    QBCGlideUtils.loadRoundCircleImage(context, extendJsonBean.getTitleIcon(), (ImageView) helper.getView(R.id.xjdata_iv));
                }


            }

        }else if("2".equals(item.getMessageType())){
            helper.setGone(R.id.qf_img_AutoRelativeLayout,false);
            helper.setGone(R.id.qfjl_xj,false);
            helper.setGone(R.id.qfls_wj,true);
            helper.setGone(R.id.qf_lsjl_tvdata,false);
            if(TextUtils.isEmpty(item.getContent())){
                helper.setGone(R.id.qfjk_wj_tv1,false);
            }else{
                helper.setGone(R.id.qfjk_wj_tv1,true);
            }
            helper.setText(R.id.qfjk_wj_tv1,item.getContent());
            helper.setText(R.id.qfjk_wj_tv2,item.getEduTitle());
        }else if("3".equals(item.getMessageType())){
            helper.setGone(R.id.qfls_wj,false);
            helper.setGone(R.id.qfjl_xj,false);
            helper.setGone(R.id.qf_lsjl_tvdata,false);
            helper.setGone(R.id.qf_img_AutoRelativeLayout,true);

            ImageView qf_img = helper.getView(R.id.qf_img);
            // Loads the entry's image into the thumbnail with rounded corners.
            QBCGlideUtils.loadRoundCircleImage(context,item.getImage(),qf_img);
            if(!TextUtils.isEmpty(item.getContent())){
                helper.setGone(R.id.img_TextView,true);
                helper.setText(R.id.img_TextView,item.getContent());
            }else{
                helper.setGone(R.id.img_TextView,false);
            }
        }else{
            helper.setGone(R.id.qf_img_AutoRelativeLayout,false);
            helper.setGone(R.id.qfjl_xj,false);
            helper.setGone(R.id.qfls_wj,false);
            helper.setGone(R.id.qf_lsjl_tvdata,true);
            helper.setText(R.id.qf_lsjl_tvdata,item.getContent());
        }
    }
}
