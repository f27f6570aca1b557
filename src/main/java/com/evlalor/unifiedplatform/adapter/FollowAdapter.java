/*
 * Lists follow-up questions to choose from; each row has a name and a checkbox tied to the item's
 * selected flag. Tapping the checkbox writes the new checked state into the item before notifying
 * the listener. Tapping the row only notifies the listener and leaves any toggling to the caller.
 * Both kinds of click report the item, its position and the id of the tapped view.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.follow.ChoseQuestionModel;

import java.util.List;

/**
 * 选择随访列表—适配器
 */
public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.CustomHolder> {

    private Context mContext; //上下文对象
    /**
     * Each item's selected flag holds the selection state; the list itself may be null.
     */
    private List<ChoseQuestionModel> mDataList; //列表数据
    private ItemClickInterface mListener; //item点击事件接口

    public FollowAdapter(Context context, List<ChoseQuestionModel> data,
                        ItemClickInterface listener) {
        mContext = context;
        mDataList = data;
        mListener = listener;

    }

    /**
     * 设置列表数据
     *
     * @param data
     */
    public void setDataList(List<ChoseQuestionModel> data) {
        // Only the reference changes; the caller notifies the adapter so the rows redraw.
        mDataList = data;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomHolder holder, final int position) {

        final ChoseQuestionModel itemData = mDataList.get(position);

        if (itemData != null) {

            holder.tv_name.setText(itemData.getQuestionName());
            // setChecked does not fire the click listener set below, so restoring the checked
            // state on a rebind never reports a change.
            holder.chk_item.setChecked(itemData.isSelected());

              // A row tap leaves the item's selected flag unchanged; the listener receives
              // lay_itemView, which tells it apart from a checkbox tap.
              holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (FollowAdapter.this.mListener != null && FollowAdapter.this.mDataList != null) {
                          FollowAdapter.this.mListener.onItemClick(itemData, position,R.id.lay_itemView);
                      }
                  }
              });

            holder.chk_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled itself before this runs; the item keeps
                    // its state so a recycled row shows it again.
                    itemData.setSelected(holder.chk_item.isChecked());
                    if (FollowAdapter.this.mListener != null && FollowAdapter.this.mDataList != null) {
                        FollowAdapter.this.mListener.onItemClick(itemData, position,R.id.chk_item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds one row's container, name and checkbox.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        View lay_itemView;
        CheckBox  chk_item;
        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
            chk_item = (CheckBox) itemView.findViewById(R.id.chk_item);
        }
    }

    /**
     * item点击事件接口
     */
    public interface ItemClickInterface {
        void onItemClick(ChoseQuestionModel itemData, int position, int ResId);
    }
}
