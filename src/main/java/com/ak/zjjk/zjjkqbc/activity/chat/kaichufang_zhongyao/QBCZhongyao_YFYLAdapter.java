/*
 * Binds the usage-and-dosage form rows. Each row shows its title, a required marker when ismast is
 * set, and either read-only text or an input box, chosen by the row's own uiType. Focus changes on
 * the input are passed, with the row position and the EditText, to a listener set through
 * setOnEdittextClickListener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhongyao_YFYLAdapter extends BaseQuickAdapter<QBCZhongyao_YFYLBean, AutoViewHolder> {


    public QBCZhongyao_YFYLAdapter(List<QBCZhongyao_YFYLBean> data) {
        super(R.layout.qbc_zhongyao_yfyl_item, data);

    }


    @Override
    protected void convert(final AutoViewHolder helper, QBCZhongyao_YFYLBean item) {
        helper.setGone(R.id.bitian_tv, item.ismast);
        helper.setText(R.id.biaoti_tv, item.title);
        // A blank value or the literal "null" clears the read-only text.
        if (!StringUtils.isBlank(item.content) && !item.content.equals("null")) {
            helper.setText(R.id.contenttv, item.content);
        } else {
            helper.setText(R.id.contenttv, "");
        }
        // Visibility is reset before the mode checks because holders are reused: text and input
        // are hidden and the arrow is shown. Mode 0 then shows the text, mode 1 swaps the arrow
        // for the input, and any other value shows only the arrow.
        helper.setGone(R.id.contenttv, false);
        helper.setGone(R.id.shuruly, false);
        helper.setGone(R.id.jiantou, true);
        if (item.uiType == 0) {
            helper.setGone(R.id.contenttv, true);
        }
        if (item.uiType == 1) {
            helper.setGone(R.id.jiantou, false);
            helper.setGone(R.id.shuruly, true);
        }

        final EditText mEditText = helper.getView(R.id.shuruet);
        mEditText.setText(item.content);
        // Replaced on each bind so the reported position and EditText belong to the current row;
        // nothing is reported until a listener is set.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edittextlistener != null) {
                    edittextlistener.OnEdittextClickListener(helper.getPosition(), hasFocus, mEditText);
                }
            }
        });
    }


    OnEdittextClickListener edittextlistener;

    public void setOnEdittextClickListener(OnEdittextClickListener listener) {
        this.edittextlistener = listener;
    }

    public interface OnEdittextClickListener {
        void OnEdittextClickListener(int position, boolean hasFocus, View editText);
    }
}
