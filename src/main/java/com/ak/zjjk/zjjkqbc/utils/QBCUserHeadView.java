/*
 * An avatar view that shows either a round image loaded from a URL or, when there is no URL, a
 * text label made from the user's name. init inflates a layout containing both the label and the
 * image. The setheadview overloads pick which one is visible according to whether the URL is
 * blank, and differ in text size, name trimming and how a failed load is handled.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class QBCUserHeadView extends AutoRelativeLayout {
    private Context mContext;
    public TextView mTextView;
    public ImageView mImageView;

    public QBCUserHeadView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public QBCUserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init(attrs);
    }

    public QBCUserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout is inflated with attachToRoot false, scaled by AutoUtils, and then added at
        // index 0, so it sits behind any children declared in XML.
        View v = LayoutInflater.from(mContext).inflate(R.layout.qbc_common_userheadview, this, false);
        AutoUtils.auto(v);
        mTextView =  (TextView) v.findViewById(R.id.qbc_usericon_tv);
        mImageView =  (ImageView)  v.findViewById(R.id.qbc_usericon_iv);
        addView(v, 0);
    }

    /**
     * Accepts any object that QBCGlideUtils can load and leaves the text label's visibility
     * unchanged.
     */
    public void setheadview(Object url) {
        QBCGlideUtils.loadRoundCircleImage(mContext, url, mImageView);
        mImageView.setVisibility(VISIBLE);
    }

    /**
     * Uses a fixed 12sp label. A blank name gives an empty label, and a longer name keeps only its
     * last two characters, so "Alice" becomes "ce".
     */
    public void setheadview(String name, String url) {
        String curname = "";
        int curdp = 12;
        if (!StringUtils.isBlank(name)) {

                if (name.length() > 2) {
                    curname = name.substring(name.length() - 2, name.length());
                }else{
                    curname = name;
                }


        }
        mTextView.setText(curname);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, curdp); //单位可以是px等

        if (StringUtils.isBlank(url)) {
            mImageView.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
            // Whenever the loader calls onSuccess on this listener, the view switches back to the
            // text label.
            QBCGlideUtils.loadChatImageWithHeadListener(mContext,  QBCFileUrlUtil.getUrl(url), mImageView, new QBCGlideUtils.MSG_CallBack() {
                @Override
                public void onSuccess(String mString) {
                    mImageView.setVisibility(GONE);
                    mTextView.setVisibility(VISIBLE);
                }
            });//加载url
        }


    }
    /**
     * Same trimming as above with a caller-supplied size in sp. No listener is passed, so nothing
     * here switches back to the label once the image has been chosen.
     */
    public void setheadview(String name, String url, int dp)
    {
        String curname = "";
        int curdp = dp;
        if (!StringUtils.isBlank(name)) {
                if (name.length() > 2) {
                    curname = name.substring(name.length() - 2, name.length());
                }else{
                    curname = name;
                }
        }
        mTextView.setText(curname);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, curdp); //单位可以是px等
        if (StringUtils.isBlank(url)) {
            mImageView.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
            QBCGlideUtils.loadRoundCircleImage(mContext,  QBCFileUrlUtil.getUrl(url), mImageView);//加载url

        }
    }
    /**
     * With caijian false the whole name is shown untrimmed; with true it behaves like the
     * three-argument form.
     */
    public void setheadview(String name, String url, int dp, boolean caijian)
    {
        String curname = "";
        int curdp = dp;
        if (!StringUtils.isBlank(name)) {
            if(caijian){
                if (name.length() > 2) {
                    curname = name.substring(name.length() - 2, name.length());
                }else{
                    curname = name;
                }
            }else{
                curname =name;
            }

        }
        mTextView.setText(curname);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, curdp); //单位可以是px等
        if (StringUtils.isBlank(url)) {
            mImageView.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
            QBCGlideUtils.loadRoundCircleImage(mContext,  QBCFileUrlUtil.getUrl(url), mImageView);//加载url

        }

    }
}
