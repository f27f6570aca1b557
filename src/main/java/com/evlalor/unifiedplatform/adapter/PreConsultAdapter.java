/*
 * Shows a grid of square images from a list of URL strings. The constructor computes one cell side
 * in pixels from either a given container width or the screen width, divided by the span count.
 * Each bind sizes the image to that square, loads the URL through Glide with caching and a
 * placeholder, and passes taps to an ItemClickInterface with the URL and its position.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyGlideUrl;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * @Description: 展示图片的适配器
 */

public class PreConsultAdapter extends RecyclerView.Adapter<PreConsultAdapter.CustomHolder> {
    private Context mContext;
    private List<String> mDataList;
    private ItemClickInterface mListener;
    /**
     * The pixel side length of every cell. It is fixed at construction, so a change in width or
     * span count needs a new adapter.
     */
    private int mWidthSize;

    /**
     * When isTotalWidth is true, totalWidth is taken in dp and converted with ScreenUtils.dip2px;
     * otherwise the first value from getScreenSize is used as the width in px.
     */
    public PreConsultAdapter(Context context, List<String> dataList, int spanCount,
                             ItemClickInterface listener, boolean isTotalWidth, int totalWidth) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;

        int mScreenWidthPixels;
        if(isTotalWidth){
            //父容器的总的宽度
            mScreenWidthPixels = ScreenUtils.dip2px(totalWidth);
        }else{
            //屏幕宽度，单位px
            mScreenWidthPixels = ScreenUtils.getScreenSize(mContext)[0];
            LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels屏幕宽度px："+ mScreenWidthPixels);
        }

        // Integer division drops the remainder: a width of 1080 px with 3 spans gives 360, and
        // 1000 px with 3 gives 333. A spanCount of 0 throws ArithmeticException.
        mWidthSize = mScreenWidthPixels/spanCount;
        LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels---单张图--宽度："+ mWidthSize);
    }

    /**
     * Swaps only the reference; the caller refreshes the view.
     */
    public void setDataList(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_preconsult_img, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final String imgUrl = mDataList.get(position);
        // An empty URL skips sizing, loading and the listener, so a recycled cell keeps its
        // previous image.
        if(!StringUtils.isEmpty(imgUrl)){
            //图片宽高1:1
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.img_preConsult.getLayoutParams();
            layout.width = mWidthSize;
            layout.height = mWidthSize;
            holder.img_preConsult.setLayoutParams(layout);

            //使用Glide加载
            MyGlideUrl myGlideUrl = new MyGlideUrl(imgUrl);
            // centerCrop fills the square cell, the same drawable serves as the loading and the
            // error image, and DiskCacheStrategy.ALL caches both the original and the transformed
            // data.
            RequestOptions options = new RequestOptions().
                    centerCrop().
                    placeholder(R.drawable.loadimgefault_zhengfangxing). //正在加载中显示的图片
                    error(R.drawable.loadimgefault_zhengfangxing).      //加载失败显示的图片
                    skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);//去掉glide加载的时候的动画
            Glide.with(mContext).load(myGlideUrl).apply(options).into(holder.img_preConsult);

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null && mDataList != null){
                        // The image URL captured at bind time is what the callback receives.
                        mListener.onItemClick(imgUrl, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;//条目的布局view
        ImageView img_preConsult;
        CustomHolder(View itemView) {
            super(itemView);
            //操作的view
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_preConsult = (ImageView) itemView.findViewById(R.id.img_preConsult);
        }
    }

    public interface ItemClickInterface {
        /**
         * Despite its name, inputCode receives the image URL of the tapped cell.
         */
        void onItemClick(String inputCode, int position);
    }
}
