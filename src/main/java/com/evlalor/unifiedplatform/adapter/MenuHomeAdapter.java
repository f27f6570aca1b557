/*
 * Binds a list of MenuModel entries to home menu tiles, each with a title, an icon, an
 * unread-count badge and a tag dot, and passes taps to ItemClickInterface. It plugs into
 * AdvancedAdapter through the onCreateAdvanceViewHolder, onBindAdvanceViewHolder,
 * getAdvanceViewType and getAdvanceCount hooks. The list is shared by reference: setDataList and
 * getMenuList hand the same list in and out, and every bind and count reads it directly.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;
import com.evlalor.unifiedplatform.widget.BadgeView;

import java.util.List;

public class MenuHomeAdapter extends AdvancedAdapter<MenuHomeAdapter.CustomHolder> {
    private Context mContext;
    private List<MenuModel> mDataList;

    private ItemClickInterface mListener;//点击事件

    public MenuHomeAdapter(Context context, List<MenuModel> dataList,ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener=listener;
    }

    /**
     * Only swaps the list reference. Nothing here refreshes the view, so the caller must notify
     * the adapter afterwards.
     */
    public void setDataList(List<MenuModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_menu_item, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        // A null entry binds nothing, so none of the holder's views are changed.
        final MenuModel itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_name.setText(itemData.getTitle());
            //设置图片
            if (!StringUtils.isEmpty(itemData.getRemoteIconUrl())) {
                //加载远程图片
                String iconUrl=itemData.getRemoteIconUrl();
                // A non-empty remote URL takes priority over the local icon name. The URL is
                // passed through NetUtils.Judgeurl with SConstant.Internet_HOST before Glide loads
                // it into the image.
                Glide.with(mContext).load(NetUtils.Judgeurl(iconUrl,SConstant.Internet_HOST)).into(holder.img_menu);
            } else {
                String iconUrl=itemData.getLocalIconName();
                // Resolves the local icon name to a drawable id in this app's package;
                // getIdentifier returns 0 when no drawable has that name. The result is set as the
                // view's background, not its image content.
                int image = mContext.getResources().getIdentifier(iconUrl, "drawable", mContext.getPackageName());
                holder.img_menu.setBackgroundResource(image);
            }
            //设置数字
            holder.badview_imgType.setText("");
            // The badge text was cleared just above so a reused holder starts blank. A count of
            // zero or less hides the badge with GONE, which also frees its space.
            int unreadCountImg = itemData.getUnReadCount();
            if (unreadCountImg > 0) {
                holder.badview_imgType.setVisibility(View.VISIBLE);
                // Counts above 99 get a "+" prefix, e.g. 150 sets prefix "+" and number 150; 99 or
                // less gets an empty prefix.
                if (unreadCountImg > 99) {
                    holder.badview_imgType.setBadgeNumPre("+");
                } else {
                    holder.badview_imgType.setBadgeNumPre("");
                }
                holder.badview_imgType.setShowNum(true);
                holder.badview_imgType.setBadgeNum(unreadCountImg);
            } else {
                holder.badview_imgType.setVisibility(View.GONE);
                holder.badview_imgType.setBadgeNum(0);
                holder.badview_imgType.setShowNum(false);
            }
            holder.badview_imgType.redraw();

            // The tag dot shows only when getUnReadTag() is exactly 1.
            holder.img_tag.setVisibility(itemData.getUnReadTag()==1?View.VISIBLE:View.GONE);
            // Each bind sets a new listener in place of the old one. It captures this bind's item
            // and position and does nothing when no listener was given.
            holder.rel_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(itemData,position);
                    }
                }
            });

        }

    }

    @Override
    public int getAdvanceViewType(int position) {
        // Uses the position as the view type, so any two rows report different types.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as empty, so no bind happens until a list is set.
        return mDataList != null ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        RelativeLayout rel_item;
        ImageView img_menu;
        ImageView img_tag;//     小红点
        TextView tv_name;
        BadgeView badview_imgType;//     数字

        CustomHolder(View itemView) {
            super(itemView);
            this.rel_item = ((RelativeLayout) itemView.findViewById(R.id.rel_item));
            this.img_menu = ((ImageView) itemView.findViewById(R.id.img_menu));
            this.img_tag = ((ImageView) itemView.findViewById(R.id.img_tag));
            this.tv_name = ((TextView) itemView.findViewById(com.example.myim.R.id.tv_name));
            this.badview_imgType = ((BadgeView) itemView.findViewById(R.id.badview_imgType));
        }
    }

    /**
     * 获取菜单列表数据
     */
    public List<MenuModel> getMenuList() {
        return mDataList;
    }
    /**
     * 自定义点击事件
     */
    public interface ItemClickInterface{
        void onItemClick(MenuModel itemData,int position);
    }
}
