/*
 * Pages through a prebuilt list of guide views, adding each one to the pager when it is shown and
 * removing it when it is destroyed. The button on the last page stores the current app version
 * code through SPUtils. It then opens LoginActivity without animation when the entry type is
 * HomeInTo, and always finishes the hosting activity, so the context passed in must be an
 * Activity.
 */
package com.evlalor.unifiedplatform.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.utils.AppUtils;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.login.LoginActivity;

import java.util.List;

/**
 * 引导页适配器
 *
 */

public class GuideViewPagerAdapter extends PagerAdapter {

    //引导页数据
    private List<View> mDataList;
    //上下文对象
    private Context mContext;
    //进入类型
    private  String  mType;

    public GuideViewPagerAdapter(List<View> data, Context context,String type) {
        mContext = context;
        mDataList = data;
        mType = type;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches by identity because instantiateItem returns the page view itself as its key
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = null;

        if (mDataList != null && mDataList.size() > 0) {

            view = mDataList.get(position);

            // The view from the list is added directly, so a view must not already have a parent
            // when its page is instantiated.
            container.addView(view);

            //最后一页点击监听
            if (position == mDataList.size() - 1) {
                TextView tv_to_login = (TextView) view.findViewById(R.id.tv_to_experience);
                // A last page without the experience button simply gets no click handler.
                if (tv_to_login != null) {
                    tv_to_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SPUtils.put(mContext,"indexGuide","sp_versionCode",AppUtils.getVerCode(mContext));
                            if ("HomeInTo".equals(mType)){
                                // 前往登录
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                //设置不启动动画
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                mContext.startActivity(intent);
                            }
                            ((Activity) mContext).finish();
                        }
                    });
                }
            }

        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at that position in the same list, which is the view that
        // instantiateItem added.
        container.removeView(mDataList.get(position));
    }
}
