/*
 * Shows one patient archive's chronic-disease records in one of four modes, chosen by the "type"
 * extra: 1 risk assessment, 2 high-risk screening, 3 health follow-up and 4 chronic-disease
 * grading. onCreate reads the archive id, the mode and a JSON list of patient labels, then derives
 * three label-group flags from that list. initView binds the adapter, texts and row click handler
 * for the mode. onResume, pull-to-refresh and load-more all call Data(), which sends a paged
 * presenter request; its handlers replace or append rows and turn load-more on or off. Row taps
 * and the start button open web pages through QBCUrlH5Config.toBrowser.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 健康随访  风险评估
 */
public class QBCJGwScActivity extends QBCCommonAppCompatActivity {
    /**
     * Bottom popups behind the start button, one per mode. Each is rebuilt on every click in
     * initListener and kept in a field so that its own callback can dismiss it after navigating.
     */
    QBCBootom_JkPop qbcBootom_jkPop;
    QBCBootom_FXPop qbcBootom_fxPop;
    QBCBootom_GwPop qbcBootom_gwPop;
    QBCBootom_mbPop qbcBootom_mbPop;
    /**
     * Title bar whose text initView sets per mode; in mode "2" the text also depends on yibantype.
     */
    QBCTitleView title;
    /**
     * Archive id from the "ID" extra. It is passed to every presenter list call and put under
     * "archiveId" in every web page map.
     */
    String id = "";
    /**
     * Mode string from the "type" extra. Every branch compares it as "X".equals(type), so a null
     * or unknown value matches no branch: no adapter is bound and Data() sends nothing.
     */
    String type = "";
    /**
     * ljsc is the start button and name_list the list heading; initView sets both texts per mode.
     */
    TextView ljsc,name_list;
    RecyclerView recyclerView;
    /**
     * Patient labels parsed from the "data" extra. They start as an empty list, so when parsing
     * throws, the flag loop runs zero times and all flags stay "0". The same list is handed to the
     * screening, follow-up and grading popups.
     */
    List<QBCPatientBiaoqian> QBCPatientBiaoqians = new ArrayList<>();
    QBCFenXianAdapter qbcFenXianAdapter;
    /**
     * Label-group flags, "0" until a label sets one. yibantype can only become "1", gaoweitype "2"
     * and manbingtype "3", and each is only ever compared with that one value, so each works as a
     * yes/no switch.
     */
    String yibantype="0";
    String gaoweitype="0";
    String manbingtype="0";
    /**
     * One adapter per mode. Only the one that matches type is created in initView; the others stay
     * null and are never touched, because every use is guarded by the same type check.
     */
    QBCManBingAdapter qbcManBingAdapter;
    QBCShaiXuanAdapter qbcShaiXuanAdapter;
    QBCMbSfAdapter qbcMbSfAdapter;
    /**
     * Presenter that sends the four paged list requests; it is built with this activity before
     * anything else uses it.
     */
    QBCManBing_Presenter qbcManBing_presenter;
    /**
     * Pull-to-refresh container. Every response handler must call finishRefresh and
     * finishLoadMore, on success and on error, so that the spinners stop.
     */
    SmartRefreshLayout qbc_SmartRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gwsc_sf);
        qbcManBing_presenter = new QBCManBing_Presenter(this);
        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("type");
        // Any exception from parsing the label JSON is swallowed here, leaving the initial empty
        // list in place.
        try {
            String string = getIntent().getStringExtra("data");
            QBCPatientBiaoqians = GsonUtils.getGson().fromJson(string, new TypeToken<List<QBCPatientBiaoqian>>() {
            }.getType());
        } catch (Exception e) {
        }
//        根据标签分组设置一般、高危、慢病标记
        for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {
            // contains is a substring test, so any group code holding "001" anywhere sets the
            // flag. A patient with labels in several groups gets several flags; for example, group
            // codes "001" and "003" give yibantype "1" and manbingtype "3" and leave gaoweitype
            // "0".
            if(QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("001")){
                yibantype="1";
            }
            if(QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("002")){
                gaoweitype="2";
            }
            if(QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("003")){
                manbingtype="3";
            }
        }
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        ljsc=findViewById(R.id.ljsc);
        name_list=findViewById(R.id.name_list);
        title=findViewById(R.id.title);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recyclerView=findViewById(R.id.recycleview_gwsc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Mode "1", risk assessment. Each adapter below starts with null data, so the inherited
        // noDataView shows until the first response arrives.
        if("1".equals(type)){
            ljsc.setText("立即评估");
            name_list.setText("评估记录");
            title.getTvTitle().setText("风险评估");
            qbcFenXianAdapter=new QBCFenXianAdapter(null);
            qbcFenXianAdapter.setEmptyView(noDataView);
            recyclerView.setAdapter(qbcFenXianAdapter);
            qbcFenXianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row is read back from the adapter by position. Its map carries
                    // detail "0", while the rows of the other three modes send "1".
                    QBCFenXianBean.ListBean listBean = qbcFenXianAdapter.getData().get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listBean.getId());
                    map.put("archiveId", id);
                    map.put("detail", "0");
                    // The risk type code picks the web route. For example, "11" opens the sleep
                    // assessment page and "2" the diabetes page. A code that matches nothing
                    // leaves url as "" and toBrowser still runs with it. The start-button callback
                    // repeats this same mapping.
                    String screenType = listBean.getRiskType();
                    String url = "";
                    if (screenType.equals("13")) {
                        url = "/chronic/eat";
                    } else if (screenType.equals("14")) {
                        url = "/chronic/sports";
                    } else if (screenType.equals("12")) {
                        url = "/chronic/psychological";
                    } else if (screenType.equals("11")) {
                        url = "/chronic/sleep-assessment";
                    }else if (screenType.equals("1")) {
                        url = "/chronic/high-blood-pressure";
                    }else if (screenType.equals("2")) {
                        url = "/chronic/diabetes";
                    }else if (screenType.equals("3")) {
                        url = "/chronic/coronary-heart-disease";
                    }else if (screenType.equals("4")) {
                        url = "/chronic/apoplexy";
                    }else if (screenType.equals("5")) {
                        url = "/chronic/copd-disease";
                    }
                    QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                }
            });
        }else  if("2".equals(type)){
            ljsc.setText("立即筛查");
            name_list.setText("筛查记录");
            // A patient with any "001"-group label gets the chronic screening title; every other
            // patient gets the high-risk screening title.
            if(yibantype.equals("1")){
                title.getTvTitle().setText("慢病筛查");
            }else{
                title.getTvTitle().setText("专病高危筛查");
            }
            qbcShaiXuanAdapter=new QBCShaiXuanAdapter(null);
            qbcShaiXuanAdapter.setEmptyView(noDataView);
            recyclerView.setAdapter(qbcShaiXuanAdapter);
            qbcShaiXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every screening row opens the same detail route; only the record id and its
                    // screen type, sent as "type", tell the pages apart.
                    QBCShaiXuanBean.ListBean listBean = qbcShaiXuanAdapter.getData().get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listBean.getId());
                    map.put("archiveId", id);
                    map.put("detail", "1");
                    map.put("type", listBean.getScreenType());

                    QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, "/chronic/high-screening-detail", map);
                }
            });
        }else  if("3".equals(type)){
            ljsc.setText("立即随访");
            name_list.setText("随访记录");
            title.getTvTitle().setText("健康随访");
            qbcMbSfAdapter=new QBCMbSfAdapter(null);
            qbcMbSfAdapter.setEmptyView(noDataView);
            recyclerView.setAdapter(qbcMbSfAdapter);
            qbcMbSfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QBCShuFanBean.ListBean listBean = qbcMbSfAdapter.getData().get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("archiveId", id);
                    map.put("detail", "1");
                    map.put("id", listBean.getId());
                    map.put("type", listBean.getFollowupType());
                    // The follow-up type is both sent as "type" and used to pick the route. For
                    // example, "100" opens complication follow-up and "0" high-risk follow-up.
                    String screenType = listBean.getFollowupType();
                    String url = "";
                    if (screenType.equals("1")) {
                        url = "/chronic/hypertension-follow-up";
                    } else if (screenType.equals("2")) {
                        url = "/chronic/diabetes-follow-up";
                    } else if (screenType.equals("3")) {
                        url = "/chronic/heart-disease-follow-up";
                    }else if (screenType.equals("4")) {
                        url = "/chronic/stroke-disease-follow-up";
                    }else if (screenType.equals("5")) {
                        url = "/chronic/copd-disease-follow-up";
                    } else if (screenType.equals("6")) {
                        url = "/chronic/ckd-follow-up";
                    } else if (screenType.equals("100")) {
                        url = "/chronic/complication-follow-up";
                    } else if (screenType.equals("0")) {
                        url = "/chronic/high-screening-follow-up";
                    }
                    QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                }
            });
        }else  if("4".equals(type)){
            ljsc.setText("立即分级");
            name_list.setText("分级记录");
            title.getTvTitle().setText("慢病分级");
            qbcManBingAdapter=new QBCManBingAdapter(null);
            qbcManBingAdapter.setEmptyView(noDataView);
            recyclerView.setAdapter(qbcManBingAdapter);
            qbcManBingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QBCManBinFenJiBean.ListBean listBean = qbcManBingAdapter.getData().get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("archiveId", id);
                    map.put("detail", "1");
                    map.put("id", listBean.getId());
                    // The label code, for example "0030002", is both sent as "labelCode" and used
                    // as the route key, where "0030002" opens diabetes grading.
                    String screenType = listBean.getLabelCode();
                    map.put("labelCode",listBean.getLabelCode() );
                    String url = "";
                    if (screenType.equals("0030001")) {
                        url = "/chronic/highbloodpressure-grade";
                    } else if (screenType.equals("0030002")) {
                        url = "/chronic/diabetes-grade";
                    } else if (screenType.equals("0030003")) {
                        url = "/chronic/coronary-heart-grade";
                    }else if (screenType.equals("0030004")) {
                        url = "/chronic/apoplexy-grade";
                    }else if (screenType.equals("0030005")) {
                        url = "/chronic/copd-disease-grade";
                    }  else if (screenType.equals("0030006")) {
                        url = "/chronic/nephropathy-grade";
                    }
                    QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 so that the list is replaced, not appended, each time the screen
        // returns to the foreground, for example after a web page opened from here is closed.
        pageIndex=1;
        Data();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page 1, which makes the response handler
                // call setNewData instead of addData.
                pageIndex=1;
                Data();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page. The response handlers append when pageIndex is
                // not 1. The index is increased before the request, and the error handlers roll it
                // back.
                pageIndex=pageIndex+1;
                Data();
            }
        });
        ljsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button follows the same mode switch. Its callbacks send archiveId and
                // a kind code but no record id, unlike row taps.
                if("1".equals(type)){
                    //风险评估
                    qbcBootom_fxPop=new QBCBootom_FXPop(QBCJGwScActivity.this, new QBCBootom_FXPop.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCShaichaBean listBean) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", id);

                            map.put("type",listBean.screenType );
                            // Same risk-type route table as the row click in initView; an
                            // unmatched code again yields an empty url.
                            String screenType = listBean.screenType;
                            String url = "";
                            if (screenType.equals("13")) {
                                url = "/chronic/eat";
                            } else if (screenType.equals("14")) {
                                url = "/chronic/sports";
                            } else if (screenType.equals("12")) {
                                url = "/chronic/psychological";
                            } else if (screenType.equals("11")) {
                                url = "/chronic/sleep-assessment";
                            }else if (screenType.equals("1")) {
                                url = "/chronic/high-blood-pressure";
                            }else if (screenType.equals("2")) {
                                url = "/chronic/diabetes";
                            }else if (screenType.equals("3")) {
                                url = "/chronic/coronary-heart-disease";
                            }else if (screenType.equals("4")) {
                                url = "/chronic/apoplexy";
                            }else if (screenType.equals("5")) {
                                url = "/chronic/copd-disease";
                            }
                            QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                            // Dismissed only after toBrowser has been called, so that the popup
                            // closes once navigation has started.
                            qbcBootom_fxPop.dismiss();
                        }
                    });
                    // The risk popup loads its choices with no patient labels; the other three
                    // popups get QBCPatientBiaoqians.
                    qbcBootom_fxPop.getdata();
                    qbcBootom_fxPop.showPopupWindow();
                }else  if("2".equals(type)){
                    //高危筛查
                    qbcBootom_gwPop=new QBCBootom_GwPop(QBCJGwScActivity.this, new QBCBootom_GwPop.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCShaichaBean listBean) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", id);
                            map.put("type", listBean.screenType);
                            QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, "/chronic/high-screening-detail", map);
                            qbcBootom_gwPop.dismiss();
                        }
                    });
                    // The labels are given to the popup before the flag check, so they are set in
                    // both paths. In the direct path below, dismiss is called on a popup that was
                    // never shown.
                    qbcBootom_gwPop.getdata(QBCPatientBiaoqians);
//                    一般人群直接进入筛查详情，否则弹出选择
                    if(yibantype.equals("1")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("archiveId", id);
                        // In the direct path, type "0" is the fixed kind sent to the screening
                        // detail page in place of a chosen option.
                        map.put("type", "0");
                        QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, "/chronic/high-screening-detail", map);
                        qbcBootom_gwPop.dismiss();
                    }else {
                        qbcBootom_gwPop.showPopupWindow();
                    }

                }else  if("3".equals(type)){
                    //健康随访
                    qbcBootom_jkPop=new QBCBootom_JkPop(gaoweitype,QBCJGwScActivity.this, new QBCBootom_JkPop.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCShaichaBean listBean) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", id);
                            map.put("type", listBean.screenType);
                            String screenType = listBean.screenType;
                            String url = "";
                            if (screenType.equals("1")) {
                                url = "/chronic/hypertension-follow-up";
                            } else if (screenType.equals("2")) {
                                url = "/chronic/diabetes-follow-up";
                            } else if (screenType.equals("3")) {
                                url = "/chronic/heart-disease-follow-up";
                            }else if (screenType.equals("4")) {
                                url = "/chronic/stroke-disease-follow-up";
                            }else if (screenType.equals("5")) {
                                url = "/chronic/copd-disease-follow-up";
                            } else if (screenType.equals("6")) {
                                url = "/chronic/ckd-follow-up";
                            } else if (screenType.equals("100")) {
                                url = "/chronic/complication-follow-up";
                            } else if (screenType.equals("0")) {
                                url = "/chronic/high-screening-follow-up";
                            }
                            QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                            qbcBootom_jkPop.dismiss();
                        }
                    });
                    qbcBootom_jkPop.getdata(QBCPatientBiaoqians);
//                    只有高危标签而无慢病标签时直接进入高危随访，否则弹出选择
                    if(gaoweitype.equals("2")&&manbingtype.equals("0")){
                        Map<String, Object> map = new HashMap<>();
                        map.put("archiveId", id);
                        map.put("type", "0");
                        String url = "";
                        url = "/chronic/high-screening-follow-up";
                        QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                    }else {
                        qbcBootom_jkPop.showPopupWindow();
                    }
                }else  if("4".equals(type)){
                    //慢病分级
                    qbcBootom_mbPop=new QBCBootom_mbPop(QBCJGwScActivity.this, new QBCBootom_mbPop.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCShaichaBean listBean) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", id);
                            map.put("type", listBean.screenType);
                            String screenType = listBean.screenType;
                            // The grading code is sent under both "type" and "labelCode", matching
                            // the row-tap map, which also carries "labelCode".
                            map.put("labelCode", listBean.screenType);
                            String url = "";
                            if (screenType.equals("0030001")) {
                                url ="/chronic/highbloodpressure-grade";
                            } else if (screenType.equals("0030002")) {
                                url = "/chronic/diabetes-grade";
                            } else if (screenType.equals("0030003")) {
                                url = "/chronic/coronary-heart-grade";
                            }else if (screenType.equals("0030004")) {
                                url = "/chronic/apoplexy-grade";
                            }else if (screenType.equals("0030005")) {
                                url ="/chronic/copd-disease-grade";
                            } else if (screenType.equals("0030006")) {
                                url ="/chronic/nephropathy-grade";
                            }
                            QBCUrlH5Config.toBrowser(QBCJGwScActivity.this, url, map);
                            qbcBootom_mbPop.dismiss();
                        }
                    });
                    qbcBootom_mbPop.getdata(QBCPatientBiaoqians);
                    qbcBootom_mbPop.showPopupWindow();
                }
            }
        });
    }

    /**
     * Sends the list request for the current mode at the current pageIndex. Callers set pageIndex
     * first: 1 for a fresh load, or one more than before for load-more.
     */
    private void Data() {
        if("1".equals(type)){
            getFXPG();
        }else  if("2".equals(type)){
            getGWSC();
        }else  if("3".equals(type)){
            getJkSF();
        }else  if("4".equals(type)){
            getMBFJ();
        }
    }

    /**
     * Launch helper. It serializes the labels to JSON under "data", which onCreate parses back,
     * and passes "ID" and "type" as plain strings. The target class is given by the caller.
     */
    public static void toActivityQBCJGwScActivity(@NonNull Context context, @NonNull Class<?> activity, String ID, String type, List<QBCPatientBiaoqian> QBCPatientBiaoqians) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("ID", ID);
        intent.putExtra("type", type);
        intent.putExtra("data", GsonUtils.getGson().toJson(QBCPatientBiaoqians));
        context.startActivity(intent);
    }
//    风险评估
    private void getFXPG() {
        // Risk assessment list for the archive, one page of PAGE_SIZE records at pageIndex. The
        // other three loaders follow the same pattern with their own bean and adapter.
        qbcManBing_presenter.getfenxing(id, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Rolls back a failed load-more. For example, if page 3 fails, pageIndex returns
                // to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (pageIndex > 1) pageIndex = pageIndex - 1;
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The response object is turned back into JSON text and parsed into the mode's
                // bean.
                String datajson = o.toString();
                QBCFenXianBean bean = GsonUtils.getGson().fromJson(datajson, QBCFenXianBean.class);
                // Page 1 replaces the adapter data and clears rows from earlier loads; later pages
                // append.
                if (pageIndex == 1) {
                    qbcFenXianAdapter.setNewData(bean.getList());
                } else {
                    qbcFenXianAdapter.addData(bean.getList());
                }
                // Total pages derived from the record count. For example, 25 records with a page
                // size of 10 give ceil(2.5) = 3, so load-more stays on for pages 1 and 2 and turns
                // off on page 3.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                // Using >= rather than == also turns load-more off when the count is 0, which
                // gives 0 pages, and when pageIndex is past the computed last page.
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
//    高危筛查
    private void getGWSC() {
        // High-risk screening list for the archive, with the same page, rollback and load-more
        // rules as the risk assessment loader.
        qbcManBing_presenter.getSaiXuan(id, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) pageIndex = pageIndex - 1;
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                // The screening bean fills qbcShaiXuanAdapter, which is non-null only in mode "2",
                // the only mode where Data() calls this loader.
                QBCShaiXuanBean bean = GsonUtils.getGson().fromJson(datajson, QBCShaiXuanBean.class);
                if (pageIndex == 1) {
                    qbcShaiXuanAdapter.setNewData(bean.getList());
                } else {
                    qbcShaiXuanAdapter.addData(bean.getList());
                }
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
//    健康随访
    private void getJkSF() {
        // Health follow-up list for the archive; it is only called in mode "3", where
        // qbcMbSfAdapter exists.
        qbcManBing_presenter.getShuFan(id, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) pageIndex = pageIndex - 1;
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCShuFanBean bean = GsonUtils.getGson().fromJson(datajson, QBCShuFanBean.class);
                if (pageIndex == 1) {
                    qbcMbSfAdapter.setNewData(bean.getList());
                } else {
                    qbcMbSfAdapter.addData(bean.getList());
                }
                // Same ceiling rule: a count of 10 with a page size of 10 gives exactly 1 page, so
                // load-more turns off after the first page.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
//    慢病分级
    private void getMBFJ() {
        // Chronic-disease grading list for the archive; it is only called in mode "4", where
        // qbcManBingAdapter exists.
        qbcManBing_presenter.getmanbing_list(id, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) pageIndex = pageIndex - 1;
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCManBinFenJiBean bean = GsonUtils.getGson().fromJson(datajson, QBCManBinFenJiBean.class);
                // As in the other loaders, page 1 replaces the grading rows and later pages append
                // to them.
                if (pageIndex == 1) {
                    qbcManBingAdapter.setNewData(bean.getList());
                } else {
                    qbcManBingAdapter.addData(bean.getList());
                }
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }
}
