/*
 * Shows article cards for the home screen through AdvancedAdapter, using the
 * onCreateAdvanceViewHolder, onBindAdvanceViewHolder, getAdvanceCount and getAdvanceViewType
 * hooks. Each HomeDocListBean card gets its subject, publish time and a rounded background image
 * parsed from a JSON cover field. A constructor flag caps the number of cards shown at five, and
 * taps report the record and position through ItemClickInterface.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.ImageBean;
import com.evlalor.unifiedplatform.model.home.HomeCoverBean;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.List;

public class HomeDocAdapter extends AdvancedAdapter<HomeDocAdapter.CustomHolder> {

    private List<HomeDocListBean> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;
    /**
     * When true, getAdvanceCount shows at most the first five records of the list.
     */
    private boolean isLimistCount;

    public HomeDocAdapter(Context context, List<HomeDocListBean> mdataList, ItemClickInterface listener, boolean islimistcount) {
        this.mContext = context;
        this.mDataList = mdataList;
        this.mListener = listener;
        isLimistCount = islimistcount;
    }

    /**
     * Replaces the list reference without refreshing; the caller issues the notify call that
     * redraws the cards.
     */
    public void setDataList(List<HomeDocListBean> data) {
        this.mDataList = data;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_homedoc, parent, false);
        CustomHolder tmpHolder = new CustomHolder(itemView);
        return tmpHolder;
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        // Reached only for positions below getAdvanceCount, which is 0 for a null list, so with
        // the cap on only indexes 0 to 4 are bound.
        final HomeDocListBean itemData = mDataList.get(position);
        if (itemData != null) {
            //title
            holder.tv_title.setText(itemData.getDocSubject());
            //发布日期
            String tmpTime = itemData.getPublishTime();
            // Needs more than ten characters before keeping the first ten; a shorter value leaves
            // the previous text in place.
            if (!StringUtils.isEmpty(tmpTime) && tmpTime.length() > 10) {
                holder.tv_time.setText(tmpTime.substring(0, 10));
            }

            //加载背景图片
            if (!StringUtils.isEmpty(itemData.getCover())) {
                // The cover string is JSON parsed by FastJsonUtil into a HomeCoverBean, and only
                // the first entry of its image list is used.
                HomeCoverBean headInfo = FastJsonUtil.getObject(itemData.getCover(), HomeCoverBean.class);
                if (headInfo != null && headInfo.getImage() != null && !headInfo.getImage().isEmpty()) {
                    ImageBean imgBg = headInfo.getImage().get(0);
                    // If the first image is null or has an empty path, no load is issued for this
                    // card.
                    if (imgBg != null && !StringUtils.isEmpty(imgBg.getPath())) {
                        Glide.with(mContext).load(NetUtils.Judgeurl(imgBg.getPath(), SConstant.Internet_HOST))
                                .apply(GlideConfig.getOptionsWithRoundTransform(mContext, 5))
                                .into(holder.img_docBg);
                    }
                } else {
                    // Parsed cover without a usable image list falls back to the default square
                    // placeholder with 5-pixel rounding, the same as an empty cover below.
                    Glide.with(mContext).load(R.drawable.loadimgefault_zhengfangxing)
                            .apply(GlideConfig.getOptionsWithRoundTransform(mContext, 5))
                            .into(holder.img_docBg);
                }
            } else {
                Glide.with(mContext).load(R.drawable.loadimgefault_zhengfangxing)
                        .apply(GlideConfig.getOptionsWithRoundTransform(mContext, 5))
                        .into(holder.img_docBg);
            }

            //条目点击回调
            holder.lay_item_homedoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other list adapters here, only the listener is checked; the
                    // record and position are those captured at bind time.
                    if (mListener != null) {
                        mListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    @Override
    public int getAdvanceViewType(int position) {
        // Returns the position itself, so every card reports a different view type to the base
        // adapter.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // Null or empty list gives 0; otherwise the full size, or with the cap on, the smaller of
        // the size and 5. Eight records with the cap give 5, three give 3, eight without it give
        // 8.
        return (mDataList != null && mDataList.size() > 0)
                ? (isLimistCount ? (mDataList.size() > 5 ? 5 : mDataList.size()) : mDataList.size())
                : 0;
    }

    public interface ItemClickInterface {
        void onItemClick(HomeDocListBean data, int position);
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_item_homedoc;// item view
        ImageView img_docBg;//文章背景图片
        TextView tv_title;//标题
        TextView tv_time;//发布时间
        View lay_divideline;//分割线

        CustomHolder(View itemView) {
            super(itemView);
            lay_item_homedoc = itemView.findViewById(R.id.lay_item_homedoc);
            img_docBg = (ImageView) itemView.findViewById(R.id.img_docBg);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            lay_divideline = (TextView) itemView.findViewById(R.id.lay_divideline);
        }
    }
}
