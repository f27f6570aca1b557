/*
 * Shows a patient picker grouped by the initial of getsA, with a header that stays pinned while
 * scrolling. A section is the character code of getsA's upper-cased first character, and rows with
 * a null or empty getsA have no section (-1). The constructor and updateListView rebuild
 * sortLettersList, the start position of each section, before any binding. getPinnedHeaderState
 * reads that list to tell whether the pinned header is being pushed up by the next group. Row taps
 * go to itemListener, except for rows marked unable.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.patient.PatientListModel;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.widget.recyclerView.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：带首字母悬浮头部的患者选择列表适配器
 */

public class SendPatientListAdapter extends RecyclerView.Adapter<SendPatientListAdapter.ViewHolder> implements PinnedHeaderRecyclerView.PinnedHeaderAdapter {

    private Context mContext;
    private List<PatientListModel> list;
    private itemListener onClickListener;  //点击事件接口,用来监听点击事件


    /**
     * 构造函数
     * @param mContext
     * @param list
     * @param onClickListener
     */
    public SendPatientListAdapter(Context mContext, List<PatientListModel> list, itemListener onClickListener){

        // Held by reference, so later changes to the caller's list show up without another copy.
        this.mContext=mContext;
        this.list = list;

        this.onClickListener = onClickListener;

        // Must run after list is assigned, because it reads the list to build the section starts.
        initSortLettersList();
    }


    /**
     * Describe:获取数据列表的长度
     * @return 列表长度
     */
    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        int count = 0;
        if (list!=null){
            count = list.size();
        }
        return count;
    }

    /**
     * 获取position在数据中对应的Id
     * @param i
     * @return
     */
    @Override
    public long getItemId(int i) {
        // The stable id is just the position, so it changes when rows move.
        return i;
    }


    /**
     * Describe:该方法会生成需要的视图Holder
     * @return ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_selectman, parent,false));
    }


    /**
     * 该方法用来绑定相对于数据在ViewHolder中的各控件显示值
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only called for positions below getItemCount, so list is non-null here.
        PatientListModel data = list.get(position);

        if (data != null){
            initView(holder, data, position);
        }
    }


    /**
     * Describe:方法用来显示该列表的样式
     */
    private void initView(ViewHolder viewHolder, final PatientListModel model, final int position) {

        //赋值姓名
        viewHolder.tv_patientName.setText(StringUtils.processNullStr(model.getPatientName()));

        // Gender 2 and 1 each map to a label, and any other value leaves it blank. A non-empty age
        // is appended after a space, e.g. gender 2 and age "35" give "女 35".
        String showSexAgeContent = "";
        //赋值性别和年龄
        if (2 == model.getPatientGender()){
            showSexAgeContent ="女";
        }else if (1 == model.getPatientGender()){
            showSexAgeContent ="男";
        }
        if (!StringUtils.isEmptyWithNullStr(model.getPatientAge())){
            showSexAgeContent =  showSexAgeContent +" "+model.getPatientAge();
        }
        viewHolder.tv_sexAndAge.setText(StringUtils.processNullStr(showSexAgeContent));

        if (model.isUnable()){
            // An unable row gets the disabled check drawable, and its click listener is cleared so
            // a recycled holder cannot keep a previous row's listener.
            viewHolder.tvCheck.setBackground( ContextCompat.getDrawable(mContext, R.drawable.check_unable));
            viewHolder.tvCheck.setEnabled(false);
            viewHolder.lay_itemView.setOnClickListener(null);

        }else{
            viewHolder.tvCheck.setEnabled(true);
            if (model.isSelected()){
                viewHolder.tvCheck.setBackground( ContextCompat.getDrawable(mContext, R.drawable.check_yes));
            }else{
                viewHolder.tvCheck.setBackground( ContextCompat.getDrawable(mContext, R.drawable.check_no));
            }

            // The click passes the bound model and position to onClickListener, which decides what
            // selection means; the check drawable only changes when the row is bound again.
            viewHolder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListener != null){
                        onClickListener.onItemClick(model, position);
                    }
                }
            });
        }


        // The inline header shows only on a section's first row. With initials A, A, B, positions
        // 0 and 2 show "A" and "B", and position 1 hides it.
        int section = getSectionForPosition(position);
        if(section!=-1 && position == getPositionForSection(section)){
            viewHolder.tvHeader.setVisibility(View.VISIBLE);
            viewHolder.tvHeader.setText(model.getsA()+"");
        }else{
            viewHolder.tvHeader.setVisibility(View.GONE);
        }


        int nextPosition = position+1;

        // The last row hides its divider.
        if (list.size()==nextPosition){
            viewHolder.line.setVisibility(View.GONE);
        }else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 数据更改的时候会调用此方法
     * @param filterDateList
     */
    public void updateListView(List<PatientListModel> filterDateList) {

        // The section starts are rebuilt before notifyDataSetChanged, so rebinding and header
        // state use the new list.
        this.list = filterDateList;
        initSortLettersList();
        notifyDataSetChanged();
    }

    /**
     * Holds ascending start positions of each section, filled by initSortLettersList.
     */
    private List<Integer> sortLettersList; //存放每个首字母分组首次出现的位置

    /**
     * Describe:用来初始化SortLettersList
     */
    private void initSortLettersList(){

        if(list != null){
            if(sortLettersList == null){
                sortLettersList = new ArrayList<>();
            }else{
                sortLettersList.clear();
            }



            // 从后往前遍历，记录每个分组首次出现的位置
            for (int i = list.size() - 1; i >= 0; i--) {
                // Walks from the end: with initials A, A, B, B, B, i=4 finds B and jumps to 2; the
                // next i=1 finds A and jumps to 0. The result is [0, 2].
                int section = getSectionForPosition(i);
                if (section != -1) {
                    // Jumping i to the section's first row skips the rest of that section, and
                    // inserting at index 0 keeps the list ascending.
                    i = getPositionForSection(section);
                    sortLettersList.add(0, i);
                }
            }

        }
    }




    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the upper-cased first character's code, e.g. initial "b" gives 66 ('B'); a null
        // or empty getsA gives -1.
        return list.get(position).getsA() != null && !list.get(position).getsA().equals("") ? (int)list.get(position).getsA().toUpperCase().charAt(0) : -1;
    }

    /**
     * 根据分类的首字母的Char ascii值
     *  获取数据中该对应项首次出现的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan for the first row whose upper-cased initial equals section. Rows with a
        // null or empty getsA() are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = list.get(i).getsA();
            if (sortStr == null || sortStr.isEmpty()) {
                continue;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 when no row has that section.
        return -1;
    }







    /**
     * Compared in getPinnedHeaderState; that method sets it back to -1 whenever it is checked.
     */
    private int mLocationPosition = -1;    //	记录的焦点item位置(悬挂位置)

    /**
     * 悬浮头部的状态：0 不显示，1 显示，2 被下一个分组顶起
     */
    @Override
    public int getPinnedHeaderState(int position) {

        // Negative positions give 0 (hidden). A position one before a section start gives 2, so
        // the next group pushes the header up. Anything else gives 1. With starts [0, 2], position
        // 1 returns 2 and position 0 returns 1.
        if (position >= 0 && (mLocationPosition == -1 || mLocationPosition != position)) {
            mLocationPosition = -1;
            for(int i = 0; i < sortLettersList.size(); i++){
                if(position < sortLettersList.get(i) && position == sortLettersList.get(i) -1){
                    return 2;
                }
            }
            return 1;
        }

        return 0;
    }


    /**
     *  配置悬浮头部，显示该position对应数据的排序首字母
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        // Only the header's head_title text is set from the row's getsA; the alpha argument is not
        // used here.
        if(position >= 0){

            TextView headView = (TextView) header.findViewById(R.id.head_title);
            PatientListModel item = list.get(position);

            if(item != null){
                headView.setText(item.getsA()+"");
            }
        }
    }



    /**
     * Describe:找到对应于布局的控件
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        View lay_itemView;
        TextView tvHeader;


        View lay_check;     //包裹勾选选择框的布局
        TextView tvCheck;   //激活的状态改变的选择框

        TextView tv_patientName;
        TextView tv_sexAndAge;

        View line;



        public ViewHolder(View v) {
            super(v);

            lay_itemView = v.findViewById(R.id.lay_itemView);
            tvHeader = (TextView) v.findViewById(R.id.tv_header);

            lay_check = v.findViewById(R.id.lay_check);
            tvCheck = (TextView) v.findViewById(R.id.tvCheck);

            tv_patientName = (TextView) v.findViewById(R.id.tv_patientName);
            tv_sexAndAge = (TextView) v.findViewById(R.id.tv_sexAndAge);


            line         =  v.findViewById(R.id.divideline);         //分割线
        }
    }




    /**
     * Receives the tapped patient and its bind-time position; rows marked unable never call it.
     */
    public interface itemListener{
        void onItemClick(PatientListModel data, int position);
    }




}
