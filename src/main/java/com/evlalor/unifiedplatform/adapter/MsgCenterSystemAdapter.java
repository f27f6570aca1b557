/*
 * Shows the top menu of system-message categories. Each ClassifyValueBean becomes a tile with its
 * category name, a circular remote icon and an unread badge, and taps go to ItemClickInterface.
 * The list is held by reference: setDataList replaces it, getMenuList returns it, and binding and
 * counting read it directly.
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
import com.evlalor.unifiedplatform.model.message.ClassifyValueBean;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.BadgeView;

import java.util.List;

/**
 * 系统消息-----顶部menu列表
 */
public class MsgCenterSystemAdapter extends RecyclerView.Adapter<MsgCenterSystemAdapter.CustomHolder> {
    private Context mContext;
    private List<ClassifyValueBean> mDataList;

    private ItemClickInterface mListener;//点击事件

    public MsgCenterSystemAdapter(Context context, List<ClassifyValueBean> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener=listener;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the tiles to change.
     */
    public void setDataList(List<ClassifyValueBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * 获取菜单列表数据
     */
    public List<ClassifyValueBean> getMenuList() {
        return mDataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_systemmsg, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final ClassifyValueBean itemData = mDataList.get(position);
        // A null entry binds nothing, so none of the holder's views are changed.
        if (itemData != null) {

            holder.tv_name.setText(StringUtils.isEmpty(itemData.getClassifyName())?"":itemData.getClassifyName());
            // The icon URL is passed through NetUtils.Judgeurl with SConstant.Internet_HOST, then
            // loaded with the shared circle-transform options.
            Glide.with(mContext).load(NetUtils.Judgeurl(itemData.getIcon(),SConstant.Internet_HOST)).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_menu);

            //--------------数字---------------------------------------
            holder.badview.setText("");
            // The badge text was cleared just above so a reused holder starts blank. A count of
            // zero or less hides the badge with GONE.
            int unreadCountImg = itemData.getUnread();
            if (unreadCountImg > 0) {
                holder.badview.setVisibility(View.VISIBLE);
                // Counts above 99 get a "+" prefix, e.g. 300 gives prefix "+" with number 300;
                // otherwise the prefix is empty.
                if (unreadCountImg > 99) {
                    holder.badview.setBadgeNumPre("+");
                } else {
                    holder.badview.setBadgeNumPre("");
                }
                holder.badview.setShowNum(true);
                holder.badview.setBadgeNum(unreadCountImg);
            } else {
                holder.badview.setVisibility(View.GONE);
                holder.badview.setBadgeNum(0);
                holder.badview.setShowNum(false);
            }
            holder.badview.redraw();
            //-----------------------------------------------------------------------------

            //item点击
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                       // The item and position passed on were captured when this tile was bound.
                       mListener.onItemClick(itemData,position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Holds a tile's views, each looked up once by id when the holder is created.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_menu;
        TextView tv_name;
        BadgeView badview;//     未读消息数量

        CustomHolder(View itemView) {
            super(itemView);
            this.lay_itemView=itemView.findViewById(R.id.lay_itemView);
            this.img_menu = ((ImageView) itemView.findViewById(R.id.img_menu));
            this.tv_name = ((TextView) itemView.findViewById(com.example.myim.R.id.tv_name));
            this.badview = ((BadgeView) itemView.findViewById(R.id.badview));
        }
    }

    /**
     * 自定义点击事件
     */
    public interface ItemClickInterface{
        void onItemClick(ClassifyValueBean itemData,int position);
    }

}
