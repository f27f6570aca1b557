/*
 * Shows a seven-day morning/afternoon slot grid for whichever schedule entry is selected in a
 * horizontal list. onCreate finds the views, records today's date, and requests the staff schedule
 * through HomeCtrl. On success the returned list replaces mDataList and its first entry is
 * selected. Selecting an entry, whether automatically or by a tap reported through the adapter
 * callback, marks it selected, refreshes the adapter and refills the grid from that entry's
 * amList/pmList JSON. getCurrentDay and every grid view must be set before the callback runs,
 * because setBottomArrangeView reads them.
 */
package com.evlalor.unifiedplatform.view.arrange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.ArrangeSetAdapter;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkBeanOut;
import com.evlalor.unifiedplatform.model.arrange.ArrangeWorkBydept;
import com.evlalor.unifiedplatform.model.arrange.InnerArrange;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.ParseLocalJsonUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArrangeSetActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View mCommonBack;//头部返回按钮
    private RecyclerView mRecyclerview;
    /**
     * Backing list for the adapter; setArrangeWork replaces it by reference, so resetChooseArrange
     * pushes it back to the adapter with setDataList.
     */
    private List<ArrangeWorkBydept> mDataList=new ArrayList<>();//排班数据
    /**
     * Today's date, formatted by DateUtils.DATE_FORMAT_DATE once in initData; all seven grid
     * headers are computed as offsets from this value.
     */
    private String getCurrentDay;
    /**
     * Columns run from day1 (today) to day7 (today plus six days); each column has a header label
     * plus a morning (Am) and an afternoon (Pm) count label.
     */
    private TextView mTv_day1;
    private TextView mTv_day1AmView,mTv_day1PmView;
    private TextView mTv_day2;
    private TextView mTv_day2AmView,mTv_day2PmView;
    private TextView mTv_day3;
    private TextView mTv_day3AmView,mTv_day3PmView;
    private TextView mTv_day4;
    private TextView mTv_day4AmView,mTv_day4PmView;
    private TextView mTv_day5;
    private TextView mTv_day5AmView,mTv_day5PmView;
    private TextView mTv_day6;
    private TextView mTv_day6AmView,mTv_day6PmView;
    private TextView mTv_day7;
    private TextView mTv_day7AmView,mTv_day7PmView;
    private ArrangeSetAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because the schedule callback writes into the views
        // and adapter that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        setImmerseLayout();//设置沉浸式
        setBottomBar();//设置底部虚拟按键
        mCommonBack=findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("门诊排班");
        findViewWithArrange();
        mRecyclerview=(RecyclerView)findViewById(R.id.recycler_dept);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // Horizontal orientation makes the schedule entries scroll sideways above the seven-day
        // grid.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // mItemClickListenser is a field initializer, so it is already non-null here; the adapter
        // starts with the still-empty mDataList.
        mAdapter=new ArrangeSetAdapter(this,mDataList,mItemClickListenser);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Captured once, so the grid headers stay relative to the day the screen was opened.
        getCurrentDay = DateUtils.DATE_FORMAT_DATE(new Date());
        getStaffWork();//获取医生排班
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
    }

    /**
     * Requests the schedule for the stored organisation code and staff id, with an empty deptId.
     * The result is handled only in the callback: a list goes to setArrangeWork, and any other
     * outcome goes to setNoArrangeData.
     */
    public void getStaffWork(){
        String orgCode= SConstant.getOrgCode();
        String staffId= MySpManger.getStaffID(this);
        String deptId="";
        HomeCtrl.getStaffWork(orgCode, staffId,deptId,new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("ArrangeSetActivity获取--医生排班数据--成功,data = " + data);
                ArrangeWorkBeanOut arrangeWorkBeanOut= FastJsonUtil.getObject(data, ArrangeWorkBeanOut.class);
                // Both a parse result of null and a missing list fall through to setNoArrangeData,
                // so setArrangeWork can assume a non-null list.
                if(arrangeWorkBeanOut==null || arrangeWorkBeanOut.getList()==null){
                    setNoArrangeData();
                }else{
                    setArrangeWork(arrangeWorkBeanOut);
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("ArrangeSetActivity获取--医生排班数据-----失败！" + msg);
                // On failure the server message is also shown as a long toast.
                setNoArrangeData();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    /**
     * A non-empty list becomes mDataList and its entry at position 0 is selected, which fills the
     * grid immediately. An empty list goes to setNoArrangeData.
     */
    private void setArrangeWork(ArrangeWorkBeanOut arrangeData){
      List<ArrangeWorkBydept> list=  arrangeData.getList();
        if(list.size()>0){
            mDataList=list;
            ArrangeWorkBydept arrangeWorkBydept=list.get(0);
            resetChooseArrange(arrangeWorkBydept,0);
        }else{
            setNoArrangeData();
        }
    }

    /**
     *
     * @Description 设置无排班数据
     */
    private void setNoArrangeData(){

    }

    /**
     * Fills the grid from itemData first, then flags only the entry at position as selected. For
     * example, with three entries and position 1 the flags become false, true, false. A position
     * outside the list leaves every entry unselected.
     */
    private void  resetChooseArrange(ArrangeWorkBydept itemData,int position){
        setBottomArrangeView(itemData);
        if(mDataList!=null && mDataList.size()>0){
            for(int i=0;i<mDataList.size();i++){
                if(i==position){
                    mDataList.get(i).setSelected(true);
                }else{
                    mDataList.get(i).setSelected(false);
                }
            }
            // Needed because setArrangeWork may have swapped mDataList for a new list object after
            // the adapter was built; notifyDataSetChanged then redraws every item so the highlight
            // moves.
            mAdapter.setDataList(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id is ignored.
        switch (v.getId()){
            case R.id.common_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter calls this with the tapped entry and its position, routing taps through the same
     * selection path as the automatic first selection.
     */
    private ArrangeSetAdapter.ItemClickInterface mItemClickListenser=new ArrangeSetAdapter.ItemClickInterface(){
        @Override
        public void onItemClick(ArrangeWorkBydept itemData, int position) {
            resetChooseArrange(itemData,position);
        }
    };

    /**
     * Writes the seven header labels, then parses the morning and afternoon JSON strings into
     * InnerArrange lists. Elements 0 through 6 map to day1 through day7, so each parsed list is
     * expected to hold at least seven elements. A day shows "used/sum" only when its element is
     * non-null and sourceSum is positive; otherwise the label is cleared.
     */
    private void setBottomArrangeView(ArrangeWorkBydept itemData){
        String amListStr=itemData.getAmList();
        String pmListStr=itemData.getPmList();
        // The first five characters of the formatted date are dropped for display, and the first
        // column is labelled "今天" instead of with a weekday.
        String showToday=getCurrentDay.substring(5,getCurrentDay.length());
        mTv_day1.setText(showToday+"\n"+"今天");
        // Offset 1 is the second column: the variable numbers follow the column (add2DayResult),
        // while the offset is one less.
        Date add2DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,1);
        String addDay2=DateUtils.DATE_FORMAT_DATE(add2DayResult);
        // Weekday text for each later column comes from DateUtils.dateToWeek on the formatted date
        // string.
        String week2=DateUtils.dateToWeek(addDay2);
        String showDay2=addDay2.substring(5,addDay2.length());
        mTv_day2.setText(showDay2+"\n"+week2);
        Date add3DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,2);
        String addDay3=DateUtils.DATE_FORMAT_DATE(add3DayResult);
        String week3=DateUtils.dateToWeek(addDay3);
        String showDay3=addDay3.substring(5,addDay3.length());
        mTv_day3.setText(showDay3+"\n"+week3);
        Date add4DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,3);
        String addDay4=DateUtils.DATE_FORMAT_DATE(add4DayResult);
        String week4=DateUtils.dateToWeek(addDay4);
        String showDay4=addDay4.substring(5,addDay4.length());
        mTv_day4.setText(showDay4+"\n"+week4);
        Date add5DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,4);
        String addDay5=DateUtils.DATE_FORMAT_DATE(add5DayResult);
        String week5=DateUtils.dateToWeek(addDay5);
        String showDay5=addDay5.substring(5,addDay5.length());
        mTv_day5.setText(showDay5+"\n"+week5);
        Date add6DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,5);
        String addDay6=DateUtils.DATE_FORMAT_DATE(add6DayResult);
        String week6=DateUtils.dateToWeek(addDay6);
        String showDay6=addDay6.substring(5,addDay6.length());
        mTv_day6.setText(showDay6+"\n"+week6);
        Date add7DayResult=DateUtils.getAddNDayResultByYMD(getCurrentDay,6);
        String addDay7=DateUtils.DATE_FORMAT_DATE(add7DayResult);
        String week7=DateUtils.dateToWeek(addDay7);
        String showDay7=addDay7.substring(5,addDay7.length());
        mTv_day7.setText(showDay7+"\n"+week7);
        // When amListStr is empty, every morning label keeps whatever text it had from the
        // previously selected entry.
        if(!StringUtils.isEmpty(amListStr)){
            List<InnerArrange> amList=FastJsonUtil.getListObjects(amListStr,InnerArrange.class);
            InnerArrange innerArrange=amList.get(0);
            // For example, sourceUsed 3 and sourceSum 10 show "3/10"; a sourceSum of 0 shows an
            // empty label even if sourceUsed is non-zero.
            if(innerArrange!=null && innerArrange.getSourceSum()>0){
                mTv_day1AmView.setText(innerArrange.getSourceUsed()+"/"+innerArrange.getSourceSum());
            }else{
                mTv_day1AmView.setText("");
            }
            // Index 1 fills the second column, and so on through index 6 for day7.
            InnerArrange innerArrange1=amList.get(1);
            if(innerArrange1!=null && innerArrange1.getSourceSum()>0){
                mTv_day2AmView.setText(innerArrange1.getSourceUsed()+"/"+innerArrange1.getSourceSum());
            }else{
                mTv_day2AmView.setText("");
            }
            InnerArrange innerArrange2=amList.get(2);
            if(innerArrange2!=null && innerArrange2.getSourceSum()>0){
                mTv_day3AmView.setText(innerArrange2.getSourceUsed()+"/"+innerArrange2.getSourceSum());
            }else{
                mTv_day3AmView.setText("");
            }
            InnerArrange innerArrange3=amList.get(3);
            if(innerArrange3!=null && innerArrange3.getSourceSum()>0){
                mTv_day4AmView.setText(innerArrange3.getSourceUsed()+"/"+innerArrange3.getSourceSum());
            }else{
                mTv_day4AmView.setText("");
            }
            InnerArrange innerArrange4=amList.get(4);
            if(innerArrange4!=null && innerArrange4.getSourceSum()>0){
                mTv_day5AmView.setText(innerArrange4.getSourceUsed()+"/"+innerArrange4.getSourceSum());
            }else{
                mTv_day5AmView.setText("");
            }
            InnerArrange innerArrange5=amList.get(5);
            if(innerArrange5!=null && innerArrange5.getSourceSum()>0){
                mTv_day6AmView.setText(innerArrange5.getSourceUsed()+"/"+innerArrange5.getSourceSum());
            }else{
                mTv_day6AmView.setText("");
            }
            InnerArrange innerArrange6=amList.get(6);
            if(innerArrange6!=null && innerArrange6.getSourceSum()>0){
                mTv_day7AmView.setText(innerArrange6.getSourceUsed()+"/"+innerArrange6.getSourceSum());
            }else{
                mTv_day7AmView.setText("");
            }
        }
        // The afternoon row uses the same index-to-column mapping and the same sourceSum rule as
        // the morning row above.
        if(!StringUtils.isEmpty(pmListStr)){
            List<InnerArrange> pmList=FastJsonUtil.getListObjects(pmListStr,InnerArrange.class);
            // A null element, or one with sourceSum of 0, clears that afternoon label.
            InnerArrange innerArrange=pmList.get(0);
            if(innerArrange!=null && innerArrange.getSourceSum()>0){
                mTv_day1PmView.setText(innerArrange.getSourceUsed()+"/"+innerArrange.getSourceSum());
            }else{
                mTv_day1PmView.setText("");
            }
            InnerArrange innerArrange1=pmList.get(1);
            if(innerArrange1!=null && innerArrange1.getSourceSum()>0){
                mTv_day2PmView.setText(innerArrange1.getSourceUsed()+"/"+innerArrange1.getSourceSum());
            }else{
                mTv_day2PmView.setText("");
            }
            InnerArrange innerArrange2=pmList.get(2);
            if(innerArrange2!=null && innerArrange2.getSourceSum()>0){
                mTv_day3PmView.setText(innerArrange2.getSourceUsed()+"/"+innerArrange2.getSourceSum());
            }else{
                mTv_day3PmView.setText("");
            }
            InnerArrange innerArrange3=pmList.get(3);
            if(innerArrange3!=null && innerArrange3.getSourceSum()>0){
                mTv_day4PmView.setText(innerArrange3.getSourceUsed()+"/"+innerArrange3.getSourceSum());
            }else{
                mTv_day4PmView.setText("");
            }
            InnerArrange innerArrange4=pmList.get(4);
            if(innerArrange4!=null && innerArrange4.getSourceSum()>0){
                mTv_day5PmView.setText(innerArrange4.getSourceUsed()+"/"+innerArrange4.getSourceSum());
            }else{
                mTv_day5PmView.setText("");
            }
            InnerArrange innerArrange5=pmList.get(5);
            if(innerArrange5!=null && innerArrange5.getSourceSum()>0){
                mTv_day6PmView.setText(innerArrange5.getSourceUsed()+"/"+innerArrange5.getSourceSum());
            }else{
                mTv_day6PmView.setText("");
            }
            // The last afternoon element, index 6, fills the day7 column.
            InnerArrange innerArrange6=pmList.get(6);
            if(innerArrange6!=null && innerArrange6.getSourceSum()>0){
                mTv_day7PmView.setText(innerArrange6.getSourceUsed()+"/"+innerArrange6.getSourceSum());
            }else{
                mTv_day7PmView.setText("");
            }
        }
    }

    /**
     * Must run after setContentView, since findViewById only resolves views that are in the
     * inflated layout.
     */
    private void findViewWithArrange(){
        // Header labels for the seven columns, left to right.
        mTv_day1=(TextView)findViewById(R.id.tv_day1);
        mTv_day2=(TextView)findViewById(R.id.tv_day2);
        mTv_day3=(TextView)findViewById(R.id.tv_day3);
        mTv_day4=(TextView)findViewById(R.id.tv_day4);
        mTv_day5=(TextView)findViewById(R.id.tv_day5);
        mTv_day6=(TextView)findViewById(R.id.tv_day6);
        mTv_day7=(TextView)findViewById(R.id.tv_day7);
        // Morning count labels, day1 through day7.
        mTv_day1AmView=(TextView)findViewById(R.id.tv_day1AmView);
        mTv_day2AmView=(TextView)findViewById(R.id.tv_day2AmView);
        mTv_day3AmView=(TextView)findViewById(R.id.tv_day3AmView);
        mTv_day4AmView=(TextView)findViewById(R.id.tv_day4AmView);
        mTv_day5AmView=(TextView)findViewById(R.id.tv_day5AmView);
        mTv_day6AmView=(TextView)findViewById(R.id.tv_day6AmView);
        mTv_day7AmView=(TextView)findViewById(R.id.tv_day7AmView);
        // Afternoon count labels, day1 through day7.
        mTv_day1PmView=(TextView)findViewById(R.id.tv_day1PmView);
        mTv_day2PmView=(TextView)findViewById(R.id.tv_day2PmView);
        mTv_day3PmView=(TextView)findViewById(R.id.tv_day3PmView);
        mTv_day4PmView=(TextView)findViewById(R.id.tv_day4PmView);
        mTv_day5PmView=(TextView)findViewById(R.id.tv_day5PmView);
        mTv_day6PmView=(TextView)findViewById(R.id.tv_day6PmView);
        mTv_day7PmView=(TextView)findViewById(R.id.tv_day7PmView);
    }

    /**
     * 获取本地assets排班列表json数据
     */

    private List<ArrangeWorkBydept> getLocalTestArrangeList(){
        // Reads testarrangemsg.json from the app's assets through ParseLocalJsonUtils and parses
        // it as the same ArrangeWorkBydept list shape that the server callback produces.
        String localArrangeStr=ParseLocalJsonUtils.getJson("testarrangemsg.json",this);
        LogUtil.e("获取本地模拟排班本地数据-成功,data = " + localArrangeStr);
        return FastJsonUtil.getListObjects(localArrangeStr,ArrangeWorkBydept.class);
    }
}
