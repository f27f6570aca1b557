/*
 * Binds the same group rows as the other list adapter: scene name, check icon, and a nested
 * QBCMbPatientAdapter list that is shown or hidden by the row's expanded flag. Unlike that
 * adapter, the count text is always left empty. Taps on nested patients reach the
 * OnTwoSelClickListener with the inner and outer positions, and setType redraws all rows with the
 * new type.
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

public class QBCMbPatientListAdapter_New extends BaseQuickAdapter<QBCUserservicelistBean, AutoViewHolder> {


    /**
     * Decides whether the check icon is shown and is passed to every nested adapter.
     */
    public String type = "0";

    @Override
    protected void convert(AutoViewHolder helper, QBCUserservicelistBean item) {
        // setGone's flag means "visible", so types "0" and "2" hide the check icon; any other
        // value shows it.
        if (type.equals("0") || type.equals("2"))
            helper.setGone(R.id.sel_iv, false);
        else
            helper.setGone(R.id.sel_iv, true);
        if (item.check) {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.sel_iv, R.mipmap.qbc_icon_cf_off);
        }
        final TextView mTextView = helper.getView(R.id.qbc_txl_tv);
        mTextView.setText(item.getSceneName());

        // Attached again on each bind and holding this row's item; the toggle then rebinds every
        // row to update visibility and arrow.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                item.setExpanded(!item.isExpanded());
                notifyDataSetChanged();

            }
        });
        // Taps on the icon go to the child-click listener, not the item-click listener.
        helper.addOnClickListener(R.id.sel_iv);
        // The count is cleared and never set in this adapter.
        helper.setText(R.id.qbc_fwzx_num, "");

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // Both branches build the same new layout manager and QBCMbPatientAdapter over mdatas,
        // including when it is null or empty.
        if (item.getMdatas() == null || item.getMdatas().size() == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final QBCMbPatientAdapter mQBCMbPatientAdapter = new QBCMbPatientAdapter(item.getMdatas());
            mRecyclerView.setAdapter(mQBCMbPatientAdapter);
            mQBCMbPatientAdapter.setType(type);
            mQBCMbPatientAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer position is read when the tap happens, so a tap on patient 0 in
                    // row 4 reports (0, 4, view).
                    if (mOnTwoClickListener != null)
                        mOnTwoClickListener.OnTwoSelClickListener(position, helper.getPosition(), view);
                }
            });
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
        }

        // An expanded row shows its nested list with the down arrow; a collapsed row hides it with
        // the plain arrow.
        if (item.isExpanded()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou_xia);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setImageResource(R.id.sel_iv_jiantou, R.mipmap.qbc_icon_jiantou);
        }
    }

    public QBCMbPatientListAdapter_New(List<QBCUserservicelistBean> data) {
        super(R.layout.qbc_item_qbcmb_patientlist_top, data);
    }

    public String getType() {
        return type;
    }

    /**
     * Redraws every row so icon visibility and nested types follow the new value.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public interface OnTwoSelClickListener {
        /**
         * position indexes the nested patient list; pposition indexes the outer group row.
         */
        void OnTwoSelClickListener(int position, int pposition, View view);
    }

    /**
     * While null, taps on nested patients do nothing.
     */
    OnTwoSelClickListener mOnTwoClickListener;

    public void setOnTwoSelClickListener(OnTwoSelClickListener listener) {
        mOnTwoClickListener = listener;
    }

}
