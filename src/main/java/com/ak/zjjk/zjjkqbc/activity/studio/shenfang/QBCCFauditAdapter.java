/*
 * Binds each row of the prescription audit list. Each row gets a header with patient, department,
 * diagnosis, doctor and time, plus a tick icon taken from the item's check flag. Below that it
 * shows either a nested one-item drug list or a herbal block, chosen by recipeClass. The caller
 * sets pageType, which decides whether the remark button can appear and which role code is sent
 * when the nested row opens the prescription detail screen. Changing pageType rebinds every row,
 * and taps on the row's buttons are passed to the owning screen as child clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCCFauditAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {
    Context context;
    /**
     * Any value other than 0 is handled like 1: the remark button stays hidden and role code "2"
     * is sent to the detail screen.
     */
    int pageType = 0;//0药师 1 云医

    public int getPageType() {
        return pageType;
    }

    /**
     * Calls notifyDataSetChanged because convert reads pageType for every row, so rows already on
     * screen would otherwise keep the old remark-button visibility.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyDataSetChanged();
    }

    public QBCCFauditAdapter(List<QBCCFauditBean.ListBean> data, Context context) {
        super(R.layout.qbc_cfsh_data_adapter, data);
        this.context = context;


    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCCFauditBean.ListBean item) {

        // Both branches set the image so a recycled row never keeps the previous item's tick icon.
        if (item.isCheck()) {
            helper.setImageResource(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_cf_ok);
        }else {
            helper.setImageResource(R.id.qbc_gzt_tx, R.mipmap.qbc_icon_cf_off);
        }

        // The remark button shows only when rationalUseDrugsText is non-blank; setGone(id, true)
        // makes the view visible and false hides it.
        if (!StringUtils.isBlank(item.rationalUseDrugsText)) {
            helper.setGone(R.id.qbc_cfsh_yj, true);
        } else {
            helper.setGone(R.id.qbc_cfsh_yj, false);
        }
        //只有药师页面 有评论
        if (pageType != 0) {
            // Runs after the text check, so a non-pharmacist page hides the button even when
            // remark text exists.
            helper.setGone(R.id.qbc_cfsh_yj, false);
        }


        // Taps on these four views are reported through the child-click listener that the owning
        // screen attaches to this adapter.
        helper.addOnClickListener(R.id.qbc_cfsh_yj);
        helper.addOnClickListener(R.id.qbc_gzt_tx);
        helper.addOnClickListener(R.id.qbc_cfsh_btg);
        helper.addOnClickListener(R.id.qbc_cfsh_tg);
        RecyclerView recyclerView = helper.getView(R.id.cfsh_RecyclerView);

        // The nested adapter gets a one-element list holding this same item, so position in its
        // click callback is always 0 and list.get(position) is this item.
        final List<QBCCFauditBean.ListBean> list = new ArrayList<>();
        list.add(item);
        QBCFaudit_YaopinListAdapter mQBCCFauditAdapter = new QBCFaudit_YaopinListAdapter(list);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mQBCCFauditAdapter);
        mQBCCFauditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String juesetype = "2";
                if (pageType == 0) {
                    juesetype = "1";
                } else {
                    juesetype = "2";
                }
                // Defaults to "1" when the item has no prescribeType; for example, a blank value
                // opens the detail screen with type "1".
                String prescribeType = "1";
                if (!StringUtils.isBlank(list.get(position).prescribeType)) {
                    prescribeType = list.get(position).prescribeType;
                }
                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(mContext, QBCPrescriptionDetailsActivity.class, juesetype, (list.get(position).getRecipeId()), list.get(position).prescribeNo, list.get(position).getPrescribeGroupNo(), prescribeType);
            }
        });

//        药品数量
        String mount = "共" + QBCBeanUtil.getString(item.getDrugTypeAmout()) + "种药品,";
        // The count comes from getDrugTypeAmout; an amount of 3 gives "共3种药品,".
        helper.setText(R.id.mount, mount);
        if (item != null) {
            // Each header field starts empty and is replaced only by non-blank data, so blank
            // values show as empty text.
            String visitDeptName = "";//科室名称
            String patientName = "";//患者姓名
            String icdName = "";//诊断
            String recipeTime = "";//处方时间
            String visitDoctorName = "";//医生
            if (!StringUtils.isBlank(item.getVisitDeptName())) {
                visitDeptName = item.getVisitDeptName();
            }
            if (!StringUtils.isBlank(item.getPatientName())) {
                patientName = item.getPatientName();
            }
            if (!StringUtils.isBlank(item.getIcdName())) {
                icdName = item.getIcdName();
            }
            if (!StringUtils.isBlank(item.getRecipeTime())) {
                recipeTime = item.getRecipeTime();
            }
            // Checked after getRecipeTime(), so a non-blank prescribeTime replaces it.
            if (!StringUtils.isBlank(item.prescribeTime)) {
                recipeTime = item.prescribeTime;
            }
            if (!StringUtils.isBlank(item.getVisitDoctorName())) {
                visitDoctorName = item.getVisitDoctorName();
            }

            helper.setText(R.id.qbc_patient_name, patientName);
            helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(item.getPatientGender()));
            helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(item.getPatientAge()));
            // Department and diagnosis share one view joined by " | "; when both are blank, only
            // the separator shows.
            helper.setText(R.id.qbc_wz_data_tv_bq, visitDeptName + " | " + icdName);//科室
            helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + visitDoctorName);
            helper.setText(R.id.qbc_cf_time, "开单时间: " + recipeTime);

        }

        //中药相关的----------
        AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        // A single-column grid that holds the one herbal entry built below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();

        mlists.clear();
        // Copies the item's dosage, usage name, drug name and dose unit into a
        // QBCPhysiclistBean.ListBean, so the herbal detail adapter can display this prescription
        // item.
        QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
        mListBean.zhongyao_jiliang = item.getDrugDosage();
        mListBean.zhongyao_yongfa = new QBCCancel_listBean();
        mListBean.zhongyao_yongfa.setDictValue(item.getUsageName());
        mListBean.setPhysicName(item.getDrugName());
        mListBean.setDoseUnitName(item.getDrugDosageUnit());
        mlists.add(mListBean);

        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);


        TextView jifutv = (TextView) helper.getView(R.id.jifutv);
        String jifu_str = item.tcmUsageQuantityName;//用药周期
        String meiji_str = item.tcmDosageWeight + "g"; //每剂
        String zongzhongliang_str = item.tcmDrugAmountWeight + "g"; //总重量

//        “剂付:”文字设为深灰色
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str);

        String jifutvText = jifutv.getText().toString();
        SpannableString spannable = new SpannableString(jifutvText);  // 获取TextView的内容，并转化为Spannable对象
        // Colors only the three-character "剂付:" label, which sits at index 0, so the span covers 0
        // to 3; for example, in "剂付:7剂" just the label turns #333333.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置ForegroundColorSpan对象，指定要改变的字符串范围、要改变成的颜色、以及改变颜色的起始和结尾。
        jifutv.setText(spannable);

        // tcmMedicineUsage is joined by plain string concatenation, so a null value shows as the
        // text "null".
        String yongfa = "用法:" + item.tcmMedicineUsage;
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item.remark));
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.tcmDosageFormName));


        //        西药和中药处方区分
        if (!StringUtils.isBlank(item.recipeClass) && item.recipeClass.equals("C")) {//中药处方
            recyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        }


    }
}
