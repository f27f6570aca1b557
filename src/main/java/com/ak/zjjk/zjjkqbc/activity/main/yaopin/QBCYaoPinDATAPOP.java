/*
 * Full-screen popup that shows a title and an HTML fragment in a WebView, or a no-data layout when
 * the fragment is empty. onCreatePopupView inflates the layout and looks up the views once, and
 * setData then fills them, so setData needs those fields in place first. Both the close icon and a
 * tap on the popup view dismiss it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.animation.Animator;
import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.zhy.autolayout.AutoLinearLayout;

import razerdp.basepopup.BasePopupWindow;

public class QBCYaoPinDATAPOP extends BasePopupWindow {

    WebView data;
    TextView name;
    AutoLinearLayout null_ll;
    ImageView imageView;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;

    public QBCYaoPinDATAPOP(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around the pivot (1, 0) relative to the view, which is its
        // top-right corner, so the popup grows out of that corner.
        Animation scaleAnimation = getScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);
        // The default fade runs together with the scale. Because the set was built with true, both
        // share its decelerating interpolator.
        Animation alphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(alphaAnimation);
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole popup view makes a click anywhere on it dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View inflate = createPopupById(R.layout.qbc_pop_yaoping);
        imageView = (ImageView) inflate.findViewById(R.id.close);
        name = (TextView) inflate.findViewById(R.id.Name);
        data = (WebView) inflate.findViewById(R.id.data);
        data = (WebView) inflate.findViewById(R.id.data);
        null_ll = (AutoLinearLayout) inflate.findViewById(R.id.null_ll);
        data.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from Lollipop (API 21), so older devices skip it; on newer
            // ones, loaded pages may mix http and https content.
            data.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //通过调用WebSettings.setBlockNetworkImage()控制webview的图片显示。
        //如果这个标志的值是false，应用可以正常加载图片，如果是true webview不会去加载图片。
        //这个标志可以用于提升加载速度（它阻止webview去获取图片）。
        data.getSettings().setBlockNetworkImage(false);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public void setData(String Name, String Data) {
        name.setText(Name);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the no-data layout
        // instead of the WebView content.
        if (TextUtils.isEmpty(Data)) {
            null_ll.setVisibility(View.VISIBLE);
        } else {
            null_ll.setVisibility(View.GONE);
            data.getSettings().setDefaultTextEncodingName("UTF-8");
            data.getSettings().setSupportZoom(true);
            //可以缩放
            data.getSettings().setBuiltInZoomControls(true);
            //不显示缩放控件
            data.getSettings().setDisplayZoomControls(false);
            // A wide viewport combined with overview mode zooms the page out so it fits the screen
            // width.
            data.getSettings().setUseWideViewPort(true);
            data.getSettings().setLoadWithOverviewMode(true);
            // The fragment is wrapped into a full page first. The null base URL means relative
            // links in it have no base to resolve against.
            data.loadDataWithBaseURL(null, getHtmlData(Data), "text/html", "utf-8", null);

        }
    }

    /**
     * Wraps a body fragment in a page whose viewport meta sets the width to the device width. The
     * style caps images at 100% width with auto height, so a 1200px image on a 400px screen is
     * drawn 400px wide with its proportions kept.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 用来监听弹窗上输入框内容
     */
    public interface OntextChange {
        /**
         * Callback that receives the Editable contents of an input box.
         */
        void OntextChange(Editable text);
    }
}
