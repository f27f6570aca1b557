/*
 * Binds a list of MenuModel entries through the AdvancedAdapter hooks. Each row shows a title, a
 * subtitle, an icon and an unread-count badge, and a tap on the card is passed to an
 * ItemClickInterface callback. The icon comes from a remote URL loaded with Glide when one is
 * present; otherwise it is a drawable resource looked up by name. The adapter keeps the caller's
 * list reference, so replacing or changing that list only shows up after the caller refreshes the
 * view.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * @Description: 新版菜单适配器
 */

public class NewMenuHomeAdapter extends AdvancedAdapter<NewMenuHomeAdapter.CustomHolder> {
    private Context mContext;
    /**
     * May be null; getAdvanceCount then reports 0 rows, so binding never reads from a null list.
     */
    private List<MenuModel> mDataList;
    private ItemClickInterface mListener;

    public NewMenuHomeAdapter(Context context, List<MenuModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Swaps only the reference and does not notify the RecyclerView, so the caller has to trigger
     * a refresh afterwards.
     */
    public void setDataList(List<MenuModel> dataList) {
        mDataList = dataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_new_menu_item, parent, false);
        return new CustomHolder(itemView);
    }

    /**
     * A null entry skips all binding, so a recycled holder keeps the text, icon, badge and
     * listener of the row it showed last.
     */
    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        final MenuModel itemData = mDataList.get(position);
        if(itemData != null){
            holder.tv_name.setText(itemData.getTitle());
            holder.tv_fuName.setText(itemData.getFuTitle());
            // A non-empty remote URL wins over the local icon name; the local branch runs only
            // when the URL is empty.
            if(!StringUtils.isEmpty(itemData.getRemoteIconUrl())){
                String iconUrl = itemData.getRemoteIconUrl();
                Glide.with(mContext).load(NetUtils.Judgeurl(iconUrl, SConstant.Internet_HOST)).into(holder.img_menu);
            }else{
                String iconUrl = itemData.getLocalIconName();
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) then clears the background; the icon goes on the
                // background, not the image source.
                int image = mContext.getResources().getIdentifier(iconUrl, "drawable", mContext.getPackageName());//动态加载图片
                holder.img_menu.setBackgroundResource(image);
            }

            //未读消息数量显示——————开始-------------
            holder.badview_imgType.setText("");
            // Example: 150 gives the prefix "+" with number 150, 99 gives an empty prefix with 99,
            // and 0 or any negative count takes the hiding branch.
            final int unreadCountImg = itemData.getUnReadCount();
            if (unreadCountImg > 0) {
                holder.badview_imgType.setVisibility(View.VISIBLE);
                if(unreadCountImg > 99){
                    holder.badview_imgType.setBadgeNumPre("+");
                }else{
                    holder.badview_imgType.setBadgeNumPre("");
                }
                holder.badview_imgType.setShowNum(true);
                holder.badview_imgType.setBadgeNum(unreadCountImg);
            } else {
                // The number is reset and hidden as well as the view, so a recycled badge does not
                // carry an old count if it is shown again.
                holder.badview_imgType.setVisibility(View.GONE);
                holder.badview_imgType.setBadgeNum(0);
                holder.badview_imgType.setShowNum(false);
            }
            // Runs after either branch, so the badge is redrawn with the prefix, number and show
            // flag just set.
            holder.badview_imgType.redraw();
            //未读消息数量显示——————结束-------------



            holder.cv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, not a live lookup; a missing
                    // listener makes the tap do nothing.
                    if(mListener != null){
                        mListener.onItemClick(itemData, position);
                    }
                }
            });

        }
    }

    /**
     * Giving each position its own view type means the RecyclerView only reuses a holder for the
     * same position.
     */
    @Override
    public int getAdvanceViewType(int position) {
        return position;
    }

    @Override
    public int getAdvanceCount() {
        return mDataList != null ? mDataList.size() : 0;
    }



    /**
     * Returns the same list reference the adapter reads from, not a copy.
     */
    public List<MenuModel> getMenuList() {
        return mDataList;
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        CardView cv_cover;
        BadgeView badview_imgType;
        ImageView img_menu;
        TextView tv_name; //名字
        TextView tv_fuName; //副名字

        CustomHolder(View itemView) {
            super(itemView);
            tv_fuName = (TextView) itemView.findViewById(R.id.tv_fuName);
            img_menu = (ImageView) itemView.findViewById(R.id.img_menu);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            badview_imgType = (BadgeView) itemView.findViewById(R.id.badview_imgType);
            cv_cover = (CardView) itemView.findViewById(R.id.cv_cover);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(MenuModel itemData, int position);
    }
}
