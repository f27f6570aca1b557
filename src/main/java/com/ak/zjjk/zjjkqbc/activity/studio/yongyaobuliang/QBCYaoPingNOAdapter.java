/*
 * Renders each QBCBLSJListBean as one question row, using its type string to choose which block of
 * the shared row layout is shown and which input is wired up. The input can be one of two text
 * boxes ("0", "1"), a multi-select list ("3"), a single-select list ("2"), a drug sub-list ("6"),
 * a year-month-day picker ("4") or a QBCBootom_Minzu popup ("5"). convert first stores the block
 * views in the TYPE fields and calls setXS to toggle them, then binds the value and listeners.
 * Every answer is written back into the bound bean (intput_Content, selQBCBLSJBeans,
 * selQBCBLSJBean, selQBCBLSJListBean_Drugs), so whoever holds the data list reads the answers from
 * the beans rather than from the views.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Minzu;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QBCYaoPingNOAdapter extends BaseQuickAdapter<QBCBLSJListBean, AutoViewHolder> {
    /**
     * Only the QBCBootom_Minzu popup uses this Activity; the other widgets are built with the base
     * adapter's mContext.
     */
    Activity context;

    public QBCYaoPingNOAdapter(Activity context, @Nullable List<QBCBLSJListBean> data) {
        super(R.layout.qbc_wjfs_adapter, data);
        this.context = context;
    }

    /**
     * These hold the blocks of whichever row is being bound. convert overwrites them on every
     * call, and setXS reads them, so they must be assigned before setXS runs.
     */
    View TYPE_1;
    View TYPE_2;
    View TYPE_3;
    View TYPE_4;
    View TYPE_V;

    @Override
    protected void convert(AutoViewHolder helper, QBCBLSJListBean item) {
        // Each bind adds new TextWatchers and click listeners to the row's views. Turning off
        // recycling keeps listeners added for one bean from staying on a view that is later bound
        // to another bean and writing into the wrong one.
        helper.setIsRecyclable(false);
        TYPE_1 = helper.getView(R.id.wjfs_type_1);
        TYPE_2 = helper.getView(R.id.wjfs_type_2);
        TYPE_3 = helper.getView(R.id.wjfs_type_3);
        TYPE_4 = helper.getView(R.id.wjfs_type_4);
        TYPE_V = helper.getView(R.id.wjfs_type_View);

        setXS(item.getType());
        helper.setText(R.id.Name_TYPE, item.title);
        // The row number is one-based: the item at adapter position 0 is labelled "1.".
        helper.setText(R.id.TYPEint, helper.getPosition() + 1 + ".");

        EditText editText_S = helper.getView(R.id.type_1_yapping_EditText_S);
        EditText editText_D = helper.getView(R.id.type_1_yapping_EditText);
        // Both text types fill both EditTexts with the same saved text, or the same title-based
        // hint when nothing is saved. They differ only in which box is visible and watched.
        if ("0".equals(item.getType()) || "1".equals(item.getType())) {
            if (!TextUtils.isEmpty(item.intput_Content)) {
                editText_S.setText(item.intput_Content);
                editText_D.setText(item.intput_Content);
            } else {
                editText_S.setHint("请输入" + item.title);
                editText_D.setHint("请输入" + item.title);
            }
            if ("0".equals(item.getType())) {
                editText_D.setVisibility(View.VISIBLE);
                editText_S.setVisibility(View.GONE);
                editText_D.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit copies the whole current text into the bean, so the bean
                        // always holds the latest input without a separate save step.
                        item.intput_Content = editText_D.getText().toString();
                    }
                });
            } else if ("1".equals(item.getType())) {
                editText_D.setVisibility(View.GONE);
                editText_S.setVisibility(View.VISIBLE);

                editText_S.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.intput_Content = editText_S.getText().toString();
                    }
                });
            }
        } else if ("3".equals(item.getType())) {
            // The sub-adapter works on the bean's show_QBCBLSJBeans list, so ischeck flags set
            // here stay on the bean's entries.
            QBCWJSend_dianx_Adapter qbcwjSend_dianx_adapter = new QBCWJSend_dianx_Adapter(item.show_QBCBLSJBeans);
            RecyclerView view_RecyclerView;
            view_RecyclerView = helper.getView(R.id.wjfs_xz_RecyclerView);
            view_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            view_RecyclerView.setAdapter(qbcwjSend_dianx_adapter);
            qbcwjSend_dianx_adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped entry's flag is toggled, then selQBCBLSJBeans is rebuilt from
                    // scratch with every checked entry in display order. For example, with entries
                    // 0 and 2 checked, tapping 2 leaves a one-element list holding entry 0.
                    qbcwjSend_dianx_adapter.getData().get(position).ischeck = !qbcwjSend_dianx_adapter.getData().get(position).ischeck;
                    ArrayList<QBCBLSJBean> selQBCBLSJBeans = new ArrayList<>();
                    for (int i = 0; i < qbcwjSend_dianx_adapter.getData().size(); i++) {
                        if (qbcwjSend_dianx_adapter.getData().get(i).ischeck)
                            selQBCBLSJBeans.add(qbcwjSend_dianx_adapter.getData().get(i));
                    }
                    item.selQBCBLSJBeans = selQBCBLSJBeans;
                    qbcwjSend_dianx_adapter.notifyDataSetChanged();
                }
            });

        } else if ("2".equals(item.getType())) {
            QBCWJSend_dianxS_Adapter qbcwjSend_dianxS_adapter = new QBCWJSend_dianxS_Adapter(item.show_QBCBLSJBeans);
            RecyclerView view_RecyclerView;
            view_RecyclerView = helper.getView(R.id.wjfs_xz_RecyclerView);
            view_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            view_RecyclerView.setAdapter(qbcwjSend_dianxS_adapter);
            qbcwjSend_dianxS_adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every flag is cleared before the tapped one is negated, so the tapped entry
                    // always ends up checked and is the only checked one. Tapping the entry that
                    // is already selected leaves it selected.
                    for (int i = 0; i < qbcwjSend_dianxS_adapter.getData().size(); i++) {
                        qbcwjSend_dianxS_adapter.getData().get(i).ischeck = false;
                    }
                    qbcwjSend_dianxS_adapter.getData().get(position).ischeck = !qbcwjSend_dianxS_adapter.getData().get(position).ischeck;
                    if (qbcwjSend_dianxS_adapter.getData().get(position).ischeck) {
                        // The chosen entry's code and value are copied into the existing
                        // selQBCBLSJBean, so that object must already exist on the bean.
                        item.selQBCBLSJBean.dictCode = qbcwjSend_dianxS_adapter.getData().get(position).getDictCode();
                        item.selQBCBLSJBean.dictName = qbcwjSend_dianxS_adapter.getData().get(position).getDictValue();
                    }
                    qbcwjSend_dianxS_adapter.notifyDataSetChanged();
                }
            });

        } else if ("6".equals(item.getType())) {
            // The sub-adapter and the add and remove handlers share the bean's
            // selQBCBLSJListBean_Drugs list. A change made through item is therefore what the
            // adapter shows after notifyDataSetChanged.
            QBCWJSend_Type4_Adapter qbcwjSend_TYPE = new QBCWJSend_Type4_Adapter(item.selQBCBLSJListBean_Drugs);
            RecyclerView view_RecyclerView;
            view_RecyclerView = helper.getView(R.id.wjfs_type_4_RecyclerView);
            view_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            view_RecyclerView.setAdapter(qbcwjSend_TYPE);
            view_RecyclerView.setHasFixedSize(false);
            qbcwjSend_TYPE.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.yaoping_add) {
                        // The list is held between one and three entries. An add on a list of
                        // three shows a toast and changes nothing. A remove on a list of one does
                        // the same.
                        if (qbcwjSend_TYPE.getData().size() < 3) {
                            QBCBLSJListBean.QBCBLSJListBean_Drug qbcblsjListBean_drug = new QBCBLSJListBean.QBCBLSJListBean_Drug();
                            item.selQBCBLSJListBean_Drugs.add(qbcblsjListBean_drug);
                        } else ToastCenterUtils.toastCentershow("数据已满");
                        qbcwjSend_TYPE.notifyDataSetChanged();
                    } else if (view.getId() == R.id.yaoping_off) {
                        if (qbcwjSend_TYPE.getData().size() > 1) {
                            item.selQBCBLSJListBean_Drugs.remove(position);
                        } else
                            ToastCenterUtils.toastCentershow("此数据不可删除");
                        qbcwjSend_TYPE.notifyDataSetChanged();
                    }
                }
            });

        } else if ("4".equals(item.getType())) {
            // Types "4" and "5" both use the wjfs_type_3 block and its type_3_TV text. Here the
            // saved date is shown, or the title when no date is saved.
            View view_ShjJIan = helper.getView(R.id.wjfs_type_3);
            if (!TextUtils.isEmpty(item.intput_Content)) {
                helper.setText(R.id.type_3_TV, item.intput_Content);
            } else
                helper.setText(R.id.type_3_TV, item.title);
            view_ShjJIan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new QBCEvent.HideKey_Buliangfanying(""));
                    // The boolean array turns on only the year, month and day columns of the
                    // picker. The chosen date is formatted by DateUtils.formatDefaultymd, saved to
                    // intput_Content and shown in the row at once.
                    TimePickerView pvTimestart_sta = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            item.intput_Content = DateUtils.formatDefaultymd(date);
                            helper.setText(R.id.type_3_TV, item.intput_Content);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).build();
                    Calendar cal1 = Calendar.getInstance();
                    // The picker always opens at the current date, not at a date chosen before.
                    pvTimestart_sta.setDate(cal1);
                    pvTimestart_sta.show();
                }
            });
        } else if ("5".equals(item.getType())) {
            if (!TextUtils.isEmpty(item.intput_Content)) {
                helper.setText(R.id.type_3_TV, item.intput_Content);
            } else
                helper.setText(R.id.type_3_TV, "请选择民族");
            TextView view_minzu = helper.getView(R.id.type_3_TV);
            // The popup is built on each bind. A pick writes the entry's code and value into
            // selQBCBLSJBean and also stores the value as intput_Content, which is what a later
            // bind shows.
            QBCBootom_Minzu qbcBootom_minzu = new QBCBootom_Minzu(context, new QBCBootom_Minzu.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancel_listBean listBean) {
                    item.selQBCBLSJBean.dictName = listBean.getDictValue();
                    item.selQBCBLSJBean.dictCode = listBean.getDictCode();
                    helper.setText(R.id.type_3_TV, listBean.getDictValue());
                    item.intput_Content = listBean.getDictValue();
                }

            });
            view_minzu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new QBCEvent.HideKey_Buliangfanying(""));
                    // The popup's data is requested each time before it is shown.
                    qbcBootom_minzu.getdata();
                    qbcBootom_minzu.showPopupWindow();
                }
            });
        }
    }


    /**
     * For each listed type, exactly one of the four blocks is made visible and the wjfs_type_View
     * divider is hidden. A type not listed here changes no visibility.
     */
    private void setXS(String type) {
        if ("0".equals(type) || "1".equals(type)) {
            TYPE_1.setVisibility(View.VISIBLE);
            TYPE_2.setVisibility(View.GONE);
            TYPE_3.setVisibility(View.GONE);
            TYPE_4.setVisibility(View.GONE);

            TYPE_V.setVisibility(View.GONE);
        } else if ("2".equals(type) || "3".equals(type)) {
            TYPE_2.setVisibility(View.VISIBLE);
            TYPE_1.setVisibility(View.GONE);
            TYPE_3.setVisibility(View.GONE);
            TYPE_4.setVisibility(View.GONE);

            TYPE_V.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            TYPE_3.setVisibility(View.VISIBLE);
            TYPE_2.setVisibility(View.GONE);
            TYPE_1.setVisibility(View.GONE);
            TYPE_4.setVisibility(View.GONE);

            TYPE_V.setVisibility(View.GONE);
        } else if ("6".equals(type)) {
            TYPE_4.setVisibility(View.VISIBLE);
            TYPE_2.setVisibility(View.GONE);
            TYPE_3.setVisibility(View.GONE);
            TYPE_1.setVisibility(View.GONE);

            TYPE_V.setVisibility(View.GONE);
        } else if ("5".equals(type)) {
            TYPE_3.setVisibility(View.VISIBLE);
            TYPE_2.setVisibility(View.GONE);
            TYPE_1.setVisibility(View.GONE);
            TYPE_4.setVisibility(View.GONE);
            TYPE_V.setVisibility(View.GONE);
        }
    }
}
