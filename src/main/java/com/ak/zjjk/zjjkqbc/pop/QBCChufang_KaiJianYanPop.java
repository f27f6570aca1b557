/*
 * Shows a full-screen popup with a search box and a pull-to-refresh list fed by the presenter's
 * getJiancalist call, with the subjectClassCode filter sent in every request. It returns a clicked
 * row to the caller as a JSON string. Unlike a load at creation, the first fill comes from
 * setSubjectClassCode, which stores the filter and fetches page 1. After that, the search box,
 * pull-down refresh and load-more all call getdata. These share the static pageIndex, which is
 * reset to 1 for fresh results, raised for load-more, rolled back on failure and read in the reply
 * to replace or append.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:开检验
 */

public class QBCChufang_KaiJianYanPop extends BasePopupWindow {
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    public RecyclerView qbc_RecyclerView;

    QBCChufang_KaiJianYanPop_Adapter qbcChufang_kaiJianYanPop_adapter;

    /**
     * Static, so all instances of this class share one cursor; getdata's reply handler reads
     * whatever value it holds when the response arrives.
     */
    public static int pageIndex=1;
    /**
     * Rows per request, also the divisor when counting pages.
     */
    public static int pageSize=20;

    public EditText et_search;

    /**
     * Given in the constructor; called with a row's JSON on each child click.
     */
    IonStrData ionStrData;
    TextView musttv;

    TextView name;
    TextView close;
    /**
     * Stays null until setSubjectClassCode runs, and it is passed as-is to every request.
     */
    String subjectClassCode;


    public QBCChufang_KaiJianYanPop(Activity mActivity, IonStrData ionStrData) {
        super(mActivity);
        setPopupWindowFullScreen(true);
        this.ionStrData=ionStrData;


    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Because the set shares its interpolator, this decelerating curve governs both the
        // scale-up from zero and the default fade.
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View container = createPopupById(R.layout.qbc_pop_kaijianyan);
        // getdata needs this presenter and et_search, both assigned only in this method.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(container);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) container.findViewById(R.id.qbc_SmartRefreshLayout);

        musttv = (TextView) container.findViewById(R.id.bitian_tv);

        qbc_RecyclerView = (RecyclerView) container.findViewById(R.id.rv_pop);

        et_search = (EditText) container.findViewById(R.id.et_search);

        name = (TextView) container.findViewById(R.id.name);
        close = (TextView) container.findViewById(R.id.close);

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Fallback empty view: a failure while inflating the no-data layout is swallowed, leaving
        // this blank View in use.
        View empty= new View(getContext());
        try {
            empty= View.inflate(getContext(), R.layout.qbc_common_nodata,null);
            AutoRelativeLayout.LayoutParams lp=new AutoRelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            empty.setLayoutParams(lp);
        }catch (Exception e){

        }

        // Begins empty; rows arrive through setNewData or addData in getdata.
        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_KaiJianYanPop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(empty);
        // Triggered by clicks on child views the adapter registers, not whole-row taps; the row at
        // position goes out as Gson JSON and the popup remains open.
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));
            }
        });
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, one keystroke included, restarts at page 1 and sends a request, even
                // before a subject code has been set.
                pageIndex =1;
                getdata();
            }
        });


        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex =1;
                getdata();
            }

        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; showErrorInfo moves it back when the request
                // fails.
                pageIndex++;
                getdata();
            }
        });

        // The cursor is reset, but nothing is fetched here; the list stays empty until
        // setSubjectClassCode, a search edit or a refresh triggers getdata.
        pageIndex =1;
        return container;
    }

    @Override
    public View initAnimaView() {
        return null;
    }






    /**
     * Storing the code and fetching right away makes this the call that fills the list. pageIndex
     * is reset to 1 here, so the fetch replaces the list.
     */
    public void setSubjectClassCode(String subjectClassCode) {
        this.subjectClassCode = subjectClassCode;
        pageIndex =1;
        getdata();
    }

    /**
     * Fetches page pageIndex of pageSize rows for the current subjectClassCode and search text;
     * both outcomes finish the refresh and load-more indicators.
     */
    public void getdata(){

        qbcKaichufang_presenter.getJiancalist(subjectClassCode,pageSize, pageIndex, et_search.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the load-more step so the failed page is requested again next time; page
                // 1 is left as is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {

                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Gson re-parses the result's string form, so result.toString() must be JSON
                // shaped like QBCJianChalistBean.
                String datajson = result.toString();

                QBCJianChalistBean jianChalistBean = GsonUtils.getGson().fromJson(datajson, QBCJianChalistBean.class);

                List<QBCJianChalistBean.ListBean> listBean = jianChalistBean.getList();
                // Page 1 swaps in the new rows (new code, new search or refresh); later pages
                // append to the list.
                if (pageIndex==1) {
                    qbcChufang_kaiJianYanPop_adapter.setNewData(listBean);
                } else {
                    qbcChufang_kaiJianYanPop_adapter.addData(listBean);
                }
                // Page count rounds up: count 60 with pageSize 20 gives exactly 3, and count 61
                // gives 3.05, so 4. Load-more is disabled once pageIndex reaches that count. Count
                // 0 gives 0 pages, so load-more is off after page 1.
                int pagecount = (int) Math.ceil((jianChalistBean.getCount()) * 1.0 / (pageSize));
                if (pageIndex>= pagecount) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }

                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();


            }
        });
    }






   /**
    * Implemented by the opener, which receives the Gson JSON of the chosen row.
    */
   public interface IonStrData{
        void getData(String  data);
    }


}
