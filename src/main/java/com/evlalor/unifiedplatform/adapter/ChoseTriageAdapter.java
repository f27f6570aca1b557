/*
 * Shows pictures in a grid of square thumbnails with rounded corners, each with a check box, and
 * reports taps on the picture or the box to the caller. The constructor fixes one cell width for
 * every item by dividing a total width by the column count. onBindViewHolder applies that width to
 * both sides of the image and loads the picture with Glide. It also wires two click handlers that
 * pass the image path, the position and the tapped view id to ItemClickInterface. Rows without an
 * image path are cleared instead.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class ChoseTriageAdapter extends RecyclerView.Adapter<ChoseTriageAdapter.CustomHolder> {
    private Context mContext;
    private List<SelectPictureModel> mDataList;
    private ItemClickInterface mListener;
    /**
     * Cell edge in pixels. It is fixed at construction and used for both the width and the height
     * of each image.
     */
    private int mWidthSize;

    /**
     * spanCount must be positive, since it divides the total width. isSourceDip chooses where that
     * total comes from: circleSpacing in dp, or the screen width in pixels.
     */
    public ChoseTriageAdapter(Context context, List<SelectPictureModel> dataList, int spanCount, ItemClickInterface listener, boolean isSourceDip, int circleSpacing) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
        int mScreenWidthPixels;
        if (isSourceDip) {
            // In this branch circleSpacing is the whole width in dp, converted to px before
            // dividing.
            mScreenWidthPixels = ScreenUtils.dip2px(circleSpacing);
        } else {
            mScreenWidthPixels = ScreenUtils.getScreenSize(mContext)[0];
            LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels屏幕宽度px：" + mScreenWidthPixels);
        }
        // Integer division drops any remainder pixels. A 1080 px screen with spanCount 4 gives 270
        // px cells, while spanCount 7 gives 154 px cells and uses only 1078 px.
        mWidthSize = mScreenWidthPixels / spanCount;//总宽度按列数等分后的--宽度px
        LogUtil.e("----PreConsultAdapter ---mScreenWidthPixels---单张图--宽度：" + mWidthSize);
    }

    /**
     * Only swaps the reference. Call a notify method so the grid is rebound.
     */
    public void setDataList(List<SelectPictureModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chose_triage, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final SelectPictureModel selectPictureModel = mDataList.get(position);
        // Items with no image path show no image and drop the click handlers of a recycled holder.
        if (selectPictureModel != null && !StringUtils.isEmpty(selectPictureModel.getPathImg())) {
            //总之是正方形
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_preConsult.getLayoutParams();
            // The existing layout params are changed in place and set back, so the other rules
            // from the XML layout stay as they are.
            layoutParams.width = mWidthSize;
            layoutParams.height = mWidthSize;
            holder.img_preConsult.setLayoutParams(layoutParams);

            // The path is wrapped in MyGlideUrl before Glide loads it.
            MyGlideUrl myGlideUrl = new MyGlideUrl(selectPictureModel.getPathImg());
            Glide.with(mContext)
                    .load(myGlideUrl)
                    .apply(GlideConfig.getOptionsWithRoundTransform(mContext, 10))
                    .into(holder.img_preConsult);

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // The listener gets the path, not the model, with R.id.lay_itemView to
                        // mark a tap on the picture area.
                        mListener.onItemClick(selectPictureModel.getPathImg(), position, R.id.lay_itemView);
                    }
                }
            });

            holder.chk_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mDataList != null) {
                        // Same callback as above but with R.id.chk_item. The adapter itself
                        // neither reads nor stores the check box state.
                        mListener.onItemClick(selectPictureModel.getPathImg(), position, R.id.chk_item);
                    }
                }
            });
        } else {
            // Clearing the Glide request keeps a load started for an earlier item from finishing
            // into this recycled view.
            Glide.with(mContext).clear(holder.img_preConsult);
            holder.img_preConsult.setImageDrawable(null);
            holder.lay_itemView.setOnClickListener(null);
            holder.chk_item.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_preConsult;
        CheckBox chk_item;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            img_preConsult = (ImageView) itemView.findViewById(R.id.img_preConsult);
            chk_item = (CheckBox) itemView.findViewById(R.id.chk_item);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(String pathImg, int position, int viewId);
    }


}
