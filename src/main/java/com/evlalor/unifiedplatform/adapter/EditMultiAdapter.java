/*
 * Shows a form of titled text fields, one per QaModel, and reports every edit back to the caller.
 * onBindViewHolder sets the title and the stored value, then attaches a TextWatcher. Its
 * afterTextChanged sends the model, position and trimmed text to ItemClickInterface. The adapter
 * never writes the typed text into the model, so the listener must store it, or a later bind
 * resets the field to getValue(). Fields whose readOnly is 1 are disabled and grayed.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.QaModel;

import java.util.List;

public class EditMultiAdapter extends RecyclerView.Adapter<EditMultiAdapter.CustomHolder> {
    private Context mContext;
    private List<QaModel> mDataList;
    private ItemClickInterface mListener;

    public EditMultiAdapter(Context context, List<QaModel> dataList, ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Swaps the reference only. Call a notify method so the fields are rebound.
     */
    public void setDataList(List<QaModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_multi, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        final QaModel itemData = mDataList.get(position);
        if (itemData != null) {
            holder.tv_name.setText(itemData.getTitle());
            // The watcher from an earlier bind of this holder is removed before setText, so it
            // does not fire for it.
            if (holder.textWatcher != null) {
                holder.et_multiQa_name.removeTextChangedListener(holder.textWatcher);
            }
            // No watcher is attached at this moment, so filling in the stored value is not
            // reported as an edit.
            holder.et_multiQa_name.setText(itemData.getValue());
            // A new watcher is added on each bind and kept on the holder, so the next bind can
            // remove it.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null && mDataList != null) {
                        // position is passed both as position and as number. The text is trimmed,
                        // so typing "  abc " reports "abc". The callback runs on each change, one
                        // keystroke at a time.
                        mListener.onItemClick(itemData, position, position, R.id.et_multiQa_name, s.toString().trim());
                    }
                }
            };
            holder.et_multiQa_name.addTextChangedListener(holder.textWatcher);

            // Only the value 1 locks the field. Any other value, 0 included, makes it editable
            // with dark text.
            if (itemData.getReadOnly() == 1) {
                holder.et_multiQa_name.setEnabled(false);
                // A disabled field still shows its stored value, drawn in gray.
                holder.et_multiQa_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_8e8e8e));
            } else {
                holder.et_multiQa_name.setEnabled(true);
                holder.et_multiQa_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333333));
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list means zero fields.
        return mDataList != null ? mDataList.size() : 0;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_name;
        EditText et_multiQa_name;
        /**
         * Null until the first bind. After that it holds the only reference to the watcher
         * currently attached to et_multiQa_name.
         */
        TextWatcher textWatcher;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) itemView.findViewById(com.example.myim.R.id.tv_name);
            et_multiQa_name = (EditText) itemView.findViewById(R.id.et_multiQa_name);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(QaModel model, int position, int number, int resId, String data);
    }


}
