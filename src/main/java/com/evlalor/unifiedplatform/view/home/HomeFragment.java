package com.evlalor.unifiedplatform.view.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.adapter.HomeDocAdapter;
import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.HasReadMsgEvent;
import com.evlalor.unifiedplatform.event.LoginStatusChangeEvent;
import com.evlalor.unifiedplatform.event.RefleshHomeDataEvent;
import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.model.home.HomeServiceBean;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.presenter.HomeFragPresenter;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.ParseLocalJsonUtils;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.IView.IHomeView;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements IHomeView, View.OnClickListener {
    private int mDivideHeight = ScreenUtils.dip2px(230);

    private HomeDocAdapter mAdapter;
    private List<HomeDocListBean> mHomeDocList = new ArrayList<>();
    private RecyclerView mRecyclerview;
    private HomeFragPresenter mPresenter;
    private View mView;
    private StaffModel mStaffModel;
    private TextView mTv_doctorName, mTv_todayService, mTv_weekService, mTv_monthService;
    private HomeServiceBean mHomeServeBean;
    private ImageView mImg_headview;
    private String mDoctorType;
    private LinearLayoutManager mLLayoutManager;
    private TextView mTitle_news;
    private LayoutInflater mLayoutInflater;

    private List<MenuModel> bannerList = new ArrayList<>();
    private List<MenuModel> nineSquare = new ArrayList<>();
    private ConvenientBanner convenient_menu;
    private NestedScrollView scroll;
    private View mLayTitle;
    private TextView tv_hide_title_home;
    private View mFootView;
    private View lay_todayService;
    private View lay_weekService;
    private View lay_monthService;
    private TextView tv_todayTitle;
    private String todayMsg;
    private TextView tv_monthTitle;
    private String monthMsg;
    private TextView tv_weekTitle;
    private String weekMsg;
    private HomeMenuHolder menuAdapter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      mPresenter = new HomeFragPresenter();
        mPresenter.attachView(this);
        mPresenter.setContext(getActivity());
        if (mView != null) {
        } else {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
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
        if (!EventBus.getDefault().isRegistered(HomeFragment.this)) {
            EventBus.getDefault().register(HomeFragment.this);
        }
    }

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume");
        if (mPresenter != null) {
            //onResume时请求推荐量
            mPresenter.getRecCountByDate(false);

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.e("onVisible");

    }

    @Override
    public void init() {
        String menuJson = ParseLocalJsonUtils.getJson(getString(R.string.app_Code), Objects.requireNonNull(getActivity()));
        if (!StringUtils.isEmptyWithNullStr(menuJson)) {
            List<MenuModel> list = FastJsonUtil.getListObjects(menuJson, MenuModel.class);
            if (list != null && list.size() > 0) {

                bannerList.clear();
                nineSquare.clear();
                for (MenuModel menuModel : list) {
                    if (menuModel.getVisibleFlag() == 1) {
                        if (menuModel.getClassify() == 0) {//banner
                            bannerList.add(menuModel);

                        } else if (menuModel.getClassify() == 1) {//九宫格
                            nineSquare.add(menuModel);


                        }
                    }

                }

            }

        }

        mLayoutInflater = LayoutInflater.from(getActivity());
        mStaffModel = MySpManger.getStaffInfoModel(getActivity());
    }

    @Override
    public void initView() {
        mRecyclerview = (RecyclerView) mView.findViewById(R.id.recyclerview);
        mLLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(mLLayoutManager);
        mAdapter = new HomeDocAdapter(getActivity(), mHomeDocList, mItemClickListenser, true);
        scroll = mView.findViewById(R.id.scroll);
        mLayTitle = mView.findViewById(R.id.lay_title);
        tv_hide_title_home = mView.findViewById(R.id.tv_hide_title_home);
        mFootView = mLayoutInflater.inflate(R.layout.layout_home_footview, null);

        mAdapter.addFooterView(mFootView);
        mRecyclerview.setAdapter(mAdapter);
        TextView mTitle = (TextView) mView.findViewById(R.id.title_home);
        mTitle.setText(getString(R.string.app_name));
        tv_hide_title_home.setText(getString(R.string.app_name));
        convenient_menu = mView.findViewById(R.id.convenient_menu);
        //医师信息
        mTv_doctorName = (TextView) mView.findViewById(R.id.tv_doctorName);
        lay_todayService = mView.findViewById(R.id.lay_todayService);
        mTv_todayService = (TextView) mView.findViewById(R.id.tv_todayService);
        lay_weekService = mView.findViewById(R.id.lay_weekService);
        mTv_weekService = (TextView) mView.findViewById(R.id.tv_weekService);
        lay_monthService = mView.findViewById(R.id.lay_monthService);
        mTv_monthService = (TextView) mView.findViewById(R.id.tv_monthService);
        mImg_headview = (ImageView) mView.findViewById(R.id.img_headview);
        mTitle_news = (TextView) mView.findViewById(R.id.title_news);
        tv_todayTitle = mView.findViewById(R.id.tv_todayTitle);
        tv_monthTitle = mView.findViewById(R.id.tv_monthTitle);
        tv_weekTitle = mView.findViewById(R.id.tv_weekTitle);
        if (bannerList.size() > 0) {
            for (MenuModel menuModel : bannerList) {
                if (menuModel.getValueKey().equals("today")) {
                    lay_todayService.setVisibility(View.VISIBLE);
                    tv_todayTitle.setText(menuModel.getTitle());
                    if (menuModel.getEnableFlag() == 0) {
                        todayMsg = menuModel
                                .getTipMessage();
                    }
                }
                if (menuModel.getValueKey().equals("week")) {
                    lay_weekService.setVisibility(View.VISIBLE);
                    tv_weekTitle.setText(menuModel.getTitle());
                    if (menuModel.getEnableFlag() == 0) {
                        weekMsg = menuModel
                                .getTipMessage();
                    }
                }
                if (menuModel.getValueKey().equals("month")) {
                    lay_monthService.setVisibility(View.VISIBLE);
                    tv_monthTitle.setText(menuModel.getTitle());
                    if (menuModel.getEnableFlag() == 0) {
                        monthMsg = menuModel
                                .getTipMessage();
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        if (mPresenter != null) {
            //获取顶部统计服务量，底部推荐量
            mPresenter.getRecCountByDate(true);
            //医师信息获取
            mPresenter.staffHome();
        }
        setNineSquareData(nineSquare);
        menuAdapter = new HomeMenuHolder(nineSquare);

    }

    public void setNineSquareData(List<MenuModel> mData) {
        int size = mData.size();
        if (size <= 0) {
            convenient_menu.setVisibility(View.GONE);
        } else {
            convenient_menu.setVisibility(View.VISIBLE);
        }
        List<List<MenuModel>> ds = new ArrayList<>();

        int i = ScreenUtils.getScreenMetrics(getActivity()).x / 70;
        int count_one_line = 8;
        int yu = mData.size() % count_one_line;
        int page = mData.size() / count_one_line;
        if (yu > 0) {
            page++;
        }

        if (mData.size() <= count_one_line) {
            ds.add(mData);
        } else {
            for (int pageIndex = 0; pageIndex < page; pageIndex++) {
                List<MenuModel> subList = new ArrayList<>();
                if (pageIndex == page - 1) {
                    if (yu == 0) {
                        subList = mData.subList(pageIndex * count_one_line, size);
                    } else {
                        subList = mData.subList(pageIndex * count_one_line, pageIndex * count_one_line + yu);
                    }

                } else {
                    subList = mData.subList(pageIndex * count_one_line, (pageIndex + 1) * count_one_line);
                }
                if (subList.size() > 0) {
                    ds.add(subList);
                    LogUtil.e(ds.toString());
                }
            }
        }


        convenient_menu.setPages(
                new CBViewHolderCreator<HomeMenuHolder>() {
                    @Override
                    public HomeMenuHolder createHolder() {
                        return new HomeMenuHolder();
                    }
                }, ds);
        if (ds.size() <= 1) {
            convenient_menu.setCanLoop(false);
        } else {
            convenient_menu.setCanLoop(true);

            convenient_menu.setPageIndicator(new int[]{R.drawable.view_pager_point, R.drawable.view_pager_point_selected});
        }


        convenient_menu.setcurrentitem(0);
    }

    private void setDataView(List<HomeDocListBean> docList) {
        this.mHomeDocList = docList;
        if (mHomeDocList != null && mHomeDocList.size() > 0) {
            mAdapter.setDataList(mHomeDocList);
            mAdapter.notifyDataSetChanged();
            mTitle_news.setVisibility(View.VISIBLE);
            if (mHomeDocList.size() > 5) {
                mFootView.setVisibility(View.VISIBLE);
            } else {
                mFootView.setVisibility(View.GONE);
            }
        }
        //医师信息由 staffHome 保存，取最新的
        mStaffModel = MySpManger.getStaffInfoModel(getActivity());
        if (mStaffModel != null) {
            mDoctorType = mStaffModel.getType();
            mTv_doctorName.setText(StringUtils.isEmpty(mStaffModel.getStaffName()) ? "" : mStaffModel.getStaffName());
            if (getActivity() != null) {
                if (StringUtils.isEmpty(mStaffModel.getPhoto())) { //默认头像
                    Glide.with(getActivity()).load(R.drawable.defalut_doctorheadview).apply(GlideConfig.getOptionsWithCircleTransform(getActivity())).into(mImg_headview);
                } else {
                    Glide.with(getActivity()).load(NetUtils.Judgeurl(mStaffModel.getPhoto(), SConstant.Internet_HOST)).apply(GlideConfig.getOptionsWithCircleTransform(getActivity())).into(mImg_headview);
                }
            }
        }
    }

    //医师列表item点击事件接口
    private HomeDocAdapter.ItemClickInterface mItemClickListenser = new HomeDocAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(HomeDocListBean data, int pos) {
            String webUrl = WebCtrl.web_lookDoc;
            webUrl = webUrl + data.getId();
            String judgeurl = NetUtils.Judgeurl(webUrl, SConstant.Web_HOST);
            LogUtil.e("--新开web页面的url ： " + judgeurl);
            MyIntentUtil.WebActivity(getActivity(), judgeurl, true);


        }
    };


    @Override
    @SuppressLint("NewApi")
    public void initListener() {
        lay_todayService.setOnClickListener(this);
        lay_weekService.setOnClickListener(this);
        lay_monthService.setOnClickListener(this);
        mFootView.setOnClickListener(this);

        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY>560){
                    mLayTitle.setVisibility(View.VISIBLE);
                }else{
                    mLayTitle.setVisibility(View.GONE);
                }

            }
        });
    }


    @Override
    public void setHomePageData(List<HomeDocListBean> homeDocList) {
        setDataView(homeDocList);
        closeLoading();
    }

    @Override
    public void setNoHomeData() {
        setDataView(null);
        closeLoading();
    }

    @Override
    public void setHomeServeView(final HomeServiceBean homeServiceBean) {
        mHomeServeBean = homeServiceBean;
        mTv_todayService.setText(String.valueOf(mHomeServeBean.getToday()));
        mTv_weekService.setText(String.valueOf(mHomeServeBean.getWeek()));
        mTv_monthService.setText(String.valueOf(mHomeServeBean.getMonth()));
        int hasDisagreeRecipe = homeServiceBean.getHasDisagreeRecipe();
        //获取图文问诊小红点数量
        int textNoReadCount = homeServiceBean.getTextNoReadCount();
        int videoNoReadCount = homeServiceBean.getVideoNoReadCount();
        int continueNoReadCount = homeServiceBean.getContinueNoReadCount();
        int dualReferralNoReadCount = homeServiceBean.getDualReferralNoReadCount();
        int healthNoReadCount = homeServiceBean.getHealthNoReadCount();
        int inquiryExplainNoReadCount = homeServiceBean.getInquiryExplainNoReadCount();
        if (menuAdapter.getMenuList() != null && menuAdapter.getMenuList().size() > 0) {
            for (MenuModel menuModel : menuAdapter.getMenuList()) {
                if ("hasDisagreeRecipe".equals(menuModel.getUnreadKey())) {

                    menuModel.setUnReadTag(hasDisagreeRecipe);
                }
                if ("textNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(textNoReadCount);
                }
                if ("videoNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(videoNoReadCount);
                }
                if ("continueNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(continueNoReadCount);
                }
                if ("dualReferralNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(dualReferralNoReadCount);
                }
                if ("healthNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(healthNoReadCount);
                }
                if ("inquiryExplainNoReadCount".equals(menuModel.getUnreadKey())) {
                    menuModel.setUnReadCount(inquiryExplainNoReadCount);
                }


            }
            //刷新九宫格
            setNineSquareData(menuAdapter.getMenuList());
        }


    }

    @Override
    public void setNoHomeServe() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //footView
            case R.id.lay_homeFootView:
                Intent intent = new Intent(getActivity(), HomeNewsActivity.class);
                startActivity(intent);

                break;
            case R.id.lay_monthService:
                if (!StringUtils.isEmpty(monthMsg)) {
                    ToastUtil.showMessage(monthMsg);
                }
                break;
            case R.id.lay_todayService:
                if (!StringUtils.isEmpty(todayMsg)) {
                    ToastUtil.showMessage(todayMsg);
                }
                break;
            case R.id.lay_weekService:
                if (!StringUtils.isEmpty(weekMsg)) {
                    ToastUtil.showMessage(weekMsg);
                }
                break;
        }
    }

    public int getScollYDistance() {
        int position = mLLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 设置头部布局透明度
     *
     * @param alpha 透明度
     */
    public void setLayToolbarAlpshaShow(float alpha) {
        mLayTitle.setAlpha(alpha);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }

    public void closeLoading() {

    }

    @Override
    public void showProgress() {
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

    @Subscribe(sticky = true)
    public void onEventMainThread(LoginStatusChangeEvent event) {
        LogUtil.e("---HomeFragment -- 收到登录成功/退出event通知--刷新数据");
        //在此处重新加载数据即可
        if (mPresenter != null) {
            initData();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(HasReadMsgEvent event) {
        LogUtil.e("---HomeFragment -- 收到消息中心处理已读，状态变更event的通知--刷新数据");
        if (mPresenter != null) {
            mPresenter.getRecCountByDate(false);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Subscribe(sticky = true)
    public void onEventMainThread(RefleshHomeDataEvent event) {
        LogUtil.e("---HomeFragment -- 刷新首页数据的通知--刷新数据");
        if (mPresenter != null) {
            mPresenter.getRecCountByDate(false);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
