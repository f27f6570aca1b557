/*
 * A full-screen bottom popup for choosing a QBC_dept_groupBean of an organisation, with the search
 * done by the server. getdata or getdatawithall stores the org code and records whether a leading
 * 全部 entry is wanted. It then asks QBCZhuyuan_Presenter.get_dept_group for departments that match
 * the current search text, and the parsed reply replaces alllistBeans and the adapter data. Each
 * edit of et_search repeats whichever kind of load ran last, using the stored org code. A tapped
 * row is turned into JSON with Gson and handed to the IQBCBootom_Click callback, and then the
 * popup closes.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuyuan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_Keshi extends BasePopupWindow {
    /**
     * Last list parsed from the server. Each successful load replaces this reference with a newly
     * parsed list.
     */
    List<QBC_dept_groupBean> alllistBeans = new ArrayList<>();
    public interface IQBCBootom_Click{
        void setData(String data);
    }
    public interface OntextChange{
        void OntextChange(Editable s);
    }
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    public ImageView close;
    public TextView content;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCBootom_Keshi_Adapter mQBCBootom_Keshi_Adapter;
    IQBCBootom_Click iqbcBootom_Click;
    EditText et_search;
    /**
     * Org code of the most recent load, reused when the search text changes; it stays empty until
     * a load method runs.
     */
    String morgCode="";
    /**
     * Whether the last load added the "全部" entry, so search edits keep it.
     */
    boolean mWithAll = false;

    public QBCBootom_List_Pop_Keshi(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from the top-right corner (pivot 1, 0 relative to itself) while fading in, with a
        // decelerating curve.
        set.addAnimation(getScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,1f, Animation
                .RELATIVE_TO_SELF,0f));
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
        View view = createPopupById(R.layout.qbc_pop_bottom_baselistpop);
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbc_SmartRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.qbc_SmartRefreshLayout);
        mQBCBootom_Keshi_Adapter = new QBCBootom_Keshi_Adapter(null);
        mQBCBootom_Keshi_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(iqbcBootom_Click!=null){
                    // The callback gets the bean as a JSON string, not as the object, so the
                    // receiver has to parse it. After getdatawithall, position 0 is the synthetic
                    // 全部 row.
                    iqbcBootom_Click.setData(GsonUtils.getGson().toJson(adapter.getData().get(position)));
                }
                dismiss();
            }
        });

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Keshi_Adapter);

        et_search = (EditText)view.findViewById(R.id.et_search);
        content = (TextView)view.findViewById(R.id.content);

        View noDataView = new View(getContext());
        try{
            noDataView = View.inflate(getContext(),R.layout.qbc_common_nodata,null);
            //此处将noData布局设置为宽度铺满并居中显示
            AutoRelativeLayout.LayoutParams e = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            e.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(e);
            // Shows the no-data layout whenever the adapter list is empty, for example after a
            // search with no matches. If inflating or configuring it throws, the exception is
            // swallowed and no empty view is set.
            mQBCBootom_Keshi_Adapter.setEmptyView(noDataView);
        } catch(Exception e) {
        }
        et_search.setHint("请输入科室名称搜索");


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
              // Every keystroke starts a new server request with the full current text, in the 全部
              // mode and with the org code of the last load. If no load has run yet, this calls
              // getdata with an empty org code.
              if (mWithAll) {
                  getdatawithall(morgCode);
              } else {
                  getdata(morgCode);
              }
            }
        });

        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }
    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }




    /**
     * 展示所有的科室
     * @param orgCode
     */
    public void getdatawithall(String orgCode) {
        // Stores the org code and the 全部 mode before the request, so later search edits repeat
        // this same kind of load.
        morgCode = orgCode;
        mWithAll = true;
        QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getContext());
        // The current search text is sent as the filter, so calling this while the box holds text
        // loads only the matching departments. et_search exists only after onCreatePopupView.
        mQBCZhuyuan_Presenter.get_dept_group(et_search.getText().toString(),morgCode,new SubscriberNetWork<Object>() {
            // Errors are ignored, and the list keeps whatever it showed before.
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // A blank reply leaves the previous list and the adapter data untouched.
                if(StringUtils.isBlank(datajson)){
                    return;
                }
                alllistBeans.clear();
                // clear() empties the old list object, which the adapter also holds; this line
                // then puts a freshly parsed list in its place.
                alllistBeans = GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBC_dept_groupBean> >() {}.getType());
                QBC_dept_groupBean mQBC_dept_groupBean =new QBC_dept_groupBean();
                mQBC_dept_groupBean.setDeptName("全部");
                mQBC_dept_groupBean.setDeptCode("");
                // Synthetic entry with an empty dept code, inserted at index 0 after parsing. It
                // appears even when the search matches nothing else, and choosing it yields 全部
                // with an empty deptCode.
                alllistBeans.add(0,mQBC_dept_groupBean);
                mQBCBootom_Keshi_Adapter.setNewData(alllistBeans);
            }

        });
    }


    /**
     * 展示所有科室
     * @param orgCode
     */

    public void getdata(String orgCode) {

        morgCode = orgCode;
        // Sets plain mode, so search edits reload without the 全部 entry.
        mWithAll = false;
        QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getContext());
        mQBCZhuyuan_Presenter.get_dept_group(et_search.getText().toString(),morgCode,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();

                if(StringUtils.isBlank(datajson)){
                    return;
                }
                alllistBeans.clear();
                alllistBeans = GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBC_dept_groupBean> >() {}.getType());

                // The adapter shows the server list exactly as parsed, with no synthetic first
                // row.
                mQBCBootom_Keshi_Adapter.setNewData(alllistBeans);

            }

        });
    }
    /**
     * Receives the default department found by the three-argument getdata.
     */
    Call_Click mCall_Click;
    public interface Call_Click {
        void setData(QBC_dept_groupBean data);
    }


    /**
     * 默认选中的科室
     * @param orgCode
     * @param deptcode
     * @param mCall_Click
     */

    public void getdata(String orgCode,String deptcode,Call_Click mCall_Click) {

        morgCode = orgCode;
        // After this, search edits call the two-argument getdata, so mCall_Click is called only
        // for the reply to this request.
        mWithAll = false;
        QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getContext());
        mQBCZhuyuan_Presenter.get_dept_group(et_search.getText().toString(),morgCode,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                if(StringUtils.isBlank(datajson)){
                    return;
                }

                alllistBeans.clear();
                alllistBeans = GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBC_dept_groupBean> >() {}.getType());


                //处理默认展现的科室名称
                mQBCBootom_Keshi_Adapter.setNewData(alllistBeans);
                boolean has=false;
                for(int i = 0;i<alllistBeans.size();i++){
                    // Matches on deptCode. Each matching entry is copied (name, ThirdDeptCode,
                    // deptCode) into a new bean and passed to mCall_Click, so duplicate codes call
                    // it more than once.
                    if(deptcode.equals(alllistBeans.get(i).getDeptCode())){
                        has=true;
                        QBC_dept_groupBean curQBC_dept_groupBean = new QBC_dept_groupBean();
                        curQBC_dept_groupBean.setDeptName(alllistBeans.get(i).getDeptName());
                        curQBC_dept_groupBean.setThirdDeptCode(alllistBeans.get(i).getThirdDeptCode());
                        curQBC_dept_groupBean.setDeptCode(alllistBeans.get(i).getDeptCode());
                        mCall_Click.setData(curQBC_dept_groupBean);
                    }
                }
                // With no match, the callback gets a placeholder named 科室 with empty codes. This
                // happens when deptcode names a department that is missing from this org's list or
                // from the current search results.
                if(!has){
                    QBC_dept_groupBean curQBC_dept_groupBean = new QBC_dept_groupBean();
                    curQBC_dept_groupBean.setDeptName("科室");
                    curQBC_dept_groupBean.setThirdDeptCode("");
                    curQBC_dept_groupBean.setDeptCode("");
                    mCall_Click.setData(curQBC_dept_groupBean);
                }
            }

        });
    }
}
