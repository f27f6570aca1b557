/*
 * Visibility can be reported before the view exists, so each path checks isViewCreated. lazyLoad
 * checks both flags, so onLazyLoad runs at most once for each created view, whichever visibility
 * path comes first.
 */
package com.evlalor.unifiedplatform.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类：子类在 onViewCreated 中依次调用 init、initView、initData、initListener；
 * 可见性变化（ViewPager 中切换或 show/hide）时回调 onVisible/onInvisible，
 * 视图已创建且第一次可见时回调 onLazyLoad（懒加载）
 */
public abstract class BaseFragment extends Fragment {

    //视图是否已创建
    private boolean isViewCreated;
    //是否已经懒加载过
    private boolean isLazyLoaded;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // A hint set before the view existed was ignored in setUserVisibleHint, so it is checked
        // again here. A hidden fragment waits for onHiddenChanged instead.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This path does not check isViewCreated itself; lazyLoad still refuses to load without a
        // view.
        if (!hidden) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags means a recreated view, for example after a return from the back
        // stack, gets onLazyLoad again.
        isViewCreated = false;
        isLazyLoaded = false;
    }

    private void lazyLoad() {
        if (isViewCreated && !isLazyLoaded) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * 对用户可见
     */
    protected void onVisible() {
    }

    /**
     * 对用户不可见
     */
    protected void onInvisible() {
    }

    /**
     * 懒加载：视图已创建且第一次可见时调用
     */
    public abstract void onLazyLoad();

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }
}
