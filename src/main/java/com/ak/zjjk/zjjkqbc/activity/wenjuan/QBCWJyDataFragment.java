/*
 * Hosts a tabbed pager of questionnaire lists. It fetches the label list from the server, puts a
 * fixed "recently added" tab in front, and builds one QBCWJMyDataDetailsFragment per label, with
 * the label id in its arguments. The search box either opens the search screen for a result, when
 * QBCWJActivity.ISQF is set, or just launches it. An EventBus subscriber refreshes matching tabs
 * on an update event, or closes the host activity when the message is "2". A search result with
 * request code 1602 is passed straight back to the host activity's caller.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCWJyDataFragment extends QBCCommonFragment {
    QBCViewPagerNoScroll qbc_ViewPager;
    SlidingTabLayout qbc_SlidingTabLayout;
    QBCKuaisukaifangVPAdapter adapter;
    QBCWenJuan_Presenter qbcWenJuan_presenter;
    QBCWJMyDataDetailsFragment qbcwjMyDataDetailsFragment;
    /**
     * Tab labels in display order; index 0 is always the synthetic "Recently" entry once the fetch
     * succeeds.
     */
    List<QBCGetWjListTopBaen.ListBean> stringList_Top;
    /**
     * Stays null until the label request succeeds, which is why UpdateMsg checks it before use.
     */
    List<Fragment> mFragments;
    List<String> mTabTitle;
    TextView zhanweitv;
    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcwjy_data, container, false);
        // Registration happens here so UpdateMsg receives update events while this view exists.
        eventBusRegister();
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(getContext());
        qbc_SlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (QBCViewPagerNoScroll) view.findViewById(R.id.qbc_ViewPager);
        view.findViewById(R.id.search_view_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ISQF selects result mode: only then does the search screen's answer come back
                // through onActivityResult under request code 1602.
                if (QBCWJActivity.ISQF){
                    Intent intent = new Intent(getContext(), QBCWJSsActivity.class);
                    intent.putExtra("type","my");
                    intent.putExtra("deptCode","");
                    startActivityForResult(intent, 1602);
                }else {
                    QBCWJSsActivity.toActivityQBCWJSsActivity(getContext(), QBCWJSsActivity.class,"","my");
                }
            }
        });
        zhanweitv = (TextView) view.findViewById(R.id.zhanweitv);
        // Spacer view sized to statusBarHeight so the content below starts under the status bar.
        zhanweitv.setHeight(statusBarHeight);
        initCreate();
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The list is created fresh before the fetch because getLiasstTop only appends to it.
        stringList_Top = new ArrayList<>();
        getLiasstTop();

    }

    @Override
    protected void initListener() {

    }

    private void getLiasstTop() {
        qbcWenJuan_presenter.getWJToplist(new SubscriberNetWork<Object>() {
            // On failure nothing is shown and no tabs are built, so mFragments remains null.
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson = data.toString();
                QBCGetWjListTopBaen QBCGetWjListTopBaen = GsonUtils.getGson().fromJson(datajson, QBCGetWjListTopBaen.class);
                stringList_Top.addAll(QBCGetWjListTopBaen.getList());

                // A synthetic label with id "Recently" is inserted at index 0; for example, two
                // server labels give three tabs: Recently, label A, label B.
                QBCGetWjListTopBaen.ListBean listBean = new QBCGetWjListTopBaen.ListBean();
                listBean.setId("Recently");
                listBean.setDictValue("最近添加");
                stringList_Top.add(0, listBean);

                mTabTitle = new ArrayList<>();
                mFragments = new ArrayList<>();
                // Titles and fragments are added in the same order, so index i of each list
                // describes the same tab; every page gets TYPE "0" and its label id as ID.
                for (int i = 0; i < stringList_Top.size(); i++) {
                    qbcwjMyDataDetailsFragment = new QBCWJMyDataDetailsFragment();
                    Bundle args0 = new Bundle();
                    args0.putString("TYPE", "0");
                    args0.putString("ID", stringList_Top.get(i).getId());
                    qbcwjMyDataDetailsFragment.setArguments(args0);
                    mTabTitle.add(stringList_Top.get(i).getDictValue());
                    mFragments.add(qbcwjMyDataDetailsFragment);
                }
                // Child fragment manager is used because the pages live inside this fragment, not
                // the activity.
                adapter = new QBCKuaisukaifangVPAdapter(getChildFragmentManager(), mTabTitle, mFragments);
                qbc_ViewPager.setAdapter(adapter);
                qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateWenJuan event){
        // Message "2" closes the host activity; any other message, including null or empty,
        // refreshes pages instead.
        if (!TextUtils.isEmpty(event.msg)&&event.msg.equals("2")){
            getActivity().finish();
        }else {
            if (mFragments!=null){
                // Index 0 is always the Recently tab, so it reloads on every update whatever the
                // event type.
                QBCWJMyDataDetailsFragment recentFragment = (QBCWJMyDataDetailsFragment) mFragments.get(0);
                recentFragment.initData();
            }
            if (mFragments!=null){
                for (int i = 0; i < mFragments.size(); i++) {
                    QBCWJMyDataDetailsFragment qbcwjMyDataDetailsFragment = (QBCWJMyDataDetailsFragment) mFragments.get(i);
                    // Each page whose label id equals event.type also reloads; with no match, only
                    // the Recently tab is refreshed.
                    if (event.type.equals(qbcwjMyDataDetailsFragment.getID())){
                        qbcwjMyDataDetailsFragment.initData();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the search result's Data extra onto the host activity's own launching intent,
        // returns it as RESULT_OK, and finishes, so the result skips this screen.
        if (requestCode==1602&&resultCode== Activity.RESULT_OK){
            Intent intent = getActivity().getIntent();
            intent.putExtra("Data",data.getStringExtra("Data"));
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }
}
