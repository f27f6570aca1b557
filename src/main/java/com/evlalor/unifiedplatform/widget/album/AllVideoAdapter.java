/*
 * Binds LocalVideo items into square tiles, each showing a cover loaded by Glide and a duration
 * label in m:ss form. Taps are reported through ItemClickInterface. The tile side length comes
 * from the width given to the constructor. setDataList only swaps the list reference and does not
 * notify the view itself. getAdvanceViewType returns the position, so every position gets its own
 * view type.
 */
package com.evlalor.unifiedplatform.widget.album;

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
import com.evlalor.unifiedplatform.model.im.LocalVideo;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.ArrayList;

public class AllVideoAdapter extends  AdvancedAdapter<AllVideoAdapter.CusomViewHolder>{
    private ArrayList<LocalVideo> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;
    /**
     * Side length applied to both the width and the height of each cover.
     */
    private int mImageItemWidth=0;

    public AllVideoAdapter(Context context, ArrayList<LocalVideo> dataList, ItemClickInterface listener,int imgWidth) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
        this.mImageItemWidth=imgWidth;
    }

    /**
     * Replaces the reference only; the shown tiles are not refreshed by this call.
     */
    public void setDataList(ArrayList<LocalVideo> dataList) {
        mDataList = dataList;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_localvideo, parent, false);
        return new CusomViewHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CusomViewHolder holder, int position) {
        final LocalVideo itemData = mDataList.get(position);

        //动态设置图片宽度
        ViewGroup.LayoutParams params = holder.imgCover_video.getLayoutParams();
        params.width = mImageItemWidth;
        params.height = mImageItemWidth;
        holder.imgCover_video.setLayoutParams(params);

        //设置封面
        Glide.with(mContext).load(itemData.getThumbnail()).apply(GlideConfig.getDefautOptions()).into(holder.imgCover_video);

        //设置时间
        long duration = itemData.getDuration()/1000;
        String minuteStr="0:";

        // Example: 125 is more than 59, so the label becomes "2:" and 5 is left over. Exactly 60
        // gives "1:" and 0. Minutes are not capped, so 3700 gives "61:".
        if(duration>59){
            long minuteLong =duration/60;
            minuteStr=minuteLong+":";
            duration=duration%60;
        }
        String secondStr = String.valueOf(duration);
        // Single-digit seconds are zero-padded, so 5 gives "2:05" and 42 gives "0:42".
        if(duration<10){
            secondStr = "0"+duration;
        }
        String showDuration=minuteStr+secondStr;
        holder.tv_duration.setText(showDuration);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mListener != null) {
                    mListener.onItemClick(itemData);
                }
            }
        });

    }

    @Override
    public int getAdvanceViewType(int position) {
        // Each position is its own view type.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list shows no tiles.
        if(null!=mDataList){
            return mDataList.size();
        }
        return 0;
    }

    public class CusomViewHolder extends RecyclerView.ViewHolder{
        ImageView imgCover_video;
        TextView tv_duration;
        CusomViewHolder(View itemView) {
            super(itemView);
            imgCover_video=(ImageView) itemView.findViewById(R.id.imgCover_video);
            tv_duration=(TextView) itemView.findViewById(R.id.tv_duration);
        }
    }
    public interface ItemClickInterface {
        public void onItemClick(LocalVideo data);
    }
}
