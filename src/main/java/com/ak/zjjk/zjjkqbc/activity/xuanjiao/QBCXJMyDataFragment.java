/*
 * Builds the tabbed "my" data screen. It fetches the category list from the presenter, puts a
 * "最近添加" tab with an empty id in front, and creates one QBCXJMyDataDetailsFragment per category
 * inside a ViewPager driven by a SlidingTabLayout. It registers with EventBus when its view is
 * created. On an UpdateXuanJiao event it either closes the activity or reloads the first tab and
 * any tab whose id matches the event type. The search bar opens QBCXJSsActivity; in picking mode
 * the search result is passed on as this activity's result.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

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
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWjListTopBaen;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXJMyDataFragment extends QBCCommonFragment {

    QBCXuanJiao_Presenter qbcXuanJiao_presenter;
    SlidingTabLayout qbc_SlidingTabLayout;
    QBCViewPagerNoScroll qbc_ViewPager;

    QBCKuaisukaifangVPAdapter adapter;
    /**
     * Created once in onCreateView; the fetch callback appends the fetched categories and the
     * leading tab to it.
     */
    List<QBCGetWjListTopBaen.ListBean> stringList_Top;
    List<String> mTabTitle;
    List<Fragment> mFragments;
    TextView zhanweitv;
    /**
     * Holds only the last child built by the loop; mFragments holds all of them.
     */
    QBCXJMyDataDetailsFragment qbcPrescriptionDetailsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcxjmy_data,
                container, false);
        // Registered here so that UpdateMsg below receives delete events posted by the child
        // lists.
        eventBusRegister();
        zhanweitv = view.findViewById(R.id.zhanweitv);
        // The placeholder view is given the status bar height.
        zhanweitv.setHeight(statusBarHeight);
        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(getContext());
        qbc_SlidingTabLayout = view.findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = view.findViewById(R.id.qbc_ViewPager);
        view.findViewById(R.id.search_view_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking mode starts the search with request code 1601 so onActivityResult can
                // pass the chosen entry on. Otherwise it starts the search screen with type "my"
                // and an empty department code.
                if (QBCXuanJiaoActivity.ISQF) {
                    Intent intent = new Intent(getContext(), QBCXJSsActivity.class);
                    intent.putExtra("type", "my");
                    intent.putExtra("deptCode", "");
                    startActivityForResult(intent, 1601);
                } else {
                    QBCXJSsActivity.toActivityQBCXJSsActivity(getContext(), QBCXJSsActivity.class, "", "my");
                }
            }
        });
        stringList_Top = new ArrayList<>();
        initCreate();
        return view;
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

    }

    private void getLiasstTop() {
        qbcXuanJiao_presenter.getWJToplist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCGetWjListTopBaen qbcGetPrescriptionsListTopBaen = GsonUtils.getGson().fromJson(datajson, QBCGetWjListTopBaen.class);
                stringList_Top.addAll(qbcGetPrescriptionsListTopBaen.getList());
                // The leading tab has an empty id, so its child requests the newest entries rather
                // than a category.
                QBCGetWjListTopBaen.ListBean listBean = new QBCGetWjListTopBaen.ListBean();
                listBean.setId("");
                listBean.setDictValue("最近添加");
                stringList_Top.add(0, listBean);
                mTabTitle = new ArrayList<>();
                mFragments = new ArrayList<>();
                for (int i = 0; i < stringList_Top.size(); i++) {
                    qbcPrescriptionDetailsFragment = new QBCXJMyDataDetailsFragment();
                    Bundle bundle = new Bundle();
                    // Each child gets its category id under "ID"; the child reads only "ID", not
                    // "TYPE".
                    bundle.putString("TYPE", "0");
                    bundle.putString("ID", stringList_Top.get(i).getId());
                    qbcPrescriptionDetailsFragment.setArguments(bundle);
                    mTabTitle.add(stringList_Top.get(i).getDictValue());
                    mFragments.add(qbcPrescriptionDetailsFragment);
                }
                // The child fragment manager makes the tab pages nested fragments of this one.
                adapter = new QBCKuaisukaifangVPAdapter(getChildFragmentManager(), mTabTitle, mFragments);
                qbc_ViewPager.setAdapter(adapter);
                qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateXuanJiao updateXuanJiao) {
        if (!TextUtils.isEmpty(updateXuanJiao.msg) && updateXuanJiao.msg.equals("1")) {
            getActivity().finish();
        } else {
            //取出Fragment集合
            if (mFragments != null) {
                //取出Fragment集合中的最近添加Fragment对象
                QBCXJMyDataDetailsFragment fragment = (QBCXJMyDataDetailsFragment) mFragments.get(0);
                // The first tab, the recent list, reloads for every event. The loop also reloads
                // each tab whose id equals the event type; an event from the first tab carries ""
                // and so reloads it a second time.
                fragment.initData();
                for (int i = 0; i < mFragments.size(); i++) {
                    QBCXJMyDataDetailsFragment fragment1 = (QBCXJMyDataDetailsFragment) mFragments.get(i);
                    if (updateXuanJiao.type.equals(fragment1.getID())) {
                        fragment1.initData();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1601 is handled. It copies "Data" into the
        // activity's own intent, sets it as the result and closes the activity.
        if (requestCode == 1601 && resultCode == Activity.RESULT_OK) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("Data", data.getStringExtra("Data"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
