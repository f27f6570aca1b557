/*
 * Custom title bar that inflates the qbc_common_title layout into itself and sets up a title, an
 * optional back button and a right-side action area from XML attributes. The two- and
 * three-argument constructors call init, which reads the attributes first and only then inflates
 * and wires the children in the order title, back, right. The one-argument constructor does
 * neither, so every view field stays null. Callers reach the children through getters, most of
 * which throw NullPointerException rather than return null, and can register a
 * TitleViewRbtnClickListener that receives taps on the right text or image button.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class QBCTitleView extends AutoRelativeLayout {
    /**
     * DEFAULT_CODE marks "no right button" for right_btn_model and "no image" for
     * right_btn_img_reference. The next three constants are the right_btn_model choices, and the
     * last two are values for specific_right_btn_model.
     */
    public static final int DEFAULT_CODE = -1;
    public static final int TEXT_RIGHT_BTN = 0;
    public static final int IMG_RIGHT_BTN = 1;
    public static final int SPECIFIC_RIGHT_BTN = 2;
    public static final int SPECIFIC_RIGHT_MSG = 0;
    public static final int SPECIFIC_RIGHT_LOCATION = 1;


    private String titleStr;
    private boolean isShowBack;
    private AutoRelativeLayout rightViewGroup;
    private int titleColor;
    private int right_btn_model;
    @DrawableRes
    private int right_btn_img_reference;
    private String right_btn_text;
    private int specific_right_btn_model;
    private TitleViewRbtnClickListener rbtnClickListener;
    private TextView tvTitle;
    private Context mContext;
    View backView;
    ImageView common_iv_phone;
    TextView common_tv_right_phone, right_commom_tv;
    ImageView common_set, right_commom_iv;
    AutoRelativeLayout titlebgly;

    public QBCTitleView(Context context) {
        super(context);
        mContext = context;
    }

    public QBCTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public QBCTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /**
     * Inflation happens only when initAttrs returned true, that is, when an AttributeSet was
     * supplied, as it is for views created from XML.
     */
    private void init(AttributeSet attrs) {
        if (initAttrs(attrs)) {

            // The layout is inflated with attachToRoot false so AutoUtils.auto can scale it before
            // it is added. addView at index 0 then draws it behind any children declared inside
            // this view in XML.
            View v = LayoutInflater.from(mContext).inflate(R.layout.qbc_common_title, this, false);
            AutoUtils.auto(v);

            initTitleView(v);
            initBackView(v);
            initRightView(v);

            this.addView(v, 0);
            // titlebgly is looked up only after the add and stays null when nothing was inflated,
            // so gettitlebgly returns null here instead of throwing.
            titlebgly = (AutoRelativeLayout) v.findViewById(R.id.titlebgly);
        }
    }

    public AutoRelativeLayout gettitlebgly() {
        if (titlebgly != null) {
            return titlebgly;
        }
        return null;

    }


    private boolean initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.QBCTitleView);
            // Indices 0 to 2 are positions in the R.styleable.QBCTitleView array. When an
            // attribute is absent, the title is null and the back button is hidden.
            titleStr = ta.getString(2);
            isShowBack = ta.getBoolean(1, false);
            // The attribute is resolved to a color value, whether given as a reference or a literal.
            titleColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.qbc_main));
            ta.recycle();
            return true;
        }
        return false;
    }

    private void initBackView(View v) {
        backView = v.findViewById(R.id.common_back);
        if (null == backView) return;
        if (!isShowBack) {
            backView.setVisibility(GONE);
            return;
        }
        backView.setVisibility(VISIBLE);
        // The click finishes the host by casting mContext to Activity, so the view must be created
        // with an Activity context or the tap throws ClassCastException.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    private void initTitleView(View v) {
        // The color read in initAttrs paints this whole container, not only the inflated child.
        this.setBackgroundColor(titleColor);
        tvTitle = v.findViewById(R.id.common_title);
        if (null != tvTitle) {
            tvTitle.setText(titleStr);
            tvTitle.setVisibility(VISIBLE);
        }

        // The right-side and phone views are looked up here whatever the right button mode, so
        // their getters work even when initRightView returns early.
        right_commom_tv = (TextView) v.findViewById(R.id.common_tv_right);
        common_tv_right_phone = (TextView) v.findViewById(R.id.common_tv_right_phone);
        right_commom_iv = (ImageView) v.findViewById(R.id.common_iv);
        common_iv_phone = (ImageView) v.findViewById(R.id.common_iv_phone);
        common_set = (ImageView) v.findViewById(R.id.common_set);
        rightViewGroup = (AutoRelativeLayout) v.findViewById(R.id.common_title_right_rl_2);
    }

    private void initRightView(View v) {
        rightViewGroup = v.findViewById(R.id.common_title_right_rl_2);
        // The group is shown only for a mode other than DEFAULT_CODE. Nothing in this class
        // assigns right_btn_model, so it stays 0 and the TEXT_RIGHT_BTN branch runs; that branch
        // returns early while right_btn_text is empty.
        if (DEFAULT_CODE == right_btn_model || null == rightViewGroup) return;
        rightViewGroup.setVisibility(VISIBLE);
        switch (right_btn_model) {
            case TEXT_RIGHT_BTN:
                initRightTextView(v);
                break;
            case IMG_RIGHT_BTN:
                initRightImgView(v);
                break;
            case SPECIFIC_RIGHT_BTN:
                initRightSpecificView();
                break;
            default:
                break;
        }
    }

    private void initRightTextView(View v) {
        if (StringUtils.isEmpty(right_btn_text)) return;
        right_commom_tv = v.findViewById(R.id.common_tv_right);
        if (null == right_commom_tv) return;
        right_commom_tv.setVisibility(VISIBLE);
        right_commom_tv.setText(right_btn_text);
        // The listener is read at click time, so setRbtnClickListener may be called after
        // inflation. Without a listener the tap is ignored.
        right_commom_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rbtnClickListener) {
                    rbtnClickListener.onRbtnClick();
                }
            }
        });
    }

    private void initRightImgView(View v) {
        if (DEFAULT_CODE == right_btn_img_reference) return;
        right_commom_iv = v.findViewById(R.id.common_iv);
        if (null == right_commom_iv) return;
        right_commom_iv.setVisibility(VISIBLE);
        right_commom_iv.setImageResource(right_btn_img_reference);
        right_commom_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rbtnClickListener) {
                    rbtnClickListener.onRbtnClick();
                }
            }
        });
    }

    private void initRightSpecificView() {
        switch (specific_right_btn_model) {
            case SPECIFIC_RIGHT_MSG:
                break;
            case SPECIFIC_RIGHT_LOCATION:
                break;
            default:
                break;
        }
    }

    public AutoRelativeLayout getRightViewGroup() {
        return rightViewGroup;
    }

    /**
     * Throws when the title view was never inflated, as after the one-argument constructor, or
     * when the layout lacks common_title. The other getters follow the same rule, except
     * getRightViewGroup and gettitlebgly, which can return null.
     */
    public TextView getTvTitle() {
        if (null != tvTitle) {
            return tvTitle;
        }
        throw new NullPointerException();
    }

    public View getBackTv() {
        if (null != backView) {
            return backView;
        }
        throw new NullPointerException();
    }

    public TextView getRightTv() {
        if (null != right_commom_tv) {
            return right_commom_tv;
        }
        throw new NullPointerException();
    }

    public ImageView getRightIv() {
        if (null != right_commom_iv) {
            return right_commom_iv;
        }
        throw new NullPointerException();
    }

    public ImageView getRightPhoneIV() {
        if (null != common_iv_phone) {
            return common_iv_phone;
        }
        throw new NullPointerException();
    }

    public TextView getRightPhoneTv() {
        if (null != common_tv_right_phone) {
            return common_tv_right_phone;
        }
        throw new NullPointerException();
    }

    public ImageView getCommon_set() {
        if (null != common_set) {
            return common_set;
        }
        throw new NullPointerException();
    }

    public void setRbtnClickListener(TitleViewRbtnClickListener rbtnClickListener) {
        this.rbtnClickListener = rbtnClickListener;
    }

    public interface TitleViewRbtnClickListener {
        void onRbtnClick();
    }
}
