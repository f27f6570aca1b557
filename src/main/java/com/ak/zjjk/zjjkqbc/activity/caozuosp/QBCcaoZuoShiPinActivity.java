/*
 * Builds a tabbed screen of categories and keeps a shared search box in step with the visible tab.
 * After onCreate binds the views, initData loads the category list. Each category becomes a
 * QBCCaoZhuoShiPinDataFragment holding the category id, and its name becomes the tab title at the
 * same index. The search text reaches the current tab's fragment through setName on the keyboard
 * search action, when the box is emptied, and when a tab is selected. mFragments stays null until
 * the category list arrives, so every listener checks it first.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCcaoZuoShiPinActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    QBCViewPagerNoScroll qbc_ViewPager;
    List<String> mTabTitle;
    List<Fragment> mFragments;
    /**
     * Categories from the server, in tab order; each successful load appends to this list.
     */
    List<QBCTopListBean.ListBean> stringList_Top;
    QBCKuaisukaifangVPAdapter adapter;
    /**
     * Holds the last fragment created in the loop; the listeners look fragments up in mFragments
     * instead.
     */
    QBCCaoZhuoShiPinDataFragment qbcPrescriptionDetailsFragment;
    EditText et_search;
    QBCczsp_Presenter qbcXuanJiao_presenter;

    TextView zhanweitv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbccao_zuo_shi_pin);
        eventBusRegister();
        qbcXuanJiao_presenter = new QBCczsp_Presenter(this);
        qbc_SlidingTabLayout = (SlidingTabLayout)findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (QBCViewPagerNoScroll)findViewById(R.id.qbc_ViewPager);
        et_search = (EditText)findViewById(R.id.et_search);
        stringList_Top = new ArrayList<QBCTopListBean.ListBean>();
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        getLiasstTop();
    }


    @Override
    protected void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击检索判断
                if (actionId==EditorInfo.IME_ACTION_SEARCH || event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if ( mFragments!=null && qbc_SlidingTabLayout!=null && mFragments.size()>0){
                        // The tab index matches the fragment index because both lists are filled
                        // in the same loop.
                        QBCCaoZhuoShiPinDataFragment  qbcPrescriptionDetailsFragment =    (QBCCaoZhuoShiPinDataFragment)mFragments.get(qbc_SlidingTabLayout.getCurrentTab());
                        qbcPrescriptionDetailsFragment.setName(et_search.getText().toString());
                    }
                    // After focus is cleared, getCurrentFocus may return null; the catch ignores
                    // any failure so the action still counts as handled.
                    et_search.clearFocus();
                    // 隐藏软键盘
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                imm.HIDE_NOT_ALWAYS);
                    }catch (Exception e){

                    }

                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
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
                // Only an empty box triggers a reload, which restores the unfiltered list; typed
                // text waits for the search action.
                if (TextUtils.isEmpty(et_search.getText().toString()) && mFragments!=null && qbc_SlidingTabLayout!=null && mFragments.size()>0){
                    QBCCaoZhuoShiPinDataFragment  qbcPrescriptionDetailsFragment =    (QBCCaoZhuoShiPinDataFragment)mFragments.get(qbc_SlidingTabLayout.getCurrentTab());
                    qbcPrescriptionDetailsFragment.setName(et_search.getText().toString());
                }
            }
        });
        qbc_SlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try{
                    if ( mFragments!=null && qbc_SlidingTabLayout!=null && mFragments.size()>0){
                        // Pushes the current search text so the newly shown tab matches it;
                        // setName does nothing if that fragment's view is not created yet.
                        QBCCaoZhuoShiPinDataFragment  qbcPrescriptionDetailsFragment =    (QBCCaoZhuoShiPinDataFragment)mFragments.get(position);
                        qbcPrescriptionDetailsFragment.setName(et_search.getText().toString());
                    }
                }catch(Exception E){
                    E.printStackTrace();
                }


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    /**
     * The progress dialog is dismissed on both paths. On error the message is only shown as a
     * toast and no tabs are built.
     */
    private void getLiasstTop(){
        this.showProgressDialog();
        qbcXuanJiao_presenter.getop_list(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object Data) throws JSONException {
                dismissProgressDialog();
                String datajson = Data.toString();
                QBCTopListBean   qbcHome_tab_listBean = GsonUtils.getGson().fromJson(datajson, QBCTopListBean.class);

                // Appends rather than replaces, so mTabTitle and mFragments are rebuilt from
                // everything in stringList_Top.
                stringList_Top.addAll(qbcHome_tab_listBean.getList());
                mTabTitle = new ArrayList<String>();
                mFragments = new ArrayList<Fragment>();

                for (int i = 0; i < stringList_Top.size(); i++) {
                    qbcPrescriptionDetailsFragment = new QBCCaoZhuoShiPinDataFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE","0");
                    // "ID" is the key the fragment reads in onCreateView.
                    bundle.putString("ID",stringList_Top.get(i).getId());
                    qbcPrescriptionDetailsFragment.setArguments(bundle);
                    mTabTitle.add(stringList_Top.get(i).getClassificationName());
                    mFragments.add(qbcPrescriptionDetailsFragment);
                }
                adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
                qbc_ViewPager.setAdapter(adapter);
                // The pager gets its adapter first so the tab strip can read the titles from it.
                qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
            }
        });

    }


}
