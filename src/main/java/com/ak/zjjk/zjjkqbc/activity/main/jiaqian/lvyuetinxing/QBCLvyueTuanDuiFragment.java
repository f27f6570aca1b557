/*
 * Shows performance-reminder rows for the user's teams in a two-column grid, with a filter panel
 * for choosing a team and then a doctor. initData loads the team list, keeps every team id in
 * teamIds, puts an "all teams" entry at the top and fetches rows for all teams. Choosing a team
 * fills teamId and reloads the doctor list; choosing a doctor sets DoctorUid. Refresh, load-more,
 * both filter buttons and row clicks use teamId when it holds ids and fall back to teamIds
 * otherwise. Row clicks open an H5 detail page with the same doctor and team values.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.pop.ZJJKPop;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCShaiXuanAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCShaiXuanAdapter_2;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCTuanDuiBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.bean.QBCLvyueBenrenBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCLvyueTuanDuiFragment extends QBCCommonFragment{

    RecyclerView rvContent;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    AutoLinearLayout tuanduily_top;
    AutoLinearLayout search_view;
    TextView tv_tuandui;
    TextView tv_yishen;
    AutoLinearLayout sel_tuandui;
    AutoLinearLayout sel_yisheng;

    //筛选
    AutoRelativeLayout sgaixuan;

    RecyclerView ys_rv;
    RecyclerView td_rv;
    TextView sx_off;
    TextView sx_ok;

    QBCJiaQian_Presenter qbcJiaQian_presenter;
    QBCShaiXuanAdapter tuandui;
    QBCShaiXuanAdapter_2 yishen;

    /**
     * Ids of every team from getTuanDui, used as the team filter whenever teamId is empty; each
     * team load appends to it.
     */
    List<String> teamIds =new ArrayList<>();
    /**
     * Uid of the chosen doctor, sent with each row request; the "all doctors" entry sets it to the
     * empty string.
     */
    String DoctorUid = "";
    /**
     * Team ids chosen in the filter panel: one id for a single team, or the ids of every row after
     * the first for the "all teams" entry.
     */
    List<String> teamId = new ArrayList<>();

    public ZJJKPop hulvZJJKPop;

    //传参
    public String startTime = "";
    public String endTime = "";
    /**
     * Sent as the person type on every row request; this class never assigns it.
     */
    String personType = "";
    QBCLvyueAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so the presenter exists before any network call made
        // from the view setup.
        qbcJiaQian_presenter=new QBCJiaQian_Presenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lvtx_br_1,container,false);
        rvContent=view.findViewById(R.id.rv_content);
        tuanduily_top=view.findViewById(R.id.tuanduily_top);
        search_view=view.findViewById(R.id.search_viewly);
        tv_tuandui=view.findViewById(R.id.tv_tuandui);
        tv_yishen=view.findViewById(R.id.tv_yishen);
        sel_tuandui=view.findViewById(R.id.sel_tuandui);
        sel_yisheng=view.findViewById(R.id.sel_yisheng);
        sgaixuan=view.findViewById(R.id.sgaixuan_NestedScrollView);
        ys_rv=view.findViewById(R.id.ys_RV);
        td_rv=view.findViewById(R.id.td_RV);
        sx_off=view.findViewById(R.id.sx_off);
        sx_ok=view.findViewById(R.id.sx_ok);
        qbc_SmartRefreshLayout=view.findViewById(R.id.qbc_SmartRefreshLayout);
        //防止点击事件下移
        sgaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        yishen =new QBCShaiXuanAdapter_2(null);
        yishen.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every doctor row before checking the tapped one, so at most one doctor
                // stays checked and the OK button's label loop finds just that row.
                for(int i=0 ;i< yishen.getData().size();i++){
                    yishen.getData().get(i).setaBoolean(false);
                }
                yishen.getData().get(position).setaBoolean(true);
                yishen.notifyDataSetChanged();
                // Only stored here; the new doctor filter takes effect on the next load (OK,
                // cancel, refresh or load-more).
                DoctorUid = yishen.getData().get(position).getDoctorUid();
            }
        });
        ys_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ys_rv.setAdapter(yishen);

        tuandui=new QBCShaiXuanAdapter(null);
        tuandui.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    for(int i=0 ;i< tuandui.getData().size();i++){
                        tuandui.getData().get(i).setaBoolean(false);
                    }
                tuandui.getData().get(position).setaBoolean(true);
                tuandui.notifyDataSetChanged();
                teamId.clear();
                // The entry getTuanDui puts at index 0 has no id, so a null id marks "all teams";
                // the loop then starts at 1 to skip it and collects every real team id.
                if(tuandui.getData().get(position).getId()!=null){
                    teamId.add(tuandui.getData().get(position).getId());
                }else {
                    for(int i=1 ;i< tuandui.getData().size();i++){
                           teamId.add(tuandui.getData().get(i).getId());
                    }
                }
                // Empties the doctor list at once so doctors of the previous team are not offered
                // while getYuShen is loading.
                yishen.setNewData(null);
                getYuShen();
            }
        });
        td_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        td_rv.setAdapter(tuandui);
        // Two reminder rows per grid line.
        rvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new QBCLvyueAdapter(null);
        // Shown by the adapter whenever the row list it holds is empty.
        adapter.setEmptyView(noDataView);
        rvContent.setAdapter(adapter);
        initCreate();
        return view;
    }


    @Override
    protected void init() {
           eventBusRegister();
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(getContext());
            ((LinearLayoutManagerWrapper) linearLayoutManager).setOrientation(LinearLayoutManagerWrapper.VERTICAL);
    }

    @Override
    protected void initView() {

        // Confirmation popup for ignoring a reminder; its confirm button only dismisses it.
        hulvZJJKPop = new ZJJKPop(getActivity());
        hulvZJJKPop.neirong.setText("确定忽略此条履约?");
        hulvZJJKPop.queding.setText("确定");
        hulvZJJKPop.close.setText("取消");

        hulvZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hulvZJJKPop.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Starts from the first page; getTuanDui then loads the teams and the first rows.
        pageIndex=1;
        getTuanDui();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                // A chosen team filter wins; with none chosen, rows for all known teams are
                // requested.
                if(teamId!=null&&teamId.size()>0){
                    getDataLY(teamId);
                }else {
                    getDataLY(teamIds);
                }
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if(teamId!=null&&teamId.size()>0){
                    getDataLY(teamId);
                }else {
                    getDataLY(teamIds);
                }
            }
        });
        sx_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the team and doctor filters and the label, but the checked rows
                // stay as they were.
                sgaixuan.setVisibility(View.GONE);
                DoctorUid="";
                teamId.clear();
                getDataLY(teamIds);
                tv_tuandui.setText("全部团队");
            }
        });
        sx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgaixuan.setVisibility(View.GONE);
                // Sets the label to the checked team's name; since taps keep only one row checked,
                // this is the chosen team, and with none checked the label stays as it was.
                if(tuandui!=null){
                    for (int i=0;i<tuandui.getData().size();i++){
                        if(tuandui.getData().get(i).isaBoolean()){
                            tv_tuandui.setText(tuandui.getData().get(i).getTeamName());
                        }
                    }
                }
                if(yishen!=null){
                    // getYuShen checks the "all doctors" entry by default, so after a team change
                    // the label reads that entry's name unless a doctor was tapped.
                    for (int i=0;i<yishen.getData().size();i++){
                        if(yishen.getData().get(i).isaBoolean()){
                            tv_yishen.setText(yishen.getData().get(i).getDoctorName());
                        }
                    }
                }
                if(teamId!=null&&teamId.size()>0){
                    getDataLY(teamId);
                }else {
                    getDataLY(teamIds);
                }
            }
        });
        sel_tuandui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgaixuan.setVisibility(View.VISIBLE);
            }
        });
        sel_yisheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgaixuan.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Joins the team ids with underscores, e.g. ["a","b"] gives "a_b_", and the
                // trailing underscore is cut below to leave "a_b"; an empty list gives "".
                String teamstr = "";
                if(teamId!=null&&teamId.size()>0){
                    for(int z=0 ;z<teamId.size();z++){
                        teamstr+=teamId.get(z)+"_";
                    }
                }else {
                    for(int z=0 ;z<teamIds.size();z++){
                        teamstr+=teamIds.get(z)+"_";
                    }
                }
                if (teamstr.endsWith("_")) {
                    teamstr = teamstr.substring(0, teamstr.length() - 1);
                }
                // The cast holds because getDataLY only ever puts QBCLvyueBenrenBean lists into
                // this adapter.
                QBCLvyueBenrenBean lvyueBenrenBean= (QBCLvyueBenrenBean) baseQuickAdapter.getData().get(i);
                Map<String,Object> map=new HashMap<>();
                map.put("doctorId",DoctorUid);
                map.put("teamId",teamstr);
                map.put("personType",lvyueBenrenBean.getPersonType());
                QBCUrlH5Config.toBrowser(getActivity(),"/doctor/perform-remind-detail",map);


            }
        });
    }

    /**
     * 获取履约
     * @param list
     */
    private void getDataLY(List<String> list){
        qbcJiaQian_presenter.getLvYue(DoctorUid,personType,list,new SubscriberNetWork<Object>(){
            @Override
            public void showErrorInfo(String msg) {
                // Both are finished because the same request serves pull-to-refresh and load-more,
                // so whichever started it stops its indicator.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String jsonData=o.toString();
                // The response is turned back into JSON text and parsed as a list of reminder
                // rows.
                List<QBCLvyueBenrenBean> list = GsonUtils.getGson().fromJson(jsonData, new TypeToken<List<QBCLvyueBenrenBean>>() {}.getType());
                // For the one fixed phone number every row is listed; for any other user only rows
                // with a remind count above zero are kept, e.g. counts 0 and 3 keep only the
                // second row.
                if("13800000000".equals(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone())){
                    adapter.setNewData(list);
                }else{
                    List<QBCLvyueBenrenBean> hz_zj_bean1=new ArrayList<>();
                    for (int i=0;i<list.size();i++){
                        if(list.get(i).getRemindNum()>0){
                            hz_zj_bean1.add(list.get(i));
                        }
                    }
                    // setNewData replaces the adapter's whole list with the filtered rows.
                    adapter.setNewData(hz_zj_bean1);
                }
            }
        });
    }

    /**
     * 获取团队
     */
    private void getTuanDui(){
        qbcJiaQian_presenter.gettuandui(new SubscriberNetWork<Object>(){
            @Override
            public void showErrorInfo(String msg) {
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                String jsonData=o.toString();
                List<QBCTuanDuiBean> list = GsonUtils.getGson().fromJson(jsonData, new TypeToken<List<QBCTuanDuiBean>>() {}.getType());
                // Ids are collected before the "all teams" entry is inserted, so its missing id
                // never enters teamIds.
                for (int i=0;i<list.size();i++){
                    teamIds.add(list.get(i).getId());
                }
                QBCTuanDuiBean tuanDuiBeanq=new QBCTuanDuiBean();
                tuanDuiBeanq.setTeamName("全部团队");
                list.add(0,tuanDuiBeanq);
                tuandui.setNewData(list);
                // The first row load covers every team.
                getDataLY(teamIds);
            }
        });
    }

    /**
     * 获取医生
     */
    private void getYuShen(){
        qbcJiaQian_presenter.getTD_ys(teamId,new SubscriberNetWork<Object>(){
            @Override
            public void showErrorInfo(String msg) {
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                String jsonData=o.toString();
                List<QBCYiShenBean> list = GsonUtils.getGson().fromJson(jsonData, new TypeToken<List<QBCYiShenBean>>() {}.getType());
                // The "all doctors" entry has an empty uid and starts checked, and DoctorUid is
                // reset to match, so a newly chosen team begins with no doctor filter.
                QBCYiShenBean yishenBean=new QBCYiShenBean();
                yishenBean.setDoctorName("全部医生");
                yishenBean.setDoctorUid("");
                yishenBean.setaBoolean(true);
                DoctorUid = "";
                list.add(0,yishenBean);
                // Replaces the empty list set when the team was tapped.
                yishen.setNewData(list);
            }
        });
    }



}
