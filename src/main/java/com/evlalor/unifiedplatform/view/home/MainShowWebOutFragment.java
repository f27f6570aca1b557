/*
 * Hosts one of three web pages, chosen by the index passed to newInstance, inside a reusable
 * layout. It posts a sticky RefleshHomeWebEvent carrying that page's path when the fragment
 * becomes visible, and again on each resume after the first time it was visible. onCreateView
 * builds the web view through MyIntentUtil.openWeb_HomeIndex and swaps it into the container.
 * mView is kept across view recreation and is detached from its parent in onDestroyView so it can
 * be returned again.
 */
package com.evlalor.unifiedplatform.view.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.event.RefleshHomeWebEvent;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class MainShowWebOutFragment extends BaseFragment implements View.OnClickListener {

    private View mView;
    private int mWebIndex;
    /**
     * Stays true until onVisible first runs, so onResume does not post before the fragment has
     * been shown.
     */
    private boolean isFirstLoad = true;
    /**
     * Path of the chosen page, carried in every refresh event this fragment posts.
     */
    private String mContainsUrlStr;

    public static MainShowWebOutFragment newInstance(int goWebIndex) {
        MainShowWebOutFragment indexWebFragment = new MainShowWebOutFragment();
        Bundle b = new Bundle();
        b.putInt("goWebIndex", goWebIndex);
        indexWebFragment.setArguments(b);
        return indexWebFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the arguments set by newInstance.
        mWebIndex = getArguments().getInt("goWebIndex");

        View addView = null;
        // Indexes 0, 1 and 2 pick the page path; any other index leaves addView and
        // mContainsUrlStr null, so no web view is added.
        switch (mWebIndex) {
            case 0:
                mContainsUrlStr = "/nurseVisitIndex";
                addView = MyIntentUtil.openWeb_HomeIndex(getActivity(), "/nurseVisitIndex", savedInstanceState);
                break;
            case 1:
                mContainsUrlStr = "/nurseVisitOrderList";
                addView = MyIntentUtil.openWeb_HomeIndex(getActivity(), "/nurseVisitOrderList", savedInstanceState);
                break;
            case 2:
                mContainsUrlStr = "/me";
                addView = MyIntentUtil.openWeb_HomeIndex(getActivity(), "/me", savedInstanceState);
                break;
        }
        LogUtil.e("---- MainShowWebOutFragment onCreateView = " + mWebIndex);
        // The layout is inflated once and reused on later onCreateView calls.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mainshowwebout, container, false);
        }

        RelativeLayout mlay_outView = (RelativeLayout) mView.findViewById(R.id.lay_outView);
        if (addView != null && mlay_outView != null) {
            // Clearing the container first leaves only the newly built web view in it when the
            // cached layout is reused.
            mlay_outView.removeAllViews();
            mlay_outView.addView(addView);
        }

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        initView();
        initData();
        initListener();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.e("---- MainShowWebOutFragment onVisible -- mWebIndex = " + mWebIndex);
        LogUtil.e("----MainShowWebOutFragment ---onVisible 发送 RefleshHomeWebEvent 通知---");
        // Posting as sticky keeps the latest event for subscribers that register afterwards.
        EventBus.getDefault().postSticky(new RefleshHomeWebEvent(mContainsUrlStr));
        isFirstLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("---- MainShowWebOutFragment onResume = " + mWebIndex);
        // A resume before the first onVisible does nothing; after that, coming back to this
        // fragment posts the same path again.
        if (!isFirstLoad) {
            LogUtil.e("----MainShowWebOutFragment ---onResume 发送 RefleshHomeWebEvent 通知---");
            EventBus.getDefault().postSticky(new RefleshHomeWebEvent(mContainsUrlStr));
            isFirstLoad = false;
        }
    }

    @Override
    public void initListener() {
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onDestroyView() {
        // Detaching the cached view from its old parent lets the next onCreateView return it
        // without it still being attached elsewhere.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        super.onDestroyView();
    }
}
