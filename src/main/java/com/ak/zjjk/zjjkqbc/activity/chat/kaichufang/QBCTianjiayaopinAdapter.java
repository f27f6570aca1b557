/*
 * Binds each QBCYaopinchufangRpBean to a row holding a label, a note, an icon, a nested drug list
 * and an editable text. The label and icon depend on QBCAppConfig. The note appears when any drug
 * in the row has 7 or more days. Clicks inside the nested list reach OnItemYaopinItemClickListener
 * with both the row and the child position. Focus changes on the text field reach
 * OnEdittextClickListener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCTianjiayaopinAdapter extends BaseQuickAdapter<QBCYaopinchufangRpBean, AutoViewHolder> {


    /**
     * Both listeners may be null; events then go nowhere, because each call site checks for null
     * first.
     */
    OnItemYaopinItemClickListener listener;
    OnEdittextClickListener edittextlistener;

    public QBCTianjiayaopinAdapter(List<QBCYaopinchufangRpBean> data) {
        super(R.layout.qbc_tianjiayaopin_item, data);
    }


    @Override
    protected void convert(final AutoViewHolder helper, QBCYaopinchufangRpBean item) {

        // Hidden first, then shown only when the config name is non-blank, so each bind decides
        // visibility from scratch.
        helper.setGone(R.id.qbc_zhongyao_type,false);
        if(!StringUtils.isBlank(QBCAppConfig.QBC_Yaopin_Xianghe_Name)){
            helper.setGone(R.id.qbc_zhongyao_type,true);
            helper.setText(R.id.qbc_zhongyao_type,QBCAppConfig.QBC_Yaopin_Xianghe_Name);
        }


        // Row holders are not reused, so each row keeps its own nested adapter and focus listener.
        // The cost is a fresh inflation for every row shown.
        helper.setIsRecyclable(false);

        // Hidden first and switched on by the loop below, so rows without a qualifying drug never
        // show the note.
        helper.setGone(R.id.shuoming_tv,false);

        // Show the note when any drug is prescribed for 7 days or more
        if(item.yaopinList != null){
            for (int i =0; i < item.yaopinList.size(); i++){
                // A null, blank or non-integer day value such as "7.5" fails to parse and leaves
                // phy at 0, so that drug does not trigger the note. Example: days "3", "abc", "7"
                // show the note because of the third. The loop keeps running after a match.
                int phy = 0;
                String physicDaysstr = item.yaopinList.get(i).getPhysicDays();

                try {
                    phy = Integer.parseInt(physicDaysstr);
                } catch (Exception e) {
                }
                if (phy >= 7) {
                    helper.setGone(R.id.shuoming_tv,true);
                }
            }
        }


        final RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        // A new layout manager and nested adapter are created on every bind, built from
        // item.yaopinList.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final QBCTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCTianjiayaopin_xiangqingAdapter(item.yaopinList);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);

        mQBCTianjiayaopinAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getPosition() is read when the click happens, not when the row is bound,
                // and goes first as the row index, followed by the child index.
                if (listener != null){
                    listener.OnItemYaopinItemClickListener(helper.getPosition(), position, view);
                }
            }
        });


        // Clicks on content_tv and kuaisukaifang reach the adapter's own OnItemChildClickListener,
        // not the drug listener defined below.
        helper.addOnClickListener(R.id.content_tv);

        ImageView mImageView = helper.getView(R.id.seyjiahao);
        mImageView.setVisibility(View.GONE);
        // The icon is visible only when is_shengeryuan_zuhu is true; otherwise it stays hidden.
        if(QBCAppConfig.is_shengeryuan_zuhu){
            mImageView.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.kuaisukaifang);


        final EditText mEditText = helper.getView(R.id.buchongshuoming_tv);
        // Loads item.content into the field. Typed text is not written back here, so the focus
        // listener passes the EditText itself and a caller can read its text.
        mEditText.setText(item.content);

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the field gains focus and false when it loses it, and is passed
                // through as isFocus.
                if(edittextlistener != null){
                    edittextlistener.OnEdittextClickListener(helper.getPosition(), b, mEditText);
                }
            }
        });


    }

    /**
     * Receives the row position, the child position inside the nested list and the clicked view.
     */
    public interface OnItemYaopinItemClickListener{
        void OnItemYaopinItemClickListener(int itemposition, int childposition, View view);

    }

    public void setOnItemYaopinItemClickListener(OnItemYaopinItemClickListener listener){
        this.listener = listener;
    }


    public interface OnEdittextClickListener{
        void OnEdittextClickListener(int position, boolean isFocus, View view);

    }

    /**
     * Replaces any earlier listener; passing null stops focus events from being passed on.
     */
    public void setOnEdittextClickListener(OnEdittextClickListener listener){
        this.edittextlistener = listener;
    }
}
