/*
 * Binds the outer list of service groups, each row showing a group name, an activated/total count
 * and a nested list of that group's patients. Each bind builds a fresh
 * QBCFuwuzhongxinPatientAdapter over the group's mdatas, copies type into it, and forwards a tap
 * on a nested patient to OnTwoSelClickListener with both the patient index and the group index.
 * Tapping the group name toggles the group's expanded flag and rebinds every row, which shows or
 * hides the nested list and swaps the arrow icon.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import java.util.List;

public class QBCFuwuzhongxinAdapter extends BaseQuickAdapter<QBCUserservicelistBean, AutoViewHolder> {

    /**
     * Selection mode string, copied into each nested adapter at bind time; convert compares it
     * with "0" and "2" to choose the sel_iv visibility.
     */
    public String type = "0";//"0"和"2"时显示选择框
    public String getType() {
        return type;
    }

    /**
     * Rebinds every row, so the new mode reaches the checkbox and, through convert, a freshly
     * built nested adapter for each group.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public QBCFuwuzhongxinAdapter(List<QBCUserservicelistBean> data) {
        super(R.layout.qbc_item_qbcfwzx_top, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCUserservicelistBean item) {
        // setGone gets false for "0" or "2" and true for any other value, so those two groups of
        // values give opposite checkbox visibility; a null type throws on equals.
        if(type.equals("0") || type.equals("2")){
            helper.setGone(R.id.sel_iv, false);
        }else{
            helper.setGone(R.id.sel_iv, true);
        }
        ImageView imageView = helper.getView(R.id.sel_iv);
        // Checked groups get qbc_xz_ok tinted with qbc_main and unchecked ones the plain off icon,
        // set on every bind because holders are reused.
        if (item.check) {
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_xz_ok, R.color.qbc_main));
        } else {
            imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
        }
        TextView mTextView = helper.getView(R.id.qbc_txl_tv);
        mTextView.setText(item.getSceneName());

        // A new listener is attached on each bind and captures this row's item;
        // notifyDataSetChanged rebinds all groups, not only the tapped one.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                notifyDataSetChanged();
            }
        });
        // Taps on the checkbox go to the adapter's item-child click listener, not to
        // OnTwoSelClickListener.
        helper.addOnClickListener(R.id.sel_iv);

        // Cleared first so a reused holder never shows a previous group's count; both branches
        // below then write activateCount/count, e.g. 3 active of 10 gives "3/10".
        helper.setText(R.id.qbc_fwzx_num, "");
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // Both branches build the same nested setup; with null mdatas, BaseQuickAdapter starts
        // from an empty list, so the nested list shows no rows.
        if (item.getMdatas() != null && item.getMdatas().size() != 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            QBCFuwuzhongxinPatientAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);
            mQBCFuwuzhongxinPatientAdapter.setType(type);
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        // helper.getPosition() is read at click time and gives the group's
                        // position, which the listener uses as an index into getData().
                        mOnTwoClickListener.OnTwoSelClickListener(position,helper.getPosition(),view);
                    }
                }
            });
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        }else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            QBCFuwuzhongxinPatientAdapter mQBCFuwuzhongxinPatientAdapter = new QBCFuwuzhongxinPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCFuwuzhongxinPatientAdapter);
            mQBCFuwuzhongxinPatientAdapter.setType(type);
            mQBCFuwuzhongxinPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null) {
                        mOnTwoClickListener.OnTwoSelClickListener(position,helper.getPosition(),view);
                    }
                }
            });
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        }
        // The expanded flag sets both the nested list's visibility and the arrow icon, so after a
        // bind the two always match.
        if (item.isExpanded()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou_xia);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou);
        }
    }
    
    /**
     * Optional; while it is null, taps on nested patients do nothing.
     */
    OnTwoSelClickListener mOnTwoClickListener;
    public void setOnTwoSelClickListener(OnTwoSelClickListener mOnTwoClickListener) {
        this.mOnTwoClickListener = mOnTwoClickListener;
    }

    public interface OnTwoSelClickListener {
        void OnTwoSelClickListener(int postion,int partentpostion,View view);
    }
}
