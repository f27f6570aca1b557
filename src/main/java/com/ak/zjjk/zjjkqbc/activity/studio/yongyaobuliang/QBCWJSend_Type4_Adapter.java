/*
 * Binds each drug entry of a form to a row with seven free-text fields and a start and end date,
 * keeping the entry in step with what the user types or picks. Text edits flow into the item
 * through one TextWatcher per field. Picked dates flow into the item and its label through a
 * year-month-day picker. The add and remove buttons are only registered as child clicks, so their
 * handling lies with whoever sets the adapter's child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are inflated from qbc_wjfs_type_adapter, and the row's edits change the item objects in
 * place, so a caller can read entered values straight from the same items.
 */
public class QBCWJSend_Type4_Adapter extends BaseQuickAdapter<QBCBLSJListBean.QBCBLSJListBean_Drug, AutoViewHolder> {

    public QBCWJSend_Type4_Adapter(@Nullable List<QBCBLSJListBean.QBCBLSJListBean_Drug> data) {
        super(R.layout.qbc_wjfs_type_adapter, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, final QBCBLSJListBean.QBCBLSJListBean_Drug item) {
        // Each convert call adds new listeners rather than replacing old ones. A reused holder
        // would keep watchers bound to an earlier item, and the setText calls below would then
        // write this item's text into that earlier item. Opting out of recycling keeps each bound
        // item on its own views.
        helper.setIsRecyclable(false);

        // Taps on these two buttons are not handled here; BaseQuickAdapter passes them to its
        // item-child click listener together with the row position.
        helper.addOnClickListener(R.id.yaoping_add);
        helper.addOnClickListener(R.id.yaoping_off);


        // Empty dates are skipped, so the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(item.getSJ_S())) {
            helper.setText(R.id.yaoping_sj_s_tv, item.getSJ_S());
        }

        if (!TextUtils.isEmpty(item.getSJ_E())) {
            helper.setText(R.id.yaoping_sj_e_tv, item.getSJ_E());
        }


        // Each of the seven watchers copies the field's whole text into its matching setter after
        // every change. The item therefore always holds the latest text, including an empty string
        // once the field is cleared.
        final EditText editText1 = (EditText) helper.getView(R.id.yy_e_1);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_1(editText1.getText().toString());
            }
        });

        final EditText editText2 = (EditText) helper.getView(R.id.yy_e_2);
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_2(editText2.getText().toString());
            }
        });

        final EditText editText3 = (EditText) helper.getView(R.id.yy_e_3);
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_3(editText3.getText().toString());
            }
        });

        final EditText editText4 = (EditText) helper.getView(R.id.yy_e_4);
        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_4(editText4.getText().toString());
            }
        });

        final EditText editText5 = (EditText) helper.getView(R.id.yy_e_5);
        editText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_5(editText5.getText().toString());
            }
        });

        final EditText editText6 = (EditText) helper.getView(R.id.yy_e_6);
        editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_6(editText6.getText().toString());
            }
        });

        final EditText editText7 = (EditText) helper.getView(R.id.yy_e_7);
        editText7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setString_7(editText7.getText().toString());
            }
        });

        // These run after the watchers are attached, so each setText fires afterTextChanged and
        // writes the same value back into the item, leaving it unchanged. A null or empty stored
        // value is skipped, and the field stays as inflated.
        if (!TextUtils.isEmpty(item.getString_1())) {
            editText1.setText(item.getString_1());
        }

        if (!TextUtils.isEmpty(item.getString_2())) {
            editText2.setText(item.getString_2());
        }

        if (!TextUtils.isEmpty(item.getString_3())) {
            editText3.setText(item.getString_3());
        }

        if (!TextUtils.isEmpty(item.getString_4())) {
            editText4.setText(item.getString_4());
        }

        if (!TextUtils.isEmpty(item.getString_5())) {
            editText5.setText(item.getString_5());
        }

        if (!TextUtils.isEmpty(item.getString_6())) {
            editText6.setText(item.getString_6());
        }

        if (!TextUtils.isEmpty(item.getString_7())) {
            editText7.setText(item.getString_7());
        }

        if (!TextUtils.isEmpty(item.getSJ_S())) {
            helper.setText(R.id.yaoping_sj_s_tv, item.getSJ_S());
        }

        if (!TextUtils.isEmpty(item.getSJ_E())) {
            helper.setText(R.id.yaoping_sj_e_tv, item.getSJ_E());
        }


        // Clicking the start area first posts an event to hide any open keyboard, then opens the
        // picker. The chosen date is formatted by DateUtils.formatDefaultymd, stored on the item
        // and shown in the label at once, without notifying the adapter.
        View view_s = helper.getView(R.id.yy_sj_s);
        view_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏可能存在的键盘
                EventBus.getDefault().post(new QBCEvent.HideKey_Buliangfanying(""));
                // A new picker is built on each click, and its listener closes over this row's
                // helper and item, so the result always lands in the row that was tapped. The type
                // flags turn on only year, month and day.
                TimePickerView pvTimestart_sta = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        item.setSJ_S(DateUtils.formatDefaultymd(date));
                        helper.setText(R.id.yaoping_sj_s_tv, item.getSJ_S());
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();


                // The picker opens on today's date, not on a date already stored in SJ_S.
                Calendar cal1 = Calendar.getInstance();
                pvTimestart_sta.setDate(cal1);
                pvTimestart_sta.show();
            }
        });

        // Works like the start picker but writes SJ_E and the end label. Start and end are not
        // checked against each other, so an end before the start is accepted.
        View view_e = helper.getView(R.id.yy_sj_e);
        view_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏可能存在的键盘
                EventBus.getDefault().post(new QBCEvent.HideKey_Buliangfanying(""));
                TimePickerView pvTimestart_end = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        item.setSJ_E(DateUtils.formatDefaultymd(date));
                        helper.setText(R.id.yaoping_sj_e_tv, item.getSJ_E());
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();


                Calendar cal1 = Calendar.getInstance();
                pvTimestart_end.setDate(cal1);
                pvTimestart_end.show();
            }
        });

    }
}
