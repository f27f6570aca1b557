/*
 * Shows a report as rows of question title on the left and answer lines on the right. Each row's
 * answer lines come from a nested RecyclerView. onBindAdvanceViewHolder reads the item's type and
 * stored value and turns that value into a list of title/value TemplateItemModel entries. The
 * value can be free text, question/answer pairs, option nums, or "outer-inner" num pairs. That
 * list goes to a new ReportTemplateInnerAdapter on the holder's inner RecyclerView. The data list
 * is held by reference, and setDataList only swaps the field, so it does not refresh the view by
 * itself.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.OptionsModel;
import com.evlalor.unifiedplatform.model.QaModel;
import com.evlalor.unifiedplatform.model.TemplateItemModel;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.AdvancedAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportTemplateAdapter extends AdvancedAdapter<ReportTemplateAdapter.CustomHolder> {


    /**
     * May be null: getAdvanceCount then reports zero rows, so onBindAdvanceViewHolder is only
     * reached with a non-null list and an index below its size.
     */
    private List<TemplateItemModel> mDataList;
    private Context mContext;

    /**
     * Optional; when null, row clicks are ignored.
     */
    private ItemClickInterface mListener;

    public interface ItemClickInterface{
        void onItemClick(TemplateItemModel itemModel, int position);
    }


    public ReportTemplateAdapter(Context mContext, List<TemplateItemModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    public void setDataList(List<TemplateItemModel> mDataList) {
        this.mDataList = mDataList;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_reportread_msg,parent,false);
        CustomHolder viewHolder = new CustomHolder(itemView);
        return viewHolder;

    }


    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {

        // A null element is skipped entirely, so the holder keeps whatever it showed on its last
        // bind.
        final TemplateItemModel itemData = mDataList.get(position);
        if (itemData!=null){

            String leftMainTitle = itemData.getTitle();
            String value = itemData.getValue();
            //赋值左侧大标题(原题型)

            if (StringUtils.isEmptyWithNullStr(leftMainTitle)) {
                // GONE rather than INVISIBLE, so an untitled row takes no space for the title.
                holder.tv_leftMainTitle.setVisibility(View.GONE);
            }else{
                holder.tv_leftMainTitle.setText(leftMainTitle);
                holder.tv_leftMainTitle.setVisibility(View.VISIBLE);
            }

            // A new LinearLayoutManager is set on every bind, so the inner list always lays out
            // vertically even when the holder is reused.
            holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

            //循环该题的选项  找出选中的赋值给右侧标题
            String type = itemData.getType();

            // Stays empty when the type matches no branch below or nothing in the stored value
            // matches an option, and the right side then shows no lines.
            List<TemplateItemModel> rightDataList = new ArrayList<>();      //传递给右侧RecyclerView适配器所需要的集合

            // 【此处给右侧标题赋值】
            if ("qa".equals(type)){

                // For "qa", the raw answer becomes one untitled entry, so the inner row shows only
                // content.
                TemplateItemModel explainDataModel = new TemplateItemModel();
                explainDataModel.setValue(value);
                rightDataList.add(explainDataModel);

            }else if ("multiQa".equals(type)){
                // For "multiQa", each sub-question becomes one entry with its own title and value,
                // in list order; a null or empty list yields no lines.
                List<QaModel> qaList = itemData.getQaList();
                if (qaList!=null && qaList.size()>0){
                    for (int i = 0;i<qaList.size();i++){
                        TemplateItemModel explainDataModel = new TemplateItemModel();
                        explainDataModel.setTitle(qaList.get(i).getTitle());
                        explainDataModel.setValue(qaList.get(i).getValue());
                        rightDataList.add(explainDataModel);
                    }
                }

            }else if ("single".equals(type) || "single-input".equals(type)){

                // For "single", value holds the num of the chosen option. Every option whose num
                // equals it adds its name. For example, value "2" with options {1,A},{2,B} gives
                // one entry "B". Options with duplicate nums add one entry each.
                List<OptionsModel> options = itemData.getOptions();
                if (options!=null && options.size()>0){
                    for (int i = 0;i<options.size();i++){

                        OptionsModel optionsModel = options.get(i);
                        if (optionsModel!=null && !StringUtils.isEmptyWithNullStr(optionsModel.getNum())){
                            if (optionsModel.getNum().equals(value)){

                                TemplateItemModel explainDataModel = new TemplateItemModel();
                                explainDataModel.setValue(optionsModel.getName());
                                rightDataList.add(explainDataModel);
                            }
                        }
                    }
                }


            }else if ("multi".equals(type) || "multi-input".equals(type)){
                // For "multi", value is a comma-separated list of chosen nums. Output follows the
                // order of the options, not of the value. With options 1,2,3 and value "3,1", the
                // entries are option 1's name then option 3's. A num repeated in value adds a
                // repeated entry.
                if (!StringUtils.isEmptyWithNullStr(value)){
                    String[] outValueSplit = value.split(",");  //此处为多个被选中的option 的num
                    if (outValueSplit!=null && outValueSplit.length > 0){
                        List<OptionsModel> options = itemData.getOptions();
                        if (options!=null && options.size()>0){
                            for (int i = 0;i < options.size();i++){
                                OptionsModel optionsModel = options.get(i);
                                if (!StringUtils.isEmptyWithNullStr(optionsModel.getNum())){
                                    for (int j = 0;j<outValueSplit.length;j++){
                                        if (outValueSplit[j].equals(optionsModel.getNum())){

                                            TemplateItemModel explainDataModel = new TemplateItemModel();
                                            //处理选中option是“其他” 的情况；由于所需求的是value，这里需要拼接
                                            if (optionsModel.isOther()){
                                                // An option flagged as other gets the fixed label 其他
                                                // and a line break before its name, so the label and
                                                // the text it carries show on two lines.
                                                explainDataModel.setValue("其他\n" +optionsModel.getName());

                                            }else {
                                                explainDataModel.setValue(optionsModel.getName());
                                            }
                                            rightDataList.add(explainDataModel);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }




            }else if ("single-single".equals(type)){
                if (!StringUtils.isEmptyWithNullStr(value)){
                    // For "single-single", value is "outer-inner", e.g. "2-5". The outer option
                    // num is 2 and the num of one of its inner options is 5. A value without a
                    // part after "-" adds nothing.
                    String[] splitValue = value.split("-");
                    if (splitValue != null && splitValue.length>0){
                        StringBuffer sbBuffer = new StringBuffer();

                        String leftTitleName = splitValue[0];

                        // The answer text starts with the row's main title on its own line; the
                        // matched inner option names are appended after it.
                        sbBuffer.append(leftMainTitle).append("\n");

                        if (splitValue.length > 1 && splitValue[1] != null){
                            String selectValueName = splitValue[1];
                            // 1. 找出选项1
                            List<OptionsModel> outOptions = itemData.getOptions();   //此处为该问题的所有选项

                            if (outOptions != null && outOptions.size() > 0){
                                for (int i = 0;i<outOptions.size();i++){
                                    OptionsModel optionsOutModel = outOptions.get(i);       //outOptions中循环的遍历某一个选项

                                    // 2.在外层选项中找出匹配的选项1的选项（要加上判空）
                                    if (optionsOutModel != null && !StringUtils.isEmptyWithNullStr(optionsOutModel.getNum())){
                                        // Only inner options of the outer option whose num equals
                                        // the first part are searched.
                                        if (optionsOutModel.getNum().equals(leftTitleName)){

                                            // 3.拿出此选项的内层选项
                                            List<OptionsModel> optionsInnerList = optionsOutModel.getOptions();
                                            if (optionsInnerList != null && optionsInnerList.size()>0){
                                                for (int k = 0;k < optionsInnerList.size();k++){
                                                    // optionsInnerModel 表示所有内层选项中循环的选项
                                                    OptionsModel optionsInnerModel = optionsInnerList.get(k);

                                                    if (optionsInnerModel != null && !StringUtils.isEmptyWithNullStr(optionsInnerModel.getNum())){
                                                        if (optionsInnerModel.getNum().equals(selectValueName)){
                                                            sbBuffer.append(optionsInnerModel.getName());
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                            // The buffer already holds the title line, so this check passes
                            // whenever it is reached; the whole text becomes one untitled entry.
                            if (sbBuffer != null && sbBuffer.toString().length() > 0){
                                TemplateItemModel explainDataModel = new TemplateItemModel();
                                explainDataModel.setValue(sbBuffer.toString());
                                rightDataList.add(explainDataModel);
                            }
                        }
                    }
                }
            }



            else if ("single_multi".equals(type)){
                if (!StringUtils.isEmptyWithNullStr(value)){
                    // For "single_multi", value is "outer-inner,inner", e.g. "1-2,3". For each
                    // inner num in value order (2, then 3), the matching inner option of outer
                    // option 1 appends its name plus a line break.
                    String[] splitValue = value.split("-");
                    if (splitValue != null && splitValue.length>0){
                        StringBuffer sbBuffer = new StringBuffer();

                        String leftTitleName = splitValue[0];

                        sbBuffer.append(leftMainTitle).append("\n");

                        if (splitValue.length > 1 && splitValue[1] != null){
                            List<OptionsModel> outOptions = itemData.getOptions();   //此处为该问题的所有选项

                            if (outOptions != null && outOptions.size() > 0){
                                for (int i = 0;i<outOptions.size();i++){
                                    OptionsModel optionsOutModel = outOptions.get(i);       //outOptions中循环的遍历某一个选项

                                    //      拿到选项1，之后，有几个1，就该执行几次三层循环
                                    if (optionsOutModel != null && !StringUtils.isEmptyWithNullStr(optionsOutModel.getNum())){
                                        if (optionsOutModel.getNum().equals(leftTitleName)){

                                              // 因为选项1中有多个选项，所以内层选项也应该有多个，因此将 "1,2,3" 拆分成数组
                                                String[] multiSelectArray = splitValue[1].split(",");
                                                if (multiSelectArray!= null && multiSelectArray.length > 0){
                                                    // 该选项的所有内层选项
                                                    List<OptionsModel> optionsInnerList = optionsOutModel.getOptions();
                                                    if (optionsInnerList != null && optionsInnerList.size()>0){
                                                        // 一共有几个多选重复的选项
                                                        for (int j = 0;j<multiSelectArray.length;j++){
                                                            String selectValueName = multiSelectArray[j];
                                                            for (int k = 0;k < optionsInnerList.size();k++){
                                                                // optionsInnerModel 表示所有内层选项中循环的选项
                                                                OptionsModel optionsInnerModel = optionsInnerList.get(k);

                                                                if (optionsInnerModel != null && !StringUtils.isEmptyWithNullStr(optionsInnerModel.getNum())){
                                                                    if (optionsInnerModel.getNum().equals(selectValueName)){
                                                                        sbBuffer.append(optionsInnerModel.getName()).append("\n");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                        }
                                    }
                                }
                            }
                            // As in "single-single", the title line and all matched names form a
                            // single entry.
                            if (sbBuffer != null && sbBuffer.toString().length() > 0){
                                TemplateItemModel explainDataModel = new TemplateItemModel();
                                explainDataModel.setValue(sbBuffer.toString());
                                rightDataList.add(explainDataModel);
                            }

                        }
                    }
                }
            }




            //将处理后的右侧标题数据集合rightDataList通过适配器传递到界面上并显示
            ReportTemplateInnerAdapter innerAdapter = new ReportTemplateInnerAdapter(mContext,rightDataList,null);
            // A fresh inner adapter is built on every bind with a null listener, so taps on the
            // answer lines themselves trigger nothing.
            holder.recyclerview.setAdapter(innerAdapter);



            // The last row's divider is INVISIBLE rather than GONE, so the row keeps the same
            // height as the rows above it.
            if (position == mDataList.size()-1){
                holder.divideline_horizonal.setVisibility(View.INVISIBLE);
            }else{
                holder.divideline_horizonal.setVisibility(View.VISIBLE);
            }

            // The click captures itemData and position as they were at bind time; the listener
            // receives those values.
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener!=null && mDataList!=null){
                        mListener.onItemClick(itemData,position);
                    }

                }
            });

        }


    }

    @Override
    public int getAdvanceViewType(int position) {
        // Returns the position itself, so every row reports a distinct view type.
        return position;
    }


    @Override
    public int getAdvanceCount() {
        // A null list counts as zero rows.
        return mDataList!=null?mDataList.size():0;
    }




    /**
     * Caches the row's subviews once per inflated view so binding does not search the view tree
     * again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder{


        View lay_itemView;
        TextView tv_leftMainTitle;
        TextView divideline_horizonal;
        RecyclerView recyclerview;


        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView  = itemView.findViewById(R.id.lay_itemView);
            tv_leftMainTitle = (TextView) itemView.findViewById(R.id.tv_leftMainTitle);
            divideline_horizonal = (TextView) itemView.findViewById(R.id.divideline_horizonal);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }


}
