/*
 * Binds a list of group rows, each with a scene name, a check icon, an "activated/total" count and
 * a nested RecyclerView of patients backed by a QBCMbPatientAdapter. Tapping the scene name flips
 * the row's expanded flag and redraws all rows, which shows or hides the nested list and swaps the
 * arrow icon. A tap on a nested patient goes to the OnTwoSelClickListener with both the inner and
 * the outer position. The type string is passed down to each nested adapter on every bind, so
 * setType redraws all rows.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import java.util.List;

public class QBCMbPatientListAdapter extends BaseQuickAdapter<QBCUserservicelistBean, AutoViewHolder> {


    /**
     * Decides whether the check icon is shown and is passed to every nested adapter.
     */
    public String type = "0";

    @Override
    protected void convert(AutoViewHolder helper, QBCUserservicelistBean item) {
        // setGone's flag means "visible", so types "0" and "2" hide the check icon and any other
        // type shows it.
        if (type.equals("0") || type.equals("2"))
            helper.setGone(R.id.sel_iv, false);
        else
            helper.setGone(R.id.sel_iv, true);
        // The icon is set on every bind, even while hidden, so a recycled view always takes this
        // row's check state.
        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }
        final TextView mTextView = helper.getView(R.id.qbc_txl_tv);
        mTextView.setText(item.getSceneName());

        // The listener is attached again on each bind and holds this row's item;
        // notifyDataSetChanged rebinds every row, not only this one.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                item.setExpanded(!item.isExpanded());
                notifyDataSetChanged();

            }
        });
        // Registers the icon as a child view, so its taps reach the adapter's child-click listener
        // and not the item-click listener.
        helper.addOnClickListener(R.id.sel_iv);
        // Cleared first so a recycled view never keeps the previous row's count.
        helper.setText(R.id.qbc_fwzx_num, "");

        // Both branches build the same nested list: a new layout manager and a new
        // QBCMbPatientAdapter over the row's mdatas, whether null, empty or filled.
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        if (item.getMdatas() == null || item.getMdatas().size() == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final QBCMbPatientAdapter mQBCMbPatientAdapter = new QBCMbPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCMbPatientAdapter);
            mQBCMbPatientAdapter.setType(type);
            mQBCMbPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getPosition is read at tap time, so tapping the third patient of the second
                    // group calls the listener with (2, 1, view).
                    if (mOnTwoClickListener != null)
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                }
            });
            // For 3 activated out of 10 this shows "3/10".
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final QBCMbPatientAdapter mQBCMbPatientAdapter = new QBCMbPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCMbPatientAdapter);
            mQBCMbPatientAdapter.setType(type);
            mQBCMbPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnTwoClickListener != null)
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                }
            });
            helper.setText(R.id.qbc_fwzx_num, item.getActivateCount() + "/" + item.getCount());
        }

        if (item.isExpanded()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou_xia);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou);
        }
    }

    public QBCMbPatientListAdapter(List<QBCUserservicelistBean> data) {
        // Every row is inflated from the same group-row layout.
        super(R.layout.qbc_item_qbcmb_patientlist_top, data);
    }

    public String getType() {
        return type;
    }

    /**
     * Redraws every row so the icon visibility and the nested adapters pick up the new type.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public interface OnTwoSelClickListener {
        /**
         * position is the index in the nested list; pposition is the index of the outer group row.
         */
        void OnTwoSelClickListener(int position, int pposition, View view);
    }

    /**
     * Null until set; nested taps are then ignored.
     */
    OnTwoSelClickListener mOnTwoClickListener;

    public void setOnTwoSelClickListener(OnTwoSelClickListener listener) {
        mOnTwoClickListener = listener;
    }

}
