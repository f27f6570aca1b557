/*
 * Compound view for a numeric quantity: a minus button, an editable number field, a plus button
 * and an optional type label, inflated from one layout. The double count is shared by the click
 * handlers and the text watcher. Each button click writes count back through setCount, and that
 * text change fires the watcher, which re-parses count and refreshes the minus button's state in
 * setui.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class QBCZhongyaoAddEditTextView extends AutoRelativeLayout {
    private Context mContext;
    TextView jiatv, jiantv, common_type;
    EditText mEditText;
    /**
     * Upper limit for the plus button only. Typed values are not capped.
     */
    int maxCount=999999;
    private double count = 0;
    /**
     * Lower bound that setui uses to disable the minus button. It starts at 0 and is not changed
     * here.
     */
    private double mincount = 0;
    public QBCZhongyaoAddEditTextView(Context context) {
        super(context);
        mContext = context;
    }

    public QBCZhongyaoAddEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public QBCZhongyaoAddEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }
    public EditText getmEditText() {
        return mEditText;
    }

    public void setmEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }

    /**
     * Order matters: setCount writes "0" before the watcher is attached, so the initial text does
     * not go through afterTextChanged. setjiajianView then calls setui to set the starting button
     * state.
     */
    private void init(AttributeSet attrs) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.qbc_common_zhongyaoaddedittext, this, false);
        AutoUtils.auto(v);
        jiatv = v.findViewById(R.id.common_jia);
        jiantv = v.findViewById(R.id.common_jian);
        mEditText = v.findViewById(R.id.common_edittext);

        common_type=v.findViewById(R.id.common_type);
        setCount(count);
        addView(v, 0);
        setjiajianView();
        setmEditTextView();

    }

    public double getCount() {
        return count;
    }
    /**
     * Rounds and compares, so 3.0 is an integer and 2.5 is not.
     */
    public static boolean isInteger(double number) {
        double restoredNumber = Math.round(number);
        return number == restoredNumber;
    }
    /**
     * Whole values are shown without a decimal part ("3", not "3.0"). Setting the text also
     * triggers the watcher once it is attached.
     */
    public void setCount(double count) {
        this.count = count;
        if(isInteger(count)){
            mEditText.setText(""+(int)count);
        }else {
            mEditText.setText(""+count);
        }

    }

    private void setjiajianView() {
        jiatv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // The limit guards only the increment. setCount still runs when count is at or above
              // maxCount.
              if(!(count>=maxCount))
                count++;
                setCount(count);
            }
        });
        jiantv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any value at or below 1 drops straight to 0, so 0.5 becomes 0. Above 1 it
                // subtracts one, so 1.5 becomes 0.5.
                if (count <=1)//不能小于等于
                    count = 0;
                else {
                    count--;
                }

                setCount(count);
            }
        });
       setui();

    }

    private void setmEditTextView() {
        // Only digits and '.' can be typed. Text that fails to parse, such as empty, "." or
        // "1.2.3", sets count to 0 while the shown text stays as typed.
        mEditText.setKeyListener(DigitsKeyListener.getInstance(".0123456789"));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    count = Double.parseDouble(s.toString());
                } catch (Exception e) {
                    count = 0;
                }
                setui();
            }
        });
        mEditText.clearFocus();
    }
    public void clearFocus() {
        mEditText.clearFocus();
    }

    /**
     * The minus button is disabled and shown in its other icon when count is at mincount or 0. The
     * plus button gets the same background in both branches.
     */
    public void setui(){
        if (count == mincount||count==0) {
            jiantv.setClickable(false);//不能点击
            jiantv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_js_bkd));
            jiatv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_tj_kd));
        } else {
            jiantv.setClickable(true);
            jiantv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_js_kd));
            jiatv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_tj_kd));
        }
    }
    /**
     * A null type or a missing label view leaves the label unchanged. Otherwise the label shows
     * the text and becomes visible.
     */
    public void setcommon_type(String type){
        if(common_type!=null&&type!=null) {
            common_type.setText(type);
            common_type.setVisibility(View.VISIBLE);
        }
    }

}
