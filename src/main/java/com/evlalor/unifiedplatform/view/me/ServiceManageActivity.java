/*
 * Lists service-management entries for the current organisation and forwards item toggles.
 * initData requests the data from ServeManageCtrl with SConstant.getOrgCode(). On success the JSON
 * array is parsed into ServeManageBean objects and handed to ServiceManageAdapter. The adapter
 * reports clicks with an outer ServeManageBean and an inner InquiryListBean, and the listener
 * forwards their ids to activeInquiry. The activity is registered with EventBus from onCreate to
 * onDestroy and removes sticky KickedOffEvent posts it receives.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.ServiceManageAdapter;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ServeManageCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.KickedOffEvent;
import com.evlalor.unifiedplatform.model.setting.InquiryListBean;
import com.evlalor.unifiedplatform.model.setting.ServeManageBean;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 服务管理
 */
public class ServiceManageActivity extends BaseAppCompatActivity implements View.OnClickListener {
    //导航栏
    private View mCommonBack;
    //recycleview
    private RecyclerView mRecyclerview;
    /**
     * mDataList starts empty so the adapter can be built before data arrives; a successful load
     * replaces it and passes the new list to the adapter.
     */
    private ServiceManageAdapter mAdapter;
    private List<ServeManageBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_manage);
        init();
        initView();
        initData();
        initListener();
        // EventBus throws if the same object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        setImmerseLayout();

        mCommonBack = findViewById(R.id.common_back);
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("服务管理");

        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview_out);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // mItemclickListenser is a field initializer, so it is already set when initView runs
        // inside onCreate.
        mAdapter = new ServiceManageAdapter(this, mDataList, mItemclickListenser);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        //服务管理接口
        String orgCode = SConstant.getOrgCode();
        getCfgByStaff(orgCode);
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
    }

    //点击事件处理
    private ServiceManageAdapter.ItemClickInterface mItemclickListenser = new ServiceManageAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(ServeManageBean itemDataOut, InquiryListBean itemDataInner, int posOut, int posInner, boolean isOpen) {
            // The outer item supplies the organisation code and department id, and the inner item
            // supplies the inquiry id; positions and the isOpen flag pass through unchanged.
            String orgCode = itemDataOut.getOrgCode();
            String deptId = itemDataOut.getId();
            String inquriyId = itemDataInner.getId();
            activeInquiry(orgCode, deptId, inquriyId, posOut, posInner, isOpen);
        }
    };

    // 获取服务管理浏览数据
    private void getCfgByStaff(String orgCode) {
        ServeManageCtrl.getCfgByStaff(orgCode, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("获取服务管理浏览 --数据成功  = " + data);
                List<ServeManageBean> serveMangageList = FastJsonUtil.getListObjects(data, ServeManageBean.class);
                // A null or empty result leaves the current list and adapter as they were.
                if (serveMangageList != null && serveMangageList.size() > 0) {
                    mDataList = serveMangageList;
                    mAdapter.setDataList(mDataList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("获取服务管理浏览 --数据失败！" + msg);
                setNoDataView();
                // The failure is logged and its message is shown for the long toast duration.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    //开启 关闭医生服务---未完成
    private void activeInquiry(String orgCode, String deptId, String inquriyId, final int posOut, final int posInner, final boolean isOpen) {
    }

    //加载失败
    private void setNoDataView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back: //返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
        super.onDestroy();
    }

    /**
     * With sticky = true, a KickedOffEvent posted before this activity registered is still
     * delivered on registration; removing it stops it from being delivered again to later sticky
     * subscribers.
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(KickedOffEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
