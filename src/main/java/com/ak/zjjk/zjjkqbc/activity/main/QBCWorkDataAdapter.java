/*
 * Renders a two-level menu: each QBCAPPMenuBean row shows its name as a heading above a
 * five-column grid of its children, drawn by QBCWorkView_Adapter. IS_QYANMING and IS_GONGWEI are
 * copied into each child adapter only when a row is bound, so changes reach screen rows only after
 * they are rebound. Taps in a child grid are passed up through InterfaceCallBack as the parent row
 * position and the child position.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWorkDataAdapter extends BaseQuickAdapter<QBCAPPMenuBean, BaseViewHolder> {
    public boolean IS_QYANMING = false;

    public boolean IS_GONGWEI = false;

    /**
     * 大的点击事件
     */
    public interface InterfaceCallBack {
        void mInterfaceCallBack(int parentPosition, int childPosition);
    }

    /**
     * Null until setmInterfaceCallBack is called; taps are ignored while it is null.
     */
    public InterfaceCallBack mInterfaceCallBack = null;

    public InterfaceCallBack getmInterfaceCallBack() {
        return mInterfaceCallBack;
    }

    public void setmInterfaceCallBack(InterfaceCallBack mInterfaceCallBack) {
        this.mInterfaceCallBack = mInterfaceCallBack;
    }


    public QBCWorkDataAdapter(List<QBCAPPMenuBean> data) {
        super(R.layout.qbc_gzt_base, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, QBCAPPMenuBean item) {
        final RecyclerView qbc_gzt_RecyclerView = (RecyclerView) helper.getView(R.id.qbc_gzt_adapter_RecyclerView);
        // A new layout manager and child adapter are created on every bind, so a recycled row is
        // fully rebuilt from this item's children.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        qbc_gzt_RecyclerView.setLayoutManager(manager);
        QBCWorkView_Adapter mQBCWorkView_Adapter = new QBCWorkView_Adapter(item.getChildren());
        mQBCWorkView_Adapter.IS_QM = IS_QYANMING;
        mQBCWorkView_Adapter.IS_GW = IS_GONGWEI;
        qbc_gzt_RecyclerView.setAdapter(mQBCWorkView_Adapter);

        mQBCWorkView_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mInterfaceCallBack != null) {
                    // The parent position is read from the holder when the tap happens, not
                    // captured at bind time.
                    mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                }
            }
        });

        helper.setText(R.id.qbc_gzt_top, QBCBeanUtil.getString(item.getName()));

    }
}
