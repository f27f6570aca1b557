/*
 * Builds the "me" tab: the staff member's name, title and round avatar, a child TagFragment of
 * staff tags, and rows that each open a settings page. The presenter is made in onCreateView, so
 * it exists before the view is set up, and is detached in onDestroyView; each created view
 * therefore gets its own presenter. Staff info is reloaded in onResume and whenever the tab is
 * shown again. It arrives in setStaffInfoView or setNoStaffInfo.
 */
package com.evlalor.unifiedplatform.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.presenter.MePresenter;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.IView.IMeView;
import com.evlalor.unifiedplatform.view.arrange.SourceNumManageActivity;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.base.BaseFragment;
import com.evlalor.unifiedplatform.view.home.LookReportActivity;
import com.evlalor.unifiedplatform.view.home.MsgCenterListActivity;
import com.evlalor.unifiedplatform.view.home.ServingBillingActivity;

/**
 * 我的：本地保存的个人信息（MePresenter），进入个人设置各页面的行，以及个人标签（TagFragment）
 */
public class MeFragment extends BaseFragment implements IMeView, View.OnClickListener {

    //个人标签的标签类型
    private static final String TAG_CLASSIFY_STAFF = "1";
    //每一行：点击进入对应页面（见 onClick）
    private static final int[] ROW_IDS = {R.id.tv_meIntroduce, R.id.tv_meExpertDisease, R.id.tv_meQrCode,
            R.id.tv_meServiceManage, R.id.tv_mePrescribeManage, R.id.tv_meMsgCenter, R.id.tv_meServiceReport,
            R.id.tv_meServing, R.id.tv_meSourceNum, R.id.tv_meLookReport, R.id.tv_meSetting};

    private View mView;
    private MePresenter mPresenter;
    private ImageView mImg_head;
    private TextView mTv_name, mTv_title;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = new MePresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(getActivity());
        mView = inflater.inflate(R.layout.fragment_me, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // super runs first, so BaseFragment records the view and handles visibility before the
        // setup chain here.
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * Nothing is lazy-loaded; the data comes from onResume and onHiddenChanged instead.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mImg_head = mView.findViewById(R.id.img_meHead);
        mTv_name = mView.findViewById(R.id.tv_meName);
        mTv_title = mView.findViewById(R.id.tv_meTitle);
    }

    @Override
    public void initData() {
        // replace leaves exactly one TagFragment in the container even when the view is rebuilt.
        // commitAllowingStateLoss does not throw when the transaction comes after the state was
        // saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.lay_meTags, TagFragment.newInstance(TAG_CLASSIFY_STAFF)).commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
        // ROW_IDS and the switch in onClick must list the same ids. An id only in the array gets a
        // listener that does nothing, and an id only in the switch never receives a click.
        for (int id : ROW_IDS) {
            mView.findViewById(id).setOnClickListener(this);
        }
    }

    //每次显示时读取个人信息（简介、擅长等修改后返回时刷新）
    @Override
    public void onResume() {
        super.onResume();
        // Fetching here refreshes the info on return from the pages opened by the rows.
        mPresenter.getStaffInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the info is fetched again here when
        // the tab becomes visible.
        if (!hidden) {
            mPresenter.getStaffInfo();
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> page = null;
        switch (v.getId()) {
            case R.id.tv_meIntroduce:
                page = EditIntroduceActivity.class;
                break;
            case R.id.tv_meExpertDisease:
                page = ExpertDiseaseActivity.class;
                break;
            case R.id.tv_meQrCode:
                page = QRCodeActivity.class;
                break;
            case R.id.tv_meServiceManage:
                page = ServiceManageActivity.class;
                break;
            case R.id.tv_mePrescribeManage:
                page = PrescribeManageActivity.class;
                break;
            case R.id.tv_meMsgCenter:
                page = MsgCenterListActivity.class;
                break;
            case R.id.tv_meServiceReport:
                page = ServiceReportActivity.class;
                break;
            case R.id.tv_meServing:
                page = ServingBillingActivity.class;
                break;
            case R.id.tv_meSourceNum:
                page = SourceNumManageActivity.class;
                break;
            case R.id.tv_meLookReport:
                page = LookReportActivity.class;
                break;
            case R.id.tv_meSetting:
                page = SettingActivity.class;
                break;
        }
        // An id outside the switch leaves page null, so nothing starts.
        if (page != null) {
            startActivity(new Intent(getActivity(), page));
        }
    }

    @Override
    public void setStaffInfoView(StaffModel data) {
        // An empty name or title clears the text instead of leaving earlier content.
        mTv_name.setText(StringUtils.isEmpty(data.getStaffName()) ? "" : data.getStaffName());
        mTv_title.setText(StringUtils.isEmpty(data.getTitleName()) ? "" : data.getTitleName());
        if (StringUtils.isEmpty(data.getPhoto())) { //默认头像
            Glide.with(this).load(R.drawable.defalut_doctorheadview).apply(GlideConfig.getOptionsWithCircleTransform(getActivity())).into(mImg_head);
        } else {
            // The photo value is turned into a loadable address by NetUtils.Judgeurl with
            // SConstant.Internet_HOST. Both branches load through the same circle-crop options.
            Glide.with(this).load(NetUtils.Judgeurl(data.getPhoto(), SConstant.Internet_HOST)).apply(GlideConfig.getOptionsWithCircleTransform(getActivity())).into(mImg_head);
        }
    }

    @Override
    public void setNoStaffInfo() {
        mTv_name.setText("");
        mTv_title.setText("");
        Glide.with(this).load(R.drawable.defalut_doctorheadview).apply(GlideConfig.getOptionsWithCircleTransform(getActivity())).into(mImg_head);
    }

    @Override
    public void showProgress() {
        // The fragment may no longer be attached when the presenter answers, so this is checked
        // first. The host must be a BaseAppCompatActivity for the cast to succeed.
        if (getActivity() != null && isAdded()) {
            ((BaseAppCompatActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void dismissProgress() {
        if (getActivity() != null && isAdded()) {
            ((BaseAppCompatActivity) getActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter before the view goes; onCreateView makes a new presenter for
        // the next view.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
