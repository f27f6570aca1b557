/*
 * Binds each prescription or template card. A nested two-column grid lists the card's herbs
 * through QBCZhongyaoTianjiayaopin_xiangqingAdapter, and the dose-count label, usage, remark and
 * type follow below it. The uiType mode, changed through setUiType, decides which controls and
 * title show and whether tapping a herb in the grid is reported. Button taps go through the base
 * adapter's child-click mechanism. Herb taps go to InterfaceCallBack with both the card position
 * and the herb's position inside that card.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCZhongyaoTianjiayaopinAdapter extends BaseQuickAdapter<QBCZhongyao_ALLBean, AutoViewHolder> {

    /**
     * 0用药详情 1添加编辑模版 2选择常用模版
     */
    private int uiType = 0;


    public QBCZhongyaoTianjiayaopinAdapter(List<QBCZhongyao_ALLBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_item, data);

    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        // Rebinds every card so the new mode takes effect at once.
        this.uiType = uiType;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_ALLBean item) {
        // These three buttons are reported through the listener set with
        // setOnItemChildClickListener, not through InterfaceCallBack.
        helper.addOnClickListener(R.id.yaopinxiangqing_baocun);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        // The holder is never reused for another position, and each bind builds a fresh grid
        // manager and nested adapter over the item's own herb list.
        helper.setIsRecyclable(false);
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        final QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(item.getYaopinList());
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        // A herb takes one column when its label is under 13 characters and the full row
        // otherwise. The label is built as in the nested adapter but always with "g". For example,
        // a seven-character name plus "(10g)" is 12 characters and takes one column; an
        // eight-character name makes 13 and takes both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                final String showname;
                QBCPhysiclistBean.ListBean listBean = item.getYaopinList().get(i);
                String yaopin_yongfa = "";
                String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                if (listBean.zhongyao_yongfa != null) {
                    yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                }
                if (StringUtils.isBlank(yaopin_yongfa)) {
                    showname = "(" + yaopin_zhongliang + ")";
                } else {
                    showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                }
                String allstr = listBean.getPhysicName() + showname;
                return allstr.length() < 13 ? 1 : 2;
            }
        });


        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = "";
        // The last row titled "用药付数" supplies the label; with none it stays empty.
        for (int i = 0; i < item.getYfyldatas().size(); i++) {
            if (item.getYfyldatas().get(i).title.equals("用药付数")) {
                jifu_str = item.getYfyldatas().get(i).content;
            }
        }
        // Stays 1 when the label is not an integer once "付" is removed.
        int fushu_num = 1;
        try {
            String fushustr = jifu_str.replace("付", "");
            fushu_num = Integer.parseInt(fushustr);
        } catch (Exception e) {
        }
        double jiliangall = 0;
        for (int i = 0; i < item.getYaopinList().size(); i++) {
            String zhongyao_jiliang = item.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall += Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {
            }
        }
        String meiji_str = jiliangall + "g";
        String zongzhongliang_str = fushu_num * jiliangall + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str);
        final String jifutvText = jifutv.getText().toString();
        // Colours the leading "剂付:" prefix, characters 0 to 3, in #333333; the text set just above
        // starts with it, so indexOf returns 0.
        final SpannableString spannableString = new SpannableString(jifutv.getText()
                .toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                jifutvText.indexOf("剂付:"),
                jifutvText.indexOf("剂付:") + 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);


        String yongfa = "用法:" + item.getYongfa_content();
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item.beizhu_content));
        // The catch covers a card whose type bean is null; the type text is then left unchanged.
        try {
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.getmQBCZhongyao_Type_Bean().name));
        } catch (Exception e) {
        }

        // In each mode, setGone(id, true) shows a view and false hides it. Mode 0 shows the action
        // bar, type and required marker with the fixed title "Rp", and sets no herb click
        // listener.
        if (uiType == 0) {
            //用药详情
            helper.setGone(R.id.caozuobtly, true);
            helper.setGone(R.id.qbc_zhongyao_type, true);
            helper.setGone(R.id.bitian_tv, true);
            helper.setText(R.id.biaoti_tv, "Rp");
        }

        // Mode 1 hides the action bar, type and required marker, titles the card with its template
        // content and reports herb taps.
        if (uiType == 1) {
            //添加编辑模版
            helper.setGone(R.id.caozuobtly, false);
            helper.setGone(R.id.qbc_zhongyao_type, false);
            helper.setGone(R.id.bitian_tv, false);
            helper.setText(R.id.biaoti_tv, "" + item.getMoban_content());
            mQBCTianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // pos1 is this card's adapter position and pos2 the herb index inside its
                    // list; taps are dropped while no callback is set.
                    if (mInterfaceCallBack != null) {
                        mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                    }
                }
            });
        }

        // Mode 2 shows the action bar without its save button, hides the type and required marker,
        // and reports herb taps like mode 1.
        if (uiType == 2) {
            //选择常用模版
            helper.setGone(R.id.caozuobtly, true);
            helper.setGone(R.id.yaopinxiangqing_baocun, false);
            helper.setGone(R.id.qbc_zhongyao_type, false);
            helper.setGone(R.id.bitian_tv, false);
            helper.setText(R.id.biaoti_tv, "" + item.getMoban_content());
            mQBCTianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mInterfaceCallBack != null) {
                        mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                    }
                }
            });
        }

    }


    /**
     * One callback serves every card; it is read when a herb is tapped, not at bind time, so it
     * can be set after binding.
     */
    public InterfaceCallBack mInterfaceCallBack = null;

    public InterfaceCallBack getmInterfaceCallBack() {
        return mInterfaceCallBack;
    }

    public void setmInterfaceCallBack(InterfaceCallBack mInterfaceCallBack) {
        this.mInterfaceCallBack = mInterfaceCallBack;
    }

    public interface InterfaceCallBack {
        void mInterfaceCallBack(int pos1, int pos2);
    }
}
