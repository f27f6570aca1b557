/*
 * Shows ServeManageBean records as rows inflated from item_servicemanage, one per department.
 * Binding writes only the department name. The holder also looks up an inner RecyclerView. The
 * click interface takes an outer bean and an inner InquiryListBean together with both positions,
 * but this adapter installs no click handlers. A null list gives zero rows.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.setting.InquiryListBean;
import com.evlalor.unifiedplatform.model.setting.ServeManageBean;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

/**
 * 服务管理列表（按科室）
 * */
public class ServiceManageAdapter extends RecyclerView.Adapter<ServiceManageAdapter.CustomHolder> {

    private Context mContext;
    private List<ServeManageBean> mDataList;
    private ItemClickInterface mListener;

    public ServiceManageAdapter(Context mContext, List<ServeManageBean> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    /**
     * Swaps only the list reference that getItemCount and binding read. No change notification is
     * sent from here.
     */
    public void setDataList(List<ServeManageBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_servicemanage, parent, false);
        return new CustomHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        ServeManageBean itemData = mDataList.get(position);

        // A null entry leaves the recycled row's name as it was. An empty name is written as an
        // empty string.
        if (itemData != null){
            //科室名称
            holder.tv_deptName.setText(StringUtils.isEmpty(itemData.getDeptName()) ? "" : itemData.getDeptName());
        }
    }

    @Override
    public int getItemCount() {
        return null != mDataList ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder{
        TextView tv_deptName;                   //科室名称
        RecyclerView recyclerview_inner;        //内层嵌套数据

        CustomHolder(View itemView) {
            super(itemView);
            tv_deptName = (TextView) itemView.findViewById(R.id.tv_deptName);
            // The inner RecyclerView is found once per created row; onBindViewHolder does not set
            // an adapter on it.
            recyclerview_inner = (RecyclerView) itemView.findViewById(R.id.recyclerview_inner);
        }
    }

    public interface ItemClickInterface{
        void onItemClick(ServeManageBean item, InquiryListBean innerItem, int position, int innerPosition, boolean isOutOrChild);
    }
}
