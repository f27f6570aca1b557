/*
 * Renders a list of OptionsModel choices as checkbox rows, one of which can be an "other" row with
 * a free-text field. Each bind reads the model at the bound position, shows its text and
 * selection, and wires both the checkbox click and edits in the text field back to the single
 * ItemClickInterface. A view id is passed with each event so the receiver can tell the two kinds
 * apart. The adapter keeps no selection state of its own: what is checked or editable comes from
 * the model fields on every bind.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.OptionsModel;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.util.List;

public class SingleMultiAdapter extends RecyclerView.Adapter<SingleMultiAdapter.CustomHolder> {

    private Context mContext;
    /**
     * Shared with the caller by reference and may be null, in which case getItemCount reports zero
     * rows.
     */
    private List<OptionsModel> mDataList;

    // 接口实例
    private ItemClickInterface mListener;

    public SingleMultiAdapter(Context context, List<OptionsModel> dataList, ItemClickInterface clickInterface) {
        this.mContext = context;
        this.mDataList = dataList;
        mListener = clickInterface;
    }

    /**
     * viewCode is R.id.chk_item for a checkbox click, with content "", or R.id.et_other for an
     * edit in the other-text field, with content holding the trimmed text.
     */
    public interface ItemClickInterface {
        /**
         * 点击事件接口
         */
        void onItemClick(OptionsModel data, int position, int viewCode, String content);
    }

    /**
     * data数据
     */
    public void setDataList(List<OptionsModel> list) {
        // Only replaces the reference; nothing here asks the RecyclerView to redraw.
        this.mDataList = list;
    }


    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zwb_chkitem, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final OptionsModel itemData = mDataList.get(position);
        if (itemData != null) {

            // 判断是否是"其他"选项
            if (itemData.isOther()) {
                holder.tv_content.setText("其他");
                holder.et_other.setVisibility(View.VISIBLE);
                // A recycled holder still carries the watcher from its previous bind in the view
                // tag. It is detached before setText so that filling in the new text is not
                // reported against the old item and position, and so watchers do not pile up on
                // one EditText.
                if (holder.et_other.getTag() instanceof TextWatcher) {
                    holder.et_other.removeTextChangedListener((TextWatcher) holder.et_other.getTag());
                }
                // The text typed for the other option is kept in the model's name. The new watcher
                // is attached only after this call, so filling the field during bind fires no
                // callback.
                holder.et_other.setText(itemData.getName());
                // 设置监听
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        if (mListener != null && mDataList != null) {
                            // Runs on every edit, deletions included. Trimming means "abc " and
                            // "abc" reach the listener as the same content.
                            mListener.onItemClick(itemData, position, R.id.et_other, s.toString().trim());
                        }
                    }
                };
                holder.et_other.addTextChangedListener(watcher);
                // Kept in the tag so the next bind of this holder can find and remove it.
                holder.et_other.setTag(watcher);

                // 选中时才可编辑
                if (itemData.isSelected()) {
                    holder.et_other.setEnabled(true);
                    holder.et_other.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
                } else {
                    // While unchecked, the field is disabled and greyed, but the typed text stays
                    // visible.
                    holder.et_other.setEnabled(false);
                    holder.et_other.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
                }
            } else {
                holder.tv_content.setText(StringUtils.processNullStr(itemData.getName()));
                holder.et_other.setVisibility(View.GONE);
            }

            // 赋值
            holder.chk_item.setChecked(itemData.isSelected());

            // 设置点击事件
            holder.chk_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && mDataList != null) {
                        // The click does not change itemData here. The checkbox's own toggle is
                        // replaced by the model's value on the next bind.
                        mListener.onItemClick(itemData, position, R.id.chk_item, "");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the layout again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        CheckBox chk_item;
        TextView tv_content;
        EditText et_other;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);

            chk_item = (CheckBox) itemView.findViewById(R.id.chk_item);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            et_other = (EditText) itemView.findViewById(R.id.et_other);
        }
    }
}
