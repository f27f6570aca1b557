/*
 * Runs a drug search screen where typed text is sent page by page to the presenter's physiclist
 * request and the results fill a refreshable list, each row flagged as favorited when its
 * physicCode matches an itemCode in the favorites list. That favorites list lives in listBean. It
 * is loaded once on start, then kept in step locally when a row click adds or removes a favorite
 * on the server. Search terms and clicked drug names are saved per user id through the greenDAO
 * session and shown as tags that refill the search box. The history panel and the result list swap
 * visibility depending on whether the box is blank, and the keyboard is raised shortly after
 * creation.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCYaopinLishisousuoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.greendao.qbcdao.QBCYaopinLishisousuoBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Screen state is shared across callbacks: pageIndex tracks the page last requested, listBean
 * holds the favorites, and serach_et's text is the query every request reads.
 */
public class QBCKuaisukaifang_CYYPSearchActivity   extends QBCCommonAppCompatActivity {
    QBCKuaisukaifang_SearchAdapter mQBCKuaisukaifang_SearchAdapter ;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    /**
     * Kept as a field because the favorites, add, remove and search requests all go through this
     * one presenter.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_search);
        // The presenter must exist before initCreate, because initData calls getallshoucanglist,
        // which uses it right away.
        qbcKaichufang_presenter=new QBCKaichufang_Presenter(this);
        initCreate();
        // The message is delayed 300 ms so the keyboard request reaches mHandler after the layout
        // and the search field are set up.
        mHandler.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    protected void init() {
    }

    View serachView;
    ImageView qingchulishi;
    AutoLinearLayout lishily;

    TagFlowLayout qbc_TagFlowLayout_lishi;
    @Override
    protected void initView() {
        qingchulishi=findViewById(R.id.qingchulishi);
        lishily=findViewById(R.id.lishily);
        qbc_SmartRefreshLayout=findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView=findViewById(R.id.qbc_RecyclerView);
        qbc_TagFlowLayout_lishi = findViewById(R.id.tagflowlayout);
        // setSearchView must run here, before initData, because getData reads serach_et, and
        // getallshoucanglist's callbacks call getData.
        serachView=findViewById(R.id.search_view);
        setSearchView(serachView);
        // The screen starts with the history tags visible and the result list hidden, matching the
        // blank search box.
        lishily.setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        setlishi();
        getallshoucanglist();
        // The adapter starts with no data; rows arrive only through getData's setNewData or
        // addData. initListener attaches the click listener to this instance, so initData has to
        // run before it.
        mQBCKuaisukaifang_SearchAdapter=new QBCKuaisukaifang_SearchAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCKuaisukaifang_SearchAdapter);
    }

    /**
     * Favorites as itemCode/itemName pairs; null until getallshoucanglist answers or adddrug
     * creates it, and read by getData to set each row's favorite flag.
     */
    ArrayList<QBCgetcyypBean.ListBean> listBean;
    /**
     * Rebuilds the history tags from scratch each time, so callers invoke it after every insert or
     * delete to show the new rows.
     */
    public void setlishi() {
        // Only rows whose Loginid equals the current user's uid are loaded, so each account sees
        // its own history.
        final List<QBCYaopinLishisousuoBean>  qbcYaopinLishisousuoBeans = QBCSqliteConfig.getDaoSession().getQBCYaopinLishisousuoBeanDao().queryBuilder().where(QBCYaopinLishisousuoBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())).list();
        // The anonymous adapter captures the final list from this query, so getView and the click
        // handler index the same snapshot even though setlishi is later called again.
        TagAdapter mTagAdapter=new TagAdapter(qbcYaopinLishisousuoBeans)
        {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(QBCKuaisukaifang_CYYPSearchActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = flowView.findViewById(R.id.flow_tv);
                flowtv.setText(qbcYaopinLishisousuoBeans.get(position).getContentText());
                return flowView;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView view1=view.findViewById(R.id.flow_tv);
            }
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView view1=view.findViewById(R.id.flow_tv);
            }
        };
        // A max select count of 0 keeps tags from staying selected, so they act only as clickable
        // shortcuts.
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);
        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);
        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires afterTextChanged, which swaps to the result list and
                // starts a page-1 search, so the tag needs no search call of its own.
                serach_et.setText(qbcYaopinLishisousuoBeans.get(position).getContentText());
                return false;
            }
        });
    }


    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, so getData's success path replaces
                // the list instead of appending.
                pageIndex=1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData's error path steps it back so a
                // retry asks for the same page.
                pageIndex=pageIndex+1;
                getData();
            }
        });
        mQBCKuaisukaifang_SearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked drug's name is recorded in history before anything else, whichever
                // way the favorite toggle goes.
                String strclick=mQBCKuaisukaifang_SearchAdapter.getData().get(position).getPhysicName();
                QBCYaopinLishisousuoBean mQBCYaopinLishisousuoBean=new QBCYaopinLishisousuoBean();
                mQBCYaopinLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_CYYPSearchActivity.this).getUid());
                mQBCYaopinLishisousuoBean.setContentText(strclick);
                // insertOrReplace lets a row with the same key overwrite the earlier one instead
                // of failing.
                QBCSqliteConfig.getDaoSession().getQBCYaopinLishisousuoBeanDao().insertOrReplace(mQBCYaopinLishisousuoBean);
                setlishi();

                // Removing a favorite needs confirmation in a popup, while adding one happens at
                // once.
                if(mQBCKuaisukaifang_SearchAdapter.getData().get(position).isIsshoucang()==true)
                {
                    QBCBasePop mQBCBasePop=new QBCBasePop(QBCKuaisukaifang_CYYPSearchActivity.this);
                    mQBCBasePop.neirong.setText("确定取消收藏该药品？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the popup's confirm button flips the flag, redraws the row and
                            // sends the removal, so closing the popup leaves the favorite as it
                            // was.
                            mQBCKuaisukaifang_SearchAdapter.getData().get(position).setIsshoucang(!mQBCKuaisukaifang_SearchAdapter.getData().get(position).isIsshoucang());
                            mQBCKuaisukaifang_SearchAdapter.notifyItemChanged(position);
                            removedrug(mQBCKuaisukaifang_SearchAdapter.getData().get(position));
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("确定");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                }else{
                    // The flag is flipped and the row redrawn before the add request returns, so
                    // the row shows as favorited at once.
                    mQBCKuaisukaifang_SearchAdapter.getData().get(position).setIsshoucang(!mQBCKuaisukaifang_SearchAdapter.getData().get(position).isIsshoucang());
                    mQBCKuaisukaifang_SearchAdapter.notifyItemChanged(position);

                    adddrug(mQBCKuaisukaifang_SearchAdapter.getData().get(position));
                }
            }
        });
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop mQBCBasePop=new QBCBasePop(QBCKuaisukaifang_CYYPSearchActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteAll clears every stored history row in the table, not only the
                        // current user's rows, and setlishi then re-queries and shows the
                        // remaining rows for this user.
                        QBCSqliteConfig.getDaoSession().getQBCYaopinLishisousuoBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();

            }
        });
    }

    EditText serach_et;
    /**
     * Handles only the delayed message sent in onCreate; the null check covers the case where the
     * search field was never bound.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null != serach_et) {
                QBCEditTextUtil.showKeyBord(serach_et);
            }
            return false;
        }
    });

    /**
     * Binds the search box: the clear icon empties it, each text change swaps the panels and
     * re-queries, and the keyboard search key also saves the term to history.
     */
    public void setSearchView(View mSearchView){
        serach_et=mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear=mSearchView.findViewById(R.id.iv_clear);
        //清除输入框
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text goes through afterTextChanged, which hides the clear icon and
                // shows the history again.
                serach_et.setText("");
            }
        });
        //输入框文字改变监听
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Blank means empty or whitespace only, so "  " shows the history panel just like
                // an empty box.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    //让ClearImg不可见
                    ivClear.setVisibility(View.INVISIBLE);
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);

                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.INVISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Every edit restarts at page 1, and getData itself skips the request when the
                // trimmed text is blank, so clearing the box sends no request.
                pageIndex=1;
                getData();
            }
        });
        //软键盘搜索键监听
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for IME actions, so it is checked before reading its key code;
                // both the search action and a hardware Enter are handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Only non-blank trimmed text is saved to history and searched; the action is
                    // consumed either way, so a blank search still hides the keyboard.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        String strclick=serach_et.getText().toString().trim();
                        QBCYaopinLishisousuoBean mQBCYaopinLishisousuoBean=new QBCYaopinLishisousuoBean();
                        mQBCYaopinLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_CYYPSearchActivity.this).getUid());
                        mQBCYaopinLishisousuoBean.setContentText(strclick);
                        QBCSqliteConfig.getDaoSession().getQBCYaopinLishisousuoBeanDao().insertOrReplace(mQBCYaopinLishisousuoBean);
                        setlishi();
                        /**
                         * 搜索功能
                         */
                        pageIndex=1;
                        // Searching here repeats the page-1 request that the last text change
                        // already sent, because the history insert does not change the text.
                        getData();

                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the detail screen for a drug found by name, using a page of size 1 at page 1, so only
     * the first match is used.
     */
    public void getypdata(String ypname){
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(QBCKuaisukaifang_CYYPSearchActivity.this);
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
               // A null body, a null list or an empty list all lead to the toast instead of
               // opening the detail screen.
               if(mQBCDictlistBean!=null&&mQBCDictlistBean.getList()!=null&&mQBCDictlistBean.getList().size()!=0) {
                   QBCPhysiclistBean.ListBean mbean = mQBCDictlistBean.getList().get(0);
                   QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                   mQBCPhysicInfoABean.setMyaopindata(mbean);
                   // The detail bean starts with the drug's outpatient default dosage.
                   mQBCPhysicInfoABean.setPhysicCijiliang(mbean.getOutpatientDefaultDosage());
                  QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_CYYPSearchActivity.this, mQBCPhysicInfoABean);
              }else{
                   ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
               }
            }
        }, ypname, 1, 1);
    }
    /**
     * Sends a favorite add; on success it notifies other screens through two EventBus events and
     * appends the drug to listBean so later searches flag it.
     */
    private void adddrug(QBCPhysiclistBean.ListBean mdata) {
        qbcKaichufang_presenter.adddrug(mdata, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin(""));
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin_changyongyaopin(""));

                // Only the code and the name are copied, since getData matches on itemCode alone.
                QBCgetcyypBean.ListBean   mlistBean=new QBCgetcyypBean.ListBean();
                mlistBean.setItemCode(mdata.getPhysicCode());
                mlistBean.setItemName(mdata.getPhysicName());
                if(listBean==null){
                    listBean=new ArrayList<>();
                }
                listBean.add(mlistBean);

                ToastCenterUtils.toastCentershow("收藏成功");
            }
        });
    }

    private void removedrug(QBCPhysiclistBean.ListBean mdata) {
        // Sends a favorite removal; on success it posts the same two events and drops the first
        // listBean entry whose itemCode equals the drug's physicCode.
        qbcKaichufang_presenter.removedrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow( s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin(""));
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin_changyongyaopin(""));

                // The loop breaks after one removal, so any duplicates with the same code stay in
                // the list.
                for(int i=0;i<listBean.size();i++){
                    if(listBean.get(i).getItemCode().equals(mdata.getPhysicCode())){
                        listBean.remove(i);
                        break;
                    }
                }

                ToastCenterUtils.toastCentershow("已取消收藏");
            }

        });
    }
    /**
     * Loads the favorites once at start, then always runs getData, so text already in the box is
     * searched again with the right flags.
     */
    private void getallshoucanglist() {

        qbcKaichufang_presenter.collecteddrugs(new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String s) {
                // On failure the favorites become an empty list, so searches still run, with no
                // rows flagged from this list.
                listBean=new ArrayList<>();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                getData();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                // The response is parsed as a JSON array of ListBean directly into listBean,
                // replacing any previous contents.
                listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCgetcyypBean.ListBean>>() {}.getType());
                getData();
            }
        });
    }
    /**
     * Requests one page of results for the trimmed search text, merges the favorite flags, and
     * either replaces or extends the adapter depending on pageIndex.
     */
    private void getData() {
        // A blank query sends no request, so an earlier result list stays in the adapter while the
        // history panel covers it.
        if (!StringUtils.isBlank(serach_et.getText().toString().trim())) {

        qbcKaichufang_presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Page 1 is never decremented, so a failed refresh keeps pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCPhysiclistBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                List<QBCPhysiclistBean.ListBean> list=mQBCgetcyypBean.getList();
                // Flags are rewritten only when listBean holds entries; with a null or empty
                // favorites list each row keeps the flag it was parsed with.
                if(listBean!=null&&listBean.size()>0){
                    for(int i=0;i<list.size();i++){
                        list.get(i).setIsshoucang(false);
                        for(int j=0;j<listBean.size();j++){
                            // TextUtils.equals treats two nulls as equal, so a row without a code
                            // matches a favorite without a code.
                            if(TextUtils.equals(list.get(i).getPhysicCode(),listBean.get(j).getItemCode())){
                                list.get(i).setIsshoucang(true);
                                break;
                            }
                        }
                    }
                }
                if(pageIndex==1){
                    mQBCKuaisukaifang_SearchAdapter.setNewData(list);
                }else{
                    mQBCKuaisukaifang_SearchAdapter.addData(list);
                }
                // Total pages come from the server count: with 45 results and a page size of 20,
                // ceil(45 / 20.0) = 3, so load-more is turned off once pageIndex reaches 3.
                int page=(int)Math.ceil((mQBCgetcyypBean.getCount()* 1.0)/PAGE_SIZE);
                if(pageIndex>=page){
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                }else{
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                mQBCKuaisukaifang_SearchAdapter.notifyDataSetChanged();
            }
        }, serach_et.getText().toString().trim(), pageIndex, PAGE_SIZE);
        }
    }
}
