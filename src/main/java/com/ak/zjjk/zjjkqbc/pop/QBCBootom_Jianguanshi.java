/*
 * Shows a full-screen popup that lists staff of one fixed type, fetched through the presenter, and
 * narrows that list to names containing the search text. onCreatePopupView builds the views, wires
 * the adapter, the close button and the search watcher, then runs the first getdata. Every later
 * search edit fetches the whole list again and filters it when the response arrives. Tapping an
 * item child passes that bean to the IQBCBootom_Click callback and dismisses. Pull-to-refresh and
 * load-more are switched off, so the paging fields are only ever reset to 1.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Jianguanshi extends BasePopupWindow {
    public ImageView close;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    QBCBootom_ysjgs_Adapter mQBCBootom_ysjgs_Adapter;
    /**
     * Optional hook told about each search-text change before the refetch; it is null-checked, so
     * leaving it unset only skips the notice.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    /**
     * Receives the tapped staff bean; when it is null, a tap just dismisses the popup.
     */
    IQBCBootom_Click iqbcBootom_Click;
    public TextView content;

    public QBCBootom_Jianguanshi(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around a pivot at the right edge (x = 1 of self) and the
        // top (y = 0), so the popup grows out of its top-right corner while the alpha animation
        // fades it in, slowing toward the end.
        set.addAnimation(getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation());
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
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        // The presenter must exist before the getdata call at the end of this method, because the
        // request goes through it.
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // The adapter starts with no data; only getdata fills it, with the filtered list.
        mQBCBootom_ysjgs_Adapter = new QBCBootom_ysjgs_Adapter(null);
        mQBCBootom_ysjgs_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // position indexes adapter.getData(), which holds the filtered showlist from
                    // the latest response, so the bean matches the row the user saw; dismiss runs
                    // whether or not a callback was given.
                    iqbcBootom_Click.setData((QBCStafflistByStaffTypeBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_ysjgs_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        content.setText("健康管理师");
        // A blank View is kept as a fallback: if inflating or configuring the no-data layout
        // throws, the exception is swallowed and whatever view exists by then becomes the empty
        // view.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            // Full width, wrapped height, centred in its parent, so the no-data message sits in
            // the middle of the list area.
            AutoRelativeLayout.LayoutParams lp1 = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(lp1);
        } catch (Exception e) {
        }

        mQBCBootom_ysjgs_Adapter.setEmptyView(noDataView);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // Resets the page before every search-driven fetch, even though the request does
                // not carry it.
                pageIndex = 1;
                getdata();

            }


        });
        // With both gestures disabled, the finishRefresh and finishLoadMore calls in getdata have
        // no running spinner to stop.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        pageIndex = 1;
        // At creation the search box is empty, and every string contains "", so the first response
        // shows every bean.
        getdata();
        return view;
    }

    @Override
    public View initAnimaView() {

        return null;
    }

    /**
     * Static, so all instances of this popup share these values; this class only ever writes
     * pageIndex.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    private static String staffType = "HEALTH_ASSISTANT";

    private void getdata() {
        // The request sends only staffType; pageIndex, pageSize and the search text are not
        // passed, so the fetched list is narrowed to the search text when it arrives.
        mQBCFuwufangan_Presenter.stafflistByStaffType(staffType, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {

            }

            @Override
            public void showNetResult(Object t) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Relies on the result's toString() being a JSON array of staff objects, which
                // Gson maps to a list of beans.
                String datajson = t.toString();
                List<QBCStafflistByStaffTypeBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCStafflistByStaffTypeBean>>() {
                }.getType());
                List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                for (QBCStafflistByStaffTypeBean bean : listBeans) {
                    // Case-sensitive substring match against the search text as it is when the
                    // response arrives: searching "an" keeps "Zhang" and drops "Li". A null real
                    // name counts as "", so it only matches an empty search.
                    if ((bean.getRealName() == null ? "" : bean.getRealName()).contains(et_search.getText().toString())) {
                        showlist.add(bean);
                    }
                }
                // Replaces the whole list; an empty showlist makes the adapter show the no-data
                // view.
                mQBCBootom_ysjgs_Adapter.setNewData(showlist);
            }
        });

    }

    public interface OntextChange {
        public void OntextChange(Editable s);
    }

    /**
     * Callback that hands the chosen staff bean back to the opener.
     */
    public interface IQBCBootom_Click {
        public void setData(QBCStafflistByStaffTypeBean bean);
    }
}
