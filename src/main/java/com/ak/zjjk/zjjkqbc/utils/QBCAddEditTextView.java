/*
 * Compound counter widget made of a minus button, a plus button, an EditText and an optional unit
 * label, all inflated from one layout. The int field count is the value callers read, and the
 * EditText mirrors it: the buttons and setCount write new text, and the TextWatcher parses that
 * text back into count and calls setui to redraw the minus button. Only the constructors that take
 * attributes run init; with the context-only constructor the child views stay null and the other
 * methods fail when they touch them.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 数量加减输入控件
 *
 */
public class QBCAddEditTextView extends AutoRelativeLayout {

    /**
     * Upper bound applied only by the plus button; typed text can go past it.
     */
    int maxCount=999999;
    TextView jiantv;
    TextView jiatv;
    private Context mContext;
    EditText mEditText;
    private int count = 1;//当前的数量，默认是1
    private int mincount = 1;//最小值，默认是1
    TextView common_type;//单位

    public EditText getmEditText() {
        return mEditText;
    }

    public void setmEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }

    AutoLinearLayout contently;
    public QBCAddEditTextView(Context context) {
        super(context);
        mContext = context;
    }

    public QBCAddEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public QBCAddEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.qbc_common_addedittext, this, false);
        AutoUtils.auto(v);
        jiatv=v.findViewById(R.id.common_jia);
        jiantv=v.findViewById(R.id.common_jian);
        mEditText=v.findViewById(R.id.common_edittext);
        common_type=v.findViewById(R.id.common_type);
        contently=v.findViewById(R.id.contently);
        // The text is set before setmEditTextView adds the watcher, so this first value never
        // passes through afterTextChanged; the setui call at the end of setjiajianView draws the
        // starting state instead.
        mEditText.setText(""+count);
        // Index 0 places the inflated layout first among this view's children.
        addView(v, 0);
        setjiajianView();
        setmEditTextView();
    }

    public int getCount() {
        return count;
    }

    public int getMincount() {
        return mincount;
    }

    public void setMincount(int mincount) {
        this.mincount = mincount;
    }

    /**
     * Makes the field editable, and lets taps on the container or on the unit label focus it, open
     * the soft keyboard and move the cursor to the end of the text.
     */
    public void setClick(){
        mEditText.setClickable(true);
        mEditText.setEnabled(true);
        mEditText.setFocusable(true);

        contently.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.performClick();
                mEditText.requestFocus();
                InputMethodManager inputManager =(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
                try {
                    mEditText.setSelection(mEditText.getText().length());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        common_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.performClick();
                mEditText.requestFocus();
                InputMethodManager inputManager =(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
                try {
                    mEditText.setSelection(mEditText.getText().length());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * setText fires the watcher, which parses the same number back into count and calls setui, so
     * setui runs twice here.
     */
    public void setCount(int count) {
        this.count = count;
        mEditText.setText(""+count);
        mEditText.clearFocus();
        setui();
    }

    /**
     * 加减按钮的点击监听
     */
    private void setjiajianView(){
        jiatv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 999999 a tap leaves count unchanged but still rewrites the same
                // text.
                if (count<maxCount){
                    count++;
                }
                mEditText.setText(""+count);
                mEditText.clearFocus();

            }
        });
        jiantv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floors at 1; mincount is consulted only in the check inside setui.
                if (count<=1){
                    count=1;
                }else {
                    count--;
                }
                mEditText.setText(""+count);
                mEditText.clearFocus();
            }
        });
        setui();
    }

    /**
     * 输入框的监听
     */
    private void setmEditTextView(){
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text, such as a cleared field, sets count to 1 while the
                // field keeps what was typed; typed numbers are not clamped, so entering 0 gives
                // count 0.
                try {
                    // The qualified name is needed because the callback's count parameter shadows
                    // the field.
                    QBCAddEditTextView.this.count = Integer.parseInt(s.toString());
                 }catch (Exception e){
                    QBCAddEditTextView.this.count=1;
                }
                setui();
            }
        });
    }

    @Override
    public void clearFocus(){
        mEditText.clearFocus();
    }

    public void setui(){
        // Minus is disabled when count equals mincount or is 0; with both defaults at 1 the widget
        // starts with minus disabled. The plus background is the same in both branches.
        if (count==mincount || count==0){
            jiantv.setClickable(false);
            jiantv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_js_bkd));
            jiatv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_tj_kd));
        }else {
            jiantv.setClickable(true);
            jiantv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_js_kd));
            jiatv.setBackground(getResources().getDrawable(R.mipmap.qbc_icon_kcf_tj_kd));
        }
    }

    public void setcommon_type(String type){
        // A null type or a missing label view leaves the label untouched; otherwise the text is
        // shown and the label made visible.
        if (common_type!=null && type!=null){
            common_type.setText(type);
            common_type.setVisibility(VISIBLE);
        }
    }

}
