/*
 * Shows a full-screen popup that offers four fixed contact channels and reports the user's pick to
 * the IQBCBootom_Click passed in. onCreatePopupView inflates the layout and fills a vertical list
 * through QBCGanYvPopAdapter. It routes child taps on a row to setData with the label and its
 * index, then dismisses. The popup can also be closed with the close view, or by a tap anywhere on
 * the popup view. It opens with a scale animation from the top-right corner, combined with the
 * library's default fade.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCGanYvBootom_Pop extends BasePopupWindow {


    public interface OntextChange {
        public void OntextChange(Editable s);

    }

    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    QBCCancelBody qbcCancelBody;
    TextView close;
    RecyclerView mRecyclerView;

    IQBCBootom_Click iqbcBootom_Click;
    /**
     * setData gets the chosen label and its list index as a string. For example, picking "短信"
     * sends ("短信", "1").
     */
    public interface IQBCBootom_Click {
        public void setData(String name, String id);
    }

    public QBCGanYvBootom_Pop(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        // The popup covers the whole screen, so the click-to-dismiss view spans the full window.
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales both axes from 0 to 1, pivoting at x = 1 and y = 0 of its own size. The popup
        // therefore grows out of its top-right corner.
        Animation scale = getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(scale);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; showing uses the Animation from initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is the dismiss target, so a tap anywhere on it closes the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ganyv);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        qbcCancelBody = new QBCCancelBody();

        // The order of this list sets the ids passed to setData: 患者端 = "0", 短信 = "1", 电话 = "2", 其他
        // = "3".
        List<String> li=new ArrayList<>();
        li.add("患者端");
        li.add("短信");
        li.add("电话");
        li.add("其他");

        QBCGanYvPopAdapter qbcGanYvPopAdapter = new QBCGanYvPopAdapter(li);
        qbcGanYvPopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fires only for the child view that the adapter registered, then closes the
                    // popup, so one pick ends the dialog.
                    iqbcBootom_Click.setData( qbcGanYvPopAdapter.getData().get(position) , position+"");
                    dismiss();
            }
        });
        mRecyclerView.setAdapter(qbcGanYvPopAdapter);

        View errorView = new View(getContext());
        try {
            errorView =  View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            errorView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public void getdata(boolean isRef, String name) {

    }

    public void clear() {
    }

}
