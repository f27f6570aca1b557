/*
 * Shows a paged list of platform resources for one department, filtered by a disease and a
 * classification chosen in bottom popups. Loading starts with getDataTop, whose success remembers
 * the first top entry's id and calls setKeshi. getListData only sends a request once a department
 * has been picked in that popup. Every filter change, pull-to-refresh, UpdateXuanJiao event or
 * successful batch add reloads from page 1, while load-more appends the next page. pageIndex,
 * curQBC_dept_groupBean, listBean_jb and listBean_fl are the shared state getListData reads to
 * build each request. Tapping a row either hands the item's JSON back to the calling activity
 * (when QBCXuanJiaoActivity.ISQF is set) or opens it in an H5 page; the bottom button switches the
 * list into and out of a multi-select mode for batch adding.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWjListTopBaen;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_FenLei_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_jinbing_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCJiBingBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXJResources2Fragment extends QBCCommonFragment {
    TextView zhanweitv;
    QBCXuanJiao_Presenter qbcXuanJiao_presenter;
    SmartRefreshLayout smartRefreshLayout;
    TextView xj_zy_add_tv;
    AutoRelativeLayout xj_zy_add;
    RecyclerView xj_zy_data_RecyclerView;
    QBCXJResources_DataAdapter qbcxjResources_dataAdapter;
    TextView keshi_name;
    /**
     * Number of rows requested per page in getListData.
     */
    int pageSize = 20;
    /**
     * Id of the first top entry from getDataTop; AddWj sends it in the UpdateXuanJiao event.
     */
    String getDataID;
    QBCBootom_jinbing_DATA qbcBootom_jinbing_data;
    QBCBootom_FenLei_DATA qbcBootom_fenLei_data;
    AutoLinearLayout xj_sx_1;
    AutoLinearLayout xj_sx_2;
    AutoLinearLayout xj_sx_3;
   TextView keshi_jibing;
    TextView keshi_fenlei;

    /**
     * Current disease filter (listBean_jb) and classification filter (listBean_fl); null or an
     * empty id means no filter of that kind is sent.
     */
    QBCJiBingBean.ListBean listBean_jb;
    QBCJiBingBean.ListBean listBean_fl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_2qbcxjresources, container, false);
        eventBusRegister();
        zhanweitv = (TextView) view.findViewById(R.id.zhanweitv);
        zhanweitv.setHeight(statusBarHeight);
        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        smartRefreshLayout =  view.findViewById(R.id.easy_refresh_layout);
        xj_zy_add_tv= view.findViewById(R.id.xj_zy_add_tv);
        xj_zy_add= view.findViewById(R.id.xj_zy_add);
        keshi_name= view.findViewById(R.id.keshi_name);

        view.findViewById(R.id.search_view_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is ignored until a department has been picked, because the department
                // code is passed to the search screen.
                if (curQBC_dept_groupBean == null) {
                    return;
                }
                // In ISQF mode the search screen is started for result 1601, so the item picked
                // there comes back through onActivityResult and is forwarded to this activity's
                // caller.
                if (QBCXuanJiaoActivity.ISQF){
                    Intent intent = new Intent(getContext(), QBCXJSsActivity.class);
                    intent.putExtra("type","platform");
                    intent.putExtra("deptCode",curQBC_dept_groupBean.getDeptCode());
                    startActivityForResult(intent, 1601);
                }else {
                    QBCXJSsActivity.toActivityQBCXJSsActivity(getContext(), QBCXJSsActivity.class,curQBC_dept_groupBean.getDeptCode(),"platform");
                }

            }
        });

        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        smartRefreshLayout =  view.findViewById(R.id.easy_refresh_layout);

        xj_zy_data_RecyclerView= view.findViewById(R.id.xj_zy_data_RecyclerView);
        qbcxjResources_dataAdapter = new QBCXJResources_DataAdapter(null, getActivity());
        qbcxjResources_dataAdapter.setEmptyView(noDataView);
        qbcxjResources_dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the xj_zy_iv child only flips the item's selection flag, which the
                // batch-add loop in initListener later reads; any other child click opens or
                // returns the item.
                if (view.getId() == R.id.xj_zy_iv) {

                    qbcxjResources_dataAdapter.getData().get(position).setIs(!qbcxjResources_dataAdapter.getData().get(position).isIs());
                    qbcxjResources_dataAdapter.notifyDataSetChanged();

                } else {
                    String json = GsonUtils.getGson().toJson(qbcxjResources_dataAdapter.getData().get(position));
                    if (QBCXuanJiaoActivity.ISQF) {

                        // Reuses the host activity's own intent as the result, so the caller
                        // receives the tapped item serialized as JSON under "Data".
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("Data", json);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();


                    }else {
                        // editType "0" and the item JSON are passed to the "/render-article" H5
                        // page together with the page type and dialogue bean held statically by
                        // QBCXuanJiaoActivity.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", qbcxjResources_dataAdapter.getData().get(position).getId());
                        map.put("editType", "0");
                        map.put("pageType", QBCXuanJiaoActivity.Type);
                        map.put("Data", json);
                        map.put("qbcGetdialogueBean",QBCXuanJiaoActivity.qbcGetdialogueBean);
                        QBCUrlH5Config.toBrowser(getActivity(), "/render-article", map);
                    }

                }
            }
        });
        xj_zy_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xj_zy_data_RecyclerView.setAdapter(qbcxjResources_dataAdapter);
        //疾病筛选

        qbcBootom_jinbing_data = new QBCBootom_jinbing_DATA(getActivity(), new QBCBootom_jinbing_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCJiBingBean.ListBean listBean) {
                listBean_jb = listBean;
                 // A non-empty id is saved as JSON under "listBean_jb" so getJB can restore it
                 // next time; choosing an entry with an empty id clears the saved value and resets
                 // the label.
                 if (!TextUtils.isEmpty(listBean_jb.getId())){
                     SharePrefsUtil.setString(getActivity(),"listBean_jb", GsonUtils.getGson().toJson(listBean));
                     keshi_jibing.setText(listBean.getDictValue());
                 }else {
                     keshi_jibing.setText("疾病");
                     SharePrefsUtil.setString(getActivity(),"listBean_jb","");
                 }

                // Any filter change restarts from page 1 so the adapter's data is replaced rather
                // than appended.
                pageIndex = 1;

                getListData();

            }
        });
        qbcBootom_jinbing_data.content.setText("疾病");
        qbcBootom_jinbing_data.getdata(false,"");

        xj_sx_1= (AutoLinearLayout)view.findViewById(R.id.xj_sx_1);
        xj_sx_2= (AutoLinearLayout)view.findViewById(R.id.xj_sx_2);
        xj_sx_3= (AutoLinearLayout)view.findViewById(R.id.xj_sx_3);

        xj_sx_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcBootom_jinbing_data!=null){
                    qbcBootom_jinbing_data.clear();
                    qbcBootom_jinbing_data.showPopupWindow();
                }

            }
        });


        //分类筛选
        qbcBootom_fenLei_data = new QBCBootom_FenLei_DATA(getActivity(), new QBCBootom_FenLei_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCJiBingBean.ListBean listBean) {
                listBean_fl = listBean;

                // Unlike the disease filter, the classification choice is not persisted, so it
                // starts empty each time the view is created.
                if (!TextUtils.isEmpty(listBean_fl.getId())){

                    keshi_fenlei.setText(listBean.getDictValue());
                }else {
                    keshi_fenlei.setText("分类");
                }

                pageIndex = 1;

                getListData();

            }
        });

        qbcBootom_fenLei_data.getdata(false,"");



        xj_sx_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcBootom_fenLei_data!=null){
                    qbcBootom_fenLei_data.clear();
                    qbcBootom_fenLei_data.showPopupWindow();
                }

            }
        });


        // These lookups come after the popup callbacks are built; the callbacks only touch the
        // labels when they later fire, and getJB below needs keshi_jibing already bound.
        keshi_jibing= (TextView)view.findViewById(R.id.keshi_jibing);
        keshi_fenlei= (TextView)view.findViewById(R.id.keshi_fenlei);

        initCreate();


        getJB();
        return view;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void init() {

    }


    /**
     * Department tree popup; created only in setKeshi after the top list has loaded, and the
     * xj_sx_1 click listener is attached there too, so that chip does nothing before then.
     */
    QBCBootom_Keshi_tree_DATA mQBCBootom_Keshi_tree_ALL;

    public void setKeshi() {
        mQBCBootom_Keshi_tree_ALL = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                mQBCBootom_Keshi_tree_ALL.dismiss();

                // Converts the picked tree node into a QBC_dept_groupBean by a JSON round trip, so
                // only fields with matching JSON names carry over; the result becomes the
                // department every later request uses.
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBC_dept_groupBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                pageIndex = 1;


                getListData();
            }
        });
        mQBCBootom_Keshi_tree_ALL.getdata(false,"");

        xj_sx_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCBootom_Keshi_tree_ALL != null) {
                    mQBCBootom_Keshi_tree_ALL.clear();
                    mQBCBootom_Keshi_tree_ALL.showPopupWindow();
                }
            }
        });




    }

    QBC_dept_groupBean curQBC_dept_groupBean;
    @Override
    protected void initData() {

        getDataTop();





    }

    @Override
    protected void initListener() {
        xj_zy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (qbcxjResources_dataAdapter != null) {
                    // type 0 is browse mode: the first tap only switches the adapter to type 1
                    // (selection mode) and restyles the button. A second tap collects checked
                    // items; with none checked, or an empty list, it just returns to browse mode.
                    if (qbcxjResources_dataAdapter.type == 0) {
                        qbcxjResources_dataAdapter.type = 1;
                        qbcxjResources_dataAdapter.notifyDataSetChanged();
                        xj_zy_add_tv.setText("添加到我的资源库");
                        xj_zy_add_tv.setTextColor(Color.parseColor("#ffffff"));

                        xj_zy_add.setBackgroundResource(R.drawable.qbc_moren_lan);

                    } else {
                        if (qbcxjResources_dataAdapter.getData() != null && qbcxjResources_dataAdapter.getData().size() > 0) {

                            List<QBCAddWJBody.body> listAdd = new ArrayList<>();

                            for (int i = 0; i < qbcxjResources_dataAdapter.getData().size(); i++) {

                                if (qbcxjResources_dataAdapter.getData().get(i).isIs()) {
                                    QBCAddWJBody.body body = new QBCAddWJBody.body();
                                    // Each request body carries both the resource id and its
                                    // manageId.
                                    body.id = qbcxjResources_dataAdapter.getData().get(i).getId();
                                    body.manageId = qbcxjResources_dataAdapter.getData().get(i).getManageId();
                                    listAdd.add(body);
                                }
                            }
                            if (listAdd.size() > 0) {
                                AddWj(listAdd);
                            } else {
                                setType();
                            }


                        }else {
                            setType();
                        }
                    }
                }

            }
        });





        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request and is rolled back if the request
                // fails.
                pageIndex++;
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1.
                pageIndex = 1;
                getListData();

            }
        });
    }




    /**
     * Top entries from getWJToplist; the first one is marked selected.
     */
    List<QBCGetWjListTopBaen.ListBean> list ;

    private void getDataTop() {


        showProgressDialog();
        qbcXuanJiao_presenter.getWJToplist( new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
            }



            @Override
            public void showNetResult(Object result) throws JSONException {

                String datajson = result.toString();
                QBCGetWjListTopBaen QBCGetWjListTopBaen = GsonUtils.getGson().fromJson(datajson, QBCGetWjListTopBaen.class);


                list  = new ArrayList<>();
                list.addAll(QBCGetWjListTopBaen.getList());

                // Marks the first top entry as selected and keeps its id when the list is not
                // empty.
                if (!list.isEmpty()) {
                    list.get(0).setIs(true);

                    getDataID = list.get(0).getId();
                }

                // The department popup is built only after the top list succeeds, which is what
                // allows getListData to run at all.
                setKeshi();



            }
        });
    }



    private void AddWj(List<QBCAddWJBody.body> listAdd) {
        showProgressDialog();
        qbcXuanJiao_presenter.AddwWJ(listAdd, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                // Tells other screens the resource library changed. If this fragment is itself
                // registered, UpdateMsg here also receives it and, with an empty msg, reloads page
                // 1 again.
                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao(getDataID,""));
                pageIndex = 1;
                getListData();

                // Returns the button and adapter to browse mode after a successful add.
                setType();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the search screen started with 1601 is forwarded; the
        // selected "Data" string is copied onto the host activity's result before it finishes.
        if (requestCode == 1601 && resultCode == Activity.RESULT_OK){

            Intent intent = getActivity().getIntent();
            intent.putExtra("Data", data.getStringExtra("Data"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }


    }

    private void getListData() {
        if (curQBC_dept_groupBean == null) {
            // Stopping both indicators here keeps a refresh or load-more gesture from spinning
            // forever when no department is chosen yet.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        showProgressDialog();
        List<String> stringList = new ArrayList<String>();
        List<String> stringList_ = new ArrayList<String>();

        // Each filter is sent as a list holding at most one id: classification in stringList,
        // disease in stringList_.
        if (listBean_fl!=null&&!TextUtils.isEmpty(listBean_fl.getId())){
            stringList.add(listBean_fl.getId());
        }
        if (listBean_jb!=null&&!TextUtils.isEmpty(listBean_jb.getId())){
            stringList_.add(listBean_jb.getId());
        }

        // curQBC_dept_groupBean is only set once a department is picked in setKeshi, so any
        // earlier call to this method returns above without a request.
        qbcXuanJiao_presenter.getXJlistData(curQBC_dept_groupBean.getDeptCode(),"platform", stringList, pageIndex, pageSize, stringList_, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    // A failed first page leaves pageIndex at 1 rather than dropping it to 0.
                    pageIndex--;
                }
            }



            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCXJListDataBean qbcxjListDataBean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.class);

                if (pageIndex == 1) {
                    // Page 1 replaces the whole list; later pages are appended to what is already
                    // shown.
                    qbcxjResources_dataAdapter.setNewData(null);
                    qbcxjResources_dataAdapter.setNewData(qbcxjListDataBean.getList());
                } else {
                    qbcxjResources_dataAdapter.addData(qbcxjListDataBean.getList());
                }

                // Total pages are rounded up, e.g. a count of 45 with a PAGE_SIZE of 20 gives
                // ceil(2.25) = 3, so load-more is turned off once pageIndex reaches 3.
                int page = (int) Math.ceil(qbcxjListDataBean.getCount() * 1.0 / PAGE_SIZE);

                if (pageIndex >= page) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                qbcxjResources_dataAdapter.notifyDataSetChanged();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateXuanJiao event) {
        // A msg of "1" closes the host activity; any other msg, including empty or null, reloads
        // page 1 with the current filters.
        if (!TextUtils.isEmpty(event.msg) && event.msg.equals("1")) {
            getActivity().finish();

        } else {
            pageIndex = 1;
              getListData();

        }
    }



    /**
     * Puts the adapter back in browse mode (type 0) and restores the button's idle text, blue text
     * colour and outlined background.
     */
    private void setType() {
        if (qbcxjResources_dataAdapter != null) {
            qbcxjResources_dataAdapter.type = 0;
            qbcxjResources_dataAdapter.notifyDataSetChanged();
            xj_zy_add_tv.setText("批量添加到我的资源库");
            xj_zy_add_tv.setTextColor(Color.parseColor("#4785FF"));
            xj_zy_add.setBackgroundResource(R.drawable.qbc_bg_wz_lan);
        }
    }


    private void getJB() {

        // Restores the disease filter saved by the disease popup callback, so the label and the
        // first request use the last chosen disease; an empty saved string means none was kept.
        if (!TextUtils.isEmpty(SharePrefsUtil.getString(getContext(), "listBean_jb", ""))) {
            listBean_jb = GsonUtils.getGson().fromJson(SharePrefsUtil.getString(getContext(), "listBean_jb", ""), QBCJiBingBean.ListBean.class);
            if (listBean_jb != null) {
                keshi_jibing.setText(listBean_jb.getDictValue());

            }
        }
    }
}
