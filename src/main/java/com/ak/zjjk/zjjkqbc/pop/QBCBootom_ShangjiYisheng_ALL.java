package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;
/**
 * 上级机构医生 弹框：左边是本机构的上级机构，右边是选中机构的医生，可按姓名过滤。
 */
public class QBCBootom_ShangjiYisheng_ALL extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview_jigou;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    public ImageView close;
    public TextView content;
    private String staffType = "ADMIN_DOCTOR";

    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_ShangjiYisheng_ALL(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation mscaleAnimation = getScaleAnimation(0, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        Animation mAnimation = getDefaultAlphaAnimation();
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(mscaleAnimation);
        set.addAnimation(mAnimation);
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
        View view = createPopupById(R.layout.qbc_pop_bottom_xiaji_yishengorjianguanshi);
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());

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

        recycleview_jigou = (RecyclerView) view.findViewById(R.id.recycleview_jigou);
        mQBCBootom_xiayijijigou_Adapter = new QBCBootom_xiayijijigou_Adapter(null);
        recycleview_jigou.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview_jigou.setAdapter(mQBCBootom_xiayijijigou_Adapter);
        mQBCBootom_xiayijijigou_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int curp) {
                List<QBCXiaJiJiGuBean> data = mQBCBootom_xiayijijigou_Adapter.getData();
                if (!data.get(curp).ischeck) {
                    for (int i = 0; i < data.size(); i++) {
                        if (curp == i) {
                            data.get(i).ischeck = true;
                        } else {
                            data.get(i).ischeck = false;
                        }
                    }
                    String orgcode = data.get(curp).getOrgCode();
                    getysadata(orgcode);
                    mQBCBootom_xiayijijigou_Adapter.notifyDataSetChanged();
                }
            }
        });

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        mQBCBootom_xiayijiyisheng_Adapter = new QBCBootom_xiayijiyisheng_Adapter(null);
        mQBCBootom_xiayijiyisheng_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCStafflistByStaffTypeBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_xiayijiyisheng_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();//搜索
                    try {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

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
                if (alllistBeans != null) {
                    List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if (alllistBeans.get(i).getRealName().contains(s.toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_xiayijiyisheng_Adapter.setNewData(showlist);
                }
            }
        });
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        return view;
    }

    public void setContent(String mcontent) {
        this.content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public void setStaffType(String curstaffType) {
        this.staffType = curstaffType;
    }

    QBCBootom_xiayijijigou_Adapter mQBCBootom_xiayijijigou_Adapter;
    QBCBootom_xiayijiyisheng_Adapter mQBCBootom_xiayijiyisheng_Adapter;
    List<QBCStafflistByStaffTypeBean> alllistBeans = new ArrayList<>();
    public void getdata() {
        new QBCXieZhuo_Presenter(getContext()).ownwer_list(new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCXiaJiJiGuBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCXiaJiJiGuBean>>() {
                }.getType());
                if (listBeans != null && listBeans.size() > 0) {
                    listBeans.get(0).ischeck = true;
                    String orgcode = listBeans.get(0).getOrgCode();
                    getysadata(orgcode);
                }
                mQBCBootom_xiayijijigou_Adapter.setNewData(listBeans);
            }

            @Override
            public void showErrorInfo(String message) {

            }
        });
    }

    EditText et_search;
    public void getysadata(String orgcode) {
        mQBCFuwufangan_Presenter.stafflistByOrg(orgcode, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                List<QBCStafflistByStaffTypeBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCStafflistByStaffTypeBean>>() {
                }.getType());
                alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                if (alllistBeans != null) {
                    List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if (alllistBeans.get(i).getRealName().contains(et_search.getText().toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_xiayijiyisheng_Adapter.setNewData(showlist);
                }
            }
        });
    }

    public interface IQBCBootom_Click {
        public void setData(QBCStafflistByStaffTypeBean mQBCStafflistByStaffTypeBean);
    }
}
