/*
 * Shows picture thumbnails, each a square whose side is an equal share of a given width or the
 * screen width. The constructor computes that side once. Each bind sizes the image view to it,
 * loads the picture path through Glide with rounded corners, and sends the path and position to
 * ItemClickInterface when the row is tapped. An entry with no path is bound blank, with its load
 * cancelled and its click removed.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.model.report.SelectPictureModel;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyGlideUrl;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class TriageDetailAdapter extends RecyclerView.Adapter<TriageDetailAdapter.CustomHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero.
     */
    private List<SelectPictureModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;
    // 单张图片宽度，px
    private int mWidthSize;

    /**
     * count is how many pictures share the width; isSetWidth chooses totalWidth, given in dp, over
     * the screen width.
     */
    public TriageDetailAdapter(Context context, List<SelectPictureModel> dataList, int count, ItemClickInterface clickInterface, boolean isSetWidth, int totalWidth) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;

        int mScreenWidthPixels;
        if (isSetWidth) {
            // 使用指定的总宽度（dp），否则使用屏幕宽度
            mScreenWidthPixels = ScreenUtils.dip2px(totalWidth);
        } else {
            // The first element of getScreenSize is used as the width in pixels.
            mScreenWidthPixels = ScreenUtils.getScreenSize(mContext)[0];
            LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels屏幕宽度px：" + mScreenWidthPixels);
        }
        // Integer division: a width of 1080 px with count 4 gives 270 px per picture, while count
        // 7 gives 154 px and leaves 2 px over. A count of 0 throws ArithmeticException.
        mWidthSize = mScreenWidthPixels / count;
        LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels---单张图--宽度：" + mWidthSize);
    }

    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(String content, int position, int viewCode);
    }

    /**
     * data数据
     */
    public void setDataList(List<SelectPictureModel> list) {
        // Replaces the reference only; no redraw is requested here.
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_triage_detail, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final SelectPictureModel selectPictureModel = mDataList.get(position);
        // 图片路径可能为空
        if (selectPictureModel != null && !StringUtils.isEmpty(selectPictureModel.getPathImg())) {

            // 设置单项布局大小相同
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_preConsult.getLayoutParams();
            // The params come from a cast to RelativeLayout.LayoutParams, so the image must sit
            // inside a RelativeLayout in the item layout. Giving both sides mWidthSize makes every
            // thumbnail the same square.
            layoutParams.width = mWidthSize;
            layoutParams.height = mWidthSize;

            // Setting the params back makes the view apply the changed size.
            holder.img_preConsult.setLayoutParams(layoutParams);

            MyGlideUrl myGlideUrl = new MyGlideUrl(selectPictureModel.getPathImg());
            // The load runs asynchronously into the view, with options from GlideConfig's
            // rounded-corner helper.
            Glide.with(mContext)
                    .load(myGlideUrl)
                    .apply(GlideConfig.getOptionsWithRoundTransform(mContext, 10))
                    .into(holder.img_preConsult);

            // 设置点击事件，需要设置事件在item上
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // Reports the image path, not the model; the view code is always
                        // R.id.lay_itemView.
                        mListener.onItemClick(selectPictureModel.getPathImg(), position, R.id.lay_itemView);
                    }
                }
            });
        } else {
            // A recycled holder may still have a pending load, or the image of another picture.
            // Clearing the request, the drawable and the click listener keeps an empty entry blank
            // and unresponsive.
            Glide.with(mContext).clear(holder.img_preConsult);
            holder.img_preConsult.setImageDrawable(null);
            holder.lay_itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no list is held.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Caches the row root, which takes clicks, and the image view.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        ImageView img_preConsult;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            img_preConsult = (ImageView) itemView.findViewById(R.id.img_preConsult);
        }
    }
}
