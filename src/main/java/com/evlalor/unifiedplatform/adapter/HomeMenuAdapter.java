/*
 * Fills a grid or list of home-screen function menu entries, one home_menu_item row per MenuModel.
 * Binding writes only the menu title into each row; the holder also looks up icon, tag and badge
 * views from the layout. The list comes from the constructor or setDataList, and a null list
 * yields no rows.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.model.menu.MenuModel;

import java.util.List;

/**
 * 首页功能菜单adapter
 */

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.CustomHolder> {

    private List<MenuModel> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;

    /**
     * The listener is kept in a field, but onBindViewHolder sets no click handler on the rows.
     */
    public HomeMenuAdapter(Context context, List<MenuModel> mdataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = mdataList;
        this.mListener = listener;
    }

    /**
     * Swaps the list reference; the caller has to issue a notify call afterwards for the menu to
     * redraw.
     */
    public void setDataList(List<MenuModel> data) {
        this.mDataList = data;
    }

    @NonNull
    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_menu_item, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder holder, int position) {
        // Safe to index because getItemCount returns 0 for a null list; a null entry leaves its
        // row's title unchanged.
        final MenuModel itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_name.setText(itemData.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows, which also keeps the bind step from reading it.
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface ItemClickInterface {
        void onItemClick(HomeDocListBean data, int position);
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView img_menu;
        ImageView img_tag;//图标

        TextView tv_name;//名称

        View badview_imgType;

        /**
         * Looks up the four views once per inflated row so binding can reuse them as RecyclerView
         * recycles the holder.
         */
        CustomHolder(View itemView) {
            super(itemView);
            img_menu = (TextView) itemView.findViewById(R.id.img_menu);
            img_tag = (ImageView) itemView.findViewById(R.id.img_tag);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            badview_imgType = itemView.findViewById(R.id.badview_imgType);
        }
    }
}
