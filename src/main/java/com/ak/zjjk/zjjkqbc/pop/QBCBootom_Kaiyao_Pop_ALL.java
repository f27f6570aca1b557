/*
 * Full-screen popup that shows a searchable list of dictionary entries (QBCCancel_listBean) and
 * hands the tapped entry back to the caller. onCreatePopupView builds the views and the list
 * adapter. getdata then fills alllistBeans, either from JSON text written into the code or, for
 * any other type, from the QBCStudio_Presenter cancel_list request, and pushes that list into the
 * adapter. Each edit of the search box rebuilds the shown list from alllistBeans by a substring
 * match on dictValue, so alllistBeans stays the unfiltered source while the adapter holds the
 * filtered view. A tap on a row passes that row to IQBCBootom_Click.setData and closes the popup.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Extends razerdp's BasePopupWindow, which asks this class for its content view
 * (onCreatePopupView), its show animation and the view whose taps dismiss it.
 */
public class QBCBootom_Kaiyao_Pop_ALL extends BasePopupWindow {
    public ImageView close;
    public RecyclerView mRecyclerView;
    /**
     * Created in onCreatePopupView with no data; getdata and the search filter replace its list
     * with setNewData, so its list can be a filtered subset of alllistBeans rather than the full
     * set.
     */
    QBCBootom_Kaiyao_Pop_Adapter mQBCBootom_Kaiyao_Pop_Adapter;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    EditText et_search;

    /**
     * Caller-supplied receiver of the chosen row; it may be null, in which case a row tap only
     * closes the popup.
     */
    QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click iqbcBootom_Click;

    /**
     * Text view bound from R.id.content in onCreatePopupView; callers set its text through
     * setContent.
     */
    public TextView content;

    public TextView getContent() {
        return content;
    }

    /**
     * Writes straight into the bound view, so it must only be called after onCreatePopupView has
     * run; before that content is null.
     */
    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    /**
     * The click receiver is stored after super(context) returns; the row listener reads the field
     * at tap time, not at creation, so it sees this value.
     */
    public QBCBootom_Kaiyao_Pop_ALL(Activity context, QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        // Makes the popup fill the whole screen instead of sizing to its content.
        this.setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        // Passing true makes the set share one interpolator, so the DecelerateInterpolator set on
        // the next line drives both the scale and the alpha animation.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around a pivot at the view's right edge (x = 1 relative to
        // self) and top edge (y = 0), so the popup grows out of its top-right corner while fading
        // in.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null leaves the show effect to the Animation built in initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Gives the whole popup root as the view whose taps dismiss the popup, following
        // BasePopupWindow's contract for this method.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_kaiyaopop);
        // Rescales the inflated layout's sizes through AutoUtils so the layout adapts to the
        // device screen; it has to run before the child views are used.
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against calling dismiss on a popup that is already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        // Starts with no data; rows appear only after getdata, or after a later search, calls
        // setNewData.
        mQBCBootom_Kaiyao_Pop_Adapter = new QBCBootom_Kaiyao_Pop_Adapter(null);
        mQBCBootom_Kaiyao_Pop_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // position indexes the adapter's current list, which after a search is the
                    // filtered list, so the row handed back is the one the user sees, not
                    // alllistBeans.get(position).
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                // The popup closes on every row tap, even when no click receiver was given.
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // Vertical list with one dictionary entry per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Kaiyao_Pop_Adapter);

        et_search = view.findViewById(R.id.et_search);

        content = view.findViewById(R.id.content);

        View v_empty = new View(getContext());
        try {
            v_empty = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            v_empty.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw Editable is forwarded to mlistener before the local filter runs, if such
                // a listener is set.
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // alllistBeans can be null when Gson parses the JSON literal null; filtering is
                // skipped then and the adapter keeps what it had.
                if (alllistBeans != null) {
                    List<QBCCancel_listBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        // Case-sensitive substring match on dictValue. An empty search text is
                        // contained in every string, so clearing the box brings back the whole
                        // list: with the two built-in TCM_MAKING_WAY entries loaded, empty text
                        // shows 2 rows.
                        if (alllistBeans.get(i).getDictValue().contains(s.toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // A new list is handed to the adapter each time, so alllistBeans itself is
                    // never shrunk by filtering and a shorter query can widen the results again.
                    mQBCBootom_Kaiyao_Pop_Adapter.setNewData(showlist);
                }
            }
        });

        // Both pull gestures are turned off, so the list has no paging or pull-to-refresh and only
        // getdata fills it.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // pageIndex is static, so resetting it here changes the value seen by every instance of
        // this popup.
        pageIndex = 1;

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Static fields are shared by all instances of this class rather than held per popup.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;

    public interface OntextChange {
        void OntextChange(Editable mCharSequence);
    }


    /**
     * Full, unfiltered list for the current type; getdata replaces it on each load and the search
     * filter reads from it.
     */
    List<QBCCancel_listBean> alllistBeans = new ArrayList<>();

    /**
     * Callback through which the popup reports the entry the user tapped.
     */
    public interface IQBCBootom_Click {
        void setData(QBCCancel_listBean mdata);
    }


    /**
     * Chooses the data source by Type. TCM_MAKING_WAY uses built-in JSON. TCM_REMARK uses built-in
     * JSON only when QBCAppConfig.is_shirenmin_zuhu is true. Any other case loads from the server.
     * Type and yaodianCode are dereferenced with equals, so they must not be null (yaodianCode
     * only in the first branch). It relies on the adapter created in onCreatePopupView.
     */
    public void getdata(String Type, String yaodianCode) {
        // Built-in list of two entries, dictCode "1" and "2".
        if (Type.equals("TCM_MAKING_WAY")) {
            String datajson = "[{" +
                    "\"id\":\"99658956564396818\"," +
                    "\"dictName\":\"TCM_MAKING_WAY\"," +
                    "\"dictCode\":\"1\"," +
                    "\"dictValue\":\"自煎\"," +
                    "\"extend\":\"\"," +
                    "\"spellCode\":\"\"," +
                    "\"wubiCode\":\"\"," +
                    "\"sortNo\":0," +
                    "\"remark\":\"\"," +
                    "\"createTime\":\"2022-06-15 10:15:47\"," +
                    "\"createBy\":\"1\"," +
                    "\"updateTime\":\"2022-06-15 10:15:47\"," +
                    "\"updateBy\":\"1\"," +
                    "\"enabledFlag\":1" +
                    "},{" +
                    "\"id\":\"99658956564396819\"," +
                    "\"dictName\":\"TCM_MAKING_WAY\"," +
                    "\"dictCode\":\"2\"," +
                    "\"dictValue\":\"免煎\"," +
                    "\"extend\":\"\"," +
                    "\"spellCode\":\"\"," +
                    "\"wubiCode\":\"\"," +
                    "\"sortNo\":0," +
                    "\"remark\":\"\"," +
                    "\"createTime\":\"2022-06-15 10:15:47\"," +
                    "\"createBy\":\"1\"," +
                    "\"updateTime\":\"2022-06-15 10:15:47\"," +
                    "\"updateBy\":\"1\"," +
                    "\"enabledFlag\":1" +
                    "}]";
            // For this yaodianCode the two-entry list is replaced by a single entry with dictCode
            // "0", so that store shows one row instead of two.
            if (yaodianCode.equals("74800")) {
                datajson = "[{" +
                        "\"id\":\"99658956564396817\"," +
                        "\"dictName\":\"TCM_MAKING_WAY\"," +
                        "\"dictCode\":\"0\"," +
                        "\"dictValue\":\"代煎\"," +
                        "\"extend\":\"\"," +
                        "\"spellCode\":\"\"," +
                        "\"wubiCode\":\"\"," +
                        "\"sortNo\":0," +
                        "\"remark\":\"\"," +
                        "\"createTime\":\"2022-06-15 10:15:47\"," +
                        "\"createBy\":\"1\"," +
                        "\"updateTime\":\"2022-06-15 10:15:47\"," +
                        "\"updateBy\":\"1\"," +
                        "\"enabledFlag\":1" +
                        "}]";
            }
            // The TypeToken keeps the generic element type so Gson builds a List of
            // QBCCancel_listBean rather than a list of maps.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());

            // Replaces the adapter's rows with the full list, which clears any earlier filtered
            // view.
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
        } else if (Type.equals("TCM_REMARK") && QBCAppConfig.is_shirenmin_zuhu) {


            // Built-in list of 18 TCM_REMARK entries, used only when both Type is TCM_REMARK and
            // the is_shirenmin_zuhu flag is true; with the flag false, TCM_REMARK falls through to
            // the server request below.
            String datajson = "[{\n" +
                    "\t\"id\": \"99658956564396818\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"1\",\n" +
                    "\t\"dictValue\": \"先煎\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"10\",\n" +
                    "\t\"dictValue\": \"打粉\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"11\",\n" +
                    "\t\"dictValue\": \"另包不煎\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"12\",\n" +
                    "\t\"dictValue\": \"水煎内服\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"13\",\n" +
                    "\t\"dictValue\": \"灌肠用\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"14\",\n" +
                    "\t\"dictValue\": \"外敷\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"2\",\n" +
                    "\t\"dictValue\": \"后入\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"3\",\n" +
                    "\t\"dictValue\": \"冲服\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"4\",\n" +
                    "\t\"dictValue\": \"烊化\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"5\",\n" +
                    "\t\"dictValue\": \"另煎\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"6\",\n" +
                    "\t\"dictValue\": \"布包\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"7\",\n" +
                    "\t\"dictValue\": \"兑服\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"8\",\n" +
                    "\t\"dictValue\": \"杵碎\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"9\",\n" +
                    "\t\"dictValue\": \"外洗\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"F012\",\n" +
                    "\t\"dictValue\": \"外用\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"F013\",\n" +
                    "\t\"dictValue\": \"敷脐\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"F014\",\n" +
                    "\t\"dictValue\": \"坐浴\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396819\",\n" +
                    "\t\"dictName\": \"TCM_REMARK\",\n" +
                    "\t\"dictCode\": \"F015\",\n" +
                    "\t\"dictValue\": \"保留灌肠\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}]";
            // Parsed the same way as the other built-in list; the rows appear in the order they
            // are written in the JSON.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
        } else {
            // Any other type, including TCM_REMARK when the flag is false, is fetched through the
            // presenter's cancel_list call, with Type passed as the dictionary to load.
            QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
            qbcWenZhen_presenter.cancel_list(Type, new SubscriberNetWork() {
                @Override
                public void showNetResult(Object object) throws JSONException {
                    // The result object is turned back into JSON text with toString and parsed
                    // with the same TypeToken as the built-in lists, so the server data must be a
                    // JSON array of entries of the same shape.
                    String datajson = object.toString();
                    alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                    }.getType());

                    // Rows change only when the request returns; until then the adapter keeps
                    // whatever it showed before, and any search typed in the meantime filtered the
                    // older alllistBeans.
                    mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
                    mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
                }

                @Override
                public void showErrorInfo(String code) {

                }

            });
        }
    }
}
