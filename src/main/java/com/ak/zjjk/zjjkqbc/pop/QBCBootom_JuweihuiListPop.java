/*
 * Runs a full-screen popup in which the user drills down a four-level area hierarchy, picking one
 * row per level from a list loaded over the network. onCreatePopupView builds four header tabs and
 * the list. initData wires the presenter and adapter and loads the top level. Each row tap records
 * the pick, reports it through InterfaceCodeBack and loads the children of the picked area. The
 * four selection beans plus curtype are the shared state, and showview redraws the tabs from them
 * after each change.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_JuweihuiListPop extends BasePopupWindow {
    public Context curContext;
    public AutoLinearLayout ly1;
    public AutoLinearLayout ly2;
    public AutoLinearLayout ly3;
    public AutoLinearLayout ly4;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public TextView tv1line;
    public TextView tv2line;
    public TextView tv3line;
    public TextView tv4line;
    public RecyclerView mRecyclerView;

    /**
     * Picks for each level, top to bottom. A level is non-null only while every level above it is
     * set: each handler that changes one level nulls all deeper ones to keep that true, and
     * showview reads them to decide which tabs show.
     */
    public JuweihuiAreaBean shiJuweihuiAreaBean;
    public JuweihuiAreaBean xianJuweihuiAreaBean;
    public JuweihuiAreaBean zhenJuweihuiAreaBean;
    public JuweihuiAreaBean cunJuweihuiAreaBean;

    /**
     * Called for every pick, not only the last. It receives the comma-joined names from the top
     * level down to the picked one, the picked area's own name, its id and its area code.
     */
    public interface InterfaceCodeBack {
        void mInterfaceCodeBack(String areaContainName, String areaName, String areaId, String areaCode);
    }

    public JuweihuiAdapter juweihuiAdapter;
    public InterfaceCodeBack mInterfaceCodeBack = null;
    // Current selection level: 0 city, 1 county, 2 town, 3 village
    public int curtype = 0;

    /**
     * Static, so the value is shared by every instance of this popup. With "1" the village level
     * is hidden and picking a town closes the popup.
     */
    private static String show_type = "0";

    public String getShow_type() {
        return show_type;
    }

    /**
     * Touches ly4, so it must be called after onCreatePopupView has built the views. Any value
     * other than "1" shows the fourth tab again.
     */
    public void setShow_type(String show_type) {
        QBCBootom_JuweihuiListPop.show_type = show_type;
        if (show_type.equals("1")) {
            ly4.setVisibility(View.GONE);
        } else {
            ly4.setVisibility(View.VISIBLE);
        }
    }

    public QBCBootom_JuweihuiListPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    QBCJuweihui_Presenter mQBCJuweihui_Presenter;

    public void setmXGmsgInterfacezi(InterfaceCodeBack curInterfaceCodeBack) {
        mInterfaceCodeBack = curInterfaceCodeBack;
    }

    @Override
    protected Animation initShowAnimation() {
        // Grows from nothing to full size on both axes, pivoting on the view's top-right corner (x
        // fraction 1, y fraction 0), while fading in. The decelerate interpolator is shared by
        // both parts.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0.0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {

        // Returning the whole popup view makes it the tap-to-dismiss target for the base popup
        // window.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // Reset here because show_type is static and may still hold "1" from an earlier popup.
        show_type = "0";
        View view = createPopupById(R.layout.zjjkbottomjuweihuilistpop);
        AutoUtils.auto(view);
        ly1 = (AutoLinearLayout) view.findViewById(R.id.ly1);
        ly2 = (AutoLinearLayout) view.findViewById(R.id.ly2);
        ly3 = (AutoLinearLayout) view.findViewById(R.id.ly3);
        ly4 = (AutoLinearLayout) view.findViewById(R.id.ly4);
        // Only the first tab shows at start. Lower tabs appear through showview once the level
        // above them has a pick.
        ly2.setVisibility(View.INVISIBLE);
        ly3.setVisibility(View.INVISIBLE);
        ly4.setVisibility(View.INVISIBLE);

        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        tv1line = (TextView) view.findViewById(R.id.tv1line);
        tv2line = (TextView) view.findViewById(R.id.tv2line);
        tv3line = (TextView) view.findViewById(R.id.tv3line);
        tv4line = (TextView) view.findViewById(R.id.tv4line);
        tv1line.setVisibility(View.INVISIBLE);
        tv2line.setVisibility(View.INVISIBLE);
        tv3line.setVisibility(View.INVISIBLE);
        tv4line.setVisibility(View.INVISIBLE);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);

        showview();
        // Back to the top: clears all picks and the list, then reloads the root list with code
        // "0". This uses juweihuiAdapter, so initData must have run.
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtype = 0;
                shiJuweihuiAreaBean = null;
                xianJuweihuiAreaBean = null;
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                juweihuiAdapter.setNewData(null);
                getdataList("0");
                showview();

            }
        });
        // Returns to the county level. It keeps the city pick, reloads the counties under it and
        // drops the county pick and everything below. The tab is shown only once a city is picked.
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtype = 1;
                juweihuiAdapter.setNewData(null);
                getdataList(shiJuweihuiAreaBean.getAreaCode());
                xianJuweihuiAreaBean = null;
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                showview();
            }
        });
        // Same as the county tab, one level down: keeps city and county and reloads the towns
        // under the county.
        ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curtype = 2;
                juweihuiAdapter.setNewData(null);
                getdataList(xianJuweihuiAreaBean.getAreaCode());
                zhenJuweihuiAreaBean = null;
                cunJuweihuiAreaBean = null;
                showview();
            }
        });

        ly4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Must follow onCreatePopupView, because it fills in mRecyclerView built there. Creates the
     * presenter and an empty adapter, then requests the root list with code "0".
     */
    public void initData(Context mContext) {
        curContext = mContext;
        mQBCJuweihui_Presenter = new QBCJuweihui_Presenter(curContext);

        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        juweihuiAdapter = new JuweihuiAdapter(null);
        mRecyclerView.setAdapter(juweihuiAdapter);

        getdataList("0");
        // Taps are handled according to the level in curtype. Each level stores the tapped row,
        // drops deeper picks and reports the path so far. Afterwards the popup either closes or
        // moves down one level.
        juweihuiAdapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (curtype == 0) {
                    shiJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    xianJuweihuiAreaBean = null;
                    zhenJuweihuiAreaBean = null;
                    cunJuweihuiAreaBean = null;
                    if (mInterfaceCodeBack != null) {
                        String fullname = shiJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname, shiJuweihuiAreaBean.getAreaName(), shiJuweihuiAreaBean.getId(), shiJuweihuiAreaBean.getAreaCode());
                    }
                }

                if (curtype == 1) {
                    xianJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    zhenJuweihuiAreaBean = null;
                    cunJuweihuiAreaBean = null;

                    if (mInterfaceCodeBack != null) {
                        // Example: city "A" then county "B" gives fullname "A,B" and areaName "B",
                        // plus B's id and code.
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," + xianJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname, xianJuweihuiAreaBean.getAreaName(), xianJuweihuiAreaBean.getId(), xianJuweihuiAreaBean.getAreaCode());
                    }
                }

                if (curtype == 2) {
                    zhenJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                    cunJuweihuiAreaBean = null;

                    if (mInterfaceCodeBack != null) {
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," + xianJuweihuiAreaBean.getAreaName() + "," + zhenJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname, zhenJuweihuiAreaBean.getAreaName(), zhenJuweihuiAreaBean.getId(), zhenJuweihuiAreaBean.getAreaCode());
                    }
                }

                // The last level stores the pick here. The next block reports the four-part path
                // and closes the popup, so curtype never goes past 3.
                if (curtype == 3) {
                    cunJuweihuiAreaBean = (JuweihuiAreaBean) adapter.getData().get(position);
                }

                if (curtype == 3) {
                    if (mInterfaceCodeBack != null) {
                        String fullname = shiJuweihuiAreaBean.getAreaName() + "," + xianJuweihuiAreaBean.getAreaName() + "," + zhenJuweihuiAreaBean.getAreaName() + "," + cunJuweihuiAreaBean.getAreaName();
                        mInterfaceCodeBack.mInterfaceCodeBack(fullname, cunJuweihuiAreaBean.getAreaName(), cunJuweihuiAreaBean.getId(), cunJuweihuiAreaBean.getAreaCode());
                    }
                    dismiss();
                } else {
                    // With show_type "1" the town is the last level. Its pick was already reported
                    // above, so the popup closes without loading villages, and the return also
                    // skips showview.
                    if (show_type.equals("1") && curtype == 2) {
                        dismiss();
                        return;
                    }
                    // curtype moves to the next level before that level's list arrives. The
                    // old rows are cleared first, so a quick second tap cannot be read at the
                    // new level.
                    String nextCode = ((JuweihuiAreaBean) adapter.getData().get(position)).getAreaCode();
                    curtype++;
                    juweihuiAdapter.setNewData(null);
                    getdataList(nextCode);
                }
                showview();
            }
        });
    }

    /**
     * Asks the presenter for the children of areacode ("0" for the top level). On success, Gson
     * parses the response's string form into a list of JuweihuiAreaBean that replaces the adapter
     * rows. Errors are ignored, so the list stays as the caller left it, which is emptied in every
     * handler here.
     */
    public void getdataList(final String areacode) {
        mQBCJuweihui_Presenter.arealist(areacode, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object response) throws JSONException {
                String datajson = response.toString();
                List<JuweihuiAreaBean> listBean = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<JuweihuiAreaBean>>() {
                }.getType());
                juweihuiAdapter.setNewData(listBean);
            }

            @Override
            public void showErrorInfo(String message) {
            }
        });
    }

    /**
     * Rebuilds the tab row from the four picks. Picked levels show their names. The first unpicked
     * level below a pick shows the prompt text with its underline, marking the level being chosen,
     * and levels further down stay invisible.
     */
    public void showview() {
        tv1line.setVisibility(View.INVISIBLE);
        tv2line.setVisibility(View.INVISIBLE);
        tv3line.setVisibility(View.INVISIBLE);
        tv4line.setVisibility(View.INVISIBLE);
        if (shiJuweihuiAreaBean == null) {
            ly1.setVisibility(View.VISIBLE);
            tv1.setText("请选择");
            tv1line.setVisibility(View.VISIBLE);
        } else {
            ly1.setVisibility(View.VISIBLE);
            tv1.setText(shiJuweihuiAreaBean.getAreaName());
        }
        if (xianJuweihuiAreaBean == null) {
            ly2.setVisibility(View.INVISIBLE);
        } else {
            ly2.setVisibility(View.VISIBLE);
            tv2.setText(xianJuweihuiAreaBean.getAreaName());
        }
        if (zhenJuweihuiAreaBean == null) {
            ly3.setVisibility(View.INVISIBLE);
        } else {
            ly3.setVisibility(View.VISIBLE);
            tv3.setText(zhenJuweihuiAreaBean.getAreaName());
        }
        if (cunJuweihuiAreaBean == null) {
            ly4.setVisibility(View.INVISIBLE);
        } else {
            ly4.setVisibility(View.VISIBLE);
            tv4.setText(cunJuweihuiAreaBean.getAreaName());
            tv4line.setVisibility(View.VISIBLE);
        }

        if (shiJuweihuiAreaBean != null && xianJuweihuiAreaBean == null) {
            ly2.setVisibility(View.VISIBLE);
            tv2.setText("请选择");
            tv2line.setVisibility(View.VISIBLE);
        }

        if (xianJuweihuiAreaBean != null && zhenJuweihuiAreaBean == null) {
            ly3.setVisibility(View.VISIBLE);
            tv3.setText("请选择");
            tv3line.setVisibility(View.VISIBLE);
        }

        if (zhenJuweihuiAreaBean != null && cunJuweihuiAreaBean == null) {
            ly4.setVisibility(View.VISIBLE);
            tv4.setText("请选择");
            tv4line.setVisibility(View.VISIBLE);
        }

        // Applied last so it overrides the village tab states set above. GONE also removes the
        // tab's space from the row.
        if (show_type.equals("1")) {
            ly4.setVisibility(View.GONE);
        }
    }
}
