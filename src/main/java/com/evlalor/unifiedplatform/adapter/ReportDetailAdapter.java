/*
 * Shows a list of image URLs as equal square thumbnails with rounded corners and reports taps on
 * them. The constructor fixes one side length for every cell by dividing either a given dp width
 * or the full screen width by spanCount. onBindViewHolder sizes each image view to that square,
 * loads the URL through Glide wrapped in MyGlideUrl, and sends the URL and position to
 * ItemClickInterface on click. setDataList only swaps the list, so the caller must notify the
 * adapter before rows refresh.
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
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyGlideUrl;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 类描述：预问诊图片列表Adapter
 */
public class ReportDetailAdapter  extends RecyclerView.Adapter<ReportDetailAdapter.CustomHolder> {

    private Context mContext;
    private List<String> mDataList;
    private ItemClickInterface mListener;
    /**
     * Side of each square cell in pixels, computed once in the constructor; a later change in
     * width does not update it.
     */
    private int mWidthSize;

    public ReportDetailAdapter(Context context, List<String> dataList, int spanCount,  ItemClickInterface listener,
                               boolean isSetWidth , int widthSize){
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
        int mScreenWidthPixels;
        if (isSetWidth){
            // widthSize is taken as dp and converted to pixels, so the total width the spans share
            // is given rather than measured.
            mScreenWidthPixels = ScreenUtils.dip2px(widthSize);
        }else {
            mScreenWidthPixels = ScreenUtils.getScreenSize(mContext)[0];
            LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels屏幕宽度px："+mScreenWidthPixels);

        }
        // Integer division drops the remainder: 1080 px with spanCount 4 gives 270, and with
        // spanCount 7 gives 154. spanCount must not be zero, or this throws ArithmeticException.
        mWidthSize = mScreenWidthPixels / spanCount;
        LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels---单张图--宽度："+mWidthSize);
    }

    /**
     * Replaces only the reference and does not notify the RecyclerView.
     */
    public void setDataList(List<String> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_report_detail, parent, false);
        return new CustomHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {

        final  String imgUrl = mDataList.get(position);
        // Rows with an empty URL are not sized or loaded, and get no click listener.
        if (!StringUtils.isEmpty(imgUrl)) {

            // The cast needs the image's parent in item_report_detail to be a RelativeLayout,
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_preConsult.getLayoutParams();
            layoutParams.width = mWidthSize;
            layoutParams.height = mWidthSize;
            holder.img_preConsult.setLayoutParams(layoutParams);

            MyGlideUrl myGlideUrl = new MyGlideUrl(imgUrl);
            Glide.with(mContext).
                    load(myGlideUrl).
                    apply(GlideConfig.getOptionsWithRoundTransform(mContext, 10)).
                    into(holder.img_preConsult);

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        mListener.onItemClick(imgUrl, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it.
        return  mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_preConsult;

        CustomHolder(View view) {
            super(view);
            lay_itemView = view.findViewById(R.id.lay_itemView);
            img_preConsult = (ImageView) view.findViewById(R.id.img_preConsult);
        }

    }

    /** 点击事件接口 */
    public interface ItemClickInterface {
        /**
         * Receives the URL and the adapter position as they were when the row was bound.
         */
        public void onItemClick(String imgUrl ,int position);
    }
}
